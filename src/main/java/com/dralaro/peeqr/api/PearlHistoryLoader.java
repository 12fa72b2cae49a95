package com.dralaro.peeqr.api;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ItemListFragment;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.PearlRedeemHistoryItem;
import app.network.model.PearlRedeemHistoryRequest;
import app.network.model.PearlRedeemHistoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * To load pearl activations. 
 * 
 */
public class PearlHistoryLoader {
	ItemListFragment fragment;
	UserApi apiService;
	UserPreferences settings;
	
	public PearlHistoryLoader(ItemListFragment fragment, UserApi api, UserPreferences settings){
		this.fragment = fragment;
		this.apiService = api;
		this.settings = settings;
	}
	
	/**
	 * Fetches list of redeemed items
	 */
	public void loadPage(int page){
		// Each call starts a new task bound to that page number.
		new PearlHistoryTask(page).execute();
	}
	
	private class PearlHistoryTask extends AsyncTask<Void, Void, Void>{
		String status = "";
		List<PearlRedeemHistoryItem> history = new ArrayList<PearlRedeemHistoryItem>();
		String errorMessage = "";
		boolean failed = false;
		int page;
		
		public PearlHistoryTask(int page){
			this.page = page;
		}
		
		/**
		 * Actually do the fetching from AWS
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// Prepare the request
			PearlRedeemHistoryRequest request = new PearlRedeemHistoryRequest();
			// The user id is parsed from getUserId. Non-numeric input throws
			// NumberFormatException outside the try block.
			request.setUserId(Integer.valueOf(settings.getUserId()));
			// The page number goes in as start unchanged, with 20 rows requested per call.
			request.setStart(page);
			request.setNumRows(20);
			
			try {
				//Actually do the request
				PearlRedeemHistoryResponse result = ApiManager.getInstance().execute(request);
				Gson gson = new Gson();
				// Check the result
				if(result.getStatus().contentEquals("ok")){
					// Log status
					LogReporter.getInstance().logAction("AWSApi-GetPearlsHistory","SUCCESS",ItemListFragment.TAG + '-' + gson.toJson(result));

					history.addAll(result.getData());

				}else if(result.getStatus().contentEquals("nok")){
					// Log status
					LogReporter.getInstance().logAction("AWSApi-GetPearlsHistory","FAILED",ItemListFragment.TAG + '-' + gson.toJson(result));
				}
			} catch (ApiClientException e) {
				errorMessage = e.getErrorMessage();
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Stop pull to refresh widget
			fragment.stopRefreshing();
			// The refresh and load-more state is cleared whether or not items arrived.
			fragment.setLoadingMore(false);

			// Actually show the result
			if (failed){
				// Keep the current scroll listener so the page can be requested again.
				fragment.showToast(errorMessage);
			}else if (history.size() == 0){
				// No more items: replace the scroll listener with one that requests nothing
				RecyclerView.OnScrollListener mScrollListener= new RecyclerView.OnScrollListener() {
					@Override
					public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);
					}
				} ;
				// Only an empty page from a completed request stops further
				// paging through scrolling.
				fragment.replaceScrollListener(mScrollListener);
			}else{
				fragment.showItems(history,page);
			}

			// The empty view is updated and progress hidden after either branch.
			fragment.updateEmptyView();
			fragment.hideProgress();
		}
	}
}
