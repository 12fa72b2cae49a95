/*
 * Dialog for changing the account password. On confirm it hashes the old password with
 * UiUtils.md5Hash and checks it against the value stored in UserPreferences. It then rejects a new
 * password whose text matches the old one. Otherwise it hands the hashed new password to
 * ChangePasswordApi, which is given this fragment along with the injected repository and prefs.
 * The public showPasswordRequiredError and clearFields are ways to flag an empty new password or
 * reset the form.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChangePasswordBinding;
import com.dralaro.peeqr.api.ChangePasswordApi;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

public class ChangePasswordFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener {
    public static final String TAG = "ag";
    UserPreferences prefs;
    UserApi repository;
    FragmentChangePasswordBinding binding;
    ChangePasswordApi passwordChanger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because prefs and repository are read below and are assigned nowhere in this
        // class.
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        // Built after injection so it receives the injected repository and prefs; a new instance
        // is made each time the view is created.
        passwordChanger = new ChangePasswordApi(this, repository, prefs);
        binding.btnConfirmasi.setOnClickListener(this);
        binding.btnForgotPass.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        return binding.getRoot();
    }

    public void showPasswordRequiredError() {
        binding.etNewPassword.setError(getString(R.string.password_required));
    }

    public void clearFields() {
        binding.edtOldPassword.setText("");
        binding.etNewPassword.setText("");
        // Focus goes back to the old-password field so the user starts again from the top of the
        // form.
        binding.edtOldPassword.requestFocus();
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirmasi) {
            String oldPass = UiUtils.md5Hash(binding.edtOldPassword.getText().toString());
            // An empty field stays empty so that the required-password check sees it
            String newPass = binding.etNewPassword.length() == 0 ? "" : UiUtils.md5Hash(binding.etNewPassword.getText().toString());
            // The stored value is compared in hashed form, so prefs.getPassword() must hold the
            // same md5 form for a match; on a mismatch the error goes on the old-password field
            // and nothing is sent.
            if (oldPass.equals(prefs.getPassword())) {
                // Compares the raw texts, not the hashes, so old "abc" with new "abc" is stopped
                // here before any request; an empty new field is not caught here and reaches
                // changePassword as "".
                if (binding.edtOldPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
                    binding.etNewPassword.setError("Passwords can't be same as the previous one");
                } else {
                    passwordChanger.changePassword(newPass);
                }
            } else {
                binding.edtOldPassword.setError("Password is incorrect");
            }
        } else if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.btnforgotPass) {
            // The reset dialog is shown through the same fragment manager on top of this one; this
            // dialog is not dismissed.
            ResetPasswordFragment resetfragment = new ResetPasswordFragment();
            resetfragment.show(getFragmentManager(), "Reset Password");
        }
    }
}
