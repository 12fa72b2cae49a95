/*
 * Loads pages of ticket tiers for one show, ten per page, and hands them to TicketListFragment.
 * The call uses the stored auth header and the invited-tiers endpoint. Each reply and failure
 * first hides the progress and refresh indicators. A 401 then goes to the app's unauthorized
 * handler, a success passes the tiers and next link on, and a 429 shows a retry toast. A transport
 * failure shows a network error while the fragment still has a Context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.TicketListFragment;
import com.dralaro.peeqr.model.TicketTierResult;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketTierApi {

    TicketListFragment view;
    UserApi api;
    UserPreferences userSession;

    public TicketTierApi(TicketListFragment view, UserApi api, UserPreferences userSession) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
    }

    public void loadTicketTiers(String showID, int page) {
        // showID is logged before the request is sent, so it appears even when the call later
        // fails.
        Logger.log("getTicketTier", "showID: " + showID);
        api.getInvitedTicketTiers(userSession.getAuthHeader(), showID, page, 10).enqueue(new Callback<TicketTierResult>() {
            @Override
            public void onResponse(Call<TicketTierResult> call, Response<TicketTierResult> response) {
                Logger.log("getTicketTiers", response.code() + " : " + response.message());
                view.hideProgress();
                view.hideRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-getTicketTiers-onRespone", "FAILED", TicketListFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getTicketTiers-onRespone", "SUCCESS", TicketListFragment.TAG + "-" + response.message());
                    String nextPage;
                    // A missing next link becomes the text "null", so showTickets always receives
                    // a string.
                    if (response.body().getNext() == null) {
                        nextPage = "null";
                    } else {
                        nextPage = response.body().getNext();
                    }

                    // Unlike the show loaders, no empty-state flag is set. The fragment gets only
                    // the tiers, the page and the next link.
                    view.showTickets(response.body().getTicketTiers(), page, nextPage);

                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<TicketTierResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getTicketTiers-onFailure", "FAILED", TicketListFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.hideRefreshing();
                // A detached fragment yields a null Context, and then no error is shown.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

}
