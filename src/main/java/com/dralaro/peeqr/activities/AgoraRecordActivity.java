/*
 * Runs the broadcaster's live-streaming screen: it shows the camera preview through the video
 * engine, opens a socket.io connection to the stream's room, joins the engine channel, and turns
 * the channel's join and leave callbacks into starting, pausing, resuming or stopping the archive
 * through ArchivePresenter. RecordScreenPresenter decides which panels are visible, while this
 * activity owns the data-bound views, the socket, the heartbeat, timeout and warning timers, and
 * the broadcast receivers. A session starts once, from onResume through startVideoSession;
 * startPublishing, connectChannel and reconnectChannel join the channel, and each join reaches
 * onRtmpConnected, which starts archiving on the first join and resumes it on later ones. Shared
 * flags such as isLive, isStreamConnected, isRestarting, isReconnecting and isStopping decide what
 * a channel loss does. stopStreaming tears the whole session down and shows the summary.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.utils.Hosts;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.AgoraRecordBinding;
import com.dralaro.peeqr.dialogs.RejectCoHostDialog;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.dialogs.ScreenshotDialog;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.model.AGEventHandler;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.model.CoHostSocketResponse;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.ConstantApp;
import com.dralaro.peeqr.model.Location;
import com.dralaro.peeqr.model.PlaceAnnotationResult;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.ViewerPhoto;
import com.dralaro.peeqr.api.ArchivePresenter;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView;
import com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView;
import com.dralaro.peeqr.screenviews.RecordScreenPresenter;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.ConnectivityReceiver;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.NetworkUtils;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.utils.ZoomGestureListener;
import com.dralaro.peeqr.views.AnnotationView;
import com.dralaro.peeqr.views.NewCommentView;
import com.dralaro.peeqr.views.QuickAnnotationView;
import com.dralaro.peeqr.views.RecordButtons;
import com.dralaro.peeqr.views.RecordHeaderView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own gesture listener, click listener, engine event handler, presenter host,
 * connectivity listener and record-button listener, so most public methods here are callbacks
 * entered from those sources rather than steps called in a fixed order.
 */
public class AgoraRecordActivity extends AgoraBaseActivity
        implements GestureDetector.OnDoubleTapListener,
        GestureDetector.OnGestureListener, View.OnClickListener,
        AGEventHandler,
        RecordScreenPresenter.Host,
        ConnectivityReceiver.ConnectivityListener, RecordButtons.ButtonListener {

    public static final String TAG = "AgoraRecordActivity";

    //region Variables
    boolean isCoHost;
    /**
     * Session cookie string taken from the socket transport's response headers and replayed on its
     * request headers; it stays null until a response carrying Set-Cookie arrives.
     */
    String cookie;
    @Inject
    FileHelper fileHelper;
    @Inject
    ApiService apiService;
    @Inject
    UserPreferences userPreferences;
    @Inject
    AppSettings appSettings;
    protected int streamState = 0;
    protected boolean networkLost = false;
    protected boolean networkLostOnce = false;
    protected Boolean rtmpPending = Boolean.valueOf(false);
    protected boolean flagStarted = false;
    public boolean enabled = true;
    boolean crashResume = false;
    Handler resumeHandler = new Handler();
    /**
     * heartbeatHandler, timeoutHandler and weakCheckHandler are set to null in onDestroy, which is
     * why onRtmpDisconnected, scheduleHeartbeat and the retry runnable create them again when null
     * before posting.
     */
    Handler heartbeatHandler = new Handler();
    Handler timeoutHandler = new Handler();
    Handler weakCheckHandler = new Handler();
    AgoraRecordBinding binding;
    /**
     * Screen size in pixels, read once in onCreate; renderActiveAnnotations scales positions from
     * its width, and stopStreaming swaps its x and y for the landscape layout.
     */
    Point screenSize;
    protected ConnectionClassManager connectionClassManager;
    protected DeviceBandwidthSampler bandwidthSampler;
    /**
     * Read from the launching intent; 1 selects the landscape layout (gift view landscape mode,
     * 150 dp comment list, zoom calls on stop), and 0 makes configEngine2 set the worker's swap
     * flag.
     */
    int orientation = 0;
    ScaleGestureDetector scaleGestureDetector;
    protected ConnectionQualityListener connectionListener;
    protected GestureDetectorCompat gestureDetector;
    /**
     * Renderer surfaces keyed by engine uid; key 0 holds the local preview made in initEngineView,
     * remote users are added and removed by uid, and after each change the video container is
     * rebuilt from the whole map.
     */
    protected final HashMap<Integer, SurfaceView> surfaceViews = new HashMap();
    protected ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;
    protected FirebaseAnalytics analytics;
    /**
     * Guards initEngineView so the event handler is added and the local preview surface is created
     * once per activity instance.
     */
    boolean engineInitialized = false;
    protected Socket socket;
    /**
     * Makes startVideoSession run on the first onResume only, although onResume repeats after
     * every pause until the stream is live.
     */
    boolean sessionStarted = false;
    ConnectivityReceiver connectivityReceiver;
    protected Handler mainHandler;
    protected Handler hideHandler;
    /**
     * Pixels per ratio unit, computed by renderActiveAnnotations from the annotation aspect ratio
     * and the screen width.
     */
    protected float scaleX;
    protected float scaleY;
    AlertDialog dialog;
    /**
     * The id and uuid are copied at session start so onDestroy can unsubscribe from the topic and
     * leave the socket room without going through ArchivePresenter.
     */
    String videoId = "";
    String videoUuid = "";
    /**
     * True until the first successful channel join; onJoinChannelSuccess passes it to
     * onRtmpConnected and then clears it, so later joins resume archiving instead of starting it.
     */
    boolean firstJoin = true;
    /**
     * When set, the next plain channel loss during archiving calls disconnectArchiving instead of
     * pauseArchiving; both the plain-loss path and the retry path reset it to false.
     */
    boolean shouldRestart = false;
    /**
     * Written only by likeCountReceiver; the stop summary reads likeCount instead.
     */
    int receivedLikeCount = 0;
//endregion

    //region Intent Receivers
    protected BroadcastReceiver forcePauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "forcepause");
            leaveStreamChannel();
        }
    };

    /**
     * Acts only when the broadcast's username equals the signed-in user's, so notices about other
     * accounts are ignored; a match shows the notice and runs the full stopStreaming teardown
     * without the canStop check the stop dialog makes.
     */
    protected BroadcastReceiver suspendedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "suspended");
            String username = intent.getStringExtra("username");
            if (userPreferences.getUsername().equals(username)) {
                ToastUtils.showLong(context, getString(R.string.suspend_title));
                stopStreaming();
            }
        }
    };

    /**
     * Same username match as suspendedReceiver, with the banned message; a null username extra
     * never matches because equals is called on the stored name.
     */
    protected BroadcastReceiver bannedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "banned");
            String username = intent.getStringExtra("username");
            if (userPreferences.getUsername().equals(username)) {
                ToastUtils.showLong(context, getString(R.string.banned_title));
                stopStreaming();
            }
        }
    };

    /**
     * Applies the all-time pearl total from the broadcast to the header, then refreshes the
     * comment list and reloads the stats.
     */
    protected BroadcastReceiver pearlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String pearl = intent.getStringExtra("broadcaster_alltime_pearls");
            binding.header.setPearl(pearl);
            binding.commentView.refresh();
            archivePresenter.loadStats();
        }
    };

    /**
     * Skips the refresh until the stream is live and not paused, so comments and stats are not
     * reloaded during setup or while the resume button is showing.
     */
    protected BroadcastReceiver videoUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLive && !recordScreenPresenter.isStreamPaused()) {
                binding.commentView.reloadComments();
                binding.commentView.scrollToLatest();
                binding.statsView.refresh(archivePresenter.getVideo().getId());
            }
        }
    };

    @SuppressLint("DefaultLocale")
    protected BroadcastReceiver viewCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.commentView.reloadComments();
            int liveCount = intent.getIntExtra("view_count", -1);
            int totalView = intent.getIntExtra("total_view", -1);
            if (liveCount != -1 && totalView != -1) {
                binding.header.setTotalView(totalView);
                binding.header.setView(liveCount);
                binding.statsView.setViewCounts(liveCount, totalView);
                totalViews = totalView;
            }
        }
    };

    /**
     * likeCount set here is what stopStreaming passes to the summary; a missing extra counts as 0
     * and resets it.
     */
    protected BroadcastReceiver likeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int count = intent.getIntExtra("like_count", 0);
            likeCount = count;
            binding.statsView.setLikeCount(count);
        }
    };

    protected BroadcastReceiver likeCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int count = intent.getIntExtra("like_count", 0);
            receivedLikeCount = count;
        }
    };

    /**
     * Set when the channel connects or archiving starts; while it is false, every onResume shows
     * the preview again and may start the session.
     */
    boolean isLive = false;

    /**
     * Filled in onCreate with the connectivity-change action and reused each time
     * connectivityReceiver is registered in onResume.
     */
    final IntentFilter connectivityFilter = new IntentFilter();
    //endregion

    //region Presenters
    ArchivePresenter archivePresenter;
    RecordScreenPresenter recordScreenPresenter;
