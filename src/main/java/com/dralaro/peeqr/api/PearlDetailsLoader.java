package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.RedeemFragment;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.PearlRedeemDetail;
import app.network.model.PearlRedeemDetailRequest;
import app.network.model.PearlRedeemDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * To load the details of one redeemed activation. 
 * 
 */
public class PearlDetailsLoader {
	RedeemFragment fragment;
	UserApi apiService;
	UserPreferences settings;
	
	public PearlDetailsLoader(RedeemFragment fragment, UserApi api, UserPreferences settings){
		this.fragment = fragment;
		this.apiService = api;
		this.settings = settings;
	}
	
	/**
	 * Fetches the details of the redeemed item
	 */
	public void load(){
		new PearlDetailsTask().execute();
	}
	
	/**
	 * Runs the AWS call off the main thread and hands the collected list to the fragment in
	 * onPostExecute.
	 */
	private class PearlDetailsTask extends AsyncTask<Void, Void, Void>{
		String status = "";
		List<PearlRedeemDetail> pearls = new ArrayList<PearlRedeemDetail>();
		String errorMessage = "";
		
		/**
		 * Actually do the fetching
		 */
		@Override
		protected Void doInBackground(final Void... params) {
			
			// Prepare the request
			PearlRedeemDetailRequest request = new PearlRedeemDetailRequest();
			// The user id is parsed from getUserId. A non-numeric or null value throws
			// NumberFormatException, which the catch below does not handle.
			request.setUserId(Integer.valueOf(settings.getUserId()));
			request.setRedeemId(Integer.valueOf(fragment.getRedeemId()));

			try {
				//Actually do the request
				PearlRedeemDetailResponse result = ApiManager.getInstance().execute(request);
				Gson gson = new Gson();

				// Check the result
				if(result.getStatus().contentEquals("ok")){
					// Log status
					LogReporter.getInstance().logAction("AWSApi-GetPearlDetails","SUCCESS", RedeemFragment.TAG + '-' + gson.toJson(result));

					pearls.addAll(result.getData());

				}else if(result.getStatus().contentEquals("nok")){
					// Log status
					LogReporter.getInstance().logAction("AWSApi-GetPearlDetails","FAILED", RedeemFragment.TAG + '-' + gson.toJson(result));
				}
			} catch (ApiClientException e) {
				// On an API error the fragment still receives the empty list.
				errorMessage = e.getErrorMessage();
			}
			return null;
		}

		/**
		 * onPostExecute runs on the main thread, so fragment methods are called here and not in
		 * doInBackground.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// Actually show the result
			fragment.setItems(pearls);
			fragment.hideProgress();
		}
	}
}
