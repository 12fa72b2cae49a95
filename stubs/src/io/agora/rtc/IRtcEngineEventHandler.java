/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler of the Agora RTC SDK (a native video engine that
 * can't run on the JVM): the callbacks the app's handlers override, all empty here. The stand-in
 * RtcEngine calls onJoinChannelSuccess and onLeaveChannel; it has no video, network or remote
 * users, so the other callbacks are never raised.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a call, handed to onLeaveChannel and onRtcStats. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        /** Users in the channel, this one included. */
        public int users;

        @Override
        public String toString() {
            return "RtcStats{totalDuration=" + totalDuration + ", users=" + users + "}";
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onStreamPublished(String url, int error) {
    }

    public void onRequestToken() {
    }

    public void onRtcStats(RtcStats stats) {
    }
}
