/*
 * Inflates exchange_password_set_dialog with data binding and routes three views (confirm, cancel
 * and the info container) to one switch on the view id. Only confirm reaches the presenter, and
 * only after the two fields compare equal.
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
import android.widget.Toast;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.ExchangePresenter;
import com.dralaro.peeqr.databinding.PasswordSetupBinding;
import com.dralaro.peeqr.fragments.WalletFragment2;

/**
 * Sets the exchange password the first time: the password is typed twice and sent only when both
 * entries match. The presenter closes this dialog on success. Tapping the info container calls
 * the confirm listener (the host opens the feedback page).
 */
public class ExchangePasswordSetDialog extends Dialog implements View.OnClickListener {

    public Context context;
    PasswordSetupBinding binding;
    ExchangePresenter presenter;
    /**
     * May be null, in which case the info tap only closes the dialog.
     */
    WalletFragment2.ConfirmListener listener;

    public ExchangePasswordSetDialog(Context context, ExchangePresenter presenter,
                                     WalletFragment2.ConfirmListener listener) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.exchange_password_set_dialog, null, false);
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.pearlFunctionContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                String password = binding.passwordEditText.getText().toString();
                // String.equals compares exactly, including case and spaces. "abc" against "abc "
                // fails, while two empty fields match and are sent.
                if (password.equals(binding.confirmPasswordEditText.getText().toString())) {
                    // The dialog itself is passed so the presenter can close it. A mismatch never
                    // reaches the presenter.
                    presenter.setExchangePassword(password, this);
                } else {
                    Toast.makeText(context, "Passwords do not match", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pearl_function_container:
                // The dialog is dismissed before the listener runs, so whatever the listener opens
                // is shown after this dialog has closed.
                dismiss();
                if (listener != null) listener.onConfirm();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
