/*
 * Builds the media playback pieces: an adaptive track selector wrapped in PlayerDataSource, a
 * bandwidth meter, and a DataSource.Factory whose reads report to that meter.
 * ProvideDataSourceFactory passes in the Context and the meter, and the same meter goes to both
 * the default and the HTTP factory.
 */
package com.dralaro.peeqr.di.module;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.player.PlayerDataSource;

public class PlayerModule {

    PlayerDataSource createPlayerWrapper(DefaultTrackSelector player) {
        return new PlayerDataSource(player);
    }

    /**
     * Returns a track selector, not a player.
     */
    DefaultTrackSelector createExoPlayer() {
        // The adaptive factory lets the selector switch between a stream's quality variants during
        // playback.
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        return new DefaultTrackSelector(trackSelectionFactory);
    }

    DefaultBandwidthMeter createBandwidthMeter() {
        return new DefaultBandwidthMeter();
    }

    DataSource.Factory createDataSourceFactory(Context context, DefaultBandwidthMeter meter) {
        // DefaultDataSourceFactory reads local URIs such as files, assets and content itself and
        // hands http and https URIs to the HTTP factory built below.
        return new DefaultDataSourceFactory(context, meter,
                createHttpDataSourceFactory(context, meter));
    }

    private HttpDataSource.Factory createHttpDataSourceFactory(
            Context context, DefaultBandwidthMeter bandwidthMeter) {
        String userAgent =
                Util.getUserAgent(context, context.getString(R.string.app_name));
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }


}
