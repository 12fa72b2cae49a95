/*
 * Receives Firebase data messages and acts on them through a switch on the "cmd" field. Only
 * messages with a non-empty data map and a header_version of at most 1.7 are processed. Some
 * commands become local broadcasts through BroadcastSender. Suspension and ban commands also
 * update the stored account status and call into PeeqrApp, and "logout" calls the app's logout.
 * The remaining commands post a system notification, several of them only when a given key is
 * present in UserPreferences. Both notification helpers post with notification ID 0 and request
 * code 0, so each new notification replaces the one this service showed before.
 */
package com.dralaro.peeqr.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.utils.BroadcastSender;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The header_version check runs before the try block, so a missing or non-numeric
     * header_version throws out of this method instead of being logged. Inside the try, a missing
     * cmd or a message without a notification part in a case that reads its title raises
     * NullPointerException, which is caught and logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data;
        Logger.log("MyFirebaseMsgService", "Message data payload0: " + remoteMessage.getData());
        data = remoteMessage.getData();

        if (data.size() > 0) {
            // Both sides strip every "v" and compare as doubles. For example, "v1.5" becomes 1.5,
            // which is at most 1.7, so the message is processed, while "v2.0" becomes 2.0 and is
            // dropped. Since the comparison is decimal, "v1.10" parses to 1.1 and passes.
            if (Double.parseDouble(data.get("header_version").replace("v", "")) <= Double.parseDouble("v1.7".replace("v", ""))) {
                try {
                    // A fresh UserPreferences is built over the application context for each
                    // message. It is used for the username check and for the notification
                    // preference keys.
                    UserPreferences userPreferences = new UserPreferences(new AuthPreferences(getApplicationContext()));
                    String cmd = data.get("cmd");

                    // Logging is wrapped on its own, so any exception thrown while formatting the
                    // payload cannot stop the dispatch below.
                    try {
                        Logger.log("MyFirebaseMsgService", "Message data payload: " + data);
                    } catch (Exception e) {
                    }

                    // A null cmd makes the string switch throw NullPointerException, which the
                    // outer catch logs. Any cmd value not listed here does nothing.
                    switch (cmd) {
                        case "resumed":
                            BroadcastSender.sendResumedBroadcast(getApplicationContext());
                            break;
                        case "stopped":
                            BroadcastSender.sendStoppedBroadcast(getApplicationContext());
                            break;
                        case "paused":
                            BroadcastSender.sendPausedBroadcast(getApplicationContext());
                            break;
                        case "suspended":
                            // The stored status is set to 1 only when the message names the
                            // current user. The broadcast and onAccountRestricted still run for
                            // whatever user the message names.
                            if (userPreferences.getUsername().equals(data.get("user"))) {
                                userPreferences.setAccountStatus(1);
                            }

                            BroadcastSender.sendSuspendedBroadcast(getApplicationContext(), data.get("user"));
                            PeeqrApp.instance.onAccountRestricted();
                            break;
                        case "banned":
                            // Same as the suspended case, but with status 2. The broadcast and app
                            // callback run even when the user is someone else.
                            if (userPreferences.getUsername().equals(data.get("user"))) {
                                userPreferences.setAccountStatus(2);
                            }

                            BroadcastSender.sendBannedBroadcast(getApplicationContext(), data.get("user"));
                            PeeqrApp.instance.onAccountRestricted();
                            break;
                        case "disconnected":
                            BroadcastSender.sendDisconnectedBroadcast(getApplicationContext());
                            break;
                        case "forcePause":
                            BroadcastSender.sendForcePauseBroadcast(getApplicationContext());
                            break;
                        case "logout":
                            PeeqrApp.instance.logout();
                            break;
                        case "new_stream":
                            // The notification is shown only when this preference key exists.
                            // getNotification() returns null for a data-only message, so the title
                            // lookup then throws and the catch below logs it.
                            if (userPreferences.hasKey("New Stream from Subscribtions")) {
                                showMessageNotification(data.get("message"), cmd, data.get("video_id"), remoteMessage.getNotification().getTitle());
                            }

                            break;
                        case "kick":
                            BroadcastSender.sendKickedBroadcast(getApplicationContext());
                            break;
                        case "messages":
                            // Unlike most notification cases, "messages" is not gated by a
                            // preference key. It passes an empty video_id to the tap intent.
                            showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            break;
                        case "redeem":
                            if (userPreferences.hasKey("All Notifications")) {
                                showProcessingNotification(data.get("redeem_id"), data.get("redeem_number"));
                            }

                            break;
                        case "update_notif":
                            if (userPreferences.hasKey("All Notifications")) {
                                // This case uses the fixed title "Peeqr", so it does not read
                                // getNotification() and works for data-only messages.
                                showMessageNotification(data.get("message"), cmd, data.get("video_id"), "Peeqr");
                            }

                            break;
                        case "merge_status":
                            BroadcastSender.sendMergeStatus(getApplicationContext(), data.get("video_hashed_id"),
                                    data.get("video_merge_status"), data.get("video_id"), data.get("video_title"));
                            break;
                        case "merge_status_viewer":
                            BroadcastSender.sendMergeStatusViewer(getApplicationContext(), data.get("video_hashed_id"),
                                    data.get("video_merge_status"), data.get("video_id"), data.get("video_title"), data.get("video_play_url"));
                            break;
                        case "will_save":
                            BroadcastSender.sendWillSave(getApplicationContext(), data.get("video_merge_status"));
                            break;
                        case "promote":
                            if (userPreferences.hasKey("All Notifications")) {
                                showMessageNotification(data.get("message"), cmd, data.get("video_id"), remoteMessage.getNotification().getTitle());
                            }

                            break;
                        case "tag":
                            if (userPreferences.hasKey("Someone tags my live stream")) {
                                showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            }

                            break;

                        // The five show_* commands share the same unconditional handling: they
                        // post a notification with an empty video_id and the remote notification
                        // title.
                        case "show_invited":
                            showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            break;
                        case "show_accept":
                            showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            break;
                        case "show_decline":
                            showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            break;
                        case "show_remove_self":
                            showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            break;
                        case "show_remove_broadcaster":
                            showMessageNotification(data.get("message"), cmd, "", remoteMessage.getNotification().getTitle());
                            break;
                    }
                } catch (NullPointerException e) {
                    Logger.log("MyFirebaseMessagingService", e.getMessage());
                }
            }
        }
    }

    /**
     * Tapping the notification opens NewHomeActivity with cmd and video_id as extras, clearing
     * activities above it. With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses
     * one PendingIntent whose extras are overwritten by the latest call. FLAG_ONE_SHOT lets it
     * fire only once.
     */
    private void showMessageNotification(String message, String cmd, String video_id, String title) {
        Intent intent = new Intent(this, NewHomeActivity.class);

        intent.putExtra("cmd", cmd);
        intent.putExtra("video_id", video_id);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notif_icon)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // ID 0 is shared with showProcessingNotification, so any notification from this service
        // replaces the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Builds the redeem notification with the fixed title "Peeqr" and the text "PROCESSING". Its
     * tap intent comes from SettingsActivity.createRedeemIntent with the redeem number and id. It
     * shares request code 0 and notification ID 0 with showMessageNotification.
     */
    private void showProcessingNotification(String redeemId, String redeemNumber) {
        Intent intent = SettingsActivity.createRedeemIntent(this, redeemNumber, redeemId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notif_icon)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle("Peeqr")
                .setContentText("PROCESSING")
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
