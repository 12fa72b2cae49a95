package com.dralaro.peeqr.model;

/**
 * Common type of the rows in the mixed feed and notification lists (videos, users, collections,
 * banners, date headers...). A plain BaseItem is used as a spacer row.
 */
public class BaseItem {

    public BaseItem() {
    }
}
