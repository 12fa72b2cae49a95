/*
 * Fetches the signed-in user's current coin count on a background thread and hands it as text to a
 * callback. `doInBackground` builds a request from the stored user id and executes it through
 * `ApiManager`. On status "ok" it replaces the default "0" with the reported value.
 * `onPostExecute` then passes the `coins` field to the listener, not the background return value,
 * which is always null.
 */
package com.dralaro.peeqr.task;

import android.os.AsyncTask;

import app.network.model.CurrentCoinsResponse;
import app.network.model.UserIdPayload;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

public class CoinsHistoryTask extends AsyncTask<Void, Void, String> {

    /**
     * Starts at "0" and is delivered unchanged when the status is "nok", when the status is any
     * other text, or when an `ApiClientException` is caught.
     */
    String coins = "0";
    String errorMessage = "";
    private UserPreferences session;
    private String tag;
    private CoinsCallback listener;

    public CoinsHistoryTask(String tag, UserPreferences session, CoinsCallback listener) {
        this.listener = listener;
        this.tag = tag;
        this.session = session;
    }

    @Override
    protected String doInBackground(Void... params) {
        UserIdPayload request = new UserIdPayload();
        try {
            // The user id is read from getUserId(). If that text is not numeric, the id is left
            // unset and the request is still sent.
            request.setUserId(Integer.valueOf(session.getUserId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            CurrentCoinsResponse response = ApiManager.getInstance().execute(request);
            Gson gson = new Gson();
            if (response.getStatus().contentEquals("ok")) {
                LogReporter.getInstance().logAction("AWSApi-GetCoinsHistory", "SUCCESS", tag + "-" + gson.toJson(request));
                coins = response.getData().getCurrentCoins().toString();
            } else if (response.getStatus().contentEquals("nok")) {
                LogReporter.getInstance().logAction("AWSApi-GetCoinsHistory", "FAILED", tag + "-" + gson.toJson(request));
            }
        } catch (ApiClientException e) {
            Logger.debug("ApiClientException", coins + ".");
            errorMessage = e.getErrorMessage();
        }
        // The result travels through fields rather than this return value, so `deliverResult`
        // ignores its argument.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }

    /**
     * Called from `onPostExecute`, which `AsyncTask` runs on the main thread. A null listener
     * drops the result without any signal.
     */
    protected void deliverResult(String result) {
        if (listener != null) {
            listener.onResult(coins);
        }
    }

    /**
     * When the task is cancelled, `AsyncTask` calls this instead of `onPostExecute`, so the
     * listener is never called in that case.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        session = null;
    }

    public interface CoinsCallback {
        void onResult(String count);
    }
}
