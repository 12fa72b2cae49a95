/*
 * Sends the user's notification preferences to the server. sendUpdate reads seven flags from the
 * stored preferences, sets the last two to false, logs each value and enqueues one
 * updateNotificationSettings call with the stored auth header. A non-2xx reply shows the message
 * that ApiErrorHandler extracts from the response. A transport failure hides the fragment's
 * loading indicator, toasts the exception message and shows a network error if the fragment is
 * attached.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.NotificationSettingsFragment;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 
 * To update remote settings for notifications
 * 
 */
public class NotificationUpdater {
	
	/**
	 * Source of both the flag values and the auth header.
	 */
	UserPreferences settings;
	UserApi apiService;
	NotificationSettingsFragment fragment;
	
	public NotificationUpdater(NotificationSettingsFragment fragment,UserApi api, UserPreferences settings){
		this.settings = settings;
		this.apiService = api;
		this.fragment = fragment;
	}
	
	/**
	 * Reads the flags at call time and sends all nine each time, so it has to run after the local
	 * preferences have been changed.
	 */
	public void sendUpdate(){
		// Build the request values
		boolean new_stream 		= settings.hasKey("New Stream from Subscribtions");  
		boolean tags_stream 	= settings.hasKey("Someone tags my live stream"); 
		boolean likes_vod 		= settings.hasKey("Someone likes my saved video"); 
		boolean shares_vod 		= settings.hasKey("Someone shares my video"); 
		boolean gifts = 		  settings.hasKey("Someone sends me a gift"); 
		boolean subscribes		= settings.hasKey("Someone subscribes to me");
		boolean comments_vod 	= settings.hasKey("Someone comments on my saved video");
		// These two are never read from preferences; every call sends them as false.
		boolean recommend = false;
		boolean remind	= false;
		
		Logger.log("UpdateNotif",String.valueOf(new_stream));
		Logger.log("UpdateNotif",String.valueOf(tags_stream));
		Logger.log("UpdateNotif",String.valueOf(likes_vod));
		Logger.log("UpdateNotif",String.valueOf(shares_vod));
		Logger.log("UpdateNotif",String.valueOf(gifts));
		Logger.log("UpdateNotif",String.valueOf(subscribes));
		Logger.log("UpdateNotif",String.valueOf(comments_vod));
		Logger.log("UpdateNotif",String.valueOf(recommend));
		Logger.log("UpdateNotif",String.valueOf(remind));
		
		
		// All nine arguments are plain booleans, so they must stay in the same order as the
		// parameters of updateNotificationSettings; a swap would still compile.
		Call<Object> call = apiService.updateNotificationSettings(
				settings.getAuthHeader(),
				new_stream,
				tags_stream,
				likes_vod,
				shares_vod,
				gifts,
				subscribes,
				comments_vod,
				recommend,
				remind);
		
		// Actually make the request
		call.enqueue(new Callback<Object>() {
		    @Override
		    public void onResponse(Call<Object> call, Response<Object> response) {
		    	// Logs the status code of every reply, success or not, before branching.
		    	Logger.log("ResponseNotif",String.valueOf(response.code()));
		        if(!response.isSuccessful()){
		        	// Log status
		        	LogReporter.getInstance().logAction(
							"PeeqrApi-updateNotif-onResponse",
							"FAILED",
							NotificationSettingsFragment.EMPTY_TEXT + '-' + response.message());
		        	
		        	// Get the error message to show it afterward
		        	fragment.showToast(ApiErrorHandler.getErrorMessage(response));
		        }else if (response.isSuccessful()) {
		        	// Log status
		        	LogReporter.getInstance().logAction(
							"PeeqrApi-updateNotif-onResponse",
							"SUCCESS",
							NotificationSettingsFragment.EMPTY_TEXT + '-' + response.message());
		        }
		    }

		    @Override
		    public void onFailure(Call<Object> call, Throwable t) {
		    	// Log status
		    	LogReporter.getInstance().logAction(
						"PeeqrApi-updateNotif-onFailure",
						"FAILED",
						NotificationSettingsFragment.EMPTY_TEXT + '-' + t.getMessage());
		    	
		    	fragment.hideLoading();
		    	// The toast shows the raw exception message, and the dialog below follows only
		    	// while the fragment has a context.
		    	fragment.showToast(t.getMessage());

		    	Context context = fragment.getContext();
		    	if (context != null) {
		    		UiUtils.showNetworkError(context, t);
				}
		    }
		});
	}
}
