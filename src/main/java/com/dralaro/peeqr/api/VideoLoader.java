/*
 * Fetches access rights and video data from ApiService and hands the results to MainActivity.
 * checkAccess feeds onVideoAccessChecked, loadVideo feeds playVideo, and refreshVideo feeds
 * purchaseVideo. Each call is an asynchronous enqueue. Non-2xx responses are dropped without
 * reaching the activity, and network failures are reported through LogReporter and shown as a
 * network error on the activity.
 */
package com.dralaro.peeqr.api;

import android.util.Log;

import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLoader {

    UserPreferences session;
    ApiService api;
    MainActivity activity;


    public VideoLoader(MainActivity activity, ApiService api, UserPreferences session) {
        this.activity = activity;
        this.api = api;
        this.session = session;
    }

    /**
     * Asks the server whether the user may view this video, using the show id of the video's
     * ticket tier and the video id. Only a successful response reaches the activity. Other status
     * codes are logged and dropped, and network failures show the network error.
     */
    public void checkAccess(final Video video){
        // The video must carry a ticket tier, and a successful response must have a body, since
        // both are dereferenced directly.
        api.getViewAccess(session.getAuthHeader(), video.getTicketTier().getShowId(), video.getId()).enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, Response<ShowAccessResult> response) {
                Logger.log("ResponseGetViewAccess", String.valueOf(response.code()));

                if (response.isSuccessful())
                    activity.onVideoAccessChecked(response.body().getAccess(), video);
            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getViewAccess-onFailure", "FAILED", activity.getClass().getSimpleName() + "-" + t.getMessage());

                UiUtils.showNetworkError(activity, t);
            }

        });
    }

    public void loadVideo(String videoId){
        api.getVideo(session.getAuthHeader(), videoId).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                // A non-2xx response is ignored entirely, with no log and no message.
                if (response.isSuccessful()){
                    activity.playVideo(response.body());
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", activity.getClass().getSimpleName() + "-" + t.getMessage());

                UiUtils.showNetworkError(activity, t);
            }
        });
    }

    /**
     * Only the passed video's id is used. The freshly fetched server copy, not the argument, goes
     * to purchaseVideo.
     */
    public void refreshVideo(final Video video){
        api.getVideo(session.getAuthHeader(), video.getId()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                if (response.isSuccessful()){
                    Log.v("LoadVideo", "single");
                    // This local shadows the parameter, so from here on video refers to the
                    // server's response body.
                    Video video = response.body();
                    activity.purchaseVideo(video);
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", activity.getClass().getSimpleName() + "-" + t.getMessage());

                UiUtils.showNetworkError(activity, t);
            }
        });
    }


}
