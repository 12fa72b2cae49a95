package com.dralaro.peeqr.model;

/**
 * Body of the connect/facebook/ and connect/twitter/ calls. Only the status code is used.
 */
public class SuccessModel {
}
