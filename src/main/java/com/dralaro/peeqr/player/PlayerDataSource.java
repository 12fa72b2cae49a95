package com.dralaro.peeqr.player;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Holds the track selector the player is built with (provided by PlayerModule).
 */
public class PlayerDataSource {
    private final DefaultTrackSelector trackSelector;

    public PlayerDataSource(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
