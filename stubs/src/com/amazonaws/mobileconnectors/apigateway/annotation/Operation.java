/*
 * Stand-in for the AWS API Gateway generated-client annotations (aws-android-sdk-apigateway-core,
 * not served): binds a client method to an HTTP method and a path under the service endpoint.
 */
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Operation {

    /** Path appended to the service endpoint, e.g. "/items/user/coins". */
    String path();

    /** HTTP method, e.g. "GET" or "POST". */
    String method();
}
