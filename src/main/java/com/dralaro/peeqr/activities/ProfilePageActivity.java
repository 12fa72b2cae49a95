/*
 * Shows one profile page picked by the arg_type extra and, for every page type, prepares coin
 * purchases. onCreate injects the preferences, shows the page, builds a ProfileWalletLoader on
 * them and asks it to load products. It then sets the shared BillingManager listener and starts
 * billing setup. setProducts and loadProducts turn the loaded products into consumable SKUs, and
 * each bought item goes to the loader's saveBilling. The BillingManager instance is shared with
 * other screens, so onDestroy clears its listener and disposes it.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.api.ProfileWalletLoader;
import com.dralaro.peeqr.billing.BillingManager;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.fragments.CoinPearlTabFragment;
import com.dralaro.peeqr.fragments.ConnectedAccountsFragment;
import com.dralaro.peeqr.fragments.CoverEditFragment;
import com.dralaro.peeqr.fragments.FeedbackFragment;
import com.dralaro.peeqr.fragments.ShowTabsFragment;
import com.dralaro.peeqr.fragments.SimpleFragment;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Opens one page of the own profile by type, and runs the coin purchases made from the wallet:
 * each purchase is sent to the server as a receipt.
 */
public class ProfilePageActivity extends MainActivity2 {

    @Inject
    UserPreferences videoCache;

    ProfileWalletLoader walletLoader;

    List<Product> products = new ArrayList<>();

    List<String> productIds = new ArrayList<>();

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, ProfilePageActivity.class);
        intent.putExtra("arg_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the wallet loader, which is built with the injected
        // preferences.
        PeeqrApp.getAppComponent().inject(this);
        // A null type throws NullPointerException; an unknown type shows no page but still runs
        // the wallet and billing setup below.
        switch (getIntent().getStringExtra("arg_type")) {
            case "type_send_feedback":
                onFragmentShown(FeedbackFragment.newInstance(), FeedbackFragment.TAG, false);
                break;
            case "type_wallet":
                onFragmentShown(CoinPearlTabFragment.newInstance(), CoinPearlTabFragment.TAG, false);
                break;
            case "type_my_channels":
                onFragmentShown(ShowTabsFragment.newInstance(), ShowTabsFragment.TAG, false);
                break;
            case "type_cover":
                onFragmentShown(CoverEditFragment.newInstance(), CoverEditFragment.TAG, false);
                break;
            case "type_my_connections":
                // This page is tagged with its type string rather than with a TAG constant.
                onFragmentShown(ConnectedAccountsFragment.newInstance(), "type_my_connections", false);
                break;
            case "type_all_comments":
                onFragmentShown(SimpleFragment.newInstance(), SimpleFragment.TAG, false);
                break;
        }

        walletLoader = new ProfileWalletLoader(this, videoCache);
        walletLoader.loadProducts();
        // Only the two purchase callbacks act, and both send the purchase to the server through
        // saveBilling; every other report is dropped.
        BillingManager.getInstance().setBillingListener(new BillingManager.BillingListener() {
            @Override
            public void onSetupSucceeded() {
            }

            @Override
            public void onSetupFailed(int responseCode, String message) {
            }

            @Override
            public void onInventoryLoaded() {
            }

            @Override
            public void onInventoryFailed(int responseCode, String message) {
            }

            @Override
            public void onConsumablePurchase(Purchase purchase) {
                walletLoader.saveBilling(purchase);
            }

            @Override
            public void onNonConsumablePurchase(Purchase purchase) {
                walletLoader.saveBilling(purchase);
            }

            @Override
            public void onSubscriptionPurchase(Purchase purchase, boolean renewal) {
            }

            @Override
            public void onConsumed(String token) {
            }

            @Override
            public void onPurchaseFailed(int responseCode, String message) {
            }

            @Override
            public void onConsumeFailed(int responseCode, String message) {
            }
        });
        BillingManager.getInstance().setup(this);
    }

    public void setProducts(List<Product> products) {
        // The list is cleared and refilled in place, so the list object never changes.
        this.products.clear();
        this.products.addAll(products);
    }

    /**
     * Registers the loaded products' ids as consumable SKUs; the coin price page reads them back
     * through getCurrentFragmentTag.
     */
    public void loadProducts() {
        // Each call builds a new list, so a list returned earlier keeps its old ids; with no
        // products the SKU list is empty.
        productIds = new ArrayList<>();
        for (Product product : products) {
            productIds.add(product.getProductId());
        }
        BillingManager.getInstance().setConsumableSkus(productIds, null);
    }

    public List<String> getCurrentFragmentTag() {
        return productIds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to BillingManager so that the answer from Play's buy screen can
        // complete a purchase.
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener before disposal stops later billing callbacks from reaching this
        // destroyed screen.
        BillingManager.getInstance().clearListener();
        BillingManager.getInstance().dispose();
    }
}
