/*
 * Tests the settings screen, reached through the home screen's own profile tab. The helpers find
 * list rows by their visible text: row() lays out the RecyclerView at a fixed size and find()
 * searches each row's views depth-first, and tap() and toggle() act on the row that was found.
 * dialog() reads an open DialogFragment by its tag. The tests check that notification switches
 * reach the server store, the location permission flow, that dialog choices persist, the thumbnail
 * choice, unblocking, and the policy page in the help section.
 */
package com.dralaro.peeqr.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.BlockedListActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The settings screen, opened from the own profile page of the home screen, and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A fresh backend for each test, so notification settings and block lists start empty.
     */
    @Rule
    public Backend backend = new Backend();

    /** Signs in and opens the own profile tab of the home screen. */
    static ProfilePageFragment openProfile(NewHomeActivity home) {
        // A lambda cannot assign a local variable, so the one-element array carries the found
        // fragment out of the await condition.
        home.findViewById(R.id.btn_profile).performClick();
        Fragment[] page = new Fragment[1];
        // Waits for the view as well as the fragment, because callers click buttons on getView()
        // straight away.
        Backend.await(() -> (page[0] = home.getSupportFragmentManager().findFragmentByTag(ProfilePageFragment.TAG)) != null
                && page[0].getView() != null);
        return (ProfilePageFragment) page[0];
    }

    /**
     * Opens settings through the real path: sign in, open the profile tab, press the settings
     * button, then build the activity from the intent the home screen started.
     */
    static SettingsActivity openSettings(Backend backend) {
        NewHomeActivity home = Session.signIn(backend);
        openProfile(home).getView().findViewById(R.id.btnSetting).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, Session.awaitStarted(home))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** The row of the shown settings list that holds the given text. */
    static View row(android.app.Activity activity, String text) {
        // A RecyclerView has no child rows until it is measured and laid out; the 6000 px height
        // lets a long settings list bind all of its rows at once.
        RecyclerView list = activity.findViewById(R.id.settingRecView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the whole row, not the matching TextView, so callers can reach the row's
            // switch or click the row itself.
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; it returns the
     * first match in child order, or null.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row and lets what it opens come up. */
    static void tap(android.app.Activity activity, String text) {
        row(activity, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Touches the switch of a switch row. */
    static void toggle(android.app.Activity activity, String text) {
        // Each switch row is expected to hold its switch under R.id.switch1.
        CompoundButton button = row(activity, text).findViewById(R.id.switch1);
        // The button is pressed during the click, as under a real touch, and released afterwards.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        // Idling 100 ms lets delayed work started by the switch run, such as a save request.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static View dialog(SettingsActivity settings, String tag) {
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        // Uses the tag as the failure message, so a dialog that did not open is named.
        assertNotNull(tag, dialog);
        return dialog.getView();
    }

    /**
     * Notification settings are stored by the signed-in user's id; the result is null until the
     * app first saves them.
     */
    private JsonObject notificationSettings() {
        return backend.server.store.notificationSettings.get(Session.profile(backend).get("id").getAsString());
    }

    @Test
    public void notificationSwitchesAreSavedOnTheServer() {
        SettingsActivity settings = openSettings(backend);
        // The Notifications row swaps in its own list, and later row lookups search that list.
        tap(settings, "Notifications");

        // every notification is on at first
        toggle(settings, "Someone likes my saved video");
        // Waits for the first save to reach the server; after it, like is off, comment is still
        // on, and the All switch shows unchecked.
        Backend.await(() -> notificationSettings() != null);
        assertFalse(notificationSettings().get("like").getAsBoolean());
        assertTrue(notificationSettings().get("comment").getAsBoolean());
        assertFalse(((CompoundButton) row(settings, "All Notifications").findViewById(R.id.switch1)).isChecked());

        // Turning All Notifications on saves every listed field as true; the await waits for like,
        // which this test had switched off.
        toggle(settings, "All Notifications");
        Backend.await(() -> notificationSettings().get("like").getAsBoolean());
        for (String field : new String[]{"new_stream", "tag", "like", "share", "send_gift", "subscribe"}) {
            assertTrue(field, notificationSettings().get(field).getAsBoolean());
        }
    }

    @Test
    public void privacyLocationSwitchAsksForThePermissionAndPasswordRowOpensItsDialog() {
        SettingsActivity settings = openSettings(backend);
        tap(settings, "Privacy");

        // on at first; switched off, then on again, which needs the location permission
        toggle(settings, "Allow users to see my location");
        toggle(settings, "Allow users to see my location");
        assertEquals(568, shadowOf(settings).getLastRequestedPermission().requestCode);
        shadowOf(settings).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is passed back by calling the activity's result method directly, with the same
        // request code.
        settings.onRequestPermissionsResult(568, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertTrue(((CompoundButton) row(settings, "Allow users to see my location").findViewById(R.id.switch1)).isChecked());

        tap(settings, "Password");
        assertNotNull(dialog(settings, "Password"));
    }

    @Test
    public void orientationCoHostAndMirrorDialogsKeepTheChoice() {
        SettingsActivity settings = openSettings(backend);

        // Picking item 1 and confirming, then reopening the dialog, shows "landscape"; Cancel
        // closes the dialog without saving.
        tap(settings, "Orientation");
        ((Spinner) dialog(settings, "Change Orientation").findViewById(R.id.spinner_orientation)).setSelection(1);
        ShadowLooper.idleMainLooper();
        dialog(settings, "Change Orientation").findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        tap(settings, "Orientation");
        assertEquals("landscape", ((TextView) dialog(settings, "Change Orientation").findViewById(R.id.tv_orientation)).getText().toString());
        dialog(settings, "Change Orientation").findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();

        tap(settings, "Co-hosting");
        ((Spinner) dialog(settings, "Change Co-Host").findViewById(R.id.spinner_orientation)).setSelection(2);
        ShadowLooper.idleMainLooper();
        dialog(settings, "Change Co-Host").findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // a pick that is cancelled puts the confirmed choice back
        tap(settings, "Co-hosting");
        ((Spinner) dialog(settings, "Change Co-Host").findViewById(R.id.spinner_orientation)).setSelection(0);
        ShadowLooper.idleMainLooper();
        dialog(settings, "Change Co-Host").findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        tap(settings, "Co-hosting");
        assertEquals("anyone can co-host", ((TextView) dialog(settings, "Change Co-Host").findViewById(R.id.tv_orientation)).getText().toString());
        dialog(settings, "Change Co-Host").findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();

        // Flipping the selfie switch and confirming keeps it checked when the dialog is opened
        // again.
        tap(settings, "Mirror");
        dialog(settings, "Change Mirror").findViewById(R.id.switchSelfie).performClick();
        dialog(settings, "Change Mirror").findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        tap(settings, "Mirror");
        assertTrue(((CompoundButton) dialog(settings, "Change Mirror").findViewById(R.id.switchSelfie)).isChecked());
    }

    @Test
    public void defaultThumbnailChoiceShowsInTheList() {
        SettingsActivity settings = openSettings(backend);
        tap(settings, "Default Thumbnail");
        dialog(settings, "Change Thumbnail").findViewById(R.id.btnCoverPhoto).performClick();
        dialog(settings, "Change Thumbnail").findViewById(R.id.btnConfirm).performClick();
        // Idling 1300 ms lets delayed work after the confirm run before the list row is checked
        // for "Cover photo".
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);

        assertNotNull(find(row(settings, "Default Thumbnail"), "Cover photo"));
    }

    /** Signs in a user who blocked another one earlier and opens the blocked list from the settings. */
    private BlockedListActivity openBlockedList() {
        // Order matters here: profile() looks accounts up by Session.email, so the other account
        // is read before openSettings signs up the user who then becomes "me".
        Session.signUp();
        JsonObject other = Session.profile(backend);
        SettingsActivity settings = openSettings(backend);
        // The block goes into the server store after sign-in, so the list screen loads it from the
        // server.
        blocks().add(other.get("id").getAsString());

        tap(settings, "Blocked List");
        BlockedListActivity blocked = Robolectric.buildActivity(BlockedListActivity.class, Session.awaitStarted(settings))
                .setup().get();
        // Each blocked row shows the display name, " . @" and the username, for example "Ann .
        // @ann".
        String shown = other.get("name_display").getAsString() + " . @" + other.get("username").getAsString();
        RecyclerView list = blocked.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so every poll lays it out again until it shows exactly
        // one row with that text.
        Backend.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            return list.getChildCount() == 1 && find(list.getChildAt(0), shown) != null;
        });
        return blocked;
    }

    private java.util.Set<String> blocks() {
        // computeIfAbsent returns the set held in the store, creating an empty one if needed, so
        // changes here are what the server sees.
        return backend.server.store.blocks.computeIfAbsent(Session.profile(backend).get("id").getAsString(), id -> new HashSet<>());
    }

    @Test
    public void blockedUserIsUnblocked() {
        BlockedListActivity blocked = openBlockedList();
        // While a blocked user is listed, the empty-state layout is hidden.
        assertEquals(View.GONE, blocked.findViewById(R.id.blocked_layout).getVisibility());

        ((RecyclerView) blocked.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btnUnblock).performClick();
        // After a successful unblock, the empty-state layout shows, the refresh layout is hidden
        // and the store's set is empty.
        Backend.await(() -> blocked.findViewById(R.id.blocked_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, blocked.findViewById(R.id.layout_swipe_refresh).getVisibility());
        assertTrue(blocks().isEmpty());
    }

    @Test
    public void unblockRefusedByTheServerIsReported() {
        BlockedListActivity blocked = openBlockedList();
        // meanwhile unblocked from another device
        blocks().clear();

        ((RecyclerView) blocked.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btnUnblock).performClick();
        // The store no longer holds the block, and the app is expected to show the failure toast.
        Backend.await(() -> "Unblock Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void helpOpensThePrivacyPolicyPage() {
        SettingsActivity settings = openSettings(backend);
        // Help opens a list of its own, and tapping its Privacy Policy row loads the URL from the
        // string resource into the web view.
        tap(settings, "Help");
        tap(settings, "Privacy Policy");

        WebView page = settings.findViewById(R.id.webview);
        assertEquals(settings.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
    }
}
