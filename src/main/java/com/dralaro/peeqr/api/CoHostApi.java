/*
 * Drives a co-host request screen for one video: loading its pending co-hosts, and accepting or
 * declining one of them. Every call is enqueued with the session's auth header. Accept and decline
 * show a loading indicator before sending and hide it when their callback runs. Loading updates
 * the screen only on a 2xx reply with a body. Any other reply, or a network failure, leaves the
 * screen as it was.
 */
package com.dralaro.peeqr.api;

import android.util.Log;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.CoHostResult;
import com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoHostApi {

    NewCoHostRequestScreenView screen;
    ApiService service;
    UserPreferences session;


    public CoHostApi(NewCoHostRequestScreenView screen, ApiService service, UserPreferences session) {
        this.screen = screen;
        this.service = service;
        this.session = session;
    }


    public void loadCoHost(final String videoId){
        Call<CoHostResult> call = service.getCoHost(session.getAuthHeader(), videoId);

        call.enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                Log.v("ResponseCoHostGet", videoId);
                Log.v("ResponseCoHostGet", String.valueOf(response.code()));
                if (response.isSuccessful() && response.body() != null) {
                    // getResults is assumed non-null whenever the body is present.
                    screen.showCoHosts(response.body().getResults().getCoHost());

                }
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {

            }
        });
    }

    public void acceptCoHost(final String videoId, String userIdentityId){
        screen.showLoading();
        // Precondition: userIdentityId is a decimal integer string, for example "42" sent as 42.
        // Otherwise Integer.valueOf throws here, after showLoading and before anything is
        // enqueued.
        Call<CoHostResult> call = service.confirmCoHost(session.getAuthHeader(), videoId, Integer.valueOf(userIdentityId));

        call.enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {

                Log.v("ResponseCoHostAccept", String.valueOf(response.code()));
                screen.hideLoading();
                // refresh runs for every response code and on network failure too, so the
                // screen moves on whatever the outcome.
                screen.refresh();
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {
                screen.hideLoading();
                screen.refresh();
            }
        });
    }

    public void declineCoHost(final String videoId, String userIdentityId){
        screen.showLoading();
        Call<CoHostResult> call = service.declineCoHost(session.getAuthHeader(), videoId, Integer.valueOf(userIdentityId));

        call.enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                Log.v("ResponseCoHostDecline", String.valueOf(response.code()));

                screen.hideLoading();
                // Decline refreshes after any HTTP reply. On a network failure only the loader is
                // hidden and the screen keeps its current state.
                screen.refresh();
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {
                screen.hideLoading();
            }
        });
    }


}
