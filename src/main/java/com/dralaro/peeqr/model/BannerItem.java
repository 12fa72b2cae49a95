/*
 * Wraps a list of banners so the whole group can sit as one row among other BaseItem rows.
 */
package com.dralaro.peeqr.model;

import java.util.ArrayList;

public class BannerItem extends BaseItem {

    private ArrayList<BannerResult> banners;

    public BannerItem(ArrayList<BannerResult> banners) {
        this.banners = banners;
    }

    public ArrayList<BannerResult> getBanners() {
        return banners;
    }
}
