/*
 * Plays one live Video through an RTC engine owned by a WorkerThread, inside a
 * FloatingWindowActivity. onCreateView starts the worker, onViewCreated reads the Video and
 * channel key and joins, and engine callbacks then drive UI-thread tasks that add or drop
 * SurfaceViews in remoteViews. Each such change is followed by refreshRenderMode, which picks a
 * render mode from the map size and reports it to the listener, and by updateLayout, which
 * rebuilds the grid from the map. renderCoHost and stopCoHost switch the client between the
 * broadcaster and audience roles. onStop leaves the channel and stops the worker, and onResume
 * builds a new worker and rejoins.
 */
package com.dralaro.peeqr.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.activities.FloatingWindowActivity;
import com.dralaro.peeqr.api.CoHostChecker;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.PlayVideoAgoraPlayerBinding;
import com.dralaro.peeqr.model.AGEventHandler;
import com.dralaro.peeqr.model.ConstantApp;
import com.dralaro.peeqr.model.EngineConfig;
import com.dralaro.peeqr.model.MyEngineEventHandler;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.WorkerThread;
import com.dralaro.peeqr.utils.UserPreferences;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;

/**
 * Joins a video channel for one Video and keeps one SurfaceView per uid in remoteViews. Its own
 * uid is prefs.getUserId() parsed as an int.
 */
public class AgoraPlayerFragment extends Fragment implements AGEventHandler {

    // handling UI
    private final HashMap<Integer, SurfaceView> remoteViews = new HashMap<>();
    /**
     * Inflated in onCreateView; updateLayout hands its gridVideoViewContainer the whole map on
     * every change.
     */
    PlayVideoAgoraPlayerBinding binding;
    /**
     * Set in onAttach by a cast, so attaching to any other host throws ClassCastException; it is
     * used for UI-thread posts and for the isFinishing() guards.
     */
    FloatingWindowActivity activity;

    /**
     * Null after stopWorkerThread; onResume takes null as the sign that the channel must be
     * rejoined.
     */
    private WorkerThread workerThread;
    /**
     * Supplies the channel name (getUuid), the owner's uid (getUser().getId()) and the id sent to
     * the co-host check.
     */
    Video video;
    /**
     * prefs and tracker are filled by the app component in onCreateView, before CoHostChecker is
     * built from them.
     */
    UserPreferences prefs;

    ApiService tracker;

    /**
     * Passed as the first argument of joinChannel.
     */
    String channelKey;

    /**
     * Asked about every joining uid that is not the video owner.
     */
    CoHostChecker presenter;

    /**
     * May be null; it is told true when two or more views are shown and false otherwise.
     */
    RenderModeListener listener;

    /**
     * Holds only the most recently created renderer view; every view is also kept in remoteViews
     * under its uid.
     */
    SurfaceView localView;



    /**
     * Callback for the grid's size mode; refreshRenderMode decides which value is sent.
     */
    public interface RenderModeListener {

        void onRenderModeChanged(boolean modeBig);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.v("onConfigurationChanged", "called");
        updateLayout();
    }


    /**
     * The two argument keys must match the ones onViewCreated reads back.
     */
    public static AgoraPlayerFragment newInstance(Video video, String channelKey) {
        AgoraPlayerFragment fragment = new AgoraPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable("video-item", video);
        args.putString("channel_key", channelKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection fills prefs and tracker, which the next line needs.
        PeeqrApp.getAppComponent().inject(this);

        presenter = new CoHostChecker(this, prefs, tracker);

        workerThread = new WorkerThread(getContext());
        binding = PlayVideoAgoraPlayerBinding.inflate(inflater, container, false);
        // The worker is started and waitForReady is called here so that onViewCreated can
        // configure it and join through it.
        workerThread.start();
        workerThread.waitForReady();


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            video = savedInstanceState.getParcelable("video-item");
            channelKey = savedInstanceState.getString("channel_key");
        } else {
            if (getArguments() != null) {
                video = getArguments().getParcelable("video-item");
                channelKey = getArguments().getString("channel_key");
            }
        }

        // Covers a saved bundle that lacked "video-item": video is still null after the first
        // branch, so the arguments are read again.
        if (video == null) {
            if (getArguments() != null) {
                video = getArguments().getParcelable("video-item");
                channelKey = getArguments().getString("channel_key");
            }
        }

        // Without a video the channel is not joined. onResume(), onStop() and onUserJoined all dereference
        // video and assume it is set.
        if (video != null) {
            joinChannel2();
        }



    }

