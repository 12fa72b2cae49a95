/*
 * Sends a new username for the signed-in user and, once the server accepts it, stores it in
 * UserPreferences and closes the input dialog. Empty or null input returns silently with no error
 * shown to the user. A 429 response produces no log and no UI change.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.text.TextUtils;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.InputDialogFragment;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTagApi {
    InputDialogFragment fragment;
    private final UserPreferences prefs;
    UserApi service ;
    public UserTagApi(InputDialogFragment fragment, UserApi service, UserPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.service = service;
    }

    public void changeUserTag(final String userTag) {
        // Returns without calling the fragment, so the dialog stays open with no message.
        if (TextUtils.isEmpty(userTag)) return;

        service.updateUsername(prefs.getAuthHeader(), userTag).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // rate-limited responses (429) are ignored
                if (response.code() != 429) {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-changeUsertag-onResponse", "SUCCESS", fragment.TAG+ "-" + response.message());
                        // The username is saved locally only after a successful response.
                        prefs.setUsername(userTag);
                        fragment.focusInput();
                        fragment.dismiss();
                        // onDismiss is called directly after dismiss, so the fragment's own
                        // dismiss handling runs from here as well.
                        fragment.onDismiss();
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-changeUsertag-onResponse", "FAILED", fragment.TAG+ "-" + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Transport failures are logged with the "onResponse" action name, the same one
                // used for HTTP failures.
                LogReporter.getInstance().logAction("PeeqrApi-changeUsertag-onResponse", "FAILED", fragment.TAG+ "-" + t.getMessage());
                // The context is null if the dialog is no longer attached, and then no error is
                // shown.
                Context ctx = fragment.getContext();
                if (ctx != null) UiUtils.showNetworkError(ctx, t);
            }
        });
    }
}
