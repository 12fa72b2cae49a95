package com.dralaro.peeqr.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.WebView;

import com.dralaro.peeqr.testing.Backend;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.Scanner;

/**
 * What Facebook and Twitter do for the user in a social sign-in, which can't be had here: the
 * Facebook login activity's result and Twitter's OAuth pages (served by the replacement backend).
 */
final class Social {

    private Social() {
    }

    /**
     * Answers the Facebook login activity that the app started from the given activity with a
     * token of the Facebook user (granting the default public_profile), as the SDK's login activity
     * returns it.
     */
    static String facebookSignsIn(Backend backend, Activity from, String name) throws Exception {
        ShadowActivity.IntentForResult started = null;
        for (ShadowActivity.IntentForResult next; (next = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals("com.facebook.FacebookActivity")) {
                started = next;
            }
        }
        if (started == null) {
            throw new AssertionError("the Facebook login was not started");
        }
        Shadows.shadowOf(from).getNextStartedActivity();
        String token = "fb-" + name + "-" + System.nanoTime();
        JsonObject identity = new JsonObject();
        identity.addProperty("provider", "facebook");
        identity.addProperty("uid", String.valueOf(Math.abs(name.hashCode())));
        identity.addProperty("name", name);
        identity.addProperty("email", name.replace(" ", ".").toLowerCase() + "@facebook.example");
        backend.server.store.socialTokens.put(token, identity);

        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, com.facebook.FacebookSdk.getApplicationId(), identity.get("uid").getAsString(),
                Collections.singletonList("public_profile"), null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600_000), null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Bundle result = new Bundle();
        result.putParcelable("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, accessToken));
        Shadows.shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtras(result));
        return token;
    }

    /** The web view of a screen (where the Twitter pages are shown). */
    static WebView webView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Points the served twitter4j at the backend's stand-in of Twitter's OAuth endpoints. */
    static void twitterAt(Backend backend) throws Exception {
        Object conf = twitter4j.conf.ConfigurationContext.getInstance();
        for (String[] url : new String[][]{{"setOAuthRequestTokenURL", "/oauth/request_token"},
                {"setOAuthAuthorizationURL", "/oauth/authorize"}, {"setOAuthAccessTokenURL", "/oauth/access_token"},
                {"setOAuthAuthenticationURL", "/oauth/authenticate"}}) {
            Method setter = Class.forName("twitter4j.conf.ConfigurationBase").getDeclaredMethod(url[0], String.class);
            setter.setAccessible(true);
            setter.invoke(conf, backend.server.url() + url[1]);
        }
    }

    /**
     * The Twitter user approves the app on the authorize page the web view was sent to; the page
     * then sends the web view on to the app's callback, which the app's web view client reads.
     */
    static void twitterApproves(WebView webView, String screenName) throws Exception {
        authorizePage(webView, "&screen_name=" + Uri.encode(screenName));
    }

    /** The Twitter user cancels on the authorize page. */
    static void twitterDenies(WebView webView) throws Exception {
        authorizePage(webView, "&deny=1");
    }

    private static void authorizePage(WebView webView, String answer) throws Exception {
        Backend.await(() -> Shadows.shadowOf(webView).getLastLoadedUrl() != null
                && Shadows.shadowOf(webView).getWebViewClient() != null);
        String page;
        try (InputStream in = new URL(Shadows.shadowOf(webView).getLastLoadedUrl() + answer).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        String callback = page.substring(page.indexOf("url=") + 4, page.indexOf('"', page.indexOf("url=")));
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, callback);
    }
}
