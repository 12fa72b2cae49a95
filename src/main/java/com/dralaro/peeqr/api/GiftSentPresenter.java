/*
 * Loads the most recent gifts for one id into a GiftSentView. loadGiftsSent starts an AsyncTask
 * that queries the last-gift endpoint and collects the items on an ok status. Then, on the UI
 * thread, it stops the view's refresh indicator and adds the gifts if any arrived.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.GiftSentView;
import app.network.model.GiftMessage;
import app.network.model.LastGiftRequest;
import app.network.model.LastGiftResponse;

import java.util.ArrayList;

public class GiftSentPresenter {

    GiftSentView view;
    UserPreferences session;
    ApiService apiService;

    /**
     * Passed to each task and sent as the request's stream id, not as a user id field.
     */
    String userId;

    public GiftSentPresenter(GiftSentView view, UserPreferences session, ApiService apiService, String userId) {
        this.view = view;
        this.session = session;
        this.apiService = apiService;
        this.userId = userId;
    }

    public void loadGiftsSent(){
        new GetGiftSentListTask(userId).execute();
    }

    private class GetGiftSentListTask extends AsyncTask<Void, Void, Void>{

        ArrayList<GiftMessage> sentGifts = new ArrayList<>();
        String errorMessage = "";
        String userId;

        public GetGiftSentListTask(String userId) {
            this.userId = userId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            LastGiftRequest rG = new LastGiftRequest();
            rG.setStreamId(userId);
            // Limits the request to two rows.
            rG.setNumRows(2);
            try {
                LastGiftResponse response = ApiManager.getInstance().execute(rG);
                Logger.log("responseGiftSent",response.getStatus() + " "+ response.getData().size());
                Gson g = new Gson();
                if(response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetGiftSentList","SUCCESS",view.getClass().getSimpleName()+"-"+g.toJson(response));
                    sentGifts.addAll(response.getData());
                }else if(response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetGiftSentList","FAILED",view.getClass().getSimpleName()+"-"+g.toJson(response));
                    // On nok the refresh indicator is stopped here, and again in onPostExecute.
                    view.stopRefreshing();
                }
            } catch (ApiClientException e) {
                // The message is kept but not shown. sentGifts stays empty, so onPostExecute only
                // stops refreshing.
                errorMessage = e.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs for every outcome, so the refresh indicator ends even on failure. An empty
            // result leaves the view's list untouched.
            view.stopRefreshing();
            if(sentGifts.size() > 0)
                view.addGifts(sentGifts);
        }
    }

}