//endregion

    //region OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on, keeps the soft keyboard hidden and goes fullscreen before the
        // layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Injection must run before anything below reads userPreferences, apiService or the other
        // injected fields.
        PeeqrApp.getAppComponent().inject(this);

        screenSize = UiUtils.getScreenSize((Context) this);

        // Pinches on the touch layer reach the camera zoom through the worker: the listener's
        // zoom-out callback calls decreaseZoom and its zoom-in callback calls increaseZoom.
        scaleGestureDetector = new ScaleGestureDetector(this, new ZoomGestureListener(new ZoomGestureListener.ZoomListener() {
            @Override
            public void onZoomOut() {
                Log.v("Zoom", "ZoomOut");
                worker().decreaseZoom();
            }

            @Override
            public void onZoomIn() {
                Log.v("Zoom", "ZoomIn");
                worker().increaseZoom();
            }
        }));

        // arg_cohost starts straight into the live controls, and crash_resume makes the first join
        // resume archiving instead of starting it; missing extras default to portrait, broadcaster
        // and no crash resume.
        orientation = getIntent().getIntExtra("orientation", 0);
        isCoHost = getIntent().getBooleanExtra("arg_cohost", false);
        Log.v("GetOrientation1", String.valueOf(orientation));
        crashResume = getIntent().getBooleanExtra("crash_resume", false);
        analytics = FirebaseAnalytics.getInstance(this);

        // The activity itself receives taps, double taps and the other gestures; the touch layer
        // feeds every event to the scale detector first and then to this detector.
        gestureDetector = new GestureDetectorCompat(this, this);
        gestureDetector.setOnDoubleTapListener(this);
        connectionClassManager = ConnectionClassManager.getInstance();
        bandwidthSampler = DeviceBandwidthSampler.getInstance();
        connectionListener = new ConnectionQualityListener();
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.setListener(this);
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mainHandler = new Handler();
        // The binding must exist before any binding field is touched below; every view in this
        // class is reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.new_agora_record_activity);
        hideHandler = new Handler();
        binding.shareView.init();

        binding.touchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                scaleGestureDetector.onTouchEvent(event);
                // Returns the tap detector's answer; because onDown returns true, the layer keeps
                // receiving the rest of each gesture.
                return gestureDetector.onTouchEvent(event);
            }
        });

        // The preview fills the screen, while the annotation area is the screen height minus 111
        // dp; at a density of 3 on a 1920 px tall screen that is 1920 - 333 = 1587 px.
        int screenWidth = UiUtils.getScreenSize((Context) this).x;
        int screenHeight = UiUtils.getScreenSize((Context) this).y;

        binding.previewLayout.getLayoutParams().width = screenWidth;
        binding.previewLayout.getLayoutParams().height = screenHeight;

        binding.annotationContainer.getLayoutParams().width = screenWidth;
        binding.annotationContainer.getLayoutParams().height = (int) (screenHeight - UiUtils.dpToPx(this, 111));

        binding.streamOptionsView.setOptionsListener(new NewStreamOptionsScreenView.OptionsListener() {
            @Override
            public void onScreenshotRequested() {
                // In the screenshot dialog the photo option does nothing, the screenshot option
                // asks ArchivePresenter to patch the thumbnail with an empty value and type 1,
                // upload opens the gallery with request code 1, and cover loads the cover photo.
                ScreenshotDialog dialog = new ScreenshotDialog(AgoraRecordActivity.this, false);
                dialog.setListener(new ScreenshotDialog.OnScreenshotActionListener() {
                    @Override
                    public void onTakePhotoClick() {
                    }

                    @Override
                    public void onScreenshotClick() {
                        archivePresenter.patchThumbnail("", 1);
                    }

                    @Override
                    public void onUploadClick() {
                        pickImageFromGallery();
                    }

                    @Override
                    public void onCoverClick() {
                        archivePresenter.loadCoverPhoto();
                    }
                });
                dialog.show();
            }

            // The options' stop button asks as the header's does; its pause button leaves the
            // channel, which pauses archiving until resumed.
            @Override
            public void onStopRequested() {
                showStopStreamDialog();
            }

            @Override
            public void onOptionsReset() {
                // stopHeartbeat cancels pending heartbeats and, while the channel is connected,
                // leaves it, which sends the disconnect handling through onLeaveChannel.
                stopHeartbeat(false);
            }
        });
        binding.annotationPlacementView.setAnnotationPlacementListener(new NewAnnotationPlacementScreenView.PlacementListener() {
            @Override
            public void onPlacementReset() {
                recordScreenPresenter.closeAnnotationPlacement();
                binding.touchLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnnotationPlaced(AnnotationView annotationView) {
                // A placed annotation is fixed in place; a long press removes the view and tells
                // the presenter, and its delete callback asks ArchivePresenter to delete it at the
                // current timer text for this video.
                annotationView.setDragable(false);
                annotationView.setOnLongClickListener(v -> {
                    binding.annotationContainer.removeView(v);
                    recordScreenPresenter.removeAnnotation(v);
                    return false;
                });

                // Placement is closed before the view is added, and every placement outcome,
                // including a reset, ends with the touch layer visible again.
                recordScreenPresenter.closeAnnotationPlacement();
                annotationView.setListener(() -> archivePresenter.deleteAnnotation(annotationView, getCountUpTimerText(), archivePresenter.getVideo().getId()));
                binding.annotationContainer.addView(annotationView);
                binding.touchLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCaptionPlaced(QuickAnnotationView annotationView) {
                annotationView.setDragable(false);
                annotationView.setOnLongClickListener(v -> {
                    binding.annotationContainer.removeView(v);
                    recordScreenPresenter.removeAnnotation(v);
                    return false;
                });

                recordScreenPresenter.closeAnnotationPlacement();
                annotationView.setListener(() -> archivePresenter.deleteAnnotation(annotationView, getCountUpTimerText(), archivePresenter.getVideo().getId()));
                binding.annotationContainer.addView(annotationView);
                binding.touchLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEditFinished(View view) {
                // Edited views go back into the container with only the long-press removal; unlike
                // the placement callbacks, no delete listener is attached and the touch layer is
                // left as it is.
                binding.annotationContainer.addView(view);
                view.setOnLongClickListener(v -> {
                    binding.annotationContainer.removeView(v);
                    recordScreenPresenter.removeAnnotation(v);
                    return false;
                });
            }
        });
        binding.setupOverlay.setVisibility(View.VISIBLE);
        binding.screenshotTakeView.setTakeListener(new NewScreenshotTakeScreenView.TakeListener() {
            @Override
            public void onCancel() {
                // Cancel hides the screenshot view and restores the touch layer; take does nothing
                // here.
                binding.screenshotTakeView.setVisibility(View.GONE);
                binding.touchLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTake() {
            }
        });
        // The presenters are built after the binding and listeners exist, since
        // RecordScreenPresenter receives the binding; stats start loading straight away.
        archivePresenter = new ArchivePresenter(this, userPreferences, apiService);
        recordScreenPresenter = new RecordScreenPresenter(this, binding, this);
        archivePresenter.loadStats();
        // The options view is prefilled from the launching intent: the video, the hashtag list and
        // the category index, which defaults to 0.
        binding.streamOptionsView.setVideo((Video) getIntent().getParcelableExtra("arg_video"));
        binding.streamOptionsView.updateHashtags(getIntent().getStringArrayListExtra("arg_hashtags"));
        binding.streamOptionsView.setSelectedIndex(getIntent().getIntExtra("arg_category", 0));
        // Landscape mode also shrinks the comment list to 150 dp so it leaves room for the shorter
        // screen.
        if (orientation == 1) {
            binding.giftView.setLandscapeMode();
            binding.commentView.getLayoutParams().height = (int) (UiUtils.dpToPx(this, 150));
        }

        binding.commentView.setListener(new NewCommentView.CommentListener() {
            @Override
            public void onInputFocusChanged(boolean inFocus) {
                // While the comment input has focus the record buttons are hidden; losing focus
                // hides the keyboard and brings the buttons back.
                if (inFocus) {
                    binding.recordButtons.setButtonsVisible(false);
                } else {
                    UiUtils.hideKeyboard(AgoraRecordActivity.this, binding.commentView);
                    binding.recordButtons.setButtonsVisible(true);
                }
            }

            @Override
            public void onCommentsVisibilityChanged(boolean isOpened) {
                // Opening the comment list hides the header details and closing it shows them
                // again, so the two never overlap.
                if (isOpened)
                    binding.header.hideDetails();
                else
                    binding.header.showDetails();
            }

            @Override
            public void onUserSelected(UserProfile userProfile) {

            }
        });
        binding.header.setListener(new RecordHeaderView.HeaderListener() {
            @Override
            public void onStopClicked() {
                showStopStreamDialog();
            }

            @Override
            public void onSubscribeToggled(boolean isEnabled) {
                // The loading view is shown before the subscribe or unsubscribe request, chosen by
                // the toggle's new state.
                showLoading();

                if (isEnabled)
                    archivePresenter.subscribe();
                else
                    archivePresenter.unsubscribe();
            }
        });
        binding.recordButtons.setListener(this);
        binding.btnResume.setOnClickListener(this);
        // A broadcaster starts at the setup screen with comments and the touch layer hidden; a
        // co-host skips setup and gets at once the same live controls onArchivingStarted gives a
        // broadcaster.
        if (!isCoHost) {
            recordScreenPresenter.showSetup((Video) null);
            setCommentVisibility(false);
        } else {
            binding.setupOverlay.setVisibility(View.GONE);
            recordScreenPresenter.hideStreamOptions();
            recordScreenPresenter.showRecordButtons();
            recordScreenPresenter.showHeader();
            recordScreenPresenter.enableAnnotations();
            setCommentVisibility(true);
        }
    }
//endregion

    //region Initialize Broadcast
    @Override
    protected void initEngineView() {

        Log.v("iniUIandEvent", "call");
        // Returns early while the worker thread is missing; the one-time block registers this
        // activity for engine events, binds a hidden-mode renderer as local video for uid 0,
        // builds the container and starts the preview.
        if (worker() == null)
            return;

        if (!engineInitialized) {
            event().addEventHandler(AgoraRecordActivity.this);

            // broadcaster role
            configEngine2(1);

            SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            surfaceViews.put(0, surface);

            Log.v("initViewContainer", "call 2");
            binding.videoContainer.initViewContainer(getApplicationContext(), 0, surfaceViews, orientation);
            worker().preview(true, surface, 0);

            engineInitialized = true;
        }
    }

    protected void configEngine2(int cRole) {
        // Picks the video profile index from default shared preferences, defaulting to 2 and
        // falling back to 2 when out of range; with five profiles, a stored 7 exceeds 4 and
        // becomes 2. Portrait (orientation 0) sets the worker's swap flag before the engine is
        // configured with the role and profile.
        int vProfile = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "pref_profile_index", 2);

        if (vProfile > ConstantApp.VIDEO_PROFILES.length - 1) {
            vProfile = 2;
        }

        int profile = ConstantApp.VIDEO_PROFILES[vProfile];

        Log.v("GetOrientation2", String.valueOf(orientation == 0));
        worker().setSwap(orientation == 0);
        worker().configEngine(cRole, profile);
    }

    @Override
    protected void releaseEngine() {
        // Leaves the channel and stops the preview before unregistering this handler, then drops
        // every surface in the map.
        leaveChannel();
        event().removeEventHandler(AgoraRecordActivity.this);
        surfaceViews.clear();
    }

    protected void leaveChannel() {
        Log.v("StopUsecase", "leaveChannel2");
        // Leaves the channel named in the engine config; leaveStreamChannel instead leaves by the
        // video's uuid.
        worker().leaveChannel(config().mChannel);
        worker().preview(false, null, 0);
    }

    protected void pickImageFromGallery() {
        // Request code 1 returns to onActivityResult, which opens the cropper with code 11; the
        // loading view shown here is hidden there if the pick or the crop is cancelled.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        showLoading();
        startActivityForResult(intent, 1);
    }
//endregion

    //region Location Warning
    public void showLocationWarning() {
        // Shown when the session starts with latitude and longitude both 0; the dialog is kept in
        // the shared field so dismissDialogAndStartArchiving can close it, and user tagging is
        // turned off.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS or Location Permission seems to be disabled." +
                " You can't be tagged if your location is not enabled")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
        dialog = builder.create();
        dialog.show();
        binding.streamOptionsView.setUsertagEnabled(false);
    }
//endregion

    //region Resume
    @Override
    protected void onResume() {
        super.onResume();
        // The bandwidth listener is registered for the foreground period and removed again in
        // onPause.
        connectionClassManager.register(connectionListener);

        // Until the stream is live, each resume shows the preview again; the session itself starts
        // only once, from the intent's video and coordinates, which default to 0.
        if (!isLive) {
            Log.v("StartPreview", "startPreview");
            startPreview();
            if (!sessionStarted) {
                sessionStarted = true;
                startVideoSession((Video) getIntent().getParcelableExtra("arg_video"), getIntent().getDoubleExtra("arg_lat", 0), getIntent().getDoubleExtra("arg_lng", 0));
            }
        }

        // These registrations must stay paired with the unregister calls in onPause, since
        // unregistering a receiver that is not registered throws.
        getApplicationContext().registerReceiver(forcePauseReceiver, new IntentFilter("force_pause"));
        getApplicationContext().registerReceiver(suspendedReceiver, new IntentFilter("suspended"));
        getApplicationContext().registerReceiver(bannedReceiver, new IntentFilter("banned"));
        getApplicationContext().registerReceiver(connectivityReceiver, connectivityFilter);
        // Marks the user as live-streaming while the screen is in the foreground; onPause clears
        // it.
        userPreferences.setLiveStreaming(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result counts as denied; any single denial shows the toast and finishes the
        // activity, otherwise the preview is shown.
        boolean denied = grantResults.length == 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                denied = true;
            }
        }

        if (denied) {
            Toast.makeText(this,
                    getApplicationContext().getString(R.string.must_grant_all_required_permissions),
                    Toast.LENGTH_LONG).show();
            Log.v("CallFinish", "4");
            finish();
        } else {
            startPreview();
        }
    }

    protected void showOverlay() {
        // Brings back the annotation layer and header that hideOverlayAfterDelay hid.
        binding.annotationContainer.setVisibility(View.VISIBLE);
        binding.header.show(false);
    }

    protected void hideOverlayAfterDelay() {
        // Hides annotations and header, then shows them again after 2 seconds; clearing pending
        // callbacks first makes a second tap restart the 2-second wait instead of stacking another
        // one.
        binding.annotationContainer.setVisibility(View.GONE);
        binding.header.hide(false);

        if (mainHandler == null) {
            mainHandler = new Handler();
        }

        mainHandler.removeCallbacksAndMessages(null);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showOverlay();
            }
        }, 2000);
    }

    protected void startPreview() {
        // The preview screen itself belongs to RecordScreenPresenter.
        recordScreenPresenter.showPreview();
    }
