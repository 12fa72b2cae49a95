/*
 * Presents an email field with confirm and cancel buttons for requesting a password reset. Confirm
 * hands the typed email to a ForgotPasswordRequest built from this fragment and the injected
 * UserApi, and cancel finishes the host activity. The public error methods put a string-resource
 * message on the email field.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.ForgotPasswordRequest;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentResetPasswordBinding;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment
		implements View.OnClickListener {

	public static final String TAG = "es";
	FragmentResetPasswordBinding binding;
	@Inject
	UserApi navigator;

	ForgotPasswordRequest presenter;

	public ForgotPasswordFragment() {
	}

	public static Fragment newInstance() {
		return new ForgotPasswordFragment();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		// Injection has to run first because the request object below is built from navigator,
		// which stays null until this call fills it.
		PeeqrApp.getAppComponent().inject(this);
		binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
		presenter = new ForgotPasswordRequest(this, navigator);
		binding.btnConfirm.setOnClickListener(this);
		binding.btnCancel.setOnClickListener(this);
		return binding.getRoot();
	}


	public void showEmailRequiredError() {
		binding.emailField.setError(getString(R.string.email_is_required));
	}

	public void showInvalidEmailError() {
		binding.emailField.setError(getString(R.string.email_not_valid));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				close();
				break;
			case R.id.btn_confirm:
				// The text is read at click time and passed on as is; nothing is checked here.
				presenter.requestPasswordReset(binding.emailField.getText().toString());
				break;
		}
	}

	public void close() {
		hostActivity.finish();
	}

}
