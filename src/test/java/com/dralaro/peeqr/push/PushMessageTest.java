/*
 * Runs the app's push handling under Robolectric. message() builds a RemoteMessage from key/value
 * pairs, and deliver() creates the real messaging service, calls onMessageReceived on a separate
 * thread, joins it and drains the main looper. Each test then checks the posted notification,
 * started activities, toasts, broadcasts or stored preferences. A fresh backend comes from the
 * Backend rule for every test, and three tests sign in through Session first so that user-bound
 * commands have an account. The last test starts the token refresh service with its event intent,
 * then checks the logged line and that the service stopped itself.
 */
package com.dralaro.peeqr.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.fcm.MyFirebaseInstanceIDService;
import com.dralaro.peeqr.fcm.MyFirebaseMessagingService;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.NotificationFragment;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.ConversionView;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Push messages, delivered to the declared messaging service as FCM delivers a data message
 * (on the service's own worker thread), and the token refresh service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Before each test this starts a backend server and sets the host system properties, and after
     * the test it clears them and stops the server, so no state carries over between tests.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The Robolectric application, used both for the notification manager lookup and for shadow
     * queries of started activities and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * An FCM message with its data (and a notification part when a title is given), as the messaging
     * library hands it over while the app is in the foreground.
     */
    static RemoteMessage message(String title, String... data) {
        // The pairs in data must come in even numbers: with an odd count the loop reads data[i +
        // 1] past the end and throws.
        Bundle extras = new Bundle();
        extras.putString("from", "000000000000");
        // nanoTime gives each message its own id, so two deliveries in one test are never the same
        // message.
        extras.putString("google.message_id", "0:" + System.nanoTime());
        // The header is put before the data pairs, so a "header_version" pair in data overrides
        // this value, as the newer-header test does with v1.8.
        extras.putString("header_version", "v1.7");
        // later pairs replace earlier ones
        for (int i = 0; i < data.length; i += 2) {
            extras.putString(data[i], data[i + 1]);
        }
        // A null title gives a data-only message; with a title the message also carries a
        // notification part.
        if (title != null) {
            extras.putString("gcm.n.e", "1");
            extras.putString("gcm.n.title", title);
            // The body copies the "message" data value, so the notification text matches the data;
            // it is null when no "message" pair was given.
            extras.putString("gcm.n.body", extras.getString("message"));
        }
        return new RemoteMessage(extras);
    }

    /** Creates the service as the system does and hands it the message on a worker thread. */
    static void deliver(RemoteMessage message) throws InterruptedException {
        ServiceController<MyFirebaseMessagingService> service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create();
        // The service runs its handler off the main thread, as it would under FCM; join() waits
        // until the handler returns, so anything it posted to the main looper is already queued.
        Thread worker = new Thread(() -> service.get().onMessageReceived(message), "Firebase-MyFirebaseMessagingService");
        worker.start();
        worker.join();
        // Runs what the handler posted, such as toasts, broadcasts and activity starts, before the
        // test makes its assertions.
        ShadowLooper.idleMainLooper();
        service.destroy();
    }

    /**
     * Reads the notification posted under id 0, or null when none was posted there, which is what
     * the not-shown test asserts.
     */
    private Notification lastNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messageNotificationOpensTheNotificationsTab() throws Exception {
        // This message is delivered while signed in.
        Session.signIn(backend);
        deliver(message("Peeqr", "cmd", "messages", "message", "You have a new message"));

        Notification notification = lastNotification();
        assertEquals("Peeqr", shadowOf(notification).getContentTitle().toString());
        assertEquals("You have a new message", shadowOf(notification).getContentText().toString());
        // The intent wrapped by the notification's PendingIntent, which carries the cmd extra
        // through to the home screen.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("messages", opened.getStringExtra("cmd"));
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, opened).setup().get();
        // The 500 ms lets delayed work queued by the home screen run before the fragment lookup
        // starts polling.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag(NotificationFragment.TAG) != null);
    }

    @Test
    public void theNewestStreamNotificationOpensTheNewestVideo() throws Exception {
        Session.signIn(backend);
        // Two stream notifications, for video ids 5 and 6, go out one after the other;
        // lastNotification() then reads what id 0 holds after both.
        deliver(message("Peeqr", "cmd", "new_stream", "message", "A live stream started", "video_id", "5"));
        deliver(message("Peeqr", "cmd", "new_stream", "message", "Another live stream started", "video_id", "6"));

        // Sending the PendingIntent makes the shadow application record the activity start, which
        // getNextStartedActivity then returns.
        lastNotification().contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, opened).setup().get();
        // Polls until the home screen starts a component intent, which is expected to be the
        // player for video 6, the newer stream.
        Intent player = Session.awaitStarted(home);
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("6", player.getStringExtra("video_id"));
    }

    @Test
    public void accountAndStreamCommands() throws Exception {
        NewHomeActivity home = Session.signIn(backend);
        // The suspended command names this username, so it targets the signed-in account.
        String username = Session.profile(backend).get("username").getAsString();
        ConversionView conversions = home.findViewById(R.id.conversion_view);
        assertTrue(conversions.isEmpty());

        // A data-only merge_status message is expected to add an entry to the home screen's
        // conversion view, which was empty before.
        deliver(message(null, "cmd", "merge_status", "video_hashed_id", "abc123", "video_merge_status", "2",
                "video_id", "77", "video_title", "My stream"));
        assertFalse(conversions.isEmpty());

        deliver(message(null, "cmd", "suspended", "user", username));
        UserPreferences prefs = new UserPreferences(new AuthPreferences(app));
        // After the suspended command, the stored user status reads 1 and a toast and a
        // "suspended" broadcast follow.
        assertEquals(1, prefs.getUserStatus());
        assertEquals("Your account has been suspended.", ShadowToast.getTextOfLatestToast());
        // Checks only the most recent broadcast, the last one in the shadow's list.
        assertEquals("suspended", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        // The logout command starts MainActivity, and the change-cover flag reads false
        // afterwards.
        deliver(message(null, "cmd", "logout"));
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertFalse(prefs.isChangeCover());
    }

    @Test
    public void trayNotificationOpensTheAppWhichRoutesItsCommand() {
        // while the app is in the background FCM shows the notification itself; a tap starts the
        // launcher activity with the message's data
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class).putExtra("cmd", "new_stream").putExtra("video_id", "42");
        // MainActivity, started as a tray tap with cmd new_stream, forwards cmd and video_id to
        // the home screen and finishes itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("new_stream", home.getStringExtra("cmd"));
        assertEquals("42", home.getStringExtra("video_id"));
        assertTrue(main.isFinishing());

        // putExtra replaces cmd on the same intent and leaves video_id in place; a redeem command
        // routes to SettingsActivity instead of the home screen.
        tap.putExtra("cmd", "redeem").putExtra("redeem_id", "9").putExtra("redeem_number", "R-9");
        main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("9", settings.getStringExtra("redeem_id"));
    }

    @Test
    public void messagesOfANewerHeaderOrSwitchedOffAreNotShown() throws Exception {
        // No sign-in here; the header_version pair replaces v1.7 with v1.8, and no notification is
        // expected.
        RemoteMessage newer = message("Peeqr", "cmd", "messages", "message", "Hi", "header_version", "v1.8");
        deliver(newer);
        assertNull(lastNotification());

        // With this preference flag stored false, a new_stream message posts no notification.
        new UserPreferences(new AuthPreferences(app)).storeFlag("New Stream from Subscribtions", false);
        deliver(message("Peeqr", "cmd", "new_stream", "message", "A live stream started", "video_id", "5"));
        assertNull(lastNotification());
    }

    @Test
    public void tokenRefreshIsHandled() {
        // The event intent, limited to the app's own package, is the one the refresh service is
        // declared to receive.
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
        refresh.setPackage(app.getPackageName());
        ServiceController<MyFirebaseInstanceIDService> service =
                Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        // Reads the first log entry under the service's tag.
        assertEquals("Refreshed token", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
        // The service is expected to call stopSelf once it has handled the refresh.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
