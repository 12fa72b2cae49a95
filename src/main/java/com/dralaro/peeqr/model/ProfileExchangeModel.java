/*
 * Holds a title and an info string, set only by the constructor and read back through its two
 * getters.
 */
package com.dralaro.peeqr.model;

public class ProfileExchangeModel {

    private String title;

    private String info;

    public ProfileExchangeModel(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
