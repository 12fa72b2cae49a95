/*
 * Warns that no price has been set and lets the user go ahead anyway: the confirm button calls the
 * callback and closes the dialog, while cancel or any other click only closes it.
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
import com.dralaro.peeqr.databinding.NoPriceConfirmBinding;

/**
 * Asks user to confirm they haven't set the required price
 */
public class ChannelNoPriceDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public interface Callback2 {
        public void onConfirm();
    }
    NoPriceConfirmBinding binding;
    Callback2 callback;
    public ChannelNoPriceDialog(Context context, Callback2 callback) {
        super(context);
        this.context = context;
        this.callback = callback;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout supply its own shape instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        // Inflated with no parent and attachToRoot false, so the binding root is handed to
        // setContentView instead of being attached here.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_channels_class_no_price, null, false);
        setContentView(binding.getRoot());

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                callback.onConfirm();
                dismiss();
                break;
            // Unexpected ids still dismiss, so every click on a registered view closes the dialog.
            default:
                dismiss();
                break;
        }
    }
}
