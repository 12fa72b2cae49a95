/*
 * Wraps the Retrofit calls a broadcaster-list screen makes for a show: paging its broadcasters,
 * adding or updating a ticket tier, and removing a broadcaster. Each method enqueues an
 * asynchronous call carrying the session's auth header and handles the reply in the same order. It
 * logs the code, stops the screen's refresh indicator and logs out on 401. It acts on a 2xx reply
 * and toasts on 429. On a transport failure it shows a network error if the fragment still has a
 * context. Successful tier and removal calls call loadBroadcasters for page 1, so the list is
 * fetched again after the change.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.BroadcasterListFragment;
import com.dralaro.peeqr.model.AddTicketTier;
import com.dralaro.peeqr.model.BroadcasterShow;
import com.dralaro.peeqr.model.BroadcasterShowResult;
import com.dralaro.peeqr.model.TicketTier;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadcasterApi2 {

    BroadcasterListFragment screen;
    UserApi service;
    UserPreferences session;


    public BroadcasterApi2(BroadcasterListFragment screen, UserApi service, UserPreferences session) {
        this.screen = screen;
        this.service = service;
        this.session = session;
    }

    /**
     * Asks for 10 broadcasters per page. page is final so the callback can hand it, unchanged, to
     * showBroadcasters together with the next cursor.
     */
    public void loadBroadcasters(String showId, final int page){
        Call<BroadcasterShowResult> call = service.getBroadcasters(session.getAuthHeader(), showId, page, 10);

        call.enqueue(new Callback<BroadcasterShowResult>() {
            @Override
            public void onResponse(Call<BroadcasterShowResult> call, Response<BroadcasterShowResult> response) {
                Logger.log("getAllBroadcasters", response.code() + " : " + response.message());

                // Stopped before the status is examined, so the indicator ends on every HTTP
                // reply, including 401, 429 and other error codes.
                screen.stopRefreshing();

                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAllBroadcasters-onRespone", "FAILED", BroadcasterListFragment.TAG + "-" + response.message());
                    // A rejected auth header ends the session through the app singleton, and
                    // nothing is passed to the screen.
                    PeeqrApp.instance.logout();
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAllBroadcasters-onRespone", "SUCCESS", BroadcasterListFragment.TAG + "-" + response.message());

                    // The literal string "null", not a null reference, marks the last page. A null
                    // next cursor in the body becomes "null", and any other cursor is passed on as
                    // given.
                    String nextCursor= "null";

                    if(response.body().getNext()==null){
                        nextCursor= "null";
                    }else {
                        nextCursor= response.body().getNext();
                    }

                    // The body is assumed non-null on a 2xx reply, and this list is reordered in
                    // place before the screen sees it.
                    List<BroadcasterShow>broadcasterShows= response.body().getBroadcasterShows();

                    // Move the current user's entry to the top of the list
                    for (int i=0; i<broadcasterShows.size(); i++){

                        // The broadcaster's username is compared with the stored username, and
                        // only the first match is moved. The break is needed because removing
                        // index i shifts the later entries. With no match, the server order is
                        // kept.
                        if(broadcasterShows.get(i).getBroadcaster().getUsername().equals(session.getUsername()))
                        {
                            BroadcasterShow userBroadcaster= broadcasterShows.get(i);
                            broadcasterShows.remove(i);
                            broadcasterShows.add(0,userBroadcaster);
                            break;
                        }
                    }

                    // The page number is forwarded as received. For example, page 2 with a next
                    // cursor of "abc" reaches the screen as (list, 2, "abc").
                    screen.showBroadcasters(broadcasterShows, page, nextCursor);

                }else if (response.code() == 429) {
                    // A 429 only gets a toast. Any other non-2xx code besides 401 falls through
                    // with nothing but the log line.
                    screen.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<BroadcasterShowResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getAllBroadcasters-onFailure", "FAILED", BroadcasterListFragment.TAG + "-" + t.getMessage());
                screen.stopRefreshing();

                // A Fragment's getContext returns null once it is detached, so the network error
                // is shown only while the screen is still attached.
                Context context= screen.getContext();

                if(context!=null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * tierName and tierPrice are final because the success callback hands them to populate. The
     * price travels as a string, not a number.
     */
    public void addTicketTier(String showId, final String tierName, final String tierPrice){
        Call<AddTicketTier> call = service.addTicketTier(session.getAuthHeader(), showId, tierName, tierPrice);

        call.enqueue(new Callback<AddTicketTier>() {
            @Override
            public void onResponse(Call<AddTicketTier> call, Response<AddTicketTier> response) {
                Logger.log("addTicketTier", response.code()+" : "+ response.message());
                screen.stopRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-addTicketTier-onRespone", "FAILED", BroadcasterListFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.logout();
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-addTicketTier-onRespone", "SUCCESS", BroadcasterListFragment.TAG + "-" + response.message());
                    screen.showToast("Tier added to Show");

                    // The id of the created tier comes from the response data, and the name and
                    // price are the values this method was called with.
                    screen.populate(tierName, tierPrice, response.body().getData().getId(), false);
                    // Reloads from page 1 with the id returned in the response data, so the list
                    // is fetched again after the tier is added.
                    loadBroadcasters(response.body().getData().getId(), 1);

                }else if (response.code() == 429) {
                    screen.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<AddTicketTier> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-addTicketTier-onFailure", "FAILED", BroadcasterListFragment.TAG + "-" + t.getMessage());
                screen.stopRefreshing();

                Context context= screen.getContext();

                if(context!=null) {

                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Only tierId and showId go into the request. tierName is used solely when the screen is
     * repopulated on success.
     */
    public void updateTicketTier(final String tierId, final String showId, final String tierName){
        Call<TicketTier> call = service.updateTicketTier(session.getAuthHeader(), tierId, showId);

        call.enqueue(new Callback<TicketTier>() {
            @Override
            public void onResponse(Call<TicketTier> call, Response<TicketTier> response) {
                Logger.log("updateTicketTier", response.code()+" : "+ response.message());
                screen.stopRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateTicketTier-onRespone", "FAILED", BroadcasterListFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.logout();
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateTicketTier-onRespone", "SUCCESS", BroadcasterListFragment.TAG + "-" + response.message());
                    screen.showToast("Tier successfully updated");
                    screen.populate(showId, tierName, response.body().getId(), false);
                    // The reload uses the id from the returned tier and starts again at page 1.
                    loadBroadcasters(response.body().getId(), 1);

                }else if (response.code() == 429) {
                    screen.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<TicketTier> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-updateTicketTier-onFailure", "FAILED", BroadcasterListFragment.TAG + "-" + t.getMessage());
                screen.stopRefreshing();

                Context context= screen.getContext();

                if(context!=null) {

                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * showId is final so the success path can reload page 1 of the same show. id identifies the
     * broadcaster entry to remove.
     */
    public void deleteBroadcaster(final String showId, String id){
        Call<BroadcasterShow> call = service.removeBroadcaster(session.getAuthHeader(), showId, id);

        call.enqueue(new Callback<BroadcasterShow>() {
            @Override
            public void onResponse(Call<BroadcasterShow> call, Response<BroadcasterShow> response) {
                Logger.log("deleteBroadcaster", response.code()+" : "+ response.message());
                screen.stopRefreshing();
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteBroadcaster-onRespone", "FAILED", BroadcasterListFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.logout();
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteBroadcaster-onRespone", "SUCCESS", BroadcasterListFragment.TAG + "-" + response.message());
                    screen.showToast("Broadcaster removed successfully");
                    // After a removal the list restarts at page 1 instead of adjusting the pages
                    // already loaded.
                    loadBroadcasters(showId, 1);

                }else if (response.code() == 429) {
                    screen.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<BroadcasterShow> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-deleteBroadcaster-onFailure", "FAILED", BroadcasterListFragment.TAG + "-" + t.getMessage());
                screen.stopRefreshing();

                Context context= screen.getContext();

                if(context!=null) {

                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
