/*
 * Checks the password-reset screen reached from the sign-in form's forgot-password link. open
 * starts the app, clicks the link, checks that the started intent targets ResetPasswordActivity
 * and builds it, returning the controller so a test can also drive its lifecycle. The tests cover
 * a mailed reset link, local and server refusals of the address, and a request that fails after
 * the screen is gone.
 */
package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.ResetPasswordActivity;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Asking for a password reset e-mail from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public Backend backend = new Backend();

    private ActivityController<ResetPasswordActivity> open() {
        MainActivity main = Session.startApp();
        Session.signInForm(main).getView().findViewById(R.id.link_forgot_password).performClick();
        Intent started = Session.awaitStarted(main);
        assertEquals(ResetPasswordActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume; returning the controller lets a test pause, stop
        // and destroy the screen later.
        return Robolectric.buildActivity(ResetPasswordActivity.class, started).setup();
    }

    /**
     * Fills the address field and presses confirm; the form view must come from the current
     * fragment.
     */
    private static void send(View form, String email) {
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        form.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void theResetLinkIsMailedAndTheScreenCloses() {
        // An account must exist for the address, or the server refuses it as unknown.
        Session.signUp();
        ResetPasswordActivity screen = open().get();

        send(screen.getCurrentFragment().getView(), Session.email);
        // The screen finishes only after the server's answer, so the toast is read after this
        // wait.
        Backend.await(screen::isFinishing);
        assertEquals("Password reset e-mail has been sent.", ShadowToast.getTextOfLatestToast());
        List<String> mail = backend.server.store.mail.get(Session.email);
        // Only the newest mail is checked, since earlier mail to this address may also be stored.
        assertTrue(mail.get(mail.size() - 1).startsWith("Reset your password"));
    }

    @Test
    public void anEmptyOrUnknownAddressIsRefused() {
        ResetPasswordActivity screen = open().get();
        View form = screen.getCurrentFragment().getView();
        EditText field = form.findViewById(R.id.et_email);

        // An empty address is refused before any request, so its error is set at once with no
        // wait.
        send(form, "");
        assertEquals(screen.getString(R.string.email_is_required), field.getError());
        send(form, "nobody@example.com");
        // An unknown address does reach the server; its answer comes as a toast, after which the
        // field also carries the not-valid error.
        Backend.await(() -> "No account is registered with this e-mail address.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.email_not_valid), field.getError());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingBeforeAFailedRequestAnswersDoesNotCrash() {
        ActivityController<ResetPasswordActivity> screen = open();
        View form = screen.get().getCurrentFragment().getView();
        // Stopping the server makes the reset request fail.
        backend.server.stop();

        send(form, "ann@example.com");
        // Cancel and the full teardown happen before the failure can arrive; the test passes once
        // the failure callback logs, showing it ran on a destroyed screen without throwing.
        form.findViewById(R.id.btn_cancel).performClick();
        screen.pause().stop().destroy();
        Backend.await(() -> ShadowLog.getLogsForTag("LogParam").stream()
                .anyMatch(log -> log.msg.startsWith("PeeqrApi-resetPassword-onFailure")));
    }
}
