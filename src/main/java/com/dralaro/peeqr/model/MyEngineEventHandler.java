/*
 * Fans out callbacks from the RTC engine to any number of registered AGEventHandler listeners. The
 * engine is given mRtcEventHandler, and each callback it receives is logged; for a subset of
 * events the callback then loops over the current listener set and forwards the same arguments.
 * Listeners join and leave through addEventHandler and removeEventHandler, and these calls may
 * overlap a dispatch because the set is a concurrent map. Several callbacks only log, while
 * onNetworkQuality and onWarning do nothing at all.
 */
package com.dralaro.peeqr.model;

import android.content.Context;
import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MyEngineEventHandler {
    private final Context mContext;

    private final EngineConfig mConfig;

    public MyEngineEventHandler(Context ctx, EngineConfig config) {
        this.mContext = ctx;
        this.mConfig = config;
    }

    /**
     * Used as a concurrent set: the keys are listeners and the value 0 carries no meaning. Its
     * iterators are weakly consistent, so a listener added or removed during a dispatch may or may
     * not receive that event, and no ConcurrentModificationException is thrown.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<AGEventHandler, Integer>();

    public void addEventHandler(AGEventHandler handler) {
        // Registering the same handler twice keeps one entry, so it is still called once per
        // event. ConcurrentHashMap rejects a null key with a NullPointerException.
        this.mEventHandlerList.put(handler, 0);
    }

    public void removeEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.remove(handler);
    }

    /**
     * Register this instance with the RTC engine. Only the callbacks overridden here log or
     * forward; every other event falls back to the base class.
     */
    public final IRtcEngineEventHandler mRtcEventHandler = (new IRtcEngineEventHandler() {
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            Log.v("AgoraEventHandler", "onFirstLocalVideoFrame ");
        }

        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            Log.v("AgoraEventHandler", "onFirstRemoteVideoDecoded ");
            // Iterates over keys only and ignores the stored Integer. Listener order follows the
            // map's hash order, not the order of registration.
            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }

        }

        public void onUserJoined(int uid, int elapsed) {

            Log.v("AgoraEventHandler", "onUserJoined ");
            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onUserJoined(uid, elapsed);
            }

        }

        public void onUserOffline(int uid, int reason) {
            Log.v("AgoraEventHandler", "onUserOffline ");

            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onUserOffline(uid, reason);
            }

        }

        // Logs once before the loop and twice more for each listener, so the number of log lines
        // grows with the listener count.
        public void onLastmileQuality(int quality) {
        Log.v("LastMile0",String.valueOf(quality));
            Log.v("AgoraEventHandler0", "onLastmileQuality ");
            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                Log.v("AgoraEventHandler0", "onLastmileQuality2 ");
                Log.v("LastMile1",String.valueOf(quality));
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onLastmileQuality(quality);
            }

        }

        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        }

        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.v("AgoraEventHandler", "onJoinChannelSuccess ," + channel+","+uid+","+elapsed);

            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }

        }

        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.v("AgoraEventHandler", "onRejoinChannelSuccess ");
        }

        public void onWarning(int warn) {
        }

        // Errors are logged after the base-class call but are never forwarded to listeners.
        public void onError(int err) {
            super.onError(err);
            Log.v("AgoraEventHandler", "onError " + err);

        }

        public void onLeaveChannel(RtcStats stats) {
            Log.v("AgoraEventHandler", "onLeaveChannel ");
            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onLeaveChannel(stats);
            }

        }

        public void onStreamPublished(String url, int error) {
            Log.v("AgoraEventHandler", "onStreamPublished " + url + " " + error);
        }

        // Forwarded to listeners without any log line, unlike the other dispatching callbacks.
        public void onRequestToken() {
            Iterator iterator = MyEngineEventHandler.this.mEventHandlerList.keySet().iterator();

            while(iterator.hasNext()) {
                AGEventHandler handler = (AGEventHandler)iterator.next();
                handler.onRequestToken();
            }

        }

        public void onRtcStats(RtcStats stats) {
            Log.v("AgoraEventHandler", "onRtcStats : " + stats.toString());
        }
    });
}
