/*
 * Loads and changes data for one user profile shown by a profile fragment: wallet pearls, pages of
 * videos, show count, public profile, block state and subscription. profileId is fixed at
 * construction and used by every request except blockUser and unblockUser, which take their id as
 * an argument. Retrofit calls are queued with the session's auth header, and results return to the
 * fragment through callbacks such as onVideosLoaded, onUserProfileLoaded, onBlockStatus and
 * onSubscriptionStatus. Most outcomes are also logged through LogReporter with the fragment's TAG.
 * The wallet fetch instead runs a blocking ApiManager call inside an AsyncTask and hands one value
 * to the fragment.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.GetUserProfileResult;
import com.dralaro.peeqr.model.PaginatedShowsList;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.UserIdParams;
import app.network.model.WalletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeeqrApi2 {

    UserProfileFragment2 view;
    private final String tag;
    /**
     * The profile this instance loads; PearlsTask parses it with Integer.valueOf, so it must be a
     * decimal integer string such as "42", or the parse throws NumberFormatException.
     */
    private final String profileId;
    UserPreferences session;
    ApiService apiService;

    String lastError = null;
    String lastMessage = null;

    public PeeqrApi2(UserProfileFragment2 view, ApiService apiService, UserPreferences session, String tag, String profileId) {
        this.session = session;
        this.apiService = apiService;
        this.view = view;
        this.tag = tag;
        this.profileId = profileId;
    }

