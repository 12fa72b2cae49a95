/*
 * Declares callbacks for a real-time channel session built on io.agora.rtc event types: joining,
 * remote users arriving or going offline, first decoded remote video, statistics, network quality
 * and token renewal.
 */
package com.dralaro.peeqr.model;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine callbacks that MyEngineEventHandler forwards to the screens.
 */
public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onLastmileQuality(int quality);

    void onRequestToken();
}
