/*
 * Stand-in for the AWS API Gateway generated-client annotations (aws-android-sdk-apigateway-core,
 * not served): marks a client interface with the endpoint its operations are sent to.
 */
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {

    /** Base URL (scheme, host and stage path) of the API. */
    String endpoint();
}
