/*
 * Loads one page of the user's coin transaction history in the background and hands it to a paged
 * list fragment. Each loadHistory call creates a new task for the given page. The background step
 * asks the ApiManager singleton for 20 rows and collects them only on an "ok" status. The
 * UI-thread step then shows an error toast, disables further paging on an empty result, or passes
 * the items on. Refresh, loading and progress indicators are reset on every completion, and the
 * empty state is re-checked only for page 0.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.PagedItemsFragment;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import app.network.model.CoinTransaction;
import app.network.model.PagingRequest;
import app.network.model.TransactionListResponse;

public class HistoryLoader {

    PagedItemsFragment fragment;
    UserApi service;
    UserPreferences session;

    public HistoryLoader(PagedItemsFragment fragment, UserApi apiService, UserPreferences preferences){
        this.fragment = fragment;
        this.service = apiService;
        this.session = preferences;
    }


    public void loadHistory(final int page){
        HistoryLoadTask historyLoadTask = new HistoryLoadTask(page);
        historyLoadTask.execute();
    }

    private class HistoryLoadTask extends AsyncTask<Void, Void, Void>{

        int page;
        String message="", errorMessage="";
        /**
         * True only when the API client threw. A "nok" or unrecognised status leaves it false with
         * items empty, which the UI step treats as the end of the list.
         */
        boolean failed = false;
        List<CoinTransaction> items=new ArrayList<>();


        public HistoryLoadTask(int page){
            this.page= page;
        }

        @Override
        protected Void doInBackground(Void... params) {

            PagingRequest request= new PagingRequest();
            request.setUserId(Integer.valueOf(session.getUserId()));
            // The page number is sent as the start value as-is, not multiplied by the 20 rows per
            // page. For example, page 2 sends start 2.
            request.setStart(page);
            request.setNumRows(20);

            try{
                TransactionListResponse response= ApiManager.getInstance().execute(request);

                Gson gson = new Gson();

                if (response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetCoinsHistory", "SUCCESS", PagedItemsFragment.TAG + "-" + gson.toJson(request));
                    // The only place items are filled. Any path that skips it leaves the list
                    // empty for the UI step.
                    items.addAll(response.getData());
                }else if (response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetCoinsHistory", "FAILED", PagedItemsFragment.TAG + "-" + gson.toJson(request));
                }
            }catch (ApiClientException e){
                // An API error is marked as failed, so the UI does not treat it as an empty page.
                errorMessage= e.getErrorMessage();
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            displayHistory(aVoid);
        }

        protected void displayHistory(Void aVoid){

            // These run before the branch below, so the indicators are cleared on success, on an
            // empty result and on an error alike.
            fragment.finishRefresh();
            fragment.setLoading(false);

            // An empty page from a completed request swaps in a scroll listener that does nothing,
            // so further scrolling stops asking for pages.
            if(failed) {
                // Keep the current scroll listener so the page can be requested again.
                fragment.showToast(errorMessage);
            }else if(items.size()==0) {
                fragment.replaceScrollListener(new RecyclerView.OnScrollListener(){
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        //Do nothing when list is empty
                    }
                });
            }else {
                fragment.showItems(items, page);
            }

            // For example, page 0 returning no rows both disables paging and refreshes the empty
            // state. An empty later page only disables paging.
            if(page==0) {
                fragment.updateEmptyState();
            }

            fragment.hideProgress();

        }
    }

}
