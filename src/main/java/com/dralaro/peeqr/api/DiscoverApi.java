/*
 * Loads pages of videos for a discovery screen, along with the access or full details needed to
 * open or buy a single video. loadDiscover chooses between two list endpoints, and both ask for 25
 * items per page. Each list callback hides the loader and ends the refresh before branching,
 * routes a 401 to the app's unauthorized handler, and passes successful results to the view
 * together with the page number. Failures are logged through LogReporter and shown as a network
 * error while the fragment still has a context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.StaffPicksFragment;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverApi {

    ApiService api;
    UserPreferences session;
    StaffPicksFragment view;
    /**
     * Both stay null within this class, so discoverVideos is always called with a null filter and
     * a null sort order.
     */
    private String userFilter = null;
    private String sortOrder = null;

    public DiscoverApi(StaffPicksFragment view, ApiService api, UserPreferences session) {
        this.session = session;
        this.api = api;
        this.view = view;
    }

    /**
     * Returns 2 at every seventh position and 1 otherwise; positions count from 0, so 6, 13 and 20
     * give 2, while 5 and 7 give 1.
     */
    public int nextInterval(int position) {
        if ((position + 1) % 7 == 0) {
            return 2;
        }
        return 1;
    }

    public void loadDiscover(String type, final int page) {

        Logger.log("Discover:Token", "userid:" + session.getUserId());

        // Any type other than these two does nothing, and a null type throws.
        if (type.equals("recommended")) {
            loadRecommended(page);
        } else if (type.equals("fresh")) {
            loadFresh(page);
        }

    }

    private void loadRecommended(final int page) {
        api.discoverVideos(session.getAuthHeader(), userFilter, sortOrder, page, 25).enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                Logger.log("ResponseDiscover", response.code() + " : " + response.message());
                view.hideLoading();
                view.finishRefresh();

                // Any other non-2xx code falls through with no log and no message; the loader has
                // already been hidden above.
                if (response.code() == 401) {
                    PeeqrApp.instance.handleUnauthorized();
                    LogReporter.getInstance().logAction("PeeqrApi-recommendedDiscover-onRespone",  "FAILED", StaffPicksFragment.TAG + "-" + response.message());

                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-recommendedDiscover-onRespone", "SUCCESS", StaffPicksFragment.TAG + "-" + response.message());

                    // page is the value captured when the request was made; it is not recomputed
                    // from the response.
                    view.showVideos(response.body().getResults(), page);
                }

            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-recommendedDiscover-onFailure", "FAILED", StaffPicksFragment.TAG + "-" + t.getMessage());
                view.finishRefresh();
                view.hideLoading();

                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    private void loadFresh(final int page) {

        api.getVideos(session.getAuthHeader(), page, 25).enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                Logger.log("ResponseDiscover", response.code() + " : " + response.message());
                view.hideLoading();
                view.finishRefresh();

                if (response.code() == 401){
                    LogReporter.getInstance().logAction("PeeqrApi-freshDiscover-onRespone", "FAILED", StaffPicksFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();

                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-freshDiscover-onRespone", "SUCCESS", StaffPicksFragment.TAG + "-" + response.message());

                    // The first item is logged only when the list is non-empty, so get(0) is never
                    // called on an empty list.
                    if (!response.body().getResults().isEmpty()) {
                        Logger.log("ResponseDiscover", response.body().getResults().get(0).getTitle() + " : " + response.body().getResults().get(0).getThumbnailSourceType() + " : " + response.body().getResults().get(0).getThumbnail());
                    }
                    view.showVideos(response.body().getResults(), page);
                }

            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-freshDiscover-onFailure", "FAILED", StaffPicksFragment.TAG + "-" + t.getMessage());
                view.finishRefresh();
                view.hideLoading();

                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public void loadViewAccess(final Video video) {

        // Needs video.getTicketTier() to be non-null, because its show id is part of the request.
        api.getViewAccess(session.getAuthHeader(), video.getTicketTier().getShowId(), video.getId()).enqueue(new Callback<ShowAccessResult>() {
            @Override
            public void onResponse(Call<ShowAccessResult> call, Response<ShowAccessResult> response) {
                Logger.log("ResponseGetViewAccess", String.valueOf(response.code()));

                // A non-2xx reply is dropped with no log or message, and the loading state is not
                // touched here.
                if (response.isSuccessful())
                    view.openVideo(response.body().getAccess(), video);

            }

            @Override
            public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getViewAccess-onFailure", "FAILED", StaffPicksFragment.TAG + "-" + t.getMessage());

                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public void loadVideo(final Video video) {
        api.getVideo(session.getAuthHeader(), video.getId()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                if (response.isSuccessful()) {
                    Log.v("LoadVideo", "single");
                    // This local variable shadows the parameter, so buyVideo receives the server's
                    // copy rather than the one passed in.
                    Video video = response.body();
                    view.buyVideo(video);
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", StaffPicksFragment.TAG + "-" + t.getMessage());

                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
