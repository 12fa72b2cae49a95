/*
 * Gives the other broadcast tests shared helpers for reaching a live recorder and for acting as a
 * viewer, and also tests the recorder's own life cycle. startLive turns the preparation form's
 * intent into a recorder whose archiving has started and whose socket room has one listener.
 * advance, text and shows let wait conditions move the app's clock and read its views. The tests
 * cover stopping with the summary, a server-forced pause and resume, and a stop confirmed before
 * archiving has been answered.
 */
package com.dralaro.peeqr.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivityPortrait;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The recorder joins the Agora channel with the server's key, starts archiving, beats and
 * listens to the stream's socket room; a forced pause pauses archiving until resumed; stop shows
 * the summary and sends the stream log.
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Rule
    public Backend backend = new Backend();

    /** Goes live from the preparation form and waits until archiving runs and the socket room is joined. */
    static AgoraRecordActivityPortrait startLive(Backend backend) {
        // Co-host argument 0 by default.
        return startLive(backend, 0);
    }

    static AgoraRecordActivityPortrait startLive(Backend backend, int coHost) {
        // The title "Live now" is the one PostStreamTest expects to survive a refused empty title.
        return startLive(backend, StreamPreparationTest.goLive(backend, "Live now", coHost));
    }

    static AgoraRecordActivityPortrait startLive(Backend backend, Intent intent) {
        // setup() runs the whole start-up to a visible, resumed activity; the stop-before-answer
        // test stops earlier, at resume, so it can control the next step.
        AgoraRecordActivityPortrait recorder = Robolectric.buildActivity(AgoraRecordActivityPortrait.class, intent).setup().get();
        Video video = video(recorder);
        // Four conditions are checked at once: start_archiving is logged for the video's id, the
        // pre-stream screen is gone, the comments are shown, and exactly one socket listener sits
        // on the room named by the video's uuid, not its id.
        Backend.await(() -> backend.server.log.contains("POST /api/v2.1/video_control/" + video.getId() + "/start_archiving/")
                && recorder.findViewById(R.id.pre_stream_screen_view).getVisibility() != View.VISIBLE
                && recorder.findViewById(R.id.commentView).getVisibility() == View.VISIBLE
                && backend.server.socket.listeners(video.getUuid()) == 1);
        return recorder;
    }

    /** Lets the app's clock run on (timers, delayed posts). */
    static boolean advance(long millis) {
        // Runs main-looper tasks due within the given simulated time, so timers and delayed posts
        // fire without real waiting.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // Always true, so it can lead an && chain and each evaluation of a wait condition advances
        // the clock before it checks.
        return true;
    }

    static Video video(AgoraRecordActivityPortrait recorder) {
        // The video is the arg_video parcelable extra of the intent that started the recorder.
        return recorder.getIntent().getParcelableExtra("arg_video");
    }

    static String text(View root, int id) {
        // Fails if the id is absent or the view is not a TextView; callers use it only on text
        // fields.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View view, String text) {
        // Matches on a substring, so "Hello" would also match a view that reads "Hello there".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Walks the children depth-first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A second account (a viewer); returns its session token. */
    static String viewer(Backend backend) {
        com.dralaro.peeqr.testing.Session.signUp();
        // The profile read right after sign-up is the new account's; its id is signed in on the
        // store to get a bearer token.
        return backend.server.store.signIn(com.dralaro.peeqr.testing.Session.profile(backend).get("id").getAsString());
    }

    /** What a viewer's app posts; returns the status code. */
    static int post(Backend backend, String token, String path, String... fields) throws java.io.IOException {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // fields are read as name/value pairs, two at a time; for example, "duration", "00:01"
        // gives duration=00:01. An odd count throws on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.server.url() + path)
                .header("Authorization", "Bearer " + token).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Returns only the status code, and try-with-resources closes the response without
            // reading its body.
            return response.code();
        }
    }

    @Test
    public void goLiveThenStopShowsTheSummary() throws java.io.IOException {
        AgoraRecordActivityPortrait recorder = startLive(backend);
        Video video = video(recorder);
        assertTrue(backend.server.store.videos.get(video.getId()).get("live").getAsBoolean());

        // the heartbeat goes out 5 to 8 s after the channel is joined; the timer runs
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        Backend.await(() -> backend.server.log.contains("POST /api/v2.1/videos_heartbeat/" + video.getId() + "/stream_heartbeat/"));
        assertEquals("00:09", text(recorder.findViewById(R.id.recordHeader), R.id.count_up_timer));

        // a viewer arrives, likes and comments: header counts and the comment list follow the socket
        String bob = viewer(backend);
        // The view, like and comment are posted as the second account; the test expects 201 for
        // the view and 200 for the other two.
        assertEquals(201, post(backend, bob, "/api/v2.1/videos_view/" + video.getId() + "/view/", "duration", "00:00", "is_live", "true"));
        assertEquals(200, post(backend, bob, "/api/v2.1/videos_action/" + video.getId() + "/like/", "duration", "00:01"));
        assertEquals(200, post(backend, bob, "/api/v2.1/videos_comment/" + video.getId() + "/comments/", "text", "Hello there", "duration", "00:02"));
        View commentView = recorder.findViewById(R.id.commentView);
        // The comment list and the like count follow the socket, so the wait advances the clock on
        // each check; the view counts are read only after those have arrived.
        Backend.await(() -> advance(20) && shows(commentView, "Hello there") && text(recorder.findViewById(R.id.recordHeader), R.id.tv_like).equals("1"));
        assertEquals("1", text(recorder.findViewById(R.id.recordHeader), R.id.tv_view_count));
        assertEquals("1", text(recorder.findViewById(R.id.recordHeader), R.id.tv_total_view));

        // stop: confirm, archiving stops, the summary shows the counts, the stream log is sent
        recorder.findViewById(R.id.btnStop).performClick();
        // The stop button opens an AlertDialog, and its positive button confirms the stop.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View summary = recorder.findViewById(R.id.post_stream_screen_view);
        Backend.await(() -> advance(20) && backend.server.log.contains("POST /api/v2.1/video_control/" + video.getId() + "/stop_archiving/")
                && summary.getVisibility() == View.VISIBLE);
        assertEquals("1", text(summary, R.id.txtViews));
        assertEquals("1", text(summary, R.id.txtLikes));
        assertEquals("00:09", text(summary, R.id.txtDuration));
        assertTrue(!backend.server.store.videos.get(video.getId()).get("live").getAsBoolean());
        // Leaving the socket room and sending the stream log are awaited after the summary
        // appears, so they may come later than it.
        Backend.await(() -> backend.server.socket.listeners(video.getUuid()) == 0);
        Backend.await(() -> backend.server.log.contains("POST /api/v2.1/mobile_log/"));
    }

    @Test
    public void aForcedPausePausesArchivingUntilResumed() {
        AgoraRecordActivityPortrait recorder = startLive(backend);
        Video video = video(recorder);

        // A pause pushed through the socket room, with no tap, must make the app call
        // pause_archiving by itself.
        backend.server.socket.forcePause(video.getUuid());
        Backend.await(() -> backend.server.log.contains("POST /api/v2.1/video_control/" + video.getId() + "/pause_archiving/")
                && recorder.findViewById(R.id.btn_resume).getVisibility() == View.VISIBLE);

        recorder.findViewById(R.id.btn_resume).performClick();
        // Steps here are 100 ms; once resume_archiving is logged, the resume button must be gone.
        Backend.await(() -> advance(100) && backend.server.log.contains("POST /api/v2.1/video_control/" + video.getId() + "/resume_archiving/"));
        assertEquals(View.GONE, recorder.findViewById(R.id.btn_resume).getVisibility());
    }

    @Test
    public void stopConfirmedBeforeArchivingHasAnsweredIsRefusedAndTheStreamGoesOn() throws java.io.IOException {
        // Started up to onResume only: the no-location notice is up and nothing has been answered yet.
        ActivityController<AgoraRecordActivityPortrait> controller = Robolectric.buildActivity(AgoraRecordActivityPortrait.class,
                StreamPreparationTest.goLive(backend, "Live now", 0)).create().start().postCreate(null).resume();
        AgoraRecordActivityPortrait recorder = controller.get();
        Video video = video(recorder);
        // Captured before the stop tap, while the no-location notice is still the latest dialog.
        Dialog locationNotice = ShadowDialog.getLatestDialog();
        recorder.findViewById(R.id.btnStop).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice closes in the step that asks to start archiving: the stop is confirmed there, before the answer.
        locationNotice.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        });
        // Making the activity visible and top-resumed runs that step, and with it the hooked
        // confirm.
        controller.visible().topActivityResumed(true);
        // The refusal toast, the visible comment view and a single socket listener together show
        // that the stop was turned down and the stream kept running.
        Backend.await(() -> ShadowToast.showedToast(recorder.getString(R.string.cannot_stop_streaming))
                && recorder.findViewById(R.id.commentView).getVisibility() == View.VISIBLE
                && backend.server.socket.listeners(video.getUuid()) == 1);

        // the stream goes on: a viewer's like still reaches the header
        assertEquals(200, post(backend, viewer(backend), "/api/v2.1/videos_action/" + video.getId() + "/like/", "duration", "00:01"));
        // A like arriving afterwards still updates the header, which shows the socket link
        // survived the refused stop.
        Backend.await(() -> advance(20) && text(recorder.findViewById(R.id.recordHeader), R.id.tv_like).equals("1"));
        assertTrue(backend.server.store.videos.get(video.getId()).get("live").getAsBoolean());
        // The summary screen must not be showing.
        assertFalse(recorder.findViewById(R.id.post_stream_screen_view).getVisibility() == View.VISIBLE);
    }
}
