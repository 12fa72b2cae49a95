/*
 * Screen for choosing how many pearls to exchange. The user types an amount, which is kept between
 * a minimum passed in the arguments and the owned count shown in tvCurrentPearls, and a
 * PearlsPresenter converts it into the chosen currency. onCreateView injects the dependencies,
 * builds the presenter, wires the listeners and then starts the presenter's pearls load. The text
 * watcher clears amounts that start with zero and caps amounts above the owned count, while
 * validateMinimum raises amounts below the minimum. Calculate and the currency dialog call
 * convertPearls only after isAmountValid passes, and Next stores the amount and opens the
 * recipient screen.
 */
package com.dralaro.peeqr.fragments;

import android.content.DialogInterface;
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
import com.dralaro.peeqr.api.PearlsPresenter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentExchangeAmountBinding;
import com.dralaro.peeqr.dialogs.CurrencyDialog;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Inject;

public class PearlExchangeFragment extends BaseFragment
        implements View.OnClickListener, View.OnFocusChangeListener {

    public static final String TAG = "gr";

    @Inject
    UserApi userApi;
    @Inject
    UserPreferences preferences;

    FragmentExchangeAmountBinding binding;

    /**
     * Set from the entry field only when Next is clicked, and handed to ExchangeRecipientFragment
     * by openRecipientFragment.
     */
    String pearlsAmount;

    PearlsPresenter presenter;

    /**
     * Read from the "minamount" argument and kept as a string that is parsed at each comparison,
     * so a non-numeric value is skipped by validateMinimum and counts as 0 in isAmountValid.
     */
    String minAmount;
    /**
     * True after an edit that kept a non-zero first digit; afterTextChanged caps only in that
     * case.
     */
    boolean userEdited;
    /**
     * Snapshot of the converted value, taken when Next is clicked.
     */
    String convertedAmount;

    /**
     * The minimum travels in the fragment arguments under "minamount", so it is still there when
     * the framework re-creates the fragment and onCreateView reads it back.
     */
    public static Fragment newInstance(String minamount) {
        PearlExchangeFragment fragment = new PearlExchangeFragment();

        Bundle bundle = new Bundle();
        bundle.putString("minamount", minamount);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come before the presenter is built, because the presenter receives the
        // injected preferences.
        PeeqrApp.appComponent.inject(this);

        binding = FragmentExchangeAmountBinding.inflate(inflater, container, false);
        presenter = new PearlsPresenter(this, preferences);

        // Requires creation through newInstance; otherwise getArguments() returns null here.
        minAmount = getArguments().getString("minamount");

        // The receive field shows the stored currency, and the currency dialog's dismiss callback
        // rewrites it.
        binding.etReceiveAmount.setText(preferences.getCurrency());

        binding.btnCurrency.setOnClickListener(this);
        binding.backButtonArea.setOnClickListener(this);
        binding.btnCalculate.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        // Losing focus on the amount field runs validateMinimum through onFocusChange.
        binding.etExchangeAmount.setOnFocusChangeListener(this);

        binding.etExchangeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String currentAmount = binding.etExchangeAmount.getText().toString();
                if (currentAmount.startsWith("")) {
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentAmount = binding.etExchangeAmount.getText().toString();
                // Leading zeros are not allowed
                if (currentAmount.startsWith("0")) {
                    // Clearing the field re-enters this watcher with an empty string, which sets
                    // userEdited to true, and the parse in the nested afterTextChanged fails and
                    // is logged; this outer call then sets userEdited back to false. Example:
                    // typing "05" empties the field and shows "0" as the converted value.
                    binding.etExchangeAmount.setText("");
                    binding.tvDollarCurrency.setText("0");
                    userEdited = false;
                    return;
                }
                // Every accepted edit resets the converted value to "0", so a conversion shown on
                // screen is cleared as soon as the amount changes.
                userEdited = true;
                binding.tvDollarCurrency.setText("0");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips capping while the owned-pearls view holds the empty string.
                if (binding.tvCurrentPearls.getText().equals("")) return;
                // Cap the entered amount at the pearls currently owned
                if (userEdited) {
                    try {
                        // Example: with 120 owned, entering 150 replaces the text with "120", and
                        // the setText and append each run this watcher again. Text that is not a
                        // number, such as the empty string left by clearing, or a value beyond the
                        // long range, throws NumberFormatException, which is only logged.
                        long currentStatus = Long.valueOf(binding.tvCurrentPearls.getText().toString());
                        long enteredAmount = Long.valueOf(s.toString());
                        if (enteredAmount > currentStatus) {
                            binding.etExchangeAmount.setText("");
                            binding.etExchangeAmount.append(Long.toString(currentStatus));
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
                // The Done key checks the minimum; returning false leaves the event unconsumed, so
                // the editor's default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateMinimum();
                }
                return false;
            }
        });

        // The load starts only after every listener is in place.
        presenter.loadVideoPearls();

        return binding.getRoot();
    }

    /**
     * Raises an amount below minAmount to exactly minAmount. For example, with a minimum of "50"
     * the entry "20" becomes "50", and larger amounts stay as they are. Parsing uses int, so an
     * entry or minimum that is not numeric or is beyond the int range is silently ignored. The new
     * text passes through the text watcher, so a minimum above the owned count ends up capped: a
     * minimum of 50 with 30 owned leaves "30".
     */
    public void validateMinimum() {
        if (binding.etExchangeAmount.getText().equals("")) {
            return;
        }
        try {
            if (Integer.parseInt(binding.etExchangeAmount.getText().toString()) < Integer.valueOf(minAmount)) {
                binding.etExchangeAmount.setText("");
                binding.etExchangeAmount.append(minAmount);
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * The owned count set here is the value the watcher caps against and the value that
     * isAmountValid and the Next click compare with.
     */
    public void setCurrentPearls(String amount) {
        binding.tvCurrentPearls.setText(amount);
    }

    /**
     * An owned or entered value that cannot be parsed makes the amount invalid; a minimum that
     * cannot be parsed counts as zero.
     */
    public boolean isAmountValid(String amount) {

        // The owned and entered values are parsed first; if either fails the amount is invalid.
        // The minimum keeps its value of 0 if it cannot be parsed.
        int currentPearls = 0;
        int inputPearls = 0;
        int minimum = 0;

        try {
            currentPearls = Integer.valueOf(binding.tvCurrentPearls.getText().toString());
            inputPearls = Integer.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        try {
            minimum = Integer.valueOf(minAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Both bounds are inclusive: with 100 owned and a minimum of 10, amounts from 10 to 100
        // pass, while 9 and 101 fail.
        return inputPearls <= currentPearls && inputPearls >= minimum;
    }


    /**
     * Reads pearlsAmount, so it must run after the Next click has stored it.
     */
    public void openRecipientFragment() {
        Fragment fragment = ExchangeRecipientFragment.newInstance(pearlsAmount);
        hostActivity.onFragmentShown(fragment, ExchangeRecipientFragment.TAG, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCurrency:
                // The dialog receives the preferences, and the dismiss callback reads the chosen
                // currency back from them; runOnUiThread wraps the view updates.
                CurrencyDialog currencyDialog = new CurrencyDialog(getActivity(), preferences, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.etReceiveAmount.setText(preferences.getCurrency());
                                // After a currency change, a valid non-empty amount is converted
                                // again in the new currency; otherwise only the currency label
                                // changes.
                                if (!TextUtils.isEmpty(binding.etExchangeAmount.getText().toString()) && isAmountValid(binding.etExchangeAmount.getText().toString())) {
                                    showLoading();
                                    presenter.convertPearls(preferences.getCurrency(), binding.etExchangeAmount.getText().toString());
                                }
                            }
                        });
                    }
                });
                currencyDialog.show();
                break;
            case R.id.btn_calculate:
                // TextUtils.isEmpty catches empty input before isAmountValid tries to parse it.
                if (!TextUtils.isEmpty(binding.etExchangeAmount.getText().toString()) && isAmountValid(binding.etExchangeAmount.getText().toString())) {
                    showLoading();
                    presenter.convertPearls(preferences.getCurrency(), binding.etExchangeAmount.getText().toString());
                } else {
                    // A rejected amount clears the converted value, and validateMinimum raises it
                    // to the minimum if it is numeric and below that minimum.
                    Toast.makeText(getActivity(), "Pearls amount is invalid", Toast.LENGTH_LONG).show();
                    binding.tvDollarCurrency.setText("0");
                    validateMinimum();
                }
                break;
            case R.id.next:
                // Both values are captured before the owned-pearls check, so pearlsAmount changes
                // even when this click returns early.
                pearlsAmount = binding.etExchangeAmount.getText().toString();
                convertedAmount = binding.tvDollarCurrency.getText().toString();
                UiUtils.hideKeyboard(getActivity(), binding.getRoot());

                if (binding.tvCurrentPearls.getText().equals("")) {
                    return;
                }

                if (TextUtils.isEmpty(pearlsAmount) || !isAmountValid(pearlsAmount)) {
                    Toast.makeText(getActivity(), "Pearls amount is invalid", Toast.LENGTH_LONG).show();
                    binding.tvDollarCurrency.setText("0");
                    validateMinimum();
                } else {
                    if (!TextUtils.isEmpty(pearlsAmount) && isAmountValid(pearlsAmount)) {
                        openRecipientFragment();
                    }
                }
                break;
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    /**
     * Shows a converted amount; text edits and onResume put "0" back into this view.
     */
    public void setDollarAmount(String amount) {
        binding.tvDollarCurrency.setText(amount);
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (view.getId() == R.id.et_exchange_amount) {
            // On leaving the field, the minimum is applied and the keyboard is hidden.
            if (!focused) {
                validateMinimum();
                UiUtils.hideKeyboard(getActivity(), binding.getRoot());
            }
        }
    }

    public void enableNextButton() {
        binding.next.setEnabled(true);
        binding.next.setClickable(true);
    }

    /**
     * Next stays disabled while the progress view shows, until hideLoading enables it again.
     */
    @Override
    public void showLoading() {
        binding.next.setEnabled(false);
        binding.next.setClickable(false);
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        enableNextButton();
        binding.progressDialog.setVisibility(View.GONE);
        UiUtils.hideKeyboard(getActivity(), binding.getRoot());
    }

    public void updateDollarAmount(String amount) {
        binding.tvDollarCurrency.setText(amount);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(binding.etExchangeAmount.getText().toString())) {
            // An empty amount on return shows "0" as the converted value, so no earlier conversion
            // stays on screen.
            binding.tvDollarCurrency.setText("0");
        }
    }

}
