/*
 * Runs social sign-in end to end, with Social playing Facebook's login result and Twitter's
 * approval pages. The Facebook test first opens sign-up and comes back, cycling MainActivity
 * through stop and restart, and only then signs in, checking that home opens and a user with the
 * Facebook name exists. The Twitter tests point twitter4j at the backend, press the Twitter button
 * and either approve, which creates a user with the screen name and opens home, or deny, which
 * shows the cancel toast and creates no user.
 */
package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with Facebook or Twitter; the sign-in services' part is played by Social.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void facebookSignInAfterComingBackFromSignUpMakesTheAccountAndOpensHome() throws Exception {
        Session.pushToken("fb-phone");
        // Built with an explicit intent and kept as a controller so its lifecycle can be driven
        // below.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = app.get();
        // Waits until the link has its listener, since clicking before the form is ready would do
        // nothing.
        Backend.await(() -> Session.signInForm(main).getView().findViewById(R.id.link_sign_up).hasOnClickListeners());
        Session.signInForm(main).getView().findViewById(R.id.link_sign_up).performClick();
        // The sign-up intent is only consumed, not built; leaving the screen is all this test
        // needs.
        Session.awaitStarted(main);
        // Simulates returning from sign-up; the Facebook button must still start the login
        // afterward.
        app.pause().stop().restart().start().resume();
        Session.signInForm(main).getView().findViewById(R.id.btn_facebook).performClick();
        Social.facebookSignsIn(backend, main, "Fay Book");

        assertEquals(NewHomeActivity.class.getName(), Session.awaitStarted(main).getComponent().getClassName());
        assertNotNull(backend.server.store.userByField("name_display", "Fay Book"));
    }

    @Test
    public void twitterSignInMakesTheAccountAndOpensHome() throws Exception {
        // The OAuth URLs must point at the backend before the Twitter button starts the flow.
        Social.twitterAt(backend);
        Session.pushToken("tw-phone");
        MainActivity main = Session.startApp();
        View form = Session.signInForm(main).getView();
        form.findViewById(R.id.btn_twitter).performClick();
        // The Twitter web view is inside the sign-in form, so it is searched for from the form's
        // view.
        Social.twitterApproves(Social.webView(form), "tweety");

        assertEquals(NewHomeActivity.class.getName(), Session.awaitStarted(main).getComponent().getClassName());
        assertNotNull(backend.server.store.userByField("username", "tweety"));
    }

    @Test
    public void aDeniedTwitterSignInStaysOnTheSignInScreen() throws Exception {
        Social.twitterAt(backend);
        MainActivity main = Session.startApp();
        View form = Session.signInForm(main).getView();
        form.findViewById(R.id.btn_twitter).performClick();
        Social.twitterDenies(Social.webView(form));

        assertEquals(main.getString(R.string.cancel_login), ShadowToast.getTextOfLatestToast());
        // A denied approval creates no account, so the store holds no users.
        assertEquals(0, backend.server.store.users.size());
    }
}
