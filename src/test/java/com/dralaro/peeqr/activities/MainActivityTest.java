/*
 * Starts the launcher activity under Robolectric and checks the first screen it shows. A plain
 * start shows the sign-in fragment with six visible controls and no toast. A start carrying the
 * forced-logout extra shows a notice toast over the same fragment. Both tests go through the start
 * helper, which also drains the main looper before any assertion.
 */
package com.dralaro.peeqr.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher activity, started on the application the manifest names, opens the sign-in
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Drives the activity through setup(), that is create, start, resume and visible, so each test
     * sees a resumed activity.
     */
    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs what start-up posted to the main looper, so fragment commits and toasts posted
        // during start exist before the assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startShowsTheSignInScreen() {
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        Fragment shown = activity.getCurrentFragment();
        assertTrue(shown instanceof HomeFragmentFactory);
        View screen = shown.getView();
        // Each control must exist in the fragment's view and be visible; a missing id fails at
        // assertNotNull before getVisibility is reached.
        for (int id : new int[]{R.id.et_email, R.id.et_password, R.id.btn_sign_in, R.id.btn_facebook,
                R.id.btn_twitter, R.id.link_sign_up}) {
            View control = screen.findViewById(id);
            assertNotNull(control);
            assertEquals(View.VISIBLE, control.getVisibility());
        }
        // A plain start must raise no toast, which sets it apart from the forced-logout case.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedLogoutShowsTheNotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // This boolean extra alone switches the notice on; the fragment check afterwards shows
        // that the notice does not replace the sign-in screen.
        intent.putExtra("arg_forced_log_out", true);
        MainActivity activity = start(intent);

        assertEquals("You are logged out as your account is being used in another device",
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getCurrentFragment() instanceof HomeFragmentFactory);
    }
}
