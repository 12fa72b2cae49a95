/*
 * Validates an email address and, if it passes, asks the user API to send a password reset,
 * reporting the outcome to a forgot-password fragment. Validation checks for an empty value first
 * and then the address pattern, and either failure returns before any network call. The callback
 * separates a 429 status, other non-2xx codes, and 2xx responses whose body code picks between
 * closing the fragment and flagging the email. Each path logs an action through LogReporter, and
 * toasts appear only while the fragment is attached to an activity.
 */
package com.dralaro.peeqr.api;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ForgotPasswordFragment;
import com.dralaro.peeqr.model.ResetModel;
import com.dralaro.peeqr.utils.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordRequest {

    ForgotPasswordFragment view;
    UserApi apiService;

    public ForgotPasswordRequest(ForgotPasswordFragment view,UserApi apiService){
        this.view = view;
        this.apiService = apiService;

    }

    public void requestPasswordReset(String email) {

        // TextUtils.isEmpty is true for both null and "", so a null email shows the required error
        // and never reaches the matcher.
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
                // A 429 (too many requests) status is tested before isSuccessful and gets the same
                // retry toast as other non-2xx responses.
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onResponse", "FAILED", view.TAG+"-"+ response.message());
                    // getActivity returns null once the fragment is detached, and the guard keeps
                    // Toast.makeText from getting a null context.
                    if (view.getActivity() != null)
                        Toast.makeText(view.getActivity(),"Try Again Later",Toast.LENGTH_SHORT).show();
                }else {

                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onResponse", "SUCCESS", view.TAG+"-"+ response.message());
                        if (view.getActivity() != null)
                            Toast.makeText(view.getActivity(), response.body().getSuccess(), Toast.LENGTH_SHORT).show();

                        // The server's success text is toasted before this check, so it appears
                        // for every 2xx body code, including "40".
                        if(response.body().getCode().equals("20")) {
                            view.close();
                        }
                        else if(response.body().getCode().equals("40")) {
                            view.showInvalidEmailError();
                        }


                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onResponse", "FAILED", view.TAG+"-"+ response.message());
                        if (view.getActivity() != null)
                            Toast.makeText(view.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetModel> call, Throwable t) {
                // Transport errors such as timeouts land here; the toast and the network error
                // dialog both require an attached activity.
                LogReporter.getInstance().logAction("PeeqrApi-resetPassword-onFailure", "FAILED", view.TAG+"-"+ t.getMessage());
                if (view.getActivity() != null)
                    Toast.makeText(view.getActivity(),"Request Failure",Toast.LENGTH_SHORT).show();

                FragmentActivity ctx = view.getActivity();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }

        });
    }
}
