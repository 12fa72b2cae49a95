/*
 * Shows a privacy settings list: a Password button for email logins and three switches whose
 * states are kept as flags in UserPreferences. onCreateView injects dependencies, wires the back
 * area and builds the rows through buildSettings, which refreshSettings reruns to replace the
 * adapter's list. Turning on location sharing first checks the fine location permission and
 * requests it with code 568 when it is denied.
 */
package com.dralaro.peeqr.fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.SettingsAdapter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSettingsBinding;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.ButtonSetting;
import com.dralaro.peeqr.model.setting.SwitchSetting;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class PrivacySettingsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "eg";

    FragmentSettingsBinding binding;

    SettingsAdapter adapter;

    ArrayList<BaseSetting> settings;

    UserApi userApi;

    UserPreferences prefs;

    FileHelper permissionHelper;

    public static Fragment newInstance() {

        return new PrivacySettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first because setupList, through buildSettings, reads prefs.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        binding.backButtonArea.setOnClickListener(this);

        binding.backText.setText("Privacy Settings");

        setupList();

        return binding.getRoot();
    }

    private void setupList() {
        settings = buildSettings();
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        binding.settingsRecyclerView.setLayoutManager(manager);
        // The adapter receives prefs along with the built rows.
        adapter = new SettingsAdapter(hostActivity, settings, prefs);
        binding.settingsRecyclerView.setAdapter(adapter);
    }

    private ArrayList<BaseSetting> buildSettings() {
        // Row order is the optional Password button, then the three switches.
        final ArrayList<BaseSetting> settings = new ArrayList();

        // The Password row appears only when getLoginWith() equals "email", the value
        // PinConfirmationFragment.goHome stores.
        if (prefs.getLoginWith().equals("email")) {
            settings.add(new ButtonSetting("Password", () -> {
                showPasswordDialog();
            }, null));
        }

        // Each switch uses its label as its prefs key, both for its starting state through hasKey
        // and for storeFlag, so renaming a label changes the stored key.
        settings.add(new SwitchSetting("Allow users to tag my live stream", prefs.hasKey("Allow users to tag my live stream"),
                isChecked -> prefs.storeFlag("Allow users to tag my live stream", isChecked), true));
        settings.add(new SwitchSetting("Save streams by default", prefs.hasKey("Save streams by default"),
                isChecked -> prefs.storeFlag("Save streams by default", isChecked), true));
        settings.add(new SwitchSetting("Allow users to see my location", prefs.hasKey("Allow users to see my location"),
                new SwitchSetting.SwitchSettingListener() {
                    @Override
                    public void OnSwitchChanged(boolean isChecked) {
                        // Switching location on stores the flag here when the permission is
                        // already granted; otherwise the permission is requested and the result
                        // handler stores it. Switching it off stores false at once.
                        if (isChecked) {
                            Logger.log("setting", "if");
                            if (checkLocationPermission())
                                prefs.storeFlag("Allow users to see my location", true);
                        } else {
                            Logger.log("setting", "else");
                            prefs.storeFlag("Allow users to see my location", isChecked);
                        }

                    }
                }, true));



        return settings;
    }

    private boolean checkLocationPermission() {

        // getDeniedPermissions returns the permissions not yet granted. Any result leads to a
        // request with code 568 and a false return, so the caller stores nothing at that point.
        List<String> requiredPermissions = permissionHelper.getDeniedPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        if (requiredPermissions.size() > 0) {
            permissionHelper.requestPermissions(getHostActivity(), 568,
                    requiredPermissions.toArray(new String[requiredPermissions.size()]));
            return false;
        }
        return true;
    }

    /**
     * Rebuilds every row from the current prefs and hands them to the adapter, so a flag stored
     * elsewhere shows its new state.
     */
    public void refreshSettings() {
        adapter.setSettings(buildSettings());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showPasswordDialog() {
        // Shown through getFragmentManager() under the tag "Password".
        new ChangePasswordFragment().show(this.getFragmentManager(), "Password");
    }

    @Override
    public void onClick(View v) {
        // The back area acts like the system back button.
        if (v.getId() == R.id.backButtonArea) {
            hostActivity.onBackPressed();
        }
    }

}
