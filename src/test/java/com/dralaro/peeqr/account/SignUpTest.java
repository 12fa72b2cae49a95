/*
 * Drives the sign-up screen opened from the sign-in form's sign-up link. openSignUp clicks the
 * link, checks the started intent and builds SignUpActivity from it; fill types the four fields
 * and presses sign up. One test signs up, waits for the verification notice and its single mail,
 * then signs in with the new account through the MainActivity built earlier. The other checks each
 * local form error, that none of those reached the server, and the server's refusal of an address
 * already in use.
 */
package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.SignUpActivity;
import com.dralaro.peeqr.fragments.VerificationSentFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing up from the sign-in screen, the verification notice, then signing in with the new
 * account.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public Backend backend = new Backend();

    private SignUpActivity openSignUp(MainActivity main) {
        Session.signInForm(main).getView().findViewById(R.id.link_sign_up).performClick();
        Intent started = Session.awaitStarted(main);
        assertEquals(SignUpActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the activity through create, start and resume so its form is ready.
        return Robolectric.buildActivity(SignUpActivity.class, started).setup().get();
    }

    private static void fill(View form, String name, String email, String password, String confirm) {
        ((EditText) form.findViewById(R.id.et_username)).setText(name);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        ((EditText) form.findViewById(R.id.et_confirm_password)).setText(confirm);
        // Pressing sign up runs the form's checks first; only a form that passes them is sent.
        form.findViewById(R.id.btn_sign_up).performClick();
    }

    @Test
    public void signUpShowsTheVerificationNoticeAndTheAccountCanSignIn() {
        MainActivity main = Session.startApp();
        SignUpActivity signUp = openSignUp(main);

        // The notice appears only after the server accepts the registration, hence the wait.
        fill(signUp.getCurrentFragment().getView(), "newbie", "newbie@example.com", "pa55word", "pa55word");
        Backend.await(() -> signUp.getCurrentFragment() instanceof VerificationSentFragment);
        // Exactly one mail reaches the new address: the verification notice.
        assertEquals(1, backend.server.store.mail.get("newbie@example.com").size());

        // A push token is needed so sign-in can register this device.
        Session.pushToken("newbie-phone");
        // Signs in through the MainActivity built earlier, leaving the sign-up screen aside.
        Session.typeAndSignIn(main, "newbie@example.com", "pa55word");
        assertEquals(NewHomeActivity.class.getName(), Session.awaitStarted(main).getComponent().getClassName());
    }

    @Test
    public void theFormRulesAndTheServerRefusal() {
        // This registration is the one the count below expects and provides the existing address
        // used in the last step.
        Session.signUp();
        SignUpActivity signUp = openSignUp(Session.startApp());
        View form = signUp.getCurrentFragment().getView();

        // Each case breaks one rule with the other fields valid, so exactly that field carries the
        // error.
        fill(form, "", "a@example.com", "pw", "pw");
        assertEquals(signUp.getString(R.string.user_name_is_required), ((EditText) form.findViewById(R.id.et_username)).getError());
        fill(form, "ann", "a@example.com", "", "");
        assertEquals(signUp.getString(R.string.password_required), ((EditText) form.findViewById(R.id.et_password)).getError());
        fill(form, "ann", "a@example.com", "pw", "other");
        // The mismatch error is compared as literal text with a typographic apostrophe, not as a
        // string resource.
        assertEquals("password doesn\u2019t match", ((EditText) form.findViewById(R.id.et_confirm_password)).getError());
        fill(form, "ann", "not-an-address", "pw", "pw");
        assertEquals(signUp.getString(R.string.email_not_valid), ((EditText) form.findViewById(R.id.et_email)).getError());
        // Only the account made above reached the server.
        assertEquals(1, backend.server.log.stream().filter("POST /api/v2.1/auth/registration/"::equals).count());

        // The e-mail address of an existing account is refused by the server.
        fill(form, "ann", Session.email, "pw", "pw");
        // Only the server can know the address is taken, so the refusal arrives as a toast after
        // its answer.
        Backend.await(() -> "A user is already registered with this e-mail address.".equals(ShadowToast.getTextOfLatestToast()));
        // The same form view is still current, so the refused sign-up did not move on to the
        // verification notice.
        assertTrue(signUp.getCurrentFragment().getView() == form);
    }
}
