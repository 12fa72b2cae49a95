/*
 * Shows a one-button acknowledgement from the dialog_save_class layout. It has no callback, and
 * any click closes it.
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
import com.dralaro.peeqr.databinding.OkBinding;

public class SaveClassDialog extends Dialog implements View.OnClickListener {

    public Context context;
    OkBinding binding;

    public SaveClassDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent, so the root's layout params come from setContentView rather
        // than from a container.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_save_class, null, false);
        setContentView(binding.getRoot());

        binding.btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The OK button and any other clicked view both just dismiss; nothing is reported to
            // the caller.
            case R.id.btnOk:
                dismiss();
                break;

            default:
                dismiss();
                break;
        }
    }
}
