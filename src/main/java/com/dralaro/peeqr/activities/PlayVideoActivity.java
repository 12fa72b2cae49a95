/*
 * Shows one video in a floating fragment and lets the user buy wallet products while watching.
 * onCreate injects the fields and builds a VideoPurchasePresenter on the injected preferences and
 * API service. It then registers a listener on the shared BillingManager that passes bought items
 * to the presenter for validation, starts billing setup and picks the video to play. setProducts
 * and loadProducts turn the loaded products into the SKU list that getProductIds returns, and
 * dispatchResult reports the server's verdict. BillingManager is one shared instance, so its
 * listener is whichever screen set it last, and onDestroy clears and disposes it.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.api.VideoPurchasePresenter;
import com.dralaro.peeqr.billing.BillingManager;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.network.model.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Plays one video of a playlist: either the video whose id it is started with, or the entry at
 * the given index of the playlist stored as JSON through UserPreferences.setVideoItems.
 */
public class PlayVideoActivity extends FloatingFragmentActivity {

    @Inject
    AppSettings playlistStore;

    @Inject
    UserPreferences videoCache;

    @Inject
    ApiService playbackConfig;

    VideoPurchasePresenter presenter;

    List<Product> products = new ArrayList<>();

    List<String> productIds = new ArrayList<>();

    public static Intent createIntent(Context context, String videoId, int index, boolean real) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        // The extra keys, including the hyphen in video-index, must match the keys onCreate reads.
        intent.putExtra("video_id", videoId);
        intent.putExtra("video-index", index);
        intent.putExtra("real", real);
        return intent;
    }

    public static void start2(Activity from, String videoId, int index, boolean real) {
        from.startActivity(createIntent(from, videoId, index, real));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the presenter is built from the injected fields, which are
        // null until then.
        PeeqrApp.getAppComponent().inject(this);
        presenter = new VideoPurchasePresenter(this, videoCache, playbackConfig);
        presenter.loadWalletProducts();
        // Only the consumable and non-consumable purchase callbacks act; setup, inventory, consume
        // and failure reports are dropped here.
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
                presenter.validatePurchase(purchase);
            }

            @Override
            public void onNonConsumablePurchase(Purchase purchase) {
                presenter.validatePurchase(purchase);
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

        String videoId = getIntent().getStringExtra("video_id");
        // A missing index reads as 0, the first entry.
        int index = getIntent().getIntExtra("video-index", 0);
        // The id wins when both are given, and the real flag only reaches this single-video path;
        // restartAt always passes true.
        if (videoId != null) {
            presenter.fetchSingleVideo(videoId, index, getIntent().getBooleanExtra("real", false));
        } else {
            restartAt(index);
        }
    }

    public void restartAt(int index) {
        // The TypeToken subclass keeps the element type, so Gson builds Video objects; the stored
        // JSON must hold a list with an entry at index.
        List<Video> playlist = new Gson().fromJson(videoCache.getVideoItems(),
                new TypeToken<ArrayList<Video>>() {}.getType());
        loadPlaylist(playlist, index, true);
    }

    /**
     * Own videos open in the owner's mode 2, others in mode 1.
     */
    public void loadPlaylist(List<Video> videos, int index, boolean real) {
        Video video = videos.get(index);
        // The video owner's id is compared with the stored user id; for example, both "42" gives
        // mode 2. The owner's id must be non-null for equals to be called.
        int mode = video.getUser().getId().equals(videoCache.getUserId()) ? 2 : 1;
        // Tagging by video id keeps each video's fragment distinct; an index outside the list has
        // already failed at get.
        onFragmentShown(PlayVideoFragment.newInstance(mode, video), PlayVideoFragment.TAG + video.getId(), false);
    }

    public void setProducts(List<Product> products) {
        // The list is cleared and refilled in place, so the field keeps the same object.
        this.products.clear();
        this.products.addAll(products);
    }

    public void loadProducts() {
        // A new list is built on each call, so a list handed out earlier by getProductIds keeps
        // its old ids.
        productIds = new ArrayList<>();
        for (Product product : products) {
            productIds.add(product.getProductId());
        }
        BillingManager.getInstance().setConsumableSkus(productIds, null);
    }

    /**
     * The product ids the wallet dialog offers.
     */
    public List<String> getProductIds() {
        return productIds;
    }

    /**
     * The product id the server accepted for the last purchase, or null when it refused it.
     */
    public void dispatchResult(Integer productId) {
        ToastUtils.show(this, productId != null ? "Purchase complete." : "Purchase failed.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to BillingManager so that the answer from Play's buy screen can
        // reach billing.
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared before disposal so that billing callbacks no longer reach this
        // destroyed screen.
        BillingManager.getInstance().clearListener();
        BillingManager.getInstance().dispose();
    }
}
