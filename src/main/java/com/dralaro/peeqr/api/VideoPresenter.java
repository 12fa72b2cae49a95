/*
 * Connects a video playback fragment to the REST API for one video. It keeps the current Video,
 * sends asynchronous Retrofit calls and passes each result back to the fragment. These calls cover
 * likes, favourites, flags, subscriptions, annotations, view counting, live and merge status,
 * co-hosts and player keys. loadVideo sets the shared video field and starts viewing. A live
 * stream on platform 1 goes through recordView, which on success fetches a signed play URL and
 * only then asks the screen to bind the video; other videos get a heartbeat and a merge-status
 * check instead. Most methods read the video field without checking it, so loadVideo must run
 * before them. DownloadTask separately saves the video's MP4 to external storage behind a progress
 * dialog.
 */
package com.dralaro.peeqr.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.AnalyticsStatsModel;
import com.dralaro.peeqr.model.CoHostResult;
import com.dralaro.peeqr.model.Data;
import com.dralaro.peeqr.model.PlaceAnnotationList;
import com.dralaro.peeqr.model.ResponseAgoraKey;
import com.dralaro.peeqr.model.ResponseSignedUrl;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.task.TopSpenderTask;
import com.dralaro.peeqr.task.VideoPearlsTask;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPresenter {

    /**
     * Starts empty and is set only by fetchSignedUrl after a successful response, so getSignedUrl2
     * returns an empty string until recordView has succeeded and the signed URL request has
     * returned.
     */
    String signedUrl = "";

    /**
     * Receives the results of the API calls; network-error messages are shown only when its
     * getHostContext returns non-null.
     */
    PlayVideoFragment screen;
    ApiService api;
    private ProfileApi profileApi;

    UserPreferences session;
    /**
     * Set only by fetchCoHost from the first co-host entry. subscribe and unsubscribe compare
     * against it to pick the co-host indicator; while it is null, userId.equals(null) is false and
     * that branch is skipped.
     */
    private String coHostId;

    /**
     * The video the presenter works on. loadVideo assigns it, and refreshVideo and
     * refreshMergeStatus overwrite it with the server's copy. Methods such as getAnalyticsStats,
     * exitView and recordView call getId on it directly, so it must be set before they run.
     */
    Video video;
    /**
     * Created anew on each downloadVideo call and shared with the inner DownloadTask, which shows
     * it, switches it to a percentage display and dismisses it.
     */
    ProgressDialog progressDialog;

    public VideoPresenter(PlayVideoFragment fragment, ApiService api, ProfileApi profileApi, UserPreferences session) {
        screen = fragment;
        this.api = api;
        this.session = session;
        this.profileApi = profileApi;
    }

    /**
     * The action strings passed by these wrappers are the same strings createAnalytics and
     * deleteAnalytics match on to decide which button state to change.
     */
    public void addLike() {
        createAnalytics("like");
    }

    public void addFavourite() {
        createAnalytics("favourite");
    }

    public void removeLike() {
        deleteAnalytics("like");
    }


    public void removeFavourite() {
        deleteAnalytics("favourite");
    }

    public void addFlag() {
        createAnalytics("flag");
    }

    public void removeFlag() {
        deleteAnalytics("flag");
    }

    /**
     * Subscribes the current user to userId. On success the owner is checked before the co-host,
     * so if the two ids match, only the owner's indicator is updated. The loader is hidden on any
     * HTTP response but not on a network failure.
     */
    public void subscribe(final String userId) {
        Call<Void> response = api.subscribe(session.getAuthHeader(), userId);
        response.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponseSubscribe", (response.code() +":"+response.message()));
                screen.hideLoader();
                screen.onSocketStatus("Subscribe "+response.code() + " : " + response.message());
                // A 429 is not a 2xx code, so it would otherwise fall into the generic failure
                // branch; testing it first gives it its own retry message.
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    // video.getUser() is read when the response arrives, so it reflects whatever
                    // video is loaded at that moment rather than at call time.
                    if (userId.equals(video.getUser().getId())) {
                        screen.setSubscribedState(true);
                    } else if (userId.equals(getCoHostId())) {
                        screen.setCoHostSubscribed(true);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-subscribe-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Mirrors subscribe with the opposite state. The same owner-then-co-host order picks which
     * indicator to clear, and a 429 again produces the retry message.
     */
    public void unsubscribe(final String userId) {
        Call<Void> response = api.unsubscribe(session.getAuthHeader(), userId);
        response.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                screen.hideLoader();
                screen.onSocketStatus("Unsubscribe "+response.code() + " : " + response.message());
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    if (userId.equals(video.getUser().getId())) {
                        screen.setSubscribedState(false);
                    } else if (userId.equals(getCoHostId())) {
                        screen.setCoHostSubscribed(false);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }

            }
        });
    }

    /**
     * Removes a like, favourite or flag for the current video. The overlay buttons and controls
     * are cleared on both the response path and the failure path, so the overlay closes whatever
     * the outcome. A 400 is shown as the muted message. "like" and "favourite" match
     * case-insensitively but "flag" needs exact case; any other string reaches the last branch and
     * clears the subscribed state.
     */
    private void deleteAnalytics(final String action) {
        Call<HashMap<String, String>> response = null;
        response = api.removeVideoAction(session.getAuthHeader(), video.getId(), action);
        response.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                screen.hideLoader();
                screen.onSocketStatus("Un"+action+" "+response.code() + " : " + response.message());
                screen.clearOverlayButtons();
                screen.clearOverlayControls();
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnalytics-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Try Again Later");
                } else if (response.code() == 400) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnalytics-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessageResource(R.string.muted_message);
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnalytics-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    if (action.equalsIgnoreCase("like")) {
                        screen.setLikeState(false);
                    } else if (action.equalsIgnoreCase("favourite")) {
                        screen.setFavState(false);
                    } else if (action.equals("flag")) {
                        screen.setFlagState(false);
                    } else {
                        screen.setSubscribedState(false);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnalytics-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteAnalytics-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                screen.hideLoader();
                screen.clearOverlayButtons();
                screen.clearOverlayControls();
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Counterpart of deleteAnalytics that sets the state to true. Here "like" is matched with
     * exact case. Unlike the delete path, a generic non-2xx response also shows a "can't do that"
     * message to the user.
     */
    private void createAnalytics(final String action) {
        Call<HashMap<String, String>> response = null;
        // The screen's current duration text is sent along with the action, so the server sees
        // where in playback the action happened.
        response = api.postVideoAction(session.getAuthHeader(), video.getId(), action, screen.getDurationText());
        response.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                screen.hideLoader();
                screen.onSocketStatus(action+" "+response.code() + " : " + response.message());
                screen.clearOverlayButtons();
                screen.clearOverlayControls();
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-createAnalytics-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Try Again Later");
                } else if (response.code() == 400) {
                    LogReporter.getInstance().logAction("PeeqrApi-createAnalytics-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessageResource(R.string.muted_message);
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-createAnalytics-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    if (action.equals("like")) {
                        screen.setLikeState(true);
                    } else if (action.equalsIgnoreCase("favourite")) {
                        screen.setFavState(true);
                    } else if (action.equals("flag")) {
                        screen.setFlagState(true);
                    } else {
                        screen.setSubscribedState(true);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-createAnalytics-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Can't do that right now. Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-createAnalytics-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                screen.hideLoader();
                screen.clearOverlayButtons();
                screen.clearOverlayControls();
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * The field is assigned before the null check, so passing null clears the current video. With
     * showErrors false only the info is bound and no view is recorded, which lets callers show
     * metadata without starting the counting flow.
     */
    public void loadVideo(Video value, boolean showErrors) {
        video = value;
        Log.v("LoadVideo","call2");
        if (value != null) {
            screen.bindVideoInfo(value);
            if (showErrors) {
                // A missing play URL counts as "no video" only on stream platform 0. Any other
                // platform continues even with an empty URL, since playback there does not come
                // from getPlayUrl.
                if (TextUtils.isEmpty(value.getPlayUrl()) && value.getStreamPlatform() == 0) {
                    Log.v("LoadVideo","if1");
                    screen.showNoVideo();
                } else {
                    Log.v("LoadVideo","else1");
                    // A live platform-1 stream must first be registered as a view, allowing up to
                    // 10 retries; the signed URL and video binding follow from recordView. All
                    // other videos instead start the heartbeat chain and ask for the merge status.
                    if (value.isLive() && value.getStreamPlatform() == 1) {
                        recordView(10);
                    } else {
                        sendHeartbeat();
                        refreshMergeStatus();
                    }
                    // Viewers who are not the video's owner get the overlay buttons disabled;
                    // session.getUserId() must be non-null here or equals throws.
                    if (!session.getUserId().equals(value.getUser().getId())) {
                        screen.disableOverlayButtons();
                    }
                }
            }
        }
    }

    /**
     * Returns false instead of throwing when no video is loaded, by catching the
     * NullPointerException from video.isLive(). Annotation loading relies on this to choose
     * between live and recorded handling.
     */
    public boolean isLive2() {
        try {
            return video.isLive();
        } catch (NullPointerException e) {
            Logger.error("NULL POINTER",e.getLocalizedMessage());
            return false;
        }
    }

    public String getCoHostId() {
        return coHostId;
    }

    public void setCoHostId(String coHostId) {
        this.coHostId = coHostId;
    }

    /**
     * Fetches the viewer's like, favourite, flag and subscription flags for the current video and
     * pushes them to the screen in one updateButtonStates call. Rate limiting shows a retry
     * message; other failures are only logged.
     */
    public void getAnalyticsStats() {
        Call<AnalyticsStatsModel> response = api.getVideoStats(session.getAuthHeader(), video.getId());
        response.enqueue(new Callback<AnalyticsStatsModel>() {
            @Override
            public void onResponse(Call<AnalyticsStatsModel> call, Response<AnalyticsStatsModel> response) {
                screen.onSocketStatus("GetAnalyticsStat "+response.code() + " : " + response.message());
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    boolean liked = response.body().getLike();
                    boolean faved = response.body().getFavourite();
                    // Entry 0 of the subscribe details is treated as the owner subscription and
                    // entry 1 as the second (co-host) subscription, in the order
                    // updateButtonStates receives them.
                    boolean subscribed = response.body().getSubscribeDetail().get(0).getSubscribe();
                    boolean subscribed2 = false;
                    try {
                        // The size check only rules out an empty list. With exactly one entry,
                        // get(1) throws and the catch leaves subscribed2 false. For example, a
                        // one-element list gives subscribed from entry 0 and subscribed2 = false.
                        subscribed2 = (response.body().getSubscribeDetail().size() > 0) ?
                                response.body().getSubscribeDetail().get(1).getSubscribe() : false;
                    } catch (IndexOutOfBoundsException e) {
                        // no second entry; keep false
                    }
                    boolean flagged = response.body().getFlag();
                    screen.updateButtonStates(liked, faved, subscribed, subscribed2, flagged);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse","FAILED", screen.TAG+"-"+response.message());
                }

            }

            @Override
            public void onFailure(Call<AnalyticsStatsModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse","FAILED", screen.TAG+"-"+t.getMessage());
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Asks the server whether playback is allowed for this video. A true "playback_stat" moves on
     * to recordView(10). A false answer polls again with the counter reset to 10. Network failures
     * count max down, and at 0 the screen finishes. For example, checkPlaybackStat(2) finishes
     * after three failed attempts (2, 1, 0). Nothing is requested when no video is loaded.
     */
    public void checkPlaybackStat(final int max) {
        if (video != null) {
            Call<HashMap<String, Boolean>> call = api.getPlaybackStats(session.getAuthHeader(), video.getId());
            call.enqueue(new Callback<HashMap<String, Boolean>>() {
                @Override
                public void onResponse(Call<HashMap<String, Boolean>> call, Response<HashMap<String, Boolean>> response) {
                    screen.onSocketStatus("GetPlaybackStat " + response.code() + " : " + response.message());
                    Logger.debug("ResponsePlaybackStat", response.code() + " : " + response.message());
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getPlaybackStat-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                        // The map value is auto-unboxed, so the server must include the
                        // "playback_stat" key in a successful body.
                        boolean show = response.body().get("playback_stat");
                        if (show) {
                            Log.v("LoadVideo","playbackstat");
                            recordView(10);
                        } else {
                            checkPlaybackStat(10);
                        }
                    } else {
                        // Only 404 and 400 get special handling; other error codes are ignored.
                        // finish() is wrapped because getHostActivity can be null once the
                        // fragment is detached.
                        if (response.code() == 404) {
                            LogReporter.getInstance().logAction("PeeqrApi-getPlaybackStat-onResponse","FAILED", screen.TAG+"-"+response.message());
                            screen.showMessage("Video not found");
                            try {
                                screen.getHostActivity().finish();
                            } catch (NullPointerException e) {
                                // no host activity
                            }
                        } else if (response.code() == 400) {
                            LogReporter.getInstance().logAction("PeeqrApi-getPlaybackStat-onResponse","FAILED", screen.TAG+"-"+response.message());
                            try {
                                // errorBody().string() consumes the body, so it is read only once.
                                // Only an error text containing "blocked" shows the message and
                                // closes the activity; other 400s do nothing more.
                                if (response.errorBody().string().contains("blocked")) {
                                    screen.showMessage("You have been blocked");
                                    try {
                                        screen.getHostActivity().finish();
                                    } catch (NullPointerException e) {
                                        // no host activity
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<HashMap<String, Boolean>> call, Throwable t) {
                    LogReporter.getInstance().logAction("PeeqrApi-getPlaybackStat-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                    if (max <= 0) {
                        Log.v("ShowBlocked","2");
                        screen.finishWithMessage(false);
                    } else {
                        checkPlaybackStat(max - 1);
                    }
                }
            });
        }
    }


    /**
     * Registers a view with the current playback position and live flag. Each non-2xx response or
     * network failure retries with max - 1, and the screen finishes when max reaches 0, so
     * recordView(10) makes up to eleven attempts. A success is the only path to fetchSignedUrl,
     * and that in turn is the only place bindVideo is called.
     */
    public void recordView(final int max) {
        if (video != null) {
            Logger.debug("ViewCount", "call " + video.getTitle());
        }
        api.recordView(session.getAuthHeader(), video.getId(),
                screen.getDurationText(), video.isLive())
                .enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponseViewVideo", String.valueOf(response.code() + " " + video.getId() + " " + screen.getDurationText() + " " + video.isLive()));
                if (!response.isSuccessful()) {
                    if (max > 0) {
                        recordView(max - 1);
                    } else {
                        boolean isBlocked = false;
                        try {
                            // Only on the final failed attempt is the error body read, to choose
                            // between the blocked message and the generic one in
                            // finishWithMessage.
                            isBlocked = response.errorBody().string().contains("blocked");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.v("ShowBlocked","3");
                        screen.finishWithMessage(isBlocked);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-view-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    Log.v("LoadVideo","view");
                    fetchSignedUrl();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The network error is shown on every failed attempt, retries included, after the
                // next attempt or the finish has been started.
                if (max > 0) {
                    recordView(max - 1);
                } else {
                    Log.v("ShowBlocked","4");
                    screen.finishWithMessage(false);
                }
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Requests a signed play URL for the current video. signedUrl is assigned before bindVideo, so
     * anything reading getSignedUrl2 during binding already sees the new value. Non-2xx responses
     * are ignored and the video stays unbound.
     */
    private void fetchSignedUrl() {

        Call<ResponseSignedUrl> call = api.getSignedPlayUrl(session.getAuthHeader(), video.getId());
        call.enqueue(new Callback<ResponseSignedUrl>() {
            @Override
            public void onResponse(Call<ResponseSignedUrl> call, Response<ResponseSignedUrl> response) {
                Logger.debug("ResponseGetVideo", String.valueOf(response.code()));
                if (response.isSuccessful()) {
                    Logger.debug("ResponseGetVideo", String.valueOf(response.body().getResults().getSignedUrl()));
                    Log.v("LoadVideo","single");
                    signedUrl = response.body().getResults().getSignedUrl();
                    screen.bindVideo(video);
                }
            }

            @Override
            public void onFailure(Call<ResponseSignedUrl> call, Throwable t) {
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Tells the server the viewer has left; the result is only logged. video.getId() is called
     * even when the debug-log guard above sees null.
     */
    public void exitView() {
        if (video != null) {
            Logger.debug("ViewCount", "exit " + video.getTitle());
        }
        Call<Void> response = null;
        response = api.removeView(session.getAuthHeader(), video.getId());
        response.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-exitView-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-exitView-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
                Logger.debug("ResponseExitView", response.code() + ":" + response.message());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-exitView-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * The placement id is read from the view's R.id.annotation_placement_id tag through
     * String.valueOf, so a missing tag is sent as the text "null". The view is hidden only after
     * the server confirms the removal.
     */
    public void deleteAnnotation(final View view, final String annotationId, final String videoId) {
        Call<Void> call = api.removeAnnotation(session.getAuthHeader(), videoId, String.valueOf(view.getTag(R.id.annotation_placement_id)), annotationId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                screen.onSocketStatus("Delete Annotation "+response.code() + " : " + response.message());
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    screen.hideAnnotationView(view);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onFailed","FAILED", screen.TAG+"-"+t.getMessage());
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Fetches the active annotations for the current video. For live videos they go to
     * refreshAnnotations with the fullUpdate flag; for recorded videos showAnnotations replaces
     * them. An empty list clears recorded videos' annotations but leaves a live video's current
     * ones in place. isLive2 is evaluated when the response arrives.
     */
    public void loadActiveAnnotations(final boolean fullUpdate) {
        Logger.debug("GetActiveAnnotations0", String.valueOf(fullUpdate));
        if (video != null) {
            Call<PlaceAnnotationList> call = api.getAnnotations(session.getAuthHeader(), video.getId());
            call.enqueue(new Callback<PlaceAnnotationList>() {
                @Override
                public void onResponse(Call<PlaceAnnotationList> call, Response<PlaceAnnotationList> response) {
                    screen.onSocketStatus("GetActiveAnnotation "+response.code() + " : " + response.message());
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getActiveAnnotations-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                        if (response.body().getResults().size() > 0) {
                            if (isLive2()) {
                                Logger.debug("GetActiveAnnotations1", String.valueOf(fullUpdate));
                                screen.refreshAnnotations(response.body().getResults(), fullUpdate);
                            } else {
                                screen.showAnnotations(response.body().getResults());
                            }
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-getActiveAnnotations-onResponse","FAILED", screen.TAG+"-"+response.message());
                            if (!isLive2()) {
                                screen.clearAnnotations();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<PlaceAnnotationList> call, Throwable t) {
                    LogReporter.getInstance().logAction("PeeqrApi-getActiveAnnotations-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                    Context context = screen.getHostContext();
                    if (context != null) {
                        UiUtils.showNetworkError(context, t);
                    }
                }
            });
        }
    }

    /**
     * Returns whatever fetchSignedUrl last stored, or the initial empty string.
     */
    public String getSignedUrl2() {
        Logger.debug("ResponseGetVideo1", String.valueOf(signedUrl));
        return signedUrl;
    }

    /**
     * Re-reads the video to report whether the stream is still live. A success with a null body
     * falls into the else branch, which always passes false. Retries continue while max >= 0, so
     * checkLiveStatus(2) makes up to four attempts (2, 1, 0, -1), one more than a strict
     * countdown. After the last attempt nothing is shown.
     */
    public void checkLiveStatus(final int max) {
        if (getVideo() != null) {
            Call<Video> call = api.getVideo(session.getAuthHeader(), getVideo().getId());
            call.enqueue(new Callback<Video>() {
                @Override
                public void onResponse(Call<Video> call, Response<Video> response) {
                    screen.onSocketStatus("GetLiveStat "+response.code() + " : " + response.message());
                    Logger.debug("ResponseLive", "isNull : " + String.valueOf(response.body() == null));
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getLiveStat-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                        if (response.body() != null) {
                            screen.showStreamEnded(response.body().isLive());
                            Logger.debug("ResponseLive", "isLive : " + response.body().isLive());
                        } else {
                            screen.showStreamEnded(response.body() != null);
                        }
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-getLiveStat-onResponse","FAILED", screen.TAG+"-"+response.message());
                        if (max >= 0) {
                            checkLiveStatus(max - 1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Video> call, Throwable t) {
                    LogReporter.getInstance().logAction("PeeqrApi-getLiveStat-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                    if (max >= 0) {
                        checkLiveStatus(max - 1);
                    }
                }
            });
        }
    }

    /**
     * Replaces the video with the server's copy, updates the view and like counts, then calls
     * loadVideo(video, true). That restarts the whole viewing flow: recordView for live platform-1
     * streams, otherwise heartbeat and merge status. Failures are silently ignored.
     */
    public void refreshVideo() {
        if (getVideo() != null) {
            Call<Video> call = api.getVideo(session.getAuthHeader(), getVideo().getId());
            call.enqueue(new Callback<Video>() {
                @Override
                public void onResponse(Call<Video> call, Response<Video> response) {
                    if (response.isSuccessful()) {
                        video = response.body();
                        screen.updateViewCounts(0, video.getView().intValue());
                        screen.setLikeCount(video.getLike());
                        loadVideo(video, true);
                    }
                }

                @Override
                public void onFailure(Call<Video> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Replaces the video with the server's copy and passes its merge status to the screen; a
     * non-2xx response passes the fixed status "10" instead. loadVideo calls this, but it never
     * calls loadVideo back, so the two do not loop.
     */
    public void refreshMergeStatus() {
        if (getVideo() != null) {
            Call<Video> call = api.getVideo(session.getAuthHeader(), getVideo().getId());
            call.enqueue(new Callback<Video>() {
                @Override
                public void onResponse(Call<Video> call, Response<Video> response) {
                    if (response.isSuccessful()) {
                        Log.v("LoadVideo","mergestatussucess");
                        video = response.body();
                        screen.handleStreamStatus(video.getMerge_status());
                    } else {
                        Log.v("LoadVideo","mergestatus10");
                        screen.handleStreamStatus("10");
                    }
                }

                @Override
                public void onFailure(Call<Video> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Decodes the cropped image in two passes. The first pass, with inJustDecodeBounds, reads only
     * the dimensions. Those dimensions choose a sample size for a 100x100 target, and the second
     * pass decodes the scaled bitmap. Each pass opens its own stream because the first one is used
     * up. An IOException, including file-not-found, is printed and no thumbnail is saved.
     */
    public void loadCroppedImage(int requestCode, CropImage.ActivityResult result) {
        try {
            Uri uri = result.getUri();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = screen.getHostActivity().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            // BitmapFactory treats inSampleSize as a downscale factor; inJustDecodeBounds must be
            // turned off again or the second decode returns no bitmap.
            options.inSampleSize = BitmapSampling.calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream imageStream = screen.getHostActivity().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            }
            screen.saveThumbnail(bitmap, 3);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the signed-in user's profile through the separate profile API and passes its cover
     * photo URL to the screen.
     */
    public void loadProfile() {
        Call<UserProfile> call = profileApi.getProfile(session.getAuthHeader());
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse","FAILED", screen.TAG+"-"+response.message());
                    screen.showMessage("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    screen.setCoverPhoto(response.body().getCoverPhoto());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getProfile-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
                Context context = screen.getHostContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Records an annotation click, then calls notifyTrack(link) on any HTTP response, success or
     * not, so the link is still handed on when the server rejects the record. A network failure is
     * only logged and the link is not passed on.
     */
    public void trackAnnotationLink(final String link, final String annotationId) {
        Call<Void> call = api.recordAnnotationClick(session.getAuthHeader(), annotationId, getVideo().getId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-showLink-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-showLink-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
                screen.onSocketStatus("Track Annotation "+response.code() + " : " + response.message());
                Logger.debug("ResponseTrack", String.valueOf(response.code()));
                screen.notifyTrack(link);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-showLink-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
            }
        });
    }

    /**
     * Uses the same click-recording endpoint as trackAnnotationLink but does not call notifyTrack
     * afterwards.
     */
    public void viewAnnotation(String annotationId) {
        Call<Void> call = api.recordAnnotationClick(session.getAuthHeader(), annotationId, getVideo().getId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-viewAnnotation-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-viewAnnotation-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
                screen.onSocketStatus("Track Annotation "+response.code() + " : " + response.message());
                Logger.debug("ResponseView", String.valueOf(response.code()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-viewAnnotation-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
            }
        });
    }

    /**
     * Sends one view heartbeat. Only a 2xx response asks the screen to schedule the next one, so a
     * failed or rejected heartbeat ends the chain started by loadVideo.
     */
    public void sendHeartbeat() {
        Call<Void> call = api.sendViewHeartbeat(session.getAuthHeader(), getVideo().getId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-viewHeartbeat-onResponse","SUCCESS", screen.TAG+"-"+response.message());
                    screen.scheduleHeartbeat();
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-viewHeartbeat-onResponse","FAILED", screen.TAG+"-"+response.message());
                }
                Logger.debug("ResponseViewHeartbeat", String.valueOf(response.code()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-viewHeartbeat-onFailure","FAILED", screen.TAG+"-"+t.getMessage());
            }
        });
    }

    /**
     * Runs only when a video is loaded, because both tasks take getVideo() as their input.
     */
    public void startBackgroundTasks() {
        if (video != null) {
            fetchPearls();
            fetchSecondaryInfo();
        }
    }

    /**
     * Runs VideoPearlsTask for the current video and passes its string result straight to
     * setPearlCount.
     */
    private void fetchPearls() {
        new VideoPearlsTask(getVideo(), "PlayVideoActivity", new VideoPearlsTask.VideoPearlsCallback() {
            @Override
            public void onResult(String value) {
                Logger.debug("AsyncTest", "Pearls : " + value);
                screen.setPearlCount(value);

            }
        }).execute();
    }


    /**
     * Runs TopSpenderTask and passes the id, picture, badge and pearl count it returns to
     * updateCoins.
     */
    private void fetchSecondaryInfo() {
        new TopSpenderTask(getVideo(), "PlayVideoActivity", new TopSpenderTask.TopSpenderCallback() {
            @Override
            public void onResult(String id, String pic, String badge, int pearls) {
                screen.updateCoins(id,pic,badge,pearls);
            }
        }).execute();
    }

    public void downloadVideo() {
        String fileName = getVideo().getTitle();
        // Spaces are encoded before the emptiness check. An empty mp4 URL shows "not ready"; any
        // other value, even one made only of spaces, goes on to download.
        String fileUrl = getVideo().getMp4_url().replaceAll(" ", "%20");
        if (fileUrl.equals("")) {
            screen.showMessage("Video is not ready");
        } else {
            progressDialog = new ProgressDialog(screen.getHostActivity());
            progressDialog.setMessage("Downloading " + fileName);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);

            // The video title is passed as the second task parameter and becomes the base of the
            // saved file name.
            final DownloadTask downloadTask = new DownloadTask(screen.getHostActivity());
            downloadTask.execute(fileUrl, fileName);

            // Cancelling the dialog calls cancel(true) on the task. doInBackground checks
            // isCancelled between chunks and stops early, and onCancelled runs instead of
            // onPostExecute.
            progressDialog.setOnCancelListener(dialog -> downloadTask.cancel(true));
        }
    }


    /**
     * Downloads params[0] into a file named after params[1]. The result is null on success or a
     * text error on failure, and onDownloadFinished turns it into a toast. A partial wake lock
     * keeps the CPU running while the screen may be off.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock wakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                // The 10-minute timeout releases the lock automatically even if neither
                // onCancelled nor onDownloadFinished runs.
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            }
            // Shown here, on the UI thread before the background work starts, so the indeterminate
            // dialog is visible during the connect.
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            onDownloadFinished(result);
        }

        @Override
        protected void onCancelled(String result) {
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
        }

        /**
         * Connects and rejects any status other than 200, so an error page is never saved as
         * video. It then streams the body into a timestamped file under the "Peeqr" folder of
         * external storage and publishes percentages when the length is known. The finally block
         * closes both streams and disconnects on every exit path.
         */
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                // The file name is the title with spaces removed, plus the current timestamp and
                // ".mp4". The canonical-path check rejects titles that would leave the folder: a
                // title of "../x" resolves outside baseDir and returns "Invalid file name".
                File baseDir = new File(Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "Peeqr");
                File outputFile = new File(baseDir, sUrl[1].replaceAll(" ", "") + DateUtils.getCurrentTimestamp() + ".mp4");
                if (!outputFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    return "Invalid file name";
                }
                // The folder is created only after the name has passed the check, so a rejected
                // name leaves nothing behind.
                baseDir.mkdirs();
                output = new FileOutputStream(outputFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads in 4096-byte chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {

                    // allow canceling with back button
                    if (isCancelled()) {
                        // Returning null here leaves onPostExecute unused, because a cancelled
                        // task calls onCancelled; the output stream is still closed in finally.
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including malformed URLs and storage errors, becomes the
                // exception's text, which the user sees after "Download error:".
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        /**
         * Releases the wake lock, closes the dialog, and picks the toast from the result: null
         * means success, any other text is shown as the error.
         */
        protected void onDownloadFinished(String result) {
            wakeLock.release();
            progressDialog.dismiss();
            if (result != null)
                Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calls the API's disconnectCoHost for the current video. On success the co-host profile is
     * hidden only when hide is false; failures are ignored.
     */
    public void joinCoHost(boolean hide) {
        Call<CoHostResult> call = api.disconnectCoHost(session.getAuthHeader(), video.getId());
        call.enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                Logger.debug("ResponseCoHostJoin", String.valueOf(response.code()));
                if (response.isSuccessful()) {
                    if (!hide) {
                        screen.hideCoHostProfile();
                    }
                }
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {

            }
        });
    }

    /**
     * Calls the API's joinCoHost for the current video and uses the first co-host entry. Its user
     * id is stored for the subscribe and unsubscribe comparisons, and its profile is shown. A
     * successful body must contain at least one co-host.
     */
    public void fetchCoHost() {
        Call<CoHostResult> call = api.joinCoHost(session.getAuthHeader(), video.getId());
        call.enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                Logger.debug("ResponseCoHostJoin", String.valueOf(response.code()+response.message()));
                if (response.isSuccessful()) {
                    setCoHostId(response.body().getResults().getCoHost().get(0).getUser().getId());
                    screen.showCoHostProfile(response.body().getResults().getCoHost().get(0).getUser());

                }
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {

            }
        });
    }

    /**
     * Requests a player key for the given id with client type "mobile". On success the channel key
     * is handed to attachAgoraPlayer after a 1000 ms delay. The Handler takes the looper of the
     * callback thread, which for Retrofit on Android is the main thread.
     */
    public void fetchAgoraKey(final String id) {
        Log.v("agora","call 2");
        Call<ResponseAgoraKey> call = api.getAgoraKey(session.getAuthHeader(), id, "mobile");
        call.enqueue(new Callback<ResponseAgoraKey>() {
            @Override
            public void onResponse(Call<ResponseAgoraKey> call, Response<ResponseAgoraKey> response) {
                Log.v("agora","api enter " +response.message());
                if (response.isSuccessful()) {
                    Log.v("agora","api success");
                    Data data = response.body().getData();
                    data.getRecordingKey();
                    // channelKey is never reassigned, so the Runnable below can capture it as an
                    // effectively final local.
                    String channelKey = data.getChannelKey();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            screen.attachAgoraPlayer(channelKey);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(Call<ResponseAgoraKey> call, Throwable t) {
                Log.v("agora","api fail");
            }
        });
    }

}
