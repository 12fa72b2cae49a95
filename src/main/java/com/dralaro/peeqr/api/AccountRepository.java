/*
 * Wraps the account calls made from the settings screen: logging out, changing the email address
 * and reloading the profile, each sent with the session's auth header and answered through the
 * fragment. Every request is enqueued, so its callback runs later, and results go back only
 * through fragment methods. The calls chain in one place: a successful changeEmail starts
 * loadProfile, which pushes the refreshed email and verified flag into the fragment. Outcomes of
 * every callback are reported to the analytics logger under the fragment's TAG.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.text.TextUtils;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.SettingsFragment2;
import com.dralaro.peeqr.model.LoginModel;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountRepository {
    private final SettingsFragment2 fragment;
    private UserApi api;
    private UserPreferences session;

    public AccountRepository(SettingsFragment2 fragment, UserApi api, UserPreferences session) {

        this.fragment =  fragment;
        this.api = api;
        this.session = session;
    }

    public void logout() {
        fragment.showLoading();
        // The loading indicator goes up before the request and comes down in both callbacks, so
        // neither outcome leaves it showing.
        api.logout(session.getAuthHeader()).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                fragment.hideLoading();
                if (response.isSuccessful()) {
                    //calling logout
                    LogReporter.getInstance().logAction("AcmeApi-logout-onResponse","SUCCESS",fragment.TAG+"-"+response.message());

                    // Only a 2xx response ends the session locally. A non-2xx response leaves the
                    // user logged in and is only logged.
                    fragment.logout();
                }else{
                    LogReporter.getInstance().  logAction("AcmeApi-logout-onResponse","FAILED",fragment.TAG+"-"+response.message());
                }
            }
            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                LogReporter.getInstance().logAction("AcmeApi-logout-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());
                fragment.hideLoading();
                fragment.showToast(t.getMessage());
                // The fragment may be detached by the time the callback runs, so the network error
                // dialog is shown only when a context is still available.
                Context context = fragment.getContext();
                if(context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public void changeEmail(String email) {
        api.changeEmail(session.getAuthHeader(),email).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    //Load profile
                    LogReporter.getInstance().logAction("AcmeApi-changeEmail-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                    String toastMessage = "Email successfully changed";
                    //if the value is null or empty
                    if(TextUtils.isEmpty(session.getEmail())) {
                        toastMessage = "Email successfully added";
                    }
                    fragment.showToast(toastMessage);
                    // The profile is fetched again so the screen shows the new address and its
                    // verified state as the server reports them.
                    loadProfile();
                }else{
                    LogReporter.getInstance().  logAction("AcmeApi-changeEmail-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("AcmeApi-changeEmail-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());
                // changeEmail never shows the loading indicator, so failure only needs a toast and
                // nothing has to be hidden.
                fragment.showToast(t.getMessage());
            }
        });
    }


    public void loadProfile() {
        Logger.log("ChangeEmail","getProfile");
        api.getProfile(session.getAuthHeader()).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if(response.isSuccessful()) {
                    //update profile
                    LogReporter.getInstance().logAction("AcmeApi-getProfile-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                    // On a 2xx response the body is taken to be non-null, and it is read several
                    // times without a check.
                    Logger.log("ChangeEmail",response.body().getEmail()+" "+response.body().getVerified());
                    // The verified flag is turned into text with String.valueOf, so a boolean true
                    // reaches the fragment as "true".
                    fragment.updateProfile(response.body().getEmail(), String.valueOf(response.body().getVerified()));
                }else{
                    LogReporter.getInstance().  logAction("AcmeApi-getProfile-onResponse","FAILED",fragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                // A failed profile load only leaves a log entry, and the screen keeps whatever it
                // showed before.
                LogReporter.getInstance().  logAction("AcmeApi-getProfile-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());

            }
        });
    }
}
