/*
 * Serves two playback screens with product listing, purchase validation and single-video lookup;
 * which screen is served depends on the constructor used. Product fetching and receipt validation
 * run as background tasks that call the product API off the UI thread and report back in
 * onPostExecute. Single-video lookup uses an enqueued Retrofit call instead. Each callback checks
 * which activity field is non-null and routes its result there, with the single-video screen
 * checked first in the task callbacks.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.CoinPurchaseResponse;
import app.network.model.Product;
import app.network.model.PurchaseReceipt;
import app.network.model.ProductListResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPurchasePresenter
{
    /**
     * Only one of the two activity fields is set, depending on which constructor ran; the other
     * stays null, and every callback branches on that.
     */
    PlaySingleVideoActivity singleVideoActivity;

    PlayVideoActivity videoActivity;

    UserPreferences session;

    ApiService api;

    public VideoPurchasePresenter(PlaySingleVideoActivity activity, UserPreferences session, ApiService api){
        this.singleVideoActivity = activity;
        this.session = session;
        this.api = api;
    }

    public VideoPurchasePresenter(PlayVideoActivity activity, UserPreferences session, ApiService api){
        this.videoActivity = activity;
        this.session = session;
        this.api = api;
    }

    public void loadWalletProducts(){
        new WalletFetchTask().execute();
    }

    /**
     * Fetches one video by URL or id. On the playlist screen it wraps the video in a one-element
     * list and passes it to loadPlaylist with the given index and flag. On the single-video screen
     * the result is only logged.
     */
    public void fetchSingleVideo(String urlOrId, int index, boolean real){
        Call<Video> call = api.getVideo(session.getAuthHeader(), urlOrId );
        call.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                if (response.isSuccessful()) {
                    // The log tag names whichever activity is attached, so at least one of the two
                    // fields must be non-null here.
                    LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onResponse", "SUCCESS", (videoActivity != null ? videoActivity : singleVideoActivity).getClass().getSimpleName() + "-" + response.message());
                    if (videoActivity != null) {
                        List<Video> videoList = new ArrayList<>();
                        videoList.add(response.body());
                        videoActivity.loadPlaylist(videoList, index, real);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onResponse", "FAILED", (videoActivity != null ? videoActivity : singleVideoActivity).getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(final Call<Video> call, final Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSingleVideo-onFailure", "FAILED", (videoActivity != null ? videoActivity : singleVideoActivity).getClass().getSimpleName() + "-" + t.getMessage());
            }
        });
    }

    public void validatePurchase(Purchase purchase){
        new PurchaseValidationTask(purchase).execute();
    }

    private class PurchaseValidationTask extends AsyncTask<Void, Void, Void> {
        Purchase purchase;
        String message = "";
        Integer productId;

        public PurchaseValidationTask(Purchase purchase) {
            this.purchase = purchase;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The purchase's string form is sent as the raw receipt for server-side validation,
            // along with the user id, the "google" service name and the SKU as product id.
            String t = purchase.toString();
            String cleanString = t.replace('\"','"');

            PurchaseReceipt receipt = new PurchaseReceipt();
            // Integer.valueOf throws NumberFormatException for a stored user id that is not a
            // decimal number. Only ApiClientException is caught below, so that exception would
            // propagate out of the task.
            receipt.setUserId(Integer.valueOf(session.getUserId()));
            receipt.setService("google");
            receipt.setReceiptRaw(cleanString);
            receipt.setProductId(purchase.getSku());
            try {
                CoinPurchaseResponse response = ApiManager.getInstance().execute(receipt);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                if (response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-ValidateProduct", "SUCCESS", "WalletProduct-" + gson.toJson(response));
                    // Only an "ok" response sets productId, from the coin amount purchased. For
                    // "nok", any other status or a client exception it stays null, and null is
                    // what gets passed on.
                    productId = response.getData().getCoinPurchased();
                } else if (response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-ValidateProduct", "FAILED", "WalletProduct-" + gson.toJson(response));
                }
            } catch (ApiClientException error) {
                error.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The validated value, possibly null, goes to whichever screen is attached.
            if (singleVideoActivity != null) {
                singleVideoActivity.notifyInteger(productId);
            } else if (videoActivity != null){
                videoActivity.dispatchResult(productId);
            }
        }
    }

    private class WalletFetchTask extends AsyncTask<Void, Void, Void> {

        String errorMessage = "";
        List<Product> products = new ArrayList<>();

        public WalletFetchTask() {}

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Same product request as the coin-price presenter, but the raw status or error
                // text is also written to the local logger.
                ProductListResponse response = ApiManager.getInstance().getBroadcastApi();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                if (response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct", "SUCCESS", "WalletProduct-" + gson.toJson(response));
                    products.addAll(response.getData());
                } else if (response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetProduct", "FAILED", "WalletProduct-" + gson.toJson(response));
                }
                Logger.log("WalletProduct", response.getStatus());
            } catch (ApiClientException error) {
                errorMessage = error.getErrorMessage();
                Logger.log("WalletProduct", errorMessage);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Products are stored on the screen before its query method is invoked. When the
            // request failed, an empty list is still passed, followed by the same call.
            if (singleVideoActivity != null) {
                singleVideoActivity.setSkus(products);
                singleVideoActivity.queryProducts();
            } else if (videoActivity != null){
                videoActivity.setProducts(products);
                videoActivity.loadProducts();
            }
        }
    }
}
