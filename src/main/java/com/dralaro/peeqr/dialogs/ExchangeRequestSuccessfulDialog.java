/*
 * Displays a success message for an exchange request, showing its id as "#" followed by the id,
 * and a close button that only dismisses; it reports nothing back to the caller.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ExchangeRequestDialogBinding;

public class ExchangeRequestSuccessfulDialog extends Dialog {

    public Context context;
    String requestId;
    ExchangeRequestDialogBinding binding;
    public ExchangeRequestSuccessfulDialog(Context context, String requestId) {
        super(context);
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent background so the layout's own shape shows instead of the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.exchange_request_successful_dialog, null, false);
        setContentView(binding.getRoot());
        // For requestId "42" the text reads "#42"; a null id would be shown as "#null" through
        // string concatenation.
        binding.exchangeRequestIdText.setText("#" + requestId);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
