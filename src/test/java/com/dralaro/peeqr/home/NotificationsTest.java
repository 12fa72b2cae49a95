/*
 * Robolectric tests of the notifications tab against the fake backend that the Backend rule
 * starts. Each test signs in, seeds notifications for the signed-in user straight into the
 * server's Store, and only then opens the tab, so the list's first load finds them.
 * openNotifications waits until the list shows an exact number of rows. The first test then taps
 * rows found by their text and checks which screen each tap starts; the second checks the count
 * after paging.
 */
package com.dralaro.peeqr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ChannelClassTitleActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.fragments.NotificationFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import peeqr.backend.Store;

/** The notifications tab, paged, and what a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Each test gets a new Backend as a JUnit rule, and every test reads its server and store
     * through backend.server.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void notificationsOpenTheVideoTheProfileAndTheClassInvitation() {
        // Signing in returns the home screen, and the store and profile read below belong to this
        // session's backend.
        NewHomeActivity home = Session.signIn(backend);
        Store store = backend.server.store;
        // Every notification is addressed to the signed-in user's own id, read from the session
        // profile, so all of them land in this user's tab.
        String me = Session.profile(backend).get("id").getAsString();
        // bob, with id 77, is the actor in all three notifications.
        JsonObject bob = Feed.user(store, "77", "bob");
        // The video belongs to the signed-in user, and its title is the text that the like row
        // ends with.
        JsonObject video = Feed.video(store, Session.profile(backend), "501", "My first stream", false, new String[0]);
        // The show and tier are plain objects that are never stored. They travel only inside the
        // invitation, and the tier's show_id matches the show's id 31.
        JsonObject show = new JsonObject();
        show.addProperty("id", "31");
        show.addProperty("show_name", "Cooking");
        JsonObject tier = new JsonObject();
        tier.addProperty("id", "41");
        tier.addProperty("tier_name", "Beginners");
        tier.addProperty("show_id", "31");
        // The numeric action codes are passed to the store as given.
        notify(store, me, "show", 17, bob, null, show, tier);
        notify(store, me, "subscribes", 8, bob, null, null, null);
        notify(store, me, "like", 0, bob, video, null, null);

        // Four rows are expected: the three notifications plus one date header.
        View tab = openNotifications(home, 4);
        List<String> shown = Feed.texts(tab, R.id.recycler_view);
        // The four spaces between the handle and the text are part of the expected row text.
        assertTrue(shown.toString(), shown.contains("@bob    liked your video My first stream"));

        // Each click is followed by awaitStarted before the next click, so each assertion reads
        // the activity that its own click started.
        row(tab, "liked your video").performClick();
        assertEquals(PlayVideoActivity.class.getName(), Session.awaitStarted(home).getComponent().getClassName());
        row(tab, "subscribed to you").performClick();
        assertEquals(PublicProfileActivity.class.getName(), Session.awaitStarted(home).getComponent().getClassName());
        row(tab, "has invited you to broadcast").performClick();
        // The invitation opens the class screen, whose title joins show name and tier name:
        // "Cooking" and "Beginners" give "Cooking (Beginners)".
        View invitation = BrowseListsTest.open(home, ChannelClassTitleActivity.class);
        assertEquals("Cooking (Beginners)", ((TextView) invitation.findViewById(R.id.backText)).getText().toString());
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() {
        NewHomeActivity home = Session.signIn(backend);
        Store store = backend.server.store;
        JsonObject bob = Feed.user(store, "77", "bob");
        // Twelve subscribe notifications are more than the ten that one page holds.
        for (int i = 0; i < 12; i++) {
            notify(store, Session.profile(backend).get("id").getAsString(), "subscribes", 8, bob, null, null, null);
        }
        // ten a page, under one date header
        openNotifications(home, 13);
    }

    private static void notify(Store store, String userId, String type, int action, JsonObject actor,
                               JsonObject video, JsonObject show, JsonObject tier) {
        store.notify(userId, type, action, actor, video, show, tier, null);
    }

    /** Taps the notifications tab and waits for the given number of rows (notifications and date headers). */
    private static View openNotifications(NewHomeActivity home, int rows) {
        // Tapping the tab adds the fragment later, so the first wait covers both the fragment and
        // its view.
        home.findViewById(R.id.btn_notif).performClick();
        Backend.await(() -> home.getSupportFragmentManager().findFragmentByTag(NotificationFragment.TAG) != null
                && home.getSupportFragmentManager().findFragmentByTag(NotificationFragment.TAG).getView() != null);
        View tab = home.getSupportFragmentManager().findFragmentByTag(NotificationFragment.TAG).getView();
        // laid out each time, as the screen would be while the user looks at it
        Backend.await(() -> {
            // Laying out inside the condition lets a list that loads more when its end is shown
            // reach 13 rows. Those are twelve notifications and one header.
            Feed.layout(tab);
            // The check is for equality, so an extra row such as a second date header keeps the
            // wait from succeeding.
            return Feed.count(tab, R.id.recycler_view) == rows;
        });
        return tab;
    }

    private static View row(View tab, String text) {
        // Each row's texts are joined and searched by substring, and the first row that matches
        // wins.
        for (View row : Feed.rows(tab.findViewById(R.id.recycler_view))) {
            if (Feed.textsOf(row).toString().contains(text)) {
                return row;
            }
        }
        // Failing here names the missing text instead of clicking nothing.
        throw new AssertionError("no notification says " + text);
    }
}
