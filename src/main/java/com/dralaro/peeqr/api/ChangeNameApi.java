/*
 * Checks a new display name locally, then sends it to the server with the auth header. On success
 * it stores the name in UserPreferences and closes the name entry fragment. TextUtils.isEmpty
 * treats null and "" as empty, so neither is sent, but a name of only spaces is sent.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.NameEntryFragment;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNameApi {
    NameEntryFragment fragment;
    private final UserPreferences prefs;
    UserApi service ;
    public ChangeNameApi(NameEntryFragment fragment, UserApi service, UserPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.service = service;
    }

    public void changeName(final String name) {
        if (TextUtils.isEmpty(name)) {
            fragment.showNameError();
            return;
        }
        service.updateDisplayName(prefs.getAuthHeader(), name).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Verbose logcat output of the raw HTTP status code, in addition to the
                // LogReporter entries below.
                Log.v("ResponseChangeName",String.valueOf( response.code()));
                // A rate-limited 429 response is logged as a failure and gives the user no
                // feedback.
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-changeName-onResponse", "FAILED", fragment.TAG+ "-" + response.message());
                } else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-changeName-onResponse", "SUCCESS", fragment.TAG+ "-" + response.message());
                        // The local name is updated only after the server accepts it, so
                        // UserPreferences does not hold a name the server rejected.
                        prefs.setNameDisplay(name);
                        fragment.focusNameField();
                        fragment.dismiss();
                    }else {
                        LogReporter.getInstance().logAction("PeeqrApi-changeName-onResponse", "FAILED", fragment.TAG+ "-" + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-changeName-onFailure", "FAILED", fragment.TAG+ "-" + t.getMessage());
                // getContext is null once the fragment is detached, and the network error is then
                // skipped rather than shown.
                Context ctx = fragment.getContext();
                if (ctx != null) UiUtils.showNetworkError(ctx, t);
            }
        });
    }
}
