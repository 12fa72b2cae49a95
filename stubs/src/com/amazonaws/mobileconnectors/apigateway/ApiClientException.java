/*
 * Stand-in for com.amazonaws.mobileconnectors.apigateway.ApiClientException
 * (aws-android-sdk-apigateway-core, not served): the error an API Gateway client raises when a call
 * fails. The status code and error message getters come from the served AmazonServiceException
 * (aws-android-sdk-core 2.6.30).
 */
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonServiceException;

public class ApiClientException extends AmazonServiceException {

    private static final long serialVersionUID = 1L;

    public ApiClientException(String errorMessage) {
        super(errorMessage);
    }

    public ApiClientException(String errorMessage, Exception cause) {
        super(errorMessage, cause);
    }
}
