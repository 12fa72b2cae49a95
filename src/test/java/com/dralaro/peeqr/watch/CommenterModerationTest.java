/*
 * Tests what a video's owner can do from a comment's options: mute or block the commenter, and, as
 * a mere viewer, open the commenter's profile. openCommentOptions(boolean) signs up a commenter
 * account, signs in a second account, makes a video and, when asked, makes that second account its
 * owner. It then posts a comment as the commenter, opens the video from a push and taps the
 * comment to get the CommentDialog. The ids and the player it stores are used afterwards to send
 * requests as the commenter, to read the server's block list and to look up fragments.
 */
package com.dralaro.peeqr.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.dialogs.CommentDialog;
import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The owner of a video mutes or blocks a commenter from the comment's options. */
@RunWith(RobolectricTestRunner.class)
public class CommenterModerationTest {

    /**
     * The JUnit rule supplies the server; tests read its block list and send requests to it.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * These ids are filled by openCommentOptions, so every test calls it first.
     */
    private String videoId;
    private String commenterId;
    private String ownerId;

    /**
     * Kept so a test can find fragments the comment options add.
     */
    private PlaySingleVideoActivity player;

    /** The signed-in owner opens their own video, on which another account has commented. */
    private CommentDialog openCommentOptions() {
        CommentDialog options = openCommentOptions(true);
        // Mute and block are usable only once both buttons are enabled.
        Backend.await(() -> options.findViewById(R.id.btnMute).isEnabled() && options.findViewById(R.id.btnBlock).isEnabled());
        return options;
    }

    /** The signed-in user (the owner or a viewer) opens the video and taps the comment of another account. */
    private CommentDialog openCommentOptions(boolean asOwner) {
        Session.signUp();
        // Read between the two sessions, so it is the account signUp made; ownerId is the account
        // signed in next.
        commenterId = Session.profile(backend).get("id").getAsString();
        Session.signIn(backend);
        JsonObject owner = Session.profile(backend);
        ownerId = owner.get("id").getAsString();
        JsonObject video = WatchVideoTest.video(backend, "");
        if (asOwner) {
            // A copy of the signed-in profile set as the video's user makes that account the
            // owner.
            video.add("user", owner.deepCopy());
        }
        videoId = video.get("id").getAsString();
        // The comment is posted as the commenter directly at the server and must be accepted.
        assertEquals(200, WatchVideoTest.send(backend, "POST", commenterId, "/api/v2.1/videos_comment/" + videoId + "/comments/",
                "text=Nice+one&duration=00:03"));

        player = WatchVideoTest.openFromPush(videoId);
        PlayVideoFragment fragment = WatchVideoTest.playerOf(player);
        RecyclerView comments = fragment.getView().findViewById(R.id.recViewComment);
        // Waits for the one comment to be listed.
        Backend.await(() -> comments.getAdapter().getItemCount() == 1);
        // Advances the main looper by a second so posted work runs before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Tapping the comment's background opens its options dialog.
        comments.getChildAt(0).findViewById(R.id.comment_background).performClick();
        return (CommentDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mutedCommenterCanNoLongerComment() {
        openCommentOptions().findViewById(R.id.btnMute).performClick();
        // After the mute is confirmed, a new comment from the commenter is refused with 400.
        Backend.await(() -> "User muted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(400, WatchVideoTest.send(backend, "POST", commenterId, "/api/v2.1/videos_comment/" + videoId + "/comments/",
                "text=Again&duration=00:04"));
    }

    @Test
    public void blockedCommenterCanNoLongerWatch() {
        openCommentOptions().findViewById(R.id.btnBlock).performClick();
        Backend.await(() -> "User blocked".equals(ShadowToast.getTextOfLatestToast()));
        // The server's block list for the owner now holds the commenter.
        assertTrue(backend.server.store.blocks.get(ownerId).contains(commenterId));
        // A blocked commenter's view request is refused with 400.
        assertEquals(400, WatchVideoTest.send(backend, "POST", commenterId, "/api/v2.1/videos_view/" + videoId + "/view/",
                "duration=00:00&is_live=false"));
    }

    @Test
    public void viewerOpensTheCommentersProfile() {
        CommentDialog options = openCommentOptions(false);
        // A viewer who is not the owner gets no mute option.
        assertEquals(View.GONE, options.findViewById(R.id.btnMute).getVisibility());
        options.findViewById(R.id.btnViewProfile).performClick();
        Backend.await(() -> player.getSupportFragmentManager().findFragmentByTag(UserProfileFragment2.TAG) != null);
        // The profile that opens is the commenter's, passed as arg_user_id.
        assertEquals(commenterId, player.getSupportFragmentManager().findFragmentByTag(UserProfileFragment2.TAG)
                .getArguments().getString("arg_user_id"));
    }
}
