/*
 * Shows the sign-up form and forwards it to SignUpRepository, which is built with this fragment
 * and the injected UserApi. Pressing sign up sends the username and email as typed and both
 * password fields as MD5 hashes. The public show methods each put an error on one field, and
 * openLoginScreen moves on to the verification-sent screen. The sign-in link just goes back.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.SignUpRepository;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSignupBinding;
import com.dralaro.peeqr.utils.UiUtils;

public class SignUpFragment extends BaseFragment {
    public static final String TAG = "ge";

    public static Fragment newInstance() {
        return new SignUpFragment();
    }

    UserApi preferences;
    FragmentSignupBinding binding;
    SignUpRepository presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before the presenter, which takes preferences.
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentSignupBinding.inflate(inflater, container, false);
        presenter = new SignUpRepository(this, preferences);
        // The fields are read at click time. The confirm password is hashed the same way as the
        // password, so equal texts give equal hashes.
        binding.btnSignUp.setOnClickListener(view -> presenter.signUp(binding.etUsername.getText().toString(), binding.etEmail.getText().toString(), hashTyped(binding.etPassword),hashTyped(binding.etConfirmPassword)));
        binding.linkSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.onBackPressed();
            }
        });
        return binding.getRoot();
    }


    // An empty field stays empty so that the repository's required-field checks see it
    private static String hashTyped(android.widget.EditText field) {
        // For example, an empty password gives "", while "abc" gives its MD5 string from UiUtils,
        // so the plain text is not passed on.
        return field.length() == 0 ? "" : UiUtils.md5Hash(field.getText().toString());
    }

    public void showUserNameRequired() {
        binding.etUsername.setError(getString(R.string.user_name_is_required));
    }

    public void showEmailRequired() {
        binding.etEmail.setError(getString(R.string.email_is_required));
    }

    public void showPasswordRequired() {
        binding.etPassword.setError(getString(R.string.password_required));
    }

    public void openLoginScreen() {
        // Shows VerificationSentFragment through the host activity, with slide_out_to_top as the
        // only non-zero entry of the four animations.
        hostActivity.onFragmentPermissionResult( VerificationSentFragment.newInstance(), VerificationSentFragment.TAG, false, new int[]{0, R.anim.slide_out_to_top, 0, 0});
    }

    public void showEmailInvalid() {
        binding.etEmail.setError(getString(R.string.email_not_valid));
    }

    public void showConfirmPasswordRequired() {
        // These two messages are literal strings, unlike the resource strings used by the setters
        // above.
        binding.etConfirmPassword.setError("Confirm password is required");
    }

    public void showPasswordMismatch() {
        binding.etConfirmPassword.setError("password doesn\u2019t match");
    }
}
