/*
 * Opens another user's public profile and checks its tabs, subscribe, block and cover photo
 * against the test store. The static helpers also seed data for the other profile tests.
 * recordedVideo builds a finished video's JSON, stores it and returns that same object.
 * otherUserWithVideo creates a second account with one such video. open builds
 * PublicProfileActivity for a user id and waits for the header to fill.
 */
package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.CoverPhotoViewActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another user's profile: videos and shows, subscribe, block, cover photo. */
@RunWith(RobolectricTestRunner.class)
public class PublicProfileTest {

    @Rule
    public Backend backend = new Backend();

    /** A second account with one recorded video, as if it had streamed before. */
    static JsonObject otherUserWithVideo(Backend backend) {
        // Session.profile is read right after signUp, so it returns the account the session then
        // holds; the test here calls this before signing the main user in.
        Session.signUp();
        JsonObject other = Session.profile(backend);
        recordedVideo(backend, other, "Sunset over the bay");
        return other;
    }

    /** A finished (recorded) video of the user, with the fields the server gives a stream it created. */
    static JsonObject recordedVideo(Backend backend, JsonObject owner, String title) {
        JsonObject video = new JsonObject();
        // Ids come from the store's counter and are kept as strings.
        String id = String.valueOf(backend.server.store.nextId());
        video.addProperty("id", id);
        video.addProperty("title", title);
        video.addProperty("live", false);
        video.addProperty("thumbnail", "");
        video.addProperty("mp4_url", "");
        video.addProperty("show_id", "");
        video.add("hashtags", new com.google.gson.JsonArray());
        video.add("category", new com.google.gson.JsonArray());
        // Each of the six counters starts at 0.
        for (String count : new String[]{"view", "like", "view_count", "live_view", "coin", "pearl"}) {
            video.addProperty(count, 0);
        }
        // The owner is deep-copied, so later edits to the owner object do not reach the video.
        video.add("user", owner.deepCopy());
        // The stored object is the one returned, so a caller's later edits change the stored
        // video.
        backend.server.store.videos.put(id, video);
        return video;
    }

    static PublicProfileActivity open(NewHomeActivity from, JsonObject user) {
        // The profile shown is chosen only by the arg_user_id extra.
        Intent intent = new Intent(from, PublicProfileActivity.class).putExtra("arg_user_id", user.get("id").getAsString());
        PublicProfileActivity activity = Robolectric.buildActivity(PublicProfileActivity.class, intent).setup().get();
        // A non-empty back text is taken as the sign that the profile has loaded.
        Backend.await(() -> ((TextView) activity.findViewById(R.id.backText)).getText().length() > 0);
        return activity;
    }

    @Test
    public void subscribeBlockAndOpenCover() {
        JsonObject other = otherUserWithVideo(backend);
        // A show owned by the other user, which gives the profile its second tab.
        JsonObject show = new JsonObject();
        show.addProperty("id", String.valueOf(backend.server.store.nextId()));
        show.addProperty("user", other.get("id").getAsString());
        show.addProperty("show_name", "Bay Sessions");
        show.addProperty("description", "");
        show.addProperty("show_type", 0);
        show.addProperty("video_count", 0);
        show.addProperty("thumbnail", "");
        backend.server.store.shows.put(show.get("id").getAsString(), show);
        NewHomeActivity home = Session.signIn(backend);
        String me = Session.profile(backend).get("id").getAsString();
        PublicProfileActivity page = open(home, other);

        assertEquals("@" + other.get("username").getAsString(), ((TextView) page.findViewById(R.id.backText)).getText().toString());
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        Backend.await(() -> tabs.getTabCount() == 2);
        // Tab titles carry the counts, in singular form for a single item.
        assertEquals("1 video", tabs.getTabAt(0).getText().toString());
        assertEquals("1 show", tabs.getTabAt(1).getText().toString());
        // The first RecyclerView found under the pager is taken as the videos list.
        android.support.v7.widget.RecyclerView videos = PlaylistsTest.recycler(page.findViewById(R.id.main_pager));
        Backend.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);

        TextView subscribe = page.findViewById(R.id.btnSubscribe);
        subscribe.performClick();
        // The button label flips to unsubscribe once the subscription is stored, and the store
        // then lists the other user for me.
        Backend.await(() -> subscribe.getText().toString().equals("unsubscribe"));
        assertTrue(backend.server.store.subscriptions.get(me).contains(other.get("id").getAsString()));

        TextView block = page.findViewById(R.id.btnBlock);
        block.performClick();
        // Blocking works the same way: the label flips to unblock and the store records the block.
        Backend.await(() -> block.getText().toString().equals("unblock"));
        assertTrue(backend.server.store.blocks.get(me).contains(other.get("id").getAsString()));

        page.findViewById(R.id.coverView).performClick();
        // The cover opens with a plain start, not for a result.
        Intent cover = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(CoverPhotoViewActivity.class.getName(), cover.getComponent().getClassName());
        CoverPhotoViewActivity coverPage = Robolectric.buildActivity(CoverPhotoViewActivity.class, cover).setup().get();
        assertEquals(android.view.View.VISIBLE, coverPage.findViewById(R.id.imgCover).getVisibility());
    }
}
