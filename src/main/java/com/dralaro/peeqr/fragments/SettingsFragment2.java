/*
 * Shows the account settings as a vertical RecyclerView of rows built from UserPreferences, each
 * row carrying a lambda that opens a dialog, another fragment or an activity. onCreateView injects
 * dependencies, builds AccountRepository from this fragment, preferences and session, and creates
 * one EmailDialog whose confirm goes to changeEmail. onResume refreshes the name subtext and asks
 * the presenter to load the profile. updateProfile writes email details back into session and into
 * the list. The name and thumbnail dialogs call refreshSettings, which rebuilds the whole list
 * after 1300 ms if the fragment is still attached.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.BlockedListActivity;
import com.dralaro.peeqr.adapters.SettingsAdapter;
import com.dralaro.peeqr.api.AccountRepository;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSettingsBinding;
import com.dralaro.peeqr.dialogs.EmailDialog;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.ButtonSetting;
import com.dralaro.peeqr.model.setting.EmailSetting;
import com.dralaro.peeqr.model.setting.HeaderSetting;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

public class SettingsFragment2 extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new SettingsFragment2();
    }

    public static final String TAG = "fk";
    /**
     * preferences and session are filled by SettingsFragmentInjector, and both must be set before
     * onCreateView builds the presenter and the list.
     */
    UserApi preferences;

    UserPreferences session;

    FragmentSettingsBinding binding;
    SettingsAdapter adapter;
    AccountRepository presenter;
    /**
     * Built once per view. Its confirm callback dismisses it and asks the presenter to change the
     * email.
     */
    EmailDialog emailDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first, because the presenter, the list and the log below all read
        // session or preferences.
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        presenter = new AccountRepository(this, preferences, session);
        binding.backButtonArea.setOnClickListener(this);
        binding.backText.setText("Settings");
        setupSettingsList();
        Logger.log("getUserId", session.getUserId() + "!");
        // The listener reads emailDialog only when a confirm happens, and by then the assignment
        // has finished.
        emailDialog = new EmailDialog(getContext(), presenter, session, new EmailDialog.OnEmailConfirmedListener() {
            @Override
            public void onEmailConfirmed(String email) {
                emailDialog.dismiss();
                presenter.changeEmail(email);
            }
        });
        return binding.getRoot();
    }

    /**
     * Keeps session and the list in step: the new email and verification value go to session and
     * to the adapter, and notifyDataSetChanged redraws every row.
     */
    public void updateProfile(String email, String emailVerification) {
        session.setEmail(email);
        session.setEmailVerification(emailVerification);
        adapter.setEmailDetails(email, emailVerification);
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the rows from session and installs a fresh adapter each time, so refreshSettings
     * picks up new values and the adapter field always points at the latest adapter.
     */
    private void setupSettingsList() {
        ArrayList<BaseSetting> data = buildSettingsItems();
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        binding.settingsRecyclerView.setLayoutManager(layoutManager);
        adapter = new SettingsAdapter(hostActivity, data, session);
        binding.settingsRecyclerView.setAdapter(adapter);
    }

    private ArrayList<BaseSetting> buildSettingsItems() {
        // For a restricted account, the name, usertag, thumbnail, email, orientation and mirror
        // rows get this flag as false. The other six rows always pass true.
        boolean unrestricted = !session.isRestricted();
        ArrayList<BaseSetting> result = new ArrayList<>();

        result.add(new HeaderSetting("Name", session.getNameDisplay(), "", () -> showChangeNameDialog(), unrestricted, getResources().getDrawable(R.drawable.setting_name)));

        // A getUserTag value below 1 makes the row open the change dialog. Otherwise the row has
        // no action and shows the wait instead; for example, 3 gives "3 days before you can change
        // again".
        if (session.getUserTag()<1)
            result.add(new HeaderSetting("Usertag", "@"+session.getUsername() , "", () -> showChangeUserTagDialog(), unrestricted, getResources().getDrawable(R.drawable.usertag)));
        else {
            result.add(new HeaderSetting("Usertag","@"+session.getUsername() , session.getUserTag()+" days before you can change again", null, unrestricted, getResources().getDrawable(R.drawable.usertag)));
        }
        // An empty selection shows the captured_from_stream string instead of the stored value,
        // and a null value would throw here.
        if(session.getSelectThumbnail().equals(""))
            result.add(new HeaderSetting("Default Thumbnail", getString(R.string.captured_from_stream), "", () -> showChangeThumbnailDialog(), unrestricted, getResources().getDrawable(R.drawable.setting_thumbnail)));
        else
            result.add(new HeaderSetting("Default Thumbnail", session.getSelectThumbnail(), "", () -> showChangeThumbnailDialog(), unrestricted, getResources().getDrawable(R.drawable.setting_thumbnail)));

        // Only this row also carries the verification value, which updateProfile later replaces
        // through the adapter.
        result.add(new EmailSetting("Email", session.getEmail(), "", () -> showEmailDialog(), unrestricted, getResources().getDrawable(R.drawable.grey_email), session.getEmailVerification()));

        result.add(new ButtonSetting("Orientation", () -> showOrientationDialog(), unrestricted, getResources().getDrawable(R.drawable.orientation_circleless)));
        // Mirror is the one row without an icon.
        result.add(new ButtonSetting("Mirror", () -> showMirrorDialog(), unrestricted, null));
        result.add(new ButtonSetting("Co-hosting", () -> showCoHostDialog(), true, getResources().getDrawable(R.drawable.co_host)));

        result.add(new ButtonSetting("Notifications", () -> openNotifications(), true, getResources().getDrawable(R.drawable.setting_notification)));
        result.add(new ButtonSetting("Privacy", () -> openPrivacy(), true, getResources().getDrawable(R.drawable.setting_privacy)));

        result.add(new ButtonSetting("Blocked List", () -> openBlockedList(), true, getResources().getDrawable(R.drawable.setting_blocked_list)));

        result.add(new ButtonSetting("Help", () -> openHelp(), true, getResources().getDrawable(R.drawable.setting_help)));
        result.add(new ButtonSetting("Logout", () -> confirmLogout(), true, getResources().getDrawable(R.drawable.setting_logout)));
        return result;
    }

    private void showEmailDialog() {

        emailDialog.show();
    }

    private void openBlockedList() {
        BlockedListActivity.start(hostActivity);
    }

    /**
     * Logout runs only from the Ok button. Cancel passes a null listener, so the dialog just
     * closes.
     */
    private void confirmLogout() {
        new AlertDialog.Builder(hostActivity)
                .setTitle(R.string.title_log_out)
                .setMessage(R.string.message_logout)
                .setPositiveButton("Ok", (dialog, which) -> {
                    presenter.logout();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreateView, so the adapter exists. The name subtext is reread from
        // session, and the presenter's loadProfile is called again on every resume.
        adapter.setHeaderSubText(session.getNameDisplay());
        presenter.loadProfile();
    }

    private void openNotifications() {
        // This passes NotificationSettingsFragment.EMPTY_TEXT where the other screens pass a TAG.
        hostActivity.onFragmentShown(NotificationSettingsFragment.newInstance(), NotificationSettingsFragment.EMPTY_TEXT, true);
    }

    private void openPrivacy() {
        hostActivity.onFragmentShown(PrivacySettingsFragment.newInstance(), PrivacySettingsFragment.TAG, true);
    }

    private void openHelp() {
        // Help opens SettingsFragment, not this class.
        hostActivity.onFragmentShown(SettingsFragment.newInstance(), SettingsFragment.TAG, true);
    }

    private void showChangeNameDialog() {
        NameEntryFragment fragment = new NameEntryFragment();
        fragment.show(getFragmentManager(), "Change Name");
        // The name and thumbnail dialogs rebuild the list through refreshSettings; the other
        // dialogs set no listener.
        fragment.setListener(() -> refreshSettings());
    }

    private void showChangeUserTagDialog() {
        InputDialogFragment fragment = new InputDialogFragment();
        fragment.show(getFragmentManager(), "Change UserTag");
    }

    private void showChangeThumbnailDialog() {
        PhotoSelectFragment fragment = new PhotoSelectFragment();
        fragment.show(getFragmentManager(), "Change Thumbnail");
        fragment.setListener(() -> refreshSettings());
    }

    private void showOrientationDialog() {
        OrientationFragment fragment = new OrientationFragment();
        fragment.show(getFragmentManager(), "Change Orientation");
    }

    private void showMirrorDialog() {
        MirrorDialogFragment fragment = new MirrorDialogFragment();
        fragment.show(getFragmentManager(), "Change Mirror");
    }

    private void showCoHostDialog() {
        CoHostSettingsFragment fragment = new CoHostSettingsFragment();
        fragment.show(getFragmentManager(), "Change Co-Host");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    /**
     * Delegates to the application-wide logout on PeeqrApp.instance.
     */
    public void logout() {
        PeeqrApp.instance.logout();
    }

    public void refreshSettings() {
        // Runs on the Handler of the calling thread after 1300 ms.
        new Handler().postDelayed(() -> {
            // The screen may have been left in the meantime.
            if (isAdded()) setupSettingsList();
        }, 1300);
    }
}
