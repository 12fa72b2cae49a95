/*
 * Buys a show ticket on a background thread and reports the outcome to a callback as a boolean.
 * `doInBackground` fills a request from the stored user id plus the show id and ticket type passed
 * to the constructor, then executes it through `ApiManager`. `purchased` becomes true only when
 * the status is "ok". `onPostExecute` hands that field to the listener.
 */
package com.dralaro.peeqr.task;

import android.os.AsyncTask;

import app.network.model.ShowAudienceRequest;
import app.network.model.StatusResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

public class PurchaseShowTicketTask extends AsyncTask<Void, Void, String> {

    /**
     * The default of false is delivered on "nok", on any other status, and on an
     * `ApiClientException`. A false result therefore does not tell a refused purchase apart from a
     * failed call.
     */
    boolean purchased = false;
    String errorMessage = "";
    private UserPreferences session;
    private String tag;
    private PurchaseCallback listener;
    private String showId;
    private String ticketType;

    public PurchaseShowTicketTask(String tag, String showId, String ticketType, UserPreferences session, PurchaseCallback listener) {
        this.listener = listener;
        this.tag = tag;
        this.showId = showId;
        this.ticketType = ticketType;
        this.session = session;
    }

    @Override
    protected String doInBackground(Void... params) {
        ShowAudienceRequest request = new ShowAudienceRequest();
        // All three setters share one try block. If `getUserId()` is not numeric, `valueOf` throws
        // before the other two setters run, and the request is sent without any of them having
        // been applied.
        try {
            request.setAudienceId(Integer.valueOf(session.getUserId()));
            request.setTierId(showId);
            request.setShowId(ticketType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            StatusResponse response = ApiManager.getInstance().execute(request);
            Gson gson = new Gson();
            if (response.getStatus().contentEquals("ok")) {
                LogReporter.getInstance().logAction("AWSApi-PurchaseShowTicket", "SUCCESS", tag + "-" + gson.toJson(request));
                purchased = true;
            } else if (response.getStatus().contentEquals("nok")) {
                LogReporter.getInstance().logAction("AWSApi-PurchaseShowTicket", "FAILED", tag + "-" + gson.toJson(request));
                purchased = false;
            }
            Logger.debug("ResponsePurchase", response.getStatus());
        } catch (ApiClientException e) {
            errorMessage = e.getErrorMessage();
            Logger.debug("ApiClientException", errorMessage);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        deliverPurchase(result);
    }

    /**
     * Delivers the `purchased` field. The `result` argument is always null because
     * `doInBackground` returns null.
     */
    protected void deliverPurchase(String result) {
        if (listener != null) {
            listener.onResult(purchased);
        }
    }

    /**
     * Cancellation replaces `onPostExecute`, so a cancelled purchase never reaches the callback.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        session = null;
    }

    public interface PurchaseCallback {
        void onResult(boolean response);
    }
}
