/*
 * Shows a settings screen as a vertical list built once in onCreateView from two button rows. Each
 * row's action opens a WebViewFragment on a URL taken from a string resource, through the host
 * activity's onFragmentShown. The back area returns to the previous screen via the host's
 * onBackPressed.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.SettingsAdapter;
import com.dralaro.peeqr.databinding.FragmentSettingsBinding;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.ButtonSetting;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "bu";

    UserPreferences userSession;

    FragmentSettingsBinding binding;

    SettingsAdapter adapter;

    public SettingsFragment() {
    }

    public static Fragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        binding.backText.setText("Settings");

        // Must follow the inflate, since setupList writes into binding.settingsRecyclerView.
        setupList();

        return binding.getRoot();
    }

    private void setupList() {
        ArrayList<BaseSetting> settings = buildSettings();
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        binding.settingsRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the list built by buildSettings together with userSession.
        adapter = new SettingsAdapter(hostActivity, settings, userSession);
        binding.settingsRecyclerView.setAdapter(adapter);
    }

    private ArrayList<BaseSetting> buildSettings() {
        ArrayList<BaseSetting> settings = new ArrayList<>();

        // The order of adds is the order of the rows: privacy policy first, terms of use second.
        // Each row is given a method reference as its action.
        settings.add(new ButtonSetting(getString(R.string.privacy_policy_title), this::openPrivacyPolicy));
        settings.add(new ButtonSetting(getString(R.string.term_of_use_title), this::openTermsOfUse));

        return settings;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void openTermsOfUse() {
        // The URL string is resolved when the action runs, not when the list is built.
        hostActivity.onFragmentShown(WebViewFragment.newInstance(getString(R.string.term_of_use_url)), WebViewFragment.TAG, true);
    }

    private void openPrivacyPolicy() {
        hostActivity.onFragmentShown(WebViewFragment.newInstance(getString(R.string.privacy_policy_url)), WebViewFragment.TAG, true);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }
}
