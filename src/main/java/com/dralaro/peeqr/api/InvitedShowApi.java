/*
 * Loads pages of shows the user has been invited to, ten per page, and feeds them to
 * ChannelShowListFragment. The call carries the stored auth header. Its callback first clears the
 * progress and refresh indicators. It then sends a 401 to the app-wide unauthorized handler, shows
 * the page and its empty state on success, or shows a retry toast on 429. A transport failure
 * shows a network error if the fragment still has a Context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ChannelShowListFragment;
import com.dralaro.peeqr.model.ShowResult;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitedShowApi {
    ChannelShowListFragment view;
    UserApi api;
    UserPreferences userSession;

    public InvitedShowApi(ChannelShowListFragment view, UserApi api, UserPreferences userSession) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
    }

    public void loadInvitedShows(int page) {
        api.getInvitedShows(userSession.getAuthHeader(), page, 10).enqueue(new Callback<ShowResult>() {
            @Override
            public void onResponse(Call<ShowResult> call, Response<ShowResult> response) {
                Logger.log("getInvitedChannels", response.code() + " : " + response.message());
                view.hideProgress();
                view.hideRefreshing();
                // Any other error code clears the indicators and shows the user nothing further.
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-invitedShow-onRespone", "FAILED", ChannelShowListFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-invitedShow-onRespone", "SUCCESS", ChannelShowListFragment.TAG + "-" + response.message());
                    String nextPage;
                    // A missing next link is passed on as the text "null", never as null.
                    if (response.body().getNext() == null) {
                        nextPage = "null";
                    } else {
                        nextPage = response.body().getNext();
                    }

                    view.showShows(response.body().getShows(), page, nextPage);
                    // Emptiness is judged by the current page alone. An empty page 3, for example,
                    // marks the list empty just as an empty page 1 would.
                    view.setEmptyVisible(response.body().getShows().isEmpty());

                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<ShowResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-invitedShow-onFailure", "FAILED", ChannelShowListFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.hideRefreshing();
                // getContext is null once the fragment is detached, and then no error is shown.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
