/*
 * Asks the user to confirm saving a channel. Save calls OnSaveListener and then closes; cancel or
 * any other click only closes.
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
import com.dralaro.peeqr.databinding.SaveBinding;

public class SaveChannelDialog extends Dialog implements View.OnClickListener {

    public Context context;
    SaveBinding binding;
    /**
     * Must be non-null, because the save click calls it without a check.
     */
    private OnSaveListener listener;

    public SaveChannelDialog(Context context, OnSaveListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_save_channel, null, false);
        setContentView(binding.getRoot());

        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                listener.onSave();
                dismiss();
                break;

            // Cancel and default behave the same way: they close without calling the listener.
            case R.id.btnCancel:
                dismiss();
                break;

            default:
                dismiss();
                break;
        }
    }

    public interface OnSaveListener {
        void onSave();
    }
}
