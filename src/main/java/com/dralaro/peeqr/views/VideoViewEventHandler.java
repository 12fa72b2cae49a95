package com.dralaro.peeqr.views;

import android.view.View;

/**
 * Receives taps on one video cell of a GridVideoViewContainer; item is the cell's uid.
 */
public interface VideoViewEventHandler {
    void onItemDoubleClick(View v, Object item);
}
