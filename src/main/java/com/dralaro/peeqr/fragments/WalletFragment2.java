/*
 * Shows a pearl wallet: all-time and current pearl amounts, an estimated value in the stored
 * currency, and two action rows, Exchange and View History, drawn by a SettingsAdapter.
 * onCreateView injects dependencies, builds an ExchangePresenter around this fragment, creates the
 * rows and calls loadVideoPearls, which onResume repeats. The public setters and dialog openers
 * update views or open screens: exchangeEnabled gates the Exchange row, and minimumExchange is
 * passed to TransferMethodFragment. Closing the currency dialog resubmits the displayed current
 * pearl count with the currency then stored.
 */
package com.dralaro.peeqr.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.SettingsAdapter;
import com.dralaro.peeqr.api.ExchangePresenter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.PearlsBinding;
import com.dralaro.peeqr.dialogs.CurrencyDialog;
import com.dralaro.peeqr.dialogs.ExchangePasswordDialog;
import com.dralaro.peeqr.dialogs.ExchangePasswordSetDialog;
import com.dralaro.peeqr.model.setting.BaseSetting;
import com.dralaro.peeqr.model.setting.ButtonSetting;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

public class WalletFragment2 extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "cu";

    UserApi apiService;
    UserPreferences preferences;

    PearlsBinding binding;

    SettingsAdapter adapter;
    ExchangePresenter presenter;
    /**
     * Index 0 is Exchange and index 1 is View History, the order createSettings adds them;
     * disableExchange depends on it.
     */
    ArrayList<BaseSetting> settings;
    /**
     * Stays null until setMinimumExchange runs while the fragment is attached.
     */
    String minimumExchange;
    /**
     * Starts false, so tapping Exchange does nothing until setExchangeEnabled(true) is called.
     */
    boolean exchangeEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = PearlsBinding.inflate(inflater, container, false);
        binding.changeCurrency.setOnClickListener(this);
        // Placeholder value of 0 in the stored currency until setConversionText replaces it.
        binding.tvDollarCurrency.setText("≈ 0 " + preferences.getCurrency());
        presenter = new ExchangePresenter(this, apiService,preferences);
        setupRecyclerView();
        presenter.loadVideoPearls();
        Logger.log("getUserId",preferences.getUserId());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadVideoPearls();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_currency:
                // On dismissal the currency is read from preferences again, so the value submitted
                // is whatever is stored when the dialog closes.
                new CurrencyDialog(getContext(), preferences, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                         // runOnUiThread runs the block at once when already on the UI thread,
                         // otherwise posts it there.
                         hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProgress();
                                // The pearl count is taken from the TextView, so it is whatever
                                // setAmounts last displayed.
                                presenter.submitPearls( preferences.getCurrency(), binding.tvCurrentPearls.getText().toString());
                            }
                        });
                    }
                }).show();
        }
    }

    public void setExchangeEnabled(boolean exchangeEnabled) {
        this.exchangeEnabled = exchangeEnabled;
    }

    public void disableExchange() {
        // Greys out the Exchange row by position; the flag exchangeEnabled is left as it is.
        settings.get(0).setEnabled(false);
        adapter.notifyDataSetChanged();
    }

    public void setMinimumExchange(String minimumExchange) {
        // When isAdded() is false or hostActivity is null, neither the text nor minimumExchange changes.
        // openPayoutScreen may then pass on an older value or null.
        if (isAdded() && hostActivity != null) {
            binding.tvMinimum.setText(String.format(getString(R.string.pearl_minimum_exchange), minimumExchange));
            this.minimumExchange = minimumExchange;
        }
    }

    private void setupRecyclerView() {
        settings = createSettings();
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        binding.pearlSettingRecView.setLayoutManager(manager);
        // The adapter gets the same list, so changes to settings show after notifyDataSetChanged.
        adapter = new SettingsAdapter(hostActivity, settings, preferences);
        binding.pearlSettingRecView.setAdapter(adapter);
    }

    private ArrayList<BaseSetting> createSettings() {
        ArrayList<BaseSetting> settings = new ArrayList<>();
        ButtonSetting confirm = new ButtonSetting("Exchange", new BaseSetting.SettingListener() {
            @Override
            public void OnSettingClicked() {
                // When exchangeEnabled is false the tap is ignored with no message.
                if (exchangeEnabled)
                    presenter.checkExchangePassword();
            }
        }, getResources().getDrawable(R.drawable.exchange));
        // A lambda works here because SettingListener is used through its single method
        // OnSettingClicked.
        ButtonSetting history = new ButtonSetting("View History", () -> openHistory(), getResources().getDrawable(R.drawable.grey_history));
        // Adding Exchange first keeps it at index 0 for disableExchange.
        settings.add(confirm);
        settings.add(history);
        return settings;
    }

    public void showConfirmDialog() {
        // Confirming this dialog opens the feedback web page.
        new ExchangePasswordSetDialog(getContext(), presenter, new ConfirmListener() {
            @Override
            public void onConfirm() {
                openFeedback();
            }
        }).show();
    }

    public void showInfoDialog() {
        new ExchangePasswordDialog(getContext(), presenter).show();
    }


    public void openPayoutScreen() {
        // Passes the last minimum set while attached, or null if none was.
        Fragment newFragment = TransferMethodFragment.newInstance(minimumExchange);
        hostActivity.onFragmentShown( newFragment, TransferMethodFragment.TAG, true);
    }

    public void openFeedback() {
        Fragment newFragment = WebViewFragment.newInstance(getString(R.string.feedback_url));
        hostActivity.onFragmentShown( newFragment, WebViewFragment.TAG, true);
    }

    //To see the history of pearl exchange
    private void openHistory() {
        Fragment newFragment = PearlTabFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("OnPearl", "pearl");
        // setArguments replaces any arguments the new instance already had.
        newFragment.setArguments(bundle);
        hostActivity.onFragmentShown( newFragment, PearlTabFragment.TAG, true);
    }

    public void setAmounts(String amount, String currentPearls) {
        binding.tvAllTimePearl.setText(amount);
        binding.tvCurrentPearls.setText(currentPearls);

    }

    public void setConversionText(String text) {
        // Wraps the given text between the approximation sign and the currency read at call time.
        binding.tvDollarCurrency.setText("≈ " + text + " " + preferences.getCurrency());
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
