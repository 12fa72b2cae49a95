/*
 * Collects the bank recipient details for redeeming a given pearl amount and submits them as a
 * redeem request. onCreateView reads the amount from saved state or arguments, creates a BankApi
 * presenter bound to this fragment, and asks it for the bank list. Public methods such as
 * setExchangeList, populateSpinner and showQuote fill the form from outside. showQuote reveals the
 * inputs and enables Confirm, which starts disabled. Confirm validates the fields, builds a
 * RedeemSubmitRequest from the quote and the inputs, and passes it to presenter.createRedeem.
 * onRedeemSubmitted stores the returned token and clears the whole back stack.
 */
package com.dralaro.peeqr.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.network.model.NamedOption;
import app.network.model.RedeemQuote;
import app.network.model.RedeemSubmitRequest;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.BankApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentBankExchangeAmountDetailsBinding;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.TypefaceEditText;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

public class BankTransferFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {
    public static final String TAG = "m";

    /**
     * The amount is stored under "pearlsamount", the same key onCreateView reads when there is no
     * saved state.
     */
    public static Fragment newInstance(String pearlsAmount) {
        Fragment fragment;
        fragment = new BankTransferFragment();
        Bundle arguments = new Bundle();
        arguments.putString("pearlsamount", pearlsAmount);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Inject UserApi repository;
    @Inject UserPreferences prefs;

    /**
     * Set only through showQuote. buildRedeemRequest and the change checks dereference it, and
     * Confirm stays disabled until showQuote has run.
     */
    RedeemQuote quote;

    /**
     * Positions here match spinner positions, because populateSpinner builds the adapter in the
     * same order. findBankIndex returns an index into this list, which is used directly as a
     * spinner position.
     */
    ArrayList<NamedOption> exchangeList = new ArrayList<>();

    BankApi presenter;

    String pearlsAmount;

 public void setQuote(RedeemQuote quote) {
     this.quote = quote;
    }

    @Override
     public void onSaveInstanceState(Bundle outState) {
        // Keeps the amount across recreation, so onCreateView can restore it from saved state
        // instead of from the arguments.
        outState.putString("pearlsamount", pearlsAmount);
        super.onSaveInstanceState(outState);
    }

    FragmentBankExchangeAmountDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // Saved state takes precedence over the arguments when both exist.
        if (savedInstanceState != null) {
            pearlsAmount = savedInstanceState.getString("pearlsamount");
        }
        else {
            pearlsAmount = getArguments().getString("pearlsamount");
        }
        binding = FragmentBankExchangeAmountDetailsBinding.inflate(inflater, container, false);
        // Stays disabled until showQuote enables it, so Confirm cannot run without a quote.
        binding.confirm.setEnabled(false);
        presenter = new BankApi(this, prefs);
        binding.backButtonArea.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        // Tapping this text field opens the real spinner through performClick in onClick.
        binding.etSpinnerExchangeSelect.setOnClickListener(this);
        // Issued only after the presenter exists and the listeners are attached.
        presenter.fetchBankList(pearlsAmount);
        // Each hint ends in "*", and setColoredHint colours only its last character red.
        setColoredHint(binding.etContactEmail, "Contact Email*");
        setColoredHint(binding.etBankAccountHolder, "Full Name of the Account Holder*");
        setColoredHint(binding.etAccountNumber, "Account Number*");
        return binding.getRoot();
    }

    public void setSummaryText(String text) {
        binding.tvPearlsAmmount.setText(text);
    }

