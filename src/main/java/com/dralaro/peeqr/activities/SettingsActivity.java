/*
 * Settings screen that shows either a redeem fragment or the general settings fragment, and wires
 * in-app billing. The redeem number and id come from intent extras on a fresh start, or from the
 * saved bundle after recreation, and they are saved again in onSaveInstanceState. On create it
 * builds a WalletProductManager with the injected preferences, fetches products, and registers a
 * billing listener whose purchase callbacks hand purchases to that manager. onProductsLoaded turns
 * the products handed in through setProducts into SKU ids for BillingManager, and onDestroy clears
 * the listener and disposes BillingManager. Touches outside a focused TypefaceEditText hide the
 * keyboard, and permission results set the location-visibility flag.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.network.model.Product;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.api.WalletProductManager;
import com.dralaro.peeqr.billing.BillingManager;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.fcm.MyFirebaseMessagingService;
import com.dralaro.peeqr.fragments.PrivacySettingsFragment;
import com.dralaro.peeqr.fragments.RedeemFragment;
import com.dralaro.peeqr.fragments.SettingsFragment2;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.TypefaceEditText;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends MainActivity2 {
    private static final String TAG5 = "SettingsActivity";
    /**
     * The same two keys name the intent extras and the saved-state entries, so every launch path
     * and recreation read the values the same way.
     */
    private static String redeemNumberKey = "redeem_number";
    private static String redeemIdKey = "redeem_id";
    WalletProductManager presenter;
    String redeemId;
    String redeemNumber;
    /**
     * Set to this in onCreate so the anonymous billing listener can reach the activity.
     */
    SettingsActivity settingsActivity;
    /**
     * Filled by the injector during PeeqrApp.getAppComponent().inject(this) in onCreate.
     */
    UserPreferences preferences;
    /**
     * Kept as one list object; setProducts refills it in place rather than replacing it.
     */
    List<Product> products = new ArrayList<>();
    List<String> productIds = new ArrayList<>();

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }


    public static void start(Activity activity) {
        Intent settings = new Intent(activity, SettingsActivity.class);
        activity.startActivity(settings);
    }

    public static void startWithRedeemInfo(Activity activity, String redeemNumber, String redeemId) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra(redeemNumberKey, redeemNumber);
        intent.putExtra(redeemIdKey, redeemId);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to come before the WalletProductManager is built below, because that
        // constructor is given preferences.
        PeeqrApp.getAppComponent().inject(this);

        // A non-null bundle means the activity is being recreated, so the saved values take the
        // place of the intent extras.
        if (bundle != null) {
            restoreRedeemInfo(bundle);
        } else {
            readIntentExtras();
        }

        // A start through start() carries no extras, so redeemId is null and the general settings
        // fragment is shown.
        if (redeemId != null) {
            onFragmentShown(RedeemFragment.newInstance(redeemId,
                    redeemNumber), RedeemFragment.TAG, false);
        } else
            onFragmentShown(SettingsFragment2.newInstance(), SettingsFragment2.TAG, false);

        settingsActivity = this;
        presenter = new WalletProductManager(this, preferences);
        presenter.fetchProducts();
        // Only the purchase callbacks act: a consumable purchase is sent and the screen goes back,
        // and a non-consumable one is only sent.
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

                presenter.sendPurchase(purchase);
                settingsActivity.onBackPressed();

            }

            @Override
            public void onNonConsumablePurchase(Purchase purchase) {

                presenter.sendPurchase(purchase);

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
        // Setup begins after the listener above has been set on BillingManager.
        BillingManager.getInstance().setup(settingsActivity);

    }


    private void readIntentExtras() {
        redeemId = getIntent().getStringExtra(redeemIdKey);
        redeemNumber = getIntent().getStringExtra(redeemNumberKey);
    }

    private void restoreRedeemInfo(Bundle bundle) {
        redeemId = bundle.getString(redeemIdKey);
        redeemNumber = bundle.getString(redeemNumberKey);
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Copies the given products into the existing list, so anything holding a reference to
     * products sees the new contents.
     */
    public void setProducts(List<Product> products) {
        this.products.clear();
        this.products.addAll(products);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to BillingManager so it can handle the outcome of a purchase flow
        // started from this activity.
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Example: products with ids "a" and "b" give the list [a, b], which is passed as the
     * consumable SKUs and stored through setProductIds; the local list shadows the field.
     */
    public void onProductsLoaded() {
        List<String> productIds = new ArrayList<>();
        Logger.log("ProductId", "" + products.size());
        for (Product product : products) {
            productIds.add(product.getProductId());
            Logger.log("ProductId", product.getProductId());
        }
        BillingManager.getInstance().setConsumableSkus(productIds, null);
        setProductIds(productIds);

    }

    /**
     * Builds the same redeem extras as startWithRedeemInfo but returns the intent instead of
     * starting it, since the caller is a messaging service.
     */
    public static Intent createRedeemIntent(MyFirebaseMessagingService myFirebaseMessagingService, String redeemNumber, String redeemId) {
        Intent intent = new Intent(myFirebaseMessagingService, SettingsActivity.class);
        intent.putExtra(redeemNumberKey, redeemNumber);
        intent.putExtra(redeemIdKey, redeemId);
        return intent;
    }

    /**
     * Reads the same keys from the same bundle that onCreate already restored from.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        redeemNumber = savedInstanceState.getString(redeemNumberKey);
        redeemId = savedInstanceState.getString(redeemIdKey);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Null values are saved as well, so a recreated activity picks the same fragment it showed
        // before.
        outState.putString(redeemIdKey, redeemId);
        outState.putString(redeemNumberKey, redeemNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener holds a reference to this activity through settingsActivity, so it is
        // cleared before BillingManager is disposed.
        BillingManager.getInstance().clearListener();
        BillingManager.getInstance().dispose();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // v is the view focused before the touch is dispatched; w, read afterwards, is the view
        // whose bounds are tested.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof TypefaceEditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Turns raw screen coordinates into the view's parent coordinates. Example: a view at
            // screen x 100 with left 20, touched at raw x 150, gives x = 150 + 20 - 100 = 70.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            Log.d("Activity", "Touch event " + ev.getRawX() + "," + ev.getRawY() + " " + x + "," + y + " rect " + w.getLeft() + "," + w.getTop() + "," + w.getRight() + "," + w.getBottom() + " coords " + scrcoords[0] + "," + scrcoords[1]);
            // Hide the keyboard when the touch ends outside the focused edit text
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result counts as denied, and a single denied entry is enough to store false for
        // the location flag.
        boolean permissionDenied = grantResults.length == 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                permissionDenied = true;
            }
        }
        Logger.log("settingOnReq", "enter");

        if (permissionDenied) {
            preferences.storeFlag("Allow users to see my location", false);
        } else {

            preferences.storeFlag("Allow users to see my location", true);
        }
        ((PrivacySettingsFragment) getCurrentFragment()).refreshSettings();
    }


}
