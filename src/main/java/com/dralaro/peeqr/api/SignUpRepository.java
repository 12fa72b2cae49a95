/*
 * Checks the sign-up form and registers a new account, then opens the login screen when the server
 * accepts it. Each validation failure shows one error on the fragment and stops there, so no
 * request is made. Loading is shown only once every check has passed, and it is hidden in both
 * callbacks.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.SignUpFragment;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpRepository {
    SignUpFragment fragment;
    UserApi api;

    public SignUpRepository(SignUpFragment fragment, UserApi api){
        this.fragment=fragment;
        this.api = api;

    }


    public void signUp(final String userName, String emailId, String password, String password2) {

        // The order of these checks decides which error the user sees first. Empty fields come
        // first, then the password mismatch, and last the email format.
        if (TextUtils.isEmpty(userName)) {
            fragment.showUserNameRequired();
            return;
        }
        if (TextUtils.isEmpty(emailId)) {
            fragment.showEmailRequired();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            fragment.showPasswordRequired();
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            fragment.showConfirmPasswordRequired();
            return;
        }
        // password is known to be non-empty here, so equals cannot throw. For example, "abc1"
        // against "abc2" stops with a mismatch error.
        if (!password.equals(password2)) {
            fragment.showPasswordMismatch();
            return;
        }
        if (! Patterns.EMAIL_ADDRESS.matcher(emailId).matches()){
            fragment.showEmailInvalid();
            return;
        }

        fragment.showLoading();

        Logger.log("ResponseSignUp",userName);
        Logger.log("ResponseSignUp",emailId);
        // password is sent for both password fields. This is safe because the check above has
        // already made it equal to password2.
        api.register(userName, password, password, emailId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Logger.log("ResponseSignUp",response.code()+" : "+response.message());
                fragment.hideLoading();
                if(response.isSuccessful()) {
                    fragment.openLoginScreen();
                }else{
                    // ApiErrorHandler turns the error response into the toast text, so messages
                    // from the server reach the user.
                    fragment.showToast(ApiErrorHandler.getErrorMessage(response));
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                fragment.hideLoading();
                fragment.showToast(t.getMessage());
                // The fragment may have been detached while the request ran, so the network error
                // dialog needs a live context.
                Context context = fragment.getContext();
                if(context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });

    }
}
