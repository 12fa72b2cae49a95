package com.dralaro.peeqr.model;

/**
 * Body of GET exchange_password/. Only the status code is used: 2xx means an exchange password
 * is set, 400 that there is none yet.
 */
public class ExchangeModel {
}
