/*
 * Mutable pair of a gift text and an image URL, filled through setters rather than Gson; both
 * start out null.
 */
package com.dralaro.peeqr.model;

public class GiftListItem {

    private String giftText;

    private String urlImage;

    public String getGiftText() {
        return giftText;
    }

    public void setGiftText(String giftText) {
        this.giftText = giftText;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
