/*
 * Robolectric tests of a signed-in viewer watching another account's live stream, run against the
 * test server held by the Backend rule. Most tests build the stream through watchLive, which
 * creates the broadcaster's video, has an earlier account register a view, signs in the viewer,
 * seeds its coins and opens the player from a push. Other tests set up the video themselves to
 * reach other entry paths. Assertions read both the app's views and the server's store, request
 * log and socket listeners; the video object here is the one the store holds, so server-side
 * changes show on it directly. Co-host tests go through requestCoHost, which answers as the
 * broadcaster only once the viewer's request is logged and its socket is listening.
 */
package com.dralaro.peeqr.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.dialogs.CoHostResponseDialog;
import com.dralaro.peeqr.dialogs.InsufficientCoinsDialog;
import com.dralaro.peeqr.fragments.AgoraPlayerFragment;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.views.NewCommentView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A viewer of a live stream: live player, comments, viewers, a gift, a co-host request. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewerTest {

    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * Backend and all fields below start unset.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The stream's record, the same object put into the server's store by WatchVideoTest.video, so
     * fields the server adds or changes (viewers, comment_count, live) can be read or set here.
     */
    private JsonObject video;
    /**
     * Id of the account that watches; set after Session.signIn, since earlier sign-ups switch the
     * session to other accounts.
     */
    private String viewerId;
    /**
     * Account signed up before the viewer; it registers a view first and later posts a comment as
     * a second party.
     */
    private String earlierViewer;
    /**
     * Kept so a test can move the player activity through its lifecycle, as the background test
     * does.
     */
    private ActivityController<PlaySingleVideoActivity> player;

    /**
     * Default media is a progressive .mp4 file.
     */
    private PlayVideoFragment watchLive(int coins) {
        return watchLive(coins, ".mp4");
    }

    /** Another account's live stream (co-host by request), watched by a signed-in viewer. */
    private PlayVideoFragment watchLive(int coins, String media) {
        // WatchVideoTest.video signs up the broadcaster, so the next sign-up is a second account
        // and only the final signIn is the viewer.
        video = WatchVideoTest.video(backend, "");
        // The media path takes the given extension, so ".m3u8" gives an HLS URL; the player's
        // actual URI is compared against this value.
        video.addProperty("play_url", backend.server.url() + "/media/" + video.get("id").getAsString() + media);
        video.addProperty("live", true);
        video.addProperty("orientation", 0);
        // Status 1 makes joining go through a request: the co-host tests here see request_cohost
        // logged, while the status-2 test sees join_cohost with no request.
        video.addProperty("co_host_status", 1);
        Session.signUp();
        earlierViewer = Session.profile(backend).get("id").getAsString();
        // With this view in place, the viewer's own view makes the viewers array reach the 2 that
        // the first test waits for.
        WatchVideoTest.send(backend, "POST", earlierViewer, "/api/v2.1/videos_view/" + video.get("id").getAsString() + "/view/", "duration=00:00&is_live=true");
        Session.signIn(backend);
        viewerId = Session.profile(backend).get("id").getAsString();
        // Coins are stored before the player opens, so the gift panel's first balance already
        // shows them.
        backend.server.store.coins.put(viewerId, coins);
        // The controller is kept in the field; playerOf then waits for the fragment's view.
        player = WatchVideoTest.pushed(video.get("id").getAsString());
        return WatchVideoTest.playerOf(player.get());
    }

    @Test
    public void liveStreamPlaysSignedUrlShowsViewersAndTakesAComment() {
        PlayVideoFragment fragment = watchLive(0);
        View screen = fragment.getView();
        PlayerView playerView = screen.findViewById(R.id.exo_player_view);
        // The player and its media item are set up asynchronously, so both must exist before the
        // URI is read.
        Backend.await(() -> playerView.getPlayer() != null && playerView.getPlayer().getCurrentMediaItem() != null);
        // For a live .mp4 the app plays the stored URL with a signature query added, not the bare
        // URL.
        assertTrue(playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString()
                .startsWith(video.get("play_url").getAsString() + "?signature="));
        // Two viewers: the earlier account and this one.
        Backend.await(() -> video.getAsJsonArray("viewers").size() == 2);
        RecyclerView viewers = screen.findViewById(R.id.header).findViewById(R.id.recView);
        Backend.await(() -> viewers.getAdapter().getItemCount() >= 1);

        // Advancing the main looper by three seconds runs delayed startup work; the comment is
        // sent only once exactly one socket listener is on the stream's uuid, so the events it
        // triggers reach the app.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Backend.await(() -> backend.server.socket.listeners(video.get("uuid").getAsString()) == 1);
        screen.findViewById(R.id.btnComment).performClick();
        ((EditText) screen.findViewById(R.id.edtComment)).setText("Hello there");
        screen.findViewById(R.id.sendButton).performClick();
        // The server adds comment_count to the record once it accepts the comment.
        Backend.await(() -> video.has("comment_count"));
        // The comment's own event reloads the list; that reload is in before the next comment.
        NewCommentView commentView = screen.findViewById(R.id.commentView);
        Backend.await(() -> commentView.getComentCount() == 1);
        RecyclerView comments = screen.findViewById(R.id.recViewComment);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals(1, video.get("comment_count").getAsInt());

        // A second comment from the earlier account goes straight to the server, so it can reach
        // the viewer's list only through the socket event.
        WatchVideoTest.send(backend, "POST", earlierViewer, "/api/v2.1/videos_comment/" + video.get("id").getAsString() + "/comments/",
                "text=Welcome&duration=00:10");
        Backend.await(() -> comments.getAdapter().getItemCount() == 2);
    }

    @Test
    public void hlsStreamThatCannotBeFetchedIsCheckedAndShownEndedOnceItIsOver() {
        PlayVideoFragment fragment = watchLive(0, ".m3u8");
        PlayerView playerView = fragment.getView().findViewById(R.id.exo_player_view);
        Backend.await(() -> playerView.getPlayer() != null && playerView.getPlayer().getCurrentMediaItem() != null);
        // An HLS URL is handed to the player as given, keeping its .m3u8 path.
        assertTrue(playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.getPath().endsWith(".m3u8"));
        // Clearing live on the stored record marks the stream over; the app must find this on its
        // own and show the ended notice.
        video.addProperty("live", false);
        Backend.await(() -> fragment.getView().findViewById(R.id.stream_notice_pause_stop).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLiveStreamOpensWithItsTopSpender() {
        video = WatchVideoTest.video(backend, "");
        video.addProperty("live", true);
        video.addProperty("orientation", 0);
        Session.signUp();
        String spender = Session.profile(backend).get("id").getAsString();
        // Twenty coins are enough for gift 1, so the gift is accepted before the viewer opens the
        // stream.
        backend.server.store.coins.put(spender, 20);
        assertTrue(WatchVideoTest.sendGift(backend, spender, video.get("id").getAsString(), 1));

        Session.signIn(backend);
        // Opened from a push without keeping the controller; the top-spender list must already
        // hold the one spender when the stream opens.
        PlayVideoFragment fragment = WatchVideoTest.playerOf(WatchVideoTest.openFromPush(video.get("id").getAsString()));
        RecyclerView topSpender = fragment.getView().findViewById(R.id.giftListView).findViewById(R.id.gift_list);
        Backend.await(() -> topSpender.getAdapter().getItemCount() == 1);
    }

    @Test
    public void giftIsPaidWithCoinsAndEarnsTheBroadcasterPearls() {
        PlayVideoFragment fragment = watchLive(50);
        View screen = fragment.getView();
        TextView balance = screen.findViewById(R.id.giftView).findViewById(R.id.tv_coin);
        // The balance starts at the 50 coins seeded by watchLive.
        Backend.await(() -> balance.getText().toString().equals("50"));
        screen.findViewById(R.id.layout_btn_gift).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.giftView).getVisibility());
        View[] rose = new View[1];
        // The first gift is the first child of first_row's parent; the one-element array lets the
        // lambda keep it, and waiting for its click listener means the gift list is bound.
        Backend.await(() -> screen.findViewById(R.id.giftView).findViewById(R.id.first_row) != null
                && (rose[0] = ((ViewGroup) screen.findViewById(R.id.giftView).findViewById(R.id.first_row).getParent()).getChildAt(0))
                .hasOnClickListeners());
        rose[0].performClick();

        // Tapping a gift opens a confirm dialog; nothing is sent until it is confirmed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        // 50 coins minus the gift's price of 5 leaves 45, shown once the purchase returns.
        Backend.await(() -> balance.getText().toString().equals("45"));
        assertEquals(45, (int) backend.server.store.coins.get(viewerId));
        // The broadcaster's all-time pearls grow by 5, the same amount the viewer paid in coins
        // for this gift.
        assertEquals(5, (int) backend.server.store.alltimePearls.get(video.getAsJsonObject("user").get("id").getAsString()));
    }

    /** Asks to co-host through the co-host button; the broadcaster's app then answers with the given action. */
    private PlayVideoFragment requestCoHost(String answer) {
        // A co_host_status of 1 from watchLive makes the button send a request instead of joining.
        PlayVideoFragment fragment = watchLive(0);
        View coHost = fragment.getView().findViewById(R.id.btn_co_host);
        Backend.await(() -> coHost.getVisibility() == View.VISIBLE);
        coHost.performClick();
        // The co-host button opens a confirm dialog; the request goes out only after confirming.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        String videoPath = "/api/v2.1/videos_coHost/" + video.get("id").getAsString();
        // Waiting for the socket listener as well as the logged request makes sure the
        // broadcaster's answer event reaches the app.
        Backend.await(() -> backend.server.log.contains("POST " + videoPath + "/request_cohost/")
                && backend.server.socket.listeners(video.get("uuid").getAsString()) == 1);
        // The answer names the path, e.g. "confirm" posts to ".../confirm_cohost/" and "decline"
        // to ".../decline_cohost/", as the broadcaster with the viewer's id in the form.
        assertEquals(200, WatchVideoTest.send(backend, "POST", video.getAsJsonObject("user").get("id").getAsString(),
                videoPath + "/" + answer + "_cohost/", "user_id=" + viewerId));
        return fragment;
    }

    /** The Agora player's videos: the host's, and the viewer's own camera while co-hosting. */
    private static int agoraVideos(PlayVideoFragment fragment) {
        // Advancing the looper on every poll lets posted UI updates land between checks.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        View grid = fragment.getView().findViewById(R.id.grid_video_view_container);
        // Zero while the grid is absent or not yet bound, so this can be polled before the Agora
        // player exists.
        return grid == null || ((RecyclerView) grid).getAdapter() == null ? 0 : ((RecyclerView) grid).getAdapter().getItemCount();
    }

    @Test
    public void confirmedCoHostJoinsWithOwnCameraAndAKickReturnsToWatching() {
        PlayVideoFragment fragment = requestCoHost("confirm");
        // Two videos means the host's plus the viewer's own camera, i.e. the confirmed viewer has
        // joined.
        Backend.await(() -> agoraVideos(fragment) == 2);
        assertTrue(backend.server.log.contains("POST /api/v2.1/videos_coHost/" + video.get("id").getAsString() + "/join_cohost/"));
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.agora_player).getVisibility());

        // The broadcaster kicks the viewer through the server, as its own app would.
        assertEquals(200, WatchVideoTest.send(backend, "POST", video.getAsJsonObject("user").get("id").getAsString(),
                "/api/v2.1/videos_coHost/" + video.get("id").getAsString() + "/kick_cohost/", "user_id=" + viewerId));
        // After a kick the app shows the response dialog and drops back to the host's single
        // video.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CoHostResponseDialog && agoraVideos(fragment) == 1);
    }

    @Test
    public void coHostBackFromTheBackgroundRejoinsTheChannel() {
        PlayVideoFragment fragment = requestCoHost("confirm");
        Backend.await(() -> agoraVideos(fragment) == 2);

        // Through the kept controller the activity goes to the background and returns; the two
        // videos must come back, meaning the channel was joined again.
        player.pause().stop().restart().start().resume();
        Backend.await(() -> agoraVideos(fragment) == 2);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.agora_player).getVisibility());
    }

    @Test
    public void streamOpenToAnyoneIsCoHostedAtOnceFromTheNewStreamPush() {
        video = WatchVideoTest.video(backend, "");
        video.addProperty("live", true);
        video.addProperty("orientation", 0);
        // Status 2 lets anyone co-host, so confirming joins at once with no request.
        video.addProperty("co_host_status", 2);
        Session.signIn(backend);
        // A "new_stream" push opens PlayVideoActivity, whose fragment is tagged TAG plus the video
        // id, unlike the single player that playerOf searches by TAG alone.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)
                .putExtra("cmd", "new_stream").putExtra("video_id", video.get("id").getAsString());
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, push).setup().get();
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, Session.awaitStarted(home)).setup().get();
        PlayVideoFragment[] fragment = new PlayVideoFragment[1];
        Backend.await(() -> (fragment[0] = (PlayVideoFragment) player.getSupportFragmentManager()
                .findFragmentByTag(PlayVideoFragment.TAG + video.get("id").getAsString())) != null && fragment[0].getView() != null);

        View coHost = fragment[0].getView().findViewById(R.id.btn_co_host);
        Backend.await(() -> coHost.getVisibility() == View.VISIBLE);
        coHost.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // The looper is advanced inside the condition so each check gives the Agora fragment time
        // to be added.
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return fragment[0].getChildFragmentManager().findFragmentById(R.id.agora_player) instanceof AgoraPlayerFragment;
        });
        assertTrue(backend.server.log.contains("POST /api/v2.1/videos_coHost/" + video.get("id").getAsString() + "/join_cohost/"));
        // No request_cohost is logged, so the join did not wait for the broadcaster.
        assertFalse(backend.server.log.contains("POST /api/v2.1/videos_coHost/" + video.get("id").getAsString() + "/request_cohost/"));
    }

    @Test
    public void theCoHostsSubscribeButtonSubscribesToTheCoHost() {
        video = WatchVideoTest.video(backend, "");
        video.addProperty("live", true);
        video.addProperty("orientation", 0);
        video.addProperty("co_host_status", 2);
        Session.signUp();
        JsonObject coHost = Session.profile(backend);
        // Another account joins first as co-host directly through the server, before the viewer
        // signs in.
        assertEquals(200, WatchVideoTest.send(backend, "POST", coHost.get("id").getAsString(),
                "/api/v2.1/videos_coHost/" + video.get("id").getAsString() + "/join_cohost/", ""));
        Session.signIn(backend);
        viewerId = Session.profile(backend).get("id").getAsString();

        // joining as second co-host shows the first one in the header
        PlayVideoFragment fragment = WatchVideoTest.playerOf(WatchVideoTest.openFromPush(video.get("id").getAsString()));
        View coHostButton = fragment.getView().findViewById(R.id.btn_co_host);
        Backend.await(() -> coHostButton.getVisibility() == View.VISIBLE);
        coHostButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        View header = fragment.getView().findViewById(R.id.header);
        Backend.await(() -> header.findViewById(R.id.layout_profile_co_host).getVisibility() == View.VISIBLE);
        assertEquals(coHost.get("name_display").getAsString(), ((TextView) header.findViewById(R.id.tv_username_co_host)).getText().toString());

        header.findViewById(R.id.btn_subscribe_co_host).performClick();
        // getOrDefault with an empty set keeps the check false, not failing, until the viewer has
        // any subscription.
        Backend.await(() -> backend.server.store.subscriptions.getOrDefault(viewerId, java.util.Collections.emptySet())
                .contains(coHost.get("id").getAsString()));
    }

    @Test
    public void declinedCoHostRequestIsTold() {
        PlayVideoFragment fragment = requestCoHost("decline");
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CoHostResponseDialog);
        // The dialog's text is the app's fixed denial message.
        assertEquals("Your request to co-Host has been denied", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tvRequestCoHostResponse)).getText().toString());
        // Two seconds of looper time pass with no join_cohost logged and no Agora fragment added,
        // so a decline never starts co-hosting.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(backend.server.log.contains("POST /api/v2.1/videos_coHost/" + video.get("id").getAsString() + "/join_cohost/"));
        assertEquals(null, fragment.getChildFragmentManager().findFragmentById(R.id.agora_player));
    }

    @Test
    public void giftDearerThanTheBalanceIsRefusedBeforeSending() {
        // Three coins are fewer than the 5 the first gift costs in the gift test.
        PlayVideoFragment fragment = watchLive(3);
        View screen = fragment.getView();
        Backend.await(() -> ((TextView) screen.findViewById(R.id.giftView).findViewById(R.id.tv_coin)).getText().toString().equals("3"));
        screen.findViewById(R.id.layout_btn_gift).performClick();
        View[] rose = new View[1];
        Backend.await(() -> screen.findViewById(R.id.giftView).findViewById(R.id.first_row) != null
                && (rose[0] = ((ViewGroup) screen.findViewById(R.id.giftView).findViewById(R.id.first_row).getParent()).getChildAt(0))
                .hasOnClickListeners());
        rose[0].performClick();

        // The app refuses locally with a dialog, so the balance stays at 3 and no gift request
        // reaches the server.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InsufficientCoinsDialog);
        assertEquals(3, (int) backend.server.store.coins.get(viewerId));
        assertFalse(backend.server.log.contains("POST /prodV12/transaction/gift/send"));
    }

    @Test
    public void viewerBlockedByTheBroadcasterIsTurnedAway() {
        video = WatchVideoTest.video(backend, "");
        video.addProperty("live", true);
        video.addProperty("orientation", 0);
        Session.signIn(backend);
        // The block is kept under the broadcaster's id as a set of blocked viewer ids;
        // computeIfAbsent creates the set on first use.
        backend.server.store.blocks.computeIfAbsent(video.getAsJsonObject("user").get("id").getAsString(),
                id -> new java.util.HashSet<>()).add(Session.profile(backend).get("id").getAsString());

        PlaySingleVideoActivity player = WatchVideoTest.openFromPush(video.get("id").getAsString());
        // The player finishes itself and tells the viewer why in a toast.
        Backend.await(player::isFinishing);
        assertEquals("You have been blocked", ShadowToast.getTextOfLatestToast());
    }
}
