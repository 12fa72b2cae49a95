/*
 * Immutable holder of an error's code, message and path strings, all set by the constructor; it
 * carries no Gson annotations.
 */
package com.dralaro.peeqr.model;

public class ExchangeErrorModel {

    private String code;

    private String message;

    private String path;

    public ExchangeErrorModel(String code, String message, String path) {
        this.code = code;
        this.message = message;
        this.path = path;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
