/*
 * Wraps video-related ApiService calls for a VideoListFragment3, sending the session's auth header
 * and passing results back to the fragment. discoverCallback is one shared callback for discover
 * page requests: it hides loading, ends refresh, sends a 401 to the app-wide unauthorized handler
 * and shows successful results under pageNumber. fetchViewAccess and fetchVideo each enqueue a
 * one-off call for a given Video. On a network failure they log it and show the network error
 * while the fragment has a Context. getViewType chooses list view types depending on
 * interleaveAds.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.VideoListFragment3;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoApi2 {

    ApiService service;
    UserPreferences session;
    VideoListFragment3 fragment;
    /**
     * Read when a discover response arrives, so it must hold the requested page before a call is
     * enqueued with discoverCallback. The callback reports the value current at response time.
     */
    int pageNumber;
    /**
     * Starts false, and while it stays false getViewType returns 2 for every position.
     */
    boolean interleaveAds = false;

    public VideoApi2(VideoListFragment3 fragment, ApiService service, UserPreferences session) {
        this.session = session;
        this.service = service;
        this.fragment = fragment;
    }

    Callback<PaginatedVideosList> discoverCallback = new Callback<PaginatedVideosList>() {
        @Override
        public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {

            Logger.log("ResponseDiscover", response.code() + " : " + response.message());

            fragment.hideLoading();

            fragment.finishRefresh();

            // A 401 is checked before success, so an expired session goes to handleUnauthorized
            // instead of showing videos. Other error codes only clear the loading state.
            if (response.code() == 401) {
                PeeqrApp.instance.handleUnauthorized();

            } else if (response.isSuccessful()) {

                fragment.showVideos(response.body().getResults(), pageNumber);

            }

        }

        @Override
        public void onFailure(Call<PaginatedVideosList> call, Throwable t) {

            fragment.finishRefresh();
            fragment.hideLoading();

        }
    };

    /**
     * With interleaveAds on, position 6 gives (6+1)%7 == 0 and returns 2, while position 7 gives
     * 8%7 == 1 and returns 1. Positions 6, 13 and 20 therefore return 2.
     */
    public int getViewType(int position) {
        if (interleaveAds) {
            // every seventh position gets view type 2
            return (((position + 1) % 7) == 0) ? 2 : 1;
        }
        return 2;
    }

    public void fetchViewAccess(Video video) {
        // The show id comes from the video's ticket tier and is sent with the video id. The same
        // Video object passed in is handed to handleVideoAccess together with the access value.
        service.getViewAccess(session.getAuthHeader(), video.getTicketTier().getShowId(), video.getId()).enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, Response<ShowAccessResult> response) {

                Logger.log("ResponseGetViewAccess", String.valueOf(response.code()));

                // Non-success codes are ignored, so no access result reaches the fragment. Network
                // failures show the network error.
                if (response.isSuccessful()) {

                    fragment.handleVideoAccess(response.body().getAccess(), video);

                }
            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                // The log entry uses the fragment's runtime class name instead of a fixed TAG.
                LogReporter.getInstance().logAction("PeeqrApi-getViewAccess-onFailure", "FAILED", fragment.getClass().getSimpleName() + "-" + t.getMessage());

                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public void fetchVideo(Video video) {
        service.getVideo(session.getAuthHeader(), video.getId()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {

                // The freshly fetched Video, not the one passed in, goes to purchaseVideo.
                // Non-success responses do nothing, and failures show the network error.
                if (response.isSuccessful()) {
                    Log.v("LoadVideo", "single");
                    Video result = response.body();
                    fragment.purchaseVideo(result);
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", fragment.getClass().getSimpleName() + "-" + t.getMessage());

                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
