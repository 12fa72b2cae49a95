/*
 * Builds an input form from a list of requirement fields, one row per field. A field whose first
 * group entry has type "text" becomes an edit box, and one of type "select" or "radio" becomes a
 * spinner whose chosen name is mirrored into a text box. Entered values live in two maps keyed by
 * adapter position: textValues for text and selectedPositions for option indexes. They survive row
 * recycling and are read back through getTextValue and getSelectedPosition. When a
 * RecipientAccount is given, each row is filled once from its details by matching the field key,
 * and later binds show the stored value instead.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import app.network.model.FieldOption;
import app.network.model.RecipientAccount;
import app.network.model.RequirementField;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemExchangeBinding;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.views.TypefaceEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Form definition. Only the first entry of each field's group decides the row's type, key and
     * options.
     */
    private List<RequirementField> fields;
    /**
     * Option lists per row position, refreshed on each bind of a select row so setupSpinner and
     * indexOfOption can look them up by position.
     */
    private HashMap<Integer, ArrayList<FieldOption>> optionsByPosition = new HashMap<>();
    /**
     * Chosen option index per row position. An entry exists only after a select row has been bound
     * once.
     */
    private HashMap<Integer, Integer> selectedPositions = new HashMap<>();
    /**
     * Text entered in each text row, keyed by position. A missing key means the row's watcher has
     * never stored text for it.
     */
    private HashMap<Integer, String> textValues = new HashMap<>();
    /**
     * Optional existing account whose details prefill the form. It is null when the two-argument
     * constructor is used.
     */
    private RecipientAccount prefillData;

    /**
     * Starts a form with no prefill data, so every row starts empty or on its first option.
     */
    public ExchangeFormAdapter(Context context, List<RequirementField> fields) {
        this.context = context;
        this.fields = fields;
    }

    /**
     * Same as above, but keeps the account so onBindViewHolder can fill each field once from its
     * details.
     */
    public ExchangeFormAdapter(Context context, List<RequirementField> fields, RecipientAccount prefillData) {
        this.context = context;
        this.fields = fields;
        this.prefillData = prefillData;
    }

    /**
     * ViewHolder for one form row. It carries the row's current TextWatcher and the edit box's
     * input type as inflated, so a rebind can undo what the previous field set.
     */
    private static class ExchangeViewHolder extends RecyclerView.ViewHolder {
        ItemExchangeBinding binding;

        /**
         * Watcher attached for the field this holder last showed. It is kept so it can be detached
         * before the holder is reused.
         */
        TextWatcher textWatcher;
        /**
         * Input type captured at inflation. It is restored on every bind before applyInputType may
         * switch the box to numeric input.
         */
        int defaultInputType;

        public ExchangeViewHolder(ItemExchangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultInputType = binding.exchangeEditText.getInputType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemExchangeBinding binding = ItemExchangeBinding.inflate(inflater, parent, false);
        return new ExchangeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        Logger.log("AdapterExchangePos", position + "!");
        // Takes the field at the holder's current adapter position. The value maps and the text
        // watcher below are keyed by the position argument.
        RequirementField mItem = fields.get(viewHolder.getAdapterPosition());

        final ItemExchangeBinding binding = ((ExchangeViewHolder) viewHolder).binding;
        final ExchangeViewHolder holder = (ExchangeViewHolder) viewHolder;
        // A null on the way lands in the catch below and leaves the row partly bound. Examples are
        // a null type, a null details or address object in the prefill data, or an option with a
        // null key.
        try {
            // Only the first group entry's type is inspected. "text" shows the edit layout and
            // hides the select layout.
            if (mItem.getGroup().get(0).getType().equals("text")) {
                binding.textLayout.setVisibility(View.VISIBLE);
                binding.selectLayout.setVisibility(View.GONE);
                // Appends the asterisk that setColoredHint paints red.
                setColoredHint(binding.exchangeEditText, mItem.getName() + "*");

                // Resets the input type first. Otherwise a recycled holder that showed a numeric
                // field would keep numeric input for a plain text field.
                binding.exchangeEditText.setInputType(holder.defaultInputType);
                applyInputType(mItem.getGroup().get(0).getKey(), binding.exchangeEditText);

                // Detaches the watcher left from the previous binding. Otherwise it would keep
                // writing into textValues under that binding's position whenever this box changes.
                if (holder.textWatcher != null) {
                    binding.exchangeEditText.removeTextChangedListener(holder.textWatcher);
                }
                // Restores the stored text while no watcher is attached, so the restore does not
                // write back. On a first bind the key is missing and the box is emptied.
                binding.exchangeEditText.setText(textValues.get(position));

                // A new watcher on each bind captures this bind's position, so edits are stored
                // under the row now shown.
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        Logger.log("afterTextChangedListener", "called");
                        // Each edit overwrites the stored text for this row, including text set by
                        // the prefill below.
                        textValues.put(position, binding.exchangeEditText.getText().toString());
                    }
                };
                binding.exchangeEditText.addTextChangedListener(holder.textWatcher);

                // Prefill runs only while no text is stored for this row. The watcher is already
                // attached, so the setText in the matching case also stores the value, and later
                // binds restore it instead of prefilling again. For example, key "iban" first
                // shows getIban() and puts it in textValues; after the user edits it, a rebind
                // shows the edit. A key with no case leaves the box empty and nothing stored.
                if (prefillData != null && !textValues.containsKey(position)) {
                    switch (mItem.getGroup().get(0).getKey()) {
                        case "legalType":
                            binding.exchangeEditText.setText(prefillData.getDetails().getLegalType());
                            break;
                        case "abartn":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAbartn());
                            break;
                        case "accountNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAccountNumber());
                            break;
                        case "accountType":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAccountType());
                            break;
                        // Address keys read from the nested address object, so a null address ends
                        // in the catch below.
                        case "address.country":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAddress().getCountry());
                            break;
                        case "address.city":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAddress().getCity());
                            break;
                        case "address.postCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAddress().getPostCode());
                            break;
                        case "address.firstLine":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAddress().getFirstLine());
                            break;
                        case "address.countryCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAddress().getCountryCode());
                            break;
                        case "address.state":
                            binding.exchangeEditText.setText(prefillData.getDetails().getAddress().getState());
                            break;
                        case "swiftCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getSwiftCode());
                            break;
                        case "branchCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getBranchCode());
                            break;
                        case "bankCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getBankCode());
                            break;
                        case "phoneNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getPhoneNumber());
                            break;
                        case "bsbCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getBsbCode());
                            break;
                        case "email":
                            binding.exchangeEditText.setText(prefillData.getDetails().getEmail());
                            break;
                        case "sortCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getSortCode());
                            break;
                        case "bankgiroNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getBankgiroNumber());
                            break;
                        case "ifscCode":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIfscCode());
                            break;
                        case "institutionNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getInstitutionNumber());
                            break;
                        case "transitNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getTransitNumber());
                            break;
                        case "russiaRegion":
                            binding.exchangeEditText.setText(prefillData.getDetails().getRussiaRegion());
                            break;
                        case "routingNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getRoutingNumber());
                            break;
                        case "cpf":
                            binding.exchangeEditText.setText(prefillData.getDetails().getCpf());
                            break;
                        case "cardNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getCardNumber());
                            break;
                        case "idType":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIdType());
                            break;
                        case "idNumber":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIdNumber());
                            break;
                        case "idCountryIso3":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIdCountryIso3());
                            break;
                        case "idValidFrom":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIdValidFrom());
                            break;
                        case "idValidTo":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIdValidTo());
                            break;
                        case "clabe":
                            binding.exchangeEditText.setText(prefillData.getDetails().getClabe());
                            break;
                        case "dateOfBirth":
                            binding.exchangeEditText.setText(prefillData.getDetails().getDateOfBirth());
                            break;
                        case "bic":
                            binding.exchangeEditText.setText(prefillData.getDetails().getBic());
                            break;
                        // Keys are compared case-sensitively, so the lowercase and uppercase
                        // spellings read different getters on the details.
                        case "iban":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIban());
                            break;
                        case "IBAN":
                            binding.exchangeEditText.setText(prefillData.getDetails().getIbanAlt());
                            break;
                        case "BIC":
                            binding.exchangeEditText.setText(prefillData.getDetails().getBicAlt());
                            break;
                    }
                }
            } else if (mItem.getGroup().get(0).getType().equals("select") || mItem.getGroup().get(0).getType().equals("radio")) {

                // "select" and "radio" fields both render as a spinner with a text box above it.
                binding.selectLayout.setVisibility(View.VISIBLE);
                binding.textLayout.setVisibility(View.GONE);
                binding.selectText.setText(mItem.getName());
                // Stores the allowed options for this row before setupSpinner and indexOfOption
                // read them by position.
                optionsByPosition.put(position, (ArrayList<FieldOption>) mItem.getGroup().get(0).getValuesAllowed());
                // The first bind seeds the stored choice with the first option; later binds keep
                // the stored choice. The prefill or the user may pick another one.
                final boolean alreadyBound = selectedPositions.containsKey(position);
                if (!alreadyBound) {
                    selectedPositions.put(position, 0);
                }
                // Fills the spinner with option names and shows the stored index, which is 0 on
                // the first bind.
                setupSpinner(position, binding.exchangeSpinner, binding.spinnerEditText);

                // Tapping the text box opens the spinner's dropdown.
                binding.spinnerEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.exchangeSpinner.performClick();
                    }
                });
                binding.exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Records the chosen index under this row's position and copies the chosen
                        // name into the text box.
                        selectedPositions.put(position, i);
                        Logger.log("SpinnerLog", position + "-" + selectedPositions.get(position));
                        binding.spinnerEditText.setText(binding.exchangeSpinner.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Prefill applies only on the first bind, so later binds keep the user's choice.
                // The selection set here goes to the listener above, which stores the index. When
                // the stored value matches no option key, indexOfOption returns 0 and the first
                // option stays selected.
                if (prefillData != null && !alreadyBound) {
                    switch (mItem.getGroup().get(0).getKey()) {
                        case "legalType":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getLegalType(), position));
                            break;
                        case "abartn":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAbartn(), position));
                            break;
                        case "accountType":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAccountType(), position));
                            break;
                        case "address.country":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAddress().getCountry(), position));
                            break;
                        case "address.city":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAddress().getCity(), position));
                            break;
                        case "address.postCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAddress().getPostCode(), position));
                            break;
                        case "address.firstLine":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAddress().getFirstLine(), position));
                            break;
                        case "address.countryCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAddress().getCountryCode(), position));
                            break;
                        case "address.state":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getAddress().getState(), position));
                            break;
                        case "swiftCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getSwiftCode(), position));
                            break;
                        case "branchCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getBranchCode(), position));
                            break;
                        case "bankCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getBankCode(), position));
                            break;
                        case "bsbCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getBsbCode(), position));
                            break;
                        case "email":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getEmail(), position));
                            break;
                        case "sortCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getSortCode(), position));
                            break;
                        case "bankgiroNumber":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getBankgiroNumber(), position));
                            break;
                        case "ifscCode":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIfscCode(), position));
                            break;
                        case "institutionNumber":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getInstitutionNumber(), position));
                            break;
                        case "transitNumber":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getTransitNumber(), position));
                            break;
                        case "russiaRegion":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getRussiaRegion(), position));
                            break;
                        case "routingNumber":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getRoutingNumber(), position));
                            break;
                        case "cpf":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getCpf(), position));
                            break;
                        case "cardNumber":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getCardNumber(), position));
                            break;
                        case "idType":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIdType(), position));
                            break;
                        case "idNumber":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIdNumber(), position));
                            break;
                        case "idCountryIso3":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIdCountryIso3(), position));
                            break;
                        case "idValidFrom":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIdValidFrom(), position));
                            break;
                        case "idValidTo":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIdValidTo(), position));
                            break;
                        case "clabe":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getClabe(), position));
                            break;
                        case "dateOfBirth":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getDateOfBirth(), position));
                            break;
                        case "bic":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getBic(), position));
                            break;
                        case "iban":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIban(), position));
                            break;
                        case "IBAN":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getIbanAlt(), position));
                            break;
                        case "BIC":
                            binding.exchangeSpinner.setSelection(indexOfOption(prefillData.getDetails().getBicAlt(), position));
                            break;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    // Shows the hint with its trailing character (the required-field asterisk) in red.
    private void setColoredHint(TypefaceEditText editText, String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // The span covers only the last character. For "Account number*" (length 15) only index 14
        // turns red. The one caller always appends the asterisk, so the hint is never empty.
        builder.setSpan(new ForegroundColorSpan(Color.RED), hint.length() - 1, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(builder);
    }

    /**
     * Builds an ArrayAdapter of option names for this row, selects the stored index and copies
     * that name into the text box. The row must already have entries in optionsByPosition and
     * selectedPositions. With an empty option list there is no selected item, and reading its name
     * throws a NullPointerException.
     */
    public void setupSpinner(final int position, Spinner spinner, final TypefaceEditText spinnerEditText) {
        ArrayList<String> optionValues = new ArrayList<>();
        for (int i = 0; i < optionsByPosition.get(position).size(); i++) {
            optionValues.add(optionsByPosition.get(position).get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.item_exchange_spinner, optionValues);
        dataAdapter.setDropDownViewResource(R.layout.item_exchange_spinner);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(selectedPositions.get(position));
        spinnerEditText.setText(spinner.getSelectedItem().toString());
    }

    /**
     * Switches four keys to numeric input. Any other key keeps the input type already set, which
     * onBindViewHolder resets to the default first.
     */
    public void applyInputType(String key, TypefaceEditText editText) {
        switch (key) {
            case "accountNumber":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "bsbCode":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "businessNumber":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "phoneNumber":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * Returns the text stored for a row, or null when that row has never stored text.
     */
    public String getTextValue(int position) {
        return textValues.get(position);
    }

    /**
     * Returns the option index stored for a row. Only rows bound as select fields have an entry;
     * for any other row, unboxing the missing value throws a NullPointerException.
     */
    public int getSelectedPosition(int position) {
        return selectedPositions.get(position);
    }

    /**
     * Returns the index of the first option in the given row whose key equals the value, or 0 when
     * none matches. For options keyed CHECKING and SAVINGS, the value SAVINGS gives 1 and a null
     * value gives 0.
     */
    public int indexOfOption(String key, int originalPosition) {
        int position = 0;
        for (int i = 0; i < optionsByPosition.get(originalPosition).size(); i++) {
            if (optionsByPosition.get(originalPosition).get(i).getKey().equals(key)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
