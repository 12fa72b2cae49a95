package com.dralaro.peeqr.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Singleton BillingManager for helping with the billing tasks.
 */
public class BillingManager implements PurchaseReceiver.UpdateListener {

    /**
     * Debug tag, for logging
     */
    private static final String TAG = "d";

    /**
     * Singleton instance
     */
    private static BillingManager instance;

    /**
     * Synchronized getter to create singleton
     */
    public static BillingManager getInstance() {
        synchronized (BillingManager.class) {
            if (instance == null) {
                instance = new BillingManager();
            }
        }
        return instance;
    }

    /**
     * The {@link Activity} which presents billing
     */
    private Activity activity = null;

    private ArrayMap<String, BillingProduct> skuDetailsMap =
            new ArrayMap<>();

    private List<String> skus = new ArrayList<>();

    private ArrayMap<String, Boolean> consumableSkus = new ArrayMap<>();
    private ArrayMap<String, Boolean> subscriptionSkus = new ArrayMap<>();

    private ArrayMap<String, Boolean> purchaseStates = new ArrayMap<>();
    private ArrayMap<String, Boolean> autoRenewStates = new ArrayMap<>();

    IabHelper.QueryInventoryFinishedListener queryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (helper == null) return;

            // Is it a failure?
            if (billingListener != null) {
                if (result.isFailure()) {
                    billingListener.onInventoryFailed(result.getResponse(), result.getMessage());
                } else {
                    billingListener.onInventoryLoaded();
                }
            }
            Log.d(TAG, "Query inventory was successful.");

            // Check the items we own: consume owned consumables, remember subscription renewal states.
            if (inventory != null && inventory.getPurchases().size() > 0) {
                for (Purchase p : inventory.getPurchases()) {
                    Log.d(TAG, "Purchase : " + p.getSku());
                    if (verifyPurchase(p)) {
                        if (p.getItemType().equals("inapp")) {
                            if (consumableSkus.containsKey(p.getSku())) {
                                if (!consumableSkus.valueAt(consumableSkus.indexOfKey(p.getSku()))) {
                                    purchaseStates.put(p.getSku(), false);
                                } else {
                                    purchaseStates.put(p.getSku(), true);
                                    Log.d(TAG, "We have gas. Consuming it.");
                                    try {
                                        helper.consumeAsync(p, consumeListener);
                                    } catch (IabHelper.IabAsyncInProgressException e) {
                                        Log.e(TAG, "Error consuming purchased item. Another async operation in progress.");
                                    }
                                }
                            }
                        } else if (p.getItemType().equals("subs")) {
                            if (subscriptionSkus.containsKey(p.getSku())) {
                                autoRenewStates.put(p.getSku(), p.isAutoRenewing());
                            }
                        }
                    }
                }
            }
            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // If we were disposed of in the meantime, quit.
            if (helper == null) return;

