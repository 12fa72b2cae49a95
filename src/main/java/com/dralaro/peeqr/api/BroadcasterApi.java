/*
 * Drives the broadcaster screen of a class by calling UserApi and pushing the results into
 * ClassBroadcastersFragment. Each public method starts one asynchronous Retrofit call with the
 * stored auth header and handles the reply in its callback. A 401 goes to the app-wide
 * unauthorized handler, a success updates the fragment, and a 429 shows a retry toast. A transport
 * failure shows a network error if the fragment still has a Context. Every reply and every failure
 * first clears the progress and refresh indicators. loadBroadcasters and acceptInvitation both
 * route the user's own show through addShow.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ClassBroadcastersFragment;
import com.dralaro.peeqr.model.BroadcasterShow;
import com.dralaro.peeqr.model.BroadcasterShowResult;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the three collaborators set in the constructor. The fragment field is read when each
 * callback fires, not when the call is started, so a later reply still reaches whatever fragment
 * this object was built with.
 */
public class BroadcasterApi {
    ClassBroadcastersFragment view;
    UserApi api;
    UserPreferences userSession;

    public BroadcasterApi(ClassBroadcastersFragment view, UserApi api, UserPreferences userSession) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
    }

    /**
     * Makes the show the fragment's selected show and also hands the same object over, wrapped in
     * a one-element list, to showRequests. The fragment therefore receives it through both calls,
     * in that order.
     */
    public void addShow(BroadcasterShow show) {
        view.setSelectedShow(show);
        ArrayList<BroadcasterShow> showrequest = new ArrayList<>();
        showrequest.add(show);
        view.showRequests(showrequest);
    }

    /**
     * Requests one page of broadcaster entries for showID, ten per page, and splits it into the
     * user's own entry and the rest. page goes unchanged to the server and back to the fragment,
     * and the access check below treats page 1 as the first load.
     */
    public void loadBroadcasters(String showID, int page) {
        api.getBroadcasters(userSession.getAuthHeader(), showID, page, 10).enqueue(new Callback<BroadcasterShowResult>() {
            @Override
            public void onResponse(Call<BroadcasterShowResult> call, Response<BroadcasterShowResult> response) {
                // Every reply is logged with its code and message before any branch runs.
                Logger.log("getAllBroadcasters", response.code() + " : " + response.message());
                view.hideProgress();
                view.stopRefreshing();
                // 401 is tested before isSuccessful and 429 after it. Any other error code, for
                // example 404 or 500, only clears the indicators and shows the user nothing.
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAllBroadcasters-onRespone", "FAILED", ClassBroadcastersFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAllBroadcasters-onRespone", "SUCCESS", ClassBroadcastersFragment.TAG + "-" + response.message());
                    String nextPage;
                    // A missing next link becomes the literal text "null", so updateBroadcasters
                    // always gets a non-null string. On the last page, for example, nextPage is
                    // "null" rather than null.
                    if (response.body().getNext() == null) {
                        nextPage = "null";
                    } else {
                        nextPage = response.body().getNext();
                    }

                    List<BroadcasterShow> shows = response.body().getBroadcasterShows();
                    List<BroadcasterShow> otherShows = new ArrayList<>();
                    // Placeholder that stays unused when nothing matches, because addShow is
                    // reached only when ownShowFound is true.
                    BroadcasterShow ownShow = new BroadcasterShow();

                    // Splits the page. The entry whose broadcaster username equals the stored
                    // username is the current user's own show. Every other entry goes to
                    // otherShows. If several entries match, the last one ends up in ownShow. For
                    // example, 10 entries with one match leaves 9 in otherShows.
                    boolean ownShowFound = false;
                    for (int i = 0; i < shows.size(); i++) {
                        // The match is an exact, case-sensitive String.equals against the username
                        // stored in the session.
                        if (shows.get(i).getBroadcaster().getUsername().equals(userSession.getUsername())) {
                            ownShowFound = true;
                            ownShow = shows.get(i);
                        } else {
                            otherShows.add(shows.get(i));
                        }
                    }

                    // The access check runs only on the first page loaded. With no match there,
                    // the user gets the no-access toast and the screen is left.
                    if (ownShowFound) {
                        addShow(ownShow);
                    } else if (page == 1) {
                        view.showToast("You have No Access to This Class!");
                        // The toast and onBackPressed do not end the method, so updateBroadcasters
                        // below still runs with the other entries.
                        view.getActivity().onBackPressed();
                    }

                    // otherShows never holds the user's own entry. It can be empty, for instance
                    // when a page of one entry held only the user's show.
                    view.updateBroadcasters(otherShows, page, nextPage);

                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<BroadcasterShowResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getAllBroadcasters-onFailure", "FAILED", ClassBroadcastersFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.stopRefreshing();
                // When the fragment is detached, getContext returns null and the network error is
                // skipped, while the indicators above are still cleared.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Accepts the invitation to showID. The returned show becomes the selected show through
     * addShow, and the title is then refreshed. No username check is made here, unlike
     * loadBroadcasters.
     */
    public void acceptInvitation(String showID) {
        api.acceptInvitation(userSession.getAuthHeader(), showID).enqueue(new Callback<BroadcasterShow>() {
            @Override
            public void onResponse(Call<BroadcasterShow> call, Response<BroadcasterShow> response) {
                Logger.log("acceptInvitation", response.code() + " : " + response.message());
                view.hideProgress();
                view.stopRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-acceptInvitation-onRespone", "FAILED", ClassBroadcastersFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-acceptInvitation-onRespone", "SUCCESS", ClassBroadcastersFragment.TAG + "-" + response.message());
                    BroadcasterShow show = response.body();
                    // addShow runs before updateTitle, so the fragment already holds the accepted
                    // show when updateTitle is called.
                    addShow(show);
                    view.updateTitle();
                } else if (response.code() == 429) {
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<BroadcasterShow> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-acceptInvitation-onFailure", "FAILED", ClassBroadcastersFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.stopRefreshing();
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Declines the invitation to showID. The reply has no body, so success is judged by its status
     * code alone, after which the user is taken back from the screen.
     */
    public void declineInvitation(String showID) {
        api.declineInvitation(userSession.getAuthHeader(), showID).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("declineInvitation", response.code() + " : " + response.message());
                view.hideProgress();
                view.stopRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-declineInvitation-onRespone", "FAILED", ClassBroadcastersFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-declineInvitation-onRespone", "SUCCESS", ClassBroadcastersFragment.TAG + "-" + response.message());
                    view.showToast("Invitation has been rejected!");
                    view.getActivity().onBackPressed();
                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-declineInvitation-onFailure", "FAILED", ClassBroadcastersFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.stopRefreshing();
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Removes the broadcaster entry bID through deleteBroadcaster. On success it confirms with a
     * toast and leaves the screen, just as declineInvitation does.
     */
    public void deleteSelfBroadcaster(String bID) {
        api.deleteBroadcaster(userSession.getAuthHeader(), bID).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("deleteSelfBroadcaster", response.code() + " : " + response.message());
                view.hideProgress();
                view.stopRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteSelfBroadcaster-onRespone", "FAILED", ClassBroadcastersFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteSelfBroadcaster-onRespone", "SUCCESS", ClassBroadcastersFragment.TAG + "-" + response.message());
                    view.showToast("Removed!");
                    view.getActivity().onBackPressed();

                } else if (response.code() == 429) {
                    //too many attempt
                    view.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteSelfBroadcaster-onFailure", "FAILED", ClassBroadcastersFragment.TAG + "-" + t.getMessage());
                view.hideProgress();
                view.stopRefreshing();
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }


}
