/*
 * Asks the API for a show's co-hosts and, when the given user is listed with join status, tells
 * the player fragment to render that user's video. The request is queued asynchronously with
 * Retrofit, so the answer arrives later in a callback that uses the fragment, session and service
 * passed to the constructor; failures and unsuccessful responses do nothing.
 */
package com.dralaro.peeqr.api;

import android.util.Log;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.AgoraPlayerFragment;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.model.CoHostResult;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoHostChecker {

    ApiService service;

    AgoraPlayerFragment fragment;
    UserPreferences session;

    public CoHostChecker(AgoraPlayerFragment videoPlayActivity, UserPreferences session, ApiService service) {
        this.fragment = videoPlayActivity;
        this.session = session;
        this.service = service;
    }

    /**
     * Matches by user id against each co-host in the response; userId is final so the callback can
     * read it after this method has returned.
     */
    public void checkCoHostJoined(String showId, final String userId) {


        Call<CoHostResult> call;
        call = this.service.getCoHost(this.session.getAuthHeader(),showId);
        call.enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, final Response<CoHostResult> response) {

                if (response.isSuccessful()) {
                    Log.v("ResponseCheckCoHost", String.valueOf(response.code()));
                    List<CoHost> coHostList = response.body().getResults().getCoHost();

                    for (CoHost coHost:coHostList){
                        Log.v("ResponseCheckCoHost1", String.valueOf(coHost.getUser().getId()));
                        if (coHost.getUser().getId().equals(userId)){
                            Log.v("ResponseCheckCoHost2", String.valueOf(coHost.getUser().getUser_status()));

                            // A matching entry whose co-host status is not join is skipped, and
                            // the loop goes on to the next co-host.
                            if (coHost.getCohostStatus() == UserProfile.USER_STATUS_JOIN){
                                CoHostChecker.this.fragment.renderVideoForUid(userId);
                                // Returning stops at the first joined match, so renderVideoForUid
                                // runs at most once per call.
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {

            }

        });
    }
}
