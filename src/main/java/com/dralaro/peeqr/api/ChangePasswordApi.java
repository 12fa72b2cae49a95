/*
 * Checks and submits a new password with the user's auth header, and on success stores it in
 * UserPreferences. On success it also clears the form fields. Empty or null input shows a
 * required-field error and sends nothing. Toasts and error dialogs need the fragment's activity
 * and are skipped when the fragment has none.
 */
package com.dralaro.peeqr.api;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ChangePasswordFragment;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordApi {
    ChangePasswordFragment fragment;
    UserApi service ;
    private final UserPreferences prefs;
    public ChangePasswordApi(ChangePasswordFragment fragment, UserApi service, UserPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.service = service;
    }

    public void changePassword(final String password) {
        if (TextUtils.isEmpty(password)) {
            fragment.showPasswordRequiredError();
            return;
        }

        service.changePassword(prefs.getAuthHeader(),password ).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only 429 gets a "Try Again Later" toast; any other non-2xx status falls through
                // to the branch that only writes a log entry.
                if (response.code() == 429) {
                    // getActivity returns null if the fragment has been detached by the time the
                    // callback runs, hence the check before each toast.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) Toast.makeText(activity,"Try Again Later",Toast.LENGTH_SHORT).show();
                    LogReporter.getInstance().logAction("PeeqrApi-changePassword-onResponse", "FAILED", fragment.TAG+ "-" + response.message());

                } else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-changePassword-onResponse", "SUCCESS", fragment.TAG+ "-" + response.message());

                        // The stored password changes only after the server confirms the change,
                        // so the local value matches the server's.
                        prefs.setPassword(password);
                        fragment.clearFields();
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) Toast.makeText(activity,"Password successfully changed",Toast.LENGTH_SHORT).show();
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-changePassword-onResponse", "FAILED", fragment.TAG+ "-" + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-changePassword-onFailure", "FAILED", fragment.TAG+ "-" + t.getMessage());
                FragmentActivity activity = fragment.getActivity();
                // Transport errors such as no connection are shown through UiUtils when an
                // activity is available.
                if (activity != null) UiUtils.showNetworkError(activity, t);
            }
        });
    }
}
