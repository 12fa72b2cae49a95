/*
 * Drives the broadcast preparation flow under Robolectric against the per-test Backend. A
 * signed-in home screen's stream button starts the form, and the form is built from that started
 * intent. Once its category spinner has entries, the title, co-host and category are set before
 * tapping the live button. The openForm and goLive overloads chain into each other, so a test can
 * start either from a fresh sign-in or from a home activity it has already prepared. Assertions
 * read the created video back from backend.server.store and compare it with the extras of the
 * intent the form started.
 */
package com.dralaro.peeqr.broadcast;

import static org.junit.Assert.assertEquals;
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
 * The home screen's stream button opens the preparation form; "Go live" creates the video on
 * the server and opens the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPreparationTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own Backend; its server
     * store is where created videos are looked up.
     */
    @Rule
    public Backend backend = new Backend();

    /** Signs in, taps the stream button (permissions granted) and waits for the form's categories. */
    static StreamPreparationActivity openForm(Backend backend) {
        return openForm(Session.signIn(backend));
    }

    /**
     * Called directly when a test must change server or profile state after sign-in but before the
     * form opens, as the show test does.
     */
    static StreamPreparationActivity openForm(NewHomeActivity home) {
        // Granted on the application shadow before the click, so the tap runs with camera, audio,
        // phone-state and storage permissions already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btn_stream).performClick();
        Intent form = Session.awaitStarted(home);
        assertEquals(StreamPreparationActivity.class.getName(), form.getComponent().getClassName());
        // The form is built from the exact intent the home screen started, so its extras reach the
        // activity; setup() takes it through create, start and resume.
        StreamPreparationActivity activity = Robolectric.buildActivity(StreamPreparationActivity.class, form).setup().get();
        Spinner categories = activity.findViewById(R.id.et_categories);
        // Categories arrive after setup returns; waiting for at least one entry keeps callers from
        // selecting on an empty spinner.
        Backend.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        return activity;
    }

    /** Fills the form and taps "Go live"; returns the recorder's intent. */
    static Intent goLive(Backend backend, String title) {
        return goLive(backend, title, 0);
    }

    /** As goLive, with the co-host choice: 0 disabled, 1 by request, 2 anyone. */
    static Intent goLive(Backend backend, String title, int coHost) {
        StreamPreparationActivity activity = openForm(backend);
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((Spinner) activity.findViewById(R.id.spinner_cohost)).setSelection(coHost);
        ((Spinner) activity.findViewById(R.id.et_categories)).setSelection(2);
        activity.findViewById(R.id.btnLive).performClick();
        // The recorder's intent is the next activity the form starts after the tap.
        return Session.awaitStarted(activity);
    }

    @Test
    public void goLiveCreatesTheVideoAndOpensTheRecorder() {
        Intent recorder = goLive(backend, "Morning run");

        assertEquals(AgoraRecordActivityPortrait.class.getName(), recorder.getComponent().getClassName());
        // The recorder gets the created video as a parcelable; its id keys the server store, and
        // its uuid must match the stored one.
        Video video = recorder.getParcelableExtra("arg_video");
        JsonObject stored = backend.server.store.videos.get(video.getId());
        assertEquals("Morning run", stored.get("title").getAsString());
        assertEquals(Session.profile(backend).get("id"), stored.getAsJsonObject("user").get("id"));
        assertEquals("Talk Show", stored.getAsJsonArray("category").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(0, stored.get("orientation").getAsInt());
        assertEquals(video.getUuid(), stored.get("uuid").getAsString());
        assertEquals(2, recorder.getIntExtra("arg_category", -1));
        // The default is true, so a missing crash_resume extra fails too; the extra must be
        // present and false.
        assertTrue(!recorder.getBooleanExtra("crash_resume", true));
    }

    @Test
    public void aShowWithoutClassesGoesLiveWithTheShowAlone() throws java.io.IOException {
        NewHomeActivity home = Session.signIn(backend);
        // show_access is set on the server profile, and the show is created through the app's own
        // API client with a fresh session token, all before the form opens.
        Session.profile(backend).addProperty("show_access", true);
        String showId = new com.dralaro.peeqr.di.module.RetrofitModule().createApiRetrofit().create(com.dralaro.peeqr.data.ApiService.class)
                .createShow("Bearer " + backend.server.store.signIn(Session.profile(backend).get("id").getAsString()), "Jazz Nights", "Live jazz", 0, 1)
                .execute().body().getId();
        StreamPreparationActivity activity = openForm(home);
        Spinner shows = activity.findViewById(R.id.spinChannel);
        // The form must list exactly that one show, have requested its ticket tiers, and hide the
        // class spinner because the show has no classes.
        Backend.await(() -> shows.getAdapter() != null && shows.getAdapter().getCount() == 1
                && backend.server.log.contains("GET /api/v2.1/show/" + showId + "/get_available_ticket_tier/")
                && activity.findViewById(R.id.spinClass).getVisibility() == android.view.View.GONE);
        // The test relies on the show switch already being on, with no tap.
        assertTrue(((android.widget.Switch) activity.findViewById(R.id.switchShow)).isChecked());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Jazz live");
        activity.findViewById(R.id.btnLive).performClick();

        Video video = Session.awaitStarted(activity).getParcelableExtra("arg_video");
        assertEquals(showId, backend.server.store.videos.get(video.getId()).get("show_id").getAsString());
    }

    @Test
    public void anEmptyTitleIsRefused() {
        StreamPreparationActivity activity = openForm(backend);
        ((EditText) activity.findViewById(R.id.et_title)).setText("");
        activity.findViewById(R.id.btnLive).performClick();

        // An empty title ends in this toast; the store stays empty, and either no intent or one
        // without a component counts as nothing started.
        Backend.await(() -> "Cannot start live video now.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server.store.videos.isEmpty());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null);
    }

    @Test
    public void theCoverPhotoBecomesTheThumbnail() {
        StreamPreparationActivity activity = openForm(backend);
        // First attempt, with no cover_photo on the profile: the cover option only toasts.
        activity.findViewById(R.id.btn_menu_screenshot).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnCover).performClick();
        Backend.await(() -> "You don't have cover photo".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        String cover = backend.server.url() + "/covers/me.jpg";
        // With cover_photo set on the server profile, the second attempt shows a dialog holding
        // btnConfirm.
        Session.profile(backend).addProperty("cover_photo", cover);

        activity.findViewById(R.id.btn_menu_screenshot).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnCover).performClick();
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        ((EditText) activity.findViewById(R.id.et_title)).setText("With a cover");
        activity.findViewById(R.id.btnLive).performClick();

        Video video = Session.awaitStarted(activity).getParcelableExtra("arg_video");
        assertEquals(cover, video.getThumbnail());
        // The video made from a cover photo is stored with thumbnail_source_type 2.
        assertEquals(2, backend.server.store.videos.get(video.getId()).get("thumbnail_source_type").getAsInt());
    }
}
