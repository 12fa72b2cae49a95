package com.dralaro.peeqr.utils;

import com.dralaro.peeqr.prefs.AuthPreferences;

/**
 * App-wide state kept in the shared AuthPreferences store.
 */
public class AppSettings {
    private final AuthPreferences store;

    public AppSettings(AuthPreferences store) {
        this.store = store;
    }

    /**
     * True while a broadcast screen is running (AgoraRecordActivity sets the flag in onResume and
     * clears it in onPause), so it is still true after the app died mid-broadcast.
     */
    public boolean isActive() {
        return store.isLiveStreaming();
    }
}
