/*
 * Runs the RTC engine on its own Looper thread and moves engine work onto that thread. The actions
 * joinChannel, preview, configEngine, leaveChannel and exit each check the calling thread first.
 * From any other thread they pack their arguments into a Message for WorkerThreadHandler, which
 * calls the same method again on the worker thread, where the direct branch runs. run() prepares
 * the looper, creates the handler and the engine, and then sets mReady, so callers start the
 * thread and call waitForReady before sending actions. The zoom methods, startPreview and
 * disableLastmileTest call mRtcEngine directly on the caller's thread without this hand-off.
 */
package com.dralaro.peeqr.model;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.dralaro.peeqr.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Background Thread of the Agora RTC Engine.
 * Do not call Android UI classes here
 */
public class WorkerThread extends Thread {
    private static final Logger log = LoggerFactory.getLogger(WorkerThread.class);

    private final Context mContext;
    private final MyEngineEventHandler mEngineEventHandler;

    /**
     * Message codes that the handler switches on; each value only needs to differ from the others.
     */
    private static final int ACTION_WORKER_THREAD_QUIT = 0X1010;            // quit this thread
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 0X2011;
    private static final int ACTION_WORKER_CONFIG_ENGINE = 0X2012;
    private static final int ACTION_WORKER_PREVIEW = 0X2014;

    private EngineConfig mEngineConfig;
    private RtcEngine mRtcEngine;

    /**
     * Declared volatile so the polling loop in waitForReady sees the write made on the worker
     * thread.
     */
    private volatile boolean mReady;

