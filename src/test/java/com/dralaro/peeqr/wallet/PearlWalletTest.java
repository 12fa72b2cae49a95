/*
 * Tests the pearl wallet page, the cash-out history and a cash-out's detail, for an account where
 * a cash-out was made on the server before the wallet opened. Wallet.open's third argument runs
 * that cash-out with the new user's id, and a one-element array carries the redeem id out of the
 * lambda. The second test reaches the same detail from an intent with redeem extras given to
 * MainActivity, which then starts SettingsActivity.
 */
package com.dralaro.peeqr.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.dialogs.CurrencyDialog;
import com.dralaro.peeqr.fragments.CoinPearlTabFragment;
import com.dralaro.peeqr.fragments.ItemListFragment;
import com.dralaro.peeqr.fragments.PearlTabFragment;
import com.dralaro.peeqr.fragments.RedeemFragment;
import com.dralaro.peeqr.fragments.WalletFragment2;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pearl wallet (pearls, their worth in a chosen currency) and the cash-out history and detail. */
@RunWith(RobolectricTestRunner.class)
public class PearlWalletTest {

    /**
     * The JUnit rule supplies the server the app talks to.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsPearlsTheirWorthAndTheRedeemHistoryAndDetail() throws Exception {
        // A one-element array lets the lambda below store the redeem id.
        String[] redeemId = new String[1];
        // 500 pearls are earned, then 300 cashed out at the server before the wallet opens.
        ProfilePageActivity wallet = Wallet.open(backend, 500, userId -> redeemId[0] = Wallet.cashOutElsewhere(backend, userId, 300));

        Fragment tabs = Wallet.shown(wallet, CoinPearlTabFragment.TAG);
        Fragment pearls = Wallet.page(tabs, WalletFragment2.class);
        View page = pearls.getView();
        // The remaining 200 pearls shown in USD.
        Backend.await(() -> Wallet.text(page, R.id.tv_dollar_currency).equals("≈ 2.00 USD"));
        assertEquals("200", Wallet.text(page, R.id.tv_current_pearls));
        // The all-time total keeps the 500 earned; the cash-out lowers only the current count.
        assertEquals("500", Wallet.text(page, R.id.tv_all_time_pearl));

        page.findViewById(R.id.change_currency).performClick();
        Dialog currencies = Wallet.dialog(CurrencyDialog.class);
        // The wait below shows that row 1 of the currency list is SGD.
        Wallet.row(currencies.findViewById(R.id.rec_currencies), 1).performClick();
        Backend.await(() -> Wallet.text(page, R.id.tv_dollar_currency).equals("≈ 2.70 SGD"));

        // Row 1 of the pearl settings list opens the history; row 0 is exchange.
        Wallet.row(page.findViewById(R.id.pearlSettingRecView), 1).performClick();
        Fragment history = Wallet.page(Wallet.shown(wallet, PearlTabFragment.TAG), ItemListFragment.class);
        View row = Wallet.row(history.getView().findViewById(R.id.pearlHistoryRecView), 0);
        assertEquals("300", Wallet.text(row, R.id.pearlText));
        assertEquals("REQUESTED", Wallet.text(row, R.id.statusText));
        row.performClick();

        Fragment detail = Wallet.shown(wallet, RedeemFragment.TAG);
        // The request code is "#PR" followed by the redeem id.
        assertEquals("#PR" + redeemId[0], Wallet.text(detail.getView(), R.id.tv_request_code));
        View step = Wallet.row(detail.getView().findViewById(R.id.recExchangeRequest), 0);
        assertEquals("REQUESTED", Wallet.text(step, R.id.statusText));
    }

    @Test
    public void aRedeemPushOpensThatRedeemsDetail() {
        String[] redeemId = new String[1];
        // 400 pearls earned and 150 cashed out at the server, keeping the new redeem's id.
        Wallet.open(backend, 400, userId -> redeemId[0] = Wallet.cashOutElsewhere(backend, userId, 150));
        // Carries the extras a redeem push would: the command, the redeem id and its "PR" number.
        Intent tray = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("cmd", "redeem").putExtra("redeem_id", redeemId[0]).putExtra("redeem_number", "PR" + redeemId[0]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tray).setup().get();
        // Session.awaitStarted hands back the intent MainActivity started, which then builds
        // SettingsActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, Session.awaitStarted(main)).setup().get();

        Fragment[] detail = new Fragment[1];
        // Waits until SettingsActivity has added the redeem detail.
        Backend.await(() -> (detail[0] = settings.getSupportFragmentManager().findFragmentByTag(RedeemFragment.TAG)) != null);
        assertEquals("#PR" + redeemId[0], Wallet.text(detail[0].getView(), R.id.tv_request_code));
        View step = Wallet.row(detail[0].getView().findViewById(R.id.recExchangeRequest), 0);
        assertEquals("REQUESTED", Wallet.text(step, R.id.statusText));
        // The first step is numbered "1".
        assertEquals("1", Wallet.text(step, R.id.numberText));
    }
}
