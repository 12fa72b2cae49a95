/*
 * Drives the profile's connected-accounts screen against the test backend. openConnections clicks
 * from home to the profile page and its connections button, builds ProfilePageActivity from the
 * intent home started, and waits until the loaded switch states are shown. The first test links
 * Facebook, unlinks it, then links Twitter, checking the request log after each switch and
 * reopening the screen to read the server's state. The second test signs in through Facebook and
 * checks that the Facebook switch only shows a refusal toast. Each server-dependent step waits on
 * Backend.await because answers arrive asynchronously.
 */
package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.fragments.ConnectedAccountsFragment;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.views.CustomSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Linking and unlinking Facebook and Twitter on the connected-accounts screen of the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedAccountsTest {

    /**
     * A new rule instance per test, whose server log and store the assertions read.
     */
    @Rule
    public Backend backend = new Backend();

    private static ProfilePageActivity openConnections(NewHomeActivity home) {
        home.findViewById(R.id.btn_profile).performClick();
        // A one-element array lets the lambda below both find the fragment and keep it, since a
        // local variable cannot be assigned inside a lambda.
        Fragment[] page = new Fragment[1];
        // Waits for both the fragment and its inflated view, because the button lookup below needs
        // the view.
        Backend.await(() -> (page[0] = home.getSupportFragmentManager().findFragmentByTag(ProfilePageFragment.TAG)) != null
                && page[0].getView() != null);
        page[0].getView().findViewById(R.id.btnMyConnections).performClick();
        // Robolectric does not start activities by itself, so the screen is built by hand from the
        // intent that home started.
        ProfilePageActivity screen = Robolectric.buildActivity(ProfilePageActivity.class, Session.awaitStarted(home)).setup().get();
        // The current fragment is switched in asynchronously, and the connections fragment must be
        // in place before any switch is read.
        Backend.await(() -> screen.getCurrentFragment() instanceof ConnectedAccountsFragment);
        // The switches are the server's once the connections are loaded.
        Backend.await(() -> screen.findViewById(R.id.progress_dialog).getVisibility() == View.GONE);
        return screen;
    }

    /** Taps a switch and confirms the warning dialog. */
    private static void toggle(ProfilePageActivity screen, int id) {
        // The warning is taken as the latest dialog, so the click must open it before this lookup,
        // or an older dialog would be confirmed.
        screen.findViewById(id).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Reads the switch's checked field directly, the state the screen has set from the server's
     * answer.
     */
    private static boolean on(ProfilePageActivity screen, int id) {
        return ((CustomSwitch) screen.findViewById(id)).checked;
    }

    @Test
    public void linkAndUnlinkFacebookThenLinkTwitter() throws Exception {
        ProfilePageActivity screen = openConnections(Session.signIn(backend));
        // The user id is kept to show at the end that linking and unlinking left the same account
        // signed in.
        String userId = Session.profile(backend).get("id").getAsString();

        // Confirming the warning starts the Facebook login, which Social then answers with a token
        // the backend knows.
        toggle(screen, R.id.connectFbSwitch);
        Social.facebookSignsIn(backend, screen, "Ann Book");
        Backend.await(() -> on(screen, R.id.connectFbSwitch));
        assertTrue(backend.server.log.contains("POST /api/v2.1/connect/facebook/"));

        // A second toggle on a linked switch unlinks; the server receives it as a PATCH on the
        // same endpoint.
        toggle(screen, R.id.connectFbSwitch);
        Backend.await(() -> backend.server.log.contains("PATCH /api/v2.1/connect/facebook/"));
        Backend.await(() -> !on(screen, R.id.connectFbSwitch));

        // Twitter's OAuth URLs must point at the backend before the switch starts the flow.
        Social.twitterAt(backend);
        toggle(screen, R.id.connectTwSwitch);
        // The authorize page is shown in a web view inside the current fragment; Social finds it
        // there and approves as the given screen name.
        Social.twitterApproves(Social.webView(screen.getCurrentFragment().getView()), "ann_tw");
        // The app sends the link and reloads the connections at once (SocialConnector's
        // TwitterAccessTask); either answer may come last, so the screen is judged on a new visit.
        Backend.await(() -> backend.server.log.contains("POST /api/v2.1/connect/twitter/")
                && screen.findViewById(R.id.progress_dialog).getVisibility() == View.GONE);

        // A new visit shows what the server holds.
        ProfilePageActivity again = Robolectric.buildActivity(ProfilePageActivity.class, screen.getIntent()).setup().get();
        // On the new visit Twitter shows linked while Facebook stays unlinked after the earlier
        // PATCH.
        Backend.await(() -> on(again, R.id.connectTwSwitch));
        assertFalse(on(again, R.id.connectFbSwitch));
        assertEquals(userId, Session.profile(backend).get("id").getAsString());
    }

    @Test
    public void aFacebookAccountCannotLinkFacebookAgain() throws Exception {
        // A push token is set before starting, so the device registration during sign-in has one.
        Session.pushToken("fb-phone");
        MainActivity main = Session.startApp();
        Session.signInForm(main).getView().findViewById(R.id.btn_facebook).performClick();
        Social.facebookSignsIn(backend, main, "Fay Book");
        // Home is built by hand from the intent the Facebook sign-in started.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, Session.awaitStarted(main)).setup().get();
        ProfilePageActivity screen = openConnections(home);
        Backend.await(() -> on(screen, R.id.connectFbSwitch));

        // Clicked directly rather than through toggle, because the expected response is a toast,
        // not a warning dialog.
        screen.findViewById(R.id.connectFbSwitch).performClick();
        assertEquals("You're logged in with Facebook. Try logging out instead.", ShadowToast.getTextOfLatestToast());
    }
}
