/*
 * Checks the playlists screen reached from the profile tab, whose pages are inspected through the
 * support fragment manager. The store is seeded with a like, a favourite, a subscription and a
 * history entry. The screen itself is built from the intent the profile tab started. The static
 * helpers walk every fragment the manager holds, locate each one's first RecyclerView, and count
 * items or filled pages. recycler is also used by PublicProfileTest.
 */
package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MyPlaylistsActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.fragments.HistoryFragment;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.fragments.SubscriptionsFragment;
import com.dralaro.peeqr.fragments.VideoListFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/** The playlists screen from the profile page: liked, favourited, subscriptions, history. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void eachTabListsWhatTheUserCollected() {
        JsonObject other = PublicProfileTest.otherUserWithVideo(backend);
        NewHomeActivity home = Session.signIn(backend);
        String me = Session.profile(backend).get("id").getAsString();
        // Takes the first video the store iterates and marks it as liked and favourited by me.
        JsonObject video = backend.server.store.videos.values().iterator().next();
        JsonArray by = new JsonArray();
        by.add(me);
        video.add("liked_by", by);
        // The deep copy keeps the two fields from sharing one array instance.
        video.add("favourited_by", by.deepCopy());
        // Wrapped in HashSet and ArrayList so the seeded collections stay mutable, which a
        // Collections.singleton is not.
        backend.server.store.subscriptions.put(me, new HashSet<>(Collections.singleton(other.get("id").getAsString())));
        backend.server.store.history.put(me, new ArrayList<>(Collections.singleton(video.get("id").getAsString())));

        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnPlaylists).performClick();
        MyPlaylistsActivity playlists = Robolectric.buildActivity(MyPlaylistsActivity.class, Session.awaitStarted(home)).setup().get();

        for (Class<?> type : new Class<?>[]{VideoListFragment.class, SubscriptionsFragment.class, HistoryFragment.class}) {
            // Waits on each fragment type in turn until its lists hold at least one item in total.
            Backend.await(() -> count(playlists, type) > 0);
        }
        // Exactly two VideoListFragment pages have rows, matching the liked and favourited marks.
        assertEquals(2, listsWithItems(playlists, VideoListFragment.class));
    }

    @Test
    public void reselectingTheTabAfterRecreationKeepsTheScreen() {
        NewHomeActivity home = Session.signIn(backend);
        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnPlaylists).performClick();
        org.robolectric.android.controller.ActivityController<MyPlaylistsActivity> controller =
                Robolectric.buildActivity(MyPlaylistsActivity.class, Session.awaitStarted(home)).setup();
        // each page's first answer must arrive before the recreation detaches it
        Backend.await(() -> emptyPages(controller.get()) == 4);

        // After recreate the controller holds a new activity, so the tab layout is looked up again
        // on it.
        controller.recreate();
        android.support.design.widget.TabLayout tabs = controller.get().findViewById(R.id.tab_layout);
        // Reselecting the current tab must keep the screen on tab 0.
        tabs.getTabAt(tabs.getSelectedTabPosition()).select();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    private static int count(MyPlaylistsActivity activity, Class<?> type) {
        int items = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, and a page without a list or adapter adds 0
            // items.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                RecyclerView list = recycler(fragment.getView());
                items += list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            }
        }
        return items;
    }

    private static int emptyPages(MyPlaylistsActivity activity) {
        int pages = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            TextView message = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.noContentText);
            // A page counts only if its noContentText view exists and holds some text.
            pages += message != null && message.getText().length() > 0 ? 1 : 0;
        }
        return pages;
    }

    private static int listsWithItems(MyPlaylistsActivity activity, Class<?> type) {
        int lists = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // recycler(null) returns null, because null is not an instance of any view type, so
            // fragments without a view add nothing.
            RecyclerView list = type.isInstance(fragment) ? recycler(fragment.getView()) : null;
            lists += list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? 1 : 0;
        }
        return lists;
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first one
     * found in child order, or null.
     */
    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
