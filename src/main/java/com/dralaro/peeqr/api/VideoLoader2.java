/*
 * Serves a show detail fragment with two asynchronous calls: one asks whether the user may view a
 * video and passes the answer to playVideoOrDeny, and one reloads a video by id so
 * showPurchaseDialog gets the server's copy. Both send the session's auth header, and both report
 * failures with the fragment's static TAG before showing the network error.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.ShowDetailFragment;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLoader2 {

    ShowDetailFragment fragment;
    UserPreferences session;
    ApiService service;


    public VideoLoader2(ShowDetailFragment fragment, ApiService service, UserPreferences session) {

        this.session = session;
        this.service = service;
        this.fragment = fragment;
    }

    /**
     * The video must have a ticket tier whose show id, together with the video id, forms the
     * request. Only a successful response reaches playVideoOrDeny; failures show the network error.
     */
    public void checkViewAccess(final Video video){

        Call<ShowAccessResult> call;
        call = this.service.getViewAccess(this.session.getAuthHeader(),video.getTicketTier().getShowId(),video.getId());
        call.enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, final Response<ShowAccessResult> response) {
                // The show id and video id are logged for every response, before the status is
                // checked.
                Logger.log("ResponseGetViewAccess", String.valueOf(video.getTicketTier().getShowId()));
                Logger.log("ResponseGetViewAccess", String.valueOf(video.getId()));

                if (response.isSuccessful()) {
                    Logger.log("ResponseGetViewAccess", String.valueOf(response.body().getAccess()));
                    Logger.log("ResponseGetViewAccess", String.valueOf(response.body().getCode()+":"+response.body().getMessage()));
                    // The access value comes from the body, and the video passed in, not a
                    // reloaded one, goes with it.
                    fragment.playVideoOrDeny(response.body().getAccess(),video);


                }
            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                // The report uses the static TAG and the error message, and is made before the
                // network error is shown.
                LogReporter.getInstance().logAction("PeeqrApi-getViewAccess-onFailure", "FAILED", ShowDetailFragment.TAG + "-" + t.getMessage());

                Context context = fragment.getContext();
                // No error is shown when getContext is null, as when the fragment is detached.
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }

        });
    }

    /**
     * Reloads the video by id before any purchase UI is shown; an unsuccessful response shows
     * nothing, and a failure shows the network error.
     */
    public void loadVideo(final Video video){
        Call<Video> call;
        // Only the id of the given video is sent.
        call = this.service.getVideo(this.session.getAuthHeader(), video.getId());
        call.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, final Response<Video> response) {
                if (response.isSuccessful()) {
                    Log.v("LoadVideo","single");

                    // This local shadows the parameter, so the dialog receives the response body.
                    final Video video = response
                            .body();

                    fragment.showPurchaseDialog(video);

                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", ShowDetailFragment.TAG + "-" + t.getMessage());

                // Same guard on a detached fragment as in checkViewAccess.
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }

        });
    }
}
