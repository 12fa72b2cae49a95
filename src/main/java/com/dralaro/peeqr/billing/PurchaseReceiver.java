package com.dralaro.peeqr.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that notifies its listener whenever a broadcast arrives
 */
public class PurchaseReceiver extends BroadcastReceiver {

    private final UpdateListener listener;

    public PurchaseReceiver(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Interface to notify that purchases have been updated.
     */
    public interface UpdateListener {
        void onPurchasesUpdated();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPurchasesUpdated();
        }
    }
}
