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
}
