/*
 * Requests one page of the logged-in user's notification history through Retrofit and passes the
 * outcome to the NotificationFragment given at construction. fetchPage builds the call from the
 * stored username and auth header and enqueues it. Each callback clears the fragment's refresh,
 * header and load-more indicators. A rate-limited reply gets a toast, and a successful reply with
 * at least one item hands the list on. A transport failure shows a network error if the fragment
 * still has a context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.NotificationFragment;
import com.dralaro.peeqr.model.PaginatedNotificationList;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 
 * To load notifications of the logged user
 * 
 */
public class NotificationFetcher {
	
	/**
	 * Supplies the username and auth header read on every request.
	 */
	UserPreferences settings;
	UserApi apiService;
	NotificationFragment fragment;
	
	public NotificationFetcher(NotificationFragment fragment,UserApi api, UserPreferences settings){
		this.settings = settings;
		this.apiService = api;
		this.fragment = fragment;
	}
	
	/**
	 * Fetches a single page.
	 */
	public void fetchPage(final int page){
		
		// Prepare the request
		Logger.log("FetchNotif",settings.getUsername());
		// Ten items per page, and the page number is passed on to showNotifications unchanged.
		Call<PaginatedNotificationList> call = apiService.getHistory(settings.getAuthHeader(), settings.getUsername(), page, 10);
		
		// Actually make the request
		call.enqueue(new Callback<PaginatedNotificationList>() {
		    @Override
		    public void onResponse(Call<PaginatedNotificationList> call, Response<PaginatedNotificationList> response) {
		    	
		    	// Stop pull to refresh widget
		    	fragment.finishRefresh();
		    	fragment.hideHeader();
		    	fragment.setLoadingMore(false);
		    	
		    	// A 429 reply is not a 2xx code, so it would otherwise fall into the plain failure
		    	// branch; testing it first gives it its own toast as well as the log entry.
		    	if(response.code() == 429){
		    		LogReporter.getInstance().logAction(
							"PeeqrApi-fetchData-onResponse",
							"FAILED", 
							NotificationFragment.TAG + '-' + response.message());
		    		
		    		fragment.showToast("Try Again Later");
		    	}else if (response.isSuccessful()) {
		        	// Log status
		    		LogReporter.getInstance().logAction(
							"PeeqrApi-fetchData-onResponse",
							"SUCCESS",
							NotificationFragment.TAG + '-' + response.message());
		    		
		    		// Show the notifications list
		    		if(response.body().getResults().size() >= 1){
		    			// An empty page calls nothing, so the fragment keeps its current list;
		    			// getNext is handed over with the items.
		    			fragment.showNotifications(response.body().getResults(),page,response.body().getNext());
		    		}
		    		
		        } else {
		        	// Log status
		        	LogReporter.getInstance().logAction(
							"PeeqrApi-fetchData-onResponse",
							"FAILED", 
							NotificationFragment.TAG + '-' + response.message());
		        }
		    }

		    @Override
		    public void onFailure(Call<PaginatedNotificationList> call, Throwable t) {

		    	// Log status
		    	LogReporter.getInstance().logAction(
						"PeeqrApi-fetchData-onFailure",
						"FAILED" ,
						NotificationFragment.TAG + '-' + t.getMessage());
		    	
		    	// Fragment.getContext returns null once the fragment is detached, so the error
		    	// dialog is skipped then while the indicator calls below still run.
		    	Context context = fragment.getContext();
		    	if (context != null) {
		    		UiUtils.showNetworkError(context, t);
				}
		    	
		    	// Stop pull to refresh widget
		    	fragment.finishRefresh();		
		    	fragment.hideHeader();
		    	fragment.setLoadingMore(false);
		    }
		});
		
	}
	
	
}
