/*
 * Fetches the signed-in user's current coin balance off the main thread and shows it in a wallet
 * fragment. Each loadBalance call starts a new AsyncTask. Its background step sends a user-id
 * payload through the ApiManager singleton and keeps the returned coin count as a string. Its
 * post-execute step, on the UI thread, pushes that string into the fragment and hides the loader.
 * A "nok" status, an unrecognised status or an ApiClientException leaves the default "0", so the
 * loader is still hidden.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.WalletFragment;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.CurrentCoinsResponse;
import app.network.model.UserIdPayload;

public class BalanceLoader {

    WalletFragment fragment;
    UserApi service;
    UserPreferences session;

    public BalanceLoader(WalletFragment fragment, UserApi apiService, UserPreferences preferences){
        this.fragment = fragment;
        this.service = apiService;
        this.session = preferences;
    }

    public void loadBalance(){
        BalanceLoadTask balanceLoadTask = new BalanceLoadTask();
        balanceLoadTask.execute();
    }

    private class BalanceLoadTask extends AsyncTask<Void, Void, Void>{

        /**
         * Replaced only when the status is "ok", and read on the UI thread after doInBackground
         * returns.
         */
        String balance="0";

        @Override
        protected Void doInBackground(Void... params) {

            UserIdPayload payload= new UserIdPayload();
            // Precondition: the stored user id must be a decimal integer string. Integer.valueOf
            // throws NumberFormatException otherwise, and only ApiClientException is caught below.
            payload.setUserId(Integer.valueOf(session.getUserId()));

            try{
                CurrentCoinsResponse response= ApiManager.getInstance().execute(payload);

                Gson gson = new Gson();

                if (response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetCoinsHistory", "SUCCESS", WalletFragment.TAG + "-" + gson.toJson(payload));
                    // The coin count is converted with toString, so a count of 120 is shown as
                    // "120".
                    balance= response.getData().getCurrentCoins().toString();
                }else if (response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetCoinsHistory", "FAILED", WalletFragment.TAG + "-" + gson.toJson(payload));
                }
            }catch (ApiClientException e){
                Logger.log("ApiClientException", balance+".");
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showBalance(aVoid);
        }

        protected void showBalance(Void aVoid){
            // The balance is set before the loader is hidden, so the value is in place when the
            // indicator goes away.
            fragment.setBalance(balance);
            fragment.hideLoader();
        }

    }

}
