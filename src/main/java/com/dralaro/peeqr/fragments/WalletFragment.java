/*
 * Shows the user's coin balance above a two-row action list. BalanceLoader, built with this
 * fragment once injection has run, loads the balance on creation and again on every resume.
 * setBalance and hideLoader put the result on screen. The rows come from buildSettings and push
 * either the recharge screen or the history tabs through hostActivity.onFragmentShown.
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
import com.dralaro.peeqr.api.BalanceLoader;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.CoinsBinding;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.ButtonSetting;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class WalletFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "bb";

    /**
     * Set by injection at the start of onCreateView; BalanceLoader and SettingsAdapter both
     * receive these.
     */
    UserApi userApi;
    UserPreferences preferences;
    CoinsBinding binding;

    SettingsAdapter settingsAdapter;
    BalanceLoader walletPresenter;

    public WalletFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        PeeqrApp.getAppComponent().inject(this);

        binding = CoinsBinding.inflate(inflater, container, false);

        // Injection above must run first, because BalanceLoader receives userApi and
        // preferences.
        walletPresenter = new BalanceLoader(this, userApi, preferences);

        setupList();
        // The balance is requested here and again in onResume, so it is fetched on creation and
        // after returning to the screen.
        walletPresenter.loadBalance();


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        walletPresenter.loadBalance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void setupList() {
        ArrayList<BaseSetting> settings = buildSettings();
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        binding.coinSettingRecView.setLayoutManager(layoutManager);

        // The adapter gets the rows in buildSettings order, Recharge first, and also receives
        // preferences.
        settingsAdapter = new SettingsAdapter(hostActivity, settings, preferences);
        binding.coinSettingRecView.setAdapter(settingsAdapter);
    }

    /**
     * Builds two button rows, Recharge and View History, each running its action when triggered.
     * The icons come from getResources().getDrawable.
     */
    private ArrayList<BaseSetting> buildSettings() {
        ArrayList<BaseSetting> settings = new ArrayList<>();
        settings.add(new ButtonSetting("Recharge", () -> {
            this.openRecharge();
        }, getResources().getDrawable(R.drawable.recharge)));

        settings.add(new ButtonSetting("View History", () -> {
            this.openHistory();
        }, getResources().getDrawable(R.drawable.grey_history)));

        return settings;
    }

    private void openRecharge() {
        hostActivity.onFragmentShown(CoinPriceFragment.newInstance(), CoinPriceFragment.TAG, true);
    }

    private void openHistory() {
        // setArguments replaces any bundle newInstance attached, so the history screen receives
        // only "OnPearl" set to "coin".
        Fragment fragment = PearlTabFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("OnPearl", "coin");
        fragment.setArguments(args);
        hostActivity.onFragmentShown(fragment, PearlTabFragment.TAG, true);
    }

    /**
     * Shows the balance text exactly as given, with no formatting.
     */
    public void setBalance(String balance){
        binding.tvCurrentCoins.setText(balance);
    }

    public void hideLoader(){
        // Hides the progress view; the balance text is not changed.
        binding.progressDialog.setVisibility(View.GONE);
    }

}
