package com.dralaro.peeqr.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivityPortrait;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.StreamPreparationActivity;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * J20: the home screen's stream button opens the preparation form; "Go live" creates the video on
 * the server and opens the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPreparationTest {

    @Rule
    public Backend backend = new Backend();

    /** Signs in, taps the stream button (permissions granted) and waits for the form's categories. */
    static StreamPreparationActivity openForm(Backend backend) {
        NewHomeActivity home = scratchSignIn(backend);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btn_stream).performClick();
        Intent form = Session.awaitStarted(home);
        assertEquals(StreamPreparationActivity.class.getName(), form.getComponent().getClassName());
        StreamPreparationActivity activity = Robolectric.buildActivity(StreamPreparationActivity.class, form).setup().get();
        Spinner categories = activity.findViewById(R.id.et_categories);
        Backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        return activity;
    }

    static NewHomeActivity scratchSignIn(Backend backend) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        JsonObject u = new JsonObject();
        u.addProperty("id", "7"); u.addProperty("username", "ann"); u.addProperty("name_display", "Ann"); u.addProperty("user_status", 0); u.addProperty("email", Session.email = "ann@example.com");
        backend.server.store.users.put("7", u);
        String token = backend.server.store.signIn("7");
        com.dralaro.peeqr.utils.UserPreferences p = new com.dralaro.peeqr.utils.UserPreferences(new com.dralaro.peeqr.prefs.AuthPreferences(app));
        p.setUserType(0); p.setAccessToken(token); p.setAvatarUrl("Ann"); p.setPhone("ann"); p.setLastName("7"); p.setFontSize(0);
        return Robolectric.buildActivity(NewHomeActivity.class).setup().get();
    }

    /** Fills the form and taps "Go live"; returns the recorder's intent. */
    static Intent goLive(Backend backend, String title) {
        StreamPreparationActivity activity = openForm(backend);
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((Spinner) activity.findViewById(R.id.et_categories)).setSelection(2);
        activity.findViewById(R.id.btnLive).performClick();
        return Session.awaitStarted(activity);
    }

    @Test
    public void goLiveCreatesTheVideoAndOpensTheRecorder() {
        Intent recorder = goLive(backend, "Morning run");

        assertEquals(AgoraRecordActivityPortrait.class.getName(), recorder.getComponent().getClassName());
        Video video = recorder.getParcelableExtra("arg_video");
        JsonObject stored = backend.server.store.videos.get(video.getId());
        assertEquals("Morning run", stored.get("title").getAsString());
        assertEquals(Session.profile(backend).get("id"), stored.getAsJsonObject("user").get("id"));
        assertEquals("Talk Show", stored.getAsJsonArray("category").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(0, stored.get("orientation").getAsInt());
        assertEquals(video.getUuid(), stored.get("uuid").getAsString());
        assertEquals(2, recorder.getIntExtra("arg_category", -1));
        assertTrue(!recorder.getBooleanExtra("crash_resume", true));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        StreamPreparationActivity activity = openForm(backend);
        ((EditText) activity.findViewById(R.id.et_title)).setText("");
        activity.findViewById(R.id.btnLive).performClick();

        Backend.await(() -> "Cannot start live video now.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server.store.videos.isEmpty());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