//    Fetch User Pearls
    private class PearlsTask extends AsyncTask<Void, Void, Void> {

        /**
         * These defaults of "0" stay in place when the call throws ApiClientException or returns
         * any status other than "ok", so the fragment then shows "0".
         */
        String pearls = "0";
        String pointsValue = "0";
        String pearlTotal = "0";
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... params) {

            UserIdParams userIdParams = new UserIdParams();
            userIdParams.setUserId(Integer.valueOf(profileId));

            try {
                // This call returns only after the request completes, which is why it runs in
                // doInBackground rather than on the main thread.
                WalletResponse response = ApiManager.getInstance().execute(userIdParams);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Only status "ok" fills the three values from the response data; "nok" is logged
                // as a failure, and any other status is not reported to LogReporter at all.
                if (response.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "SUCCESS", view.TAG+"-"+gson.toJson(response));
                    pearls = response.getData().getCurrentPearls().toString();
                    pointsValue = response.getData().getAlltimePearls().toString();
                    pearlTotal = response.getData().getCurrentPearlsInCurrencies().toString();
                } else if (response.getStatus().contentEquals("nok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "FAILED", view.TAG+"-"+gson.toJson(response));

                }
                // Reached for every response that did not throw, whatever its status, so "Success"
                // here means only that the call completed.
                Logger.log("getUserPearl", "Success");
            } catch (ApiClientException ace) {
                // Only ApiClientException is caught; its message goes to Logger and the pearl
                // values keep their defaults.
                errorMessage = ace.getErrorMessage();
                Logger.log("getUserPearl", "Failed: " + errorMessage);
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground; the fragment receives the all-time
            // pearls value, e.g. "0" when the fetch did not succeed.
            view.setDescription(pointsValue);
        }
    }

    public void fetchPearls(){
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        new PearlsTask().execute();
    }

    /**
     * Requests page number page of the profile's videos with a fixed page size of 25; page is
     * final so the anonymous callback can capture it and pass it back with the results and the
     * total count.
     */
    public void loadPage(final int page) {

        apiService.getUserVideos(session.getAuthHeader(), profileId, page, 25).enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                Logger.log("ResponseCode1",String.valueOf(response.code()));
                // 401 is tested before isSuccessful and sent to the app-wide handleUnauthorized;
                // without this it would fall into the non-2xx branch and only be logged.
                if(response.code() == 401){
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", view.TAG+"-"+ response.message());
                    PeeqrApp.instance.handleUnauthorized();
                }else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "SUCCESS", view.TAG+"-"+ response.message());
                        view.onVideosLoaded(response.body().getResults(), page, response.body().getCount());
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", view.TAG+"-"+ response.message());
                    }
                }
            }
            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",view.TAG+"-"+t.getMessage());

                // getContext is null once the fragment is detached, so the network error is shown
                // only while it is attached.
                Context ctx = view.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

    /**
     * Fetches the profile's shows and passes only their count to the fragment; non-2xx responses
     * and transport failures produce no log entry and no UI change.
     */
    public void countShows(final int countShow) {

        apiService.getUserShows(session.getAuthHeader(),profileId).enqueue(new Callback<PaginatedShowsList>() {
            @Override
            public void onResponse(Call<PaginatedShowsList> call, Response<PaginatedShowsList> response) {
                Logger.log("ResponseGetShow",String.valueOf(response.code()));
                if (response.isSuccessful()) {
                    Logger.log("ResponseGetShow",String.valueOf(response.body().getCount()));
                    view.onShowCountLoaded(response.body().getCount());
                }
            }

            @Override
            public void onFailure(Call<PaginatedShowsList> call, Throwable t) {


            }
        });
    }

    /**
     * Passes the whole public profile body to onUserProfileLoaded; unlike loadPage, a 401 here is
     * only logged as a failure and not routed to handleUnauthorized.
     */
    public void loadUserStatus() {
        apiService.getPublicProfile(session.getAuthHeader(),profileId).enqueue(new Callback<GetUserProfileResult>() {
            @Override
            public void onResponse(retrofit2.Call<GetUserProfileResult> call, Response<GetUserProfileResult> response) {
                Logger.log("ResponseCode2",String.valueOf(response.code()));
                Logger.log("ResponseUserStatus",session.getUsernamePp());

                Logger.log("ResponseUserStatus",String.valueOf(response.code())+":"+response.message());
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getUserStatus-onResponse", "SUCCESS", view.TAG+"-"+ response.message());
                    view.onUserProfileLoaded(response.body());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getUserStatus-onResponse", "FAILED", view.TAG+"-"+ response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetUserProfileResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getUserStatus-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
            }
        });
    }

    /**
     * The parameter shadows the profileId field, so the request targets the id passed in rather
     * than the one given at construction.
     */
    public void blockUser(String profileId) {

        Logger.log("ResBlock",profileId);

        apiService.blockUser(session.getAuthHeader(),profileId).enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                Logger.log("ResponseCode3",String.valueOf(response.code()));
                Logger.log("ResBlock",String.valueOf(response.code()));
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-blockUser-onResponse", "SUCCESS", view.TAG+"-"+ response.message());
                    // The fragment is told the user is blocked only on a 2xx response; other
                    // outcomes leave its block state unchanged.
                    view.onBlockStatus(true);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-blockUser-onFailure", "FAILED", view.TAG+"-"+ response.message());
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-blockUser-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
            }
        });
    }

    /**
     * Shows the loading indicator before queuing, and both callbacks hide it first so it clears on
     * any outcome.
     */
    public void unblockUser(String userId) {

        view.showLoading();
        apiService.unblockUser(session.getAuthHeader(),userId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ResponseCode4",String.valueOf(response.code()));
                Logger.log("ResUnblock",String.valueOf(response.code()));
                view.hideLoading();
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onResponse", "SUCCESS", view.TAG+"-"+ response.message());
                    // On a 2xx response the fragment's block state is set to false; a non-2xx
                    // response only logs.
                    view.onBlockStatus(false);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onResponse", "FAILED", view.TAG+"-"+ response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                view.hideLoading();
                LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
            }
        });
    }

    /**
     * Subscribes the session user to the profile given at construction.
     */
    public void subscribe() {

        Logger.log("Ressub",profileId);

        apiService.subscribe(session.getAuthHeader(),profileId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ResponseCode5",String.valueOf(response.code()));

                Logger.log("Ressub",String.valueOf(response.code()));
                // 429 is handled before isSuccessful with a retry toast through the fragment;
                // other non-2xx responses only log.
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse", "FAILED", view.TAG+"-"+ response.message());

                    view.showToast("Try Again Later");
                }else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse", "SUCCESS", view.TAG+"-"+ response.message());

                        view.onSubscriptionStatus(true);
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse", "FAILED", view.TAG+"-"+ response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The context is read before logging, and the network error is shown only while
                // the fragment is attached.
                Context ctx = view.getContext();
                LogReporter.getInstance().logAction("PeeqrApi-subscribe-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }

        });
    }

    /**
     * Follows subscribe step for step, with onSubscriptionStatus(false) on a 2xx response.
     */
    public void unsubscribe() {

        apiService.unsubscribe(session.getAuthHeader(),profileId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ResponseCode6",String.valueOf(response.code()));
                Logger.log("ResUnSub",String.valueOf(response.code()));
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse", "FAILED", view.TAG+"-"+ response.message());

                    view.showToast("Try Again Later");
                }else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse", "SUCCESS", view.TAG+"-"+ response.message());

                        view.onSubscriptionStatus(false);
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse", "FAILED", view.TAG+"-"+ response.message());

                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Context ctx = view.getContext();
                LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

}
