/*
 * Sends a co-host request for the given id with the session's auth header and drives a dialog
 * around it. The dialog's anchor is shown before the call is queued and hidden in both callbacks,
 * and the direct confirmation runs only on a 2xx response.
 */
package com.dralaro.peeqr.api;

import android.util.Log;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.dialogs.RequestCoHostDialog;
import com.dralaro.peeqr.model.CoHostResult;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoHostRequest {
    ApiService apiService;
    UserPreferences session;
    RequestCoHostDialog coHostView;

    public CoHostRequest(ApiService apiService, UserPreferences session, RequestCoHostDialog coHostView){

        this.apiService = apiService;
        this.session = session;
        this.coHostView = coHostView;
    }

    public void requestCoHost(String id){

        // Shown before enqueue so it is visible while the request is in flight; both onResponse
        // and onFailure hide it, so it clears on every outcome.
        coHostView.showAnchor();

        Log.v("ResponseCoHostJoin",String.valueOf(id));
        apiService.requestCoHost(session.getAuthHeader(),id).enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                Log.v("ResponseCoHostRequest",String.valueOf(response.code()));
                coHostView.hideAnchor();
                // A non-2xx response hides the anchor but gives no other feedback.
                if(response.isSuccessful()){
                    coHostView.confirmDirect();
                }

            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {
                coHostView.hideAnchor();
            }
        });

    }
}
