/*
 * Loads one page of subscribed playlists for the subscriptions fragment, shows the results, and
 * switches the fragment's empty state on or off from the size of that page. Loading and refresh
 * indicators are cleared on every response and failure; a 401 is reported and logs the user out.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.SubscriptionsFragment;
import com.dralaro.peeqr.model.SubscribedModel;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscribedFetcher {

    SubscriptionsFragment fragment;
    UserPreferences session;
    ApiService service;

    String query = null;

    String sortOrder = null;


    public void setQuery(String query) {
        this.query = query;
    }

    public void setSortOrder(String sortOrder){
        this.sortOrder = sortOrder;
    }

    public SubscribedFetcher(SubscriptionsFragment fragment, ApiService service, UserPreferences session) {

        this.session = session;
        this.service = service;
        this.fragment = fragment;
    }


    /**
     * Page numbering starts at 1, not 0.
     */
    public int getStartPage() {
        return 1;
    }


    public void fetchSubscribed(int page) {
        Call<SubscribedModel> call = this.service.getSubscribedPlaylists(this.session.getAuthHeader(),page);

        call.enqueue(new Callback<SubscribedModel>() {
            @Override
            public void onResponse(Call<SubscribedModel> call, final Response<SubscribedModel> response) {
                // Indicators are cleared before the status check, so they stop for every outcome.
                fragment.hideLoading();
                fragment.stopRefreshingOrHideHeader();
                if (response.code() == 401) {
                    // error: unauthorized
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    PeeqrApp.instance.logout();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                    // The page from the call is captured by the callback and passed on with the
                    // results.
                    fragment.showSubscriptions(response.body().getResults(),page);
                    // Decided from this page alone: a size of 0 shows the empty state and any
                    // other size hides it, after the results are handed over.
                    if (response.body().getResults().size() == 0) {
                        fragment.showEmptyState();
                    } else {
                        fragment.hideEmptyState();
                    }
                } else {
                    // Unsuccessful codes other than 401 are only reported; the fragment's list is
                    // left as is.
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse","FAILED",fragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<SubscribedModel> call, Throwable throwable) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure","FAILED",fragment.TAG+"-"+throwable.getMessage());
                fragment.stopRefreshingOrHideHeader();
                fragment.hideLoading();
                // getContext is null when the fragment is detached, and then no error is shown.
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, throwable);
                }
            }
        });
    }
}
