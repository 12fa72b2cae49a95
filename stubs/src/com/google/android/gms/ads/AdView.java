/*
 * Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads (an ads service, not served
 * and not rebuilt): an empty banner frame that keeps its size and unit id; loadAd loads nothing, so no ad
 * is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }
}
