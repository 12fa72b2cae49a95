/*
 * Links and unlinks Facebook and Twitter accounts on the server and mirrors each account's state
 * in ConnectedAccountsFragment. For Facebook, the SDK login callback saves the token in the
 * session and calls linkFacebook. For Twitter, TwitterAuthTask fetches a request token and shows
 * the authorization page in a WebView. When that page reports an oauth_verifier, TwitterAccessTask
 * exchanges it for an access token, saves it, sends it to the server and reloads connections. The
 * shared twitter field is created by the auth task and read by the access task, so authorization
 * must run first. Every server callback here treats 429 as "Try Again Later".
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.fragments.ConnectedAccountsFragment;
import com.dralaro.peeqr.model.GetConnectModel;
import com.dralaro.peeqr.model.SuccessModel;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class SocialConnector {

    ProfileApi connectApi;
    UserPreferences session;
    ConnectedAccountsFragment fragment;
    /**
     * Created in fetchAuthUrl and recreated after a denied page. It is null until
     * startTwitterAuth's background fetch has run.
     */
    Twitter twitter;

    public SocialConnector(ConnectedAccountsFragment fragment, ProfileApi connectApi, UserPreferences session) {
        this.fragment = fragment;
        this.connectApi = connectApi;
        this.session = session;

    }


    /**
     * Returns a new callback on each call. Only onSuccess shows loading and starts linking; cancel
     * and error just show a message.
     */
    public FacebookCallback<LoginResult> facebookCallback(){
        FacebookCallback<LoginResult> faceBookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                fragment.showLoading();

                // The session copy is what linkFacebook falls back to when com.facebook.AccessToken.getCurrentAccessToken() returns null,
                // so it is saved before linking starts.
                session.setFbToken(loginResult.getAccessToken().getToken());
                linkFacebook();

            }

            @Override
            public void onCancel() {
                fragment.showMessageRes(R.string.cancel_login);
            }

            @Override
            public void onError(FacebookException exception) {
                fragment.showMessage(exception.getMessage());
            }
        };
        return faceBookCallback;
    }

    /**
     * Outcomes: 429 shows a message; 2xx marks Facebook connected; 400 shows a message and marks
     * it disconnected. Any other code only hides loading.
     */
    public void linkFacebook(){
        Callback<SuccessModel> facebookLinkCallback = new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                fragment.hideLoading();

                if (response.code() == 429){
                    fragment.showMessage("Try Again Later");
                }
                else if (response.isSuccessful()){
                    fragment.showFacebookConnected();

                }
                else if (response.code() == 400){
                    fragment.showMessage("Can't connect. You are logged in with Facebook.");
                    fragment.showFacebookDisconnected();
                }

            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

                // A network failure hides loading but leaves the shown connection state as it was.
                fragment.hideLoading();
            }
        };

        // Uses the token of com.facebook.AccessToken.getCurrentAccessToken() when that is non-null, otherwise the token saved in the session.
        if (com.facebook.AccessToken.getCurrentAccessToken() != null)
            connectApi.connectFacebook(session.getAuthHeader(), com.facebook.AccessToken.getCurrentAccessToken().getToken()).enqueue(facebookLinkCallback);
        else
            connectApi.connectFacebook(session.getAuthHeader(), session.getFbToken()).enqueue(facebookLinkCallback);
    }

    /**
     * Loading stays visible while the request token is fetched in the background. It is hidden
     * once the authorization page finishes loading, or when the fetch fails.
     */
    public void startTwitterAuth(FrameLayout container, WebView webView){
        fragment.showLoading();
        // A fresh task is created on each call, since an AsyncTask instance can be executed only
        // once.
        new TwitterAuthTask(container, webView).execute();    //start asyntask to get authorization url
    }

    //load social connection status from server
    public void loadConnections(){
        Callback<ArrayList<GetConnectModel>> loadConnectionsCallback = new Callback<ArrayList<GetConnectModel>>() {
            @Override
            public void onResponse(Call<ArrayList<GetConnectModel>> call, Response<ArrayList<GetConnectModel>> response) {
                fragment.hideLoading();
                Logger.log("ResponseConnect", String.valueOf(response.code()));

                if (response.code() == 429){
                    fragment.showMessage("Try Again Later");
                }
                else if (response.isSuccessful()) {
                    // Both providers are reset to disconnected first, so any provider missing from
                    // the list ends up disconnected. For example, a list holding only "twitter"
                    // leaves Facebook disconnected and Twitter connected.
                    fragment.showFacebookDisconnected();
                    fragment.showTwitterDisconnected();

                    ArrayList<GetConnectModel> connections = response.body();
                    for (GetConnectModel connection : connections) {
                        Logger.log("ResponseConnect", String.valueOf(connection.getProvider()));
                        // Provider names must match "facebook" or "twitter" exactly; other
                        // providers are skipped. If a provider appears twice, the later entry's
                        // token is the one left in the session.
                        if (connection.getProvider().equals("facebook")){
                            session.setFbToken(connection.getToken());
                            fragment.showFacebookConnected();

                        }
                        else if (connection.getProvider().equals("twitter")){
                            session.setTwToken(connection.getToken());
                            session.setTwSecret(connection.getToken_secret());
                            fragment.showTwitterConnected();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetConnectModel>> call, Throwable t) {
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

                fragment.hideLoading();
            }
        };

        connectApi.getConnections(session.getAuthHeader()).enqueue(loadConnectionsCallback);
    }

    //unlink social connection from server
    public void unlinkFacebook(){
        // On 2xx Facebook is shown disconnected; on a network failure it is shown connected again.
        // Other non-429 codes only hide loading.
        Callback<SuccessModel> facebookUnlinkCallback = new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                fragment.hideLoading();

                if (response.code() == 429){
                    fragment.showMessage("Try Again Later");
                }
                else if (response.isSuccessful()) {
                    fragment.showFacebookDisconnected();
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

                fragment.hideLoading();
                fragment.showFacebookConnected();
            }
        };

        // Chooses the token the same way as linkFacebook: the SDK's current token if present,
        // otherwise the session copy.
        com.facebook.AccessToken fbToken = com.facebook.AccessToken.getCurrentAccessToken();
        if (fbToken == null) {
            connectApi.updateFacebookConnection(session.getAuthHeader(), session.getFbToken()).enqueue(facebookUnlinkCallback);
        }
        else{
            connectApi.updateFacebookConnection(session.getAuthHeader(), fbToken.getToken()).enqueue(facebookUnlinkCallback);
        }
    }

    /**
     * Sends the session's stored Twitter token and secret to updateTwitterConnection. A 2xx marks
     * Twitter disconnected, and a network failure marks it connected again, matching
     * unlinkFacebook's pattern.
     */
    public void linkTwitter(){
        Callback<SuccessModel> twitterLinkCallback = new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                fragment.hideLoading();

                if (response.code() == 429){
                    fragment.showMessage("Try Again Later");
                }
                else if (response.isSuccessful()) {
                    fragment.showTwitterDisconnected();
                }

            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

                fragment.hideLoading();
                fragment.showTwitterConnected();
            }
        };

            connectApi.updateTwitterConnection(session.getAuthHeader(), session.getTwToken(), session.getTwSecret()).enqueue(twitterLinkCallback);
    }

    //exchange the OAuth verifier for a Twitter access token and link it to the account
    private class TwitterAccessTask extends AsyncTask<String, String, Boolean> {

        RequestToken requestToken;
        String verifier;
        AccessToken accessToken;
        public TwitterAccessTask(RequestToken requestToken, String verifier) {
            this.requestToken = requestToken;
            this.verifier =  verifier;
        }

        @Override
        protected Boolean doInBackground(String... strings){

            try {

                // This is a blocking call on the background thread, and it uses the twitter
                // instance and request token from the same authorization run.
                accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
                // The token and secret are saved to the session before the server is told, so
                // linkTwitter can send them later.
                session.setTwToken(accessToken.getToken());
                session.setTwSecret(accessToken.getTokenSecret());
                Callback<SuccessModel> twitterConnectCallback = new Callback<SuccessModel>() {
                    @Override
                    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                        fragment.hideLoading();

                        if (response.code() == 429){
                            fragment.showMessage("Try Again Later");
                        }
                        else if (response.isSuccessful()) {
                            fragment.showTwitterConnected();
                        }
                        else if (response.code() == 400){
                            fragment.showMessage("Can't connect. You are logged in with Twitter.");
                            fragment.showTwitterDisconnected();
                        }

                    }

                    @Override
                    public void onFailure(Call<SuccessModel> call, Throwable t) {
                        Context context = fragment.getHostActivity().getApplicationContext();
                        if (context != null)
                            UiUtils.showNetworkError(context, t);

                        fragment.hideLoading();
                    }
                };

                // Enqueued from the background thread; Retrofit on Android delivers the callback
                // on the main thread, where the fragment is updated.
                connectApi.connectTwitter(session.getAuthHeader(), accessToken.getToken(), accessToken.getTokenSecret()).enqueue(twitterConnectCallback);

                // Issued right after the connect request is enqueued, without waiting for its
                // response, so both requests are in flight together.
                loadConnections();
            }

            catch (twitter4j.TwitterException e) {
                e.printStackTrace();
                return false;
            }


            // true only means the token exchange succeeded; the server link's outcome is reported
            // by its own callback.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only a failed token exchange shows a message here.
            if (Boolean.FALSE.equals(result)) {
                fragment.showMessage("Try Again Later");
            }
        }
    }

    /**
     * Fetches a request token in the background, then shows the authorization page in the WebView.
     * A failed fetch hides the loading and shows a message instead.
     */
    public class TwitterAuthTask extends AsyncTask<String, String, String> {

        WebView webView;
        RequestToken requestToken;
        /**
         * Stays empty if the fetch fails; showAuthPage relies on failed, not on this value, to
         * detect that.
         */
        String authUrl = "";
        FrameLayout container;
        String verifier = "";
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background work completes.
         */
        boolean failed = false;

        @Override
        protected String doInBackground(String... string){
            return fetchAuthUrl(string);
        }

        @Override
        protected void onPostExecute(String intent){

            showAuthPage(intent);
        }

        public TwitterAuthTask(FrameLayout container, WebView webView) {
            requestToken = null;

            this.webView = webView;
            this.container = container;
        }

        protected String fetchAuthUrl(String... strings){

            try {
                // Each authorization run replaces the shared twitter instance, using the consumer
                // key and secret from string resources.
                twitter = new TwitterFactory().getInstance();
                twitter.setOAuthConsumer(fragment.getStringResource(R.string.twitter_key), fragment.getStringResource(R.string.twitter_secret));

                requestToken = twitter.getOAuthRequestToken();
                authUrl = requestToken.getAuthorizationURL();
            }
            catch (twitter4j.TwitterException e) {
                failed = true;
                e.printStackTrace();
            }

            return authUrl;

        }

        protected void showAuthPage(String url){

            // failed is checked first, so an empty URL from a failed fetch is never loaded.
            if (failed) {
                fragment.hideLoading();
                fragment.showMessage("Please try again");
            } else if (url != null) {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
                webView.setWebViewClient(new WebViewClient() {

                    // Per-client guard, so the verifier is exchanged only once even if several
                    // finished pages carry it.
                    boolean verifierHandled = false;
                    @Override
                    public void onPageFinished(WebView view, String url){
                        super.onPageFinished(view, url);
                        // Every finished page shows the container and hides loading; the branches
                        // below may then hide the container again.
                        container.setVisibility(View.VISIBLE);
                        fragment.hideLoading();
                        if (url.contains("oauth_verifier") && !verifierHandled) {
                            verifierHandled = true;
                            Logger.logValue("Url", "oauth_verifier received");
                            Uri uri = Uri.parse(url);
                            // For example, a URL ending in "?oauth_token=a&oauth_verifier=b"
                            // yields "b".
                            verifier = uri.getQueryParameter("oauth_verifier");

                            container.setVisibility(View.GONE);


                            // Uses the request token fetched by this task; the shared twitter
                            // instance must still be the one that produced it.
                            TwitterAccessTask accessTask = new TwitterAccessTask(requestToken, verifier);
                            accessTask.execute();

                            view.stopLoading();
                            view.setVisibility(View.GONE);

                        }
                        else if (url.contains("denied")){
                            container.setVisibility(View.GONE);
                            fragment.showTwitterDisconnected();

                            // After a denial, a fresh instance replaces the one holding this run's
                            // request state, ready for another startTwitterAuth.
                            twitter = new TwitterFactory().getInstance();
                            twitter.setOAuthConsumer(fragment.getStringResource(R.string.twitter_key), fragment.getStringResource(R.string.twitter_secret));
                        }
                    }
                });
            }
        }
    }
}
