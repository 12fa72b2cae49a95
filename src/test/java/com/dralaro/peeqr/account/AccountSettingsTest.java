/*
 * Robolectric tests that sign in against a fake backend, open the settings screen from the profile
 * page and drive its rows and dialogs. They then check what the UI shows (field errors, toasts,
 * rows, started activities) and what the backend's store recorded. Helpers lay out the settings
 * list at a fixed size to find rows by their text and look dialogs up by fragment tag.
 * Backend.await polls because server answers arrive asynchronously.
 */
package com.dralaro.peeqr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account rows of the settings screen (password, name, usertag, e-mail), logging out, and
 * the forced log-out when the server no longer knows the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * A fresh backend for each test; assertions read its server store for passwords, tokens, mail
     * and profiles.
     */
    @Rule
    public Backend backend = new Backend();

    private NewHomeActivity home;

    /**
     * Kept so a test can drive the settings activity's lifecycle itself.
     */
    private org.robolectric.android.controller.ActivityController<SettingsActivity> settingsScreen;

    private SettingsActivity openSettings() {
        home = Session.signIn(backend);
        home.findViewById(R.id.btn_profile).performClick();
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        Fragment[] page = new Fragment[1];
        Backend.await(() -> (page[0] = home.getSupportFragmentManager().findFragmentByTag(ProfilePageFragment.TAG)) != null
                && page[0].getView() != null);
        page[0].getView().findViewById(R.id.btnSetting).performClick();
        // Robolectric only records started activities, so the settings activity is built from the
        // intent the home screen started and then run through setup.
        settingsScreen = Robolectric.buildActivity(SettingsActivity.class, Session.awaitStarted(home)).setup();
        // Lets work posted during setup run before the list is read.
        ShadowLooper.idleMainLooper();
        return settingsScreen.get();
    }

    /** Clicks the row of the shown settings list that holds the text. */
    private static void clickRow(Activity activity, String text) {
        View row = row(activity, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        row.performClick();
    }

    /** The row of the shown settings list (laid out as on screen) that holds the text, or null. */
    private static View row(Activity activity, String text) {
        // Runs pending posts first so the adapter's latest data is bound.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.settingRecView);
        // Robolectric views have no real size; a fixed 1080 by 6000 layout makes the RecyclerView
        // create child views for the rows, including rows below a phone screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches the whole text exactly, searching each row depth first.
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition makes a leaf view end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View dialog(SettingsActivity settings, String tag) {
        // Idled so the pending show transaction is committed before the fragment is looked up by
        // tag.
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private JsonObject profile() {
        return Session.profile(backend);
    }

    /**
     * Three submits on one dialog: a wrong old password, an empty new one, then a valid pair; each
     * error is read from the field it belongs to.
     */
    @Test
    public void changePassword() {
        SettingsActivity settings = openSettings();
        clickRow(settings, "Privacy");
        clickRow(settings, "Password");
        View form = dialog(settings, "Password");

        ((EditText) form.findViewById(R.id.edt_old_password)).setText("wrong");
        ((EditText) form.findViewById(R.id.et_new_password)).setText("n3w-secret");
        form.findViewById(R.id.btnConfirmasi).performClick();
        assertEquals("Password is incorrect", ((EditText) form.findViewById(R.id.edt_old_password)).getError());

        ((EditText) form.findViewById(R.id.edt_old_password)).setText(Session.password);
        ((EditText) form.findViewById(R.id.et_new_password)).setText("");
        form.findViewById(R.id.btnConfirmasi).performClick();
        assertEquals("Password is required", ((EditText) form.findViewById(R.id.et_new_password)).getError().toString());

        ((EditText) form.findViewById(R.id.et_new_password)).setText("n3w-secret");
        form.findViewById(R.id.btnConfirmasi).performClick();
        Backend.await(() -> "Password successfully changed".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the MD5 hash of the password, not its text.
        assertEquals(UiUtils.md5Hash("n3w-secret"), backend.server.store.passwords.get(profile().get("id").getAsString()));
    }

    @Test
    public void closingThePasswordDialogBeforeTheAnswerKeepsTheChange() {
        SettingsActivity settings = openSettings();
        clickRow(settings, "Privacy");
        clickRow(settings, "Password");
        View form = dialog(settings, "Password");

        ((EditText) form.findViewById(R.id.edt_old_password)).setText(Session.password);
        ((EditText) form.findViewById(R.id.et_new_password)).setText("n3w-secret");
        form.findViewById(R.id.btnConfirmasi).performClick();
        // Closing right after confirming; the change must still reach both the server and the
        // stored credentials.
        form.findViewById(R.id.btnClose).performClick();
        // the dialog is removed before the server's answer is delivered
        settings.getSupportFragmentManager().executePendingTransactions();

        // A fresh UserPreferences reads what the app stored, here the hash of the new password.
        UserPreferences prefs = new UserPreferences(new AuthPreferences(settings));
        Backend.await(() -> UiUtils.md5Hash("n3w-secret").equals(prefs.getPassword()));
        assertEquals(UiUtils.md5Hash("n3w-secret"), backend.server.store.passwords.get(profile().get("id").getAsString()));
    }

    @Test
    public void aResetLinkCanBeAskedForFromThePasswordDialog() {
        SettingsActivity settings = openSettings();
        clickRow(settings, "Privacy");
        clickRow(settings, "Password");
        dialog(settings, "Password").findViewById(R.id.btnforgotPass).performClick();
        View form = dialog(settings, "Reset Password");

        ((EditText) form.findViewById(R.id.et_email)).setText("not-an-address");
        // An address that isn't an e-mail is rejected on the field; the valid one then closes the
        // dialog, shows the toast and leaves a reset mail for that address.
        form.findViewById(R.id.btnConfirm).performClick();
        assertEquals(settings.getString(R.string.email_not_valid), ((EditText) form.findViewById(R.id.et_email)).getError());
        ((EditText) form.findViewById(R.id.et_email)).setText(Session.email);
        form.findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> settings.getSupportFragmentManager().findFragmentByTag("Reset Password") == null);
        assertEquals("Password reset e-mail has been sent.", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.store.mail.get(Session.email).stream().anyMatch(m -> m.startsWith("Reset your password")));
    }

    @Test
    public void changeNameAndUsertag() {
        SettingsActivity settings = openSettings();
        clickRow(settings, "Name");
        View name = dialog(settings, "Change Name");
        ((EditText) name.findViewById(R.id.edtName)).setText("");
        // An empty name is rejected on the field; the wait below needs both the server change and
        // the dialog closing.
        name.findViewById(R.id.btnConfirm).performClick();
        assertEquals(settings.getString(R.string.user_name_is_required), ((EditText) name.findViewById(R.id.edtName)).getError());
        ((EditText) name.findViewById(R.id.edtName)).setText("Ann Example");
        name.findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> "Ann Example".equals(profile().get("name_display").getAsString())
                && settings.getSupportFragmentManager().findFragmentByTag("Change Name") == null);

        clickRow(settings, "Usertag");
        View tag = dialog(settings, "Change UserTag");
        ((EditText) tag.findViewById(R.id.edtUserTag)).setText("annex");
        tag.findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> "Usertag updated.".equals(ShadowToast.getTextOfLatestToast()));
        // The usertag is stored as the profile's username field.
        assertEquals("annex", profile().get("username").getAsString());
        // The list is rebuilt a moment after the name is confirmed.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Backend.await(() -> row(settings, "Ann Example") != null);

        // Leaving the screen before that rebuild is due doesn't crash the app.
        clickRow(settings, "Name");
        View rename = dialog(settings, "Change Name");
        ((EditText) rename.findViewById(R.id.edtName)).setText("Ann Other");
        rename.findViewById(R.id.btnConfirm).performClick();
        Backend.await(() -> settings.getSupportFragmentManager().findFragmentByTag("Change Name") == null);
        settings.onBackPressed();
        // Destroys the activity while the delayed rebuild is still pending; the idle below then
        // runs it, and the test passes if nothing throws.
        settingsScreen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void changeEmail() {
        SettingsActivity settings = openSettings();
        JsonObject user = profile();
        clickRow(settings, "Email");
        // The e-mail row opens a plain Dialog rather than a tagged DialogFragment, so it is taken
        // from ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText("ann.new@example.com");
        dialog.findViewById(R.id.btnConfirm).performClick();

        Backend.await(() -> "Email successfully changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ann.new@example.com", user.get("email").getAsString());
        // The list row shows the new address once the screen refreshes.
        Backend.await(() -> row(settings, "ann.new@example.com") != null);
    }

    @Test
    public void logOutReturnsToTheSignInScreen() {
        SettingsActivity settings = openSettings();
        clickRow(settings, "Logout");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = Session.awaitStarted(settings);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("arg_forced_log_out", true));
        // Logging out also removes the session token on the server.
        assertTrue(backend.server.store.tokens.isEmpty());
        // The next start shows the sign-in form instead of signing in again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Session.startApp();
        assertTrue(main.getCurrentFragment() instanceof HomeFragmentFactory);
    }

    @Test
    public void signingInOnAnotherDeviceLogsThisOneOut() throws Exception {
        SettingsActivity settings = openSettings();
        // Signs the same account in through the API directly, as another device would; the app's
        // next request, the e-mail change below, then leads to the log-out.
        Session.api().loginWithEmail("2.2.1", UiUtils.md5Hash(Session.password), Session.email).execute();

        clickRow(settings, "Email");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText("elsewhere@example.com");
        dialog.findViewById(R.id.btnConfirm).performClick();

        Intent[] next = new Intent[1];
        // Reads the application's next started activity, since the log-out may be started from any
        // screen; polling goes on until an intent with a component appears.
        Backend.await(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The toast is checked after MainActivity is set up from that intent.
        Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        assertTrue(ShadowToast.showedToast("You are logged out as your account is being used in another device"));
    }
}
