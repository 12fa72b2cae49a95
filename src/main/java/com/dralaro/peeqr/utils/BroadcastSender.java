/*
 * Sends broadcasts named for stream and account events, each a fresh Intent with an action string
 * and optional string extras. Receivers must register for these exact actions and read these exact
 * extra keys. Only the two merge status senders call setPackage, which limits delivery to
 * receivers in this app's package; the others are sent with no package set.
 */
package com.dralaro.peeqr.utils;

import android.content.Context;
import android.content.Intent;

public class BroadcastSender {

    public static void sendKickedBroadcast(Context context) {
        Intent intent = new Intent("kicked");
        context.sendBroadcast(intent);
    }

    public static void sendSuspendedBroadcast(Context context, String message) {
        Intent intent = new Intent("suspended");
        // The message goes under the extra key "username", so receivers read it with that key
        // whatever it holds.
        intent.putExtra("username", message);
        context.sendBroadcast(intent);
    }

    public static void sendBannedBroadcast(Context context, String message) {
        Intent intent = new Intent("banned");
        // Uses the same key as the suspended broadcast; receivers tell the two apart by action.
        intent.putExtra("username", message);
        context.sendBroadcast(intent);
    }

    public static void sendPausedBroadcast(Context context) {
        Intent intent = new Intent("paused");
        context.sendBroadcast(intent);
    }

    public static void sendForcePauseBroadcast(Context context) {
        Intent intent = new Intent("force_pause");
        context.sendBroadcast(intent);
    }

    public static void sendResumedBroadcast(Context context) {
        Intent intent = new Intent("resumed");
        context.sendBroadcast(intent);
    }

    public static void sendStoppedBroadcast(Context context) {
        Intent intent = new Intent("stopped");
        context.sendBroadcast(intent);
    }

    public static void sendDisconnectedBroadcast(Context context) {
        Intent intent = new Intent("disconnected");
        context.sendBroadcast(intent);
    }

    public static void sendMergeStatus(Context context, String hashId, String mergeStatus, String videoId, String videoTitle) {
        Intent intent = new Intent("merge_status");
        intent.setPackage(context.getPackageName());
        intent.putExtra("video_hashed_id", hashId);
        intent.putExtra("video_merge_status", mergeStatus);
        intent.putExtra("video_id", videoId);
        intent.putExtra("video_title", videoTitle);
        context.sendBroadcast(intent);
    }

    /**
     * Carries the same four extras as sendMergeStatus plus video_play_url, under its own action,
     * so receivers of merge_status do not get it.
     */
    public static void sendMergeStatusViewer(Context context, String hashId, String mergeStatus, String videoId, String videoTitle, String videoPlayUrl) {
        Intent intent = new Intent("merge_status_viewer");
        intent.setPackage(context.getPackageName());
        intent.putExtra("video_hashed_id", hashId);
        intent.putExtra("video_merge_status", mergeStatus);
        intent.putExtra("video_id", videoId);
        intent.putExtra("video_title", videoTitle);
        intent.putExtra("video_play_url", videoPlayUrl);
        context.sendBroadcast(intent);
    }

    public static void sendWillSave(Context context, String mergeStatus) {
        Intent intent = new Intent("will_save");
        // The status goes under "merge_status" here, while the merge status broadcasts use
        // "video_merge_status".
        intent.putExtra("merge_status", mergeStatus);
        context.sendBroadcast(intent);
    }
}
