/*
 * Exercises e-mail sign-in against the test backend. One test signs in, checks the device was
 * registered, then builds MainActivity again and sees it open home after a second login request
 * made by itself. Another makes the account known on another phone so this sign-in leads to the
 * PIN screen, where empty fields, a missing push token and finally the mailed code are tried in
 * that order. The last two check the update prompt after a 412 answer and the refusals of empty
 * fields and a wrong password.
 */
package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;
import com.dralaro.peeqr.fragments.PinConfirmationFragment;
import com.dralaro.peeqr.model.LoginModel;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.utils.UiUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Signing in by e-mail, the automatic sign-in on the next start, and the PIN step on a new
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void signInRegistersTheDeviceAndSignsInAgainOnTheNextStart() {
        NewHomeActivity home = Session.signIn(backend);
        assertEquals(NewHomeActivity.class.getName(), home.getComponentName().getClassName());
        // Sign-in registers this device with the server as well as logging in.
        assertTrue(backend.server.log.contains("POST /api/v2.1/devices/"));

        // The next start signs in by itself with the stored account and opens home.
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is built without an intent and opens home on its own using the account
        // stored by the first sign-in.
        Intent next = Session.awaitStarted(again);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        // Exactly two login requests: the explicit sign-in and the automatic one on the next
        // start.
        assertEquals(2, backend.server.log.stream().filter("POST /api/v2.1/auth/login/"::equals).count());
    }

    @Test
    public void aNewDeviceAsksForTheMailedCode() throws Exception {
        Session.signUp();
        // The account is already in use on another phone.
        LoginModel other = Session.api().loginWithEmail("2.2.1", UiUtils.md5Hash(Session.password), Session.email)
                .execute().body();
        // Registering another device with the account's token makes this phone a new device to the
        // server, which triggers the PIN step.
        Session.api().registerDevice("Bearer " + other.getToken(), "other-phone", "mobile", "android", "2.2.1").execute();
        Session.pushToken("this-phone");

        MainActivity main = Session.startApp();
        Session.typeAndSignIn(main, Session.email, Session.password);
        // The sign-in ends on the PIN fragment instead of starting home.
        Backend.await(() -> main.getCurrentFragment() instanceof PinConfirmationFragment);

        View pin = main.getCurrentFragment().getView();
        List<String> mail = backend.server.store.mail.get(Session.email);
        // The newest mail is used as the code itself; its first four characters fill the four
        // digit fields.
        String code = mail.get(mail.size() - 1);
        // With all fields empty the code is refused without a request, so the toast can be read at
        // once.
        pin.findViewById(R.id.btnConfirm).performClick();
        assertEquals("The confirmation code is incorrect", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.edtN1, R.id.edtN2, R.id.edtN3, R.id.edtN4};
        // Each field takes one character, so a code such as 4821 gives 4, 8, 2 and 1.
        for (int i = 0; i < 4; i++) {
            ((EditText) pin.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        // Before the push service has a token, the server refuses the device: its answer is
        // shown and the screen can be used again.
        Session.pushToken("");
        // Confirming with the push token cleared sends the code but without a device token.
        pin.findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> "reg_id is required.".equals(ShadowToast.getTextOfLatestToast()));
        // The progress overlay is hidden again after the refusal, so the screen can be used for
        // another try.
        assertEquals(View.GONE, main.findViewById(R.id.progress_dialog).getVisibility());
        Session.pushToken("this-phone");
        pin.findViewById(R.id.btnConfirm).performClick();

        Intent home = Session.awaitStarted(main);
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        // The PATCH on the mobile device endpoint is the confirmation of this device.
        assertTrue(backend.server.log.contains("PATCH /api/v2.1/devices/mobile/"));
    }

    @Test
    public void anOutdatedAppKeepsTheUpdatePromptShown() {
        MainActivity main = Session.startApp();
        // the server's answer to a sign-in from a version it no longer accepts (412)
        ((HomeFragmentFactory) Session.signInForm(main)).onPreconditionFailed();
        // Idles the main looper through two seconds of clock time so delayed UI work from the
        // callback runs before the button is checked.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(main.findViewById(R.id.btnDownload).isShown());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        Session.signUp();
        MainActivity main = Session.startApp();
        View form = Session.signInForm(main).getView();

        // Each empty field is caught on the form, so no login request is sent for either.
        Session.typeAndSignIn(main, "", Session.password);
        assertEquals(main.getString(R.string.email_is_required), ((EditText) form.findViewById(R.id.et_email)).getError());
        Session.typeAndSignIn(main, Session.email, "");
        assertEquals(main.getString(R.string.password_required), ((EditText) form.findViewById(R.id.et_password)).getError());
        assertFalse(backend.server.log.contains("POST /api/v2.1/auth/login/"));

        Session.typeAndSignIn(main, Session.email, "not-the-password");
        Backend.await(() -> "Unable to log in with provided credentials.".equals(ShadowToast.getTextOfLatestToast()));
        // Runs pending main-thread work so that any activity start after the refusal would already
        // be recorded.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