    /**
     * When the quote says details are remembered, the stored email, holder, number and bank are
     * copied into the form. Otherwise the fields keep whatever they already hold.
     */
    public void showQuote(RedeemQuote quote) {
        setQuote(quote);
        setSummaryText(quote.getTargetAmount() + " " + quote.getTargetCurrency());
        binding.etContactEmail.setVisibility(View.VISIBLE);
        binding.etBankAccountHolder.setVisibility(View.VISIBLE);
        binding.layoutExchangeSelect.setVisibility(View.VISIBLE);
        binding.etAccountNumber.setVisibility(View.VISIBLE);
        if (quote.getRememberDetails()) {
            binding.etContactEmail.setText(quote.getRecipientAccount().getAccountDetails().getContactEmail());
            binding.etBankAccountHolder.setText(quote.getRecipientAccount().getAccountDetails().getAccountName());
            binding.etAccountNumber.setText(quote.getRecipientAccount().getAccountDetails().getAccountNumber());
            // findBankIndex returns 0 when no name matches. Position 0 is rejected by Confirm's
            // validation, so an unknown stored bank must be picked again.
            binding.spinnerExchangeSelect.setSelection(findBankIndex(quote.getRecipientAccount().getAccountDetails().getBankName()));
        }
        Logger.log("BankQuoteResponseData", quote.toString());
        Logger.log("BankQuoteResponseData", "user_id: " + quote.getUserId());
        Logger.log("BankQuoteResponseData", "target_amount: " + quote.getTargetAmount());
        Logger.log("BankQuoteResponseData", "target_currency: " + quote.getTargetCurrency());
        Logger.log("BankQuoteResponseData", "pearl_redeem_qty: " + quote.getPearlRedeemQty());
        Logger.log("BankQuoteResponseData", "isNeedToRenew: " + quote.getNeedToRenew());
        Logger.log("BankQuoteResponseData", "quote_id: " + quote.getQuoteId());
        Logger.log("BankQuoteResponseData", "isRememberDetails: " + quote.getRememberDetails());
        // The toggle mirrors the quote's flag, and buildRedeemRequest later reads it back as
        // rememberDetails.
        binding.toggleSaveDetails.setChecked(quote.getRememberDetails());
        binding.toggleBackground.setVisibility(View.VISIBLE);
        binding.confirm.setEnabled(true);
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void showProgress(){
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Colours the last character of the hint, so the hint must be non-empty. For "Account Number*"
     * (length 15) the span covers 14 to 15, which is the "*".
     */
    private void setColoredHint(TypefaceEditText view, String hint){
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(hint);
        ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(Color.RED);
        ssbuilder.setSpan(foregroundColorSpan, hint.length()-1, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHint(ssbuilder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.confirm:
                Logger.log("banklistindex", "" + binding.spinnerExchangeSelect.getSelectedItemPosition());
                UiUtils.hideKeyboard(getActivity(),binding.getRoot());
                // All four inputs must be filled, the email must match Android's email pattern,
                // and the spinner must not be at position 0. Position 0 therefore counts as "no
                // bank chosen".
                if (isValidEmail(binding.etContactEmail.getText().toString())
                        && !TextUtils.isEmpty(binding.etBankAccountHolder.getText().toString())
                        && !TextUtils.isEmpty(binding.etContactEmail.getText().toString())
                        && !TextUtils.isEmpty(binding.etAccountNumber.getText().toString())
                        && binding.spinnerExchangeSelect.getSelectedItemPosition() != 0) {
                    RedeemSubmitRequest redeemRequest = buildRedeemRequest();
                    // Null means the stored user id or the pearl amount failed to parse.
                    if (redeemRequest != null) {
                        showProgress();
                        presenter.createRedeem(redeemRequest);
                    } else {
                        showToast("Request failed. Please check your details and try again.");
                    }
                }
                else if(!isValidEmail(binding.etContactEmail.getText().toString())
                        || TextUtils.isEmpty(binding.etBankAccountHolder.getText().toString())
                        || TextUtils.isEmpty(binding.etContactEmail.getText().toString())
                        || TextUtils.isEmpty(binding.etAccountNumber.getText().toString())
                        || binding.spinnerExchangeSelect.getSelectedItemPosition() == 0){
                    showToast("Request failed. Please check your details and try again.");
                }
                break;
            // The text field stands in front of the spinner, and a tap on it forwards to the
            // spinner.
            case R.id.et_spinner_exchange_select:
                binding.spinnerExchangeSelect.performClick();
                break;
        }
    }

    /**
     * Reads the quote and the current field values. User id and quantity share one try block: if
     * either fails to parse, no request is built and null is returned.
     */
    public RedeemSubmitRequest buildRedeemRequest() {
        RedeemSubmitRequest request = new RedeemSubmitRequest();
        try {
            // Integer.parseInt and the BigDecimal constructor both throw NumberFormatException on
            // non-numeric text, including empty text, which the catch turns into null.
            request.setUserId(Integer.parseInt(prefs.getUserId()));
            Logger.log("BankRedeemRequest", "id: " + request.getUserId());
            request.setPearlRedeemQty(new BigDecimal(pearlsAmount));
            Logger.log("BankRedeemRequest", "pearlsAmount: " + request.getPearlRedeemQty());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
        request.setQuoteId(quote.getQuoteId());
        Logger.log("BankRedeemRequest", "quoteId: " + request.getQuoteId());
        // Only the email is trimmed. The holder name and account number are sent exactly as typed.
        request.setContactEmail(binding.etContactEmail.getText().toString().trim());
        Logger.log("BankRedeemRequest", "contactEmail: "+ request.getContactEmail());
        request.setAccountName(binding.etBankAccountHolder.getText().toString());
        Logger.log("BankRedeemRequest", "accountName: " + request.getAccountName());
        request.setAccountNumber(binding.etAccountNumber.getText().toString());
        request.setBankName(binding.spinnerExchangeSelect.getSelectedItem().toString());
        Logger.log("BankRedeemRequest", "bankName: " + request.getBankName());
        request.setRememberDetails(binding.toggleSaveDetails.isChecked());
        Logger.log("BankRedeemRequest", "isRememberDetails: " + request.getRememberDetails());
        // A recipient that already exists is marked changed only if one of the four checks finds a
        // difference from its stored details. If email, holder, number and bank all equal the
        // stored values, the flag is false. A new recipient is always marked changed.
        if (quote.getRecipientAccount().isExisting()) {
            if (isContactEmailChanged() || isAccountNameChanged() || isAccountNumberChanged() || isBankChanged()) {
                request.setRecipientChange(true);
            }else {
                request.setRecipientChange(false);
            }
        }else{
            request.setRecipientChange(true);
        }
        Logger.log("BankRedeemRequest", "isRecipientChange: " + request.getRecipientChange());
        return request;
    }

    /**
     * Each check compares trimmed field text with one stored detail of the quote's recipient. A
     * null stored value always counts as changed, because equals(null) is false.
     */
    public boolean isContactEmailChanged() {
        return !binding.etBankAccountHolder.getText().toString().trim().equals(quote.getRecipientAccount().getAccountDetails().getAccountName());
    }

    public boolean isAccountNameChanged() {
        return !binding.etContactEmail.getText().toString().trim().equals(quote.getRecipientAccount().getAccountDetails().getContactEmail());
    }

    public boolean isAccountNumberChanged() {
        return !binding.etAccountNumber.getText().toString().trim().equals(quote.getRecipientAccount().getAccountDetails().getAccountNumber());
    }

    public boolean isBankChanged() {
        // The selected bank name is compared untrimmed, as it comes from the spinner item.
        return !binding.spinnerExchangeSelect.getSelectedItem().toString().equals(quote.getRecipientAccount().getAccountDetails().getBankName());
    }

    public void navigateBack() {
        hostActivity.onBackPressed();
    }

    /**
     * The token is saved as the redeem request id. popBackStack with a null name and
     * POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
     */
    public void onRedeemSubmitted(String token) {
        prefs.setRedeemRequestId(token);
        hostActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    public void disableConfirm() {
        binding.confirm.setEnabled(false);
    }

    public void enableConfirm() {
        binding.confirm.setEnabled(true);
    }

    /**
     * Only replaces the contents of the list. The spinner reflects the new contents only after
     * populateSpinner builds a new adapter.
     */
    public void setExchangeList(ArrayList<NamedOption> exchangeList) {
        this.exchangeList.clear();
        this.exchangeList.addAll(exchangeList);
    }

    /**
     * Rebuilds the spinner from exchangeList names in list order, and mirrors the current
     * selection into the text field both now and on each later selection.
     */
    public void populateSpinner() {

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < exchangeList.size(); i++) {
            list.add(exchangeList.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_exchange_spinner, list);
        dataAdapter.setDropDownViewResource(R.layout.item_exchange_spinner);
        binding.spinnerExchangeSelect.setAdapter(dataAdapter);
        // Right after setAdapter the first item is selected, so the list needs at least one bank
        // here.
        binding.etSpinnerExchangeSelect.setText(binding.spinnerExchangeSelect.getSelectedItem().toString());
        binding.spinnerExchangeSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.etSpinnerExchangeSelect.setText(binding.spinnerExchangeSelect.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the index of the first name equal to pref, or 0 if there is none. For [A, B, C], "C"
     * gives 2 and "Z" gives 0.
     */
    public int findBankIndex(String pref) {
        int i = 0;
        for (int j = 0; j < exchangeList.size(); j++) {
            if (exchangeList.get(j).getName().equals(pref)) {
                i = j;
                break;
            }
        }
        return i;
    }

    /**
     * Null or empty input is rejected before Android's Patterns.EMAIL_ADDRESS is applied to the
     * whole text.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

}
