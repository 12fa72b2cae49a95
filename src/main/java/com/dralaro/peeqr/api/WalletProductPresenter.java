/*
 * Fetches the wallet's product list off the main thread and hands it to the wallet dialog.
 * loadProducts starts a ProductFetchTask. Its doInBackground calls ApiManager and collects
 * products only when the status is "ok", and onPostExecute then updates the dialog on the UI
 * thread. An empty list reaches the dialog after any other status or a caught ApiClientException,
 * and the loading state is hidden in those cases too.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.Product;
import app.network.model.ProductListResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class WalletProductPresenter {

    WalletDialog view;

    public WalletProductPresenter(WalletDialog view){
        this.view = view;
    }

    public void loadProducts() {
        new ProductFetchTask().execute();
    }

    private class ProductFetchTask extends AsyncTask<Void, Void, Void>{

        List<Product> products = new ArrayList<>();
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The local products shadows the task's field, which is why the collected list is
                // reached through this.products. A "nok" status is logged as a failure, and any
                // other status is only printed.
                ProductListResponse products = ApiManager.getInstance().getBroadcastApi();
                Gson gson=new Gson();
                if (products.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct","SUCCESS",view.getClass().getSimpleName()+"-"+gson.toJson(products));
                    this.products.addAll(products.getData());
                } else if(products.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct","FAILED",view.getClass().getSimpleName()+"-"+gson.toJson(products));
                }
                Logger.log("WalletProduct",products.getStatus());
            } catch (ApiClientException ace){
                errorMessage = ace.getErrorMessage();
                Logger.log("WalletProduct",errorMessage);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            view.setPurchases(products);
            view.loadCoinPrices();
            view.hideLoading();
        }
    }
}
