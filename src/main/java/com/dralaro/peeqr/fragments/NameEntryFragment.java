/*
 * Dialog for editing the display name, prefilled from userPrefs. Confirm hands the typed text to
 * the ChangeNameApi presenter, which is given this fragment and can call showNameError or
 * focusNameField. Confirm then notifies the listener. Cancel only dismisses.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.ChangeNameApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChangeNameBinding;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Inject;

public class NameEntryFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "ac";
    FragmentChangeNameBinding binding;

    @Inject
    UserPreferences userPrefs;
    @Inject
    UserApi repository;

    ChangeNameApi presenter;
    OnNameConfirmedListener listener;

    public interface OnNameConfirmedListener {
        void onConfirm();
    }

    public void setListener(OnNameConfirmedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to precede the presenter, which is built from the injected repository and
        // userPrefs.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentChangeNameBinding.inflate(inflater, container, false);
        presenter = new ChangeNameApi(this, repository, userPrefs);
        binding.edtName.setText(userPrefs.getNameDisplay());
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        return binding.getRoot();
    }

    public void showNameError() {
        binding.edtName.setError(getString(R.string.user_name_is_required));
    }

    public void focusNameField() {
        binding.edtName.requestFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // The listener is called right after changeName returns, whatever the presenter
                // did with the name. This case does not dismiss the dialog.
                presenter.changeName(binding.edtName.getText().toString());

                if (listener != null) {
                    listener.onConfirm();
                }

                break;
        }
    }
}
