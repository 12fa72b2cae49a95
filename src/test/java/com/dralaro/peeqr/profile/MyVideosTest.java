/*
 * Drives the signed-in user's own recordings through the UI against the test backend. Each test
 * seeds the store with a recorded video, opens My Videos from the profile tab, then clicks through
 * list rows, dialogs and the player's owner panels. It checks both the views and the stored JSON.
 * Robolectric does not launch started activities, so each next screen is built by hand from the
 * intent the previous one started. recordedVideo returns the very object kept in the store, so
 * playable and the mp4_url edit change the stored video itself, and the asserts read that object
 * directly.
 */
package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlaylistsActivity;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.watch.WatchVideoTest;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My videos from the profile page: list, replay, delete, edit; the owner's annotation panel. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /**
     * Rule-managed backend whose server, store and log the tests seed and inspect.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void listReplayAndDeleteOwnVideo() {
        NewHomeActivity home = Session.signIn(backend);
        JsonObject me = Session.profile(backend);
        // The recording is seeded before the list is opened, so the first load already holds it.
        String videoId = PublicProfileTest.recordedVideo(backend, me, "My first stream").get("id").getAsString();

        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyVideos).performClick();
        // The button click only records an intent; the activity is built here from the intent
        // Session.awaitStarted returns for home.
        PlaylistsActivity mine = Robolectric.buildActivity(PlaylistsActivity.class, Session.awaitStarted(home)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // Waits on both the adapter count and a laid-out child, because the clicks below need row
        // view 0 to exist.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        // A row click opens the player for a result rather than with a plain start.
        list.getChildAt(0).performClick();
        assertEquals(PlaySingleVideoActivity.class.getName(),
                Shadows.shadowOf(mine).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Delete asks first, and only the dialog's positive button goes through with it.
        // Afterwards the row is gone from the adapter and the id is gone from the store.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(backend.server.store.videos.containsKey(videoId));
    }

    @Test
    public void downloadSavesTheRecordingAfterPermission() throws Exception {
        NewHomeActivity home = Session.signIn(backend);
        JsonObject me = Session.profile(backend);
        JsonObject video = PublicProfileTest.recordedVideo(backend, me, "Concert");
        // Points the video at an object actually stored on the test server, so the download has
        // bytes to fetch; key <username>/concert.mp4 gives <server url>/<username>/concert.mp4.
        video.addProperty("mp4_url", backend.server.url() + "/" + storeRecording(backend, me));

        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyVideos).performClick();
        PlaylistsActivity mine = Robolectric.buildActivity(PlaylistsActivity.class, Session.awaitStarted(home)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getChildCount() == 1);
        // Storage access is granted before the click so the download goes ahead without a runtime
        // prompt.
        Shadows.shadowOf(mine.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        list.getChildAt(0).findViewById(R.id.btnWatch).performClick();
        // Success shows only as this toast text; the file contents are not checked.
        Backend.await(() -> "File downloaded".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** A finished recording as the media pipeline leaves it. */
    private JsonObject playable(JsonObject video) {
        // The uuid is "uuid-" plus the id, which the thumbnail-upload test relies on for the
        // uploaded file name.
        video.addProperty("uuid", "uuid-" + video.get("id").getAsString());
        video.addProperty("stream_platform", 1);
        video.addProperty("merge_status", 2);
        video.addProperty("thumbnail_source_type", 1);
        // play_url points at /media/<id>.mp4 on the test server, so id 7 gives /media/7.mp4.
        video.addProperty("play_url", backend.server.url() + "/media/" + video.get("id").getAsString() + ".mp4");
        return video;
    }

    /** Opens my only video from My Videos: the player in the owner's mode. */
    static PlayVideoFragment openOwnVideo(NewHomeActivity home) {
        // Waits for exactly one row in My Videos and opens row 0, so callers must have seeded a
        // single video.
        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyVideos).performClick();
        PlaylistsActivity mine = Robolectric.buildActivity(PlaylistsActivity.class, Session.awaitStarted(home)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The row click's for-result intent is reused to build the player, and playerOf takes the
        // PlayVideoFragment out of that activity.
        Intent player = Shadows.shadowOf(mine).getNextStartedActivityForResult().intent;
        return WatchVideoTest.playerOf(Robolectric.buildActivity(PlaySingleVideoActivity.class, player).setup().get());
    }

    @Test
    public void ownerPlacesAndRemovesAnnotationsAndCaptionsOnTheVideo() {
        NewHomeActivity home = Session.signIn(backend);
        String me = Session.profile(backend).get("id").getAsString();
        String videoId = playable(PublicProfileTest.recordedVideo(backend, Session.profile(backend), "Tour")).get("id").getAsString();
        // Creates one annotation in the library through the API and keeps the id from the answer.
        String annotationId = WatchVideoTest.answer(backend, "POST", me, "/api/v2.1/annotations/", "name=Shop&link=&size=1&background=false")
                .get("id").getAsString();
        // Places it once on the video before the player opens, so the panel starts at 1 in library
        // and 1 placed.
        assertEquals(200, WatchVideoTest.send(backend, "POST", me, "/api/v2.1/videos_annotation/" + videoId + "/annotations/",
                "annotation_id=" + annotationId + "&tag=1&posx=10&posy=20&bw=100&bh=40&ratio=360:640&place=00:05&date_created=now"));
        View screen = openOwnVideo(home).getView();

        screen.findViewById(R.id.btn_annotation).performClick();
        // the panel inflates its layout twice; the last copy is the one it fills
        ViewGroup panelView = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.screenViews)).getChildAt(0);
        View panel = panelView.getChildAt(panelView.getChildCount() - 1);
        TextView placedCount = panel.findViewById(R.id.txtAnnoPlacementCount);
        RecyclerView library = panel.findViewById(R.id.recycler_view);
        // All three must hold at once, since the counts and the list fill separately and the list
        // row must be laid out for the click that follows.
        Backend.await(() -> "1 in library".equals(((TextView) panel.findViewById(R.id.txtAnnoListCount)).getText().toString())
                && "1 placed".equals(placedCount.getText().toString()) && library.getChildCount() == 1);

        // Picking a library entry opens the placement screen; saving there adds a second placement
        // and hides the screen again.
        library.getChildAt(0).performClick();
        View placement = screen.findViewById(R.id.annotation_placement_screen_view);
        assertEquals(View.VISIBLE, placement.getVisibility());
        placement.findViewById(R.id.btnSave).performClick();
        Backend.await(() -> "2 placed".equals(placedCount.getText().toString()));
        assertEquals(View.INVISIBLE, placement.getVisibility());

        // Reopens the panel to reach the placed list, which should now hold two rows.
        screen.findViewById(R.id.btn_annotation).performClick();
        RecyclerView placed = panel.findViewById(R.id.recViewAnnoPlacement);
        Backend.await(() -> placed.getChildCount() == 2);
        // Deleting the first placement drops the count back to 1 and leaves a single view in the
        // video's annotation overlay.
        placed.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        Backend.await(() -> "1 placed".equals(placedCount.getText().toString()));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.annotationContainer)).getChildCount());

        // Quick-caption path: Enter in the caption field opens the same placement screen, and
        // saving it raises the count to 2 again.
        screen.findViewById(R.id.btn_quick_annotation).performClick();
        EditText caption = screen.findViewById(R.id.edtEditAnnotation);
        caption.setText("Live at five");
        caption.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, placement.getVisibility());
        placement.findViewById(R.id.btnSave).performClick();
        Backend.await(() -> "2 placed".equals(placedCount.getText().toString()));
    }

    @Test
    public void ownerEditsTitleHashtagsAndCoverThumbnailThenDeletesTheVideo() {
        NewHomeActivity home = Session.signIn(backend);
        JsonObject me = Session.profile(backend);
        // Set before recordedVideo, which deep-copies the owner into the video's user field; a
        // change made later would not reach the video.
        me.addProperty("cover_photo", backend.server.url() + "/media/cover.jpg");
        JsonObject video = playable(PublicProfileTest.recordedVideo(backend, me, "Old title"));
        String videoId = video.get("id").getAsString();
        // Gives the video category 2; the next test covers a video with no category.
        assertEquals(200, WatchVideoTest.send(backend, "POST", me.get("id").getAsString(),
                "/api/v2.1/videos_category/" + videoId + "/add_video_category/", "id=2"));
        PlayVideoFragment player = openOwnVideo(home);
        View screen = player.getView();

        screen.findViewById(R.id.btn_settings).performClick();
        // Child 1 of screenViews is the edit panel, while child 0 is the annotation panel used in
        // the test above.
        View edit = ((ViewGroup) screen.findViewById(R.id.screenViews)).getChildAt(1);
        assertEquals(View.VISIBLE, edit.getVisibility());
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("Old title", title.getText().toString());
        title.setText("New title");
        ((EditText) edit.findViewById(R.id.et_hash_tags)).append("sunset ");
        // Closing with btnCancel still commits the edits, as the asserts on the stored video show.
        edit.findViewById(R.id.btnCancel).performClick();
        Backend.await(() -> edit.getVisibility() == View.INVISIBLE);
        assertEquals("New title", video.get("title").getAsString());
        assertEquals("sunset", video.getAsJsonArray("hashtags").get(0).getAsJsonObject().get("name").getAsString());

        screen.findViewById(R.id.btn_settings).performClick();
        // The screenshot menu opens a dialog, and btnCover chooses the owner's cover photo. A
        // second dialog must then be confirmed before the thumbnail changes.
        edit.findViewById(R.id.btn_menu_screenshot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCover).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // The thumbnail becomes the cover_photo URL with source type 2, against 1 set by playable
        // and 3 after a picture upload.
        Backend.await(() -> video.get("thumbnail").getAsString().equals(me.get("cover_photo").getAsString()));
        assertEquals(2, video.get("thumbnail_source_type").getAsInt());

        // Deleting from the edit panel also needs the positive button; afterwards the player's
        // activity finishes and the store drops the video.
        edit.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> player.getActivity().isFinishing());
        assertFalse(backend.server.store.videos.containsKey(videoId));
    }

    @Test
    public void videoWithoutCategoryClosesAfterSavingHashtags() {
        NewHomeActivity home = Session.signIn(backend);
        // Unlike the test above, no category is added here; saving hashtags must still close the
        // edit panel.
        JsonObject video = playable(PublicProfileTest.recordedVideo(backend, Session.profile(backend), "Beach"));
        View screen = openOwnVideo(home).getView();

        screen.findViewById(R.id.btn_settings).performClick();
        View edit = ((ViewGroup) screen.findViewById(R.id.screenViews)).getChildAt(1);
        ((EditText) edit.findViewById(R.id.et_hash_tags)).append("sunset ");
        edit.findViewById(R.id.btnCancel).performClick();
        Backend.await(() -> edit.getVisibility() == View.INVISIBLE);
        assertEquals("sunset", video.getAsJsonArray("hashtags").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void ownerUploadsAPictureAsTheThumbnail() throws Exception {
        NewHomeActivity home = Session.signIn(backend);
        JsonObject video = playable(PublicProfileTest.recordedVideo(backend, Session.profile(backend), "Picnic"));
        PlayVideoFragment player = openOwnVideo(home);
        player.getView().findViewById(R.id.btn_settings).performClick();
        View edit = ((ViewGroup) player.getView().findViewById(R.id.screenViews)).getChildAt(1);
        edit.findViewById(R.id.btn_menu_screenshot).performClick();
        // btnUpload starts an image picker instead of taking the cover.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpload).performClick();

        ShadowActivity shadow = Shadows.shadowOf(player.getActivity());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands back the PNG from ProfilePageTest.picture as the picked image, after which the app
        // starts the cropper.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ProfilePageTest.picture()));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The cropper runs for real from its intent, and its result code and data are forwarded as
        // the crop result.
        ShadowActivity cropper = Shadows.shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get());
        shadow.receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        // The upload is named after the video's uuid: for id 7, playable set uuid-7, so the URL
        // ends in /uuid-7.jpg.
        Backend.await(() -> video.get("thumbnail").getAsString().endsWith("/uuid-" + video.get("id").getAsString() + ".jpg"));
        assertEquals(3, video.get("thumbnail_source_type").getAsInt());
        // The edit panel's indicator switches to the upload label.
        Backend.await(() -> ((TextView) edit.findViewById(R.id.thumbnail_text_indicator)).getText().toString()
                .equals(player.getString(R.string.btn_screenshot_text_upload)));
    }

    /** The media pipeline's copy of a finished recording, put in the bucket with a signed upload form. */
    private static String storeRecording(Backend backend, JsonObject owner) throws Exception {
        // A separate HTTP client plays the media pipeline, outside the app under test.
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        // A token for the owner from the store lets the signature request pass as that user.
        String token = backend.server.store.signIn(owner.get("id").getAsString());
        // The signature answer carries the upload form's values under the keys a, p and s.
        JsonObject form = new com.google.gson.JsonParser().parse(http.newCall(new okhttp3.Request.Builder()
                .url(backend.server.url() + "/api/v2.1/signature/").header("Authorization", "Bearer " + token).build())
                .execute().body().string()).getAsJsonObject();
        // The object key sits under the owner's username and is returned so the caller can build
        // the download URL.
        String key = owner.get("username").getAsString() + "/concert.mp4";
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("key", key).addFormDataPart("AWSAccessKeyId", form.get("a").getAsString())
                .addFormDataPart("policy", form.get("p").getAsString())
                .addFormDataPart("signature", form.get("s").getAsString().replace("\\", ""))
                .addFormDataPart("file", "concert.mp4", okhttp3.RequestBody.create(okhttp3.MediaType.parse("video/mp4"), new byte[4096]))
                .build();
        // The response is closed unread to release the connection; the upload's status is not
        // checked.
        http.newCall(new okhttp3.Request.Builder().url(backend.server.url() + "/").post(body).build()).execute().close();
        return key;
    }
}
