/*
 * Acts as the network layer behind the recording screen. Each public method sends one ApiService
 * request, which Retrofit runs asynchronously, and reports the outcome by calling methods on the
 * AgoraRecordActivity: loading indicators, toasts, finish(), or a dedicated callback. Almost every
 * request reads the session auth header and the Video set through setVideo, so setVideo has to
 * come before those methods. startArchiving, stopArchiving and canStop share the archiveStarting
 * flag, so a stop is skipped while a start request is outstanding. loadStats starts two AsyncTask
 * subclasses that run blocking ApiManager calls off the main thread and deliver wallet and
 * top-viewer data back on the main thread.
 */
package com.dralaro.peeqr.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivity;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.AnalyticsStatsModel;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.model.CoHostResult;
import com.dralaro.peeqr.model.PlaceAnnotationList;
import com.dralaro.peeqr.model.ResponseAgoraKey;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.utils.ToastUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import app.network.model.UserIdParams;
import app.network.model.StreamIdQuery;
import app.network.model.ViewersResponse;
import app.network.model.WalletResponse;
import app.network.model.Viewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchivePresenter {
    private static final String TAG = "d";
    Handler handler;
    /**
     * Filled together with channelKey by a successful fetchRecordingKeys response; both stay null
     * until then.
     */
    String recordingKey;
    /**
     * Returned by getChannelKey2; null until fetchRecordingKeys gets a successful response.
     */
    String channelKey;
    /**
     * Set to true when startArchiving sends a request and cleared in either callback; canStop
     * reads it to keep stopArchiving from racing a pending start.
     */
    boolean archiveStarting;
    UserPreferences session;
    ApiService api;
    Video video;
    /**
     * Receives every result callback; the presenter holds a plain reference to it for its whole
     * lifetime.
     */
    AgoraRecordActivity activity;
    /**
     * Read by addCoHost, which skips its request when this is null, and by subscribe and
     * unsubscribe, which dereference it directly and so require setUserProfile to have been called
     * first.
     */
    private UserProfile userProfile;

    public String getChannelKey2() {
        return channelKey;
    }

    /**
     * new Handler() with no arguments binds to the Looper of the thread running the constructor,
     * so the presenter has to be built on a thread that has one, normally the main thread.
     */
    public ArchivePresenter(AgoraRecordActivity activity, UserPreferences session, ApiService api) {
        this.session = session;
        this.api = api;
        this.activity = activity;
        handler = new Handler();
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Shows the loader, then requests the channel and recording keys for the video's uuid with the
     * platform value "mobile". With proceedToViewer true, a success hands straight over to
     * activity.startPublishing() without hiding the loader here, and a non-success response
     * finishes the screen. With proceedToViewer false, the keys are only stored, and a non-success
     * response just hides the loader.
     */
    public void fetchRecordingKeys(final boolean proceedToViewer) {
        activity.showLoading();
        api.getAgoraKey(session.getAuthHeader(), video.getUuid(),"mobile").enqueue(new Callback<ResponseAgoraKey>() {
            @Override
            public void onResponse(Call<ResponseAgoraKey> call, Response<ResponseAgoraKey> response) {
                Logger.debug("ResponseGetRecordingKey", response.code() + ":" + response.message());
                if (response.isSuccessful()) {
                    // A successful response is expected to carry a body with data; both keys are
                    // replaced from the same response so they stay paired.
                    channelKey = response.body().getData().getChannelKey();
                    recordingKey = response.body().getData().getRecordingKey();
                    if (proceedToViewer)
                        activity.startPublishing();
                } else {
                    activity.hideLoading();
                    Log.v("CallFinish", "9");
                    if (proceedToViewer)
                        activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseAgoraKey> call, Throwable t) {
                // A transport failure finishes the activity whatever proceedToViewer is, unlike
                // the non-success branch above, which finishes only when proceedToViewer is true.
                activity.hideLoading();
                Log.v("CallFinish", "10");
                activity.finish();
            }
        });
    }

    /**
     * Does nothing when no profile has been set. Otherwise it sends the kickCoHost request for
     * this video and the profile id, converted with Integer.valueOf before the call is built. The
     * result is not inspected; both callbacks only hide the loader.
     */
    public void addCoHost() {
        if (userProfile != null) {
            activity.showLoading();
            api.kickCoHost(session.getAuthHeader(),video.getId(),Integer.valueOf(userProfile.getId())).enqueue(new Callback<CoHostResult>() {
                @Override
                public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                    activity.hideLoading();
                }

                @Override
                public void onFailure(Call<CoHostResult> call, Throwable t) {
                    activity.hideLoading();
                }
            });
        }
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * Fetches the co-host list for the current video and scans it for the entry whose user id
     * equals uuid. If that entry's co-host status is USER_STATUS_JOIN, the activity is told the
     * remote user joined and the scan stops. For example, with entries [A with another status, B
     * with join status] and uuid B, onRemoteUserJoined(B) fires once. No match, a non-success code
     * or a failure produces no callback.
     */
    public void checkCoHost(final String uuid) {
        api.getCoHost(session.getAuthHeader(), video.getId()).enqueue(new Callback<CoHostResult>() {
            @Override
            public void onResponse(Call<CoHostResult> call, Response<CoHostResult> response) {
                if (response.isSuccessful()) {
                    Log.v("ResponseCheckCoHost", String.valueOf(response.code()));
                    // The body and its results are dereferenced without null checks, so a
                    // successful response must carry a co-host list.
                    for (CoHost coHost1 : response.body().getResults().getCoHost()) {
                        Log.v("ResponseCheckCoHost1", String.valueOf(coHost1.getUser().getId()));
                        if (coHost1.getUser().getId().equals(uuid)) {
                            Log.v("ResponseCheckCoHost2", String.valueOf(coHost1.getUser().getUser_status()));
                            if (coHost1.getCohostStatus() == UserProfile.USER_STATUS_JOIN) {
                                activity.onRemoteUserJoined(uuid);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CoHostResult> call, Throwable t) {

            }
        });
    }

    public Video getVideo() {
        return video;
    }

    /**
     * retry is the number of re-attempts still allowed, so the request is tried up to retry + 1
     * times. With retry = 2 and three failing responses, the calls run with 2, 1 and 0; only the
     * last one reaches deleteVideo() and onRecordingFailed(). Each re-attempt is issued straight
     * from the callback with no delay.
     */
    public void startArchiving(final int retry) {
        Logger.debug("ResponseStartArchiving", video.getId());
        archiveStarting = true;
        api.startArchiving(session.getAuthHeader(), video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                Logger.debug("ResponseStartArchiving", String.valueOf(response.code()));
                // The flag is cleared on every response, including one that leads to a retry. A
                // retry sets it again when it re-issues the start request.
                archiveStarting = false;
                if (response.isSuccessful()) {
                    // Success hands control to onArchivingStarted(); the loader is not hidden on
                    // this path.
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "startArchiving-onResponse", "SUCCESS",response.message());
                    activity.onArchivingStarted();
                } else {
                    // Only after the last attempt is the video deleted and the activity told.
                    // deleteVideo() is called before onRecordingFailed(), so the delete request is
                    // already queued when the activity reacts.
                    if (retry > 0) {
                        LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "startArchiving-onResponse", "FAILED","retrying - " + retry);
                        // The recursive call is made from inside an asynchronous callback, so the
                        // call stack does not deepen with each attempt.
                        startArchiving(retry - 1);
                    } else {
                        LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "startArchiving-onResponse", "FAILED",response.message());
                        deleteVideo();
                        activity.onRecordingFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "startArchiving-onFailure", "FAILED",t.getMessage());
                Logger.debug("ResponseStartArchiving", "failed");
                archiveStarting = false;
                // A transport failure that runs out of retries reports onRecordingFailed() but
                // does not call deleteVideo(). That path is taken only for a non-success response.
                if (retry > 0) {
                    startArchiving(retry - 1);
                } else {
                    activity.onRecordingFailed();
                }
                // hideLoading() runs on every transport failure, including one that has just
                // queued another attempt, so the loader can disappear while a retry is still
                // pending.
                activity.hideLoading();
            }
        });
    }

    /**
     * Shows the loader and sends a delete request for the current video with the string "false" as
     * its extra argument. Success and non-success responses are only logged. On those paths the
     * loader is left to whatever the activity does next; only onFailure hides it.
     */
    public void deleteVideo() {
        activity.showLoading();
        api.deleteVideo(session.getAuthHeader(), video.getId(), "false").enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponseDeleteVideo", String.valueOf(response.code()));

                if(response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "deleteVideo-onResponse", "SUCCESS", response.message());
                } else {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "deleteVideo-onResponse", "FAILED", response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "deleteVideo-onFailure", "FAILED",t.getMessage());
                // The network error dialog is shown only when the activity reference is non-null.
                AgoraRecordActivity a = activity;
                if(a != null) {
                    UiUtils.showNetworkError(a, t);
                }

                activity.hideLoading();
            }
        });
    }

    /**
     * Fire-and-report: the pause outcome is logged, and the activity gets feedback only through
     * the network error shown on a transport failure.
     */
    public void pauseArchiving() {
        Log.v("StopUsecase", "pause");
        api.pauseArchiving(session.getAuthHeader(), video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponsePauseArchiving", String.valueOf(response.code()));

                if(response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "pauseArchiving-onResponse", "SUCCESS", response.message());
                    Logger.info(TAG, "pause archiving succeeded");
                } else {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "pauseArchiving-onResponse", "FAILED", response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "pauseArchiving-onFailure", "FAILED",t.getMessage());
                AgoraRecordActivity a = activity;
                if(a != null) {
                    UiUtils.showNetworkError(a, t);
                }

                activity.hideLoading();
            }
        });
    }

    /**
     * On success the activity is told through onArchivingStarted() only when notifyOnFinish is
     * set, so a resume can either reuse the start-path callback or stay silent. Any non-success
     * response or transport failure shows a toast and finishes the activity, so a resume that
     * fails ends the screen.
     */
    public void resumeArchiving(final boolean notifyOnFinish) {
        api.resumeArchiving(session.getAuthHeader(), video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponseResumeArchiving", String.valueOf(response.code()));
                if(response.isSuccessful()) {
                    if(notifyOnFinish) {
                        activity.onArchivingStarted();
                    }
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "resumeArchiving-onResponse", "SUCCESS", response.message());
                    Logger.info(TAG, "resume archiving succeded");
                } else {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "resumeArchiving-onResponse", "FAILED", response.message());
                    activity.showToast("The s  tream cannot be resumed anymore");
                    Log.v("CallFinish", "11");
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                activity.showToast("The s  tream cannot be resumed anymore");
                activity.finish();
            }
        });
    }

    /**
     * Does nothing while canStop() is false, that is, while a startArchiving request is
     * outstanding. The skipped stop is not queued, so the caller must call again after the start
     * settles. The stop outcome is only logged, with a network error shown on transport failure.
     */
    public void stopArchiving() {
        Log.v("StopUsecase", "stopArchiving");
        if (canStop()) {
            Logger.debug("ResponseStopArchiving", String.valueOf(video.getId()));
            Logger.debug("ResponseStopArchiving", String.valueOf(session.getUserId()));
            api.stopArchiving(session.getAuthHeader(), video.getId()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Logger.debug("ResponseStopArchiving", String.valueOf(response.code()));

                    if(response.isSuccessful()) {
                        LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "stopArchiving-onResponse", "SUCCESS", response.message());
                        Logger.info(TAG, "stop archiving succeeded");
                    } else {
                        LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "stopArchiving-onResponse", "FAILED", response.message());
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "stopArchiving-onFailure", "FAILED",t.getMessage());
                    AgoraRecordActivity a = activity;
                    if(a != null) {
                        UiUtils.showNetworkError(a, t);
                    }

                    activity.hideLoading();
                }
            });
        }
    }

    /**
     * Only a successful response reaches the activity, through onDisconnectSuccess(). A
     * non-success code is logged with no UI feedback, and a transport failure shows the network
     * error and hides the loader.
     */
    public void disconnectArchiving() {
        Log.v("StopUsecase", "disconnect");
        api.disconnectArchiving(session.getAuthHeader(), video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponseDisconnectArchiving", String.valueOf(response.code()));

                if(response.isSuccessful()) {

                    activity.onDisconnectSuccess();

                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "disconnectArchiving-onResponse", "SUCCESS", response.message());
                    Logger.info(TAG, "disconnect archiving succeeded");
                } else {
                    LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "disconnectArchiving-onResponse", "FAILED", response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(getVideo().getUuid(), "disconnectArchiving-onFailure", "FAILED",t.getMessage());
                AgoraRecordActivity a = activity;
                if(a != null) {
                    UiUtils.showNetworkError(a, t);
                }

                activity.hideLoading();
            }
        });
    }

    /**
     * True whenever no startArchiving request is waiting for its callback, including before any
     * start has been attempted.
     */
    public boolean canStop() {
        return !archiveStarting;
    }

    /**
     * The placement id comes from the view's tag under R.id.annotation_placement_id and is turned
     * into a string with String.valueOf, so a view without that tag sends the text "null". The
     * same view is passed back to onDeleteSuccess so the activity can remove it. Failures and
     * non-success codes are ignored.
     */
    public void deleteAnnotation(final View v, String id, String videoId) {
        api.removeAnnotation(session.getAuthHeader(), videoId, String.valueOf(v.getTag(R.id.annotation_placement_id)), id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    activity.onDeleteSuccess(v);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }


    /**
     * Starts both background tasks at once; they are independent, so their onPostExecute callbacks
     * can reach the activity in either order.
     */
    public void loadStats() {
        new FetchStatusTask().execute();
        new TopSpenderTask().execute();
    }

    /**
     * Decodes the cropped image in two passes. The first pass sets inJustDecodeBounds, so only the
     * dimensions are read and no pixels are allocated. Those dimensions feed
     * BitmapSampling.calculateInSampleSize with a 100 by 100 target, and the second pass decodes
     * the downsampled bitmap, which is uploaded with uploadScreenshot(bitmap, 3). An IOException
     * is only printed; the activity gets no callback.
     */
    public void applyCroppedThumbnail(int resultCode, CropImage.ActivityResult result) {
        try {
            Uri resultUri = result.getUri();
            int thumbnailWidth = 100;
            int thumbnailHeight = 100;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A separate stream is opened for each pass because the bounds pass consumes its
            // stream.
            InputStream boundsStream = activity.getContentResolver().openInputStream(resultUri);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            // BitmapFactory divides each dimension by inSampleSize; a value of 4, for example,
            // turns a 2000 by 1600 image into 500 by 400.
            options.inSampleSize = BitmapSampling.calculateInSampleSize(options, thumbnailWidth, thumbnailHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            InputStream imageStream = activity.getContentResolver().openInputStream(resultUri);
            Bitmap bitmap =
                    BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();
            activity.uploadScreenshot(bitmap, 3);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen thumbnail url and position for the current video. A 429 response hides the
     * loader and asks the user to try later. Success shows a toast and clears the thumbnail. Any
     * other non-success code gets no handling here.
     */
    public void patchThumbnail(String url, int position) {
        api.updateVideoThumbnail(session.getAuthHeader(), url, position, getVideo().getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ScreenshotConf", "patch thumbnail " + response.message());

                // 429 is tested before isSuccessful() so rate limiting gets its own message; it
                // would never pass the success check anyway.
                if (response.code() == 429) {
                    activity.hideLoading();
                    ToastUtils.show(activity, "Try Again Later");
                } else if (response.isSuccessful()) {
                    Logger.debug("ScreenshotConf", "patch thumbnail success");
                    ToastUtils.show(activity, "Use screenshot for thumbnail");
                    activity.clearThumbnail();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                activity.hideLoading();
                Logger.debug("ScreenshotConf", "patch thumbnail fail");
                AgoraRecordActivity a = activity;
                if(a != null) {
                    UiUtils.showNetworkError(a, t);
                }

            }
        });
    }

    /**
     * Fetches the signed-in user's profile and passes its cover photo to uploadCoverPhoto. A 429
     * gets a retry-later toast, and other non-success codes are ignored.
     */
    public void loadCoverPhoto() {
        api.getProfile(session.getAuthHeader()).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.code() == 429) {
                    activity.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    activity.uploadCoverPhoto(response.body().getCoverPhoto());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                AgoraRecordActivity a = activity;
                if(a != null) {
                    UiUtils.showNetworkError(a, t);
                }
            }
        });
    }

    /**
     * cancelWeakCheck() runs whether the call got a response or failed. scheduleHeartbeat() runs
     * for any HTTP response, including non-success codes, but never on a transport failure.
     */
    public void sendHeartbeat() {
        // The heartbeat carries both the numeric id and the uuid of the current video, so setVideo
        // must have been called.
        api.sendStreamHeartbeat(session.getAuthHeader(), getVideo().getId(),getVideo().getUuid()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-streamHeartbeat-onResponse", "SUCCESS",
                            AgoraRecordActivity.TAG + "-" + response.message());
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-streamHeartbeat-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                }
                Logger.debug("ResponseStreamHeartbeat", String.valueOf(response.code()));
                activity.cancelWeakCheck();
                activity.scheduleHeartbeat();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                activity.cancelWeakCheck();
                LogReporter.getInstance().logAction("PeeqrApi-streamHeartbeat-onFailure", "FAILED",
                        AgoraRecordActivity.TAG + "-" + t.getMessage());
            }
        });
    }

    /**
     * Unlike most methods here, it checks that video is set and silently does nothing otherwise. A
     * successful response with an empty result list renders nothing, so annotations already on
     * screen are left as they are.
     */
    public void loadAnnotations() {
        if (video != null) {
            api.getAnnotations(session.getAuthHeader(), video.getId()).enqueue(new Callback<PlaceAnnotationList>() {
                @Override
                public void onResponse(Call<PlaceAnnotationList> call, Response<PlaceAnnotationList> response) {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getActiveAnnotations-onResponse", "SUCCESS",
                                AgoraRecordActivity.TAG + "-" + response.message());
                        if (response.body().getResults().size() > 0) {
                            activity.renderActiveAnnotations(response.body().getResults());
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlaceAnnotationList> call, Throwable t) {
                    LogReporter.getInstance().logAction("PeeqrApi-getActiveAnnotations-onFailure", "FAILED",
                            AgoraRecordActivity.TAG + "-" + t.getMessage());
                    UiUtils.showNetworkError(activity, t);
                }
            });
        }
    }

    /**
     * Loads the viewer's like, favourite, subscription, co-host and flag state for the current
     * video and reports all five together through onVideoSubscribed. A 429 shows a retry-later
     * toast, other non-success codes are only logged, and a transport failure shows the network
     * error.
     */
    public void loadAnalytics() {
        api.getVideoStats(session.getAuthHeader(), video.getId()).enqueue(new Callback<AnalyticsStatsModel>() {
            @Override
            public void onResponse(Call<AnalyticsStatsModel> call, Response<AnalyticsStatsModel> response) {

                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                    activity.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse", "SUCCESS",
                            AgoraRecordActivity.TAG + "-" + response.message());
                    boolean isLiked = response.body().getLike();
                    boolean isFavorite = response.body().getFavourite();
                    // Index 0 of the subscribe details supplies the subscription flag and is read
                    // unconditionally. Index 1, when the list has more than one entry, supplies
                    // the co-host flag. For example, a one-entry list yields isCoHost false.
                    boolean isSubscribed = response.body().getSubscribeDetail().get(0).getSubscribe();
                    boolean isCoHost = false;
                    try {
                        // A NullPointerException while reading the second entry is swallowed,
                        // which leaves isCoHost false.
                        if (response.body().getSubscribeDetail().size() > 1)
                            isCoHost = response.body().getSubscribeDetail().get(1).getSubscribe();
                    } catch (NullPointerException e) {
                    }
                    boolean isFlagged = response.body().getFlag();
                    activity.onVideoSubscribed(isLiked, isFavorite, isSubscribed, isCoHost, isFlagged);


                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<AnalyticsStatsModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getAnalyticsStats-onResponse", "FAILED",
                        AgoraRecordActivity.TAG + "-" + t.getMessage());
                if(activity != null) {
                    UiUtils.showNetworkError(activity, t);
                }
            }
        });
    }

    /**
     * Subscribes to the user held in userProfile. The loader is hidden for any HTTP response but
     * not on a transport failure. Success flips the activity to subscribed, and a 429 shows a
     * retry-later toast.
     */
    public void subscribe() {
        api.subscribe(session.getAuthHeader(), userProfile.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("ResponseSubscribe", response.code() + ":" + response.message());
                activity.hideLoading();
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                    activity.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    activity.setSubscribed(true);
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-subscribe-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-subscribe-onFailure", "FAILED",
                        AgoraRecordActivity.TAG + "-" + t.getMessage());
                if(activity != null) {
                    UiUtils.showNetworkError(activity, t);
                }
            }
        });
    }

    /**
     * Mirror of subscribe for unsubscribing: same loader and 429 handling, but success also logs
     * and sets the subscribed state to false.
     */
    public void unsubscribe() {
        api.unsubscribe(session.getAuthHeader(), userProfile.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                activity.hideLoading();
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                    activity.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse", "SUCCESS",
                            AgoraRecordActivity.TAG + "-" + response.message());
                    activity.setSubscribed(false);
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onResponse", "FAILED",
                            AgoraRecordActivity.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-unsubscribe-onFailure", "FAILED",
                        AgoraRecordActivity.TAG + "-" + t.getMessage());
                if(activity != null) {
                    UiUtils.showNetworkError(activity, t);
                }
            }
        });
    }

    /**
     * The three balances start as "0" and keep that value on a "nok" status or an
     * ApiClientException. Only the pearls value (alltimePearls) is handed to the activity.
     */
    private class FetchStatusTask extends AsyncTask<Void, Void, Void> {

        /**
         * Defaults that reach the activity unchanged when the wallet status is not "ok" or the
         * call throws ApiClientException.
         */
        String currentPearls = "0";
        String alltimePearls = "0";
        String currentPearlsInCurrency = "0";
        String responseMessage = "";

        /**
         * Runs on an AsyncTask worker thread, so the blocking ApiManager call does not stall the
         * UI.
         */
        protected Void doInBackground(Void... arg0) {
            UserIdParams params = new UserIdParams();

            try {
                // The value returned by getUserId() is parsed here as the numeric user id.
                params.setUserId(Integer.valueOf(session.getUserId()));
            } catch (NumberFormatException e) {
                // non-numeric id: request goes out without a user id
            }

            try {
                // ApiManager.execute returns the wallet response synchronously. Only
                // ApiClientException is caught, so other exceptions from the call are not handled
                // here.
                WalletResponse wallet = ApiManager.getInstance().execute(params);

                // Only the exact status "ok" copies the balances; "nok" or any other value keeps
                // the "0" defaults.
                if (wallet.getStatus().contentEquals("ok")) {
                    currentPearls = wallet.getData().getCurrentPearls().toString();
                    alltimePearls = wallet.getData().getAlltimePearls().toString();
                    currentPearlsInCurrency = wallet.getData().getCurrentPearlsInCurrencies().toString();
                } else if (wallet.getStatus().contentEquals("nok")) {
                }


            } catch (ApiClientException e) {
                responseMessage = e.getErrorMessage();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, whatever branch it took.
         */
        protected void onPostExecute(Void result) {
            activity.setPearls(alltimePearls);
        }

    }

    /**
     * Fetches the viewer list for the current stream and treats its first entry as the top
     * spender, so the ranking depends on the order the server returns. Photo and username default
     * to empty strings and coins to "0" when nothing is found.
     */
    private class TopSpenderTask extends AsyncTask<Void, Void, Void> {

        String topSpenderPhoto = "";
        String topSpenderUsername = "";
        String topSpenderCoins = "0";
        String responseMessage = "";
        private List<Viewer> vData = null;

        protected Void doInBackground(Void... arg0) {
            StreamIdQuery query = new StreamIdQuery();
            try {
                // A null video is caught here and doInBackground returns early. onPostExecute
                // still runs afterwards and passes the defaults to the activity.
                query.setStreamId(getVideo().getId());
            } catch (NullPointerException e) {
                Logger.error("NULL POINTER", e.getLocalizedMessage());
                return null;
            }

            try {
                ViewersResponse vResponse = ApiManager.getInstance().execute(query);

                responseMessage = vResponse.getStatus();

                // With status "ok" but an empty data list, nothing is copied and the activity
                // receives "", "" and "0".
                if (vResponse.getStatus().contentEquals("ok")) {
                    if (vResponse.getData().size() > 0) {
                        vData = vResponse.getData();
                        topSpenderPhoto = vData.get(0).getPhoto();
                        topSpenderUsername = vData.get(0).getUsername();
                        topSpenderCoins = vData.get(0).getCoinQty().toString();
                    }
                } else if (vResponse.getStatus().contentEquals("nok")) {

                }
                Logger.debug("responseTopSpender", responseMessage + ", " + topSpenderPhoto + ", " + topSpenderUsername + ", " + topSpenderCoins);

            } catch (ApiClientException e) {
                responseMessage = e.getErrorMessage();
                Logger.debug("responseTopSpender", responseMessage);
            }

            return null;
        }

        /**
         * Delivers the three values on the main thread; they are the defaults whenever the fetch
         * failed or found no viewers.
         */
        protected void onPostExecute(Void result) {
            activity.onSocketAction(topSpenderPhoto, topSpenderUsername, topSpenderCoins);
        }

    }
}
