/*
 * Checks two ways out of the home feed. A collection row's view button opens a list screen holding
 * only the collection's videos, and a banner image opens a web page with the banner's link. Each
 * test seeds the Backend store through Feed, signs in, and waits for the feed fragment's recycler
 * view to have its rows. It then clicks and passes the started intent to open, which builds the
 * screen and returns its first fragment's view.
 */
package com.dralaro.peeqr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.BannerInfoActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.fragments.VideoFeedFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.views.PagerContainer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import peeqr.backend.Store;

/** A collection, category, show or hashtag as a list, and the banner page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void collectionOpensAsAList() {
        Store store = backend.server.store;
        JsonObject bob = Feed.user(store, "77", "bob");
        Feed.video(store, bob, "501", "Piano night", false, new String[]{"1"});
        Feed.video(store, bob, "502", "Violin morning", false, new String[]{"1"});
        Feed.video(store, bob, "503", "Cooking", false, new String[]{"2"});
        // The collection names only 501 and 502, so Cooking, filed under another category, must
        // not appear on the list screen.
        JsonObject collection = new JsonObject();
        collection.addProperty("id", "9");
        collection.addProperty("name", "Best of music");
        JsonArray ids = new JsonArray();
        ids.add("501");
        ids.add("502");
        collection.add("video_ids", ids);
        store.collections.add(collection);
        // A banner is seeded as well; the test waits for a feed of exactly two rows before looking
        // up the collection row by its name.
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_url", backend.server.url() + "/banner.png");
        banner.addProperty("link_url", "https://example.com/promo");
        store.banners.add(banner);

        NewHomeActivity home = Session.signIn(backend);
        View feed = home.getSupportFragmentManager().findFragmentByTag(VideoFeedFragment.TAG).getView();
        Backend.await(() -> Feed.count(feed, R.id.recycler_view) == 2);
        // Feed.row picks the row by its visible text, and the tap goes to that row's btnView.
        Feed.row(feed, R.id.recycler_view, "Best of music").findViewById(R.id.btnView).performClick();

        View list = open(home, VideoCategoriesActivity.class);
        // The list screen's action bar title is the collection's name.
        assertEquals("Best of music", ((TextView) list.findViewById(R.id.tv_action_bar_title)).getText().toString());
        Backend.await(() -> Feed.count(list, R.id.recycler_view) == 2);
        List<String> shown = Feed.texts(list, R.id.recycler_view);
        assertTrue(shown.toString(), shown.contains("Piano night") && shown.contains("Violin morning") && !shown.contains("Cooking"));
    }

    @Test
    public void bannerOpensItsPage() {
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_url", backend.server.url() + "/banner.png");
        banner.addProperty("link_url", "https://example.com/promo");
        backend.server.store.banners.add(banner);

        NewHomeActivity home = Session.signIn(backend);
        View feed = home.getSupportFragmentManager().findFragmentByTag(VideoFeedFragment.TAG).getView();
        Backend.await(() -> Feed.count(feed, R.id.recycler_view) == 1);
        // The feed's first row is a PagerContainer; the first page of its pager holds the banner
        // image.
        ViewPager pager = ((PagerContainer) Feed.rows(feed.findViewById(R.id.recycler_view)).get(0)).getViewPager();
        pager.getChildAt(0).findViewById(R.id.imageView).performClick();

        View page = open(home, BannerInfoActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // The web view's shadow keeps the last URL loaded, which must be the banner's link_url.
        assertEquals("https://example.com/promo", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** The screen the home screen started: checks its activity and returns its fragment's view. */
    static View open(android.app.Activity home, Class<?> screen) {
        // Reads the next activity the given activity started; its component must be the expected
        // screen class.
        Intent intent = Session.awaitStarted(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The cast is unchecked, so callers must pass a FragmentActivity subclass, or the
        // assignment fails with a ClassCastException.
        @SuppressWarnings("unchecked")
        android.support.v4.app.FragmentActivity activity = Robolectric.buildActivity(
                (Class<android.support.v4.app.FragmentActivity>) screen, intent).setup().get();
        // Fragments can be added after setup returns; the first registered fragment is taken as
        // the screen's content.
        Backend.await(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }
}
