/*
 * Immutable holder of coin, price and id strings, all set once by the constructor; it carries no
 * Gson annotations.
 */
package com.dralaro.peeqr.model;

public class CoinPriceModel {

    private String coin;

    private String price;

    private String id;

    public CoinPriceModel(String coin, String price, String id) {
        this.coin = coin;
        this.price = price;
        this.id = id;
    }

    public String getCoin() {
        return coin;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
