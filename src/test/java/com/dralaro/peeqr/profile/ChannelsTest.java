/*
 * Robolectric tests of the channels screen, reached from the profile tab and run against the fake
 * backend. The tests cover four paths. One creates a channel with a picked and cropped thumbnail,
 * and another adds a priced class and invites a broadcaster. A third answers an invitation that
 * another account sent through the API, and a fourth follows the request-access path when the
 * profile lacks show access. Robolectric does not run started activities on its own, so each one
 * is built from its captured intent and its result passed back with receiveResult. The profile
 * read right after Session.signUp is taken as the new account's.
 */
package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ClassConfigActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.fragments.ChannelEditFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Channels from the profile page: create with a thumbnail, a class and its invitation, answering it; asking for access. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * show_access is set on the profile after sign-in and before the screen opens, so the screen
     * reads it. True shows the create button; false shows the request button instead.
     */
    private ProfilePageActivity openChannels(boolean access) {
        NewHomeActivity home = Session.signIn(backend);
        Session.profile(backend).addProperty("show_access", access);
        return openChannels(home);
    }

    /**
     * This overload serves tests that have already signed in and hold their own home screen.
     */
    private static ProfilePageActivity openChannels(NewHomeActivity home) {
        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyShows).performClick();
        // The channels activity is built from the intent the profile page started through the home
        // screen.
        ProfilePageActivity channels = Robolectric.buildActivity(ProfilePageActivity.class, Session.awaitStarted(home)).setup().get();
        // The wait is for three tabs, the point at which the screen's pages exist.
        Backend.await(() -> channels.findViewById(R.id.tab_layout) != null
                && ((android.support.design.widget.TabLayout) channels.findViewById(R.id.tab_layout)).getTabCount() == 3);
        return channels;
    }

    @Test
    public void createChannelWithThumbnail() throws Exception {
        ProfilePageActivity channels = openChannels(true);
        channels.findViewById(R.id.btn_create).performClick();
        // A one-element array lets the lambda keep the fragment it found for use after the wait.
        Fragment[] edit = new Fragment[1];
        Backend.await(() -> (edit[0] = channels.getSupportFragmentManager().findFragmentByTag(ChannelEditFragment.TAG)) != null
                && edit[0].getView() != null);
        View form = edit[0].getView();
        // The categories spinner's adapter is filled later, so the form is only typed into once it
        // exists.
        Backend.await(() -> ((android.widget.Spinner) form.findViewById(R.id.et_categories)).getAdapter() != null);
        ((EditText) form.findViewById(R.id.et_title)).setText("Cooking Live");
        ((EditText) form.findViewById(R.id.et_description)).setText("Weekly cooking sessions");

        // Upload starts a picker for a result. Its answer is the picture's Uri, after which the
        // form starts the cropper for a result too.
        form.findViewById(R.id.tv_upload).performClick();
        ShadowActivity shadow = Shadows.shadowOf(channels);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The cropper runs on the real picture file, and its result code and intent are passed
        // back. A confirmation dialog follows.
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();

        form.findViewById(R.id.btn_save).performClick();
        // The toast is the sign that the server accepted the channel.
        Backend.await(() -> "Channel saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject show = backend.server.store.shows.values().iterator().next();
        assertEquals("Cooking Live", show.get("show_name").getAsString());
        assertEquals("Weekly cooking sessions", show.get("description").getAsString());
        String thumbnail = show.get("thumbnail").getAsString();
        // The thumbnail path has the show's id as a segment of its own, tying the stored picture
        // to the created show.
        assertTrue(thumbnail, thumbnail.contains("/" + show.get("id").getAsString() + "/"));
    }

    @Test
    public void addClassAndInviteBroadcaster() throws Exception {
        // The account to invite is created first. addClass then signs in as the channel's owner.
        Session.signUp();
        JsonObject invitee = Session.profile(backend);
        ClassConfigActivity config = addClass().get();
        JsonObject tier = backend.server.store.tiers.values().iterator().next();
        assertEquals("VIP", tier.get("tier_name").getAsString());
        // The typed price "50" is stored as the number 50.
        assertEquals(50, tier.get("price").getAsInt());

        // Choosing the invitee and then saving the class screen sends the invitation.
        choose(config, invitee);
        config.findViewById(R.id.btn_save).performClick();
        Backend.await(() -> "Invited".equals(ShadowToast.getTextOfLatestToast()));
        // The request path carries the tier's id.
        assertTrue(backend.server.log.contains("POST /api/v2.1/ticket_tier/" + tier.get("id").getAsString() + "/add_broadcaster/"));
    }

    @Test
    public void withoutAccessTheCreatedTabAsksForIt() {
        ProfilePageActivity channels = openChannels(false);
        // Without access the create button is gone.
        assertEquals(View.GONE, channels.findViewById(R.id.btn_create).getVisibility());
        // The request button shows only after the page is set up, so its visibility is awaited.
        Backend.await(() -> channels.findViewById(R.id.btnReuqest) != null && channels.findViewById(R.id.btnReuqest).getVisibility() == View.VISIBLE);
        channels.findViewById(R.id.btnReuqest).performClick();
        // Tapping the request button opens the feedback fragment.
        Backend.await(() -> channels.getSupportFragmentManager().findFragmentByTag(com.dralaro.peeqr.fragments.FeedbackFragment.TAG) != null);
    }

    @Test
    public void invitedBroadcasterAcceptsTheInvitation() throws Exception {
        // The invitee signs in first, so this home screen stays the invitee's after signUp.
        NewHomeActivity home = Session.signIn(backend);
        String invitee = Session.profile(backend).get("id").getAsString();
        // the channel's owner, on another device, creates a class and invites this user
        Session.signUp();
        JsonObject owner = Session.profile(backend);
        owner.addProperty("show_access", true);
        // A token issued by the store for the owner goes in a Bearer header, so the test calls the
        // API as the owner while the screens stay the invitee's.
        String auth = "Bearer " + backend.server.store.signIn(owner.get("id").getAsString());
        // This builds a second Retrofit service from RetrofitModule for the calls made as the
        // owner.
        com.dralaro.peeqr.data.ApiService api = new com.dralaro.peeqr.di.module.RetrofitModule().createApiRetrofit()
                .create(com.dralaro.peeqr.data.ApiService.class);
        String showId = api.createShow(auth, "Jazz Nights", "Live jazz", 0, 1).execute().body().getId();
        String tierId = Session.api().addTicketTier(auth, showId, "Front row", "20").execute().body().getData().getId();
        // The JSON body lists the invitee's id unquoted.
        api.addBroadcaster(auth, tierId, okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                "{\"broadcaster_ids\": [" + invitee + "]}")).execute();

        ProfilePageActivity channels = openChannels(home);
        ((android.support.design.widget.TabLayout) channels.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab lists the channels this user was invited to.
        android.support.v7.widget.RecyclerView shows = channels.findViewById(R.id.invitedChannelRecView);
        Backend.await(() -> shows.getChildCount() == 1);
        // The test drills from channel to classes to broadcasters, waiting for one row at each
        // level before clicking.
        shows.getChildAt(0).findViewById(R.id.whiteLayout).performClick();
        Backend.await(() -> channels.findViewById(R.id.classTitleRecView) != null
                && ((android.view.ViewGroup) channels.findViewById(R.id.classTitleRecView)).getChildCount() == 1);
        ((android.view.ViewGroup) channels.findViewById(R.id.classTitleRecView)).getChildAt(0).findViewById(R.id.container).performClick();
        Backend.await(() -> channels.findViewById(R.id.singleBroadcastersRecView) != null
                && ((android.view.ViewGroup) channels.findViewById(R.id.singleBroadcastersRecView)).getChildCount() == 1);

        ((android.view.ViewGroup) channels.findViewById(R.id.singleBroadcastersRecView)).getChildAt(0).findViewById(R.id.acceptButton).performClick();
        // Accepting asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> backend.server.log.stream().anyMatch(line -> line.endsWith("/accept_invitation/")));
        // The status is read back through the API as the owner and compared as the string "2".
        String status = Session.api().getBroadcasters(auth, tierId, 1, 10).execute().body().getBroadcasterShows().get(0).getBroadcaster_status();
        assertEquals("2", status);
    }

    /** Creates a channel and its class "VIP" through the screens; returns the class screen once the class is saved. */
    private ActivityController<ClassConfigActivity> addClass() {
        ProfilePageActivity channels = openChannels(true);
        channels.findViewById(R.id.btn_create).performClick();
        Backend.await(() -> channels.findViewById(R.id.et_categories) != null
                && ((android.widget.Spinner) channels.findViewById(R.id.et_categories)).getAdapter() != null);
        // The channel is saved without typing a title or description, and the toast confirms the
        // save.
        channels.findViewById(R.id.btn_save).performClick();
        Backend.await(() -> "Channel saved".equals(ShadowToast.getTextOfLatestToast()));

        // The class screen is started without a result, so it is taken with
        // getNextStartedActivity.
        channels.findViewById(R.id.btn_create_channel).performClick();
        ActivityController<ClassConfigActivity> controller = Robolectric.buildActivity(
                ClassConfigActivity.class, Shadows.shadowOf(channels).getNextStartedActivity()).setup();
        ClassConfigActivity config = controller.get();
        ((EditText) config.findViewById(R.id.et_class_title)).setText("VIP");
        ((EditText) config.findViewById(R.id.et_price)).setText("50");
        config.findViewById(R.id.btn_save).performClick();
        // A dialog asks to confirm the class, and its save button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        Backend.await(() -> backend.server.store.tiers.size() == 1);
        // The price field becomes disabled once the class is saved, which is the state callers go
        // on from.
        Backend.await(() -> !((EditText) config.findViewById(R.id.et_price)).isEnabled());
        // The controller is returned rather than the activity, so a caller can recreate it.
        return controller;
    }

    /** Finds the invitee in the class screen's user search and adds them to the chosen broadcasters. */
    private static void choose(ClassConfigActivity config, JsonObject invitee) {
        config.findViewById(R.id.btn_add_broadcaster).performClick();
        Backend.await(() -> config.findViewById(R.id.searchEditText) != null);
        ((EditText) config.findViewById(R.id.searchEditText)).setText(invitee.get("username").getAsString());
        // The results list fills as the search text changes.
        RecyclerView results = config.findViewById(R.id.searchResultsRecView);
        // Exactly one user matches the invitee's username.
        Backend.await(() -> results.getChildCount() == 1);
        results.getChildAt(0).findViewById(R.id.saveText).performClick();
    }

    @Test
    public void savedClassScreenSurvivesRecreation() {
        ActivityController<ClassConfigActivity> controller = addClass();
        // recreate destroys and rebuilds the activity, and controller.get() then returns the new
        // instance.
        controller.recreate();
        Backend.await(() -> controller.get().findViewById(R.id.et_class_title) != null);
        assertEquals("VIP", ((EditText) controller.get().findViewById(R.id.et_class_title)).getText().toString());
    }

    @Test
    public void secondTapOnRemoveBeforeLayoutEmptiesTheList() {
        Session.signUp();
        JsonObject invitee = Session.profile(backend);
        ClassConfigActivity config = addClass().get();
        choose(config, invitee);
        RecyclerView chosen = config.findViewById(R.id.broadcastersRecView);
        // The invitee is now the single chosen row.
        Backend.await(() -> chosen.getChildCount() == 1);

        View remove = chosen.getChildAt(0).findViewById(R.id.removeButton);
        // Both clicks land on the same row view with no layout between them, so the second arrives
        // while the removed row is still shown.
        remove.performClick();
        remove.performClick();
        Backend.await(() -> chosen.getChildCount() == 0);
        // The adapter is empty too, not just the laid-out list.
        assertEquals(0, chosen.getAdapter().getItemCount());
    }

    /**
     * Writes a real 60 by 40 PNG in the cache directory and returns its file Uri, so the cropper
     * has an actual image to decode.
     */
    static Uri picture() throws Exception {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        // The bitmap is filled with a single solid colour.
        bitmap.eraseColor(0xff336699);
        // Try-with-resources closes the stream, so the file is complete before its Uri is handed
        // out.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
