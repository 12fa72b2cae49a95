/*
 * Drives a live recorder reached through GoLiveTest.startLive and acts on it from two sides: the
 * broadcaster's taps on the activity and a second account's HTTP calls to the test backend. The
 * co-host tests pair the viewer's requests with the broadcaster's accept and eject taps, and they
 * read the co-host status back from the server. The other tests open overlays (share, caption,
 * annotation library, options, stream info) and check the store, the request log, toasts or the
 * clipboard. Every wait is a condition handed to Backend.await, most of them led by
 * GoLiveTest.advance(20) so the app's clock moves between checks.
 */
package com.dralaro.peeqr.broadcast;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivityPortrait;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * During a stream: a viewer's co-host request is accepted, the co-host joins and is kicked;
 * the link is copied from the share screen; the stream info shows the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class DuringStreamTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own backend, whose server
     * store, request log and socket the tests read.
     */
    @Rule
    public Backend backend = new Backend();

    /** A second account (a viewer) and its session token. */
    private String viewer(JsonObject[] profile) {
        // Signs up a second account; the profile read right after sign-up goes into the
        // one-element array so callers can use its id and name_display.
        Session.signUp();
        profile[0] = Session.profile(backend);
        // Signs the new account in on the server store by its id; the returned bearer token
        // authorises the viewer's calls.
        return backend.server.store.signIn(profile[0].get("id").getAsString());
    }

    /** What the viewer's app sends for a co-host action; returns the status code. */
    private int coHost(String token, String videoId, String action) throws IOException {
        // The action is spliced into the path, so "request" posts to
        // .../videos_coHost/<id>/request_cohost/ and "join" posts to .../join_cohost/. The empty
        // form makes the call a POST.
        Request request = new Request.Builder().url(backend.server.url() + "/api/v2.1/videos_coHost/" + videoId + "/" + action + "_cohost/")
                .header("Authorization", "Bearer " + token).post(new FormBody.Builder().build()).build();
        // Try-with-resources closes the response. Only the status code is returned, so a 400 comes
        // back as a value for the caller to assert.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }

    private int status(String videoId) {
        // Gives -1 when the video is gone from the store, because statusOf reads the stored
        // video's owner and would fail on a missing entry.
        return backend.server.store.videos.containsKey(videoId) ? statusOf(videoId) : -1;
    }

    private int statusOf(String videoId) {
        // A one-element array lets the lambda write the result while the local stays effectively
        // final; -1 remains if no read succeeds.
        int[] status = {-1};
        Backend.await(() -> {
            try {
                // Queries as the video's owner: the owner id comes from the stored video's user
                // object and is signed in for a token.
                Request request = new Request.Builder().url(backend.server.url() + "/api/v2.1/videos_coHost/" + videoId + "/cohost/")
                        .header("Authorization", "Bearer " + backend.server.store.signIn(
                                backend.server.store.videos.get(videoId).getAsJsonObject("user").get("id").getAsString())).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // Reads cohost_status from the first entry of results.co_host only, so later
                    // entries are never seen.
                    status[0] = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject()
                            .getAsJsonObject("results").getAsJsonArray("co_host").get(0).getAsJsonObject().get("cohost_status").getAsInt();
                }
                // Once a read has stored a status, the condition is met.
                return true;
            } catch (IOException e) {
                // Keeps the checked IOException inside the lambda and reports the condition as not
                // met, instead of throwing.
                return false;
            }
        });
        return status[0];
    }

    private static View find(View root, int id, int index) {
        // A shared count of id matches, threaded through the recursion so that numbering runs
        // across the whole tree rather than per branch.
        int[] seen = {0};
        return find(root, id, index, seen);
    }

    private static View find(View view, int id, int index, int[] seen) {
        // This is a pre-order depth-first search. Because && short-circuits, the counter moves
        // only on an id match, so index 0 is the first matching view. For example, with two
        // request rows that each hold btnAccept, index 1 picks the second row's button.
        if (view.getId() == id && seen[0]++ == index) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, index, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        // Gives null when fewer than index + 1 views carry the id; the waits treat that as "not
        // drawn yet".
        return null;
    }

    @Test
    public void aCoHostIsAcceptedJoinsAndIsKicked() throws IOException {
        // Co-host argument 1 goes into the preparation form; the refusal test below uses 0 and
        // gets a 400.
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend, 1);
        Video video = GoLiveTest.video(recorder);
        JsonObject[] bob = new JsonObject[1];
        String token = viewer(bob);

        // the viewer asks; the request list shows it; the broadcaster accepts
        assertEquals(200, coHost(token, video.getId(), "request"));
        // The accept button exists only once the list has drawn a row, so it is looked up inside
        // the wait and tapped after it.
        recorder.findViewById(R.id.btnCoHost).performClick();
        View requests = recorder.findViewById(R.id.co_host_request_screenview);
        Backend.await(() -> GoLiveTest.advance(20) && find(requests, R.id.btnAccept, 0) != null);
        find(requests, R.id.btnAccept, 0).performClick();
        // The status is read from the server, not the UI, so this step passes only after the
        // accept tap has reached the backend.
        Backend.await(() -> status(video.getId()) == 1);

        // the viewer joins: the header shows the co-host
        assertEquals(200, coHost(token, video.getId(), "join"));
        View header = recorder.findViewById(R.id.recordHeader);
        // The name and the visibility of the co-host block must hold in the same evaluation, so a
        // name set on a hidden layout does not pass.
        Backend.await(() -> GoLiveTest.advance(20) && GoLiveTest.text(header, R.id.txt_name_co_host)
                .equals(bob[0].get("name_display").getAsString())
                && header.findViewById(R.id.layout_profile_co_host).getVisibility() == View.VISIBLE);

        // the broadcaster ejects the co-host
        recorder.findViewById(R.id.btnEjectCoHost).performClick();
        // The eject tap opens a confirmation dialog, and the latest dialog is taken to be that
        // one, so no other dialog may open in between.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Ejection is checked on both sides: the server status must reach 5, and the co-host block
        // must leave the header.
        Backend.await(() -> GoLiveTest.advance(20) && status(video.getId()) == 5
                && header.findViewById(R.id.layout_profile_co_host).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aCoHostRequestIsRefusedWhenCoHostingIsOff() throws IOException {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend, 0);
        String token = viewer(new JsonObject[1]);

        // With argument 0 the server refuses the viewer's request outright, so the broadcaster
        // side is never involved.
        assertEquals(400, coHost(token, GoLiveTest.video(recorder).getId(), "request"));
    }

    @Test
    public void theShareScreenCopiesTheLink() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);

        recorder.findViewById(R.id.btnShare).performClick();
        View share = recorder.findViewById(R.id.share_stream_screen_view);
        // The share overlay may appear only after posted work runs, so the test waits for it
        // before tapping the link button.
        Backend.await(() -> GoLiveTest.advance(20) && share.getVisibility() == View.VISIBLE);
        share.findViewById(R.id.getLinkButton).performClick();

        assertEquals("Copied to Clipboard!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) recorder.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only checks that the copied text contains the video id, so the rest of the link's format
        // is free to change.
        assertEquals(true, clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(GoLiveTest.video(recorder).getId()));
    }

    @Test
    public void aCaptionIsPlacedOnTheStream() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);

        recorder.findViewById(R.id.btnQuickAnnotation).performClick();
        View input = recorder.findViewById(R.id.input_quick_annotation_screen_view);
        android.widget.EditText caption = input.findViewById(R.id.edtEditAnnotation);
        caption.setText("Back in five");
        // A key-down Enter event submits the caption, which opens the placement screen whose save
        // button is pressed next.
        caption.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        View placement = recorder.findViewById(R.id.annotation_placement_screen_view);
        placement.findViewById(R.id.btnSave).performClick();

        View stage = recorder.findViewById(R.id.annotationContainer);
        // shows searches the whole container for a TextView that contains the caption text.
        Backend.await(() -> GoLiveTest.advance(20) && GoLiveTest.shows(stage, "Back in five"));
        // Exactly one stored video shows that placing the caption created no second video.
        assertEquals(1, backend.server.store.videos.size());
        java.util.List<String> log = backend.server.log;
        assertEquals(true, log.contains("POST /api/v2.1/videos_annotation/" + video.getId() + "/quick_annotations/"));
    }

    @Test
    public void aLibraryAnnotationIsPlacedOnTheStream() {
        android.content.Intent intent = StreamPreparationTest.goLive(backend, "Live now", 0);
        // Creates one library annotation as the broadcaster, after goLive has built the recorder
        // intent but before the recorder starts, so the library has exactly one row to tap.
        com.dralaro.peeqr.watch.WatchVideoTest.answer(backend, "POST", com.dralaro.peeqr.testing.Session.profile(backend).get("id").getAsString(),
                "/api/v2.1/annotations/", "name=Visit+our+shop&link=https%3A%2F%2Fshop.example%2F&size=1&background=false");
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend, intent);
        Video video = GoLiveTest.video(recorder);

        recorder.findViewById(R.id.btnAnnotation).performClick();
        android.support.v7.widget.RecyclerView library = recorder.findViewById(R.id.annotation_screen_view).findViewById(R.id.recycler_view);
        // The wait ends only when the list holds a single row; tapping that row opens the
        // placement screen.
        Backend.await(() -> GoLiveTest.advance(20) && library.getChildCount() == 1);
        library.getChildAt(0).performClick();
        recorder.findViewById(R.id.annotation_placement_screen_view).findViewById(R.id.btnSave).performClick();

        View stage = recorder.findViewById(R.id.annotationContainer);
        Backend.await(() -> GoLiveTest.advance(20) && GoLiveTest.shows(stage, "Visit our shop"));
        // The library annotation goes to the annotations path, unlike the quick_annotations path
        // of the caption test.
        assertEquals(true, backend.server.log.contains("POST /api/v2.1/videos_annotation/" + video.getId() + "/annotations/"));
    }

    @Test
    public void theOptionsRenameAndPauseTheStream() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);
        View options = recorder.findViewById(R.id.stream_options_screen_view);

        recorder.findViewById(R.id.btnSetting).performClick();
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() == View.VISIBLE);
        ((android.widget.EditText) options.findViewById(R.id.et_title)).setText("Renamed live");
        // Closing the options with btnCancel is what the test expects to send the new title; the
        // wait needs both the stored title and the hidden overlay.
        options.findViewById(R.id.btnCancel).performClick();
        Backend.await(() -> GoLiveTest.advance(20)
                && backend.server.store.videos.get(video.getId()).get("title").getAsString().equals("Renamed live")
                && options.getVisibility() != View.VISIBLE);

        recorder.findViewById(R.id.btnSetting).performClick();
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() == View.VISIBLE);
        // Pausing from the options must log pause_archiving on the server and also show the resume
        // button.
        options.findViewById(R.id.btn_pause).performClick();
        Backend.await(() -> GoLiveTest.advance(20)
                && backend.server.log.contains("POST /api/v2.1/video_control/" + video.getId() + "/pause_archiving/")
                && recorder.findViewById(R.id.btn_resume).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theStreamInfoShowsAViewersLike() throws IOException {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);
        String token = viewer(new JsonObject[1]);
        // The like is posted as the viewer with duration 00:01, before the info overlay is opened.
        Request like = new Request.Builder().url(backend.server.url() + "/api/v2.1/videos_action/" + video.getId() + "/like/")
                .header("Authorization", "Bearer " + token).post(new FormBody.Builder().add("duration", "00:01").build()).build();
        try (Response response = new OkHttpClient().newCall(like).execute()) {
            assertEquals(true, response.isSuccessful());
        }

        recorder.findViewById(R.id.btnInfo).performClick();
        View info = recorder.findViewById(R.id.stream_info_screen_view);
        // The info overlay must be visible and show 1 like in the same check; the header's like
        // count must then agree.
        Backend.await(() -> GoLiveTest.advance(20) && info.getVisibility() == View.VISIBLE
                && GoLiveTest.text(info, R.id.tv_no_likes).equals("1"));
        assertEquals("1", GoLiveTest.text(recorder.findViewById(R.id.recordHeader), R.id.tv_like));
    }

    @Test
    public void aViewersGiftEarnsPearlsShownInTheHeaderAndTheStreamInfo() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        JsonObject[] viewer = new JsonObject[1];
        viewer(viewer);
        // Gives the viewer 50 coins in the store first; sendGift must report success.
        backend.server.store.coins.put(viewer[0].get("id").getAsString(), 50);
        assertEquals(true, com.dralaro.peeqr.watch.WatchVideoTest.sendGift(backend, viewer[0].get("id").getAsString(),
                GoLiveTest.video(recorder).getId(), 2));

        // The header's pearl count is awaited first, and then the same 10 must appear in the
        // stream info opened afterwards.
        Backend.await(() -> GoLiveTest.advance(20) && GoLiveTest.text(recorder.findViewById(R.id.recordHeader), R.id.tv_pearl).equals("10"));
        recorder.findViewById(R.id.btnInfo).performClick();
        View info = recorder.findViewById(R.id.stream_info_screen_view);
        Backend.await(() -> GoLiveTest.advance(20) && GoLiveTest.text(info, R.id.txtPearls).equals("10"));
    }

    @Test
    public void aScreenshotBecomesTheThumbnail() {
        AgoraRecordActivityPortrait recorder = GoLiveTest.startLive(backend);
        Video video = GoLiveTest.video(recorder);
        // Seeds the stored video with thumbnail_source_type 3, so a later value of 1 can only come
        // from the screenshot action.
        backend.server.store.videos.get(video.getId()).addProperty("thumbnail_source_type", 3);

        recorder.findViewById(R.id.btnSetting).performClick();
        View options = recorder.findViewById(R.id.stream_options_screen_view);
        Backend.await(() -> GoLiveTest.advance(20) && options.getVisibility() == View.VISIBLE);
        options.findViewById(R.id.btn_menu_screenshot).performClick();
        // The screenshot menu entry opens a dialog, and its btnScreenshot is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnScreenshot).performClick();

        Backend.await(() -> GoLiveTest.advance(20) && "Use screenshot for thumbnail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.server.store.videos.get(video.getId()).get("thumbnail_source_type").getAsInt());
    }
}
