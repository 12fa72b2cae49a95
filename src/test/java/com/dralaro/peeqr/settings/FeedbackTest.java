/*
 * Tests the feedback form on the profile page. openFeedback() signs in, taps the feedback button
 * on the own profile fragment and builds ProfilePageActivity from the intent the home screen
 * started. One test attaches an image through the picker's result and checks the mail the backend
 * store recorded. The other walks the three validation errors and checks that nothing reached the
 * store.
 */
package com.dralaro.peeqr.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Feedback with screenshots, sent from the own profile page to the feedback host.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Each test gets its own backend, so the feedback list starts empty.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Reuses SettingsTest.openProfile to reach the own profile fragment, then builds the page from
     * the intent that awaitStarted returns.
     */
    private ProfilePageActivity openFeedback() {
        NewHomeActivity home = Session.signIn(backend);
        SettingsTest.openProfile(home).getView().findViewById(R.id.btnSendFeedback).performClick();
        ProfilePageActivity page = Robolectric.buildActivity(ProfilePageActivity.class, Session.awaitStarted(home))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling 500 ms runs delayed work after the click; the server reply can come later, which is
     * why the success test still polls for the toast.
     */
    private static void send(Activity activity) {
        activity.findViewById(R.id.btnSend).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void feedbackWithAScreenshotIsSent() throws Exception {
        ProfilePageActivity page = openFeedback();
        type(page, R.id.edtYourEmail, "reader@example.com");
        type(page, R.id.edtYourFeedback, "The player stalls on slow networks.");

        page.findViewById(R.id.btnUpload).performClick();
        // The upload button is expected to start a pick request for a result; its intent is kept
        // so the result can be delivered to the same request.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // A real 20x30 PNG is written to the cache directory, so the page has an actual image file
        // to read from the returned Uri.
        File shot = new File(page.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult routes RESULT_OK and the file Uri to the page's onActivityResult, using
        // the request code of the recorded picker start.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recViewFeedback)).getAdapter().getItemCount());

        send(page);
        Backend.await(() -> "Feedback Sent".equals(ShadowToast.getTextOfLatestToast()));
        // The backend store keeps each received mail as JSON; index 0 is the only one sent in this
        // test.
        JsonObject mail = backend.server.store.feedback.get(0);
        assertEquals("reader@example.com", mail.get("reply_to").getAsString());
        assertEquals("The player stalls on slow networks.", mail.get("message").getAsString());
        assertEquals(1, mail.getAsJsonArray("files").size());
        assertTrue(mail.getAsJsonArray("files").get(0).getAsString().endsWith(".png"));
        // A successful send is expected to clear the feedback field.
        assertEquals("", ((EditText) page.findViewById(R.id.edtYourFeedback)).getText().toString());
    }

    @Test
    public void feedbackNeedsAValidEmailAndAMessage() {
        ProfilePageActivity page = openFeedback();
        // Feedback but no e-mail: the e-mail field shows the required error.
        type(page, R.id.edtYourFeedback, "Hello");
        send(page);
        assertEquals(page.getString(R.string.email_is_required), ((EditText) page.findViewById(R.id.edtYourEmail)).getError());

        // A malformed address gives the not-valid error on the same field.
        type(page, R.id.edtYourEmail, "not-an-address");
        send(page);
        assertEquals(page.getString(R.string.email_not_valid), ((EditText) page.findViewById(R.id.edtYourEmail)).getError());

        // A valid e-mail with empty feedback moves the error to the feedback field, and none of
        // the three attempts reaches the server.
        type(page, R.id.edtYourEmail, "reader@example.com");
        type(page, R.id.edtYourFeedback, "");
        send(page);
        assertEquals(page.getString(R.string.feedback_required), ((EditText) page.findViewById(R.id.edtYourFeedback)).getError());
        assertTrue(backend.server.store.feedback.isEmpty());
    }
}
