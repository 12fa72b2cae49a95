/*
 * Validates an email address and asks the user API to send a password reset, reporting the result
 * to a reset-password fragment. An empty value is checked before the address pattern, and either
 * failure returns before any network call. In the callback a 429 status is handled before the
 * success check, other non-2xx responses show a retry toast, and 2xx responses toast the server's
 * success text before the body code decides the next step. Each path logs an action through
 * LogReporter, and toasts appear only while the fragment still has an activity.
 */
package com.dralaro.peeqr.api;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ResetPasswordFragment;
import com.dralaro.peeqr.model.ResetModel;
import com.dralaro.peeqr.utils.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordRequest {

    ResetPasswordFragment view;
    UserApi apiService;

    public ResetPasswordRequest(ResetPasswordFragment view,UserApi apiService){
        this.view = view;
        this.apiService = apiService;

    }

    public void requestPasswordReset(String email) {

        // TextUtils.isEmpty treats null and "" alike, so a null email shows the required error and
        // never reaches the pattern matcher.
        if(TextUtils.isEmpty(email)){
            view.showEmailRequiredError();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showInvalidEmailError();
            return;
        }

        apiService.requestPasswordReset(email).enqueue(new Callback<ResetModel>() {
            @Override
            public void onResponse(Call<ResetModel> call, Response<ResetModel> response) {
                // A 429 status is tested before isSuccessful and gets the retry toast with a
                // FAILED log entry.
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onResponse", "FAILED", view.TAG+"-"+ response.message());
                    if (view.getActivity() != null)
                        Toast.makeText(view.getActivity(),"Try Again Later",Toast.LENGTH_SHORT).show();
                }else {

                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onResponse", "SUCCESS", view.TAG+"-"+ response.message());
                        // This toast shows the server's success text for every 2xx response,
                        // including body code "40".
                        if (view.getActivity() != null)
                            Toast.makeText(view.getActivity(), response.body().getSuccess(), Toast.LENGTH_SHORT).show();

                        // Code "20" closes the dialog and "40" shows the invalid-email error.
                        // Any other code shows only the toast.
                        if(response.body().getCode().equals("20")) {
                            view.dismiss();
                        }
                        else if(response.body().getCode().equals("40")) {
                            view.showInvalidEmailError();
                        }

                    } else {
                        // Non-2xx responses other than 429 log a failure and show the same retry
                        // toast.
                        LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onResponse", "FAILED", view.TAG+"-"+ response.message());
                        if (view.getActivity() != null)
                            Toast.makeText(view.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
                // The activity is read once and used for both the toast and the network error, so
                // both run only while the fragment is attached.
                FragmentActivity ctx = view.getActivity();
                if (ctx != null) {
                    Toast.makeText(ctx,"Request Failure",Toast.LENGTH_SHORT).show();
                    UiUtils.showNetworkError(ctx, t);
                }
            }

        });
    }

}
