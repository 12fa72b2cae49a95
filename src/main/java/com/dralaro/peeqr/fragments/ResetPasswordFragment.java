/*
 * Dialog version of the reset-password form. Confirm passes the email field's text to a
 * ResetPasswordRequest built from this dialog and the injected UserApi, and cancel dismisses only
 * the dialog, leaving the host activity running. The two public error methods set a
 * string-resource message on the email field.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.ResetPasswordRequest;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSettingResetPasswordBinding;

import javax.inject.Inject;

public class ResetPasswordFragment extends DialogFragment implements View.OnClickListener {

	public static final String TAG = "eu";
	FragmentSettingResetPasswordBinding binding;
	@Inject
	UserApi navigator;

	ResetPasswordRequest presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must precede the request's construction, since navigator is only set by this injection.
		PeeqrApp.getAppComponent().inject(this);
		binding = FragmentSettingResetPasswordBinding.inflate(
				inflater,
				container,
				false);
		presenter = new ResetPasswordRequest(this, navigator);
		binding.btnConfirm.setOnClickListener(this);
		binding.btnCancel.setOnClickListener(this);
		return binding.getRoot();
	}


	public void showEmailRequiredError() {
		binding.etEmail.setError(getString(R.string.email_is_required));
	}

	public void showInvalidEmailError() {
		binding.etEmail.setError(getString(R.string.email_not_valid));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnCancel:
				dismiss();
				break;
			case R.id.btnConfirm:
				// Text is taken at click time with no check here, and the dialog stays open after
				// confirm.
				presenter.requestPasswordReset(binding.etEmail.getText().toString());
				break;
		}
	}

}
