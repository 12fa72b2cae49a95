/*
 * Registers this device's Firebase messaging token with the user API and drives the
 * PIN-confirmation screen from the result. The presenter keeps the fragment, API and preferences
 * handed to its constructor. patchDeviceCode shows loading, then enqueues one call with the stored
 * auth header. Its callback either navigates home or hides loading and shows a toast or a network
 * error.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.PinConfirmationFragment;
import com.dralaro.peeqr.model.GetDeviceModel;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.analytics.LogReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevicePresenter {

    PinConfirmationFragment view;
    UserApi api;
    UserPreferences prefs;

    public DevicePresenter(PinConfirmationFragment view, UserApi api, UserPreferences prefs) {
        this.view = view;
        this.api = api;
        this.prefs = prefs;
    }

    public void patchDeviceCode(){
        // Success leaves the screen; every other outcome hides the loading state again.
        view.showLoading();

        // The token is read from FirebaseInstanceId at the moment of the call. enqueue runs the
        // request asynchronously, so patchDeviceCode returns as soon as the request is started and
        // the view changes only inside the callbacks.
        api.updateMobileDevice(prefs.getAuthHeader(), FirebaseInstanceId.getInstance().getToken()).enqueue(new Callback<GetDeviceModel>() {
            @Override
            public void onResponse(Call<GetDeviceModel> call, Response<GetDeviceModel> response) {
                // Logs the raw HTTP status before branching, including for the 429 and error
                // cases.
                Logger.log("ResponsePatchCode", String.valueOf(response.code()));

                // A 429 is tested first and gets its own "Try Again Later" toast; any other
                // non-2xx code shows the server's message.
                if (response.code() == 429) {
                    // Every branch reports to LogReporter with the fragment TAG and the HTTP
                    // status message, marked either SUCCESS or FAILED.
                    LogReporter.getInstance().logAction("PeeqrApi-patchCode-onResponse", "FAILED", PinConfirmationFragment.TAG + "-" + response.message());
                    view.hideLoading();
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-patchCode-onResponse", "SUCCESS", PinConfirmationFragment.TAG + "-" + response.message());
                    view.goHome();
                } else  {
                    LogReporter.getInstance().logAction("PeeqrApi-patchCode-onResponse", "FAILED", PinConfirmationFragment.TAG + "-" + response.message());
                    view.hideLoading();
                    // ApiErrorHandler turns the unsuccessful response into the text shown to the
                    // user.
                    view.showToast(ApiErrorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<GetDeviceModel> call, Throwable t) {

                // onFailure covers calls that produced no HTTP response at all, such as a lost
                // connection, so no status code is available here.
                LogReporter.getInstance().logAction("PeeqrApi-patchCode-onFailure", "FAILED", PinConfirmationFragment.TAG + "-" + t.getMessage());
                view.hideLoading();
                Context context = view.getContext();
                // The error is shown only when view.getContext() returns a non-null Context.
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
