/*
 * Lets the user pick how many pearls to exchange into SGD, between the minimum passed as an
 * argument and the balance shown in tvCurrentPearls. The view creates a BankApi presenter and
 * starts its fetch; setMaximumText, setPearlsText and setConvertedAmount are the entry points for
 * filling the balance and converted-value displays. A text watcher clamps amounts above the
 * balance, while Done and focus loss raise amounts below the minimum. Calculate validates the
 * amount and calls presenter.submitAmount with "SGD". Next validates it and opens
 * BankTransferFragment with the typed amount.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.BankApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentBankExchangeAmountBinding;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Inject;

public class ExchangeAmountFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    public static final String TAG = "o";

    /**
     * The minimum travels as text and is parsed as an int wherever it is used.
     */
    public static Fragment newInstance(String minAmount) {
        Fragment fragment;
        fragment = new ExchangeAmountFragment();
        Bundle arguments = new Bundle();
        arguments.putString("minamount", minAmount);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Inject
    UserApi repository;
    @Inject
    UserPreferences prefs;

    FragmentBankExchangeAmountBinding binding;

    BankApi presenter;

    /**
     * If it is not numeric, isWithinLimits treats the minimum as 0 and enforceMinimum leaves the
     * text unchanged.
     */
    String minAmount;

    String pearls;

    public ExchangeAmountFragment() {
    }

    /**
     * Set by onTextChanged, and gates the balance clamp in afterTextChanged.
     */
    boolean amountEdited;

    /**
     * Captured from the field when Next is pressed, then passed to
     * BankTransferFragment.newInstance.
     */
    String amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.appComponent.inject(this);
        binding = FragmentBankExchangeAmountBinding.inflate(inflater, container, false);
        presenter = new BankApi(this, prefs);
        minAmount = getArguments().getString("minamount");
        binding.etReceiveAmount.setText("SGD");
        binding.backButtonArea.setOnClickListener(this);
        binding.btnCalculate.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.etExchangeAmount.setOnFocusChangeListener(this);
        binding.etExchangeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (binding.etExchangeAmount.getText().toString().startsWith("")) {

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text beginning with "0" is cleared at once, so neither "0" nor a leading zero
                // can stay in the field. The converted display resets to "0" on every change,
                // because the old conversion no longer matches.
                if (binding.etExchangeAmount.getText().toString().startsWith("0")) {
                    binding.etExchangeAmount.setText("");
                    binding.tvDollarCurrency.setText("0");
                    amountEdited = false;
                } else {
                    amountEdited = true;
                    binding.tvDollarCurrency.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An amount above the balance is replaced by the balance, and append leaves the
                // cursor at the end. With balance 500, typing 600 becomes "500". The nested
                // setText("") re-enters the watcher, and that empty-text parse ends in the caught
                // NumberFormatException.
                if(!binding.tvCurrentPearls.getText().equals("") && amountEdited){
                    try {
                        long maximum = Long.valueOf(binding.tvCurrentPearls.getText().toString());
                        long current = Long.valueOf(editable.toString());
                        if (current > maximum) {
                            binding.etExchangeAmount.setText("");
                            binding.etExchangeAmount.append(Long.toString(maximum));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.etExchangeAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    enforceMinimum();
                }
                return false;
            }
        });
        // Started once per view creation, after all listeners are in place.
        presenter.fetchVideoPearls();
        return binding.getRoot();
    }

    /**
     * Raises an amount below the minimum to the minimum; with minimum 100, "40" becomes "100".
     * Empty text, text too large for an int, or a non-numeric minimum leaves the field as it is.
     */
    public void enforceMinimum() {
        if (!binding.etExchangeAmount.getText().equals("")) {
            try {
                if (Integer.parseInt(binding.etExchangeAmount.getText().toString()) < Integer.valueOf(minAmount)) {
                    binding.etExchangeAmount.setText("");
                    binding.etExchangeAmount.append(minAmount);
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    public void setMaximumText(String maximum) {
        binding.tvCurrentPearls.setText(maximum);
    }

    /**
     * Returns false if the maximum or the amount fails to parse; a minimum that fails to parse
     * counts as 0.
     */
    public boolean isWithinLimits(String amount) {
        int maximum = 0;
        int current = 0;
        int minimum = 0;
        try {
            maximum = Integer.valueOf(binding.tvCurrentPearls.getText().toString());
            current = Integer.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        try {
            minimum = Integer.valueOf(minAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Both bounds are inclusive. With maximum 500 and minimum 100, the values 100 and 500 pass
        // and 99 and 501 fail.
        return current <= maximum && current >= minimum;
    }

    public void openBankDetails() {
        Fragment fragment;
        // amount is the field set by the Next handler just before this call.
        fragment = BankTransferFragment.newInstance(amount);
        hostActivity.onFragmentShown(fragment, BankTransferFragment.TAG, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.btn_calculate:
                // A valid amount triggers this class's showLoading, which disables Next, followed
                // by the conversion request. An invalid amount shows a toast, resets the converted
                // display and raises the amount to the minimum.
                if (!TextUtils.isEmpty(binding.etExchangeAmount.getText().toString())
                        && isWithinLimits(binding.etExchangeAmount.getText().toString())) {
                    showLoading();
                    presenter.submitAmount("SGD", binding.etExchangeAmount.getText().toString());
                }
                else {
                    Toast.makeText(getActivity(), "Pearls amount is invalid", Toast.LENGTH_LONG).show();
                    binding.tvDollarCurrency.setText("0");
                    enforceMinimum();
                }
                break;
            case R.id.next:
                amount = binding.etExchangeAmount.getText().toString();
                pearls = binding.tvDollarCurrency.getText().toString();
                UiUtils.hideKeyboard(getActivity(), binding.getRoot());
                // Next does nothing at all until the balance text has been set.
                if (!binding.tvCurrentPearls.getText().equals("")) {
                    if (!TextUtils.isEmpty(amount) && isWithinLimits(amount)) {
                        if (!TextUtils.isEmpty(amount) && isWithinLimits(amount)) {
                            openBankDetails();
                        }
                    }
                    else {
                        Toast.makeText(getActivity(), "Pearls amount is invalid", Toast.LENGTH_LONG).show();
                        binding.tvDollarCurrency.setText("0");
                        enforceMinimum();
                    }
                }
                break;

        }

    }

    public void setPearlsText(String value) {
        binding.tvDollarCurrency.setText(value);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_exchange_amount:
                if (!hasFocus) {

                    //validation here
                    enforceMinimum();
                    // Losing focus applies the same minimum rule as the Done action.
                    UiUtils.hideKeyboard(getActivity(), binding.getRoot());
                }
                break;

        }
    }

    /**
     * Re-enables the Next button, reversing what showLoading disabled.
     */
    public void enableCalculate() {
        binding.next.setEnabled(true);
        binding.next.setClickable(true);
    }

    /**
     * Replaces the host notification with a local progress view, and blocks Next while a
     * calculation is pending.
     */
    @Override
    public void showLoading() {
        binding.next.setEnabled(false);
        binding.next.setClickable(false);
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        enableCalculate();
        binding.progressDialog.setVisibility(View.GONE);
        UiUtils.hideKeyboard(getActivity(), binding.getRoot());
    }

    public void setConvertedAmount(String text) {
        binding.tvDollarCurrency.setText(text);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows "0" whenever the fragment resumes with an empty amount field.
        if (TextUtils.isEmpty(binding.etExchangeAmount.getText().toString())) {
            binding.tvDollarCurrency.setText("0");
        }
    }

}