    /**
     * Assigned only inside run(), so it stays null until the thread has started and reached that
     * line; sending an action before then has no handler to post to.
     */
    private WorkerThreadHandler mWorkerHandler;

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Polls every 20 ms until run() has built the handler and the engine. An interrupt is only
     * printed and the loop keeps waiting, so this returns only once mReady is true.
     */
    public final void waitForReady() {
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            log.debug("wait for " + WorkerThread.class.getSimpleName());
        }
    }

    @Override
    public void run() {
        log.info("start to run");
        // Gives this thread a looper, so the handler created next binds to it and posted actions
        // run here.
        Looper.prepare();

        mWorkerHandler = new WorkerThreadHandler(this, mContext);

        // The engine is built before mReady is set, so any action posted after waitForReady finds
        // it already created.
        ensureRtcEngineReadyLock();

        mReady = true;
        // Blocks here, processing posted messages, until exit() quits the looper.
        Looper.loop();
    }

    public final void joinChannel(String token, String channel, int optionalUid) {
        if (Thread.currentThread() != this) {
            log.warn("joinChannel() - worker thread asynchronously "
                    + channel + " " + optionalUid);

            // The token and channel travel in obj as a String[] and the uid travels in arg1; the
            // handler unpacks them in the same order.
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new String[] {token, channel};
            envelop.arg1 = optionalUid;

            mWorkerHandler.sendMessage(envelop);
            return;
        }

        ensureRtcEngineReadyLock();

        mRtcEngine.joinChannel(token, channel, null, optionalUid);

        // Recorded after the join call is issued; leaveChannel's reset clears it again.
        mEngineConfig.mChannel = channel;

        log.debug("joinChannel " + channel + " " + optionalUid);
    }

    /**
     * Read by configEngine to pick portrait (true) or landscape (false) orientation, so setSwap
     * must be called before configEngine to take effect.
     */
    boolean swap=true;

    public final EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    /**
     * Runs on the calling thread; mRtcEngine is null until run() has created it.
     */
    public void startPreview() {
        mRtcEngine.startPreview();
    }

    public void stopPreview() {
    }


    public final void preview(boolean start, SurfaceView view, int uid) {
        if (Thread.currentThread() != this) {
            log.warn("preview() - worker thread asynchronously "
                    + start + " " + view + " " + (uid & 0xFFFFFFFFL));

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_PREVIEW;
            // The values are boxed in the order start, view, uid, which is the order the handler
            // casts them back.
            envelop.obj = new Object[] {start, view, uid};

            mWorkerHandler.sendMessage(envelop);
            return;
        }

        ensureRtcEngineReadyLock();

        if (start) {

            Log.v("ModeAdaptive","call");

            // Binds the given view to the local uid before the preview starts, so frames have a
            // surface to draw on.
            mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            mRtcEngine.startPreview();
        }
        else {
            mRtcEngine.stopPreview();
        }
    }

    public void setSwap(boolean which){
        this.swap=which;
    }

    /**
     * Current zoom shared by all the zoom methods. It starts at 1.0, and the step methods keep it
     * between 1.0 and about 2.0.
     */
    float zoomFactor= 1.0f;
    /**
     * Toggles between 1.0 and 2.0. A value of exactly 2.0 becomes 1.0, and any other value becomes
     * 2.0, for example 1.3 after three increaseZoom calls. Nothing changes when the camera has no
     * zoom.
     */
    public final void setZoomFactor(){

        if (mRtcEngine.isCameraZoomSupported()) {
                if(zoomFactor == 2.0f) {
                    zoomFactor = 1.0f;
                }
                else{
                    zoomFactor = 2.0f;
                }

            mRtcEngine.setCameraZoomFactor(zoomFactor);
        }

    }

    /**
     * Applies half the stored factor without saving it. For example, 2.0 sets the camera to 1.0
     * while zoomFactor stays 2.0, so the next step starts from 2.0.
     */
    public final void halfZoom(){
        Log.v("HalfZoom",String.valueOf(zoomFactor/2));
        if (mRtcEngine.isCameraZoomSupported()) {
            mRtcEngine.setCameraZoomFactor(zoomFactor/2);
        }
    }

    /**
     * Stores and applies 2.0, but only when the camera supports zoom.
     */
    public final void doubleZoom(){
        if (mRtcEngine.isCameraZoomSupported()) {
            zoomFactor=2.0f;
            mRtcEngine.setCameraZoomFactor(zoomFactor);
        }
    }



    /**
     * Records the role and profile in mEngineConfig. vProfile is only stored and logged: the
     * encoder is always set to 1280x720 at 30 fps with standard bitrate, and its orientation comes
     * from swap.
     */
    public final void configEngine(int cRole, int vProfile) {

        Log.v("WidthHeight","configEngine");
        if (Thread.currentThread() != this) {
            log.warn("configEngine() - worker thread asynchronously " + cRole + " " + vProfile);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_CONFIG_ENGINE;
            envelop.obj = new Object[] {cRole, vProfile};

            mWorkerHandler.sendMessage(envelop);
            return;
        }

        ensureRtcEngineReadyLock();

        mEngineConfig.mClientRole = cRole;
        mEngineConfig.mVideoProfile = vProfile;

        // These settings need the engine created just above, which is why they come after
        // ensureRtcEngineReadyLock.
        mRtcEngine.enableLastmileTest();
        mRtcEngine.enableWebSdkInteroperability(true);

        mRtcEngine.setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_1280x720,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                swap ? VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT :
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));

        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO, Constants.AUDIO_SCENARIO_DEFAULT );

        mRtcEngine.setClientRole(cRole);

        log.debug("configEngine " + cRole + " " + mEngineConfig.mVideoProfile);
    }

    /**
     * Lowers zoom by 0.1 while it is above 1.0 and reapplies the factor even when it did not
     * change. For example, 1.2 becomes about 1.1, while 1.0 is set again as 1.0.
     */
    public void decreaseZoom(){

        if (mRtcEngine.isCameraZoomSupported()) {

            // step down by 0.1 until the minimum of 1.0
            if (zoomFactor > 1.f) {
                zoomFactor = zoomFactor - 0.1f;
            }

            mRtcEngine.setCameraZoomFactor(zoomFactor);
        }

    }

    /**
     * Raises zoom by 0.1 while it is below 2.0, and always reapplies the current value when zoom
     * is supported.
     */
    public void increaseZoom(){


        if (mRtcEngine.isCameraZoomSupported()) {

            // step up by 0.1 until the maximum of 2.0
            if (zoomFactor < 2.f) {
                zoomFactor = zoomFactor + 0.1f;
            }

            mRtcEngine.setCameraZoomFactor(zoomFactor);
        }

    }

    public final void disableLastmileTest() {
        mRtcEngine.disableLastmileTest();
    }

    /**
     * Leaves the channel and clears the shared config, using the same thread hand-off as
     * joinChannel with the channel name alone in obj.
     */
    public final void leaveChannel(String channel) {
        if (Thread.currentThread() != this) {
            log.warn("leaveChannel() - worker thread asynchronously " + channel);

            Message envelop = new Message();
            envelop.what = ACTION_WORKER_LEAVE_CHANNEL;
            envelop.obj = channel;

            mWorkerHandler.sendMessage(envelop);
            return;
        }

        // Guarded because the engine is created lazily and may not exist.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }

        // The role is read before reset so the log line still shows the role that was in use.
        int cRole = mEngineConfig.mClientRole;
        mEngineConfig.reset();

        log.debug("leaveChannel " + channel + " " + cRole);
    }

    /**
     * Only builds state here; the engine is created later in run(). The uid is read from default
     * shared preferences under a fixed key and is 0 when absent. The event handler gets this same
     * EngineConfig instance, so it sees every later update.
     */
    public WorkerThread(Context context) {
        mContext = context;

        mEngineConfig = new EngineConfig();
        mEngineConfig.mUid = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(
                "pOCXx_uid", 0);

        mEngineEventHandler = new MyEngineEventHandler(mContext, mEngineConfig);
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine(){
        return mRtcEngine;
    }

    /**
     * From another thread this only posts a quit message; the shutdown itself runs on the worker
     * thread.
     */
    public final void exit() {
        if (Thread.currentThread() != this) {
            log.warn("exit() - exit app thread asynchronously");
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT); // runs on different thread
            return;
        }

        // Cleared first so that waitForReady no longer returns once shutdown has begun.
        mReady = false;

        log.debug("exit() > start");

        // Quitting ends Looper.loop() in run(), which lets the thread finish. release() then makes
        // the handler drop any message that is still delivered.
        Looper.myLooper().quit();
        mWorkerHandler.release();

        log.debug("exit() > end");
    }

    /**
     * Creates the engine once and returns the same instance on later calls. An empty app id
     * resource, or a failure inside create, throws RuntimeException; on the worker thread this
     * ends run() before mReady is set.
     */
    private RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            String appId = mContext.getString(R.string.private_app_id);

            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                mRtcEngine = RtcEngine.create(mContext, appId, mEngineEventHandler.mRtcEventHandler);
            } catch (Exception e) {
                log.error(Log.getStackTraceString(e));
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.enableVideo();
            // The log goes to the external storage root, then the package name, then
            // log/agora-rtc.log.
            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + mContext.getPackageName() + "/log/agora-rtc.log");
            mRtcEngine.enableDualStreamMode(true);

        }

        return mRtcEngine;
    }

    /**
     * Bound to the worker looper because it is constructed in run() after Looper.prepare. The
     * context is kept but not read here.
     */
    private static final class WorkerThreadHandler extends Handler {

        private WorkerThread mWorkerThread;
        Context context;

        WorkerThreadHandler(WorkerThread thread, Context context) {
            this.mWorkerThread = thread;
            this.context = context;
        }

        /**
         * Drops the thread reference so messages handled after exit are ignored instead of acting
         * on a stopped engine.
         */
        public void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWorkerThread == null) {
                log.warn("handler is already released! " + msg.what);
                return;
            }

            // Each case unpacks obj in the layout its sender built and calls the public method
            // again. Because this runs on the worker thread, that method takes its direct branch.
            // Codes not listed are ignored.
            switch (msg.what) {

                case ACTION_WORKER_CONFIG_ENGINE: {
                    Object[] data = (Object[]) msg.obj;
                    int cRole = (Integer) data[0];
                    int vProfile = (Integer) data[1];
                    mWorkerThread.configEngine(cRole, vProfile);
                    break;
                }

                case ACTION_WORKER_PREVIEW: {
                    Object[] data = (Object[]) msg.obj;

                    boolean start = (boolean) data[0];
                    SurfaceView surface = (SurfaceView) data[1];
                    int uid = (int) data[2];

                    mWorkerThread.preview(start, surface, uid);
                    break;
                }


                case ACTION_WORKER_JOIN_CHANNEL: {
                    String[] data = (String[]) msg.obj;
                    int uid = msg.arg1;

                    mWorkerThread.joinChannel(data[0], data[1], uid);
                    break;
                }

                case ACTION_WORKER_LEAVE_CHANNEL: {
                    String channel = (String) msg.obj;

                    mWorkerThread.leaveChannel(channel);
                    break;
                }

                case ACTION_WORKER_THREAD_QUIT: {
                    mWorkerThread.exit();
                    break;
                }
            }
        }
    }
}
