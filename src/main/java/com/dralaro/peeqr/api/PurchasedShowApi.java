/*
 * Loads pages of shows the user has purchased, ten per page, and hands them to ShowListFragment2.
 * The request carries the stored auth header. Every reply first calls hideEmptyState and
 * finishRefresh, then is routed by code: a 401 goes to the app's unauthorized handler, a success
 * goes to showShows and setProgressVisible, and a 429 produces a retry toast. A transport failure
 * clears the same two states and shows a network error when a Context is available.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ShowListFragment2;
import com.dralaro.peeqr.model.ShowResult;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasedShowApi {
    ShowListFragment2 view;
    UserApi api;
    UserPreferences userSession;

    public PurchasedShowApi(ShowListFragment2 view, UserApi api, UserPreferences userSession) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
    }

    public void loadPurchasedShows(int page) {
        api.getPurchasedShows(userSession.getAuthHeader(), page, 10).enqueue(new Callback<ShowResult>() {
            @Override
            public void onResponse(Call<ShowResult> call, Response<ShowResult> response) {
                Logger.log("getPurchasedShow", response.code() + " : " + response.message());
                // These two calls run before the code is checked, so they happen on every reply,
                // including 401 and 429.
                view.hideEmptyState();
                view.finishRefresh();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-getPurchasedShow-onRespone", "FAILED", ShowListFragment2.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getPurchasedShow-onRespone", "SUCCESS", ShowListFragment2.TAG + "-" + response.message());
                    String nextPage;
                    // A missing next link is passed on as the text "null".
                    if (response.body().getNext() == null) {
                        nextPage = "null";
                    } else {
                        nextPage = response.body().getNext();
                    }

                    view.showShows(response.body().getShows(), page, nextPage);
                    // Passes true when the current page has no shows and false otherwise. The flag
                    // reflects this page only, not the whole list.
                    view.setProgressVisible(response.body().getShows().isEmpty());
                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<ShowResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getPurchasedShow-onFailure", "FAILED", ShowListFragment2.TAG + "-" + t.getMessage());
                view.hideEmptyState();
                view.finishRefresh();
                // getContext is null for a detached fragment, and the error is then not shown.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
