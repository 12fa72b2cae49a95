/*
 * Fetches one 25-video page of user videos for a paged fragment and passes it back with the page
 * number and the body's next value. Whatever the outcome, the fragment's refresh, header and
 * load-more state are reset first; a 401 is reported and logs the user out, and other unsuccessful
 * codes are only reported.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.PagedVideoFragment;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagedFetcher {

    PagedVideoFragment fragment;
    UserPreferences session;
    ApiService service;


    public PagedFetcher(PagedVideoFragment fragment, ApiService service, UserPreferences session) {

        this.session = session;
        this.service = service;
        this.fragment = fragment;
    }

    public void fetchPage(final int page) {


        // The query is read from the fragment when the call is made, so a later change does not
        // affect a request already queued.
        this.service.getUserVideos(this.session.getAuthHeader(),this.fragment.getQuery(),page,25).enqueue(new Callback<PaginatedVideosList>()
            {

                @Override
                public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                    Logger.log("ResponseCode1", response.code()+"");
                    fragment.stopRefreshing();
                    fragment.hideHeader();
                    // The three resets run before the status check, so they happen for 401, error
                    // codes and success alike.
                    fragment.setLoadingMore(false);
                    if (response.code() == 401){
                        // error: unauthorized
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                        PeeqrApp.instance.logout();
                    }
                    else if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());

                        // page is the final parameter captured by the callback, so results are
                        // tied to the page that was asked for, not to any later call.
                        fragment.onVideosLoaded(response.body().getResults(),page, response.body().getNext());

                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());

                    }
                }

                @Override
                public void onFailure(Call<PaginatedVideosList> call, Throwable e) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+e.getMessage());
                    fragment.stopRefreshing();
                    fragment.hideHeader();
                    fragment.setLoadingMore(false);
                    // No error is shown if the fragment has no context, as when it is detached.
                    Context context = fragment.getContext();
                    if (context != null) {
                        UiUtils.showNetworkError(context, e);
                    }
                }


            }

            );
    }
}
