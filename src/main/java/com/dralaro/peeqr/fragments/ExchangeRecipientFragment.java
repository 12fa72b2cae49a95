/*
 * Collects the bank recipient details for a pearls exchange and turns them into a redeem request.
 * onCreateView reads the pearls amount from saved state or arguments, requests a quote through
 * PearlsPresenter, and leaves confirm disabled. Other callers then fill the form:
 * setupRecyclerView or displayRecipient creates the adapter, showRecipients or updateFields loads
 * the fields, and the progress and error methods update the screen. On confirm,
 * collectRecipientData copies the adapter inputs into recipientData, validateRecipientFields
 * checks them, and buildExchangeRequest maps them into the RedeemRequest given to
 * presenter.confirmRedeem. fieldList, adapter and recipientData are shared by these steps, so the
 * adapter must exist before fields are loaded or confirm is pressed.
 */
package com.dralaro.peeqr.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ExchangeFormAdapter;
import com.dralaro.peeqr.api.PearlsPresenter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentExchangeAmountDetailsBinding;
import com.dralaro.peeqr.dialogs.ExchangeErrorDialog;
import com.dralaro.peeqr.model.ExchangeErrorModel;
import com.dralaro.peeqr.model.RecipientDataModel;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.TypefaceEditText;

import app.network.model.Address2;
import app.network.model.RecipientAccount;
import app.network.model.RecipientDetails;
import app.network.model.Recipient;
import app.network.model.RedeemRequest;
import app.network.model.RedeemRequirement;
import app.network.model.RequirementField;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Exchange Recipient Fragment
 * <p>
 * Form for the bank recipient of a pearls exchange.
 * The required fields are listed through {@link ExchangeFormAdapter}.
 * A saved recipient is shown by {@link ExchangeRecipientFragment#displayRecipient(RecipientAccount, String)},
 * else a blank form is used {@link ExchangeRecipientFragment#setupRecyclerView()}.
 * </p>
 */
public class ExchangeRecipientFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    public static final String TAG = "gp";
    /**
     * Filled by the inject call in onCreateView. It supplies the user id for each request, and
     * onExchangeError stores the redeem request id in it.
     */
    @Inject
    UserPreferences userSession;
    @Inject
    UserApi userApi;
    FragmentExchangeAmountDetailsBinding binding;
    /**
     * The same list object is passed to every new ExchangeFormAdapter; updateFields refills it in
     * place and then notifies the adapter, and collectRecipientData reads it by the same row index
     * the adapter uses.
     */
    ArrayList<RequirementField> fieldList = new ArrayList<>();
    /**
     * Holds one entry per fieldList row and is rebuilt on each confirm; validation, change
     * detection and buildRecipientDetails all read it by key, so they see only what was collected
     * at the last confirm.
     */
    ArrayList<RecipientDataModel> recipientData = new ArrayList<>();
    PearlsPresenter presenter;
    /**
     * Kept as the string from the arguments; it is sent to createQuote and parsed as a BigDecimal
     * only when the request is built.
     */
    String pearlsAmount;
    ExchangeFormAdapter adapter;
    /**
     * The saved account, set by setRecipient or displayRecipient; the change checks dereference
     * it, so it must be set before a request is built with isNewRecipient false.
     */
    RecipientAccount recipient;
    boolean confirmEnabled = true;
    /**
     * Stays 0 until setQuoteId is called and is sent unchanged in the request.
     */
    int quoteId = 0;
    /**
     * Sent unchanged as the recipient type in buildExchangeRequest.
     */
    String exchangeType = "";

    /**
     * Read only when isNewRecipient is false. With the default true, every request is marked as a
     * recipient change and no id is sent.
     */
    int recipientId = 0;
    boolean isNewRecipient = true;

    /**
     * Stores the amount under the same "pearlsamount" key that onCreateView and
     * onSaveInstanceState use, so all three must keep that key in step.
     */
    public static Fragment newInstance(String pearlsAmount) {
        ExchangeRecipientFragment fragment = new ExchangeRecipientFragment();
        Bundle args = new Bundle();
        args.putString("pearlsamount", pearlsAmount);
        fragment.setArguments(args);
        return fragment;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public void setNewRecipient(boolean newRecipient) {
        isNewRecipient = newRecipient;
    }

    /**
     * Saves the pearls amount.
     *
     * @param outState presentation state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving under the argument key lets a recreated fragment take the amount from
        // savedInstanceState, which onCreateView checks before the arguments.
        outState.putString("pearlsamount", pearlsAmount);
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates the form and requests a quote for the pearls amount.
     *
     * @param inflater           view
     * @param container          view
     * @param savedInstanceState presentation state
     * @return the view to be returned by the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Dagger 2
        PeeqrApp.getAppComponent().inject(this);
        if (savedInstanceState != null) {
            pearlsAmount = savedInstanceState.getString("pearlsamount");
        } else {
            Bundle invoice = getArguments();
            // Precondition: the fragment was created through newInstance, because getArguments
            // returns null when no arguments were set and this line would then throw.
            pearlsAmount = invoice.getString("pearlsamount");
        }

        binding = FragmentExchangeAmountDetailsBinding.inflate(inflater, container, false);
        // Confirm stays disabled until showRecipients or enableConfirm turns it on, so no request
        // can be sent before the required fields arrive.
        binding.confirm.setEnabled(false);
        // The presenter gets this fragment and the session and must exist before createQuote and
        // confirmRedeem are called on it.
        presenter = new PearlsPresenter(this, userSession);
        binding.backButtonArea.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);

        // One quote request is made each time the view is created; the quote id reaches this
        // fragment only through setQuoteId.
        presenter.createQuote(pearlsAmount);
        // Both hints end with an asterisk, which setHintWithRequiredMark colours red.
        setHintWithRequiredMark(binding.etContactEmail, "Contact Email*");
        setHintWithRequiredMark(binding.etBankAccountHolder, "Full Name of the Account Holder*");

        return binding.getRoot();
    }

    public void setAmountLabel(String str) {
        binding.tvPearlsAmmount.setText(str);
    }

    /**
     * Preset form field
     */
    public void setupRecyclerView() {
        // Builds the adapter with no saved recipient. It replaces any earlier adapter and must run
        // before updateFields or a confirm click, which both use the adapter.
        LinearLayoutManager layoutManagers = new LinearLayoutManager(hostActivity);
        binding.recExchangeView.setLayoutManager(layoutManagers);
        adapter = new ExchangeFormAdapter(getContext(), fieldList);
        binding.recExchangeView.setAdapter(adapter);
    }

    public void setRecipient(RecipientAccount rd) {
        recipient = rd;
    }

    /**
     * Prefills the name and email from the saved account and builds an adapter that also receives
     * rd, replacing any earlier adapter. rd.getDetails() must be non-null.
     */
    public void displayRecipient(RecipientAccount rd, String fullName) {
        setRecipient(rd);
        binding.etBankAccountHolder.setText(fullName);
        binding.etContactEmail.setText(rd.getDetails().getEmail());
        LinearLayoutManager layoutManagers = new LinearLayoutManager(hostActivity);
        binding.recExchangeView.setLayoutManager(layoutManagers);
        adapter = new ExchangeFormAdapter(getContext(), fieldList, rd);
        binding.recExchangeView.setAdapter(adapter);
    }

    /**
     * Clears and refills the shared list rather than replacing it, then notifies the adapter;
     * adapter must already be set or this throws.
     */
    public void updateFields(ArrayList<RequirementField> rq) {
        fieldList.clear();
        fieldList.addAll(rq);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the first requirement's fields are shown, and the cast needs getFields to return an
     * ArrayList. With an empty list the fields stay as they were, but the save toggle, confirm
     * button and progress are still updated, so confirm is enabled either way.
     */
    public void showRecipients(ArrayList<RedeemRequirement> rq, boolean saveDetails) {
        if (rq.size() > 0) {
            binding.etContactEmail.setVisibility(View.VISIBLE);
            binding.etBankAccountHolder.setVisibility(View.VISIBLE);
            updateFields((ArrayList<RequirementField>) rq.get(0).getFields());
        }
        // The toggle state is read back as rememberDetails when the request is built.
        binding.toggleSaveDetails.setChecked(saveDetails);
        binding.toggleBackground.setVisibility(View.VISIBLE);
        binding.confirm.setEnabled(true);
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Colours only the last character red, so the hint must be non-empty. For "Contact Email*",
     * length 14, the span runs from 13 to 14 and covers just the "*".
     */
    private void setHintWithRequiredMark(TypefaceEditText target, String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
        int start = hint.length() - 1;
        builder.setSpan(fcsRed, start, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setHint(builder);
    }

    /**
     * Returns false for null or empty text. Otherwise the Android EMAIL_ADDRESS pattern must match
     * the whole string, since matches() is used rather than find().
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back area and confirm are handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.confirm:
                // Must run first so that validation and request building read the values now in
                // the adapter, not those from an earlier click.
                collectRecipientData();
                UiUtils.hideKeyboard(getContext(), binding.getRoot());
                // The checks short-circuit in order: empty name, then field validation, then
                // email. If the name is empty, validateRecipientFields is not called and shows
                // none of its own toasts. Example: name "A B", valid fields, email "x@" fails only
                // on isValidEmail and gets the generic toast below.
                if (TextUtils.isEmpty(binding.etBankAccountHolder.getText().toString())
                        || !validateRecipientFields()
                        || !isValidEmail(binding.etContactEmail.getText().toString())
                        || TextUtils.isEmpty(binding.etContactEmail.getText().toString())) {
                    // The generic toast is shown only for name or email problems. When only the
                    // fields failed, validateRecipientFields has already shown its own toast, so
                    // no second one appears.
                    if (TextUtils.isEmpty(binding.etBankAccountHolder.getText().toString())
                            || TextUtils.isEmpty(binding.etContactEmail.getText().toString())
                            || !isValidEmail(binding.etContactEmail.getText().toString())) {
                        showToast("Request failed. Please check your details and try again.");
                    }
                } else {
                    // Progress is shown before the request is handed to the presenter;
                    // hideProgress and showRecipients are the methods that clear it.
                    showProgress();
                    presenter.confirmRedeem(buildExchangeRequest());
                }
                break;
        }
    }


    /**
     * Builds the redeem request from the form inputs.
     **/
    public RedeemRequest buildExchangeRequest() {
        RedeemRequest request = new RedeemRequest();
        try {
            // The user id is parsed from getUserId and must be an integer string. If that parse
            // fails, the pearl quantity is skipped too. If only the amount fails to parse, the
            // user id is still set. Either way the request is still built and returned.
            request.setUserId(Integer.valueOf(Integer.parseInt(userSession.getUserId())));
            Logger.log("exchangeQUserId", userSession.getUserId());
            request.setPearlRedeemQty(new BigDecimal(pearlsAmount));
            Logger.log("exchangeQPearls", pearlsAmount);
        } catch (NumberFormatException pq) {
            pq.printStackTrace();
        }

        request.setRecipientChange(true);
        // rememberDetails copies the toggle that showRecipients preset and the user may have
        // changed.
        request.setRememberDetails(binding.toggleSaveDetails.isChecked());
        Logger.log("exchangeQRememberDetails", binding.toggleSaveDetails.isChecked() + "");

        // Uses whatever setQuoteId last stored, 0 if it was never called.
        request.setQuoteId(getQuoteId());
        Logger.log("exchangeQQuotesId", getQuoteId() + "");
        Recipient recipientData = new Recipient();

        // The name is trimmed here, and isFullNameChanged trims too, so leading and trailing
        // spaces do not count as a change.
        recipientData.setAccountHolderName(binding.etBankAccountHolder.getText().toString().trim());
        Logger.log("exchangeQAccHolder", binding.etBankAccountHolder.getText().toString());


        recipientData.setType(getExchangeType());
        Logger.log("exchangeQType", getExchangeType());

        // buildRecipientDetails reads recipientData, so collectRecipientData must have run first,
        // as onClick does.
        recipientData.setDetails(buildRecipientDetails());

        // For a saved recipient the flag is false only when none of the fields, the name or the
        // email differ. The checks short-circuit from left to right and all dereference recipient.
        // For a new recipient it is always true.
        if (!isNewRecipient) {
            recipientData.setId(recipientId);
            if (hasRecipientDataChanged() || isFullNameChanged() || isEmailChanged()) {
                request.setRecipientChange(true);
            } else {
                request.setRecipientChange(false);
            }
        } else {
            request.setRecipientChange(true);
        }
        Logger.log("exchangeQIsRecipientChange", request.getRecipientChange() + "");

        request.setRecipient(recipientData);
        return request;
    }

    /**
     * Compares the trimmed entry with the saved name. A null saved name never equals a string, so
     * it counts as changed.
     */
    public boolean isFullNameChanged() {
        return !binding.etBankAccountHolder.getText().toString().trim().equals(recipient.getAccountHolderName());
    }

    /**
     * Same comparison for the email against the saved details, which must be non-null.
     */
    public boolean isEmailChanged() {
        return !binding.etContactEmail.getText().toString().trim().equals(recipient.getDetails().getEmail());
    }

    /**
     * Compares the entered fields with the saved recipient; true once a known field differs.
     */
    public boolean hasRecipientDataChanged() {
        // results is overwritten by each known key, and the loop stops at the first true, so the
        // result is true exactly when some listed key differs. Keys not listed, such as
        // businessNumber, leave the previous false in place, and an empty list returns false.
        // Example: [accountNumber equal, sortCode different] gives false and then true, then the
        // loop breaks. When called from onClick, every value is non-null because validation
        // rejects empty values first.
        boolean results = false;
        for (int i = 0; i < recipientData.size(); i++) {
            switch (recipientData.get(i).getKey()) {
                case "legalType":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getLegalType())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "abartn":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAbartn())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "accountNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAccountNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "accountType":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAccountType())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "address.country":
                    // The address keys dereference the saved address, so the saved details need
                    // one whenever the form has address fields.
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAddress().getCountry())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "address.city":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAddress().getCity())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "address.postCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAddress().getPostCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "address.firstLine":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAddress().getFirstLine())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "address.countryCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAddress().getCountryCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "address.state":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getAddress().getState())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "swiftCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getSwiftCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "branchCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getBranchCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "bankCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getBankCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "phoneNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getPhoneNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "bsbCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getBsbCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "email":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getEmail())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "bankgiroNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getBankgiroNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "sortCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getSortCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "ifscCode":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIfscCode())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "institutionNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getInstitutionNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "transitNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getTransitNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "russiaRegion":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getRussiaRegion())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "routingNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getRoutingNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "cpf":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getCpf())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "cardNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getCardNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "idType":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIdType())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "idNumber":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIdNumber())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "idCountryIso3":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIdCountryIso3())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "idValidFrom":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIdValidFrom())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "idValidTo":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIdValidTo())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "clabe":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getClabe())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "dateOfBirth":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getDateOfBirth())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "bic":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getBic())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "iban":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIban())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "IBAN":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getIbanAlt())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
                case "BIC":
                    if (recipientData.get(i).getGroupKey().equals(recipient.getDetails().getBicAlt())) {
                        results = false;
                    } else {
                        results = true;
                    }
                    break;
            }
            // Stopping here keeps a later matching field from resetting the result to false.
            if (results) {
                break;
            }
        }
        return results;
    }

    /**
     * Uses only the first group entry of each field, so every field needs at least one group
     * entry. Text fields store the name, example, key, regex and typed text. Other fields store
     * the key and the key of the allowed value at the adapter's selected position. Example:
     * selection 2 stores valuesAllowed.get(2).getKey(). The rest of the class reads the stored
     * value through getGroupKey.
     */
    public void collectRecipientData() {
        recipientData.clear();
        for (int i = 0; i < fieldList.size(); i++) {
            if (fieldList.get(i).getGroup().get(0).getType().equals("text")) {
                recipientData.add(new RecipientDataModel(fieldList.get(i).getName(),
                        fieldList.get(i).getGroup().get(0).getExample(),
                        fieldList.get(i).getGroup().get(0).getKey(),
                        fieldList.get(i).getGroup().get(0).getValidationRegexp(),
                        adapter.getTextValue(i)));
            } else {
                recipientData.add(new RecipientDataModel(fieldList.get(i).getGroup().get(0).getKey(),
                        fieldList.get(i).getGroup().get(0).getValuesAllowed().get(adapter.getSelectedPosition(i)).getKey()));
            }
        }
    }

    public RecipientDetails buildRecipientDetails() {
        RecipientDetails recipientDetails = new RecipientDetails();
        // The contact email is set first, so a form field keyed "email" handled in the loop below
        // overwrites it.
        recipientDetails.setEmail(binding.etContactEmail.getText().toString());

        for (int i = 0; i < recipientData.size(); i++) {
            Logger.log("exchangeQDetails", recipientData.get(i).getKey());
        }

        Address2 address = new Address2();
        // Each key sets one property. Unlisted keys are ignored, and if a key repeats the last
        // entry wins. Address parts go into a separate Address2 object.
        for (int i = 0; i < recipientData.size(); i++) {
            switch (recipientData.get(i).getKey()) {
                case "legalType":
                    recipientDetails.setLegalType(recipientData.get(i).getGroupKey());
                    break;
                case "abartn":
                    recipientDetails.setAbartn(recipientData.get(i).getGroupKey());
                    break;
                case "accountNumber":
                    recipientDetails.setAccountNumber(recipientData.get(i).getGroupKey());
                    break;
                case "accountType":
                    recipientDetails.setAccountType(recipientData.get(i).getGroupKey());
                    break;
                case "address.country":
                    address.setCountry(recipientData.get(i).getGroupKey());
                    break;
                case "address.city":
                    address.setCity(recipientData.get(i).getGroupKey());
                    break;
                case "address.postCode":
                    address.setPostCode(recipientData.get(i).getGroupKey());
                    break;
                case "address.firstLine":
                    address.setFirstLine(recipientData.get(i).getGroupKey());
                    break;
                case "address.countryCode":
                    address.setCountryCode(recipientData.get(i).getGroupKey());
                    break;
                case "address.state":
                    address.setState(recipientData.get(i).getGroupKey());
                    break;
                case "swiftCode":
                    recipientDetails.setSwiftCode(recipientData.get(i).getGroupKey());
                    break;
                case "branchCode":
                    recipientDetails.setBranchCode(recipientData.get(i).getGroupKey());
                    break;
                case "bankCode":
                    recipientDetails.setBankCode(recipientData.get(i).getGroupKey());
                    break;
                case "businessNumber":
                    // If this setter throws NumberFormatException, the field stays unset and the
                    // remaining keys are still processed; the same holds for phoneNumber and
                    // bsbCode.
                    try {
                        recipientDetails.setBusinessNumber(recipientData.get(i).getGroupKey());
                    } catch (NumberFormatException pq) {
                        pq.printStackTrace();
                    }
                    break;
                case "phoneNumber":
                    try {
                        recipientDetails.setPhoneNumber(recipientData.get(i).getGroupKey());
                    } catch (NumberFormatException pq) {
                        pq.printStackTrace();
                    }
                    break;
                case "bsbCode":
                    try {
                        recipientDetails.setBsbCode(recipientData.get(i).getGroupKey());
                    } catch (NumberFormatException pq) {
                        pq.printStackTrace();
                    }
                    break;
                case "email":
                    recipientDetails.setEmail(recipientData.get(i).getGroupKey());
                    break;
                case "sortCode":
                    recipientDetails.setSortCode(recipientData.get(i).getGroupKey());
                    break;
                case "bankgiroNumber":
                    recipientDetails.setBankgiroNumber(recipientData.get(i).getGroupKey());
                    break;
                case "ifscCode":
                    recipientDetails.setIfscCode(recipientData.get(i).getGroupKey());
                    break;
                case "institutionNumber":
                    recipientDetails.setInstitutionNumber(recipientData.get(i).getGroupKey());
                    break;
                case "transitNumber":
                    recipientDetails.setTransitNumber(recipientData.get(i).getGroupKey());
                    break;
                case "russiaRegion":
                    recipientDetails.setRussiaRegion(recipientData.get(i).getGroupKey());
                    break;
                case "routingNumber":
                    recipientDetails.setRoutingNumber(recipientData.get(i).getGroupKey());
                    break;
                case "cpf":
                    recipientDetails.setCpf(recipientData.get(i).getGroupKey());
                    break;
                case "cardNumber":
                    recipientDetails.setCardNumber(recipientData.get(i).getGroupKey());
                    break;
                case "idType":
                    recipientDetails.setIdType(recipientData.get(i).getGroupKey());
                    break;
                case "idNumber":
                    recipientDetails.setIdNumber(recipientData.get(i).getGroupKey());
                    break;
                case "idCountryIso3":
                    recipientDetails.setIdCountryIso3(recipientData.get(i).getGroupKey());
                    break;
                case "idValidFrom":
                    recipientDetails.setIdValidFrom(recipientData.get(i).getGroupKey());
                    break;
                case "idValidTo":
                    recipientDetails.setIdValidTo(recipientData.get(i).getGroupKey());
                    break;
                case "clabe":
                    recipientDetails.setClabe(recipientData.get(i).getGroupKey());
                    break;
                case "dateOfBirth":
                    recipientDetails.setDateOfBirth(recipientData.get(i).getGroupKey());
                    break;
                case "bic":
                    recipientDetails.setBic(recipientData.get(i).getGroupKey());
                    break;
                case "iban":
                    recipientDetails.setIban(recipientData.get(i).getGroupKey());
                    break;
                case "IBAN":
                    recipientDetails.setIbanUpper(recipientData.get(i).getGroupKey());
                    break;
                case "BIC":
                    recipientDetails.setBicUpper(recipientData.get(i).getGroupKey());
                    break;
            }
        }

        // The address is attached only when at least one part was set, so forms without address
        // keys send no address object.
        if (address.getCity() != null
                || address.getCountry() != null
                || address.getCountryCode() != null
                || address.getFirstLine() != null
                || address.getPostCode() != null
                || address.getState() != null) {
            recipientDetails.setAddress(address);
        }

        return recipientDetails;
    }

    /**
     * Checks that every field is filled in and matches its regex.
     * An empty field list counts as not valid.
     */
    public boolean validateRecipientFields() {
        // isValid turns true only after an entry passes both checks, so an empty list returns
        // false. The first empty value shows the generic toast and returns false. A non-null regex
        // must match the whole value because String.matches is used. Example: regex "[0-9]{8}" and
        // value "1234567" fail, and the toast shows the field name plus its example when there is
        // one.
        boolean isValid = false;
        try {
            for (int i = 0; i < recipientData.size(); i++) {
                if (recipientData.get(i).getGroupKey() == null
                        || TextUtils.isEmpty(recipientData.get(i).getGroupKey())) {
                    showToast("Request failed. Please check your details and try again.");
                    return false;
                }

                if (recipientData.get(i).getRegex() != null) {
                    if (!recipientData.get(i).getGroupKey().matches(recipientData.get(i).getRegex())) {
                        // If showing the toast throws a NullPointerException, it is logged and the
                        // return below still reports the field as invalid.
                        try {
                            if (!TextUtils.isEmpty(recipientData.get(i).getExample())) {
                                Toast.makeText(hostActivity, recipientData.get(i).getName() + " is not valid. Example: " + recipientData.get(i).getExample(), Toast.LENGTH_LONG).show();
                                return false;
                            } else {
                                Toast.makeText(hostActivity, recipientData.get(i).getName() + " is not valid.", Toast.LENGTH_LONG).show();
                                return false;
                            }
                        } catch (NullPointerException nullex) {
                            nullex.printStackTrace();
                        }
                        return false;
                    }
                }
                isValid = true;
            }

        } catch (NullPointerException nullex) {
            nullex.printStackTrace();
        }
        return isValid;
    }

    public void goBack() {
        hostActivity.onBackPressed();
    }

    /**
     * Stores the given string as the redeem request id, then pops every back stack entry, because
     * a null name with POP_BACK_STACK_INCLUSIVE clears the whole stack.
     */
    public void onExchangeError(String str) {
        userSession.setRedeemRequestId(str);
        hostActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void disableConfirm() {
        binding.confirm.setEnabled(false);
    }

    public void enableConfirm() {
        binding.confirm.setEnabled(true);
    }

    /**
     * Each call creates and shows a new dialog for the given error list.
     */
    public void showErrors(ArrayList<ExchangeErrorModel> list) {
        new ExchangeErrorDialog(getContext(), list).show();
    }
}
