/*
 * Requests live, access and single-video data from the API asynchronously with the stored auth
 * header and hands each successful result to a different NewHomeActivity method. Every public
 * method only enqueues a call and returns; the outcome reaches the activity later through
 * showUnfinishedStreamDialog, onVideoAccess, onVideoLoaded or showPurchaseDialog. A response that
 * is not successful produces no activity call. loadLiveVideo ignores failures entirely, while the
 * other three log the failure through LogReporter and show a network error on the activity.
 */
package com.dralaro.peeqr.api;

import android.util.Log;

import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.LiveVideoModel;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit delivers these callbacks on the Android main thread, so they may call into the activity
 * directly. A network failure produces no callback to the activity; the access check and the
 * purchase reload show the network error on it.
 */
public class HomeVideoLoader{

    /**
     * Set once by the constructor and shared by every request, so all calls report to the same
     * activity and use the same session's auth header.
     */
    NewHomeActivity homeActivity;
    UserPreferences userSession;
    ApiService apiService;


    public HomeVideoLoader(NewHomeActivity activity, UserPreferences userSession, ApiService apiService){
        this.homeActivity = activity;
        this.userSession = userSession;
        this.apiService = apiService;
    }

    public void loadLiveVideo(){

       apiService.getLiveVideo(userSession.getAuthHeader()).enqueue(new Callback<LiveVideoModel>() {
           @Override
           public void onResponse(Call<LiveVideoModel> call, Response<LiveVideoModel> response) {

               // Only the first entry of the results is used; a successful response with an empty
               // result list shows nothing.
               if(response.isSuccessful() && !response.body().getResults().isEmpty()){

                   Video liveVideo = (Video)response.body().getResults().get(0);
                   homeActivity.showUnfinishedStreamDialog(liveVideo);
               }

           }

           @Override
           public void onFailure(Call<LiveVideoModel> call, Throwable t) {

           }
       });

    }

    public void checkViewAccess(Video video){

        // The show id is read from the video's ticket tier, so the video passed in needs a ticket
        // tier before the request is built.
        apiService.getViewAccess(userSession.getAuthHeader(),video.getTicketTier().getShowId(), video.getId())
                .enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, Response<ShowAccessResult> response) {

                Logger.log("ResponseGetViewAccess", String.valueOf(response.code()));

                if(response.isSuccessful()){

                    // The activity receives the caller's own video object together with the
                    // returned access value, not a freshly fetched copy.
                    homeActivity.onVideoAccess(response.body().getAccess(),video);
                }
            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                // The detail text is the activity's simple class name, a dash, then the
                // throwable's message.
                LogReporter.getInstance().logAction("PeeqrApi-getViewAccess-onFailure", "FAILED", homeActivity.getClass().getSimpleName() + "-" + t.getMessage());

                UiUtils.showNetworkError(homeActivity, t);
            }
        });

    }

    public void loadVideo(String videoId){

        apiService.getVideo(userSession.getAuthHeader(), videoId).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                Logger.log("PayloadNewHome","ResponseSingleVideo "+response.code());

                if(response.isSuccessful()){

                    homeActivity.onVideoLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", homeActivity.getClass().getSimpleName() + "-" + t.getMessage());

                UiUtils.showNetworkError(homeActivity, t);
            }
        });

    }

    /**
     * Uses the same endpoint as loadVideo but reports through showPurchaseDialog, so the activity can
     * tell a refresh from a first load.
     */
    public void reloadVideo(Video video){
        // Only the id of the passed video is used; the activity receives the newly fetched copy,
        // not the argument.
        apiService.getVideo(userSession.getAuthHeader(),video.getId()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {

                if(response.isSuccessful()){

                   Log.v("LoadVideo","single");

                    Video video2 = response.body();

                    homeActivity.showPurchaseDialog(video2);

                }

            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", homeActivity.getClass().getSimpleName() + "-" + t.getMessage());

                UiUtils.showNetworkError(homeActivity, t);
            }
        });
    }



}
