/*
 * Exercises the signed-in home screen against the Backend rule. It covers the feed tab's rows from
 * seeded banners, collections and staff picks, and the discover tab's category grid and its two
 * ordered video pages. It also covers the block for suspended or banned statuses, sign-out once
 * the server no longer knows the token, and the confirm dialog on back. Seeding goes through Feed
 * into backend.server.store before sign-in. The private helpers read a discover page by its
 * view-pager fragment tag and sign in an account whose status was set on the server beforehand.
 */
package com.dralaro.peeqr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.fragments.DiscoverFragment;
import com.dralaro.peeqr.fragments.VideoFeedFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import peeqr.backend.Store;

/** The home tabs, their lists from the server, the suspended block and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void feedShowsBannersCollectionsAndStaffPicksThenDiscoverShowsRecommended() {
        Store store = backend.server.store;
        JsonObject bob = Feed.user(store, "77", "bob");
        // 501 is the staff pick with 40 views, and 502 is the collection's only video; the
        // recommended order below depends on that count.
        JsonObject older = Feed.video(store, bob, "501", "Morning run", false, new String[]{"4"});
        older.addProperty("is_staffpicks", true);
        older.addProperty("view_count", 40);
        Feed.video(store, bob, "502", "Piano night", false, new String[]{"1"});
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_url", backend.server.url() + "/banner.png");
        banner.addProperty("link_url", "https://example.com/promo");
        store.banners.add(banner);
        JsonObject collection = new JsonObject();
        collection.addProperty("id", "9");
        collection.addProperty("name", "Best of music");
        JsonArray ids = new JsonArray();
        ids.add("502");
        collection.add("video_ids", ids);
        store.collections.add(collection);

        NewHomeActivity home = Session.signIn(backend);
        View feed = home.getSupportFragmentManager().findFragmentByTag(VideoFeedFragment.TAG).getView();
        // banner row, the collection row, one staff pick
        Backend.await(() -> Feed.count(feed, R.id.recycler_view) == 3);
        List<String> shown = Feed.texts(feed, R.id.recycler_view);
        assertTrue(shown.toString(), shown.contains("Best of music") && shown.contains("Morning run")
                && shown.contains("Piano night"));

        home.findViewById(R.id.btn_discover).performClick();
        // Discover's request must be logged before its fragment and lists are read.
        Backend.await(() -> backend.server.log.contains("GET /api/v2.1/videos/discover/"));
        View discover = home.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.TAG).getView();
        // the pages: categories grid, recommended (most watched first), fresh (newest first)
        Backend.await(() -> Feed.count(discover, R.id.rv_categories) == 6);
        assertTrue(Feed.texts(discover, R.id.rv_categories).contains("Music"));
        List<String> recommended = page(home, 1), fresh = page(home, 2);
        // recommended: the most watched first; fresh: the newest first
        assertTrue(recommended.toString(), recommended.indexOf("Morning run") < recommended.indexOf("Piano night"));
        // indexOf returns -1 for a missing title, so fresh must also really contain Piano night,
        // not merely lack Morning run.
        assertTrue(fresh.toString(), fresh.indexOf("Piano night") >= 0 && fresh.indexOf("Piano night") < fresh.indexOf("Morning run"));
    }

    @Test
    public void suspendedUserSeesTheBlockUntilUnderstoodAndCannotWatch() {
        JsonObject pick = Feed.video(backend.server.store, Feed.user(backend.server.store, "77", "bob"), "501",
                "Morning run", false, new String[0]);
        pick.addProperty("is_staffpicks", true);
        // Status 1, the suspended case in signInWithStatus.
        NewHomeActivity suspended = signInWithStatus(1);
        View block = suspended.findViewById(R.id.mainBlock);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(suspended.getString(R.string.suspend_title),
                ((TextView) block.findViewById(R.id.title_msg)).getText().toString());
        // The button sets the block to GONE at once, with no wait.
        block.findViewById(R.id.btnIunderstand).performClick();
        assertEquals(View.GONE, block.getVisibility());

        View feed = suspended.getSupportFragmentManager().findFragmentByTag(VideoFeedFragment.TAG).getView();
        Backend.await(() -> Feed.count(feed, R.id.recycler_view) == 2);
        // Tapping a video while suspended only toasts, and the latest toast is read straight after
        // the click.
        Feed.row(feed, R.id.recycler_view, "Morning run").performClick();
        assertEquals("You can't watch any videos when suspended/banned.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSessionEndedOnTheServerSignsOut() {
        NewHomeActivity home = Session.signIn(backend);
        // Clearing the server's tokens ends the session there while the app still holds its own
        // token.
        backend.server.store.tokens.clear();
        home.findViewById(R.id.btn_discover).performClick();
        Intent[] next = new Intent[1];
        // Read from the application's shadow, so the start is seen whichever activity makes it;
        // the array lets the lambda keep the intent it found.
        Backend.await(() -> (next[0] = org.robolectric.Shadows.shadowOf(home.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void bannedUserSeesTheBlockWithoutTheTabs() {
        NewHomeActivity banned = signInWithStatus(2);
        assertEquals(banned.getString(R.string.banned_title),
                ((TextView) banned.findViewById(R.id.title_msg)).getText().toString());
        // A banned account gets the banned title, and the bottom navigation bar is hidden.
        assertEquals(View.GONE, banned.findViewById(R.id.bottom_nav_bar).getVisibility());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        NewHomeActivity home = Session.signIn(backend);
        // Negative then positive: the looper is idled after each click so the dialog's listener
        // has run before isFinishing is read.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    /** The texts of a discover page's list (1 recommended, 2 fresh). */
    private static List<String> page(NewHomeActivity home, int position) {
        // The tag follows how FragmentPagerAdapter names its pages: android:switcher:, then the
        // pager id, then the position.
        View page = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        Backend.await(() -> Feed.count(page, R.id.recycler_view) == 2);
        return Feed.texts(page, R.id.recycler_view);
    }

    /** Signs in an account whose status on the server is the given one (1 suspended, 2 banned). */
    private NewHomeActivity signInWithStatus(int status) {
        // The status is set on the server profile after signUp and before login, so the first home
        // screen already has it.
        Session.signUp();
        Session.profile(backend).addProperty("user_status", status);
        MainActivity main = Session.startApp();
        Session.typeAndSignIn(main, Session.email, Session.password);
        return Robolectric.buildActivity(NewHomeActivity.class, Session.awaitStarted(main)).setup().get();
    }
}
