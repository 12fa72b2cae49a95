/*
 * Covers what happens once a live stream ends and the summary screen is up, along with edits made
 * during the stream that the summary inherits. liveThenStopped brings a recorder to the summary
 * through GoLiveTest.startLive and a confirmed stop. The tests then edit the title, hashtags,
 * usertags and save toggle, tap save, and check the backend's stored video and whether the
 * recorder finishes. The last test creates a live video directly over HTTP, as a stream left
 * running by an earlier run, and then resumes it through sign-in and home.
 */
package com.dralaro.peeqr.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivityPortrait;
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.views.HashtagTextView;
import com.dralaro.peeqr.views.UsertagTextView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * After a stream the summary screen saves the video (title, category, conversion) or deletes
 * it, then closes the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class PostStreamTest {

    @Rule
    public Backend backend = new Backend();

    /** Goes live, stops, and returns the recorder showing the summary. */
    static AgoraRecordActivityPortrait liveThenStopped(Backend backend) {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);
        // Confirms the stop, then waits for both the summary and the stop_archiving call, so
        // callers start from a finished stream.
        recorder.findViewById(R.id.btnStop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View summary = recorder.findViewById(R.id.post_stream_screen_view);
        Backend.await(() -> GoLiveTest.advance(20) && summary.getVisibility() == View.VISIBLE
                && backend.server.log.contains("POST /api/v2.1/video_control/" + video.getId() + "/stop_archiving/"));
        return recorder;
    }

    @Test
    public void saveKeepsTheVideoWithItsNewTitleAndHashtag() {
        AgoraRecordActivityPortrait recorder = liveThenStopped(backend);
        View summary = recorder.findViewById(R.id.post_stream_screen_view);
        ((EditText) summary.findViewById(R.id.et_title)).setText("Live now, edited");
        ((HashtagTextView) summary.findViewById(R.id.et_hash_tags)).addObject("piano");
        ((CompoundButton) summary.findViewById(R.id.toggle_save_to_peeqr)).setChecked(true);
        // Saving with the toggle on keeps the video; the recorder finishing marks the end of the
        // save flow.
        summary.findViewById(R.id.btn_save).performClick();

        Backend.await(() -> GoLiveTest.advance(20) && recorder.isFinishing());
        JsonObject stored = backend.server.store.videos.get(GoLiveTest.video(recorder).getId());
        assertEquals("Live now, edited", stored.get("title").getAsString());
        assertTrue(stored.get("will_save").getAsBoolean());
        // With saving on, the stored video has both will_save and convert_video set.
        assertTrue(stored.get("convert_video").getAsBoolean());
        assertEquals("piano", stored.getAsJsonArray("hashtags").get(0).getAsJsonObject().get("name").getAsString());
        // The timeout toast must not be the latest one, which catches a save that ended only by
        // timing out.
        assertFalse("Timeout while updating data".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reorderedHashtagsStillFinishTheSave() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);
        View options = recorder.findViewById(R.id.stream_options_screen_view);
        recorder.findViewById(R.id.btnSetting).performClick();
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() == View.VISIBLE);
        ((HashtagTextView) options.findViewById(R.id.et_hash_tags)).addObject("piano");
        ((HashtagTextView) options.findViewById(R.id.et_hash_tags)).addObject("jazz");
        options.findViewById(R.id.btnCancel).performClick();
        // Closing the options sends both hashtags to the server before the stream is stopped.
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() != View.VISIBLE
                && backend.server.store.videos.get(video.getId()).getAsJsonArray("hashtags").size() == 2);
        recorder.findViewById(R.id.btnStop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View summary = recorder.findViewById(R.id.post_stream_screen_view);
        Backend.await(() -> GoLiveTest.advance(20) && summary.getVisibility() == View.VISIBLE);

        // the same two tags, "piano" now last
        HashtagTextView tags = summary.findViewById(R.id.et_hash_tags);
        // The summary starts with the tags in the order they were added during the stream.
        assertEquals(java.util.Arrays.asList("piano", "jazz"), tags.getObjects());
        // Removing piano and adding it again moves it last, giving jazz, piano: the same set in a
        // new order, which the save must still finish without the timeout toast.
        tags.removeObject("piano");
        tags.addObject("piano");
        ((EditText) summary.findViewById(R.id.et_title)).setText("Live now, edited");
        ((CompoundButton) summary.findViewById(R.id.toggle_save_to_peeqr)).setChecked(true);
        summary.findViewById(R.id.btn_save).performClick();

        Backend.await(() -> GoLiveTest.advance(20) && recorder.isFinishing());
        assertFalse("Timeout while updating data".equals(ShadowToast.getTextOfLatestToast()));
        // Still two tags after the save, so the reordering neither dropped nor duplicated one.
        assertEquals(2, backend.server.store.videos.get(video.getId()).getAsJsonArray("hashtags").size());
    }

    @Test
    public void aRemovedUsertagIsTakenOffTheVideo() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);
        View options = recorder.findViewById(R.id.stream_options_screen_view);
        // The usertag field lives in the options overlay and is looked up before the overlay
        // opens; the user tags their own account by username.
        UsertagTextView usertags = options.findViewById(R.id.et_user_tag);
        UsertagModel self = new UsertagModel();
        self.setUsername(Session.profile(backend).get("username").getAsString());
        recorder.findViewById(R.id.btnSetting).performClick();
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() == View.VISIBLE);
        usertags.addObject(self);
        options.findViewById(R.id.btnCancel).performClick();
        // has("usertags") comes first, because getAsJsonArray yields null before the field exists.
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() != View.VISIBLE
                && backend.server.store.videos.get(video.getId()).has("usertags")
                && backend.server.store.videos.get(video.getId()).getAsJsonArray("usertags").size() == 1);

        recorder.findViewById(R.id.btnSetting).performClick();
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() == View.VISIBLE);
        // Clearing every tag and closing must send an empty list, not leave the old entry in
        // place.
        usertags.clear();
        options.findViewById(R.id.btnCancel).performClick();
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() != View.VISIBLE
                && backend.server.store.videos.get(video.getId()).getAsJsonArray("usertags").size() == 0);
    }

    @Test
    public void anEmptyTitleIsNotSaved() {
        AgoraRecordActivityPortrait recorder = liveThenStopped(backend);
        View summary = recorder.findViewById(R.id.post_stream_screen_view);
        ((EditText) summary.findViewById(R.id.et_title)).setText("");
        ((CompoundButton) summary.findViewById(R.id.toggle_save_to_peeqr)).setChecked(true);
        summary.findViewById(R.id.btn_save).performClick();

        // The empty title is refused with a toast; the stored title stays "Live now" from
        // startLive, and the recorder stays open.
        Backend.await(() -> GoLiveTest.advance(20) && RuntimeEnvironment.getApplication()
                .getString(R.string.title_cannot_be_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Live now", backend.server.store.videos.get(GoLiveTest.video(recorder).getId()).get("title").getAsString());
        assertFalse(recorder.isFinishing());
    }

    @Test
    public void withSavingOffTheVideoIsDeleted() {
        AgoraRecordActivityPortrait recorder = liveThenStopped(backend);
        View summary = recorder.findViewById(R.id.post_stream_screen_view);
        ((CompoundButton) summary.findViewById(R.id.toggle_save_to_peeqr)).setChecked(false);
        summary.findViewById(R.id.btn_save).performClick();

        Backend.await(() -> GoLiveTest.advance(20) && recorder.isFinishing());
        assertNull(backend.server.store.videos.get(GoLiveTest.video(recorder).getId()));
    }

    /** What the app sends with the user's token (the stream that was started before the crash). */
    private String post(String token, String path, okhttp3.FormBody form) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.server.url() + path)
                .header("Authorization", "Bearer " + token).post(form).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Returns the body as a string, which the caller parses for the new video's id.
            return response.body().string();
        }
    }

    @Test
    public void anUnfinishedStreamIsResumedFromHome() throws Exception {
        // the user's stream was live when the app went away (the device allows camera and mic)
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.dralaro.peeqr.testing.Session.signUp();
        // A push token is registered for the account before sign-in.
        com.dralaro.peeqr.testing.Session.pushToken("push-" + com.dralaro.peeqr.testing.Session.email);
        String token = backend.server.store.signIn(com.dralaro.peeqr.testing.Session.profile(backend).get("id").getAsString());
        // Creates the video directly on the server with the owner's token and reads its id from
        // the response; category 1 and start_archiving follow, leaving the video live.
        String id = new com.google.gson.JsonParser().parse(post(token, "/api/v2.1/videos/", new okhttp3.FormBody.Builder()
                .add("title", "Crashed live").add("stream_platform", "1").add("device_os", "android 15")
                .add("orientation", "0").add("co_host_status", "0").build())).getAsJsonObject().get("id").getAsString();
        post(token, "/api/v2.1/videos_category/" + id + "/add_video_category/", new okhttp3.FormBody.Builder().add("id", "1").build());
        post(token, "/api/v2.1/video_control/" + id + "/start_archiving/", new okhttp3.FormBody.Builder().build());

        // signing in again: the start-up popup, then the unfinished stream is offered
        com.dralaro.peeqr.activities.MainActivity main = com.dralaro.peeqr.testing.Session.startApp();
        // awaitStarted(main) gives the intent that sign-in launched, and the home activity is
        // built from it by hand.
        com.dralaro.peeqr.testing.Session.typeAndSignIn(main, com.dralaro.peeqr.testing.Session.email, com.dralaro.peeqr.testing.Session.password);
        com.dralaro.peeqr.activities.NewHomeActivity home = org.robolectric.Robolectric.buildActivity(
                com.dralaro.peeqr.activities.NewHomeActivity.class, com.dralaro.peeqr.testing.Session.awaitStarted(main)).setup().get();
        // The start-up popup is dismissed first; only after that does home offer the unfinished
        // stream in an AlertDialog.
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        popup.dismiss();
        Backend.await(() -> GoLiveTest.advance(20) && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        android.content.Intent resume = com.dralaro.peeqr.testing.Session.awaitStarted(home);
        // The intent home started must carry crash_resume, and the recorder is built from that
        // intent.
        assertTrue(resume.getBooleanExtra("crash_resume", false));
        AgoraRecordActivityPortrait recorder = org.robolectric.Robolectric.buildActivity(AgoraRecordActivityPortrait.class, resume).setup().get();
        // Resuming must log resume_archiving for the old video id and bring up the comment view.
        Backend.await(() -> GoLiveTest.advance(100)
                && backend.server.log.contains("POST /api/v2.1/video_control/" + id + "/resume_archiving/")
                && recorder.findViewById(R.id.commentView).getVisibility() == View.VISIBLE);
        // The video is still live on the server after the resume.
        assertTrue(backend.server.store.videos.get(id).get("live").getAsBoolean());
    }
}
