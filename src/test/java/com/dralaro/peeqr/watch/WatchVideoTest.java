/*
 * Tests of opening a video from a push, plus helpers the other watch tests share. video() signs up
 * an owner and stores a recorded video for it, so callers sign in the viewer afterwards to watch
 * another account's video. send, answer and sendGift act as a given user's own app over HTTP
 * against the Backend server; pushed and openFromPush take a push through NewHomeActivity and
 * build the player from the intent it starts, and playerOf waits for that player's fragment. The
 * stored video object is returned as is, so tests watch server-side counters such as view and
 * liked_by change on it.
 */
package com.dralaro.peeqr.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Watching a video opened from a "promote" push: access check, player, like, view tracking. */
@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {

    /**
     * A new instance per test method gives each test its own Backend.
     */
    @Rule
    public Backend backend = new Backend();

    /** A recorded video of another account, held by the server as a finished stream. */
    static JsonObject video(Backend backend, String showId) {
        // Signing up switches the session to the new owner; the video is made in that account's
        // name.
        Session.signUp();
        JsonObject owner = Session.profile(backend);
        JsonObject video = new JsonObject();
        String id = String.valueOf(backend.server.store.nextId());
        video.addProperty("id", id);
        video.addProperty("uuid", "uuid-" + id);
        video.addProperty("title", "Recorded " + id);
        // The user field is its own copy, separate from the profile object.
        video.add("user", owner.deepCopy());
        video.addProperty("live", false);
        video.addProperty("stream_platform", 1);
        video.addProperty("merge_status", 2);
        // A plain .mp4 under the server's media path; the first test expects the player to use
        // exactly this URL.
        video.addProperty("play_url", backend.server.url() + "/media/" + id + ".mp4");
        video.addProperty("show_id", showId);
        video.addProperty("view", 0);
        video.addProperty("like", 0);
        // The same object is stored and returned, so the server's changes to it are visible to the
        // caller.
        backend.server.store.videos.put(id, video);
        return video;
    }

    /** A request to the server as the given user (what that user's own app would send). */
    public static int send(Backend backend, String method, String userId, String path, String form) {
        try {
            // getResponseCode sends the request; an IOException becomes an AssertionError so tests
            // fail without declaring exceptions.
            return request(backend, method, userId, path, form).getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The same, answering the JSON object the server sent back. */
    public static JsonObject answer(Backend backend, String method, String userId, String path, String form) {
        // The body is read as UTF-8 and must be a JSON object, else parsing fails the test.
        try (java.io.Reader body = new java.io.InputStreamReader(request(backend, method, userId, path, form).getInputStream(), "UTF-8")) {
            return new com.google.gson.JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A gift as the given user's app sends it (a JSON body to the API Gateway); true when the server takes it. */
    public static boolean sendGift(Backend backend, String userId, String videoId, int giftId) {
        // The ids are written unquoted into the JSON, so they go out as numbers and must be
        // numeric strings.
        String gift = "{\"user_id\":" + userId + ",\"stream_id\":" + videoId + ",\"gift_id\":" + giftId + "}";
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.server.url() + "/prodV12/transaction/gift/send")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), gift)).build()).execute()) {
            // True for any 2xx status; try-with-resources closes the response either way.
            return response.isSuccessful();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens a connection as the given user, with a bearer token from the store's signIn and the
     * form as a URL-encoded body.
     */
    private static java.net.HttpURLConnection request(Backend backend, String method, String userId, String path, String form)
            throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(backend.server.url() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + backend.server.store.signIn(userId));
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Output must be enabled before the body can be written; writing it is what sends the
        // form.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes("UTF-8"));
        return http;
    }

    /** Taps the "promote" push of a video: the home screen opens with its command. */
    static PlaySingleVideoActivity openFromPush(String videoId) {
        // Gives only the activity, dropping the controller.
        return pushed(videoId).get();
    }

    /** The same, keeping the player's controller (to send the app to the background and back). */
    static org.robolectric.android.controller.ActivityController<PlaySingleVideoActivity> pushed(String videoId) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)
                .putExtra("cmd", "promote").putExtra("video_id", videoId);
        // setup runs the home screen through create, start and resume, so it handles the push
        // command.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, push).setup().get();
        // The player is built from the exact intent the home screen started, keeping its extras.
        Intent player = Session.awaitStarted(home);
        // The controller is returned after setup, letting callers pause, stop and restart the
        // activity later.
        return Robolectric.buildActivity(PlaySingleVideoActivity.class, player).setup();
    }

    public static PlayVideoFragment playerOf(PlaySingleVideoActivity activity) {
        // A one-element array lets the lambda keep the fragment it finds.
        Fragment[] shown = new Fragment[1];
        // The single player's fragment is tagged TAG alone; its view must exist before callers
        // look up widgets.
        Backend.await(() -> (shown[0] = activity.getSupportFragmentManager().findFragmentByTag(PlayVideoFragment.TAG)) != null
                && shown[0].getView() != null);
        return (PlayVideoFragment) shown[0];
    }

    @Test
    public void pushedVideoPlaysWithAnnotationsIsLikedCountedAndShowsRelated() {
        JsonObject video = video(backend, "");
        String id = video.get("id").getAsString();
        String owner = video.getAsJsonObject("user").get("id").getAsString();
        // A copy under a new id gives the related list exactly one other video.
        JsonObject other = video.deepCopy();
        other.addProperty("id", String.valueOf(backend.server.store.nextId()));
        backend.server.store.videos.put(other.get("id").getAsString(), other);
        // The owner creates an annotation through the API; its id is then used to place it on this
        // video.
        String annotationId = answer(backend, "POST", owner, "/api/v2.1/annotations/", "name=Shop&link=https%3A%2F%2Fshop.example%2F&size=1&background=false")
                .get("id").getAsString();
        assertEquals(200, send(backend, "POST", owner, "/api/v2.1/videos_annotation/" + id + "/annotations/",
                "annotation_id=" + annotationId + "&tag=1&posx=10&posy=20&bw=100&bh=40&ratio=360:640&place=" + id + "&date_created=now"));
        Session.signIn(backend);

        PlayVideoFragment fragment = playerOf(openFromPush(id));
        PlayerView playerView = fragment.getView().findViewById(R.id.exo_player_view);
        Backend.await(() -> playerView.getPlayer() != null && playerView.getPlayer().getCurrentMediaItem() != null);
        assertEquals(video.get("play_url").getAsString(),
                playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // The view count on the stored record reaches 1 once the app reports the view.
        Backend.await(() -> video.get("view").getAsInt() == 1);

        View like = fragment.getView().findViewById(R.id.btn_like);
        like.performClick();
        // liked_by holds the liking user's id; the button turns selected once the like is in.
        Backend.await(() -> video.has("liked_by") && video.getAsJsonArray("liked_by").size() == 1);
        Backend.await(like::isSelected);
        assertEquals(Session.profile(backend).get("id").getAsString(), video.getAsJsonArray("liked_by").get(0).getAsString());
        // A view heartbeat request must be logged by now as well.
        assertTrue(backend.server.log.contains("GET /api/v2.1/videos_heartbeat/" + id + "/view_heartbeat/"));

        android.view.ViewGroup annotations = fragment.getView().findViewById(R.id.annotationContainer);
        // The one placed annotation is drawn as one child of the container.
        Backend.await(() -> annotations.getChildCount() == 1);

        fragment.getView().findViewById(R.id.btn_related).performClick();
        android.support.v7.widget.RecyclerView related = fragment.getView().findViewById(R.id.related_screen_view)
                .findViewById(R.id.recviewRelated);
        Backend.await(() -> related.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.related_screen_view).getVisibility());
    }

    @Test
    public void relatedVideoTappedInThePlaylistPlayerPlaysNext() {
        JsonObject video = video(backend, "");
        JsonObject other = video.deepCopy();
        String otherId = String.valueOf(backend.server.store.nextId());
        other.addProperty("id", otherId);
        backend.server.store.videos.put(otherId, other);
        Session.signIn(backend);
        // A "new_stream" push opens the playlist player, PlayVideoActivity, rather than the single
        // player.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)
                .putExtra("cmd", "new_stream").putExtra("video_id", video.get("id").getAsString());
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, push).setup().get();
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, Session.awaitStarted(home)).setup().get();
        Backend.await(() -> player.getCurrentFragment() instanceof PlayVideoFragment && player.getCurrentFragment().getView() != null);

        player.getCurrentFragment().getView().findViewById(R.id.btn_related).performClick();
        android.support.v7.widget.RecyclerView related = player.getCurrentFragment().getView().findViewById(R.id.recviewRelated);
        // One row: the copy made above is the only related video.
        Backend.await(() -> related.getChildCount() == 1);
        related.getChildAt(0).performClick();
        // Tapping it swaps the current fragment for one playing the other video, whose view is
        // then counted.
        Backend.await(() -> player.getCurrentFragment() != null && otherId.equals(((PlayVideoFragment) player.getCurrentFragment()).getVideo().getId()));
        Backend.await(() -> other.get("view").getAsInt() == 1);
    }
}
