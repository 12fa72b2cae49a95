/*
 * Shows error_list_dialog with a vertical RecyclerView whose ExchangeErrorAdapter is built from
 * the list given to the constructor. The close button only dismisses.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ExchangeErrorAdapter;
import com.dralaro.peeqr.databinding.ErrorListDialogBinding;
import com.dralaro.peeqr.model.ExchangeErrorModel;

import java.util.ArrayList;

/**
 * Lists the errors the exchange backend returned for a recipient form, one row each.
 */
public class ExchangeErrorDialog extends Dialog {

    public Context context;
    ErrorListDialogBinding binding;
    /**
     * Passed to the adapter as it is in onCreate; nothing here filters or copies it. Its contents
     * at first show decide which rows appear.
     */
    ArrayList<ExchangeErrorModel> errors;

    public ExchangeErrorDialog(Context context, ArrayList<ExchangeErrorModel> errors) {
        super(context);
        this.context = context;
        this.errors = errors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background means only the layout's own drawn shape shows around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.error_list_dialog, null, false);
        setContentView(binding.getRoot());

        // A RecyclerView lays out no rows until it has a layout manager, so this is set before the
        // adapter.
        binding.errorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.errorRecyclerView.setAdapter(new ExchangeErrorAdapter(context, errors));
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
