/*
 * Tests buying coins through a fake Google Play and the coin balance and history that follow. Play
 * is the purchase source the app's IabHelper uses once setPurchaseSource installs it; the @After
 * method removes it, so a test that installs none runs without billing. recharge() reaches the
 * coin pack list, buy() taps a pack and captures the Play purchase intent, and the test then
 * answers that intent with receiveResult, either as paid (Play.paid) or as cancelled. Results are
 * checked through the tokens Play recorded as consumed, the server's coin store and history, and
 * the server's request log.
 */
package com.dralaro.peeqr.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.billing.IabHelper;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.fragments.CoinPearlTabFragment;
import com.dralaro.peeqr.fragments.CoinPriceFragment;
import com.dralaro.peeqr.fragments.PagedItemsFragment;
import com.dralaro.peeqr.fragments.PearlTabFragment;
import com.dralaro.peeqr.fragments.WalletFragment;
import com.dralaro.peeqr.testing.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The coin wallet (balance, history) and buying coins through Google Play. */
@RunWith(RobolectricTestRunner.class)
public class CoinWalletTest {

    /**
     * The JUnit rule supplies the server; tests read its coin store, coin history and request log.
     */
    @Rule
    public Backend backend = new Backend();

    /** Google Play as a test sets it: it sells the server's coin packs and records consumption. */
    static class Play implements IabHelper.PurchaseSource {
        /**
         * Tokens in the order the app consumed them; tests wait on this list to know that a
         * purchase result has been handled.
         */
        final List<String> consumed = new ArrayList<>();

        /**
         * Billing is always reported as supported.
         */
        @Override
        public int isBillingSupported(String itemType) {
            return IabHelper.BILLING_RESPONSE_RESULT_OK;
        }

        @Override
        public List<String> getSkuDetails(String itemType, List<String> skus) {
            List<String> details = new ArrayList<>();
            for (String sku : skus) {
                // Removes every run of non-digits, e.g. "coins_100" gives "100" and a title "100
                // Coins (Peeqr)".
                String coins = sku.replaceAll("\\D+", "");
                details.add("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"$0.99\",\"title\":\""
                        + coins + " Coins (Peeqr)\"}");
            }
            return details;
        }

        @Override
        public List<Purchase> getPurchases(String itemType) {
            // Reports no owned purchases, so each test starts with nothing left unconsumed on the
            // Play side.
            return new ArrayList<>();
        }

        @Override
        public Intent getBuyIntent(String itemType, String sku, String developerPayload) {
            // buy() waits for this action, and tests read the sku back from the extra.
            return new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
        }

        @Override
        public int consumePurchase(String token) {
            consumed.add(token);
            return IabHelper.BILLING_RESPONSE_RESULT_OK;
        }

