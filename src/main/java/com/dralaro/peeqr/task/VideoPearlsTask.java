/*
 * Fetches the current pearl balance of a video's owner on a background thread and passes it to a
 * callback as a string. Unlike the other tasks, it returns the value from `doInBackground`, and
 * `onPostExecute` delivers that return value. It is "0" unless the API reports status "ok".
 */
package com.dralaro.peeqr.task;

import android.os.AsyncTask;

import app.network.model.UserIdParams;
import app.network.model.WalletResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.model.Video;

public class VideoPearlsTask extends AsyncTask<Void, Void, String> {

    private String pearls = "0";
    private String tag;
    private Video video;
    private VideoPearlsCallback listener;

    public VideoPearlsTask(Video video, String tag, VideoPearlsCallback listener) {
        this.listener = listener;
        this.tag = tag;
        this.video = video;
    }

    @Override
    protected String doInBackground(Void... params) {
        UserIdParams request = new UserIdParams();
        // The owner id must be numeric text. This conversion sits outside both try blocks, so it
        // is not guarded like the user-id conversions in the other tasks.
        request.setUserId(Integer.valueOf(video.getUser().getId()));
        try {
            WalletResponse response = ApiManager.getInstance().execute(request);
            Gson gson = new Gson();
            if (response.getStatus().contentEquals("ok")) {
                LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "SUCCESS", tag + "-" + gson.toJson(response));
                pearls = response.getData().getCurrentPearls().toString();
            } else if (response.getStatus().contentEquals("nok")) {
                LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "FAILED", tag + "-" + gson.toJson(response));
            }
        } catch (ApiClientException e) {
            e.getErrorMessage();
        }
        // Returns "0" on "nok", on an unknown status, and after an `ApiClientException`. On "ok"
        // it returns the current balance.
        return pearls;
    }

    @Override
    protected void onPostExecute(String result) {
        deliverVideoPearls(result);
    }

    protected void deliverVideoPearls(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * When the task is cancelled, `onPostExecute` does not run, so `deliverVideoPearls` never
     * reaches the listener.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        video = null;
    }

    public interface VideoPearlsCallback {
        void onResult(String response);
    }
}
