/*
 * Robolectric tests of the search screen, reached from the discover tab's search button. Videos
 * and their owner are seeded into the fake backend's Store, and the query is then set in the
 * search field. Each check waits on row counts in the three result lists for videos, hashtags and
 * users. The live and recorded filter buttons are clicked between waits, one test follows a
 * hashtag into its own video list, and one checks the empty-result view.
 */
package com.dralaro.peeqr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.SearchActivity;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.fragments.DiscoverFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import peeqr.backend.Store;

/** Searching videos, hashtags and users, with the live/recorded filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void searchFindsVideosHashtagsAndUsersAndFiltersLive() {
        // Seeding comes before sign-in here, so the store is complete before any screen asks for
        // results.
        Store store = backend.server.store;
        JsonObject pianist = Feed.user(store, "77", "pianoman");
        // The last argument names a hashtag. For the query "piano", the hashtags "piano" and
        // "pianolive" match and "sport" does not, which gives two hashtag rows.
        Feed.video(store, pianist, "501", "Piano night", false, new String[]{"1"}, "piano");
        Feed.video(store, pianist, "502", "Piano live", true, new String[]{"1"}, "pianolive");
        // The third video has the same owner, but neither its title nor its hashtag matches, so
        // two video rows are expected.
        Feed.video(store, pianist, "503", "Soccer", false, new String[]{"4"}, "sport");

        NewHomeActivity home = Session.signIn(backend);
        View search = openSearch(home);
        type(search, "piano");
        // The three lists fill from separate answers, so one wait checks all three counts
        // together: two videos, two hashtags and one user.
        Backend.await(() -> Feed.count(search, R.id.videoSearchRecView) == 2
                && Feed.count(search, R.id.hashtagSearchRecView) == 2 && Feed.count(search, R.id.usertagSearchRecView) == 1);
        List<String> users = Feed.texts(search, R.id.usertagSearchRecView);
        assertTrue(users.toString(), users.toString().contains("pianoman"));

        // live off: recorded videos only
        search.findViewById(R.id.live_filter).performClick();
        // With live off, only the recorded "Piano night" remains, as one row.
        Backend.await(() -> Feed.count(search, R.id.videoSearchRecView) == 1);
        List<String> videos = Feed.texts(search, R.id.videoSearchRecView);
        assertTrue(videos.toString(), videos.contains("Piano night") && !videos.contains("Piano live"));
        // The hashtag list narrows too: "pianolive" has only the live video, so one hashtag row is
        // left.
        Backend.await(() -> Feed.count(search, R.id.hashtagSearchRecView) == 1);
        assertTrue(Feed.texts(search, R.id.hashtagSearchRecView).toString().contains("piano"));

        // a hashtag opens its videos, under the same filter
        Feed.rows(search.findViewById(R.id.hashtagSearchRecView)).get(0).performClick();
        // The hashtag's screen is started from the search activity, which is reached through the
        // view's context.
        View list = BrowseListsTest.open((android.app.Activity) search.getContext(), VideoCategoriesActivity.class);
        // The title is the hashtag with a leading #.
        assertEquals("#piano", ((TextView) list.findViewById(R.id.tv_action_bar_title)).getText().toString());
        Backend.await(() -> Feed.count(list, R.id.recycler_view) == 1);
        assertTrue(Feed.texts(list, R.id.recycler_view).contains("Piano night"));
    }

    @Test
    public void liveAndRecordedAreNeverBothOff() {
        Store store = backend.server.store;
        JsonObject pianist = Feed.user(store, "77", "pianoman");
        // The same two videos as above, this time without hashtags.
        Feed.video(store, pianist, "501", "Piano night", false, new String[]{"1"});
        Feed.video(store, pianist, "502", "Piano live", true, new String[]{"1"});
        View search = openSearch(Session.signIn(backend));
        type(search, "piano");
        // Both videos show before any filter is touched.
        Backend.await(() -> Feed.count(search, R.id.videoSearchRecView) == 2);
        search.findViewById(R.id.live_filter).performClick();
        Backend.await(() -> Feed.texts(search, R.id.videoSearchRecView).contains("Piano night")
                && Feed.count(search, R.id.videoSearchRecView) == 1);
        // recorded off while live is off turns live back on: live videos only
        search.findViewById(R.id.vod_filter).performClick();
        // The wait is on the live title, and the count is asserted once afterwards, so exactly one
        // row shows and it is the live one.
        Backend.await(() -> Feed.texts(search, R.id.videoSearchRecView).contains("Piano live"));
        assertEquals(1, Feed.count(search, R.id.videoSearchRecView));
    }

    @Test
    public void aSearchWithoutResultsSaysSo() {
        NewHomeActivity home = Session.signIn(backend);
        View search = openSearch(home);
        type(search, "nothing like this");
        // Waiting for the user search request to reach the server ensures the query was sent
        // before the empty view is checked.
        Backend.await(() -> backend.server.log.contains("POST /api/v2.1/search_user/"));
        // The empty-result container is not inside the list. It is found from the list's
        // grandparent.
        View videosEmpty = ((View) search.findViewById(R.id.videoSearchRecView).getParent().getParent())
                .findViewById(R.id.search_result_container);
        // This container becoming visible is the empty state the test expects.
        Backend.await(() -> videosEmpty.getVisibility() == View.VISIBLE);
    }

    /** From the home screen: the discover tab, then its search button. */
    private static View openSearch(NewHomeActivity home) {
        // The discover fragment is added later, so the wait covers both the fragment and its view
        // before its search button is tapped.
        home.findViewById(R.id.btn_discover).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.TAG) != null
                && home.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.TAG).getView() != null);
        home.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.TAG).getView()
                .findViewById(R.id.search).performClick();
        // BrowseListsTest.open builds the started SearchActivity and gives back a view of it,
        // which the tests use as the search screen.
        return BrowseListsTest.open(home, SearchActivity.class);
    }

    /**
     * Types the text, which the field searches for at once. The search key would send a second
     * search, and its answer could arrive after a filter's and undo it.
     */
    private static void type(View search, String text) {
        ((TextView) search.findViewById(R.id.etSearch)).setText(text);
    }
}
