/*
 * Dialog for editing the user tag. The field is pre-filled with the stored username, Confirm
 * passes the typed text to UserTagApi, and Cancel closes the dialog. UserTagApi is given this
 * fragment, so the public focusInput and onDismiss are available to it.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChangeUserTagBinding;
import com.dralaro.peeqr.api.UserTagApi;
import com.dralaro.peeqr.utils.UserPreferences;

public class InputDialogFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener {
    public static final String TAG = "ak";
    FragmentChangeUserTagBinding binding;
    UserPreferences prefs;
    UserApi repository;
    UserTagApi presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because prefs and repository are used just below and are set nowhere else in
        // this class.
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentChangeUserTagBinding.inflate(inflater, container, false);

        presenter = new UserTagApi(this, repository, prefs);

        // The field starts with the username from prefs, so an unedited Confirm sends the current
        // value.
        binding.edtUserTag.setText(prefs.getUsername());
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Takes no arguments, so it does not override DialogFragment's onDismiss(DialogInterface) and
     * runs only when called directly; it tells the app that the tag changed.
     */
    public void onDismiss() {
        PeeqrApp.instance.onUserTagChanged();
    }

    public void focusInput() {
        binding.edtUserTag.requestFocus();
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            // Sends the text as typed, possibly empty or with spaces; the dialog is not dismissed
            // here.
            presenter.changeUserTag(binding.edtUserTag.getText().toString());
        } else if (id == R.id.btnCancel) {
            dismiss();
        }
    }
}
