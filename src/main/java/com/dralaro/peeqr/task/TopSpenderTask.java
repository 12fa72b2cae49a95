/*
 * Looks up the viewer list for a stream on a background thread and reports the first entry's name,
 * photo, id and coin quantity to a callback. `doInBackground` builds a request from the video's id
 * and executes it through `ApiManager`. It copies element 0 into fields only when the status is
 * "ok" and the list is non-empty. `onPostExecute` then delivers those fields, so every failure
 * path yields the defaults: empty name and photo, 0 pearls and id "0".
 */
package com.dralaro.peeqr.task;

import android.os.AsyncTask;

import app.network.model.StreamIdQuery;
import app.network.model.ViewersResponse;
import app.network.model.Viewer;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;

import java.util.List;

public class TopSpenderTask extends AsyncTask<Void, Void, Void> {

    /**
     * These defaults are what the callback receives whenever no entry is read. That covers a null
     * video, status "nok", an empty list and an `ApiClientException`.
     */
    private String spenderName = "";
    private String spenderImage = "";
    private int spenderPearls = 0;
    private String spenderId = "0";
    private String tag;
    private Video video;
    private TopSpenderCallback listener;

    public TopSpenderTask(Video video, String tag, TopSpenderCallback listener) {
        this.listener = listener;
        this.tag = tag;
        this.video = video;
    }

    @Override
    protected Void doInBackground(Void... params) {
        StreamIdQuery request = new StreamIdQuery();
        // A null `video` makes `getId()` throw, which is caught here. The early return still lets
        // `AsyncTask` call `onPostExecute`, so the listener receives the defaults.
        try {
            request.setStreamId(video.getId());
            Logger.debug("VideoID", video.getId());
        } catch (NullPointerException e) {
            Logger.error("NULL POINTER", e.getLocalizedMessage());
            return null;
        }
        try {
            ViewersResponse response = ApiManager.getInstance().execute(request);
            String statusResponseTopSpender = response.getStatus();
            Gson gson = new Gson();
            if (response.getStatus().contentEquals("ok")) {
                LogReporter.getInstance().logAction("AWSApi-GetTopSpender", "SUCCESS", tag + "-" + gson.toJson(response));
                // The entry at index 0 is treated as the top spender. No sorting happens here, so
                // the ranking depends entirely on the order of the returned list.
                if (response.getData().size() > 0) {
                    List<Viewer> topSpenderEntry = response.getData();
                    spenderName = topSpenderEntry.get(0).getUsername();
                    spenderImage = topSpenderEntry.get(0).getPhoto();
                    spenderPearls = topSpenderEntry.get(0).getCoinQty();
                    // getUserId() must be non-null. A NullPointerException here is not caught by
                    // the ApiClientException handler.
                    spenderId = topSpenderEntry.get(0).getUserId().toString();
                }
            } else if (response.getStatus().contentEquals("nok")) {
                LogReporter.getInstance().logAction("AWSApi-GetTopSpender", "FAILED", tag + "-" + gson.toJson(response));
            }
            // Logs the status together with whatever the fields now hold. On "nok" those are the
            // defaults.
            Logger.debug("responseTopSpender", statusResponseTopSpender + ", " + spenderName + ", " + spenderImage + ", " + spenderId);

        } catch (ApiClientException e) {
            Logger.debug("responseTopSpender", e.getErrorMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverTopSpender(result);
    }

    /**
     * The callback receives the values in this order: `spenderName`, `spenderImage`, `spenderId`,
     * `spenderPearls`. Its parameter names `response` and `s` stand for the first two.
     */
    protected void deliverTopSpender(Void result) {
        if (listener != null) {
            listener.onResult(spenderName, spenderImage, spenderId, spenderPearls);
        }
    }

    /**
     * A cancelled task skips `onPostExecute`, so no callback fires.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        video = null;
    }

    public interface TopSpenderCallback {
        void onResult(String response, String s, String id, int pearls);
    }
}
