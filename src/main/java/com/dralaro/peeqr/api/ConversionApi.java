package com.dralaro.peeqr.api;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.ConversionModel;
import com.dralaro.peeqr.model.ConversionResponse;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.ConversionView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles conversion list actions (load, hide, retry, clear all) against the API,
 * pushing results back to the ConversionView.
 */
public class ConversionApi {

    ConversionView view;
    UserPreferences session;
    ApiService api;

    /**
     * @param view the ConversionView receiving loaded data and removal updates
     */
    public ConversionApi(ConversionView view, UserPreferences session, ApiService api) {
        this.view = view;
        this.session = session;
        this.api = api;
    }

    /**
     * Fetches the current conversion list and forwards the results to the view.
     */
    public void loadConversions() {
        // The view is only called on a successful response. Errors and network failures are logged
        // and leave the current list on screen.
        api.getConvertingVideos(session.getAuthHeader()).enqueue(new Callback<ConversionResponse>() {
            @Override
            public void onResponse(Call<ConversionResponse> call, Response<ConversionResponse> response) {
                Logger.log("GetConversionList", response.code() + " " + response.message());
                if (response.isSuccessful()) {
                    // The results list from the body is handed to the view as-is.
                    ArrayList<ConversionModel> messageList = response.body().getResults();
                    view.setModels(messageList);
                }
            }

            @Override
            public void onFailure(Call<ConversionResponse> call, Throwable t) {
                Logger.log("GetConversionList", t.getMessage());
            }
        });
    }

    /**
     * Hides a single conversion by id; the result is only logged.
     *
     * @param id the conversion id to hide
     */
    public void hideConversion(int id) {
        // The single id is sent as text through the same endpoint used for the bulk hide, e.g. id
        // 17 becomes "17".
        api.markConversionNotified(session.getAuthHeader(), "" + id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("HideConversion", response.code() + " id:" + id);
                // Both branches are empty, so the outcome of a single hide is only visible in the
                // log above.
                if (response.isSuccessful()) {
                } else {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.log("HideConversion", t.getMessage());
            }
        });
    }

    /**
     * Hides all conversions in bulk using the id list from the view and clears it on success.
     */
    public void hideAllConversions() {
        // No request is made when the view reports no ids, so an empty list never reaches the
        // server.
        if (!view.getAllId().isEmpty()) {
            api.markConversionNotified(session.getAuthHeader(), view.getAllId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // getAllId() is read again here, after the response, so the log shows the
                    // view's ids at that moment.
                    Logger.log("HideConversion", response.code() + " " + view.getAllId());
                    if (response.isSuccessful()) {
                        // On success the list is emptied locally with an empty list rather than
                        // reloaded from the server.
                        view.setModels(new ArrayList<ConversionModel>());
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Logger.log("HideConversion", t.getMessage());
                }
            });
        }
    }

    /**
     * Retries the conversion identified by the provided id.
     */
    public void retryConversion(String messageId) {
        api.retryConversion(session.getAuthHeader(), messageId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The retry outcome is only logged. The view is not told whether the retry was
                // accepted.
                Logger.log("RetryConversion", response.code() + "");

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.log("HideConversion", t.getMessage());
            }
        });
    }
}
