/*
 * Fetches shows and then categories as a chained pair of Retrofit calls and hands the combined
 * list to the categories fragment. fetchShows requests the shows and passes its result list into
 * fetchCategories. fetchCategories appends the category results to that same list and calls
 * showCategories once. Shows therefore come first in the displayed list. The loader is hidden here
 * only on transport failure.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.CategoriesFragment;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesApi {
    ApiService service;
    CategoriesFragment fragment;
    UserPreferences prefs;
    public CategoriesApi(CategoriesFragment fragment, ApiService service, UserPreferences prefs) {
        this.fragment = fragment;
        this.service = service;
        this.prefs = prefs;
    }

    /**
     * The list passed in is changed in place with addAll and then shown. If this request fails or
     * returns non-2xx, showCategories is never called, so shows already fetched are not displayed
     * either.
     */
    public void fetchCategories(final ArrayList<Categories> categories) {
        service.getCategories(prefs.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {

                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "SUCCESS", fragment.TAG+ "-" + response.message());
                    ArrayList<Categories> shows = response.body().getResults();
                    // For example, 3 shows followed by 5 categories yield one list of 8, with the
                    // shows at positions 0 to 2.
                    categories.addAll(shows);
                    fragment.showCategories(categories);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getCategories-onResponse", "FAILED", fragment.TAG + "-" +  response.message());
                }


            }

            @Override
            public void onFailure(Call<CategoriesModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getCategories-onFailure", "FAILED", fragment.TAG + "-" +  t.getMessage());
                fragment.hideLoading();
                // The toast shows the throwable's raw message text.
                fragment.showToast(t.getMessage());
            }
        });
    }

    /**
     * Starts the chain. A non-2xx response for shows ends it with only a log entry; the categories
     * request is not made and hideLoading is not called.
     */
    public void fetchShows() {
            service.getShows(prefs.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
                @Override
                public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getShows-onResponse", "SUCCESS", fragment.TAG+ "-" +  response.message());
                        ArrayList<Categories> shows = response.body().getResults();
                        // The shows list becomes the accumulator that fetchCategories fills.
                        fetchCategories(shows);
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-getShows-onResponse", "FAILED", fragment.TAG + "-" +  response.message());
                    }
                }

                @Override
                public void onFailure(Call<CategoriesModel> call, Throwable t) {
                    LogReporter.getInstance().logAction("PeeqrApi-getShows-onFailure", "FAILED", fragment.TAG + "-" +  t.getMessage());
                    fragment.hideLoading();
                    fragment.showToast(t.getMessage());
                }
            });
    }
}
