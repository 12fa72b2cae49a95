/*
 * Takes a password in exchange_password_dialog and hands it, together with this dialog, to
 * ExchangePresenter.sendExchangePassword. Cancel only dismisses.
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
import com.dralaro.peeqr.api.ExchangePresenter;
import com.dralaro.peeqr.databinding.PasswordDialogBinding;

/**
 * Asks for the existing exchange password. The presenter checks it and closes this dialog on
 * success; a wrong password keeps it open.
 */
public class ExchangePasswordDialog extends Dialog implements View.OnClickListener {

    public Context context;
    PasswordDialogBinding binding;
    ExchangePresenter presenter;

    public ExchangePasswordDialog(Context context, ExchangePresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.exchange_password_dialog, null, false);
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through the switch.
        switch (v.getId()) {
            case R.id.btnConfirm:
                // The text is sent untrimmed and may be empty, so spaces count as part of the
                // password. Passing this lets the presenter close the dialog; nothing here
                // dismisses on confirm.
                presenter.sendExchangePassword(binding.passwordEditText.getText().toString(), this);
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
