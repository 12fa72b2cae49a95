package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlaylistsActivity;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J27: my videos from the profile page: list, replay, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listReplayAndDeleteOwnVideo() {
        NewHomeActivity home = Session.signIn(backend);
        JsonObject me = Session.profile(backend);
        String videoId = PublicProfileTest.recordedVideo(backend, me, "My first stream").get("id").getAsString();

        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyVideos).performClick();
        PlaylistsActivity mine = Robolectric.buildActivity(PlaylistsActivity.class, Session.awaitStarted(home)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        assertEquals(PlaySingleVideoActivity.class.getName(),
                Shadows.shadowOf(mine).getNextStartedActivityForResult().intent.getComponent().getClassName());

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
        video.addProperty("mp4_url", backend.server.url() + "/" + storeRecording(backend, me));

        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyVideos).performClick();
        PlaylistsActivity mine = Robolectric.buildActivity(PlaylistsActivity.class, Session.awaitStarted(home)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getChildCount() == 1);
        Shadows.shadowOf(mine.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        list.getChildAt(0).findViewById(R.id.btnWatch).performClick();
        Backend.await(() -> "File downloaded".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The media pipeline's copy of a finished recording, put in the bucket with a signed upload form. */
    private static String storeRecording(Backend backend, JsonObject owner) throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String token = backend.server.store.signIn(owner.get("id").getAsString());
        JsonObject form = new com.google.gson.JsonParser().parse(http.newCall(new okhttp3.Request.Builder()
                .url(backend.server.url() + "/api/v2.1/signature/").header("Authorization", "Bearer " + token).build())
                .execute().body().string()).getAsJsonObject();
        String key = owner.get("username").getAsString() + "/concert.mp4";
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("key", key).addFormDataPart("AWSAccessKeyId", form.get("a").getAsString())
                .addFormDataPart("policy", form.get("p").getAsString())
                .addFormDataPart("signature", form.get("s").getAsString().replace("\\", ""))
                .addFormDataPart("file", "concert.mp4", okhttp3.RequestBody.create(okhttp3.MediaType.parse("video/mp4"), new byte[4096]))
                .build();
        http.newCall(new okhttp3.Request.Builder().url(backend.server.url() + "/").post(body).build()).execute().close();
        return key;
    }
}
