/*
 * Reports connectivity changes: each broadcast triggers a query to ConnectivityManager for the
 * active network, and one connected flag goes to the listener if one is set.
 */
package com.dralaro.peeqr.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityListener listener;

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = (manager != null) ? manager.getActiveNetworkInfo() : null;

        // A network that is still connecting counts as connected; no ConnectivityManager or no
        // active network counts as disconnected.
        boolean connected = (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();

        // With no listener, the result is computed and dropped.
        if (listener != null)
            listener.onConnectivityChanged(connected);
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }
}
