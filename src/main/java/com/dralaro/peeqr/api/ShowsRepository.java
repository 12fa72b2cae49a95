/*
 * Loads a user's shows from the API, 25 per page, and hands each page to the shows fragment with
 * the page number it was requested for.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.UserShowsFragment;
import com.dralaro.peeqr.model.PaginatedShowsList;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowsRepository {
    UserPreferences session;
    ApiService api;
    UserShowsFragment fragment;
    int page;
    private String query =  null;

    public ShowsRepository(UserShowsFragment fragment, ApiService api, UserPreferences session){
        this.session=session;
        this.api= api;
        this.fragment=fragment;
    }

    /**
     * Returns how many pages to advance after the given page: 2 when page + 1 is a multiple of 7,
     * otherwise 1. For example, page 6 gives 7 and a step of 2, page 5 gives 6 and a step of 1,
     * and page 13 gives 14 and a step of 2.
     */
    public int  nextPageStep(final int page){
        int pageStep = 1;
        final int firstPageItem = page + 1;

        if(firstPageItem % 7 == 0){
            pageStep = 2;
        }

        return pageStep;
    }

    public void loadShows(final int page, String query){
        // The callback reads the parameter, not this field, so each response carries the page
        // it requested even when a newer loadShows runs before it arrives.
        this.page=page;
        api.getUserShowsPage(session.getAuthHeader(),query,page,25).enqueue(new Callback<PaginatedShowsList>() {
            @Override
            public void onResponse(Call<PaginatedShowsList> call, Response<PaginatedShowsList> response) {
                // The refresh and loading indicators are cleared on every outcome. A non-2xx
                // response just leaves the list unchanged.
                fragment.finishRefresh();
                fragment.hideLoading();
                if(response.isSuccessful()){
                    // the page of this request
                    fragment.showShows(response.body().getResults()  ,page);
                }
            }

            @Override
            public void onFailure(Call<PaginatedShowsList> call, Throwable t) {
                fragment.finishRefresh();
                fragment.hideLoading();
            }
        });
    }
}
