/*
 * Fetches content for the video feed screen: collections, a paged list of staff picks, banners,
 * per-video access and a single video's full record. Each call sends the session's auth header and
 * reports its result to the feed fragment. loadCollection chains into loadVideos(1) on success, so
 * a collection load refreshes page one of the videos as well. A 401 from the feed calls sends
 * control to the application's unauthorized handler, and other failures are logged and may show
 * the network error dialog.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.VideoFeedFragment;
import com.dralaro.peeqr.model.BannerModel;
import com.dralaro.peeqr.model.BannerResult;
import com.dralaro.peeqr.model.CollectionResult;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosRepository {
    UserPreferences session;
    ApiService api;
    VideoFeedFragment fragment;

    public VideosRepository(VideoFeedFragment fragment,ApiService api,UserPreferences session){
        this.session=session;
        this.api= api;
        this.fragment=fragment;
    }

    public void loadVideos(final int page){
        // Pages are fixed at 25 videos, and the page number passed in is the same one given back
        // to showVideos with the results.
        api.getStaffPicks(session.getAuthHeader(),page,25)
                .enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                // The refresh indicator or header is cleared before the status is examined, so
                // every response ends the refreshing state.
                fragment.stopRefreshingOrHideHeader();
                // A 401 is checked before isSuccessful and goes to the app-wide handler. Other
                // non-2xx codes are only logged.
                if(response.code() == 401) {
                    LogReporter.getInstance().logAction("AcmeApi-fetchData-onResponse",
                            "FAILED",fragment.TAG+"-"+response.message());

                    PeeqrApp.instance.handleUnauthorized();
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("AcmeApi-fetchData-onResponse",
                            "SUCCESS",fragment.TAG+"-"+response.message());
                    // On a 2xx response the body is taken to be non-null.
                    fragment.showVideos(response.body().getResults(), page);
                }else{
                    LogReporter.getInstance().logAction("AcmeApi-fetchData-onResponse",
                            "FAILED",fragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("AcmeApi-fetchData-onFailure",
                        "FAILED",fragment.TAG+"-"+t.getMessage());
                fragment.stopRefreshingOrHideHeader();
                Context context = fragment.getContext();
                if(context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public void loadCollection(){

        // Only the first page of collections is ever asked for.
        Call<CollectionResult> collectionCall = api.getCollection(session.getAuthHeader(),1);

        collectionCall.enqueue(new Callback<CollectionResult>() {
            @Override
            public void onResponse(Call<CollectionResult> call, Response<CollectionResult> response) {
                Logger.log("ResponseGetCollection",response.code()+":"+response.message());
                fragment.stopRefreshingOrHideHeader();
                if(response.code() == 401) {
                    LogReporter.getInstance().logAction("AcmeApi-fetchData-onResponse",
                            "FAILED",fragment.TAG+"-"+response.message());
                    PeeqrApp.instance.handleUnauthorized();
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("AcmeApi-fetchData-onResponse",
                            "SUCCESS",fragment.TAG+"-"+response.message());
                    Logger.log("ResponseGetCollection","size : "+response.body().getResults().size());
                    fragment.showCollections(response.body().getResults());
                    // Videos load only after collections succeed, so a failed collection call
                    // leaves page one of the videos unloaded.
                    loadVideos(1);
                }else{
                    LogReporter.getInstance().logAction("AcmeApi-fetchData-onResponse",
                            "FAILED",fragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<CollectionResult> call, Throwable t) {
                LogReporter.getInstance().logAction("AcmeApi-fetchData-onFailure",
                        "FAILED",fragment.TAG+"-"+t.getMessage());
                fragment.stopRefreshingOrHideHeader();

                Context context = fragment.getContext();
                if(context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Errors and failures change nothing on screen.
     */
    public void loadBanners(){
        api.getBanners(session.getAuthHeader()).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                if(response.isSuccessful()){
                    ArrayList<BannerResult> banners = response.body().getResults();

                    // The banner list goes to the fragment just as the server returned it, with no
                    // check for null or empty.
                    fragment.showBanners(banners);
                }

                Logger.log("ResponseGetBanners",String.valueOf(response.code()));
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {
            }
        });
    }

    /**
     * The video must have a ticket tier, or getShowId() throws before any request is sent. The
     * same video object is passed back with the access result. Non-2xx responses are only logged,
     * and failures show the network error.
     */
    public void loadViewAccess(Video video){

        Logger.log("ResponseGetViewAccess",String.valueOf(video.getTicketTier().getShowId()));
        Logger.log("ResponseGetViewAccess",String.valueOf(video.getId()));
        // The video passed in is captured by the callback and returned with the access result, so
        // the fragment can match the result to its video.
        api.getViewAccess(session.getAuthHeader(),video.getTicketTier().getShowId(),video.getId()).enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, Response<ShowAccessResult> response) {
                Logger.log("ResponseGetViewAccess",String.valueOf(response.code()));
                if(response.isSuccessful()){
                    fragment.handleVideoAccess(response.body().getAccess(),video);
                }else{
                    Logger.log("ResponseGetViewAccessFail",String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getViewAccess-onFailure", "FAILED", fragment.TAG + "-" + t.getMessage());

                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Only the id of the given video is used. The fresh copy from the server is what goes to
     * requestVideoPurchase. Non-2xx responses are only logged, and failures show the network
     * error.
     */
    public void loadSingleVideo(Video video){

        api.getVideo(session.getAuthHeader(),video.getId()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                if(response.isSuccessful()){
                    Log.v("LoadVideo","single");
                    Video returnVideo = response.body();
                    // The body is passed on without a null check, and the caller's video object is
                    // not used past its id.
                    fragment.requestVideoPurchase(returnVideo);
                }else{
                    Logger.log("ResponseSingleVideoFail",String.valueOf(response.code()));
                }

            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", fragment.TAG + "-" + t.getMessage());

                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
