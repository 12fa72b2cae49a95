/*
 * Talks to the wallet and billing backend through ApiManager on background AsyncTasks.
 * fetchProducts loads the product list and hands it to the settings activity on the UI thread.
 * sendPurchase turns a billing purchase into a receipt and submits it. Each call starts a new task
 * instance, since an AsyncTask can run only once. Client errors from the API are caught inside
 * doInBackground, so the activity still gets its callbacks.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.Product;
import app.network.model.ProductListResponse;
import app.network.model.PurchaseReceipt;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class WalletProductManager {
    SettingsActivity activity;
    UserPreferences session;

    public WalletProductManager(SettingsActivity activity,UserPreferences session){
        this.activity= activity;
        this.session = session;
    }

    public void fetchProducts(){
        new ProductFetcher().execute();
    }

    public void sendPurchase(Purchase purchase){
        new PurchaseSender(purchase).execute();
    }


    private class ProductFetcher  extends AsyncTask<Void,Void,Void> {
        /**
         * Filled on the background thread and read in onPostExecute on the UI thread. The
         * AsyncTask ordering guarantees the read comes after the write.
         */
        List<Product> products = new ArrayList<>();
        String error = "";
        @Override
        protected Void  doInBackground(Void... params) {
            try {
                ProductListResponse response = ApiManager.getInstance().getBroadcastApi();
                Gson gson = new Gson();
                // Only "ok" adds products. With "nok", or any other status, the list stays empty
                // and the outcome is only logged.
                if(response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct","SUCCESS",activity.getClass().getSimpleName()+"-"+gson.toJson(response));
                    products.addAll(response.getData());
                }else if(response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().  logAction("AWSApi-GetProduct","FAILED",activity.getClass().getSimpleName()+"-"+gson.toJson(response));

                }
                Logger.log("WalletProduct",response.getStatus());

            } catch (ApiClientException e) {
                // After a client error the product list stays empty, and the activity is still
                // told that loading has finished.
                error = e.getErrorMessage();
                Logger.log("WalletProduct",error);

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            deliverProducts(result);
        }

        protected void deliverProducts(Void result) {
            // The activity gets the list before onProductsLoaded is called, so that handler sees
            // this run's products, which may be an empty list.
            activity.setProducts(products);
            activity.onProductsLoaded();
        }
    }


    private class PurchaseSender extends AsyncTask<Void,Void,Void> {
        String message ="";
        Purchase purchase;
        public PurchaseSender(Purchase purchase){
            this.purchase = purchase;
        }


        @Override
        protected Void doInBackground(Void... voids) {

            String data = purchase.toString().replace('"','"');


            // The receipt carries the user id, the fixed service "google", the purchase's string
            // form as the raw receipt, and its SKU as the product id.
            PurchaseReceipt receipt = new PurchaseReceipt();
            // The user id is parsed with Integer.valueOf from getUserId(). A non-numeric value
            // throws NumberFormatException, which is not caught.
            receipt.setUserId(Integer.valueOf(session.getUserId()));
            receipt.setService("google");
            receipt.setReceiptRaw(data);
            receipt.setProductId(purchase.getSku());
            try {
                // A client error here is swallowed, and deliverResult does nothing, so the caller
                // never learns whether the receipt was accepted.
                ApiManager.getInstance().execute(receipt);
            } catch (ApiClientException e) {
                e.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            deliverResult(result);
        }
        protected void deliverResult(Void result) {
        }


    }
}