        /**
         * Builds the result data a paid purchase returns: response code 0, purchase JSON carrying
         * the sku and token, and a fixed signature string.
         */
        static Intent paid(String sku, String token) {
            return new Intent().putExtra(IabHelper.RESPONSE_CODE, 0)
                    .putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, "{\"orderId\":\"GPA.1\",\"packageName\":\"com.dralaro.peeqr\","
                            + "\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\"}")
                    .putExtra(IabHelper.RESPONSE_INAPP_SIGNATURE, "signature");
        }
    }

    /** Wallet, coins tab, Recharge: the coin pack list. */
    static Fragment recharge(ProfilePageActivity wallet) {
        // Row 0 of the coin settings list is Recharge, which opens CoinPriceFragment.
        Fragment coins = Wallet.page(Wallet.shown(wallet, CoinPearlTabFragment.TAG), WalletFragment.class);
        Wallet.row(coins.getView().findViewById(R.id.coinSettingRecView), 0).performClick();
        return Wallet.shown(wallet, CoinPriceFragment.TAG);
    }

    /** Taps a pack's price and waits for Play's buy sheet. */
    static ShadowActivity.IntentForResult buy(ProfilePageActivity wallet, Fragment prices, int pack) {
        Wallet.row(prices.getView().findViewById(R.id.coinsPriceRecView), pack).findViewById(R.id.priceText).performClick();
        // A one-element array lets the polling lambda hand the intent back.
        ShadowActivity.IntentForResult[] sheet = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent off Robolectric's list, until one
        // with the Play purchase action turns up.
        Backend.await(() -> (sheet[0] = Shadows.shadowOf(wallet).getNextStartedActivityForResult()) != null
                && "com.android.vending.billing.PURCHASE".equals(sheet[0].intent.getAction()));
        return sheet[0];
    }

    @After
    public void unsetPlay() {
        // Cleared after each test so no Play source carries over into the next one.
        IabHelper.setPurchaseSource(null);
    }

    @Test
    public void buysCoinsAndSeesBalanceAndHistory() {
        Play play = new Play();
        // Installed before the wallet opens.
        IabHelper.setPurchaseSource(play);
        ProfilePageActivity wallet = Wallet.open(backend);
        Fragment prices = recharge(wallet);
        View pack = Wallet.row(prices.getView().findViewById(R.id.coinsPriceRecView), 0);
        // The pack's label comes from the title Play gave for "coins_100".
        assertEquals("100 Coins", Wallet.text(pack, R.id.coinText));
        ShadowActivity.IntentForResult sheet = buy(wallet, prices, 0);
        assertEquals("coins_100", sheet.intent.getStringExtra("sku"));
        // Answers the Play sheet as a paid purchase with token "token-1".
        Shadows.shadowOf(wallet).receiveResult(sheet.intent, Activity.RESULT_OK, Play.paid("coins_100", "token-1"));
        // Waits until the token is consumed and the server has credited the 100 coins.
        Backend.await(() -> play.consumed.equals(Arrays.asList("token-1"))
                && backend.server.store.coins.getOrDefault(Wallet.userId(backend), 0) == 100);

        // Back from the pack list to the coin wallet.
        wallet.onBackPressed();
        Fragment shownCoins = Wallet.page(Wallet.shown(wallet, CoinPearlTabFragment.TAG), WalletFragment.class);
        Backend.await(() -> Wallet.text(shownCoins.getView(), R.id.tv_current_coins).equals("100"));

        // a server time without milliseconds
        backend.server.store.coinHistory.get(Wallet.userId(backend)).get(0).addProperty("created", "2026-12-17T10:00:00Z");
        // Row 1 of the coin settings list opens the history.
        Wallet.row(shownCoins.getView().findViewById(R.id.coinSettingRecView), 1).performClick();
        Fragment history = Wallet.page(Wallet.shown(wallet, PearlTabFragment.TAG), PagedItemsFragment.class);
        View row = Wallet.row(history.getView().findViewById(R.id.coinHistoryRecView), 0);
        assertEquals("100", Wallet.text(row, R.id.tv_coin));
        assertEquals("RECHARGED", Wallet.text(row, R.id.tv_status));
    }

    @Test
    public void withoutPlayBillingNoCoinPackIsOfferedAndNothingIsCredited() {
        // No purchase source is installed, so billing is not available.
        Fragment prices = recharge(Wallet.open(backend));
        // The progress view going away marks the end of loading.
        Backend.await(() -> prices.getView().findViewById(R.id.progress_dialog).getVisibility() == View.GONE);
        assertEquals(0, ((android.support.v7.widget.RecyclerView) prices.getView().findViewById(R.id.coinsPriceRecView))
                .getAdapter().getItemCount());
        // The product list is still fetched from the server, but no receipt is ever sent for
        // validation.
        assertTrue(backend.server.log.contains("GET /prodV12/items/product/list"));
        assertFalse(backend.server.log.contains("POST /prodV12/transaction/purchase/validate"));
    }

    @Test
    public void aCancelledPurchaseSendsNoReceiptAndAReplayedReceiptIsCreditedOnce() {
        Play play = new Play();
        IabHelper.setPurchaseSource(play);
        ProfilePageActivity wallet = Wallet.open(backend);
        Fragment prices = recharge(wallet);
        // Three answers on pack 1: a cancel, then the same purchase token twice.
        for (String answer : new String[] {"cancel", "token-9", "token-9"}) {
            ShadowActivity.IntentForResult sheet = buy(wallet, prices, 1);
            // Expected consumption count after this answer: unchanged for the cancel, one more for
            // each paid answer (0, then 1, then 2).
            int consumed = play.consumed.size() + (answer.equals("cancel") ? 0 : 1);
            // A cancel comes back as RESULT_CANCELED with an empty intent.
            Shadows.shadowOf(wallet).receiveResult(sheet.intent, answer.equals("cancel") ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    answer.equals("cancel") ? new Intent() : Play.paid("coins_500", answer));
            Backend.await(() -> play.consumed.size() == consumed);
        }
        // Two validation requests, one for each paid answer and none for the cancel.
        Backend.await(() -> backend.server.log.stream().filter("POST /prodV12/transaction/purchase/validate"::equals).count() == 2);
        // Even though the token was sent twice, 500 coins were credited once and one history entry
        // exists.
        assertEquals(500, (int) backend.server.store.coins.get(Wallet.userId(backend)));
        assertEquals(1, backend.server.store.coinHistory.get(Wallet.userId(backend)).size());
    }
}
