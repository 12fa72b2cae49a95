/*
 * Runs the search screen's network requests and feeds the results back into the SearchFragment
 * given at construction. Each public method enqueues one Retrofit call with the stored auth header
 * and, on success, passes data to a fragment method. On a network failure, each shows an error
 * only if the fragment still has a context. searchTitle reads the fragment's hashtag query and
 * type filter when it is called, and pages through results 25 at a time. loadViewAccess and
 * loadVideo ignore non-2xx responses without logging them.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.SearchFragment;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.Result;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoRequests {
    /**
     * The fragment is both the source of the search filters and the target of every result, toast
     * and loading change.
     */
    SearchFragment searchFragment;
    UserPreferences tokenStore;
    ApiService apiService;

    public VideoRequests(SearchFragment searchFragment,
                         ApiService apiService,
                         UserPreferences tokenStore) {
        this.tokenStore = tokenStore;
        this.apiService = apiService;
        this.searchFragment = searchFragment;
    }

    /**
     * Loads every category, marks each one selected and passes both the list and its ids to the
     * fragment. A null results list leaves the fragment unchanged, and a non-2xx response is only
     * logged.
     */
    public void loadCategories() {
        apiService.getCategories(tokenStore.getAuthHeader())
                .enqueue(new Callback<CategoriesModel>() {
                    @Override
                    public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                        if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-getCategoriesList-onResponse",
                                    "SUCCESS",
                                    SearchFragment.TAG + "-" + response.message());
                            // New lists are built on each call, so the fragment receives fresh
                            // instances rather than shared ones.
                            ArrayList<Categories> cat = new ArrayList<>();
                            ArrayList<Integer> selectedCategoryIds = new ArrayList<>();
                            if (response.body().getResults() != null) {
                                cat.addAll(response.body().getResults());
                                // all categories start out selected
                                for (int i = 0; i < cat.size(); i++) {
                                    cat.get(i).setSelected(true);
                                    // Ids are added in the same order as the categories, so index
                                    // i in both lists refers to the same category.
                                    selectedCategoryIds.add(Integer.valueOf(cat.get(i).getId()));
                                }
                                // The categories are set before their ids.
                                searchFragment.setCategories(cat);
                                searchFragment.setSelectedCategoryIds(selectedCategoryIds);
                            }
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-getCategoriesList-onResponse",
                                    "FAILED",
                                    SearchFragment.TAG + "-" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoriesModel> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-getCategoriesList-onFailure",
                                "FAILED",
                                SearchFragment.TAG + "-" + t.getMessage());
                        Context context = searchFragment.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * page counts from 1: page 1 replaces the fragment's list and any higher page appends to it.
     * The page size is fixed at 25.
     */
    public void searchTitle(String query, final int page) {
        Logger.log("categoryIDFinal", searchFragment.getHashtagQuery());
        Logger.log("searchParameterFilter", searchFragment.getTypeFilter() + "!");
        // The hashtag query and type filter are read from the fragment at call time, so changing a
        // filter between pages changes what later pages match.
        apiService.searchVideos(tokenStore.getAuthHeader(), query,
                searchFragment.getHashtagQuery(), searchFragment.getTypeFilter(), page, 25)
                .enqueue(new Callback<PaginatedVideosList>() {
                    @Override
                    public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                        // Loading is hidden before any status check, so every response ends the
                        // loading state, including 401 and other errors.
                        searchFragment.hideLoading();
                        // A 401 goes to the app-wide handler instead of the fragment. Non-2xx
                        // codes other than 401 do nothing beyond hiding the loading state.
                        if (response.code() == 401) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchTitle-onResponse",
                                    "FAILED",
                                    SearchFragment.TAG + "-" + response.message());
                            PeeqrApp.instance.handleUnauthorized();
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchTitle-onResponse",
                                    "SUCCESS",
                                    SearchFragment.TAG + "-" + response.message());
                            Logger.log("Title onRespon", response.body().getResults().size() + "");

                            if (response.body().getResults().size() > 0) {
                                // first page replaces the list, later pages append
                                if (page == 1) {
                                    searchFragment.setVideos(response.body().getResults());
                                } else {
                                    searchFragment.addVideos(response.body().getResults());
                                }
                            } else if (response.body().getResults().size() == 0) {
                                LogReporter.getInstance().logAction("PeeqrApi-searchTitle-onResponse",
                                        "FAILED",
                                        SearchFragment.TAG + "-" + response.message());
                                if (page == 1) {
                                    searchFragment.clearVideos();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-searchTitle-onFailure",
                                "FAILED",
                                SearchFragment.TAG + "-" + t.getMessage());
                        searchFragment.hideLoading();
                        Context context = searchFragment.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Sends the typed text together with the fragment's current hashtag query and type filter, and
     * passes on only the names of the returned categories.
     */
    public void searchHashtag(String query) {
        Logger.log("searchParameterFilter", searchFragment.getTypeFilter() + "!");
        apiService.searchHashtagsFiltered(tokenStore.getAuthHeader(), query,
                searchFragment.getHashtagQuery(), searchFragment.getTypeFilter())
                .enqueue(new Callback<CategoriesModel>() {
                    @Override
                    public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                        // A 429 gets a fixed toast; other non-2xx codes are only logged.
                        if (response.code() == 429) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse",
                                    "FAILED",
                                    SearchFragment.TAG + "-" + response.message());
                            searchFragment.showToast("Try Again Later");
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse",
                                    "SUCCESS",
                                    SearchFragment.TAG + "-" + response.message());
                            if (response.body().getResults().size() > 0) {
                                List<Categories> results = response.body().getResults();
                                // The names keep the order of the results from the server.
                                List<String> hashtags = new ArrayList<>();
                                for (int i = 0; i < results.size(); i++) {
                                    hashtags.add(results.get(i).getName());
                                }
                                searchFragment.setHashtags(hashtags);
                            } else if (response.body().getResults().size() == 0) {
                                // An empty result clears the suggestions rather than leaving stale
                                // ones on screen.
                                searchFragment.clearHashtags();
                            }
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse",
                                    "FAILED",
                                    SearchFragment.TAG + "-" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoriesModel> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onFailure",
                                "FAILED",
                                SearchFragment.TAG + "-" + t.getMessage());
                        // A toast is shown on every network failure; the fuller network error is
                        // added only when a context exists.
                        searchFragment.showToast("Request Failure");
                        Context context = searchFragment.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Only the text and the auth header are sent; the type filter is logged but is not part of
     * this request.
     */
    public void searchUsertag(String query) {
        Logger.log("searchParameterFilter", searchFragment.getTypeFilter() + "!");
        apiService.searchUsers(tokenStore.getAuthHeader(), query)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        Logger.log("DebugUsertag", "code: " + response.code());
                        if (response.code() == 429) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse",
                                    "FAILED",
                                    SearchFragment.TAG + "-" + response.message());
                            searchFragment.showToast("Try Again Later");
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse",
                                    "SUCCESS",
                                    SearchFragment.TAG + "-" + response.message());
                            // Raw List type, so the elements reach setUsers without a compile-time
                            // type check.
                            List usersByQuery = response.body().getResults();
                            Logger.log("DebugUsertag", "size: " + usersByQuery.size());
                            // An empty result clears the user list; any other size replaces it.
                            if (usersByQuery.size() > 0) {
                                searchFragment.setUsers(usersByQuery);
                            } else if (usersByQuery.size() == 0) {
                                searchFragment.clearUsers();
                            }
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse",
                                    "FAILED",
                                    SearchFragment.TAG + "-" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onFailure",
                                "FAILED",
                                SearchFragment.TAG + "-" + t.getMessage());
                        searchFragment.showToast("Request Failure");
                        Context context = searchFragment.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Checks access using the video's ticket tier show id and its video id. The same Video object
     * is handed back with the access value, so the fragment knows which video was checked.
     */
    public void loadViewAccess(final Video video) {
        apiService.getViewAccess(tokenStore.getAuthHeader(),
                video.getTicketTier().getShowId(), video.getId())
                .enqueue(new Callback<ShowAccessResult>() {
                    @Override
                    public void onResponse(Call<ShowAccessResult> call, Response<ShowAccessResult> response) {
                        Logger.log("ResponseGetViewAccess", String.valueOf(response.code()));
                        // Non-2xx responses are ignored, with no toast, log entry or loading
                        // change.
                        if (response.isSuccessful()) {
                            searchFragment.onVideoAccessChecked(response.body().getAccess(), video);
                        }
                    }

                    @Override
                    public void onFailure(Call<ShowAccessResult> call, Throwable t) {
                        Context context = searchFragment.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Fetches the video again by id and starts the purchase with the fresh copy, not the passed-in
     * one. Non-2xx responses do nothing.
     */
    public void loadVideo(final Video video) {
        apiService.getVideo(tokenStore.getAuthHeader(), video.getId()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                if (response.isSuccessful()) {
                    Log.v("LoadVideo", "single");
                    Video updatedVideo = response.body();
                    searchFragment.startVideoPurchase(updatedVideo);
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                Context context = searchFragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
