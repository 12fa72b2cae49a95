/*
 * A BaseItem row that carries only a label text, fixed at construction.
 */
package com.dralaro.peeqr.model;

public class DateHeader extends BaseItem {

    private String text;

    public DateHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
