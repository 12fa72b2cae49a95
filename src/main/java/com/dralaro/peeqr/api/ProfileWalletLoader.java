/*
 * Runs two profile-page wallet operations off the main thread with AsyncTask: fetching the
 * purchasable product list and sending a completed purchase to the backend as a receipt. For
 * products, doInBackground fills a list, and onPostExecute on the main thread gives it to the
 * activity and calls the activity's loadProducts. For purchases, a PurchaseReceipt is built from
 * the purchase and the stored user id and executed through ApiManager, with nothing reported back.
 * Each call starts a new task, and AsyncTask needs execute to be called from the main thread.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.Product;
import app.network.model.ProductListResponse;
import app.network.model.PurchaseReceipt;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class ProfileWalletLoader {
    UserPreferences session;
    ProfilePageActivity activity;


    public ProfileWalletLoader(ProfilePageActivity a, UserPreferences session) {
        activity = a;
        this.session = session;
    }

    public void loadProducts() {
        new LoadProductsTask().execute();
    }

    public void saveBilling(Purchase purchase) {
        new SaveBillingTask(purchase).execute();
    }

    private class SaveBillingTask extends AsyncTask<Void, Void, Void> {
        Purchase purchase;
        String label = "";

        public SaveBillingTask(Purchase purchase) {
            this.purchase = purchase;
        }

        @Override
        protected Void doInBackground(Void... params) {

            String rawReceipt = purchase.toString().replace('"', '"');
            PurchaseReceipt receipt = new PurchaseReceipt();
            // The user id is parsed from getUserId(). That value must be a decimal integer, or
            // Integer.valueOf throws NumberFormatException.
            receipt.setUserId(Integer.valueOf(session.getUserId()));
            receipt.setService("google");

            receipt.setReceiptRaw(rawReceipt);
            // The receipt's product id is the purchase's SKU, and its raw receipt is the
            // purchase's toString text.
            receipt.setProductId(purchase.getSku());
            try {
                // An ApiClientException is caught here, and nothing about it reaches the activity.
                ApiManager.getInstance().execute(receipt);
            } catch (ApiClientException e) {
                e.getErrorMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            finishSave(result);
        }

        protected void finishSave(Void result) {
        }


    }


    private class LoadProductsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * writes visible to the main thread.
         */
        List<Product> products = new ArrayList<>();
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... params) {

            try {
                ProductListResponse response = ApiManager.getInstance().getBroadcastApi();
                com.google.gson.Gson gson = new com.google.gson.Gson();

                // Products are added only for status ok; nok is logged as a failure, and any other
                // status reaches only the local log, leaving the list empty.
                if (response.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetProduct", "SUCCESS", activity.getClass().getSimpleName() + "-" + gson.toJson(response));

                    products.addAll(response.getData());
                } else if (response.getStatus().contentEquals("nok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetProduct", "FAILED", activity.getClass().getSimpleName() + "-" + gson.toJson(response));
                }

                Logger.log("WalletProduct", response.getStatus());

            } catch (ApiClientException e) {
                // After an API exception the list stays empty, and the activity still receives it.
                errorMessage = e.getErrorMessage();
                Logger.log("WalletProduct", errorMessage);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            deliverProducts(result);
        }


        /**
         * Runs whether or not the fetch succeeded: the list is set first, then the activity's
         * loadProducts is called.
         */
        protected void deliverProducts(Void result) {
            activity.setProducts(products);
            activity.loadProducts();
        }
    }


}
