/*
 * Warns that connecting a social platform account leaves the coins and pearls of an existing peeqr
 * account on that platform unavailable, then asks for confirmation. The platform name passed in is
 * formatted into the warning text. A click with id btnConfirm notifies the optional listener and
 * closes, and a click with id btnCancel only closes. Pressing back also closes the dialog.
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
import com.dralaro.peeqr.databinding.ConfirmDialogBinding;

public class SocialConnectDialog extends Dialog implements View.OnClickListener {

    public Context context;
    ConfirmDialogBinding binding;
    OnSocialConnectListener listener;
    /**
     * Fills the single %s in warningTemplate when onCreate sets the text.
     */
    private final String platformName;
    /**
     * Public and read in onCreate, so a change made before the dialog is shown alters the text. It
     * must not contain more than one %s, or String.format throws for the missing argument.
     */
    public String warningTemplate = "Warning: If you have an existing %s account with peeqr, the coins and pearls from that account will not be available in this account until you disconnect from it.";


    public SocialConnectDialog(Context context, String platformName, OnSocialConnectListener listener) {
        super(context);
        this.platformName = platformName;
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
        binding = DataBindingUtil.inflate(inflater, R.layout.socmed_connect_dialog, null, false);
        setContentView(binding.getRoot());

        // Handlers are set on confirmButton and cancelButton, and onClick below routes clicks by
        // view id.
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.fieldText.setText(String.format(warningTemplate, platformName));
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // For btnConfirm the listener is called when one is set, and then the dialog closes;
        // btnCancel only closes; other ids do nothing.
        switch (view.getId()) {
            case R.id.btnConfirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;

            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    public void noOp() {}

    /**
     * Fired once per confirm click, before the dialog closes.
     */
    public interface OnSocialConnectListener {
        void onConfirm();
    }
}
