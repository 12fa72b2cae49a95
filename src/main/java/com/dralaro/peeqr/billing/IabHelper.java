/*
 * Runs billing in callback style on top of a PurchaseSource. startSetup copies the static source
 * into the helper and checks support; setupDone then gates the query, purchase and consume
 * operations, which report billing unavailable until it is true. Inventory queries and consumption
 * run on new background threads and post their results to the main thread through handler. A
 * purchase spans launchPurchaseFlow and handleActivityResult, linked by requestCode,
 * purchaseListener and purchasingItemType. flagStartAsync and flagEndAsync allow one such
 * operation at a time, and a second start throws IabAsyncInProgressException. dispose ends the
 * helper for good, and results not yet posted are then dropped.
 */
package com.dralaro.peeqr.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Helper for Google Play in-app billing (version 3 flow): setup, inventory query, purchase flow and consumption.
 * <p/>
 * Google Play is a host that is not rebuilt here. The helper reaches it through a {@link PurchaseSource};
 * the app sets none, so setup reports "billing unavailable" and no purchase completes (the app stays unpaid).
 * Only a test may set a source, with {@link #setPurchaseSource(PurchaseSource)}. Signatures are not checked on
 * the device: each purchase goes to the server as its receipt, and the server decides.
 */
public class IabHelper {

    // Billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    // IAB Helper error codes
    public static final int IABHELPER_ERROR_BASE = -1000;
    /**
     * Helper codes sit at or below IABHELPER_ERROR_BASE, so they never overlap Play's codes 0 to
     * 8; getResponseDesc relies on that split.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    // Keys of the purchase result Intent
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    /**
     * handleActivityResult reads these keys from the buy screen's result Intent.
     */
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    // Item types
    public static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Subscriptions are queried only when setup found them supported; purchases and consumption
     * use the in-app type only.
     */
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final String TAG = "IabHelper";

    /**
     * What Google Play's billing service answers. Not set in the app; a test's own call sets one.
     */
    @VisibleForTesting
    public interface PurchaseSource {
        /** Response code for whether billing of the given item type is supported. */
        int isBillingSupported(String itemType);

        /** SKU details JSON (productId, type, price, title, description), one per sku Play knows. */
        List<String> getSkuDetails(String itemType, List<String> skus) throws RemoteException;

        /** Purchases the user owns of the given item type. */
        List<Purchase> getPurchases(String itemType) throws RemoteException;

        /**
         * The Intent of Play's buy screen, or null when the item can't be bought. Its result comes back through
         * the activity's onActivityResult with RESPONSE_CODE, INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE.
         */
        Intent getBuyIntent(String itemType, String sku, String developerPayload) throws RemoteException;

        /** Consumes the purchase with the given token; returns the response code. */
        int consumePurchase(String token) throws RemoteException;
    }

    /**
     * Static, so one source serves every helper; each helper reads it once in startSetup, so
     * setting it later does not change a helper that is already set up.
     */
    private static PurchaseSource purchaseSource;

    @VisibleForTesting
    public static void setPurchaseSource(PurchaseSource source) {
        purchaseSource = source;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * The arguments come in the order purchase, then result, which is the reverse of the purchase
     * listener.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Thrown when an async operation is started while another one is still in progress.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    boolean debugLog = false;
    /**
     * True only after in-app billing was reported supported; dispose sets it back to false.
     */
    boolean setupDone = false;
    /**
     * Never reset, so after dispose startSetup throws and results are no longer posted.
     */
    boolean disposed = false;
    /**
     * Decides whether an inventory query also asks for subscriptions.
     */
    boolean subscriptionsSupported = false;

    /** Whether an async operation (inventory, purchase, consumption) is in progress. */
    volatile boolean asyncInProgress = false;
    /**
     * Names the running operation and is used only in the in-progress message and the logs; it is
     * empty when idle.
     */
    String asyncOperation = "";

    Context context;
    String signatureBase64;
    /**
     * The helper's own copy of the static source, taken at setup and cleared by dispose.
     */
    PurchaseSource source;
    /**
     * Bound to the main looper, so results from the background threads reach listeners on the UI
     * thread; a Handler given an explicit looper can be built on any thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These three fields hold a purchase flow between launchPurchaseFlow and handleActivityResult;
     * a non-null purchaseListener marks a flow as pending.
     */
    int requestCode;
    String purchasingItemType;
    OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Only the application context is kept, so an Activity passed in is not held by the
        // helper.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * Starts setup; the listener hears whether billing is available.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // A helper is set up at most once; a disposed or already set-up helper throws instead of
        // reporting through the listener.
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        logDebug("Starting in-app billing setup.");
        source = purchaseSource;
        // Without a source, setupDone stays false, so every later query, purchase or consume
        // reports billing unavailable (code 3).
        if (source == null) {
            if (listener != null) {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."));
            }
            return;
        }
        // Any code other than 0, for example 3, is passed to the listener unchanged and leaves the
        // helper not set up.
        int response = source.isBillingSupported(ITEM_TYPE_INAPP);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            if (listener != null) {
                listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
            }
            return;
        }
        // Missing subscription support does not fail setup; it only turns off subscription
        // queries.
        subscriptionsSupported = source.isBillingSupported(ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
        setupDone = true;
        // Setup is synchronous: the listener runs on the caller's thread before startSetup
        // returns.
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        }
    }

    /**
     * dispose does not clear the async flag or stop running threads; the post methods check
     * disposed and drop their results instead.
     */
    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        disposed = true;
        source = null;
        purchaseListener = null;
    }

    /**
     * Queries the owned purchases in the background; the listener is called on the main thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        if (!setupDone) {
            // Not being set up is reported through the main-thread handler with a null inventory,
            // and the async flag is not taken.
            postInventory(listener, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."), null);
            return;
        }
        // Throws before the thread starts if another operation holds the flag.
        flagStartAsync("refresh inventory");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The result starts as success and is replaced on RemoteException, and the
                // inventory is set to null so a partial one is never delivered.
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                Inventory inventory = new Inventory();
                try {
                    queryPurchases(inventory, ITEM_TYPE_INAPP);
                    if (subscriptionsSupported) {
                        queryPurchases(inventory, ITEM_TYPE_SUBS);
                    }
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                    inventory = null;
                }
                // The flag is cleared before posting so that the listener may start another
                // operation from its callback.
                flagEndAsync();
                postInventory(listener, result, inventory);
            }
        }).start();
    }

    private void postInventory(final QueryInventoryFinishedListener listener, final IabResult result,
                               final Inventory inventory) {
        // disposed is checked when posting, not when the runnable runs, so a dispose between the
        // two still lets the callback through.
        if (disposed || listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    private void queryPurchases(Inventory inventory, String itemType) throws RemoteException {
        List<Purchase> owned = source.getPurchases(itemType);
        // A null list counts as no owned items of that type.
        if (owned == null) return;
        for (Purchase purchase : owned) {
            logDebug("Owned sku: " + purchase.getSku());
            inventory.addPurchase(purchase);
        }
    }

    /**
     * Adds the details of the inventory's owned skus of the type and of moreSkus to the inventory.
     *
     * @return the response code (0 on success)
     */
    public int querySkuDetails(String itemType, Inventory inventory, List<String> moreSkus)
            throws RemoteException, JSONException {
        // This query is synchronous and returns a code instead of calling a listener; it does not
        // take the async flag.
        if (!setupDone) {
            return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
        }
        // The request list is the inventory's owned skus of the type plus moreSkus without
        // duplicates; for example, owned a with moreSkus a and b asks for a and b.
        ArrayList<String> skuList = new ArrayList<>(inventory.getSkusOfType(itemType));
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku)) skuList.add(sku);
            }
        }
        // With nothing to ask for, success is returned without calling the source.
        if (skuList.size() == 0) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        List<String> details = source.getSkuDetails(itemType, skuList);
        if (details == null) {
            // A null answer gives -1002, a bad response.
            return IABHELPER_BAD_RESPONSE;
        }
        for (String json : details) {
            // A malformed entry throws JSONException out of the method, and the entries before it
            // are already in the inventory.
            BillingProduct product = new BillingProduct(itemType, json);
            logDebug("Got sku details: " + product);
            inventory.addSkuDetails(product);
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Starts Play's buy screen for an in-app item; the result arrives through {@link #handleActivityResult}.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        // Before setup, the listener hears code 3 at once on the caller's thread, and no flag is
        // taken.
        if (!setupDone) {
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."), null);
            }
            return;
        }
        // The flag stays taken from here until handleActivityResult or a call to the public
        // flagEndAsync clears it.
        flagStartAsync("launchPurchaseFlow");
        try {
            // The type is always in-app, and extraData goes to Play as the developer payload.
            Intent buyIntent = source.getBuyIntent(ITEM_TYPE_INAPP, sku, extraData);
            // No buy Intent means the item can't be bought: the flag is released and the listener
            // gets code 4.
            if (buyIntent == null) {
                flagEndAsync();
                if (listener != null) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
                            "Unable to buy item"), null);
                }
                return;
            }
            // The state is stored before the buy screen starts, so its result can be matched by
            // request code.
            this.requestCode = requestCode;
            purchaseListener = listener;
            purchasingItemType = ITEM_TYPE_INAPP;
            act.startActivityForResult(buyIntent, requestCode);
        } catch (RemoteException e) {
            flagEndAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                        "Remote exception while starting purchase flow"), null);
            }
        }
    }

    /**
     * Handles the result of Play's buy screen.
     *
     * @return true if the result belonged to the purchase flow
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code, or one that arrives with no flow pending, returns
        // false and leaves the flag and listener as they were, so the caller can handle it
        // elsewhere.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        // The flag is cleared and the listener taken before any callback, so each flow reports
        // once and the listener may start a new flow.
        flagEndAsync();
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;

        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing RESPONSE_CODE is read as 0, OK.
        int responseCode = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

        // RESULT_OK with code 0 builds a Purchase. RESULT_OK with another code, such as 7 (already
        // owned), reports that code. RESULT_CANCELED reports -1005 whatever the code, and any
        // other result code reports -1006.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            // Both the purchase data and the signature string must be present for a Purchase to be
            // built.
            if (purchaseData == null || dataSignature == null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR,
                        "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            Purchase purchase;
            try {
                // The Purchase records the item type that was stored at launch.
                purchase = new Purchase(purchasingItemType, purchaseData, dataSignature);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE,
                        "Failed to parse purchase data."), null);
                return true;
            }
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Consumes a purchase in the background; the listener is called on the main thread.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
            throws IabAsyncInProgressException {
        // Before setup, the result is posted through the handler, as in the inventory query, and
        // the flag is not taken.
        if (!setupDone) {
            postConsumed(listener, purchase, new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
            return;
        }
        flagStartAsync("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                // Only in-app purchases with a non-empty token reach the source; a subscription or
                // a missing token gets -1008 with no remote call.
                if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR,
                            "Items of type '" + purchase.getItemType() + "' can't be consumed.");
                } else if (purchase.getToken() == null || purchase.getToken().length() == 0) {
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR, "PurchaseInfo is missing token for sku: "
                            + purchase.getSku());
                } else {
                    try {
                        int response = source.consumePurchase(purchase.getToken());
                        // A non-zero answer keeps Play's code, so the caller sees why consumption
                        // failed.
                        result = response == BILLING_RESPONSE_RESULT_OK
                                ? new IabResult(response, "Successful consume of sku " + purchase.getSku())
                                : new IabResult(response, "Error consuming sku " + purchase.getSku());
                    } catch (RemoteException e) {
                        result = new IabResult(IABHELPER_REMOTE_EXCEPTION,
                                "Remote exception while consuming. PurchaseInfo: " + purchase);
                    }
                }
                // The flag is cleared before posting, as in the inventory query, so the callback
                // can start the next operation.
                flagEndAsync();
                postConsumed(listener, purchase, result);
            }
        }).start();
    }

    private void postConsumed(final OnConsumeFinishedListener listener, final Purchase purchase,
                              final IabResult result) {
        if (disposed || listener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // The check and the set happen under one lock, so two threads cannot both start an
        // operation.
        synchronized (this) {
            if (asyncInProgress) {
                throw new IabAsyncInProgressException("Can't start async operation (" + operation
                        + ") because another async operation (" + asyncOperation + ") is in progress.");
            }
            asyncOperation = operation;
            asyncInProgress = true;
            logDebug("Starting async operation: " + operation);
        }
    }

    /**
     * Public and unconditional: it clears whatever operation holds the flag, including a pending
     * purchase flow, but purchaseListener stays set.
     */
    public void flagEndAsync() {
        synchronized (this) {
            logDebug("Ending async operation: " + asyncOperation);
            asyncOperation = "";
            asyncInProgress = false;
        }
    }

    /**
     * Maps a code to text of the form code:message.
     */
    static String getResponseDesc(int code) {
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] iabhelperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error").split("/");
        if (code <= IABHELPER_ERROR_BASE) {
            // A helper code is indexed by its distance below the base. -1002 gives index 2, which
            // reads "-1002:Bad response received". -1010 gives index 10, past the nine entries, so
            // it reads "-1010:Unknown IAB Helper Error".
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < iabhelperMsgs.length) return iabhelperMsgs[index];
            return code + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length) {
            return code + ":Unknown";
        }
        return iabMsgs[code];
    }

    void logDebug(String msg) {
        // Logs only after enableDebugLogging(true); logging is off by default.
        if (debugLog) Log.d(TAG, msg);
    }
}
