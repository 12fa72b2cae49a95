/*
 * Runs user search and broadcaster invites for a user search screen and reports each outcome to
 * it. searchUsertags treats a 429 as rate limiting and shows a retry toast, shows the list on
 * success, and passes null when the result is empty. inviteBroadcasters posts a JSON string
 * supplied by the caller and tells the screen when the invite is accepted. Every request is queued
 * asynchronously, so results arrive later through the callbacks.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.UserSearchFragment;
import com.dralaro.peeqr.model.Result;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsertagInviteApi {

    ApiService api;
    UserPreferences session;
    UserSearchFragment view;

    public UsertagInviteApi(UserSearchFragment view, ApiService api, UserPreferences session) {
        this.session = session;
        this.api = api;
        this.view = view;
    }


    public void searchUsertags(String search) {

        api.searchUsers(session.getAuthHeader(), search).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

                Logger.log("DebugUsertag", "code: " + response.code());

                // 429 is checked before isSuccessful; any other non-2xx code falls to the last
                // branch and is only logged.
                if (response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse", "FAILED", UserSearchFragment.TAG + "-" + response.message());
                    view.showToast("Try Again Later");

                }else if (response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse", "SUCCESS", UserSearchFragment.TAG + "-" + response.message());

                    List result = response.body().getResults();
                    Logger.log("DebugUsertag", "size: " + result.size());

                    // An empty list is passed to showResults as null, so the view must treat null
                    // as meaning no matches.
                    if (result.size() > 0){
                        view.showResults(result);
                    }else if (result.size() == 0){
                        view.showResults(null);
                    }

                }else {
                    LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse", "FAILED", UserSearchFragment.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onFailure", "FAILED", UserSearchFragment.TAG + "-" + t.getMessage());
                // A failure shows the toast and also, while the fragment is attached, a network
                // error.
                view.showToast("Request Failure");

                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });

    }

    public void inviteBroadcasters(String showId, String postId) {

        Logger.log("inviteBroadcastersjson", postId);

        // postId is used as is for the JSON body, so it must already be JSON text; it is neither
        // built nor checked here.
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), postId);

        api.addBroadcaster(session.getAuthHeader(), showId, data).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()){
                    Logger.log("inviteBroadcasters", response.message());

                    // Only the failure paths call hideLoading in this method; success hands off to
                    // onInviteSent.
                    view.onInviteSent();

                }else {
                    view.hideLoading();
                    try {
                        // Reading errorBody().string() can throw IOException, which is printed and
                        // otherwise ignored.
                        Logger.log("inviteBroadcasters", "failed" + response.code() + " " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                view.hideLoading();
                view.showToast("Request Failure");

                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }

            }
        });

    }


}
