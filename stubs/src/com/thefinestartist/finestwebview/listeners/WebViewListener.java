/*
 * Stand-in for com.thefinestartist.finestwebview.listeners.WebViewListener of FinestWebView (not
 * served): the page callback the app overrides. FinestWebViewActivity calls onPageFinished with
 * the URL of each page its WebView finishes loading.
 */
package com.thefinestartist.finestwebview.listeners;

public abstract class WebViewListener {

    public void onPageFinished(String url) {
    }
}