    /**
     * Reverses renderCoHost: it stops the local preview, drops this user's view, returns to the
     * audience role, then re-renders the owner and rebuilds the grid.
     */
    public void stopCoHost(){
        // A non-numeric getUserId() throws NumberFormatException here and everywhere else the
        // uid is parsed.
        getWorkerThread().preview(false, null, Integer.parseInt(prefs.getUserId()));
        Log.v("mUidsList", "remove 0");
        remoteViews.remove(Integer.parseInt(prefs.getUserId()));
        // audience role
        getRtcEngine().setClientRole(2);

        renderVideo(Integer.parseInt(video.getUser().getId()), 3);

        updateLayout();

    }

    /**
     * Registers this fragment for engine callbacks before joining, so that onJoinChannelSuccess is
     * not missed; role 2 is the audience role, as in stopCoHost. The channel joined is
     * video.getUuid(), with the uid parsed from prefs.getUserId().
     */
    public void joinChannel2 (){
        getEventHandler().addEventHandler(this);
        configVideoProfile(2);
        getWorkerThread().joinChannel(channelKey, video.getUuid(), Integer.parseInt(prefs.getUserId()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FloatingWindowActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rejoins through joinChannel2 with a fresh, started worker once onStop has stopped the old one.
        if (workerThread == null) {
            workerThread = new WorkerThread(getContext());
            workerThread.start();
            workerThread.waitForReady();
            joinChannel2();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // clean up and leave channel; unregistered first, so onLeaveChannel can't stop the worker
        // from the engine's thread while this stops it below
        getEventHandler().removeEventHandler(this);
        getWorkerThread().leaveChannel(video.getUuid());

        Log.v("mUidsList", "clear 2");
        // Dropping all views here means the rejoin from onResume starts from an empty grid.
        remoteViews.clear();


        // clean worker thread
        stopWorkerThread();
    }

    /**
     * Reads the stored profile index (default 2) from the default SharedPreferences; any index
     * past the last VIDEO_PROFILES entry falls back to 2. For example, with five profiles a stored
     * 9 uses entry 2.
     */
    private void configVideoProfile(int clientRole) {
        int index = PreferenceManager.getDefaultSharedPreferences(activity).getInt(
                "pref_profile_index", 2);

        if (index > ConstantApp.VIDEO_PROFILES.length - 1) {
            index = 2;
        }

        int vProfile = ConstantApp.VIDEO_PROFILES[index];

        getWorkerThread().configEngine(clientRole, vProfile);
    }

    /**
     * Reads the field directly, so it needs a live worker and throws NullPointerException after
     * stopWorkerThread; the same holds for getEngineConfig2 and getEventHandler.
     */
    public RtcEngine getRtcEngine() {
        return workerThread.getRtcEngine();
    }

    /**
     * Creates a worker when none exists but does not start it or wait for it, unlike onCreateView
     * and onResume.
     */
    public final WorkerThread getWorkerThread() {
        if (workerThread == null) {
            workerThread = new WorkerThread(getContext());
        }
        return workerThread;
    }

    /**
     * exit() asks the thread to finish and join() waits for it. An interrupt is only printed, and
     * the field is cleared either way, so a second call throws NullPointerException.
     */
    public final void stopWorkerThread() {
        workerThread.exit();
        try {
            workerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        workerThread = null;
    }

    /**
     * mUid here is set in onJoinChannelSuccess and decides between local and remote setup in
     * renderVideo.
     */
    public final EngineConfig getEngineConfig2() {
        return workerThread.getEngineConfig();
    }

    protected final MyEngineEventHandler getEventHandler() {
        return workerThread.eventHandler();
    }

    /**
     * Builds the view on the UI thread. The guard is repeated inside because the worker can be
     * stopped between posting and running. A new view replaces any earlier view for the same uid
     * in the map, and it is bound as local video when uid equals the joined uid, otherwise as
     * remote video.
     */
    private void renderVideo(int uid, int renderMode){
        Log.v("doRenderRemoteUi", "called");
        if (workerThread != null){
            Log.v("doRenderRemoteUi", String.valueOf(uid));
            activity.runOnUiThread(() -> {
                if (activity.isFinishing() || workerThread == null) {
                    return;
                }



                Log.v("doRender", "call : " + uid);
                localView = RtcEngine.CreateRendererView(activity.getApplicationContext());

                localView.setZOrderOnTop(true);
                localView.setZOrderMediaOverlay(true);
                Log.v("mUidsList", "put3");
                remoteViews.put(uid, localView);
                Log.v("doRenderCheck", "config : " + getEngineConfig2().mUid);
                Log.v("doRenderCheck", "uid : " + uid);

                if (getEngineConfig2().mUid == uid) {
                    Log.v("doRenderCheck", "setLocal");
                    getRtcEngine().setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                } else {
                    Log.v("doRenderCheck", "setRemote");
                    getRtcEngine().setupRemoteVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                }

                refreshRenderMode();
                updateLayout();
            });

        }
    }

    /**
     * Applies one mode to every uid in the map. Example: the owner plus one co-host gives size 2,
     * so RENDER_MODE_HIDDEN and listener true; the owner alone gives size 1, mode 3 and listener
     * false; an empty map also takes the second branch.
     */
    private void refreshRenderMode() {
        Log.v("refreshRenderMode", String.valueOf(remoteViews.size()));
        int remoteRenderMode;
        if (remoteViews.size() >= 2) {
            remoteRenderMode = VideoCanvas.RENDER_MODE_HIDDEN;

            if (listener != null) {
                listener.onRenderModeChanged(true);
            }
        } else {
            remoteRenderMode = 3;

            if (listener != null) {
                listener.onRenderModeChanged(false);
            }
        }
        Log.v("refreshRenderMode1", String.valueOf(remoteRenderMode));
        for (int uid : remoteViews.keySet()) {
            getRtcEngine().setRemoteRenderMode(uid, remoteRenderMode);
        }
    }

    /**
     * Posts the owner's view first, then switches to the broadcaster profile and posts a second
     * task that binds a new view for uid as local video, whatever mUid is. Both tasks run on the
     * UI thread in the order they were posted.
     */
    public void renderCoHost(int uid){
        Log.v("doRenderRemoteUi", "cohost");


        renderVideo(Integer.parseInt(video.getUser().getId()), 1);

        // broadcaster role
        configVideoProfile(1);
        // Swap is set only when the video's orientation is 0.
        getWorkerThread().setSwap(video.getOrientation() == 0 ? true : false);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || workerThread == null) {
                return;
            }

            Log.v("doRender", "call : " + uid);
            localView = RtcEngine.CreateRendererView(activity.getApplicationContext());

            localView.setZOrderOnTop(true);
            localView.setZOrderMediaOverlay(true);
            Log.v("mUidsList", "put4");
            remoteViews.put(uid, localView);

            getRtcEngine().setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            getRtcEngine().setRemoteRenderMode(uid, VideoCanvas.RENDER_MODE_HIDDEN);

            refreshRenderMode();
            updateLayout();
        });
    }

    /**
     * Runs on the UI thread like the other map changes. A uid with no view leaves the map as it
     * is, but the mode and the grid are still refreshed.
     */
    private void removeRemoteView(final int uid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || workerThread == null) {
                    return;
                }
                remoteViews.remove(uid);
                refreshRenderMode();
                updateLayout();
            }
        });
    }

    /**
     * The orientation argument is 0 for portrait and 1 for anything else; reading mUid needs a
     * live worker.
     */
    private void updateLayout() {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int orientation = portrait ? 0 : 1;
        binding.gridVideoViewContainer.initViewContainer(getContext(), getEngineConfig2().mUid, remoteViews, orientation);
    }


    /**
     * First frames are ignored; remote views are made from onUserJoined instead.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }

                if (remoteViews.containsKey(uid)) {
                    return;
                }

                try {
                    getWorkerThread().getEngineConfig().mUid = uid;
                }catch (NullPointerException  e){

                }


                SurfaceView surface = remoteViews.remove(0);
                if (surface != null) {
                    Log.v("mUidsList", "put6");
                    remoteViews.put(uid, surface);
                }
            }
        });

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    public void onRequestToken() {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        // Leaving the channel ends the worker thread. onStop() unregisters before it asks to leave
        // and stops the worker itself.
        stopWorkerThread();
    }

    /**
     * Called for any departing uid; the removal is deferred to the UI thread.
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        Log.v("AgoraPlayerFragment", "onUserOffline " + String.valueOf(remoteViews.size()));
        removeRemoteView(uid);
    }

    /**
     * The uid is compared as a decimal string with the owner id. For example, uid 57 matches id
     * "57" and is rendered at once, while any other uid goes to the co-host check with the video
     * id.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (String.valueOf(uid).equals(video.getUser().getId())){
            renderVideo(uid, 3);
        } else {
            presenter.checkCoHostJoined(video.getId(), String.valueOf(uid));
        }


    }

    /**
     * uid must be a decimal int string, otherwise Integer.parseInt throws NumberFormatException.
     */
    public void renderVideoForUid(String uid){
        renderVideo(Integer.parseInt(uid), 3);
    }

    /**
     * Needs a live worker, like getRtcEngine.
     */
    public void switchCamera2() {
        getRtcEngine().switchCamera();
    }

    public void setListener(final RenderModeListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the result.
     */
    public void handleResult(int result) {

    }
}
