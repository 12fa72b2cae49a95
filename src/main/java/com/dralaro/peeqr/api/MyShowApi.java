/*
 * Fetches pages of the user's own shows, ten per page, for ShowListFragment, using the stored auth
 * header. The reply handler clears progress and refresh first. It then routes a 401 to the app's
 * unauthorized handler, a success to showShows and updateEmptyState, and a 429 to a retry toast.
 * Other error codes change nothing further. Unlike the sibling loaders, a successful reply is
 * neither logged nor reported here.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ShowListFragment;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.model.ShowResult;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShowApi {
    ShowListFragment view;
    UserApi api;
    UserPreferences userSession;
    ApiService channelService;

    public MyShowApi(ShowListFragment view, UserApi api, UserPreferences userSession, ApiService channelService) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
        this.channelService = channelService;
    }

    public void loadMyShows(int page) {
        api.getMyShows(userSession.getAuthHeader(), page, 10).enqueue(new Callback<ShowResult>() {
            @Override
            public void onResponse(Call<ShowResult> call, Response<ShowResult> response) {
                view.hideProgress();
                view.hideRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-getMyShows-onRespone", "FAILED", ShowListFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    // The page is copied into a new ArrayList before it is handed on, so the
                    // fragment receives a list separate from the response body's.
                    ArrayList<Show> shows = new ArrayList<>();
                    shows.addAll(response.body().getShows());
                    String nextPage;
                    // A missing next link is turned into the text "null" so showShows never gets
                    // null.
                    if (response.body().getNext() == null) {
                        nextPage = "null";
                    } else {
                        nextPage = response.body().getNext();
                    }
                    view.showShows(shows, page, nextPage);
                    // The empty state follows the current page only. An empty page 2 sets it just
                    // as an empty page 1 does.
                    view.updateEmptyState(shows.isEmpty());
                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<ShowResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getMyShows-onFailure", "FAILED", ShowListFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.hideRefreshing();
                // A detached fragment returns a null Context, and the network error is then
                // skipped.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
