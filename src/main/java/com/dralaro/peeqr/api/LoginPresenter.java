/*
 * Logs the user in by email and password, Facebook or Twitter, then makes sure the server has this
 * device's current Firebase push token before telling the view that login is complete. Each login
 * call that succeeds stores its method and credentials in prefs and passes the response to
 * handleLoginResponse. That method saves the session fields and calls fetchDevice. fetchDevice
 * then chains to createDevice, syncDeviceToken, updateDevice or requestCode, and each of these
 * finishes by calling a view method. resumeLogin replays the stored method on a later start. For
 * Twitter, two AsyncTasks share one twitter client: the first gets a request token and shows the
 * authorization page in a WebView, and the second trades the verifier for an access token.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;
import com.dralaro.peeqr.model.GetCodeModel;
import com.dralaro.peeqr.model.GetDeviceModel;
import com.dralaro.peeqr.model.LoginModel;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.NetworkUtils;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class LoginPresenter {

    /**
     * The host fragment. It receives every UI outcome, and it supplies the Context and Activity
     * used for toasts and the package lookup.
     */
    HomeFragmentFactory view;
    ProfileApi repository;
    UserApi api;
    /**
     * Stores the chosen login method, the credentials that resumeLogin replays, and the session
     * fields written in handleLoginResponse.
     */
    UserPreferences prefs;
    /**
     * A single Twitter4J client for the whole presenter. The request token that TwitterAuthTask
     * gets from it must be exchanged by this same client in TwitterAccessTokenTask.
     */
    Twitter twitter;

    /**
     * Set to true only after an email login succeeds. It makes syncDeviceToken call requestCode
     * instead of updateDevice. Nothing in this class sets it back to false, so a later Facebook or
     * Twitter login through the same presenter also takes the requestCode branch.
     */
    boolean emailLogin = false;

    public LoginPresenter(HomeFragmentFactory fragment, UserApi api, UserPreferences prefs,ProfileApi repository) {
        this.view = fragment;
        this.api = api;
        this.repository = repository;
        this.prefs = prefs;

        // The OAuth consumer key and secret come from string resources through the fragment. They
        // must be set before TwitterAuthTask asks for a request token.
        twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(
                fragment.resolveString(R.string.twitter_key),
                fragment.resolveString(R.string.twitter_secret)
        );

    }

    private void showMaintenanceWarning() {
        view.showMessageRes(R.string.maintenance_warning);
    }

    /**
     * Every caller in this class checks isSuccessful() before calling this. The loading state is
     * hidden first, so it is cleared whichever branch runs.
     */
    private void handleLoginResponse(Response<LoginModel> response) {
        Logger.log("LoginResponse", response.code() + " " + response.message());
        view.hideLoading();

        if (response.isSuccessful()) {
            LogReporter.getInstance().logAction("PeeqrApi-loginResponse-onResponse", "SUCCESS", view.EMPTY_TEXT + "-" + response.message());

            try {

                // If the body or its user is null, the NullPointerException is caught at the first
                // failing access, and the setters after it do not run.
                String token = response.body().getToken();
                LogReporter.getInstance().logAction("PeeqrApi-deviceName", "SUCCESS", response.body().getUser().getUsername() + " : " + getDeviceName());
                // The user tag is reset to 0 on every successful login.
                prefs.setUserTag(0);
                prefs.setAccessToken(token);
                prefs.setNameDisplay(response.body().getUser().getName_display());
                prefs.setUsername(response.body().getUser().getUsername());
                prefs.setUserId(response.body().getUser().getId());
                prefs.setUserStatus(response.body().getUser().getUser_status());

                // The analytics user id is read back from prefs, so it must be set after
                // setUserId. The stored id must parse as a decimal int.
                LogReporter.getInstance().setUserId(Integer.parseInt(prefs.getUserId()));
                LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse", "SUCCESS", view.EMPTY_TEXT + "-" + response.message());
            } catch (NullPointerException e) {

            }
                // This runs even if copying the fields above threw. fetchDevice reads its auth
                // header from prefs after the writes above.
                fetchDevice();


        } else if (response.code() == 500) {
            showMaintenanceWarning();
        } else {
            view.showLoginForm();
        }
    }

    /**
     * Asks the server which device is registered for this account, and chooses the next step by
     * exact HTTP status. A success code other than 200 falls to the default branch.
     */
    public void fetchDevice() {
        api.getMobileDevice(prefs.getAuthHeader()).enqueue(new Callback<GetDeviceModel>() {
            @Override
            public void onResponse(Call<GetDeviceModel> call, Response<GetDeviceModel> response) {
                Logger.log("ResponseGetDevice", String.valueOf(response.code()));
                switch (response.code()) {
                    // Here 400 means that no device exists yet, so one is registered. In
                    // createDevice, 400 is treated as a failure instead.
                    case 400:
                        // No device registered yet
                        LogReporter.getInstance().logAction("PeeqrApi-getDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                        createDevice();
                        break;
                    case 200:
                        LogReporter.getInstance().logAction("PeeqrApi-getDevice-onResponse", "SUCCESS", view.EMPTY_TEXT + "-" + response.message());
                        // The server's stored push token, regId, is compared with the token
                        // Firebase holds now.
                        syncDeviceToken(response.body().getRegId());
                        break;
                    case 500:
                        LogReporter.getInstance().logAction("PeeqrApi-getDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                        showMaintenanceWarning();
                        break;
                    // HTTP 429 means too many requests. The flow stops here with a message and no
                    // retry.
                    case 429:
                        LogReporter.getInstance().logAction("PeeqrApi-getDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                        view.showMessage("Try again later.");
                        break;
                    default:
                        view.showLoginForm();
                        // This toast uses getHostActivity() with no null check, unlike the failure
                        // path, which checks getHostContext().
                        Toast.makeText(view.getHostActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<GetDeviceModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + t.getMessage());
                view.showLoginForm();
                Context context = view.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Compares the push token the server has with the local one. For example, if regId is "A" and
     * Firebase holds "A", login completes. If Firebase holds "B" after a non-email login,
     * updateDevice("B") runs. If Firebase holds "B" after an email login, requestCode runs and the
     * token is not updated.
     */
    private void syncDeviceToken(String regId) {
        String currentToken = FirebaseInstanceId.getInstance().getToken();
        // getToken() returns null until Firebase has created a token. The check is repeated every
        // 1000 ms, with no limit on the number of tries.
        if (currentToken == null) {
            // Token not available yet, retry shortly
            new Handler().postDelayed(() -> syncDeviceToken(regId), 1000);
        } else if (currentToken.equals(regId)) {
            view.onLoginComplete();
        } else if (emailLogin) {
            requestCode();
        } else {
            updateDevice(currentToken);
        }
    }

    /**
     * Replays the last login method with the credentials stored when it succeeded.
     * setAutoLogin(true) is called before the switch. A stored value other than "fb", "tw" or
     * "email" does nothing more.
     */
    private void resumeLogin() {
        String loginType = prefs.getLoginWith();
        // This null check has to come before the switch, because switching on a null String throws
        // a NullPointerException.
        if (prefs.getLoginWith() == null) {
            view.setAutoLogin(false);
            view.showLoginForm();
            return;
        }
        view.setAutoLogin(true);
        switch (loginType) {
            case "fb":
                // The Facebook SDK's current token decides whether the session is still alive. The
                // request itself sends the token saved in prefs.
                if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                    loginWithFacebook(prefs.getFbToken());
                } else {
                    view.showMessage("Facebook login expired. Please log in again.");
                    view.showLoginForm();
                }
                break;
            case "tw":
                loginWithTwitter(prefs.getTwToken(), prefs.getTwSecret());
                break;
            case "email":
                loginWithEmail(prefs.getEmail(), prefs.getPassword());
                break;
        }
    }

    /**
     * Gets a key from the server, stores it as the pin code, and notifies the view. This is
     * reached only on the email path of syncDeviceToken.
     */
    private void requestCode() {
        api.getCode(prefs.getAuthHeader()).enqueue(new Callback<GetCodeModel>() {
            @Override
            public void onResponse(Call<GetCodeModel> call, Response<GetCodeModel> response) {
                Logger.log("ResponseGetCode", String.valueOf(response.code()));
                // The status is checked for 429 and 500 before isSuccessful(). Any other non-2xx
                // status returns the user to the login form.
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getCode-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                    view.showMessage("Try Again Later");
                } else if (response.code() == 500) {
                    LogReporter.getInstance().logAction("PeeqrApi-getCode-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                    showMaintenanceWarning();

                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getCode-onResponse", "SUCCESS", view.EMPTY_TEXT + "-" + response.message());
                    prefs.setPinCode(response.body().getKey());
                    view.onCodeReceived();
                } else {
                    view.showLoginForm();
                }
            }

            @Override
            public void onFailure(Call<GetCodeModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getCode-onFailure", "FAILED", view.EMPTY_TEXT + "-" + t.getMessage());
                view.showLoginForm();
                Context context = view.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Sends the current Firebase token to the server for the existing device record. Status
     * handling follows the same order as requestCode.
     */
    private void updateDevice(String deviceToken) {
        api.refreshMobileDevice(prefs.getAuthHeader(), deviceToken).enqueue(new Callback<GetDeviceModel>() {
            @Override
            public void onResponse(Call<GetDeviceModel> call, Response<GetDeviceModel> response) {
                Logger.log("ResponseUpdateDevice", String.valueOf(response.code()));

                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                    view.showMessage("Try Again Later");
                } else if (response.code() == 500) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                    showMaintenanceWarning();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateDevice-onResponse", "SUCCESS", view.EMPTY_TEXT + "-" + response.message());
                    view.onLoginComplete();
                } else {
                    view.showLoginForm();
                }
            }

            @Override
            public void onFailure(Call<GetDeviceModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-updateDevice-onFailure", "FAILED", view.EMPTY_TEXT + "-" + t.getMessage());
                view.showLoginForm();
                Context context = view.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * The entry point for automatic login. If the fragment has no Context, for example when it is
     * detached, nothing happens at all.
     */
    public void checkNetworkAndResume() {
        Context context = view.getHostContext();
        if (context != null) {
            if (NetworkUtils.isConnected(context)) {
                resumeLogin();
            } else {
                view.showNoConnection();
            }
        }
    }

    /**
     * Registers this device with the current Firebase token. While the token is null, this polls
     * every 1000 ms in the same way as syncDeviceToken.
     */
    private void createDevice() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token == null) {
            // Token not available yet, retry shortly
            new Handler().postDelayed(() -> createDevice(), 1000);
        } else {
            api.registerDevice(prefs.getAuthHeader(), token, "mobile", "android", "2.2.1").enqueue(new Callback<GetDeviceModel>() {
                @Override
                public void onResponse(Call<GetDeviceModel> call, Response<GetDeviceModel> response) {
                    Logger.log("ResponseCreateDevice", String.valueOf(response.code()));
                    // A 200 completes login, and 400 here sends the user back to the form. In
                    // fetchDevice, 400 meant that the device should be created.
                    switch (response.code()) {
                        case 200:
                            LogReporter.getInstance().logAction("PeeqrApi-createDevice-onResponse", "SUCCESS", view.EMPTY_TEXT + "-" + response.message());
                            view.onLoginComplete();
                            break;
                        case 400:
                            LogReporter.getInstance().logAction("PeeqrApi-createDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                            view.showLoginForm();
                            break;
                        case 500:
                            LogReporter.getInstance().logAction("PeeqrApi-createDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                            showMaintenanceWarning();
                            break;
                        case 429:
                            LogReporter.getInstance().logAction("PeeqrApi-createDevice-onResponse", "FAILED", view.EMPTY_TEXT + "-" + response.message());
                            view.showMessage("Try Again Later");
                            break;
                        default:
                            view.showLoginForm();
                            Toast.makeText(view.getHostActivity(), response.message(), Toast.LENGTH_SHORT).show();
                            break;
                    }

                }


                @Override
                public void onFailure(Call<GetDeviceModel> call, Throwable t) {
                    LogReporter.getInstance().logAction("PeeqrApi-createDevice-onFailure", "FAILED", view.EMPTY_TEXT + "-" + t.getMessage());
                    view.showLoginForm();
                    Context context = view.getHostContext();
                    if (context != null) {
                        UiUtils.showNetworkError(context, t);
                    }
                }
            });
        }
    }

    /**
     * Returns the installed versionName, which is sent with every login request. If the package
     * lookup fails, the result is an empty string.
     */
    private String getAppVersion() {
        String version = "";
        PackageManager manager = view.getHostActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    view.getHostActivity().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The checks run in order and stop at the first failure, so only one error is shown. For
     * example, if both fields are empty, only the empty-email error appears. TextUtils.isEmpty
     * treats null as empty.
     */
    private boolean validateEmailLogin(String emailAddress, String password){
        if(TextUtils.isEmpty(emailAddress)){
            view.showEmptyEmailError();
            return false;
        } else if(TextUtils.isEmpty(password)){
            view.showEmptyPasswordError();
            return false;
        } else if(!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()){
            view.showInvalidEmailError();
            return false;
        }

        return true;
    }

    /**
     * No request is sent unless validation passes. Loading is shown before the request is queued.
     */
    public void loginWithEmail(String emailAddress, String password) {
        if(validateEmailLogin(emailAddress, password)){
            view.showLoading();

            api.loginWithEmail(getAppVersion(), password, emailAddress).enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    Logger.log("ResponseLogin", response.code() + ":" + response.message());

                    // The special statuses 429, 412 and 500 are tested before isSuccessful(). The
                    // email and password are saved only on a 2xx response.
                    if (response.code() == 429) {
                        view.showMessage("Try Again Later");
                    } else if (response.code() == 412) {
                        view.onPreconditionFailed();
                    } else if (response.code() == 500) {
                        showMaintenanceWarning();
                    } else if (response.isSuccessful()) {
                        // The flag and the stored credentials are set before handleLoginResponse
                        // starts the device chain, because syncDeviceToken reads emailLogin later
                        // on.
                        emailLogin=true;
                        prefs.setLoginWith("email");
                        // Stored so that resumeLogin can replay the email login on a later start.
                        prefs.setPassword(password);
                        prefs.setEmail(emailAddress);
                        Logger.log("LoginResponse", "email");
                        handleLoginResponse(response);
                    }  else if (response.code() == 400) {
                        view.showMessage("Unable to log in with provided credentials.");
                        view.hideLoading();
                    } else {
                        view.showLoginForm();
                        view.showMessage(response.message());
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    Context context = view.getHostContext();
                    if (context != null) {
                        UiUtils.showNetworkError(context, t);
                    }
                    view.showLoginForm();
                    view.hideLoading();
                }
            });
        }

    }

    /**
     * Builds the callback that the Facebook login flow reports to. On success, the SDK's access
     * token string is sent to the server through loginWithFacebook.
     */
    public FacebookCallback<LoginResult> getFacebookCallback() {

        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                view.showLoading();
                Logger.log("FBLogin", "token received");
                loginWithFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                // A still valid session counts as a successful login
                com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();
                // An empty token string counts as no session, so the cancel message is shown.
                if (accessToken != null && !TextUtils.isEmpty(accessToken.getToken())) {
                    view.showLoading();
                    loginWithFacebook(accessToken.getToken());
                } else {
                    view.showMessageRes(R.string.cancel_login);
                }
            }

            @Override
            public void onError(FacebookException e) {
                view.showMessage(e.getMessage());
            }
        };
    }

    /**
     * Sends the Facebook token to the server. The token is saved, and "fb" recorded as the method,
     * only after a 2xx response, so resumeLogin replays only a token that worked.
     */
    private void loginWithFacebook(String token) {
        api.loginWithFacebook(getAppVersion(), token).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                Logger.log("ResponseLoginFB", String.valueOf(response.code()));

                if (response.code() == 429) {
                    view.showMessage("Try Again Later");
                } else if (response.code() == 412) {
                    view.onPreconditionFailed();
                } else if (response.code() == 500) {
                    showMaintenanceWarning();
                } else if (response.isSuccessful()) {
                    prefs.setFbToken(token);
                    prefs.setLoginWith("fb");
                    Logger.log("LoginResponse", "fb");
                    handleLoginResponse(response);
                } else {
                    view.showLoginForm();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                view.showLoginForm();
                Context context = view.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Starts the Twitter OAuth flow. The request token is fetched off the main thread, and the
     * authorization page then loads in the given WebView inside the given layout.
     */
    public void startTwitterLogin(FrameLayout layout, WebView webView) {
        view.showLoading();
        new TwitterAuthTask(layout, webView).execute(new String[0]);
    }

    /**
     * Builds a readable device label for analytics. For example, manufacturer "acme" with model
     * "X1" gives "Acme X1". Model "acme x1" starts with the manufacturer, ignoring case, so the
     * result is just "Acme x1".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character. For example, "abc" becomes "Abc", a string that
     * already starts in upper case is returned unchanged, and null or "" gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Sends the OAuth access token and secret to the server. Both are saved, and "tw" recorded,
     * only on a 2xx response, for resumeLogin to reuse.
     */
    private void loginWithTwitter(String twitterToken, String twitterSecret) {
        api.loginWithTwitter(getAppVersion(), twitterToken, twitterSecret).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.code() == 429) {
                    view.showMessage("Try Again Later");
                } else if (response.code() == 412) {
                    view.onPreconditionFailed();
                } else if (response.code() == 500) {
                    showMaintenanceWarning();
                } else if (response.isSuccessful()) {
                    prefs.setTwToken(twitterToken);
                    prefs.setTwSecret(twitterSecret);
                    prefs.setLoginWith("tw");
                    Logger.log("LoginResponse", "twitter");
                    handleLoginResponse(response);
                } else {
                    view.showLoginForm();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                view.showLoginForm();
                Context context = view.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Runs the second OAuth step in the background. It trades the request token and the verifier
     * from the callback URL for an access token, then starts the server login.
     */
    private class TwitterAccessTokenTask extends AsyncTask {

        AccessToken accessToken;
        RequestToken requestToken;
        String verifier;

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchAccessToken((String[]) objects);

        }

        public TwitterAccessTokenTask(RequestToken requestToken, String verifier) {
            this.requestToken = requestToken;
            this.verifier = verifier;

        }

        /**
         * This reads this.verifier, the value given to the constructor, not its varargs. A
         * TwitterException returns false, so onPostExecute shows the failure toast. The
         * NullPointerException path shows the toast here and returns true, so it is not shown
         * twice.
         */
        protected Boolean fetchAccessToken(String... verifier) {
            try {

                accessToken = twitter.getOAuthAccessToken(requestToken, this.verifier);
                // This only queues the request. Its outcome is handled in loginWithTwitter's
                // callback, not by this task's result.
                loginWithTwitter(accessToken.getToken(), accessToken.getTokenSecret());
            } catch (TwitterException e) {
                e.printStackTrace();
                return false;
            } catch (NullPointerException e) {
                ToastUtils.showToast(view.getHostContext(), "Cannot login using your twitter");
            }
            return true;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Comparing against Boolean.FALSE means that a null result shows no toast.
            if (Boolean.FALSE.equals(result)) {
                ToastUtils.showToast(view.getHostContext(), "Cannot login using your twitter");
            }
        }
    }

    /**
     * Runs the first OAuth step. The request token it keeps is passed to TwitterAccessTokenTask
     * once the WebView reaches the callback URL.
     */
    public class TwitterAuthTask extends AsyncTask {

        RequestToken requestToken = null;
        WebView webView;
        FrameLayout layout;
        String authUrl = "";
        String verifier = "";
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes background writes
         * visible to onPostExecute.
         */
        Boolean failed = false;

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchAuthUrl((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object s) {
            showAuthPage((String) s);
        }

        public TwitterAuthTask(FrameLayout layout, WebView web) {
            this.webView = web;
            this.layout = layout;
        }

        /**
         * On failure authUrl stays "", so the failed flag, not the returned string, is what tells
         * failure apart from success.
         */
        protected String fetchAuthUrl(String... str) {
            try {
                this.requestToken = twitter.getOAuthRequestToken();
                authUrl = requestToken.getAuthorizationURL();
            } catch (TwitterException e) {
                failed = true;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                failed = true;
                e.printStackTrace();
            }
            return authUrl;
        }

        /**
         * On failure, loading is hidden and the user is asked to retry. Otherwise the WebView is
         * shown, loads the authorization URL, and watches each finished page.
         */
        protected void showAuthPage(String s) {
            if (failed) {
                view.hideLoading();
                ToastUtils.showToast(view.getHostContext(), "Please try again");
            } else if (s != null) {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(s);
                webView.setWebViewClient(new WebViewClient() {
                    // Guards against onPageFinished firing more than once for the callback URL,
                    // which would start a second token exchange with the same verifier.
                    boolean pageHandled = false;

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The layout is shown on each finished page, and hidden again once a
                        // verifier or a denial is seen.
                        layout.setVisibility(View.VISIBLE);
                        LoginPresenter.this.view.hideLoading();
                        // The callback URL carries the verifier as a query parameter. For example,
                        // "...?oauth_token=t&oauth_verifier=v" gives verifier "v".
                        if (url.contains("oauth_verifier") && !pageHandled) {
                            pageHandled=true;
                            Logger.logDebug("Url", "oauth_verifier received");
                            Uri uri = Uri.parse(url);
                            verifier = uri.getQueryParameter("oauth_verifier");
                            layout.setVisibility(View.GONE);
                            new TwitterAccessTokenTask(requestToken, verifier).execute(new String[0]);
                            // The WebView is stopped and hidden so that the callback page is not
                            // left on screen.
                            view.stopLoading();
                            view.setVisibility(View.GONE);
                        } else if (url.contains("denied")) {
                            layout.setVisibility(View.GONE);
                            LoginPresenter.this.view.onTwitterLoginDenied();
                        }
                    }

                });
            }
        }
    }

}
