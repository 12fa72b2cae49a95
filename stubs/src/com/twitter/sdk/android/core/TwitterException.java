/*
 * Stand-in for com.twitter.sdk.android.core.TwitterException of Twitter Kit (a sign-in service SDK,
 * not served): the unchecked error of the Twitter Kit calls. The app only catches it; its Twitter
 * sign-in runs through twitter4j.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
