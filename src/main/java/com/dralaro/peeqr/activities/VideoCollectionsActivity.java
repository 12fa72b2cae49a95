/*
 * Screen that shows ShowDetailFragment on creation; it has no start helper of its own.
 */
package com.dralaro.peeqr.activities;

import android.os.Bundle;

import com.dralaro.peeqr.fragments.ShowDetailFragment;

public class VideoCollectionsActivity extends MainActivity2 {
    private static final String TAG = "VideoCollectionsActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        onFragmentShown(ShowDetailFragment.newInstance(), ShowDetailFragment.TAG, false);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
