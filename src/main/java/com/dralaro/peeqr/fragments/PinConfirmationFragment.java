/*
 * Checks a four-field confirmation code against the one stored in UserPreferences and, on a match,
 * has DevicePresenter patch the device code. Each single-character field moves focus forward once
 * it holds one character and back to the previous field when it empties, while setPrevEditText
 * links each field to its predecessor. btnConfirm joins the fields and compares them with the
 * stored code. goHome records an email login, finishes the host activity and opens the home
 * screen.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.api.DevicePresenter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.PinConfirmationBinding;
import com.dralaro.peeqr.utils.UserPreferences;

public class PinConfirmationFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "PinConfirmationFragment";

    PinConfirmationBinding binding;

    UserPreferences prefs;

    UserApi userApi;

    private String confirmationCode;

    DevicePresenter presenter;

    /**
     * Takes no arguments; all state comes from injection and prefs.
     */
    public static PinConfirmationFragment newInstance() {
        PinConfirmationFragment fragment = new PinConfirmationFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before onViewCreated, which passes userApi and prefs into
        // DevicePresenter.
        PeeqrApp.getAppComponent().inject(this);
        binding = PinConfirmationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new DevicePresenter(this, userApi, prefs);
        // The expected code is whatever prefs.getPinCode() returns when the view is
        // created. A later change to that value is not seen until the view is created again.
        confirmationCode = prefs.getPinCode();
        // edtN1 has no predecessor, so it gets null.
        binding.edtN1.setPrevEditText(null);
        binding.edtN2.setPrevEditText(binding.edtN1);
        binding.edtN3.setPrevEditText(binding.edtN2);
        binding.edtN4.setPrevEditText(binding.edtN3);
        // The first field only moves forward, since there is no field before it to go back to.
        binding.edtN1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                if (binding.edtN1.getText().toString().length() == 1)     //size as per your requirement
                {
                    binding.edtN2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtN2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                if (binding.edtN2.getText().toString().length() == 1)     //size as per your requirement
                {
                    binding. edtN3.requestFocus();
                } else if (binding.edtN2.getText().toString().length() == 0)      //this is for backspace
                {
                    binding.edtN1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtN3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                if (binding.edtN3.getText().toString().length() == 1)     //size as per your requirement
                {
                    binding.edtN4.requestFocus();
                } else if (binding.edtN3.getText().toString().length() == 0)      //this is for backspace
                {
                    binding.edtN2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtN4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
                // The last field only moves back; filling it keeps focus where it is.
                if (binding.edtN4.getText().toString().length() == 0)      //this is for backspace
                {
                    binding.edtN3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnConfirm.setOnClickListener(this);
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btnConfirm) {
            // Joins whatever each field holds. For example, "1", "2", "" and "4" give "124", so a
            // short entry is compared as it is.
            String patchCode = binding.edtN1.getText().toString()
                    + binding.edtN2.getText().toString()
                    + binding.edtN3.getText().toString()
                    + binding.edtN4.getText().toString();
            // The comparison ignores case. If getPinCode() returned null, equalsIgnoreCase returns
            // false and the toast is shown.
            if (patchCode.equalsIgnoreCase(confirmationCode)) {
                presenter.patchDeviceCode();
            } else {
                showToast("The confirmation code is incorrect");
            }
        }
    }

    public void goHome() {
        // PrivacySettingsFragment shows its Password row only when getLoginWith() equals "email".
        prefs.setLoginWith("email");
        // Finishes the host before starting NewHomeActivity from hostActivity.
        getHostActivity().finish();
        NewHomeActivity.startHome(hostActivity);
    }
}
