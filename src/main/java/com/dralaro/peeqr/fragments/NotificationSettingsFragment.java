/*
 * Shows a list of notification switches, each stored in UserPreferences under its own label text.
 * buildSettings creates the entries and their toggle handlers, setupSettingsList hands them to a
 * SettingsAdapter, and the first entry acts as a master switch. Toggling the master sets every
 * later switch, writes all eight flags, then refreshSettings redraws the list and calls the
 * NotificationUpdater presenter's sendUpdate. Toggling any other switch only writes its own flag.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.SettingsAdapter;
import com.dralaro.peeqr.api.NotificationUpdater;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSettingsBinding;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.SwitchSetting;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotificationSettingsFragment extends BaseFragment implements View.OnClickListener {
    public static final String EMPTY_TEXT = "";
    @Inject
    UserApi dataManager;

    @Inject
    UserPreferences prefs;


    FragmentSettingsBinding binding;

    NotificationUpdater presenter;

    SettingsAdapter settingsAdapter;

    boolean notificationsEnabled = false;

    public static Fragment newInstance() {
        return new NotificationSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // The presenter needs dataManager and prefs, so it is created after injection.
        presenter = new NotificationUpdater(this, dataManager, prefs);

        binding.backButtonArea.setOnClickListener(this);
        binding.backText.setText("Notification Settings");
        setupSettingsList();
        return binding.getRoot();
    }

    private void setupSettingsList() {
        ArrayList<BaseSetting> settingsList = buildSettings();
        LinearLayoutManager llm = new LinearLayoutManager(hostActivity);
        binding.settingsRecyclerView.setLayoutManager(llm);
        // The adapter gets the same list object that the master handler edits, so
        // notifyDataSetChanged later redraws the values set by setValue.
        settingsAdapter = new SettingsAdapter(hostActivity, settingsList, prefs, this);
        binding.settingsRecyclerView.setAdapter(settingsAdapter);
    }

    /**
     * Each label doubles as its preference key. An entry starts checked when prefs.hasKey reports
     * that key, and its handler writes the new state under the same key.
     */
    private ArrayList<BaseSetting> buildSettings() {
        ArrayList<BaseSetting> list = new ArrayList<>();
        // The first switch toggles every other notification setting
        list.add(new SwitchSetting("All Notifications",
                prefs.hasKey("All Notifications"),
                isChecked -> {
                    // Starts at 1 to skip the master itself. The list is complete by the time a
                    // toggle runs, so all seven later entries are reached. The instanceof check
                    // leaves any entry that is not a switch alone.
                    for(int i = 1; i < list.size(); i++)
                        if(list.get(i) instanceof SwitchSetting)
                        ((SwitchSetting) list.get(i)).setValue(isChecked);

                    // These keys must match the labels below character for character, or the
                    // master would write flags that no switch reads.
                    prefs.storeFlag("All Notifications", isChecked);
                    prefs.storeFlag("New Stream from Subscribtions", isChecked);
                    prefs.storeFlag("Someone tags my live stream", isChecked);
                    prefs.storeFlag("Someone likes my saved video",isChecked);
                    prefs.storeFlag("Someone shares my video",isChecked);
                    prefs.storeFlag("Someone sends me a gift",isChecked);
                    prefs.storeFlag("Someone subscribes to me",isChecked);
                    prefs.storeFlag("Someone comments on my saved video",isChecked);
                    // Redraws so the switches show their new values, then pushes the change
                    // through the presenter.
                    refreshSettings();
                },
                true));

        list.add(new SwitchSetting("New Stream from Subscribtions",
                prefs.hasKey("New Stream from Subscribtions"),
                isChecked -> {
                        // Writes only this flag. The list is not redrawn, sendUpdate is not
                        // called, and the master switch stays as it was.
                        prefs.storeFlag("New Stream from Subscribtions", isChecked);
                },
                true));

        list.add(new SwitchSetting("Someone tags my live stream",
                prefs.hasKey("Someone tags my live stream"),
                isChecked -> {
                    prefs.storeFlag("Someone tags my live stream", isChecked);
                },
                true));

        list.add(new SwitchSetting("Someone likes my saved video",
                prefs.hasKey("Someone likes my saved video"),
                isChecked -> {
                    prefs.storeFlag("Someone likes my saved video", isChecked);
                },
                true));

        list.add(new SwitchSetting("Someone shares my video",
                prefs.hasKey("Someone shares my video"),
                isChecked -> {
                    prefs.storeFlag("Someone shares my video", isChecked);
                },
                true));

        list.add(new SwitchSetting("Someone sends me a gift",
                prefs.hasKey("Someone sends me a gift"),
                isChecked -> {
                    prefs.storeFlag("Someone sends me a gift", isChecked);
                },
                true));

        list.add(new SwitchSetting("Someone subscribes to me",
                prefs.hasKey("Someone subscribes to me"),
                isChecked -> {
                    prefs.storeFlag("Someone subscribes to me", isChecked);
                },
                true));

        list.add(new SwitchSetting("Someone comments on my saved video",
                prefs.hasKey("Someone comments on my saved video"),
                isChecked -> {
                    prefs.storeFlag("Someone comments on my saved video", isChecked);
                },
                true));

        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requires setupSettingsList to have run first; the master handler is its only caller in this
     * file.
     */
    public void refreshSettings() {
        settingsAdapter.notifyDataSetChanged();
        presenter.sendUpdate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }
}