//endregion

    //region Pause & Destroy
    @Override
    protected void onPause() {
        super.onPause();

        // Undoes every registration made in onResume and also stops the heartbeat, which leaves
        // the channel if it is connected, so the disconnect path runs whenever the screen goes to
        // the background.
        connectionClassManager.remove(connectionListener);
        Log.v("RecordLC", "onPause");
        getApplicationContext().unregisterReceiver(forcePauseReceiver);
        getApplicationContext().unregisterReceiver(suspendedReceiver);
        getApplicationContext().unregisterReceiver(bannedReceiver);
        stopHeartbeat(false);
        getApplicationContext().unregisterReceiver(connectivityReceiver);
        userPreferences.setLiveStreaming(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaves the engine channel directly, unsubscribes from the topic and leaves the socket
        // room with the ids saved at session start, then clears every pending delayed task; code
        // that posts to the nulled handlers later creates them again.
        rtcEngine().leaveChannel();
        FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/" + videoId);
        if (socket != null) {
            // leave the stream's room while still connected
            socket.emit("leave", videoUuid);
            socket.disconnect();
        }
        binding.shareView.release();
        connectivityReceiver = null;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }
        if (weakCheckHandler != null) {
            weakCheckHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = null;
        heartbeatHandler = null;
        weakCheckHandler = null;
    }
//endregion

    //region OnClick
    @Override
    public void onClick(View v) {
        Log.v("onclick", String.valueOf(v.getId()));
        // Resume rejoins only when the device reports a network connection, otherwise it shows a
        // toast and the resume button stays.
        switch (v.getId()) {
            case R.id.container:
                hideOverlayAfterDelay();
                break;
            case R.id.btn_resume:
                Log.v("onclick", "resume");
                if (NetworkUtils.isConnected(this))
                    resumeBroadcast();
                else
                    showToastResource(R.string.no_network_connection);
                break;
            case R.id.btnQuickAnnotation:
                binding.quickAnnotationView.setVisibility(View.VISIBLE);
                binding.quickAnnotationView.show();
                break;
            case R.id.btnSwitchCamera:
                Log.v("ChangeCamera", "camera");
                switchCamera();
                break;
        }
    }
//endregion

    //region Record Buttons
    @Override
    public void onPrimaryAction() {
        // The numbered record-button callbacks each open one panel or run one action; primary
        // opens the annotation picker and secondary the stream options.
        recordScreenPresenter.showAnnotationPicker();
    }

    @Override
    public void onSecondaryAction() {
        recordScreenPresenter.showStreamOptions();
    }

    @Override
    public void onTertiaryAction() {
        recordScreenPresenter.showStreamInfo();
    }

    @Override
    public void onQuaternaryAction() {
        recordScreenPresenter.showShare();
    }

    @Override
    public void onQuinaryAction() {
        // Flip mirrors the local preview.
        binding.videoContainer.setScaleX(-binding.videoContainer.getScaleX());
    }

    @Override
    public void onSenaryAction() {
        switchCamera();
    }

    @Override
    public void onSeptenaryAction() {
        // The badge set by a co-host request is cleared before the request list opens.
        binding.recordButtons.clearCoHostBadge();
        recordScreenPresenter.showCoHostRequests();
    }

    @Override
    public void onOctonaryAction() {
        // Opens the reject dialog for the profile ArchivePresenter holds; confirming calls
        // addCoHost.
        new RejectCoHostDialog(this, archivePresenter.getUserProfile(), () -> archivePresenter.addCoHost()).show();
    }

    @Override
    public void onExtraAction() {
        // The captions button opens the caption input.
        recordScreenPresenter.showQuickAnnotation();
    }
    //endregion

    @Override
    protected void onStop() {
        super.onStop();

        Log.v("RecordLC", "onStop");
        // Cancels the overlay and warning timers; hideHandler is nulled here and created again by
        // showWarning when needed.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }

        hideHandler = null;
    }

    public void dismissDialogAndStartArchiving() {
        // Closes the location warning if it is still open, then starts archiving with the argument
        // 5.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        archivePresenter.startArchiving(5);
    }

    public void onRtmpConnected(boolean firstJoin) {
        // Runs on the UI thread after each channel join: clears the restart and pending flags,
        // starts bandwidth sampling, marks the stream connected and live, cancels the retry
        // timeout, stores video id and title in preferences, passes the id to the co-host, share
        // and placement views, and schedules the first heartbeat.
        Log.v("ResponseRTMPConnected", "onRtmpConnected");
        isRestarting = false;
        Log.v("ResponseRTMPConnected", "1");
        bandwidthSampler.startSampling();
        Log.v("ResponseRTMPConnected", "2");
        isStreamConnected = true;
        Log.v("ResponseRTMPConnected", "3");
        rtmpPending = Boolean.valueOf(false);
        Log.v("ResponseRTMPConnected", "4");
        isLive = true;
        Log.v("ResponseRTMPConnected", "5");
        hideLoading();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        Log.v("ResponseRTMPConnected", "6");
        userPreferences.setVideoTitle(archivePresenter.getVideo().getId());
        Log.v("ResponseRTMPConnected", "7");
        userPreferences.setVideoTitleDisplay(archivePresenter.getVideo().getTitle());
        Log.v("ResponseRTMPConnected", "8");
        binding.coHostRequestView.setVideoId(archivePresenter.getVideo().getId());

        binding.shareView.setShareContent(null, archivePresenter.getVideo().getId(), R.string.share_default_hint);
        Log.v("ResponseRTMPConnected", "9");
        binding.annotationPlacementView.setStreamId(archivePresenter.getVideo().getId());
        Log.v("ResponseRTMPConnected", "10");
        scheduleHeartbeat();
        // The first join of a fresh session starts archiving; a later join, or any join after a
        // crash resume, resumes archiving after 1 second on resumeHandler, which a channel loss in
        // that second cancels. For example, a second join after a pause calls
        // resumeArchiving(false) 1000 ms later.
        if ((firstJoin) && (!crashResume)) {
            if (crashResume) {
                isStreamConnected = false;
                rtmpPending = Boolean.valueOf(false);
            }
            Log.v("ResponseRTMPConnected", "11");
            Log.v("onRtmpConnected", "StartArchive");
            dismissDialogAndStartArchiving();
        } else {
            Log.v("ResponseRTMPConnected", "12");
            Log.v("onRtmpConnected", "Resume");
            resumeHandler.postDelayed(() -> archivePresenter.resumeArchiving(crashResume), 1000);
        }
    }

    /**
     * True between a channel join and the next loss; stopHeartbeat leaves the channel only while
     * it is set.
     */
    boolean isStreamConnected;
    /**
     * Set by the first disconnect callback and reset 1 second later, so further leave callbacks
     * within that second are ignored.
     */
    boolean isRestarting = false;

    /**
     * Selects the retry branch of onRtmpDisconnected; the retry clears it, so one retry runs each
     * time it is set.
     */
    protected boolean isReconnecting = false;

    public void onRtmpDisconnected() {
        // Sampling runs only while connected, from onRtmpConnected until here.
        bandwidthSampler.stopSampling();

        if (!isRestarting && isReconnecting) {
            // Lost the channel while reconnecting: retry once, give up after a timeout
            Log.v("ResponseRTMPDisconnect", "0");
            isRestarting = true;
            isStreamConnected = false;
            rtmpPending = Boolean.valueOf(false);
            // The handlers may have been nulled in onDestroy, hence the lazy creation before
            // dropping pending resume and heartbeat tasks.
            mainHandler.postDelayed(() -> isRestarting = false, 1000);
            if (resumeHandler == null) {
                resumeHandler = new Handler();
            }
            resumeHandler.removeCallbacksAndMessages(null);
            if (heartbeatHandler == null) {
                heartbeatHandler = new Handler();
            }
            heartbeatHandler.removeCallbacksAndMessages(null);
            if (mainHandler == null) {
                mainHandler = new Handler();
            }
            if (isReconnecting) {
                // After 1 second the retry clears both flags, arms a 5-second timeout that shows a
                // toast and stops the heartbeat, and asks ArchivePresenter to disconnect
                // archiving; onRtmpConnected cancels that timeout if a join arrives first.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("Retrying...");
                        isReconnecting = false;
                        shouldRestart = false;
                        if (timeoutHandler == null) {
                            timeoutHandler = new Handler();
                        }
                        timeoutHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("Timeout");
                                Log.v("StopPublishCheck", "6");
                                stopHeartbeat(false);
                            }
                        }, 5000);
                        archivePresenter.disconnectArchiving();
                    }
                }, 1000);
            }
        } else if (!isRestarting) {
            // A plain loss only affects archiving once it has started. While not stopping, it
            // shows the resume button, pauses the header timer and either disconnects (when
            // shouldRestart is set) or pauses archiving; during a stop it stops archiving instead.
            // Pending resume and heartbeat tasks are dropped in every case.
            Log.v("ResponseRTMPDisconnect", "rtmpDisconnected");
            isRestarting = true;
            mainHandler.postDelayed(() -> isRestarting = false, 1000);
            isStreamConnected = false;
            rtmpPending = Boolean.valueOf(false);
            Log.v("ResponseRTMPDisconnect", "1");
            hideLoading();
            Log.v("ResponseRTMPDisconnect", "2");
            if (recordScreenPresenter.isArchivingStarted()) {
                Log.v("ResponseRTMPDisconnect", "3");
                showToastResource(R.string.disconnected_from_stream_server);
                Log.v("ResponseRTMPDisconnect", "4");

                Log.v("ResponseRTMPDisconnect", String.valueOf(isStopping));
                if (!isStopping) {
                    Log.v("onRtmpDiscd", "4");
                    setOverlayVisibility(View.VISIBLE);
                    binding.header.pauseTimer();
                    if (shouldRestart) {
                        shouldRestart = false;
                        archivePresenter.disconnectArchiving();
                    } else {
                        archivePresenter.pauseArchiving();
                    }
                } else {
                    archivePresenter.stopArchiving();
                }
            }

            if (resumeHandler != null) {
                resumeHandler.removeCallbacksAndMessages(null);
            }
            if (heartbeatHandler != null) {
                heartbeatHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the platform back key. A paused stream finishes the activity; once
        // archiving has started, back asks the presenter and shows the stop dialog when it returns
        // true; before archiving, super.onBackPressed runs the normal back action, skipping the
        // empty override below. The event is always passed on to super afterwards.
        if (keyCode == 4) {
            if (recordScreenPresenter.isStreamPaused()) {
                Log.v("CallFinish", "7");
                finish();
            } else if (recordScreenPresenter != null) {
                if (recordScreenPresenter.isArchivingStarted()) {
                    if (recordScreenPresenter.handleBackPressed()) {
                        showStopStreamDialog();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so the default back action never runs on its own; onKeyDown decides what back
     * does.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        // Every finish plays the slide-in-from-top animation for the screen that comes next.
        Log.v("CallFinish", "finish");
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_top, 0);
    }

    //region Socket Handling
    public void handleSocketEvent(JSONObject jobj) {
        // Runs on the UI thread for each comment-channel message. Every message needs cmd and
        // user_id or the outer catch drops it; exit_view updates counters and removes the viewer
        // from the header, unlike only sets the like count, and like, view, comment and share
        // become a Comment for the list.
        try {
            String cmd = jobj.getString("cmd");
            int userId = jobj.getInt("user_id");

            if (cmd.equals("exit_view")) {
                int liveCount = jobj.getInt("live_concurrent_count");
                int viewCount = jobj.getInt("view_count");
                binding.header.setView(liveCount);
                binding.header.setTotalView(viewCount);
                binding.header.removeViewer(jobj.getString("user"));
                binding.statsView.setViewCounts(liveCount, viewCount);
                totalViews = viewCount;

            } else if (cmd.equals("unlike")) {
                binding.header.setLike(jobj.getInt("like_count"));
            } else if (cmd.equals("like") || cmd.equals("view") || cmd.equals("comment") || cmd.equals("share")) {

                // A missing message field leaves the text empty instead of dropping the event.
                String msg = "";
                try {
                    msg = jobj.getString("message");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                Comment comment = new Comment(msg, cmd);
                // user, name_display and photo are required here; if any is missing the outer
                // catch drops the whole event.
                comment.setUserProfile(new UserProfile(String.valueOf(userId), jobj.getString("user"), jobj.getString("name_display"), jobj.getString("photo")));
                try {
                    Log.v("SocketVideoActions", "enter try catch");
                    if (cmd.equals("comment")) {
                        Log.v("SocketComment", "enter if");
                        // Comment ids are the server's count plus one, so comment_count 7 gives id
                        // 8; likes and shares use their own counts the same way, while a view
                        // event gets no id but updates the viewer row and counters.
                        comment.setId(jobj.getInt("comment_count") + 1);

                    } else if (cmd.equals("like")) {
                        Log.v("SocketVideoActions", "enter else");
                        final int likeCount0 = jobj.getInt("like_count");
                        this.likeCount = likeCount0;
                        binding.header.setLike(likeCount0);
                        comment.setId(likeCount0 + 1);

                    } else if (cmd.equals("view")) {
                        int liveCount = jobj.getInt("live_concurrent_count");
                        int viewCount = jobj.getInt("view_count");
                        Log.v("SocketView", liveCount + "|" + viewCount + "!");
                        ViewerPhoto viewerPhoto = new ViewerPhoto();
                        viewerPhoto.setUsername(jobj.getString("user"));
                        viewerPhoto.setPhoto(jobj.getString("photo"));
                        viewerPhoto.setNameDisplay(jobj.getString("name_display"));
                        binding.header.setView(liveCount);
                        binding.header.setTotalView(viewCount);

                        binding.header.addViewer(viewerPhoto);
                        binding.statsView.setViewCounts(liveCount, viewCount);
                        totalViews = viewCount;

                    } else if (cmd.equals("share")) {
                        comment.setId(jobj.getInt("share_count") + 1);
                    }
                } catch (NumberFormatException ex) {
                    Log.v("SocketVideoActions", "enter error");
                    ex.printStackTrace();
                }

                Log.v("SocketUsername", "socket: " + comment.getUserProfile().getUsername() + "|authUtils: " + userPreferences.getUsername());

                // Events with user_id 0 are not listed. Events from other users are appended to
                // the list, while the user's own events reload the list instead.
                if (userId != 0) {
                    if (!comment.getUserProfile().getUsername().equals(userPreferences.getUsername())) {
                        Log.v("SocketUsernameComment", "if");
                        try {
                            binding.commentView.addComment(comment);
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Log.v("SocketUsernameComment", "else");
                        binding.commentView.reloadComments();
                    }
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
//endregion

    //region Start Video Session
    public void startVideoSession(Video video, double lat, double lng) {
        // Runs once per activity from onResume. It warns when both coordinates are 0, keeps the
        // ids for onDestroy, hands the video to ArchivePresenter and loads its annotations,
        // subscribes to the video's push topic, builds and wires a socket.io client, joins the
        // room named by the uuid, fills the header location and fetches recording keys.
        if (lat == 0 && lng == 0) {
            showLocationWarning();
        }

        videoId = video.getId();
        videoUuid = video.getUuid();
        archivePresenter.setVideo(video);
        archivePresenter.loadAnnotations();

        // These checks only log, but id, uuid and title must be non-null here because equals is
        // called on each.
        if (archivePresenter.getVideo().getId().equals("")) {
            Log.v("videoId", "empty");
        } else {
            Log.v("videoId", archivePresenter.getVideo().getId());
        }

        if (archivePresenter.getVideo().getUuid().equals("")) {
            Log.v("videoUuId", "empty");
        } else {
            Log.v("videoUuId", archivePresenter.getVideo().getUuid());
        }

        if (archivePresenter.getVideo().getTitle().equals("")) {
            Log.v("videoTitle1", "empty");
        } else {
            Log.v("videoTitle1", archivePresenter.getVideo().getTitle());
        }
        Log.v("videoTitle2", archivePresenter.getVideo().getTitle());
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + video.getId());
        IO.Options option = new IO.Options();
        // forceNew gives this session its own connection instead of a shared one, and reconnection
        // lets the client retry after drops.
        option.forceNew = true;
        option.reconnection = true;

        try {
            Log.v("SocketComment", "uri : https://socketio.streaming.example/comment/" + video.getUuid());
            socket = IO.socket(Hosts.socket("https://socketio.streaming.example/"), option);
        } catch (URISyntaxException ex) {
            Log.v("SocketComment", "URISyntaxException " + ex.getMessage());
        }

        socket.io().on("transport", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                // The transport event fires for each transport the client opens, so the header
                // hooks are attached to every transport, including one opened by an upgrade.
                Transport transport = (Transport) objects[0];

                transport.on("requestHeaders", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Map<String, List<String>> headers = (Map<String, List<String>>) objects[0];

                        // Only once the handshake has handed out session cookies
                        if (cookie != null)
                            headers.put("Cookie", Arrays.asList(cookie));
                    }
                });

                // Keep the session cookies from the handshake for the following requests
                transport.on("responseHeaders", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        try {
                            Map<String, List<String>> headers = (Map<String, List<String>>) objects[0];

                            // Keeps only the name=value part of each cookie: "sid=abc; Path=/"
                            // becomes "sid=abc;", and a second Set-Cookie "io=xyz; HttpOnly" makes
                            // it "sid=abc;io=xyz;". Further cookies are ignored, and a response
                            // without Set-Cookie throws a NullPointerException that is swallowed,
                            // keeping the previous value.
                            String[] cookieSplit = headers.get("Set-Cookie").get(0).split(";");
                            cookie = cookieSplit[0] + ";";

                            if (headers.get("Set-Cookie").size() > 1) {
                                String[] cookieSplit1 = headers.get("Set-Cookie").get(1).split(";");
                                cookie = cookieSplit[0] + ";" + cookieSplit1[0] + ";";
                            }
                        } catch (NullPointerException ex) {

                        }
                    }
                });
            }
        });

        // The connection lifecycle listeners only log; the data events below move to the UI thread
        // with runOnUiThread because socket callbacks arrive on the client's own thread.
        socket
                .on("connect", objects -> {
                    Log.v("SocketIO", "connect");
                })
                .on("connect_error", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        for (Object obj : objects) {
                            Log.v("SocketIO connect_error", obj.toString());
                        }
                    }
                })
                .on("connect_timeout", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "connect_timeout");
                    }
                })
                .on("connecting", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "connecting");
                    }
                })
                .on("disconnect", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "disconnect");
                    }
                })
                .on("error", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "error");
                    }
                })
                .on("message", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", String.valueOf(objects));
                    }
                })
                .on("ping", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "ping");
                    }
                })
                .on("pong", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "pong");
                    }
                })
                .on("reconnect", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "reconnect");
                    }
                })
                .on("reconnect_attempt", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "reconnect_attempt");
                    }
                })
                .on("reconnect_error", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "reconnect_error");
                    }
                })
                .on("reconnect_failed", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "reconnect_failed");
                    }
                })
                .on("reconnecting", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        Log.v("SocketIO", "reconnecting");
                    }
                })
                .on("comment", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jobj = (JSONObject) objects[0];
                                Log.v("SocketComment", "run");
                                Log.v("SocketComment", jobj.toString());
                                handleSocketEvent(jobj);
                            }
                        });
                    }
                })
                .on("cohostActions", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jobj = (JSONObject) objects[0];
                                Log.v("SocketVideoActions", "cohostActions");
                                Log.v("SocketVideoActions", jobj.toString());
                                String cmd = "";

                                try {
                                    cmd = jobj.getString("cmd");
                                    // request shows a badge unless the request list is already
                                    // visible, then refreshes the list; join parses the data with
                                    // Gson and keeps the last co-host whose status matches;
                                    // disconnect hides the co-host indicators. Other commands do
                                    // nothing.
                                    switch (cmd) {
                                        case "request":
                                            if (binding.coHostRequestView.getVisibility() != View.VISIBLE)
                                                binding.recordButtons.showCoHostBadge();
                                            binding.coHostRequestView.refresh();
                                            break;
                                        case "join":
                                            CoHostSocketResponse response = new Gson().fromJson(jobj.get("data").toString(), CoHostSocketResponse.class);
                                            UserProfile userProfile = null;
                                            // the accepted co-host has status 2
                                            for (CoHost coHost : response.getCoHost()) {
                                                if (coHost.getCohostStatus() == 2) {
                                                    userProfile = coHost.getUser();
                                                }
                                            }
                                            // The active co-host buttons, header slot and
                                            // analytics update even if no matching co-host is
                                            // found; the header profile and the presenter's
                                            // profile change only when one was.
                                            binding.recordButtons.showCoHostActive();
                                            binding.header.showCoHost();
                                            archivePresenter.loadAnalytics();
                                            if (userProfile != null) {
                                                binding.header.setCoHost(userProfile, AgoraRecordActivity.this);
                                                archivePresenter.setUserProfile(userProfile);
                                            }
                                            break;
                                        case "disconnect":
                                            binding.recordButtons.hideCoHostActive();
                                            binding.header.hideCoHost();
                                            break;
                                    }
                                } catch (JSONException e) {
                                    Log.v("SocketVideoActions", e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                })
                .on("forcePause", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jobj = (JSONObject) objects[0];
                                Log.v("SocketPause", "run");
                                Log.v("SocketPause", jobj.toString());
                                // Same effect as the force_pause broadcast: leave the channel,
                                // after which onLeaveChannel runs the disconnect handling.
                                leaveStreamChannel();
                            }
                        });
                    }
                })
                .on("gift", new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jobj = (JSONObject) objects[0];
                                // pearls starts empty, so a missing field leaves the header pearl
                                // blank; a gift whose image and message were read is still shown
                                // even if the pearl field is missing, and the stats reload in
                                // every case.
                                String pearls = "";
                                Log.v("SocketGift", "run");
                                Log.v("SocketGift", jobj.toString());
                                try {
                                    String giftUrl = jobj.getString("gift_image_url");
                                    String message = jobj.getString("message");
                                    binding.giftView.addGift(message, giftUrl);
                                    pearls = jobj.getString("broadcaster_alltime_pearls");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                binding.header.setPearl(pearls);
                                archivePresenter.loadStats();
                            }
                        });
                    }
                });


        // Connect is called before emitting join; the client holds emits made while it is still
        // connecting.
        socket.connect();
        Log.v("UUID", video.getUuid());
        socket.emit("join", video.getUuid());
        // The coordinates are cast to long and so cut to whole degrees, so 51.7 becomes 51 before
        // reaching the options' search range.
        loadLocation(video, (long) lat, (long) lng);
        userPreferences.setVideoTitle(video.getId());
        userPreferences.setVideoTitleDisplay(video.getTitle());
        // Keys are fetched with true here; onRequestToken fetches them with false when the engine
        // asks for a new token.
        archivePresenter.fetchRecordingKeys(true);
    }
