/*
 * Presents the details of one video on a stream info screen by fetching data from the backend and
 * pushing each result into the NewStreamInfoScreenView. The comment count, viewers, analytics and
 * user tags come from asynchronous Retrofit calls on the ApiService, each sent with the session's
 * auth header. The pearl total comes from a blocking ApiManager request run inside a background
 * AsyncTask. Every load method except loadComments reads the video's id, so setVideo must be
 * called first. Each call's outcome is reported to LogReporter as SUCCESS or FAILED, tagged with
 * the screen's class name.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.os.AsyncTask;

import app.network.model.StreamIdRequest;
import app.network.model.StreamTotalsResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.AnalyticsUserTag;
import com.dralaro.peeqr.model.AnalyticsVideo;
import com.dralaro.peeqr.model.GetCommentsModel;
import com.dralaro.peeqr.model.TaggedYou;
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.ViewerPhoto;
import com.dralaro.peeqr.model.ViewersModel;
import com.dralaro.peeqr.screenviews.NewStreamInfoScreenView;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreamInfoPresenter {

    /**
     * Stays null until setVideo is called; loadViewers, loadAnalytics, loadUsertags and the pearl
     * task all dereference it.
     */
    Video video;
    NewStreamInfoScreenView screen;
    ApiService api;

    /**
     * Supplies the auth header attached to every Retrofit request made here.
     */
    UserPreferences session;

    public StreamInfoPresenter(NewStreamInfoScreenView screen, ApiService api, UserPreferences userPreferences) {
        this.screen = screen;
        this.api = api;
        this.session = userPreferences;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Takes the video id as an argument instead of reading the video field, and requests with a
     * fixed offset of 1. Only the count from the response is used.
     */
    public void loadComments(String videoId) {
        int offset = 1;
        api.getComments(session.getAuthHeader(), videoId, offset).enqueue(new Callback<GetCommentsModel>() {
            @Override
            public void onResponse(Call<GetCommentsModel> call, Response<GetCommentsModel> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getComments-onResponse", "SUCCESS", screen.getClass().getSimpleName() + "-" + response.message());
                    // A successful response with an empty body leaves the comment count text
                    // unchanged.
                    if (response.body() != null) {
                        screen.setCommentCountText(response.body().getCount());
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getComments-onResponse", "FAILED", screen.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GetCommentsModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getComments-onFailure", "FAILED", screen.getClass().getSimpleName() + "-" + t.getMessage());
                // The network error dialog needs a context, so it is skipped when the screen no
                // longer provides one; the failure is still logged above.
                Context context = screen.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Builds a new task on each call because an AsyncTask instance can be executed only once.
     */
    public void loadPearls() {
        new LoadPearlsTask().execute();
    }

    public void loadViewers() {
        api.getViewers(session.getAuthHeader(), video.getId()).enqueue(new Callback<ViewersModel>() {
            @Override
            public void onResponse(Call<ViewersModel> call, Response<ViewersModel> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getViewers-onResponse", "SUCCESS", screen.getClass().getSimpleName() + "-" + response.message());
                    // The viewer photo list is handed to the screen as received.
                    ArrayList<ViewerPhoto> viewerPhotos = response.body().getViewerPhotos();
                    screen.setViewerPhotos(viewerPhotos);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getViewers-onResponse", "FAILED", screen.getClass().getSimpleName() + "-" + response.message());
                    // An HTTP error response shows a toast built by ApiErrorHandler. A transport
                    // failure in onFailure is only logged.
                    screen.showToast(ApiErrorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ViewersModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getViewers-onFailure", "FAILED", screen.getClass().getSimpleName() + "-" + t.getMessage());

            }
        });
    }

    public void loadAnalytics() {
        api.getVideoAnalytics(session.getAuthHeader(), video.getId()).enqueue(new Callback<AnalyticsVideo>() {
            @Override
            public void onResponse(Call<AnalyticsVideo> call, Response<AnalyticsVideo> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalytics-onResponse", "SUCCESS", screen.getClass().getSimpleName() + "-" + response.message());
                    // One response body feeds both screen setters: its tagged-you list first, then
                    // the whole analytics object.
                    ArrayList<TaggedYou> taggedYou = response.body().getTaggedYou();
                    screen.setTaggedYou(taggedYou);
                    screen.setAnalytics(response.body());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalytics-onResponse", "FAILED", screen.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<AnalyticsVideo> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getAnalytics-onFailure", "FAILED", screen.getClass().getSimpleName() + "-" + t.getMessage());

            }
        });
    }

    public void loadUsertags() {
        api.getUsertagAnalytics(session.getAuthHeader(), video.getId()).enqueue(new Callback<AnalyticsUserTag>() {
            @Override
            public void onResponse(Call<AnalyticsUserTag> call, Response<AnalyticsUserTag> response) {
                // The status code is logged before the success check, so failing codes are
                // recorded too.
                Logger.log("ResponseGetUsertag", String.valueOf(response.code()));
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getUsertag-onResponse", "SUCCESS", screen.getClass().getSimpleName() + "-" + response.message());
                    ArrayList<UsertagModel> usertagModels = response.body().getResults();
                    Logger.log("ResponseGetUsertag", String.valueOf(usertagModels.size()));
                    Logger.log("ResponseGetUsertag", String.valueOf(response.body().getResults()));
                    screen.setUsertags(usertagModels);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getUsertag-onResponse", "FAILED", screen.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<AnalyticsUserTag> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getUsertag-onFailure", "FAILED", screen.getClass().getSimpleName() + "-" + t.getMessage());
            }
        });
    }

    // Fetches the pearl totals of the current video in the background and shows the total on the screen.
    private class LoadPearlsTask extends AsyncTask<Void, Void, Void> {
        /**
         * These defaults stay in place whenever the request fails or returns a status other than
         * "ok", so the screen then shows a total of "0".
         */
        String label = "";
        String pearlTotal = "0";
        String pearlBonus = "0";
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread because ApiManager.execute blocks until the response arrives.
            StreamIdRequest request = new StreamIdRequest();
            Logger.log("totalPearlSum", video.getId());
            request.setStreamId(video.getId());
            try {
                StreamTotalsResponse response = ApiManager.getInstance().execute(request);
                Gson gson = new Gson();
                // Only "ok" copies the totals. "nok" is logged as FAILED, and any other status
                // changes nothing and logs nothing, leaving the defaults.
                if (response.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "SUCCESS", com.dralaro.peeqr.screenviews.NewStreamInfoScreenView.LOG_TAG + "-" + gson.toJson(response));
                    // The label and the coin-based bonus are stored, but only pearlTotal reaches
                    // the screen in showPearls.
                    label = response.getData().getStreamId();
                    pearlTotal = response.getData().getTotalPearlSum().toString();
                    pearlBonus = response.getData().getTotalCoinSum().toString();

                } else if (response.getStatus().contentEquals("nok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "FAILED", com.dralaro.peeqr.screenviews.NewStreamInfoScreenView.LOG_TAG + "-" + gson.toJson(response));
                }
                Logger.log("totalPearlSumR", pearlTotal + "," + pearlBonus);

            } catch (ApiClientException ace) {
                errorMessage = ace.getErrorMessage();
                Logger.log("totalPearlSumE", errorMessage + "!");
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void params) {
            showPearls(params);
        }

        /**
         * Sends pearlTotal to the screen. For example, a "nok" reply leaves it at "0", so
         * setPearls("0") is called.
         */
        protected void showPearls(Void aVoid) {
            screen.setPearls(pearlTotal);
        }
    }
}
