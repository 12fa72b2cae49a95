/*
 * Supplies the staff-picks fragment with 25-video pages from four sources: a category, a show, a
 * show collection, or up to three hashtags read from the fragment. Each list callback clears the
 * loading and refresh indicators first, logs the user out on 401, reports success or failure, and
 * passes the videos to addVideos with the page that was requested. A view-access check opens a
 * video through the fragment, and a single-video reload feeds the purchase flow. getCellType gives
 * every seventh cell a second layout type.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.StaffPicksFragment2;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.VideoCategories;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFetcher {

    StaffPicksFragment2 fragment;
    UserPreferences session;
    ApiService service;


    public VideoFetcher(StaffPicksFragment2 fragment, ApiService service, UserPreferences session) {

        this.session = session;
        this.service = service;
        this.fragment = fragment;
    }

    /**
     * The category request is the only one here sent without the auth header; page and categoryId
     * are final so the callback can use them.
     */
    public void fetchVideos(final int page, final String categoryId){
        Log.v("Fetch","fetchData");
        this.service.getVideosByCategory(categoryId,page,25).enqueue(new Callback<VideoCategories>() {
            @Override
            public void onResponse(Call<VideoCategories> call, final Response<VideoCategories> response) {
                // Indicators are cleared before the status is checked, so they stop for 401 and
                // error codes too.
                fragment.hideLoading();
                fragment.stopRefreshing();
                // 401 is tested first because it is also unsuccessful; it reports and logs the
                // user out without touching the list.
                if (response.code() == 401){
                    // error: unauthorized
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    PeeqrApp.instance.logout();
                }
                else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());

                    // The videos come from the body's video list, paired with the page captured
                    // from the call.
                    fragment.addVideos(response.body().getVideos(),page);

                } else {
                    // Other error codes are only reported, leaving the list as it was.
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());

                }
            }

            @Override
            public void onFailure(Call<VideoCategories> call, Throwable e) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+e.getMessage());
                fragment.stopRefreshing();
                fragment.hideLoading();
                // A detached fragment has no context, so the network error is only shown while
                // attached.
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, e);
                }
            }




        });
    }

    public void fetchShow(final int page, final String showId){
        Log.v("Fetch","fetchShow");
        // Same handling as fetchVideos, but for a show id and with the auth header; the response
        // code, message and show id are logged first.
        this.service.getShowVideos(this.session.getAuthHeader(),showId,page,25).enqueue(new Callback<VideoCategories>() {
            @Override
            public void onResponse(Call<VideoCategories> call, final Response<VideoCategories> response) {
                Log.v("FetchShowResponse",String.valueOf(response.code()+":"+response.message()));
                Log.v("FetchShowResponse",showId);

                fragment.hideLoading();
                fragment.stopRefreshing();
                if (response.code() == 401){
                    // error: unauthorized
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    PeeqrApp.instance.logout();
                }
                else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());

                    fragment.addVideos(response.body().getVideos(),page);

                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());

                }
            }

            @Override
            public void onFailure(Call<VideoCategories> call, Throwable e) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+e.getMessage());
                fragment.stopRefreshing();
                fragment.hideLoading();
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, e);
                }
            }




        });
    }

    public void fetchCollection(final int page, final String collectionId){
        Log.v("Fetch","fetchShow");
        // Same handling as fetchShow, keyed by a collection id instead of a show id.
        this.service.getShowCollectionVideos(this.session.getAuthHeader(),collectionId,page,25).enqueue(new Callback<VideoCategories>() {
            @Override
            public void onResponse(Call<VideoCategories> call, final Response<VideoCategories> response) {
                Log.v("FetchCollResponse",String.valueOf(response.code()+":"+response.message()));
                Log.v("FetchCollResponse",collectionId);

                // Indicators clear before branching, as in the other list callbacks.
                fragment.hideLoading();
                fragment.stopRefreshing();
                if (response.code() == 401){
                    // error: unauthorized
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    PeeqrApp.instance.logout();
                }
                else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());

                    fragment.addVideos(response.body().getVideos(),page);

                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());

                }
            }

            @Override
            public void onFailure(Call<VideoCategories> call, Throwable e) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+e.getMessage());
                fragment.stopRefreshing();
                fragment.hideLoading();
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, e);
                }
            }




        });
    }

    public void fetchHashtagVideos(final int page) {
        // The three tags are read from the fragment when the call is made, not when the response
        // arrives.
        this.service.getHashtagVideos(this.session.getAuthHeader(),fragment.getFirstTag(),fragment.getSecondTag(),fragment.getThirdTag(),page,25).enqueue(new Callback<PaginatedVideosList>()
        {

            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                // A 429 only shows a retry hint. Indicators are cleared before branching, so they
                // stop for 401 and error codes as well.
                fragment.stopRefreshing();
                fragment.hideLoading();
                // The 401 branch comes before 429 and success, and reports under the hashtag
                // action name.
                if (response.code() == 401){
                    // error: unauthorized
                    LogReporter.getInstance().logAction("PeeqrApi-getVideosByHashtags-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    PeeqrApp.instance.logout();
                } else if (response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-getVideosByHashtags-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");

                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getVideosByHashtags-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                    fragment.stopRefreshing();
                    fragment.hideLoading();

                    // Only a non-empty page reaches addVideos; a page with 0 results leaves the
                    // fragment's list unchanged.
                    if (response.body().getResults().size() >0) {
                        List<Video> videoList = response.body().getResults();
                        fragment.addVideos(videoList,page);
                    }

                } else {
                    // Codes other than 401, 429 and success are only reported.
                    LogReporter.getInstance().logAction("PeeqrApi-getVideosByHashtags-onResponse","FAILED",fragment.TAG+"-"+response.message());

                }
            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable e) {
                // Failures report under the hashtag action name, then clear indicators and show
                // the network error if attached.
                LogReporter.getInstance().logAction("PeeqrApi-getVideosByHashtags-onFailure","FAILED",fragment.TAG+"-"+e.getMessage());
                fragment.stopRefreshing();
                fragment.hideLoading();
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, e);
                }
            }

        });
    }

    public int getCellType(int position) {
        // Example: positions 6, 13 and 20 give (position+1)%7 == 0 and so type 2; every other
        // position gives 1.
        if ((position + 1) % 7 == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    public void checkViewAccess(final Video video){

            Call<ShowAccessResult> call;
            // The video must have a ticket tier, whose show id together with the video id forms
            // the request.
            call = this.service.getViewAccess(this.session.getAuthHeader(),video.getTicketTier().getShowId(),video.getId());
            call.enqueue(new Callback<ShowAccessResult>() {
                @Override
                public void onResponse(Call<ShowAccessResult> call, final Response<ShowAccessResult> response) {
                    // The ids are logged for every response, before success is checked.
                    Logger.log("ResponseGetViewAccess", String.valueOf(video.getTicketTier().getShowId()));
                    Logger.log("ResponseGetViewAccess", String.valueOf(video.getId()));

                    if (response.isSuccessful()) {
                        Logger.log("ResponseGetViewAccess", String.valueOf(response.body().getAccess()));
                        Logger.log("ResponseGetViewAccess", String.valueOf(response.body().getCode()+":"+response.body().getMessage()));
                        // Only a successful response reaches openVideo, with the access value and
                        // the original video; unsuccessful responses do nothing.
                        fragment.openVideo(response.body().getAccess(),video);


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
            // Only the id of the passed video is used; purchaseVideo receives the body of the
            // response.
            call = this.service.getVideo(this.session.getAuthHeader(), video.getId());
            call.enqueue(new Callback<Video>() {
                @Override
                public void onResponse(Call<Video> call, final Response<Video> response) {
                    if (response.isSuccessful()) {
                        Log.v("LoadVideo","single");

                        // This local shadows the parameter, so the fragment gets the server's copy
                        // of the video.
                        final Video video = response
                                .body();

                        fragment.purchaseVideo(video);

                    }
                }

                @Override
                public void onFailure(Call<Video> call, Throwable t) {
                    // Failures show the network error only when the fragment has a context.
                    Context context = fragment.getContext();
                    if (context != null) {
                        UiUtils.showNetworkError(context, t);
                    }
                }

            });
    }
}
