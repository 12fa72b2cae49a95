/*
 * Inflates email_dialog with data binding on first show and routes confirm and cancel to one click
 * handler that branches on the view id. The text field is refilled from UserPreferences each time
 * the dialog starts, and confirm passes the trimmed text outward.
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
import com.dralaro.peeqr.api.AccountRepository;
import com.dralaro.peeqr.databinding.EmailDialogBinding;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Asks for a new e-mail address, prefilled with the stored one. The address is handed to the
 * listener, which sends it through the AccountRepository.
 */
public class EmailDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the text after trimming, so an empty field arrives as an empty string.
     */
    public interface OnEmailConfirmedListener {
        void onEmailConfirmed(String email);
    }

    public Context context;
    EmailDialogBinding binding;
    AccountRepository presenter;
    UserPreferences session;
    OnEmailConfirmedListener listener;

    public EmailDialog(Context context, AccountRepository presenter, UserPreferences session,
                       OnEmailConfirmedListener listener) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.session = session;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.email_dialog, null, false);
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    /**
     * onStart runs on every show, so reopening the dialog discards any unsent edits and puts the
     * stored address back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The e-mail address is stored under getEmail.
        binding.emailEditText.setText(session.getEmail());
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btnConfirm:
                if (listener != null) {
                    // Leading and trailing spaces are removed. This branch does not call dismiss,
                    // so the dialog stays open, and when no listener was given the tap does
                    // nothing.
                    listener.onEmailConfirmed(binding.emailEditText.getText().toString().trim());
                }
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
