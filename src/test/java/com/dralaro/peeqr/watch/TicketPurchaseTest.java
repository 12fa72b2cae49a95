/*
 * Tests of the paid-show gate: a video belonging to a show the viewer has no ticket for opens a
 * tier picker instead of playing. openShowVideo builds two tiers and a show description marked as
 * not purchased, seeds the viewer's coins and opens the video from a "promote" push;
 * awaitTierDialog then waits for the picker with both tiers laid out. With 100 coins the viewer
 * buys VIP (60), keeping 40, and the player starts; with 10 coins, below both prices, the button
 * opens the wallet and nothing is spent.
 */
package com.dralaro.peeqr.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A show video without a ticket opens the ticket tiers; coins buy one and the video plays. */
@RunWith(RobolectricTestRunner.class)
public class TicketPurchaseTest {

    /**
     * A new instance per test method gives each test its own Backend.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Set by openShowVideo; the purchase test reads its show_id to find the ticket.
     */
    private JsonObject video;
    private String viewerId;

    /** A show with tiers Basic (30) and VIP (60), one of its videos, and a viewer with coins. */
    private NewHomeActivity openShowVideo(int coins) {
        // The show id comes from the store's id counter, the same one that gives tier and video
        // ids.
        String showId = String.valueOf(backend.server.store.nextId());
        JsonArray tiers = new JsonArray();
        // Each pair is a tier name and a price kept as text; the price is parsed into a number for
        // the row.
        for (String[] tier : new String[][]{{"Basic", "30"}, {"VIP", "60"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(backend.server.store.nextId()));
            row.addProperty("tier_name", tier[0]);
            row.addProperty("show_id", showId);
            row.addProperty("price", Integer.parseInt(tier[1]));
            row.addProperty("available", true);
            // Tiers are stored by id, so a bought ticket can be resolved back to its tier's name.
            backend.server.store.tiers.put(row.get("id").getAsString(), row);
            tiers.add(row);
        }
        video = WatchVideoTest.video(backend, showId);
        // The video's own tier is the first one, Basic.
        video.add("ticket_tier", tiers.get(0));
        JsonObject show = new JsonObject();
        show.addProperty("show_name", "Night Show");
        show.addProperty("description", "Live music");
        // No purchase and no tier id for the user mean the viewer holds no ticket, which is what
        // brings up the picker.
        show.addProperty("purchase_status", false);
        show.addProperty("user_ticket_tier_id", "");
        show.add("show_ticket_tier", tiers);
        show.addProperty("coin_spent", 0);
        video.add("show_description", show);
        Session.signIn(backend);
        viewerId = Session.profile(backend).get("id").getAsString();
        // Coins are stored before the push so the picker can choose between buying and opening the
        // wallet.
        backend.server.store.coins.put(viewerId, coins);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)
                .putExtra("cmd", "promote").putExtra("video_id", video.get("id").getAsString());
        return Robolectric.buildActivity(NewHomeActivity.class, push).setup().get();
    }

    private Dialog awaitTierDialog() {
        // The latest dialog is the tier picker only once it contains tierList.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tierList) != null);
        // A second of looper time lets the list lay out its rows; getChildCount counts laid-out
        // rows, not adapter items.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.tierList)).getChildCount());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ticketBoughtWithCoinsOpensThePlayer() {
        NewHomeActivity home = openShowVideo(100);
        Dialog tiers = awaitTierDialog();
        // The app's toast text is checked exactly as the app writes it.
        assertEquals("Your don't have access to the video.", ShadowToast.getTextOfLatestToast());
        // With 100 coins, enough for either tier, the submit button reads "purchase".
        assertEquals("purchase", ((TextView) tiers.findViewById(R.id.btnSubmit)).getText().toString());

        ((RecyclerView) tiers.findViewById(R.id.tierList)).getChildAt(1).performClick();
        // The second row, VIP at 60, is selected before submitting.
        tiers.findViewById(R.id.btnSubmit).performClick();

        Intent player = Session.awaitStarted(home);
        assertEquals(PlaySingleVideoActivity.class.getName(), player.getComponent().getClassName());
        // 100 coins minus VIP's 60 leaves 40.
        assertEquals(40, (int) backend.server.store.coins.get(viewerId));
        String showId = video.get("show_id").getAsString();
        // Tickets are kept under "viewerId:showId" and point to a tier id.
        assertEquals("VIP", backend.server.store.tiers.get(backend.server.store.tickets.get(viewerId + ":" + showId))
                .get("tier_name").getAsString());
    }

    @Test
    public void tooFewCoinsOpensTheWalletInsteadOfBuying() {
        openShowVideo(10);
        Dialog tiers = awaitTierDialog();
        // Ten coins are below Basic's 30, so the button offers the wallet instead.
        assertEquals("open wallet", ((TextView) tiers.findViewById(R.id.btnSubmit)).getText().toString());

        tiers.findViewById(R.id.btnSubmit).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof WalletDialog);
        // Balance and tickets stay untouched, so no purchase went out.
        assertEquals(10, (int) backend.server.store.coins.get(viewerId));
        assertTrue(backend.server.store.tickets.isEmpty());
    }
}