            if (result.isFailure()) {
                billingListener.onPurchaseFailed(result.getResponse(), result.getMessage());
            } else if (!verifyPurchase(purchase)) {
                billingListener.onPurchaseFailed(-9001,
                        "Error purchasing. Authenticity verification failed.");
            } else {
                Log.d(TAG, "Purchase successful.");

                if (consumableSkus != null) {
                    if (consumableSkus.containsKey(purchase.getSku()) && purchase.getItemType().equals("inapp")) {
                        if (!consumableSkus.valueAt(consumableSkus.indexOfKey(purchase.getSku()))) {
                            // Non-consumable, just set flag
                            Log.d(TAG, "Purchase is non-consumable : " + purchase.getSku() + ".");
                            billingListener.onNonConsumablePurchase(purchase);
                            purchaseStates.put(purchase.getSku(), false);
                        } else {
                            // Consumable
                            Log.d(TAG, "Purchase is consumable : " + purchase.getSku() + ". Starting consumption.");
                            billingListener.onConsumablePurchase(purchase);
                            purchaseStates.put(purchase.getSku(), true);
                            try {
                                helper.consumeAsync(purchase, consumeListener);
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                Log.e(TAG, "Error consuming purchased item. Another async operation in progress.");
                            }
                        }
                    }
                }

                if (subscriptionSkus != null) {
                    if (subscriptionSkus.containsKey(purchase.getSku())
                            && purchase.getItemType().equals("subs")
                            && autoRenewStates.containsKey(purchase.getSku())) {

                        // Subscription (auto renew) was added
                        Log.d(TAG, "Purchase is subscription : " + purchase.getSku() + ".");
                        billingListener.onSubscriptionPurchase(purchase, purchase.isAutoRenewing());
                        purchaseStates.put(purchase.getSku(), purchase.isAutoRenewing());
                    }
                }
            }
        }
    };

    IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // If we were disposed of in the meantime, quit.
            if (helper == null) {
                return;
            }

            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                purchaseStates.remove(purchase.getSku());
                billingListener.onConsumed(purchase.getSku());
            } else {
                billingListener.onConsumeFailed(result.getResponse(), result.getMessage());
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    /**
     * The {@link IabHelper} handling the billing requests and responses
     */
    private IabHelper helper = null;

    /**
     * The {@link PurchaseReceiver} receiving broadcasts about updated purchases
     */
    private PurchaseReceiver receiver = null;

    /**
     * The {@link PurchaseReceiver.UpdateListener} which is notified when purchases are updated
     */
    private PurchaseReceiver.UpdateListener receiverListener = null;

    /**
     * The {@link BillingListener} which needs to be set using {@link #setBillingListener(BillingListener)}
     */
    private BillingListener billingListener = null;

    /**
     * Private constructor to initialize the singleton
     */
    private BillingManager() {
    }

    /**
     * Gets the {@link #helper}
     */
    public IabHelper getHelper() {
        return helper;
    }

    /**
     * Sets the {@link #helper}
     *
     * @param helper the new {@link #helper} to use
     */
    private void setHelper(final IabHelper helper) {
        this.helper = helper;
    }

    /**
     * Sets the {@link #billingListener}
     * <p/>
     * Call this method whenever you plan to use {@link BillingManager}
     *
     * @param billingListener the new {@link BillingListener} to use
     */
    public void setBillingListener(final BillingListener billingListener) {
        this.billingListener = billingListener;
    }

    /**
     * Clears the {@link #billingListener} to avoid leaking
     */
    public void clearListener() {
        this.billingListener = null;
    }

    public void setConsumableSkus(List<String> consumables, List<String> nonConsumables) {
        if (consumables != null) {
            for (String consumable : consumables) {
                consumableSkus.put(consumable, true);
            }
        }

        if (nonConsumables != null) {
            for (String nonConsumable : nonConsumables) {
                consumableSkus.put(nonConsumable, false);
            }
        }
    }

    /**
     * Initializes {@link #helper}
     *
     * @param context context for initialization
     */
    public void setup(final Activity context) {
        activity = context;
        helper = new IabHelper(activity, getPublicKey());
        boolean isDebug = true;

        // Enable debug logging in debug builds.
        try {
            isDebug = (Boolean) BillingManager.getBuildConfigField(activity, "DEBUG");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        helper.enableDebugLogging(isDebug);

        receiverListener = this;

        // Start setup. This is asynchronous and the specified listener will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    if (billingListener != null) {
                        billingListener.onSetupFailed(result.getResponse(), result.getMessage());
                    }

                } else {
                    // Hooray, IAB is fully set up!
                    if (billingListener != null) {
                        billingListener.onSetupSucceeded();
                    }
                }
                // Have we been disposed of in the meantime? If so, quit.
                if (helper == null) {
                    return;
                }

                receiver = new PurchaseReceiver(receiverListener);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                activity.getApplicationContext().registerReceiver(receiver, filter);

                Log.d(TAG, "Setup successful. Querying inventory.");
                try {
                    helper.queryInventoryAsync(queryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    Log.e(TAG, "Error querying inventory. Another async operation in progress.");
                }
            }
        });
    }

    /**
     * Disposes billing
     */
    public void dispose() {

        try {
            if (receiver != null) {
                activity.getApplicationContext().unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            // Didn't matter
        }

        if (getHelper() != null) {
            getHelper().dispose();
            setHelper(null);
        }
    }

    /**
     * Gets called when an activity result comes in
     *
     * @param requestCode int value of the request code
     * @param resultCode  int value of the result code
     * @param data        holds result data
     * @return {@code true} if result was handled by iabHelper, {@code false} otherwise
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getHelper() == null) {
            return false;
        }

        return getHelper().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * (non-Javadoc)
     *
     * @see PurchaseReceiver.UpdateListener#onPurchasesUpdated()
     */
    @Override
    public void onPurchasesUpdated() {
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            helper.queryInventoryAsync(queryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.e(TAG, "Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * Verifies a purchase; every purchase is currently accepted.
     */
    boolean verifyPurchase(Purchase p) {
        String payload = p.getDeveloperPayload();

        return true;
    }

    public static Object getBuildConfigField(Context context, String field) {
        Class<?> clazz;
        try {
            clazz = Class.forName(context.getPackageName() + ".BuildConfig");
            return clazz.getField(field).get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayMap<String, BillingProduct> querySkuDetails(List<String> skuList) {
        ArrayMap<String, BillingProduct> billingProductMap = new ArrayMap<>();

        Inventory inventory = new Inventory();
        int response = 0;
        try {
            if (skuList != null)
                response = helper.querySkuDetails("inapp", inventory, skuList);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (response == 0) {
            billingProductMap.putAll(inventory.skuDetails);
        }

        return billingProductMap;
    }

    public boolean launchPurchaseFlow(final String sku) {
        Log.d(TAG, "Launching purchase flow for " + sku + ".");

        try {
            helper.launchPurchaseFlow(activity, sku, 101, purchaseListener, "");
            return true;
        } catch (IabHelper.IabAsyncInProgressException e) {
            Log.e(TAG, "Error launching purchase flow. Another async operation in progress.");
            logError("Error launching purchase flow. Another async operation in progress.");
            return false;
        }
    }

    void logError(String msg) {
        Log.e(TAG, "**** Peeqr Error: " + msg);
        showAlert("Error: " + msg);
    }

    void showAlert(final String message) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                bld.setMessage(message);
                bld.setNeutralButton("OK", null);
                Log.d(TAG, "Showing alert dialog: " + message);
                bld.create().show();
            }
        });


    }

    public void flushAsync() {
        if (helper != null && getHelper().asyncInProgress) {
            getHelper().flagEndAsync();
        }
    }

    /**
     * Interface for listening to billing response messages
     */
    public interface BillingListener {

        /**
         * Called on setup success
         */
        void onSetupSucceeded();

        /**
         * Called when a consumable item was purchased, before it is consumed
         */
        void onConsumablePurchase(Purchase purchase);

        /**
         * Called when a subscription was purchased
         */
        void onSubscriptionPurchase(Purchase purchase, boolean mAutoRenewEnabled);

        /**
         * Called when a purchase was consumed successfully
         */
        void onConsumed(String purchaseId);

        /**
         * Called on setup problem
         *
         * @param responseCode  the response code of the failure
         * @param responseError the response error message of the failure
         */
        public void onSetupFailed(int responseCode, String responseError);

        /**
         * Called on inventory query success
         */
        public void onInventoryLoaded();

        /**
         * Called on inventory query problem
         *
         * @param responseCode  the response code of the failure
         * @param responseError the response error message of the failure
         */
        public void onInventoryFailed(int responseCode, String responseError);

        /**
         * Called when a non-consumable item was purchased
         */
        void onNonConsumablePurchase(Purchase purchase);

        /**
         * Called on purchase problem
         *
         * @param responseCode  the response code of the failure
         * @param responseError the response error message of the failure
         */
        public void onPurchaseFailed(int responseCode, String responseError);

        /**
         * Called on consumption problem
         */
        void onConsumeFailed(int responseCode, String responseError);
    }

    private String getPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }
}
