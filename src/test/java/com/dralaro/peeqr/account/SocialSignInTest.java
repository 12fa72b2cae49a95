package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: signing in with Facebook or Twitter; the sign-in services' part is played by Social.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void facebookSignInMakesTheAccountAndOpensHome() throws Exception {
        Session.pushToken("fb-phone");
        MainActivity main = Session.startApp();
        Session.signInForm(main).getView().findViewById(R.id.btn_facebook).performClick();
        Social.facebookSignsIn(backend, main, "Fay Book");

        assertEquals(NewHomeActivity.class.getName(), Session.awaitStarted(main).getComponent().getClassName());
        assertNotNull(backend.server.store.userByField("name_display", "Fay Book"));
    }

    @Test
    public void twitterSignInMakesTheAccountAndOpensHome() throws Exception {
        Social.twitterAt(backend);
        Session.pushToken("tw-phone");
        MainActivity main = Session.startApp();
        View form = Session.signInForm(main).getView();
        form.findViewById(R.id.btn_twitter).performClick();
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
        assertEquals(0, backend.server.store.users.size());
    }
}
