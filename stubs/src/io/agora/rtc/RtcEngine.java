/*
 * Stand-in for io.agora.rtc.RtcEngine of the Agora RTC SDK (a native video engine that can't run on
 * the JVM). It sends and receives no audio or video: it keeps the state the app sets (role,
 * profiles, canvases, zoom), and joining or leaving a channel calls the event handler back on a
 * background thread, as the engine does: joinChannel -> onJoinChannelSuccess(channel, uid, elapsed),
 * leaveChannel (while in a channel) -> onLeaveChannel(stats). Renderer views are plain SurfaceViews.
 * Setters return 0 (success), as the engine's do.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Keeps each argument it is given but, unlike the real engine, captures, encodes, sends and
 * renders nothing, so previews, canvases, encoder settings and zoom have no visible effect.
 * Callbacks run in call order on one daemon thread, so a join's onJoinChannelSuccess comes before
 * the onLeaveChannel of the leave that follows it.
 */
public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService callbacks = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "rtc-engine-callbacks");
            thread.setDaemon(true);
            return thread;
        }
    });

    private int channelProfile;
    private int clientRole;
    private boolean videoEnabled;
    private boolean dualStream;
    private boolean lastmileTest;
    private boolean webSdkInteroperability;
    private boolean previewing;
    private boolean frontCamera = true;
    private float cameraZoomFactor = 1.0f;
    private int audioProfile;
    private int audioScenario;
    private String logFile;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Map<Integer, Integer> remoteRenderModes = new HashMap<>();

    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * The token and optionalInfo are ignored here, while the real engine uses the token to
     * authenticate the join.
     */
    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        final long start = SystemClock.elapsedRealtime();
        channel = channelName;
        // Where the real engine assigns a uid for 0, this picks a random one from 1 to
        // Integer.MAX_VALUE - 1: nextInt gives 0 to MAX - 2, and the 1 shifts it up.
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = start;
        final int joinedUid = uid;
        callbacks.execute(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(channelName, joinedUid, (int) (SystemClock.elapsedRealtime() - start));
                }
            }
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        uid = 0;
        remoteCanvases.clear();
        remoteRenderModes.clear();
        callbacks.execute(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onLeaveChannel(stats);
                }
            }
        });
        return 0;
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public synchronized int enableDualStreamMode(boolean enabled) {
        dualStream = enabled;
        return 0;
    }

    public synchronized int enableLastmileTest() {
        lastmileTest = true;
        return 0;
    }

    public synchronized int disableLastmileTest() {
        lastmileTest = false;
        return 0;
    }

    public synchronized int enableWebSdkInteroperability(boolean enabled) {
        webSdkInteroperability = enabled;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public synchronized int setRemoteRenderMode(int uid, int renderMode) {
        remoteRenderModes.put(uid, renderMode);
        return 0;
    }

    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    /** The stand-in camera zooms, so the app's zoom controls take effect on its state. */
    public synchronized boolean isCameraZoomSupported() {
        // The real engine answers from the device camera, so it can return false.
        return true;
    }

    public synchronized int setCameraZoomFactor(float factor) {
        cameraZoomFactor = factor;
        return 0;
    }
}
