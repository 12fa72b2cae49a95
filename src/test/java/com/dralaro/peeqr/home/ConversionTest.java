/*
 * Covers the home screen's conversion strip and its start-up dialogs. The strip test seeds two of
 * the user's videos with merge statuses, signs in through the login screen, and checks three
 * things: the order shown, the retry that changes a stored status, and close-all marking videos
 * notified. The push test hands a merge_status message to the messaging service on a worker thread
 * and expects a new strip row. The popup test signs in with a live video on record, closes the
 * start-up popup, accepts the unfinished-stream dialog and expects the recorder. It then builds a
 * second home screen and checks that no new dialog appears.
 */
package com.dralaro.peeqr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivityPortrait;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.dialogs.PopupDialog;
import com.dralaro.peeqr.fcm.MyFirebaseMessagingService;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import peeqr.backend.Store;

/** The video-conversion strip on the home screen, and the start-up popup with the live-video check. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void stripShowsConversionsRetriesAFailedOneAndClosesAll() {
        // The account is made first, so Session.profile has a user to own the seeded videos.
        Session.signUp();
        Store store = backend.server.store;
        JsonObject me = Session.profile(backend);
        Feed.video(store, me, "501", "Beach walk", false, new String[0]).addProperty("merge_status", 1);
        // 501 gets merge_status 1 and 502 gets 3; the test expects 502 to show as failed, with a
        // retry button.
        Feed.video(store, me, "502", "City tour", false, new String[0]).addProperty("merge_status", 3);
        NewHomeActivity home = signIn();

        View strip = home.findViewById(R.id.conversion_view);
        Backend.await(() -> Feed.count(strip, R.id.conversionList) == 2);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // the newest first: the failed one, with its retry button
        List<String> shown = Feed.textsOf(Feed.rows(strip.findViewById(R.id.conversionList)).get(0));
        assertTrue(shown.toString(), shown.contains("City tour") && shown.contains("conversion failed"));

        Feed.row(strip, R.id.conversionList, "City tour").findViewById(R.id.tryAgainButton).performClick();
        // The retry shows on the server as 502's merge_status going from 3 to 1.
        Backend.await(() -> store.videos.get("502").get("merge_status").getAsInt() == 1);

        home.findViewById(R.id.close_all).performClick();
        Backend.await(() -> strip.getVisibility() == View.GONE);
        // Close all hides the strip and sets conversion_notified on the stored video; 501 is the
        // one checked.
        assertTrue(store.videos.get("501").get("conversion_notified").getAsBoolean());
    }

    @Test
    public void mergeStatusPushAddsToTheStrip() throws Exception {
        NewHomeActivity home = Session.signIn(backend);
        View strip = home.findViewById(R.id.conversion_view);
        // The push is sent only after the strip's list request is logged, so the later count of
        // one comes from the push.
        Backend.await(() -> backend.server.log.contains("GET /api/v2.1/videos_conversion/converting_videos_list/"));

        // the push as the messaging library hands it to the app's service, on its worker thread
        android.os.Bundle data = new android.os.Bundle();
        data.putString("from", "000000000000");
        data.putString("header_version", "v1.7");
        data.putString("cmd", "merge_status");
        data.putString("video_hashed_id", "h-601");
        data.putString("video_merge_status", "2");
        data.putString("video_id", "601");
        data.putString("video_title", "Sunset");
        // onMessageReceived is called on its own thread, and join returns once it has run; the
        // strip change itself is then awaited.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        worker.start();
        worker.join();
        Backend.await(() -> Feed.count(strip, R.id.conversionList) == 1);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Status 2 in the push shows on the row as converted!.
        assertTrue(Feed.texts(strip, R.id.conversionList).contains("converted!"));
    }

    @Test
    public void startUpPopupThenTheUnfinishedStreamIsOffered() {
        Session.signUp();
        JsonObject category = new JsonObject();
        category.addProperty("id", "1");
        category.addProperty("cat_order", 1);
        // A still-live video of the user, with one ordered category and orientation 0, is what the
        // unfinished-stream dialog offers after sign-in.
        JsonObject live = Feed.video(backend.server.store, Session.profile(backend), "501", "Still live", true, new String[0]);
        live.getAsJsonArray("category").add(category);
        live.addProperty("orientation", 0);
        NewHomeActivity home = signIn();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof PopupDialog && popup.isShowing());
        ((Button) ((LinearLayout) ((android.view.ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog unfinished = (AlertDialog) ShadowDialog.getLatestDialog();
        unfinished.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(AgoraRecordActivityPortrait.class.getName(), Session.awaitStarted(home).getComponent().getClassName());

        // shown once: the next start goes straight to the home tabs
        NewHomeActivity again = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The second home screen leaves the latest dialog as the earlier one, so no dialog was
        // shown again.
        assertTrue(ShadowDialog.getLatestDialog() == unfinished);
    }

    /**
     * Signs in through the login screen with the credentials signUp used, then builds the home
     * activity from the intent login starts.
     */
    private NewHomeActivity signIn() {
        com.dralaro.peeqr.activities.MainActivity main = Session.startApp();
        Session.typeAndSignIn(main, Session.email, Session.password);
        return Robolectric.buildActivity(NewHomeActivity.class, Session.awaitStarted(main)).setup().get();
    }
}
