/*
 * Fetches the product list on a background task and hands it to a coin-price fragment. Each
 * loadProducts call starts a fresh task. The worker thread queries the product API and logs the
 * serialized response. The UI-thread completion then passes the collected products to the view,
 * asks it to load coin prices and hides its loading indicator.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.Product;
import app.network.model.ProductListResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.fragments.CoinPriceFragment;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class ProductPresenter
{
    UserPreferences session;

    CoinPriceFragment view;

    public ProductPresenter(UserPreferences session, CoinPriceFragment view){
        this.session = session;
        this.view = view;
    }

    public void loadProducts(){
        new ProductFetchTask().execute();
    }

    private class ProductFetchTask extends AsyncTask<Void, Void, Void> {

        String errorMessage = "";
        /**
         * Filled only when the response status is "ok". On "nok", any other status or an
         * ApiClientException it stays empty, and the view still receives it.
         */
        List<Product> products = new ArrayList<>();

        public ProductFetchTask() {}

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ProductListResponse response = ApiManager.getInstance().getBroadcastApi();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                if (response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct", "SUCCESS", view.TAG + "-" + gson.toJson(response));
                    products.addAll(response.getData());
                } else if (response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct", "FAILED", view.TAG + "-" + gson.toJson(response));
                }
            } catch (ApiClientException error) {
                errorMessage = error.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground whether or not the request succeeded, so
            // the view leaves its loading state even after a failed request.
            view.onProductsLoaded(products);
            view.loadCoinPrices();
            view.hideLoading2();
        }
    }
}
