/*
 * Fetches wallet figures for the signed-in user on a background thread and reports two strings to
 * a callback. `doInBackground` builds a request from the stored user id and executes it through
 * `ApiManager`. On status "ok" it copies the all-time and current pearl totals into fields.
 * Otherwise both stay "0". `onPostExecute` passes the fields, not its null argument, to the
 * listener.
 */
package com.dralaro.peeqr.task;

import android.os.AsyncTask;
import android.util.Log;

import app.network.model.UserIdParams;
import app.network.model.WalletResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.utils.UserPreferences;

public class VideoPearlsProfileTask extends AsyncTask<Void, Void, Void> {

    /**
     * Both counters start at "0" and are delivered unchanged on "nok", on an unknown status, or on
     * an `ApiClientException`.
     */
    private String pearls = "0";
    private String bonusPearls = "0";
    private String tag;
    private UserPreferences session;
    private PearlsCallback listener;

    public VideoPearlsProfileTask(String tag, UserPreferences session, PearlsCallback listener) {
        this.listener = listener;
        this.tag = tag;
        this.session = session;
    }

    @Override
    protected Void doInBackground(Void... params) {
        UserIdParams request = new UserIdParams();
        try {
            // A non-numeric getUserId() leaves the user id unset, and the request is still
            // sent.
            request.setUserId(Integer.valueOf(session.getUserId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            WalletResponse response = ApiManager.getInstance().execute(request);
            Log.v("ProfileGetPearls", response.getStatus());
            Gson gson = new Gson();
            if (response.getStatus().contentEquals("ok")) {
                LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "SUCCESS", tag + "-" + gson.toJson(response));
                pearls = response.getData().getAlltimePearls().toString();
                // The value delivered as `bonusPearls` is the current balance. `pearls` holds the
                // all-time total.
                bonusPearls = response.getData().getCurrentPearls().toString();
                Log.v("ProfileGetPearls1", pearls);
            } else if (response.getStatus().contentEquals("nok")) {
                LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "FAILED", tag + "-" + gson.toJson(response));
            }
        } catch (ApiClientException e) {
            Log.v("ProfileGetPearlsE", e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverPearls(result);
    }

    /**
     * Runs on the main thread through `onPostExecute`. Without a listener the fetched values are
     * discarded.
     */
    protected void deliverPearls(Void result) {
        if (listener != null) {
            Log.v("ProfileGetPearls2", pearls);
            listener.onResult(pearls, bonusPearls);
        }
    }

    /**
     * Cancellation skips delivery entirely, so the listener never hears from a cancelled task.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        session = null;
    }

    public interface PearlsCallback {
        void onResult(String pearls, String bonusPearls);
    }
}