//endregion

    //region Stop Streaming Conditional Check
    public boolean tryStopStreaming() {
        // Refuses with a toast when ArchivePresenter says stopping is not allowed; otherwise tells
        // RecordScreenPresenter the stream stopped with the current video. Returns whether it went
        // ahead.
        if (!archivePresenter.canStop()) {
            showToastResource(R.string.cannot_stop_streaming);
            return false;
        } else {
            binding.previewLayout.invalidate();
            recordScreenPresenter.onStreamStopped(getCurrentVideo());
            return true;
        }
    }
//endregion

    //region Render
    public void renderActiveAnnotations(List<PlaceAnnotationResult> placed) {
        // The list must hold at least one entry, because the ratio is read from the first. The
        // ratio "w:h" maps annotation coordinates to pixels: with 9:16 on a 1080 px wide screen,
        // scaleX = 1080 / 9 = 120, the container becomes 1080 by 1920, and scaleY = 1920 / 16 =
        // 120, so scaleY equals scaleX up to float rounding.
        Log.v("AnnotationResult", "count: " + placed.size());
        for (int i = 0; i < placed.size(); i++) {
            Log.v("AnnotationResult", "getRelease " + i + " " + placed.get(i).getRelease());
        }
        String[] sizes = placed.get(0).getRatio().split(":");
        float widthRatio = Float.parseFloat(sizes[0]);
        float heightRatio = Float.parseFloat(sizes[1]);

        float width = screenSize.x;
        scaleX = width / widthRatio;
        binding.annotationContainer.getLayoutParams().width = (int) width;

        float height = scaleX * heightRatio;
        binding.annotationContainer.getLayoutParams().height = (int) height;
        scaleY = height / heightRatio;

        // Existing views are cleared, then only annotations whose release timestamp parses to
        // Long.MAX_VALUE are rebuilt, each shifted up and left by 12 dp; with scale 120, posy 5
        // puts a view at 600 px minus that offset.
        binding.annotationContainer.removeAllViews();
        float size = UiUtils.dpToPx(this, 12);
        for (PlaceAnnotationResult annotation : placed) {
            long release = DateUtils.parseTimestamp(annotation.getRelease());
            Logger.log("GetActiveAnnotations2", "if0");
            if (release == Long.MAX_VALUE) {
                Logger.log("GetActiveAnnotations2", "if1");
                Logger.log("GetActiveAnnotations2", "BW:" + annotation.getBw());
                // A bw of SCREEN_WIDTH marks a caption: it starts at x 0, uses only the y
                // coordinate and is drawn at 14 sp; any other value builds a regular annotation
                // positioned on both axes.
                if (annotation.getBw().equals("SCREEN_WIDTH")) {
                    Logger.log("GetActiveAnnotations2", "QUICK");
                    QuickAnnotationView quickAnnotationView = new QuickAnnotationView(this);
                    // Both pending tags start false, and the view carries the placement id and the
                    // annotation id so later delete calls can find them.
                    quickAnnotationView.binding.annotationText.setTag(R.id.pending_place, false);
                    quickAnnotationView.binding.annotationText.setTag(R.id.pending_release, false);
                    quickAnnotationView.setTag(R.id.annotation_placement_id, annotation.getId());
                    quickAnnotationView.setTag(R.id.annotation_id, annotation.getAnnotation().getId());
                    quickAnnotationView.setAnnotation(annotation.getAnnotation().getName());
                    quickAnnotationView.binding.annotationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    quickAnnotationView.setX(0.0f);
                    quickAnnotationView.setY((scaleY * Float.parseFloat(annotation.getPosy())) - size);
                    quickAnnotationView.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            archivePresenter.deleteAnnotation(quickAnnotationView, getCountUpTimerText(), archivePresenter.getVideo().getId());
                        }
                    });
                    quickAnnotationView.setDragable(false);
                    quickAnnotationView.setVisibility(View.GONE);
                    binding.annotationContainer.addView(quickAnnotationView);
                    quickAnnotationView.setVisibility(View.VISIBLE);
                } else {
                    AnnotationView annotationView = new AnnotationView(this);
                    annotationView.binding.annotationText.setTag(R.id.pending_place, false);
                    annotationView.binding.annotationText.setTag(R.id.pending_release, false);
                    annotationView.setTag(R.id.annotation_placement_id, annotation.getId());
                    annotationView.setTag(R.id.annotation_id, annotation.getAnnotation().getId());
                    annotationView.setAnnotation(annotation.getAnnotation());
                    annotationView.setX((scaleX * Float.parseFloat(annotation.getPosx())) - size);
                    annotationView.setY((scaleY * Float.parseFloat(annotation.getPosy())) - size);
                    annotationView.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            archivePresenter.deleteAnnotation(annotationView, getCountUpTimerText(), archivePresenter.getVideo().getId());
                        }
                    });
                    annotationView.setDragable(false);
                    annotationView.setVisibility(View.GONE);
                    binding.annotationContainer.addView(annotationView);
                    annotationView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
