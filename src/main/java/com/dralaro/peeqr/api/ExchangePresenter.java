/*
 * Runs the wallet screen's pearl exchange: it loads pearl balances, checks them against a minimum,
 * requests the converted amount and handles the exchange-password calls. loadVideoPearls starts a
 * chain of AsyncTasks. VideoPearlsTask fetches the current and all-time pearls, and its
 * onPostExecute calls checkMinimumPearl. That task fetches the minimum and calls submitPearls,
 * which fetches the target amount for the preferred currency. Each task calls ApiManager in
 * doInBackground and passes results through its own fields to onPostExecute, which alone touches
 * the view. The three password methods use Retrofit callbacks on UserApi with the stored auth
 * header.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;
import android.util.Log;

import app.network.model.ConfigResponse;
import app.network.model.CurrencyRedeemRequest;
import app.network.model.TargetAmountResponse;
import app.network.model.UserIdParams;
import app.network.model.WalletResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.dialogs.ExchangePasswordDialog;
import com.dralaro.peeqr.dialogs.ExchangePasswordSetDialog;
import com.dralaro.peeqr.fragments.WalletFragment2;
import com.dralaro.peeqr.model.ExchangeModel;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangePresenter {
    UserApi api;
    UserPreferences prefs;
    WalletFragment2 view;

    public ExchangePresenter(WalletFragment2 view, UserApi api, UserPreferences prefs) {
        this.view = view;
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * A new task is built on every call because an AsyncTask instance can be executed only once.
     * pearlAmount stays a string until onPostExecute parses it.
     */
    public void checkMinimumPearl(String pearlAmount) {

        MinimumPearlTask minimumPearlTask = new MinimumPearlTask(pearlAmount);
        minimumPearlTask.execute();
    }


    private class MinimumPearlTask extends AsyncTask<Void, Void, Void> {

        /**
         * Stays empty unless the status is "ok". Integer.parseInt rejects an empty string, so
         * after a failed fetch onPostExecute lands in its catch and only hides progress.
         */
        String minimumPearl = "";
        String pearlAmount = "0";


        public MinimumPearlTask(String pearlAmount) {
            this.pearlAmount = pearlAmount;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                ConfigResponse userAllAttributes = ApiManager.getInstance().getProfileApi();
                Gson gson = new Gson();
                // Only "ok" and "nok" are handled. Any other status is ignored, and the fields
                // keep their defaults.
                if (userAllAttributes.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetMinimumPearl", "SUCCESS", WalletFragment2.TAG + "-" + gson.toJson(userAllAttributes));
                    minimumPearl = userAllAttributes.getData().getMinPearl().toString();
                } else if (userAllAttributes.getStatus().contentEquals("nok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetMinimumPearl", "FAILED", WalletFragment2.TAG + "-" + gson.toJson(userAllAttributes));

                }

            } catch (ApiClientException apiException) {
                // Only ApiClientException is caught; minimumPearl then keeps its default.
                apiException.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            try {

                // submitPearls runs before any parsing, so the conversion request is sent even
                // when the comparison below throws.
                submitPearls(prefs.getCurrency(), pearlAmount);
                view.setMinimumExchange(minimumPearl);

                // Example: pearlAmount "120" and minimum "100" enable the exchange. With "80", the
                // exchange is disabled and disableExchange is also called.
                view.setExchangeEnabled(Integer.parseInt(pearlAmount) >= Integer.parseInt(minimumPearl));

                if(Integer.parseInt(pearlAmount) < Integer.parseInt(minimumPearl)){
                    view.disableExchange();
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                view.hideProgress();
            }


        }
    }
    /**
     * Entry point of the task chain described in the overview.
     */
    public void loadVideoPearls() {

        VideoPearlsTask minimumPearlTask = new VideoPearlsTask();
        minimumPearlTask.execute();
    }

    private class VideoPearlsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Both start at "0", so a failed or non-"ok" fetch shows zeros and passes "0" on to
         * checkMinimumPearl.
         */
        String videoPearls = "0";
        String pearlLimit = "0";

        @Override
        protected Void doInBackground(Void... params) {

            UserIdParams userIdParams = new UserIdParams();
            // The user id comes from getUserId() and must parse as an integer, otherwise
            // Integer.valueOf throws before the request is sent.
            userIdParams.setUserId(Integer.valueOf(prefs.getUserId()));

            try {
                // The ApiManager.execute overload chosen for a UserIdParams argument returns a
                // WalletResponse.
                WalletResponse userAllAttributes = ApiManager.getInstance().execute(userIdParams);
                Gson gson = new Gson();
                if (userAllAttributes.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "SUCCESS", WalletFragment2.TAG + "-" + gson.toJson(userAllAttributes));
                    // The current pearls become the amount that is later checked and converted.
                    // The all-time pearls are stored as pearlLimit.
                    videoPearls = userAllAttributes.getData().getCurrentPearls().toString();
                    pearlLimit = userAllAttributes.getData().getAlltimePearls().toString();
                } else if (userAllAttributes.getStatus().contentEquals("nok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "FAILED", WalletFragment2.TAG + "-" + gson.toJson(userAllAttributes));

                }

            } catch (ApiClientException apiException) {
                apiException.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // The all-time figure is passed first and the current pearls second.
            view.setAmounts(pearlLimit, videoPearls);
            // Continues the chain even after a failed fetch, using the "0" default.
            checkMinimumPearl(videoPearls);

        }
    }
    /**
     * A 2xx response shows the info dialog and a 400 shows the confirm dialog. Every other status
     * is only logged and leaves the screen unchanged.
     */
    public void checkExchangePassword() {
        api.getExchangePassword(prefs.getAuthHeader()).enqueue(new Callback<ExchangeModel>() {
            @Override
            public void onResponse(Call<ExchangeModel> call, Response<ExchangeModel> response) {

                Log.v("Exchange", response.code() + " " + response.message());
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-checkExchangePassword-onResponse", "SUCCESS", WalletFragment2.TAG + "-" + response.message());
                    view.showInfoDialog();
                } else if (response.code() == 400) {
                    LogReporter.getInstance().logAction("PeeqrApi-checkExchangePassword-onResponse", "FAILED", WalletFragment2.TAG + "-" + response.message());
                    view.showConfirmDialog();
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-checkExchangePassword-onResponse", "FAILED", WalletFragment2.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<ExchangeModel> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-checkExchangePassword-oonFailure", "FAILED", WalletFragment2.TAG + "-" + t.getMessage());
                // Shows the no-connection message through ToastUtils using the fragment's context
                // and string resources.
                ToastUtils.showToast(view.getContext(), view.getString(R.string.no_network_connection));
            }
        });
    }
    /**
     * On success the payout screen opens and the dialog is dismissed. Any non-2xx status shows the
     * wrong-password toast and leaves the dialog open for another try.
     */
    public void sendExchangePassword(String password, ExchangePasswordDialog dialog) {
        api.checkExchangePassword(prefs.getAuthHeader(), password).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.v("Exchange3", response.code() + " " + response.message());
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-sendExchangePassword-onResponse", "SUCCESS", WalletFragment2.TAG + "-" + response.message());
                    view.openPayoutScreen();
                    dialog.dismiss();
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-sendExchangePassword-onResponse", "FAILED", WalletFragment2.TAG + "-" + response.message());
                    ToastUtils.showToast(view.getContext(), view.getString(R.string.wrong_password));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-sendExchangePassword-onFailure", "FAILED", WalletFragment2.TAG + "-" + t.getMessage());
                ToastUtils.showToast(view.getContext(), view.getString(R.string.no_network_connection));
            }
        });
    }
    /**
     * Same flow as sendExchangePassword, but it calls setExchangePassword on the API. A rejected
     * request also shows the wrong-password message.
     */
    public void setExchangePassword(String password, ExchangePasswordSetDialog dialog) {
        api.setExchangePassword(prefs.getAuthHeader(), password).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                Log.v("Exchange1", response.code() + " " + response.message());
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-setExchangePassword-onResponse", "SUCCESS", WalletFragment2.TAG + "-" + response.message());
                    view.openPayoutScreen();
                    dialog.dismiss();
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-setExchangePassword-onResponse", "FAILED", WalletFragment2.TAG + "-" + response.message());
                    ToastUtils.showToast(view.getContext(), view.getString(R.string.wrong_password));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-setExchangePassword-onFailure", "FAILED", WalletFragment2.TAG + "-" + t.getMessage());
                ToastUtils.showToast(view.getContext(), view.getString(R.string.no_network_connection));
            }
        });
    }

    /**
     * The amount is parsed as a BigDecimal, so "120" becomes 120. A non-numeric string is only
     * logged, and no task or request is started.
     */
    public void submitPearls(String targetCurrency, String pearlAmount) {

        try{
            BigDecimal pearl = new BigDecimal(pearlAmount);
            PearlSubmitTask pearlSubmitTask = new PearlSubmitTask(targetCurrency, pearl);
            pearlSubmitTask.execute();
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
    }



    private class PearlSubmitTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the target currency passed in from submitPearls, which doInBackground sends
         * through setTargetCurrency.
         */
        String password;
        BigDecimal pearls;
        /**
         * Stays null unless the response status is "ok".
         */
        BigDecimal balance;
        /**
         * Set only when ApiClientException is thrown. A "nok" status leaves it false and balance
         * null.
         */
        boolean requestFailed;


        public PearlSubmitTask(String password, BigDecimal pearls) {
            this.password = password;
            this.pearls = pearls;
        }

        @Override
        protected Void doInBackground(Void... params) {

            CurrencyRedeemRequest request = new CurrencyRedeemRequest();
            request.setPearlAmount(pearls);
            request.setTargetCurrency(password);

            try {
                TargetAmountResponse targetAmountResponse = ApiManager.getInstance().execute(request);
                if (targetAmountResponse.getStatus().contentEquals("ok")) {
                    balance = targetAmountResponse.getData().getTargetAmount();

                } else if (targetAmountResponse.getStatus().contentEquals("nok")) {

                }

            } catch (ApiClientException apiException) {
                requestFailed = true;
                apiException.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // On an exception, the network message is shown and progress hidden, and the method
            // returns before the conversion text is touched.
            if (requestFailed) {
                view.showToast(R.string.no_network_connection);
                view.hideProgress();
                return;
            }

            try {
                // If the status was not "ok", balance is still null here. toString throws, and the
                // catch below shows "0" in its place.
                view.setConversionText(balance.toString());
                view.hideProgress();
            } catch (NullPointerException e){
                e.printStackTrace();
                view.setConversionText("0"); // setting the text as zero if balance is null
                view.hideProgress();
            }



        }
    }


}
