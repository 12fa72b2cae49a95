/*
 * Loads and deletes video annotations for an AnnotationScreenView through Retrofit, sending the
 * stored auth header with each request. fetchAnnotations requests a page of 30 and resets the
 * view's refresh, header and loading state. It then shows a toast on rate limiting, or passes the
 * results, page, next link and total count to the view on success. deleteAnnotation shows progress
 * and asks the server to remove one annotation from a video. On success it calls notifySearch with
 * the video id, and every outcome then clears the indicators. Transport failures show a network
 * error only while the view still has a context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.model.PaginatedAnnotationList;
import com.dralaro.peeqr.screenviews.AnnotationScreenView;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VodAnnotationLoader {
	
	AnnotationScreenView view;
	AnnotationService apiService;
	UserPreferences settings;
	
	public VodAnnotationLoader(AnnotationScreenView view, AnnotationService api, UserPreferences settings){
		this.view = view;
		this.apiService = api;
		this.settings = settings;
	}
	
	public void fetchAnnotations(final int page){
		
		// Thirty annotations per page, and the page number is passed through to
		// showLibraryAnnotations unchanged.
		Call<PaginatedAnnotationList> call = apiService.listAnnotations(settings.getAuthHeader(), page, 30);
		call.enqueue(new Callback<PaginatedAnnotationList>() {
		    @Override
		    public void onResponse(Call<PaginatedAnnotationList> call, Response<PaginatedAnnotationList> response) {
		    	// Stop pull to refresh widget
		    	view.finishRefresh();
		    	view.hideHeader();
		    	view.setLoading(false);
		        // A 429 reply gets a toast; any other non-2xx reply is only logged and leaves the
		        // view's list as it was.
		        if(response.code() == 429){
		        	// Log status
		        	LogReporter.getInstance().logAction(
		        			"PeeqrApi-fetchData-onResponse",
							"FAILED", 
							AnnotationScreenView.TAG + '-' + response.message());
		        	
					view.showToast("Try Again Later");
				}else if (response.isSuccessful()){
					// Log status
					LogReporter.getInstance().logAction(
							"PeeqrApi-fetchData-onResponse",
							"SUCCESS",
							AnnotationScreenView.TAG + '-' + response.message());
					
					// Show the found annotations
					view.showLibraryAnnotations(
							response.body().getResults(), 
							page, 
							response.body().getNext(),
							response.body().getCount());
					
				} else {
					
		        	// Log status
					LogReporter.getInstance().logAction(
							"PeeqrApi-fetchData-onResponse",
							"FAILED", 
							AnnotationScreenView.TAG + '-' + response.message());
		        }
		    }

		    @Override
		    public void onFailure(Call<PaginatedAnnotationList> call, Throwable t) {
		    	// Log status
				LogReporter.getInstance().logAction(
						"PeeqrApi-fetchData-onFailure",
						"FAILED", 
						AnnotationScreenView.TAG + '-' + t.getMessage());
				
		    	Context context = view.getContext();
				if (context != null) {
					UiUtils.showNetworkError(context, t);
				}
		    	
		    	// Stop pull to refresh widget
		    	view.finishRefresh();
		    	view.hideHeader();
		    	view.setLoading(false);
		    }
		});
	}
	
	public void deleteAnnotation(final String annotationId,final String vodId){
		
		view.showProgress();
		
		// The single annotation id is sent through the bulk-removal endpoint together with the
		// video id it belongs to.
		Call<Void> call = apiService.bulkRemoveAnnotations(settings.getAuthHeader(), vodId, annotationId);
		call.enqueue(new Callback<Void>() {
		    @Override
		    public void onResponse(Call<Void> call, Response<Void> response) {
		    	if(response.isSuccessful()){
		    		// Log status
		    		LogReporter.getInstance().logAction(
							"PeeqrApi-deleteVodAnnotation-onResponse",
							"SUCCESS",
							AnnotationScreenView.TAG + '-' + response.message());
		    		
		    		// Only a successful delete triggers notifySearch with the video id; a failed
		    		// one is logged and nothing else.
		    		view.notifySearch(vodId);
		    	} else {
		        	// Log status
		    		LogReporter.getInstance().logAction(
							"PeeqrApi-deleteVodAnnotation-onResponse",
							"FAILED",
							AnnotationScreenView.TAG + '-' + response.message());
		        }
		    	
		    	// Runs after either branch, so the progress shown at the start of deleteAnnotation
		    	// is cleared whatever the server answers.
		    	view.finishRefresh();
		    	view.hideHeader();
		    	view.hideProgress();
		    	view.setLoading(false);
		    }

		    @Override
		    public void onFailure(Call<Void> call, Throwable t) {
		    	// Log status
		    	LogReporter.getInstance().logAction(
						"PeeqrApi-deleteVodAnnotation-onFailure",
						"FAILED",
						AnnotationScreenView.TAG + '-' + t.getMessage());
		    	
		    	// Stop pull to refresh widget
		    	view.finishRefresh();
		    	view.hideProgress();
		    	view.hideHeader();
		    	view.setLoading(false);
		    	
		    	// The indicators are reset first, so they are cleared even when the view is
		    	// detached and the dialog is skipped.
		    	Context context = view.getContext();
		    	if (context != null) {
		    		UiUtils.showNetworkError(context, t);
				}
		    }
		});
	}

}
