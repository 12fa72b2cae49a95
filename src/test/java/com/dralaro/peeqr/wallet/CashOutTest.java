/*
 * Drives the pearl cash-out flow through the app's screens against the test backend, then checks
 * what the server stored. The static helpers build on one another and must be called in order on
 * the same wallet activity: pearls() waits for the pearls page, exchange() taps its first row,
 * setPassword() sets the exchange password and returns the transfer-method screen, amountScreen()
 * opens the TransferWise amount page, and recipientForm() picks GBP, enters an amount and fills
 * the recipient form. Each test opens a new account's wallet with a fixed pearl balance, so the
 * balance expected at the end is that start minus what was cashed out.
 */
package com.dralaro.peeqr.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.dialogs.CurrencyDialog;
import com.dralaro.peeqr.dialogs.ExchangeErrorDialog;
import com.dralaro.peeqr.dialogs.ExchangePasswordDialog;
import com.dralaro.peeqr.dialogs.ExchangePasswordSetDialog;
import com.dralaro.peeqr.dialogs.ExchangeRequestSuccessfulDialog;
import com.dralaro.peeqr.fragments.BankTransferFragment;
import com.dralaro.peeqr.fragments.CoinPearlTabFragment;
import com.dralaro.peeqr.fragments.ExchangeAmountFragment;
import com.dralaro.peeqr.fragments.ExchangeRecipientFragment;
import com.dralaro.peeqr.fragments.PearlExchangeFragment;
import com.dralaro.peeqr.fragments.TransferMethodFragment;
import com.dralaro.peeqr.fragments.WalletFragment2;
import com.dralaro.peeqr.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Cashing out pearls (exchange password, amount, TransferWise recipient, quote and redeem). */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {

    /**
     * The JUnit rule supplies the server the app talks to; tests read its store for balances and
     * its log for the requests the app made.
     */
    @Rule
    public Backend backend = new Backend();

    /** Wallet, pearls tab, Exchange: the pearls page once its minimum is known. */
    static Fragment pearls(ProfilePageActivity wallet) {
        // Waits for the coin/pearl tab host, then for its WalletFragment2 child page to have a
        // view.
        Fragment pearls = Wallet.page(Wallet.shown(wallet, CoinPearlTabFragment.TAG), WalletFragment2.class);
        // Waits until the minimum has loaded, because the tests that follow rely on it being 100
        // (amounts under it are refused, and 60 pearls grey out the exchange row).
        Backend.await(() -> Wallet.text(pearls.getView(), R.id.tv_minimum).contains("100"));
        return pearls;
    }

    static void exchange(Fragment pearls) {
        // Wallet.row waits until the list has this row and lays it out, so the tap reaches a real
        // item view.
        Wallet.row(pearls.getView().findViewById(R.id.pearlSettingRecView), 0).performClick();
    }

    /** Sets the exchange password the first time and reaches the transfer methods. */
    static Fragment setPassword(ProfilePageActivity wallet, Fragment pearls, String password) {
        exchange(pearls);
        // On a new account no exchange password exists yet, so the set dialog appears; once one is
        // set, ExchangePasswordDialog asks for it instead.
        Dialog set = Wallet.dialog(ExchangePasswordSetDialog.class);
        // Both fields get the same text so the confirmation matches.
        Wallet.type(set.getWindow().getDecorView(), R.id.et_password, password);
        Wallet.type(set.getWindow().getDecorView(), R.id.et_password_confirm, password);
        set.findViewById(R.id.btnConfirm).performClick();
        return Wallet.shown(wallet, TransferMethodFragment.TAG);
    }

    static Fragment amountScreen(ProfilePageActivity wallet, Fragment methods) {
        // TransferWise leads to PearlExchangeFragment, while the bank transfer option leads to
        // ExchangeAmountFragment.
        methods.getView().findViewById(R.id.layout_transfer_wise).performClick();
        Fragment amount = Wallet.shown(wallet, PearlExchangeFragment.TAG);
        // A non-empty balance shows that the amount screen has loaded before anything is typed.
        Backend.await(() -> !Wallet.text(amount.getView(), R.id.tv_current_pearls).isEmpty());
        return amount;
    }

    /** From the wallet to a filled-in TransferWise recipient form for the amount, paid in GBP. */
    static View recipientForm(ProfilePageActivity wallet, String pearls) {
        // Later steps and tests re-enter "2468" at the password prompt, so it has to match.
        Fragment amount = amountScreen(wallet, setPassword(wallet, pearls(wallet), "2468"));
        amount.getView().findViewById(R.id.btnCurrency).performClick();
        Dialog currencies = Wallet.dialog(CurrencyDialog.class);
        // The wait on the next line shows that row 2 of the currency list is GBP.
        Wallet.row(currencies.findViewById(R.id.rec_currencies), 2).performClick();
        Backend.await(() -> Wallet.text(amount.getView(), R.id.et_receive_amount).equals("GBP"));
        Wallet.type(amount.getView(), R.id.et_exchange_amount, pearls);
        amount.getView().findViewById(R.id.next).performClick();

        View form = Wallet.shown(wallet, ExchangeRecipientFragment.TAG).getView();
        // The enabled confirm button is taken as the sign that the form is ready, so fields typed
        // earlier are not relied on.
        Backend.await(() -> form.findViewById(R.id.confirm).isEnabled());
        Wallet.type(form, R.id.et_contact_email, "ann@example.com");
        Wallet.type(form, R.id.et_bank_account_holder, "Ann Smith");
        // Rows 0 and 1 hold the same sort code and account number that Wallet.cashOutElsewhere
        // sends.
        Wallet.type(Wallet.row(form.findViewById(R.id.rec_exchange_view), 0), R.id.exchangeEditText, "040075");
        Wallet.type(Wallet.row(form.findViewById(R.id.rec_exchange_view), 1), R.id.exchangeEditText, "37778842");
        Wallet.row(form.findViewById(R.id.rec_exchange_view), 2);
        return form;
    }

    @Test
    public void cashesOutPearlsToATransferWiseRecipient() {
        // A new account that has earned 500 pearls.
        ProfilePageActivity wallet = Wallet.open(backend, 500);
        View form = recipientForm(wallet, "300");
        // The quoted payout for 300 pearls, shown on the recipient form.
        assertEquals("2.37 GBP", Wallet.text(form, R.id.tv_pearls_ammount));
        form.findViewById(R.id.confirm).performClick();

        Dialog done = Wallet.dialog(ExchangeRequestSuccessfulDialog.class);
        // The request id is shown as "#" followed by digits.
        assertTrue(Wallet.text(done.getWindow().getDecorView(), R.id.exchange_request_id).matches("#\\d+"));
        // 500 earned minus the 300 cashed out leaves 200.
        assertEquals(200, (int) backend.server.store.pearls.get(Wallet.userId(backend)));
    }

    @Test
    public void aRememberedRecipientIsFilledInTheNextTime() {
        ProfilePageActivity wallet = Wallet.open(backend, 500);
        View form = recipientForm(wallet, "150");
        ((CompoundButton) form.findViewById(R.id.toggle_save_details)).setChecked(true);
        form.findViewById(R.id.confirm).performClick();
        // Closing the success dialog makes it no longer the latest showing dialog, so the next
        // Wallet.dialog call waits for the password prompt.
        Wallet.dialog(ExchangeRequestSuccessfulDialog.class).dismiss();

        // The password was set during the first cash-out, so this time it is asked for.
        exchange(pearls(wallet));
        Dialog ask = Wallet.dialog(ExchangePasswordDialog.class);
        Wallet.type(ask.getWindow().getDecorView(), R.id.et_password, "2468");
        ask.findViewById(R.id.btnConfirm).performClick();
        // No currency is picked this time; the prefilled recipient below comes only from what was
        // saved.
        Fragment amount = amountScreen(wallet, Wallet.shown(wallet, TransferMethodFragment.TAG));
        Wallet.type(amount.getView(), R.id.et_exchange_amount, "150");
        amount.getView().findViewById(R.id.next).performClick();
        View again = Wallet.shown(wallet, ExchangeRecipientFragment.TAG).getView();
        Backend.await(() -> again.findViewById(R.id.confirm).isEnabled());
        assertEquals("Ann Smith", Wallet.text(again, R.id.et_bank_account_holder));
        assertEquals("040075", Wallet.text(Wallet.row(again.findViewById(R.id.rec_exchange_view), 0), R.id.exchangeEditText));
        // The save toggle is also restored as checked.
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_save_details)).isChecked());
        again.findViewById(R.id.confirm).performClick();

        Wallet.dialog(ExchangeRequestSuccessfulDialog.class);
        // Two cash-outs of 150 from 500 leave 200.
        assertEquals(200, (int) backend.server.store.pearls.get(Wallet.userId(backend)));
    }

    @Test
    public void aRedeemTheServerRefusesListsItsErrors() {
        ProfilePageActivity wallet = Wallet.open(backend, 500);
        View form = recipientForm(wallet, "300");
        // Between filling the form and confirming, the same user cashes out 300 straight at the
        // server, leaving 200, fewer than the 300 on the form.
        Wallet.cashOutElsewhere(backend, Wallet.userId(backend), 300);
        form.findViewById(R.id.confirm).performClick();

        Dialog errors = Wallet.dialog(ExchangeErrorDialog.class);
        // The refusal reason is the first row of the error dialog's list.
        assertEquals("Not enough pearls.", Wallet.text(Wallet.row(errors.findViewById(R.id.rec_error), 0), R.id.reasonText));
        // Confirm stays enabled so the user can try again.
        assertTrue(form.findViewById(R.id.confirm).isEnabled());
        // Only the outside cash-out was taken: 500 - 300 = 200.
        assertEquals(200, (int) backend.server.store.pearls.get(Wallet.userId(backend)));
    }

    @Test
    public void cashesOutPearlsByBankTransfer() {
        ProfilePageActivity wallet = Wallet.open(backend, 500);
        setPassword(wallet, pearls(wallet), "2468").getView().findViewById(R.id.layout_bank_transfer).performClick();
        Fragment amount = Wallet.shown(wallet, ExchangeAmountFragment.TAG);
        // This screen shows the full balance of 500 once it has loaded.
        Backend.await(() -> Wallet.text(amount.getView(), R.id.tv_current_pearls).equals("500"));
        Wallet.type(amount.getView(), R.id.et_exchange_amount, "200");
        // Here the converted amount appears only after pressing calculate; the next line waits for
        // 200 pearls to show as 2.70.
        amount.getView().findViewById(R.id.btn_calculate).performClick();
        Backend.await(() -> Wallet.text(amount.getView(), R.id.tv_dollar_currency).equals("2.70"));
        amount.getView().findViewById(R.id.next).performClick();

        View form = Wallet.shown(wallet, BankTransferFragment.TAG).getView();
        Backend.await(() -> form.findViewById(R.id.confirm).isEnabled());
        // The form repeats the calculated amount with its currency.
        assertEquals("2.70 SGD", Wallet.text(form, R.id.tv_pearls_ammount));
        Wallet.type(form, R.id.et_contact_email, "ann@example.com");
        Wallet.type(form, R.id.et_bank_account_holder, "Ann Smith");
        Wallet.type(form, R.id.et_account_number, "0123456789");
        ((Spinner) form.findViewById(R.id.spinner_exchange_select)).setSelection(2);
        form.findViewById(R.id.confirm).performClick();

        Dialog done = Wallet.dialog(ExchangeRequestSuccessfulDialog.class);
        assertTrue(Wallet.text(done.getWindow().getDecorView(), R.id.exchange_request_id).matches("#\\d+"));
        // 500 - 200 = 300 left.
        assertEquals(300, (int) backend.server.store.pearls.get(Wallet.userId(backend)));
    }

    @Test
    public void anAmountUnderTheMinimumIsRaisedToItAndNotSent() {
        ProfilePageActivity wallet = Wallet.open(backend, 500);
        Fragment amount = amountScreen(wallet, setPassword(wallet, pearls(wallet), "2468"));
        // 50 is under the minimum of 100 that pearls() waited for.
        Wallet.type(amount.getView(), R.id.et_exchange_amount, "50");
        amount.getView().findViewById(R.id.next).performClick();

        assertEquals("Pearls amount is invalid", ShadowToast.getTextOfLatestToast());
        // The field is raised to the minimum rather than cleared.
        assertEquals("100", Wallet.text(amount.getView(), R.id.et_exchange_amount));
        // No recipient fragment was ever added, so nothing moved past the amount screen.
        assertNull(wallet.getSupportFragmentManager().findFragmentByTag(ExchangeRecipientFragment.TAG));
    }

    @Test
    public void theExchangePasswordIsAskedAgainAndAWrongOneIsRefused() {
        ProfilePageActivity wallet = Wallet.open(backend, 500);
        setPassword(wallet, pearls(wallet), "2468");
        // Leaves the transfer methods so the pearls page can be reached again.
        wallet.onBackPressed();
        exchange(pearls(wallet));

        Dialog ask = Wallet.dialog(ExchangePasswordDialog.class);
        // A password that differs from the "2468" set above.
        Wallet.type(ask.getWindow().getDecorView(), R.id.et_password, "1357");
        ask.findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> wallet.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
        // The prompt stays open after a wrong password so the user can try again.
        assertTrue(ask.isShowing());

        Wallet.type(ask.getWindow().getDecorView(), R.id.et_password, "2468");
        ask.findViewById(R.id.btnConfirm).performClick();
        Wallet.shown(wallet, TransferMethodFragment.TAG);
        // The prompt closes only after the right password has led to the transfer methods.
        assertFalse(ask.isShowing());
    }

    @Test
    public void pearlsUnderTheMinimumCanNotBeExchanged() {
        // 60 pearls is under the minimum of 100.
        ProfilePageActivity wallet = Wallet.open(backend, 60);
        View list = pearls(wallet).getView().findViewById(R.id.pearlSettingRecView);
        // dark_white is the colour the exchange row's text takes when exchange is not allowed.
        int greyed = ContextCompat.getColor(wallet, R.color.dark_white);
        Backend.await(() -> ((TextView) Wallet.row(list, 0).findViewById(R.id.text)).getCurrentTextColor() == greyed);
        Wallet.row(list, 0).performClick();
        // Runs whatever the tap posted to the main thread, so any dialog it would open is already
        // shown before the checks.
        ShadowLooper.idleMainLooper();
        // Neither kind of password dialog may be among all dialogs shown so far.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ExchangePasswordSetDialog || shown instanceof ExchangePasswordDialog);
        }
        // The server log has no request for the exchange password.
        assertFalse(backend.server.log.contains("GET /api/v2.1/exchange_password/"));
    }
}
