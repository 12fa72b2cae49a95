/*
 * Loads one page of the user's liked or favourited videos for a VideoListFragment through the
 * Retrofit ApiService. The enqueued callback stops refreshing first and shows a toast on HTTP 429.
 * On success it unwraps each result into its Video, passes the list with the page number and picks
 * an empty state from the type. Other error codes are only logged. Transport failures are logged
 * and also shown as a network error when the fragment has a context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.VideoListFragment;
import com.dralaro.peeqr.model.LikeFavModel;
import com.dralaro.peeqr.model.LikeFavResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeFavPresenter {

    VideoListFragment fragment;
    ApiService apiService;
    UserPreferences session;

    public LikeFavPresenter(VideoListFragment fragment, ApiService apiService, UserPreferences session) {
        this.session = session;
        this.apiService = apiService;
        this.fragment = fragment;
    }

    public void loadLikes(String type, int page){
        // type selects the playlist on the server and also decides which empty state is shown
        // below.
        apiService.getPlaylist(session.getAuthHeader(), type, page).enqueue(new Callback<LikeFavModel>() {
            @Override
            public void onResponse(Call<LikeFavModel> call, Response<LikeFavModel> response) {
                fragment.stopRefreshing();
                // Checked before isSuccessful, so rate limiting gets its own toast instead of
                // falling into the generic failure log.
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                    List<Video> videos = new ArrayList<>();

                    for(LikeFavResult result: response.body().getResults()){
                        videos.add(result.getVideo());
                    }

                    fragment.showVideos(videos, page);

                    // An empty page picks an empty state only for two types: mylikes shows the
                    // like version and myfavourites the star version. An empty page of any other
                    // type, for example history, goes to hideEmptyState, as does any non-empty
                    // page.
                    if(response.body().getResults().size() == 0 && type.equals("mylikes")){
                        fragment.showLikeEmptyState();
                    }else if(response.body().getResults().size() == 0 && type.equals("myfavourites")){
                        fragment.showStarEmptyState();
                    }else {
                        fragment.hideEmptyState();
                    }
                }else{
                    // Non-429 error codes leave the list as it is and are only logged, after
                    // refreshing has already stopped.
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<LikeFavModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());
                // Null once the fragment is detached. The network error is then skipped, but
                // refreshing still stops.
                Context context = fragment.getContext();
                if(context != null){
                    UiUtils.showNetworkError(context, t);
                }
                fragment.stopRefreshing();
            }
        });
    }
}
