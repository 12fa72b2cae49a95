/*
 * Lists purchasable coin packages and starts a billing purchase when one is chosen. onCreate
 * injects dependencies, builds a WalletProductPresenter and a CoinPriceAdapter given coinPrices,
 * then asks the presenter to load products. loadCoinPrices takes product ids from the hosting
 * video activity, queries billing details for them, turns each product found into a CoinPriceModel
 * and sorts the list by the number in its coin label. hideLoading removes the progress bar.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.network.model.Product;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.adapters.CoinPriceAdapter;
import com.dralaro.peeqr.api.WalletProductPresenter;
import com.dralaro.peeqr.billing.BillingManager;
import com.dralaro.peeqr.billing.BillingProduct;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.PriceCoinDialogBinding;
import com.dralaro.peeqr.model.CoinPriceModel;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WalletDialog extends Dialog implements View.OnClickListener {

    public Context context;
    PriceCoinDialogBinding binding;
    CoinPriceAdapter adapter;
    List<Product> purchases = new ArrayList<>();
    WalletProductPresenter presenter;
    @Inject
    UserPreferences utils;
    @Inject
    ApiService repository;
    /**
     * Cache of billing details keyed by product id; it builds up across calls because putAll only
     * adds or replaces entries.
     */
    ArrayMap<String, BillingProduct> productsBySku = new ArrayMap<>();
    List<CoinPriceModel> coinPrices = new ArrayList<>();
    public WalletDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PeeqrApp.getAppComponent().inject(this);
        presenter = new WalletProductPresenter(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.wallet_dialog, null, false);
        setContentView(binding.getRoot());
        // The adapter is given coinPrices; choosing an item passes its sku straight to
        // BillingManager's purchase flow.
        adapter = new CoinPriceAdapter(context, coinPrices, this, sku -> BillingManager.getInstance().launchPurchaseFlow(sku));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        //load data
        presenter.loadProducts();
        binding.btnCancel.setOnClickListener(this);
    }

    public void setPurchases(List<Product> purchases) {
        this.purchases.clear();
        this.purchases.addAll(purchases);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCancel:
                dismiss();
                break;
        }
        dismiss();
    }

    public void loadCoinPrices(){
        // Stays null when the dialog was created from any other context, and then the method does
        // nothing.
        List<String> productIds = null;
        if(context instanceof PlaySingleVideoActivity){
            productIds = ((PlaySingleVideoActivity)context).getProductIds();
        } else if(context instanceof PlayVideoActivity){
            productIds = ((PlayVideoActivity)context).getProductIds();
        }
        if(productIds!=null) {
            // A null map adds nothing, but the loop below still reads entries cached by earlier
            // calls.
            ArrayMap<String, BillingProduct> productsMap = BillingManager.getInstance().querySkuDetails(productIds);
            if (productsMap != null) {
                // cast picks the Map overload of putAll
                productsBySku.putAll((Map<String, BillingProduct>) productsMap);
            }
            // Ids without billing details are skipped. For a product titled "100 Coins (Peeqr)",
            // the suffix is removed and the title trimmed to "100 Coins"; the third model field is
            // the id itself, since get(indexOf(key)) returns the same string.
            for (String key : productIds) {
                if (productsBySku.get(key) != null) {
                    String coin = productsBySku.get(key).getTitle().replace("(Peeqr)", "").trim();
                    coinPrices.add(new CoinPriceModel(coin, productsBySku.get(key).getPrice(), productIds.get(productIds.indexOf(key))));
                }
            }
            //sort data
            Collections.sort(coinPrices, new CoinComparator());
            // Refreshes the list after sorting so it appears in coin order.
            adapter.notifyDataSetChanged();
        }
    }

    public void hideLoading(){
        binding.progressBar.setVisibility(View.GONE);
    }

    //sort coin Price
    private class CoinComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareCoins((CoinPriceModel) o1, (CoinPriceModel) o2);
        }

        /**
         * Compares by the digits left after removing every run of non-digits: "50 Coins" becomes
         * 50 and "100 Coins" becomes 100, so 50 sorts first. A label with no digits leaves an
         * empty string, and Integer.valueOf then throws NumberFormatException; digits beyond int
         * range throw as well.
         */
        public int compareCoins(CoinPriceModel coin1, CoinPriceModel coin2){
            coin2.getCoin().replaceAll("\\D+","");
            if(Integer.valueOf(coin1.getCoin().replaceAll("\\D+","")) >
                    Integer.valueOf(coin2.getCoin().replaceAll("\\D+","")))
                return 1;
            else if(Integer.valueOf(coin1.getCoin().replaceAll("\\D+","")) <
                    Integer.valueOf(coin2.getCoin().replaceAll("\\D+","")))
                return -1;
            return 0;
        }
    }
}
