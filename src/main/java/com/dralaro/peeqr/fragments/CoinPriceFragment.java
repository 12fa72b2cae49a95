/*
 * Shows a list of purchasable coin packs and starts a purchase when one is tapped. onCreateView
 * injects dependencies, builds the recycler and its adapter over coinPrices, then asks a
 * ProductPresenter to load products, which come back through onProductsLoaded. loadCoinPrices
 * builds coinPrices from the host activity's SKU list and BillingManager's SKU details, then sorts
 * it by the number in each title. onActivityResult flushes BillingManager when a request with code
 * 101 returns cancelled.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.adapters.CoinPriceAdapter;
import com.dralaro.peeqr.api.ProductPresenter;
import com.dralaro.peeqr.billing.BillingManager;
import com.dralaro.peeqr.billing.BillingProduct;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentRechargeBinding;
import com.dralaro.peeqr.model.CoinPriceModel;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CoinPriceFragment extends BaseFragment implements View.OnClickListener{

    public static final String TAG = "eq";
    /**
     * Backing list handed to the adapter by reference, so the adapter sees items added here once
     * notifyDataSetChanged is called.
     */
    List<CoinPriceModel> coinPrices = new ArrayList<>();
    CoinPriceAdapter adapter;
    /**
     * Billing details keyed by SKU; putAll merges new lookups into it, so entries from earlier
     * calls stay unless a later lookup returns the same SKU.
     */
    android.support.v4.util.ArrayMap<String, BillingProduct> skuDetailsMap = new android.support.v4.util.ArrayMap<>();
    ProductPresenter presenter;
    List<Product> productList = new ArrayList<>();

    UserApi dataManager;

    UserPreferences sessionManager;

    FragmentRechargeBinding binding;

    public static Fragment newInstance() {
        return new CoinPriceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen before the presenter is built, because sessionManager is passed
        // to its constructor.
        PeeqrApp.getAppComponent().inject( this);
        binding = FragmentRechargeBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        presenter = new ProductPresenter(sessionManager, this);
        // The adapter must exist before loadProducts runs, since onProductsLoaded calls
        // notifyDataSetChanged on it.
        setupRecycler();
        presenter.loadProducts();
        return binding.getRoot();
    }


    /**
     * this just sets up the recycler view
     */
    public void setupRecycler() {
        adapter = new CoinPriceAdapter(getContext(), coinPrices, new CoinPriceAdapter.CoinSelectListener() {
            @Override
            public void onCoinSelected(String sku) {
                // The row's SKU goes straight to the purchase flow, so the third CoinPriceModel
                // argument must be a real SKU.
                BillingManager.getInstance().launchPurchaseFlow(sku);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.coinsPriceList.setLayoutManager(manager);
        binding.coinsPriceList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        binding.coinsPriceList.setAdapter(adapter);
    }

    /**
     * Clears and refills productList in place rather than swapping the reference, then asks the
     * adapter to redraw.
     */
    public void onProductsLoaded(List<Product> Products) {
        productList.clear();
        productList.addAll(Products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View view) {
        // Only the back area is registered with this listener, so every other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;

        }
    }

    /**
     * Does nothing unless the host is a ProfilePageActivity whose getCurrentFragmentTag returns a
     * non-null list; SKUs with no billing details are skipped.
     */
    public void loadCoinPrices() {
        List<String> skuList = null;
        if (getHostActivity() instanceof ProfilePageActivity)
            skuList = ((ProfilePageActivity) getHostActivity()).getCurrentFragmentTag();

        if(skuList != null) {
            //look up the billing details of the SKUs
            android.support.v4.util.ArrayMap<String, BillingProduct> mSkuMap = com.dralaro.peeqr.billing.BillingManager.getInstance().querySkuDetails(skuList);
            if (mSkuMap != null) {
                skuDetailsMap.putAll((Map) mSkuMap);
            }
            //loop thru and retrieve the name which contains the coin and the price
            for (String sku : skuList) {
                if (skuDetailsMap.get(sku) != null) {
                    String title = skuDetailsMap.get(sku).getTitle();
                    // For example, a title of "500 Coins (Peeqr)" becomes "500 Coins" after the
                    // replace and trim.
                    title = title.replace("(Peeqr)", "");
                    title = title.trim();
                    //add the data to coinPrices if details are available for the SKU
                    coinPrices.add(new CoinPriceModel(title, skuDetailsMap.get(sku).getPrice(), skuList.get(skuList.indexOf(sku))));
                }
            }
            //sort according to value
            Collections.sort(coinPrices, new CoinPriceComparator());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED.
        if (requestCode == 101) {
            if (resultCode == 0) {
                BillingManager.getInstance().flushAsync();
            }
        }
    }

    public void hideLoading2() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    /**
     * Orders CoinPriceModel items by the integer formed from the digits in their coin text,
     * smallest first.
     */
    private class CoinPriceComparator implements java.util.Comparator<CoinPriceModel> {
        @Override
        public int compare(CoinPriceModel left, CoinPriceModel right) {
            return compareCoins(left, right);
        }

        public int compareCoins(CoinPriceModel left, CoinPriceModel right) {
            Logger.log("Left|Right", left.getCoin()+"|"+right.getCoin());
            // Every non-digit run is stripped before parsing. For example, "100 Coins" gives 100
            // and "1,000 Coins" gives 1000, so the 100 pack sorts first; equal numbers return 0.
            return Integer.valueOf(left.getCoin().replaceAll("\\D+", "")) > Integer.valueOf(right.getCoin().replaceAll("\\D+", "")) ? 1 : (Integer.valueOf(left.getCoin().replaceAll("\\D+", "")) < Integer.valueOf(right.getCoin().replaceAll("\\D+", ""))) ? -1 : 0;
        }
    }
}