//endregion

    //region Agora Callback Methods
    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        // The engine calls back on its own thread; the views are touched on the UI thread.
        runOnUiThread(() -> {
            onRtmpConnected(firstJoin);
            // firstJoin is cleared only after the call, so the first join still sees true.
            firstJoin = false;
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Removes the surface for that uid and rebuilds the container on the UI thread.
        removeRemoteVideo(uid);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // The video owner's uid gets a remote surface at once; any other uid is passed to
        // ArchivePresenter's co-host check instead.
        if (String.valueOf(uid).equals(archivePresenter.getVideo().getUser().getId())) {
            Log.v("AgoraPlayerFragment", "enterif");
            addRemoteVideo(uid);
        } else {
            Log.v("AgoraPlayerFragment", "enterelse");
            archivePresenter.checkCoHost(String.valueOf(uid));
        }
    }

    private void addRemoteVideo(final int uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped once the activity is finishing. The surface is drawn on top so it shows
                // over the local preview; the engine's own uid is bound as local video and any
                // other uid as remote, then the container is rebuilt from the whole map.
                if (isFinishing()) {
                    return;
                }

                SurfaceView surface = RtcEngine.CreateRendererView(getApplicationContext());
                surface.setZOrderOnTop(true);
                surface.setZOrderMediaOverlay(true);
                surfaceViews.put(uid, surface);

                if (config().mUid == uid) {
                    rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                } else {
                    rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                }

                Log.v("initViewContainer", "call 3");
                binding.videoContainer.initViewContainer(getApplicationContext(), config().mUid, surfaceViews, orientation);
            }
        });
    }

    private void removeRemoteVideo(final int uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped once finishing; otherwise the uid's surface is dropped and the container
                // rebuilt from what is left.
                if (isFinishing()) {
                    return;
                }
                surfaceViews.remove(uid);

                Log.v("initViewContainer", "call 4");
                binding.videoContainer.initViewContainer(getApplicationContext(), config().mUid, surfaceViews, orientation);
            }
        });
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        Log.v("AgoraCallback", "called");
        // Every channel leave, requested or not, goes to onRtmpDisconnected on the UI thread.
        runOnUiThread(this::onRtmpDisconnected);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        Log.v("AgoraCallback", "onRtcStats : " + stats.toString());
    }

    @Override
    public void onLastmileQuality(int quality) {
        Log.v("AgoraEventHandler0", "quality : " + quality);
        runOnUiThread(() -> {
            // Qualities above NetworkUtils.qualityThreshold show the weak-connection warning for 3
            // seconds, others hide it at once; the last-mile test is turned off once a result
            // arrives.
            if (quality > NetworkUtils.qualityThreshold) {
                showWarning("Your connection appears to be a little weak.\nYour stream may appear to lag to your viewers.", 3000);
            } else {
                hideWarning(false);
            }
        });
        worker().disableLastmileTest();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onRequestToken() {
        // The engine asks for a fresh token, so keys are fetched again with false.
        archivePresenter.fetchRecordingKeys(false);
    }

    public void switchCamera() {
        rtcEngine().switchCamera();
    }
//endregion

    //region ZoomOnDoubleTap
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A confirmed single tap hides the overlay for 2 seconds; a double tap instead sets the
        // worker's zoom factor.
        hideOverlayAfterDelay();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        worker().setZoomFactor();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returns true so the detector keeps tracking the gesture and can report taps and double
        // taps.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
//endregion

    //region Metadata & Authentication Methods
    public void onVideoSubscribed(boolean audioManually, boolean videoManually, boolean auditoryStream, boolean videoStream, boolean subscribed) {
        // Only videoStream reaches the header; the other flags are not read.
        binding.header.setSubscribed(videoStream);
    }

    public void setSubscribed(boolean subscribe) {
        binding.header.setSubscribed(subscribe);
    }

    public void onRemoteUserJoined(String remoteUserId) {
        // remoteUserId must be a decimal integer string, since parseInt throws otherwise.
        int uid = Integer.parseInt(remoteUserId);
        addRemoteVideo(uid);
    }

    public Video getCurrentVideo() {
        return archivePresenter.getVideo();
    }
//endregion

    //region Agora Async Actions
    public void startPublishing() {
        // Shows loading, then joins the channel named by the video uuid with ArchivePresenter's
        // channel key and the user id as the numeric uid; success returns through
        // onJoinChannelSuccess, which hides loading. The user id must parse as an int.
        Log.v("StartPublish", "Agora");
        showLoading();
        PeeqrApp.instance.getWorkerThread().joinChannel(archivePresenter.getChannelKey2(), archivePresenter.getVideo().getUuid(), Integer.parseInt(userPreferences.getUserId()));
    }

    public void reconnectChannel() {
        // Same join as startPublishing, without showing the loading view.
        PeeqrApp.instance.getWorkerThread().joinChannel(archivePresenter.getChannelKey2(), archivePresenter.getVideo().getUuid(), Integer.parseInt(userPreferences.getUserId()));
    }

    public void connectChannel() {
        PeeqrApp.instance.getWorkerThread().joinChannel(archivePresenter.getChannelKey2(), archivePresenter.getVideo().getUuid(), Integer.parseInt(userPreferences.getUserId()));
    }

    public void leaveStreamChannel() {
        Log.v("StopUsecase", "leaveChannel");
        // Leaves by the video's uuid; the engine then reports onLeaveChannel.
        PeeqrApp.instance.getWorkerThread().leaveChannel(archivePresenter.getVideo().getUuid());
    }
//endregion

    //region Networking
    boolean isStopping = false;

    public void resumeBroadcast() {
        // Resets the stop, restart and network-lost flags, hides the resume button, shows comments
        // and loading, rejoins, restarts the header timer and shows the connected toast before the
        // join result arrives.
        Log.v("ResponseDisconnectArch", "onResumeBroadcast");
        isRestarting = false;
        isStopping = false;
        networkLost = false;
        setOverlayVisibility(View.GONE);
        setCommentVisibility(true);
        showLoading();
        reconnectChannel();
        binding.header.startTimer();
        showToastResource(R.string.connected_to_stream_server);
    }

    protected void setOverlayVisibility(final int visibility) {
        // Only the resume button's visibility changes, posted to the UI thread.
        runOnUiThread(() -> {
            binding.btnResume.setVisibility(visibility);
        });
    }

    public void stopHeartbeat(boolean isStop) {
        // Cancels pending heartbeats and leaves the channel only while connected, so a call after
        // a loss only clears the handler.
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }

        if (isStreamConnected) {
            leaveStreamChannel();
        }
    }
    //endregion

    //region Toast Messages
    public void showToast(final String toastMessage) {
        // Both toast helpers post to the UI thread, so engine and socket callbacks can call them
        // from any thread.
        runOnUiThread(() -> ToastUtils.show(this, toastMessage));
    }

    public void showToastResource(final int toastMessage) {
        runOnUiThread(() -> ToastUtils.showResource(this, toastMessage));
    }
    //endregion

    void setCommentVisibility(boolean isVisible) {
        // The touch layer follows the comment list, so gestures are off whenever comments are
        // hidden, as during setup.
        int visibility;
        if (isVisible)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        binding.commentView.setVisibility(visibility);
        binding.touchLayer.setVisibility(visibility);
    }

    /**
     * Latest total view count from the socket or a broadcast; feeds the stop summary.
     */
    public int totalViews = 0;
    int likeCount = 0;

    @SuppressLint("DefaultLocale")
    public void loadLocation(Video video, long loc1, long loc2) {
        // Resets the header counters to 0, then reverse-geocodes the video's stored location, not
        // the two arguments, to one address. The label is "state, country", where state is the
        // first non-null of sub-admin area, admin area, sub-locality and locality, else the
        // country; when state equals the country only the country is shown.
        binding.streamOptionsView.setSearchRange(loc1, loc2);
        binding.header.setView(0);
        binding.header.setTotalView(0);
        binding.header.setLike(0);
        try {
            Location location = video.getLocation();
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()), 1);
                // A null result list leaves address null and shows the unknown-location text; an
                // empty list, a missing location or any geocoder failure lands in a catch below
                // and clears the label.
                Address address = null;
                try {
                    address = addresses.get(0);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

                if (address != null) {
                    String country = address.getCountryName();
                    String state = address.getSubAdminArea();

                    if (state == null) {
                        state = address.getAdminArea();
                        if (state == null) {
                            state = address.getSubLocality();
                            if (state == null) {
                                state = address.getLocality();
                                if (state == null) {
                                    state = country;
                                }
                            }
                        }
                    }

                    if (state.equals(country)) {
                        binding.header.setLocation(country);
                    } else {
                        binding.header.setLocation(String.format("%s, %s", state, country));
                    }

                } else {
                    binding.header.setLocation(getString(R.string.unknown_location));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                binding.header.setLocation("");
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            binding.header.setLocation("");
        }
    }

    public AlertDialog showStopStreamDialog() {
        Log.i(TAG, "show exit streaming confirmation dialog");
        // Stop checks canStop again when tapped, since the state can change while the dialog is
        // open; in landscape it calls doubleZoom before stopStreaming, which itself calls
        // halfZoom. Cancel just closes the dialog, which is returned.
        return new AlertDialog.Builder(this).setTitle(R.string.title_stop_streaming).setMessage(R.string.message_stop_streaming).setPositiveButton(R.string.stop, (dialog, whichButton) -> {
            if (!archivePresenter.canStop()) {
                showToastResource(R.string.cannot_stop_streaming);
                return;
            }
            if (orientation == 1)
                worker().doubleZoom();
            stopStreaming();
        }).setNegativeButton(R.string.cancel, null).show();
    }

    public void stopStreaming() {
        // Tears down in order: addCoHost, lock to portrait, resize for landscape, set isStopping,
        // log and upload the log file, disable the touch layer, unsubscribe from the topic, leave
        // the socket room, leave the channel, then stop and show the summary. isStopping must be
        // set before the channel is left so the resulting disconnect stops archiving.
        archivePresenter.addCoHost();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (orientation == 1) {
            // The orientation is locked to portrait above, so the stored size is swapped: a 1920
            // by 1080 landscape size gives a 1080 wide, 1920 tall preview, while the video
            // container keeps 1920 by 1080 and is scaled by 2.
            binding.previewLayout.getLayoutParams().width = screenSize.y;
            binding.previewLayout.getLayoutParams().height = screenSize.x;
            binding.videoContainer.getLayoutParams().width = screenSize.x;
            binding.videoContainer.getLayoutParams().height = screenSize.y;

            binding.videoContainer.setScaleX(2.0f);
            binding.videoContainer.setScaleY(2.0f);

            worker().halfZoom();
        }

        isStopping = true;
        LogReporter.getInstance().logActionWithParam(archivePresenter.getVideo().getUuid(),
                "stopStreaming",
                "SUCCESS",
                "Stop Streaming");

        LogReporter.getInstance().sendLogFile(getApplicationContext(), userPreferences, archivePresenter.getVideo().getUuid());
        binding.touchLayer.setVisibility(View.GONE);
        FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/" + archivePresenter.getVideo().getId());
        if (socket != null) {
            // leave the stream's room while still connected
            socket.emit("leave", archivePresenter.getVideo().getUuid());
            socket.disconnect();
        }
        leaveStreamChannel();
        tryStopStreaming();
        // The summary uses totalViews and likeCount kept from socket and broadcast updates, plus
        // comment, pearl and timer values read from the views.
        binding.summaryView.showSummary(totalViews, likeCount, binding.commentView.getComentCount(), binding.statsView.getPearlCount(), binding.header.getCountUpTimerText());
    }

    public void showLoading() {
        runOnUiThread(() ->
        {
            binding.loadingView.setVisibility(View.VISIBLE);
        });
    }

    public void hideLoading() {
        runOnUiThread(() ->
        {
            binding.loadingView.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 140 and anything above 60000 go to RecordScreenPresenter. A gallery pick (1 or 2)
        // opens the cropper with code 10 plus the request, and the crop result (11 or 12) passes
        // request minus 10 as the thumbnail type, so a pick with code 1 comes back as 11 and is
        // applied as type 1. Cancelled picks and crops hide the loading view.
        if (requestCode == 140 || requestCode > 60000) {
            recordScreenPresenter.handleActivityResult(requestCode, resultCode, data);
        } else {
            if (requestCode == 11 || requestCode == 12) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    archivePresenter.applyCroppedThumbnail(requestCode - 10, result);
                } else {
                    hideLoading();
                }
            } else {
                if (requestCode == 1 || requestCode == 2) {
                    if (resultCode == RESULT_OK) {
                        Uri imageUri = data.getData();
                        // the cropped result comes back with request code 11 or 12
                        startActivityForResult(CropImage.activity(imageUri)
                                .setBackgroundColor(Color.parseColor("#80805e9e"))
                                .setBorderLineColor(getResources().getColor(R.color.colorPrimary))
                                .setBorderCornerColor(getResources().getColor(R.color.colorPrimaryDark))
                                .setGuidelinesColor(Color.parseColor("#80805e9e"))
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setBorderCornerThickness(0.0f)
                                .getIntent(this), 10 + requestCode);
                    } else {
                        hideLoading();
                    }
                }
            }
        }
    }

    public String getCountUpTimerText() {
        return binding.header.getCountUpTimerText();
    }

    public void onDeleteSuccess(View view) {
        // Takes the given annotation view out of the container; the long-press path removes views
        // without this call.
        binding.annotationContainer.removeView(view);
    }

    public void onArchivingStarted() {
        Log.v("StartArchivingSuccess", "called");
        // For a broadcaster, swaps the setup screen for the live controls, which a co-host already
        // got in onCreate. Then marks the stream live, tells the presenter archiving started,
        // which back and disconnect handling check, sets up comments for the video, starts the
        // timer and hides the overlay for 2 seconds.
        if (!isCoHost) {
            binding.setupOverlay.setVisibility(View.GONE);
            recordScreenPresenter.hideStreamOptions();
            recordScreenPresenter.showRecordButtons();
            recordScreenPresenter.showHeader();
            recordScreenPresenter.enableAnnotations();
            setCommentVisibility(true);
        }
        isLive = true;
        recordScreenPresenter.markArchivingStarted();
        binding.commentView.init(this, userPreferences, apiService, archivePresenter.getVideo().getId(), userPreferences.getUsername(), false);
        binding.header.startTimer();
        showToastResource(R.string.connected_to_stream_server);
        hideOverlayAfterDelay();
    }

    //region Screenshot Handling
    public void uploadScreenshot(Bitmap bitmap, int type) {
        // On confirm, stores the returned thumbnail and the current time in milliseconds on the
        // video and shows the bitmap in the options with its type; dismissing hides loading and
        // restores the touch layer.
        ScreenshotConfirmDialog confirmDialog = new ScreenshotConfirmDialog(this, bitmap, archivePresenter.getVideo().getUuid(), archivePresenter.getVideo().getId(), type);
        confirmDialog.setListener(new ScreenshotConfirmDialog.OnScreenshotConfirmListener() {
            @Override
            public void onConfirmed(Bitmap bitmap, String thumbnail) {
                hideLoading();
                archivePresenter.getVideo().setThumbnail(thumbnail);
                archivePresenter.getVideo().setDate_modified(String.valueOf(new Date().getTime()));
                binding.streamOptionsView.setThumbnailBitmap(bitmap, type);
            }

            @Override
            public void onDismissed() {
                Log.v("canceled", "enter");
                hideLoading();
                binding.touchLayer.setVisibility(View.VISIBLE);
            }
        });
        confirmDialog.show();
    }

    public void setPearls(String pearl) {
        binding.header.setPearl(pearl);
    }

    public void uploadCoverPhoto(String filePath) {
        // An empty path means there is no cover photo; any other path is uploaded as type 2.
        if (filePath.equals(""))
            showToast("You don't have cover photo");
        else
            uploadPhoto(filePath, 2);
    }

    public void uploadPhoto(String filePath, int type) {
        // Like uploadScreenshot but from a file path, and the options show the path; dismissing
        // restores the touch layer without hiding loading.
        ScreenshotConfirmDialog confirmDialog = new ScreenshotConfirmDialog(this, filePath, archivePresenter.getVideo().getUuid(), archivePresenter.getVideo().getId(), type);
        confirmDialog.setListener(new ScreenshotConfirmDialog.OnScreenshotConfirmListener() {
            @Override
            public void onConfirmed(Bitmap bitmap, String thumbnail) {
                hideLoading();
                archivePresenter.getVideo().setThumbnail(thumbnail);
                archivePresenter.getVideo().setDate_modified(String.valueOf(new Date().getTime()));
                binding.streamOptionsView.setThumbnailUrl(filePath);
            }

            @Override
            public void onDismissed() {
                binding.touchLayer.setVisibility(View.VISIBLE);
            }
        });
        confirmDialog.show();
    }

    public void clearThumbnail() {
        // A null bitmap with type 1 clears the options thumbnail.
        binding.streamOptionsView.setThumbnailBitmap((Bitmap) null, 1);
    }
    //endregion

    public void onRecordingFailed() {
        // Ends the screen after a toast; the toast is posted first so it still shows as the
        // activity closes.
        showToast("Recording failed. Please try again");
        Log.v("CallFinish", "1");
        finish();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Losing the network stops the heartbeat, leaving the channel if it is connected, and sets
        // both lost flags; when it comes back after a loss, the warning hides and archiving is
        // disconnected, and resumeBroadcast later clears networkLost. A reconnect without a prior
        // loss does nothing.
        if (!isConnected) {
            stopHeartbeat(false);
            networkLost = true;
            networkLostOnce = true;
        } else {
            if (networkLost) {
                Log.v("Network", "connect");
                hideWarning(false);
                archivePresenter.disconnectArchiving();
            }
        }
    }

    public void showWarning(String text, final long delayMillis) {
        // Slides the warning in and, once the animation ends, schedules an animated hide after
        // delayMillis; 0 or less keeps it shown until hideWarning is called. hideHandler is
        // created again if onStop nulled it.
        binding.warningText.setText(text);
        binding.warningText.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_in_from_top);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (delayMillis > 0) {
                    if (hideHandler == null) {
                        hideHandler = new Handler();
                    }
                    hideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideWarning(true);
                        }
                    }, delayMillis);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.warningText.startAnimation(anim);
    }

    public void hideWarning(boolean isAnimated) {
        // The animated path hides the text only when the slide-out ends; the plain path hides it
        // at once.
        if (isAnimated) {
            Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.slide_out_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.warningText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.warningText.startAnimation(animation);
        } else {
            binding.warningText.setVisibility(View.GONE);
        }
    }

    public void onDisconnectSuccess() {
        Log.v("ResponseDisconnectArch", "onRtmpDisconnectSuccess");
        // Drops pending heartbeats, then rejoins through resumeBroadcast, which shows the resume
        // toast and restarts the timer.
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }
        resumeBroadcast();
    }

    public void scheduleHeartbeat() {
        // Posts one heartbeat after a random 5000 to 7999 ms, since nextInt(3000) yields 0 to
        // 2999; a draw of 1200 gives 6200 ms. When it fires, a 5-second "Internet Weak" toast is
        // armed before the heartbeat is sent.
        Random r = new Random();
        int time = r.nextInt(3000) + 5000;
        Log.v("ResponseStreamHeartbeat", "time:" + time);
        if (heartbeatHandler == null) {
            heartbeatHandler = new Handler();
        }
        heartbeatHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (weakCheckHandler == null) {
                    weakCheckHandler = new Handler();
                }

                // cancelled by cancelWeakCheck() when the heartbeat is answered in time
                weakCheckHandler.postDelayed(() -> showToast("Internet Weak"), 5000);

                archivePresenter.sendHeartbeat();
            }
        }, time);
    }

    public void cancelWeakCheck() {
        // Clears every pending task on weakCheckHandler; scheduleHeartbeat posts only the
        // weak-connection toast there.
        if (weakCheckHandler != null) {
            weakCheckHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onSocketAction(String photo, String username, String coins) {
    }

    public void onButtonClicked(View view) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Keeps the latest bandwidth class from ConnectionClassManager while registered between
     * onResume and onPause; sampling runs from a channel join until the next loss.
     */
    protected class ConnectionQualityListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
        @Override
        public void onBandwidthStateChange(ConnectionQuality connectionQuality) {
            AgoraRecordActivity.this.connectionQuality = connectionQuality;
        }
    }
}
