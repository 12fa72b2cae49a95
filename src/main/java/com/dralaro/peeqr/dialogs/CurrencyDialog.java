/*
 * Builds the currency picker when the dialog is first shown. The window drops its title and gets a
 * transparent background, currency_list_dialog is inflated with data binding, and a RecyclerView
 * lists the codes held in the currencies list. A PearlsPresenter is started to load the list and
 * answers through setCurrencies, which refills that same list in place.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.StringListAdapter;
import com.dralaro.peeqr.api.PearlsPresenter;
import com.dralaro.peeqr.databinding.CurrencyListBinding;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

/**
 * Lists the currencies pearls can be exchanged to. A tap stores the code (under setCurrency,
 * where the callers read it back) and closes the dialog; the caller's dismiss listener runs on
 * every close.
 */
public class CurrencyDialog extends Dialog {

    public Context context;
    CurrencyListBinding binding;
    UserPreferences preferences;
    /**
     * Handed to the adapter when the adapter is built and later refilled in place by
     * setCurrencies. Its contents change, but the list object never does.
     */
    ArrayList<String> currencies = new ArrayList<>();
    StringListAdapter adapter;

    public CurrencyDialog(Context context, UserPreferences preferences,
                          DialogInterface.OnDismissListener dismissListener) {
        super(context);
        this.context = context;
        this.preferences = preferences;
        setOnDismissListener(dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features requested after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.currency_list_dialog, null, false);
        setContentView(binding.getRoot());

        adapter = new StringListAdapter(context, currencies, new StringListAdapter.StringClickListener() {
            @Override
            public void onItemClick(String item) {
                // The code is stored before dismiss, so the dismiss listener already sees the new
                // choice.
                preferences.setCurrency(item);
                dismiss();
            }
        });
        binding.recCurrencies.setLayoutManager(new LinearLayoutManager(context));
        binding.recCurrencies.setAdapter(adapter);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A new presenter is created on each onCreate. Its result arrives in setCurrencies.
        new PearlsPresenter(this).loadPearlList();
    }

    /**
     * Called by PearlsPresenter on the main thread with the loaded currency codes.
     */
    public void setCurrencies(ArrayList<String> list) {
        // Clearing first means a repeated answer replaces the rows instead of appending to them.
        // An empty list leaves the picker with no rows.
        currencies.clear();
        currencies.addAll(list);
        // adapter stays null until onCreate runs. A list that arrives earlier is still kept, and
        // it appears once the adapter is built over it.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
