/*
 * Loads 25-video pages for a feed fragment, either the general discover list or a search by
 * hashtag and query, and hands each page to the fragment. Both fetch methods queue their request
 * with a wrapper from forPage, which writes the requested page into the shared page field and then
 * delegates to discoverCallback, so the page passed to onVideosLoaded matches the response even
 * when requests overlap. A 401 logs the user out. It also checks whether a video may be viewed and
 * reloads a single video before a purchase dialog.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.VideoFeedFragment2;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverFetcher {

    /**
     * Both fetchSearch and fetchDiscover use this callback through forPage, which sets page to
     * the page of each request before its response is handled here.
     */
    Callback<PaginatedVideosList> discoverCallback = new Callback<PaginatedVideosList>() {
        @Override
        public void onResponse(Call<PaginatedVideosList> call, final Response<PaginatedVideosList> response) {
            Logger.log("ResponseDiscover", response.code()+" : "+response.message());

            // Indicators are cleared for every HTTP response, before the status is looked at, so
            // they also stop for 401 and error codes.
            fragment.hideLoading();
            fragment.onRefreshFinished();

            // 401 is tested before isSuccessful; any other unsuccessful code only clears the
            // indicators.
            if (response.code() == 401){
                // error: unauthorized
                PeeqrApp.instance.logout();
            }
            else if (response.isSuccessful()) {
                fragment.onVideosLoaded(response.body().getResults(), page);
            }

        }



        @Override
        public void onFailure(Call<PaginatedVideosList> call, Throwable e) {
            fragment.onRefreshFinished();
            fragment.hideLoading();
            // getContext returns null once the fragment is detached, and then no error is shown.
            Context context = fragment.getContext();
            if (context != null) {
                UiUtils.showNetworkError(context, e);
            }
        }


    };

    private String hashtag = null;

    private String searchQuery = null;

    VideoFeedFragment2 fragment;
    UserPreferences session;
    ApiService service;

    /**
     * Page of the latest request, then set by forPage to the page of each response while it is
     * handled.
     */
    int page;


    public DiscoverFetcher(VideoFeedFragment2 fragment, ApiService service, UserPreferences session) {

        this.session = session;
        this.service = service;
        this.fragment = fragment;
    }

    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    public int getCellType(int position) {
        // Every seventh position gets type 2: position 6 gives (6+1)%7 == 0, so 2, while positions
        // 0 to 5 give 1.
        if ((position + 1) % 7 == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    public void fetchSearch(int page) {
        // The search query comes from setSearchQuery and must be set before this call to be sent.
        this.page = page;
        service.discoverVideos(this.session.getAuthHeader(),this.hashtag,this.searchQuery,page,25)
                .enqueue(forPage(page));
    }

    /**
     * requestPage is captured per request: if pages 2 and 3 are requested and 3 answers first,
     * page is 3 while that response is handled and 2 for the later one.
     */
    private Callback<PaginatedVideosList> forPage(final int requestPage) {
        return new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                page = requestPage;
                discoverCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                discoverCallback.onFailure(call, t);
            }
        };
    }


    public void fetchDiscover(int page) {
        this.page = page;
        service.getVideos(this.session.getAuthHeader(),page,25)
                .enqueue(forPage(page));
    }

    public void checkViewAccess(final Video video){

        Call<ShowAccessResult> call;
        // The video must carry a ticket tier; its show id and the video id form the request, and
        // only successful responses reach playVideoOrDeny.
        call = this.service.getViewAccess(this.session.getAuthHeader(),video.getTicketTier().getShowId(),video.getId());
        call.enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, final Response<ShowAccessResult> response) {
                Logger.log("ResponseGetViewAccess", String.valueOf(response.code()));
                if (response.isSuccessful()) {

                    fragment.playVideoOrDeny(response.body().getAccess(),video);


                }
            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }

        });
    }

    public void loadVideo(final Video video){
        Call<Video> call;
        // The dialog gets the freshly loaded video from the response body; the object passed in
        // only supplies the id.
        call = this.service.getVideo(this.session.getAuthHeader(), video.getId());
        call.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, final Response<Video> response) {
                if (response.isSuccessful()) {
                    Log.v("LoadVideo","single");

                    final Video video = response
                            .body();

                    fragment.showPurchaseDialog(video);

                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                // Failures are reported with the fragment's class name and the error message
                // before the network error is shown.
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", fragment.getClass().getSimpleName() + "-" + t.getMessage());

                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }

        });
    }
}
