/*
 * Fetches one page of the user's viewing history through the Retrofit ApiService and drives a
 * HistoryFragment from the callback. The request is queued asynchronously, and the callback first
 * stops the fragment's refresh indicator. It then either shows a rate-limit toast, or unwraps each
 * result into its Video and passes the list with the page number, switching the empty state. On a
 * transport failure it shows a network error if the fragment still has a context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.HistoryFragment;
import com.dralaro.peeqr.model.HistoryModel;
import com.dralaro.peeqr.model.HistoryResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryPresenter{

    HistoryFragment fragment;
    ApiService apiService;
    UserPreferences session;

    public HistoryPresenter(HistoryFragment fragment, ApiService apiService, UserPreferences session) {
        this.session = session;
        this.apiService = apiService;
        this.fragment = fragment;
    }

    public void loadHistory(final String type, final int page){
        // Requests pages of 10 items with the fixed action "view" for the current username. type
        // is forwarded unchanged.
        apiService.getHistory(session.getAuthHeader(), type, "view", session.getUsername(), page, 10).enqueue(new Callback<HistoryModel>() {
            @Override
            public void onResponse(Call<HistoryModel> call, Response<HistoryModel> response) {
                fragment.finishRefreshing();
                // HTTP 429 is checked before isSuccessful. Other unsuccessful codes fall through
                // and only stop refreshing.
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                    List<Video> videos = new ArrayList<>();

                    for(HistoryResult result: response.body().getResults()){
                        videos.add(result.getVideo());
                    }

                    fragment.showVideos(videos, page);

                    // The empty state depends on this page alone. Example: page 3 with zero
                    // results calls showVideos with an empty list and then showEmptyState.
                    if(response.body().getResults().size() == 0){
                        fragment.showEmptyState();
                    }else {
                        fragment.hideEmptyState();
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());
                Context context = fragment.getContext();
                // getContext can be null once the fragment is detached. The error display is then
                // skipped, but refreshing still stops.
                if(context != null) UiUtils.showNetworkError(context, t);
                fragment.finishRefreshing();
            }
        });
    }
}
