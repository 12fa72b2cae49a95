/*
 * Stand-in for com.thefinestartist.finestwebview.FinestWebView of FinestWebView (not served): the
 * Builder opens the URL in the app's own WebView screen (FinestWebViewActivity, which must be
 * declared in the manifest), not through an ACTION_VIEW intent, so that the WebViewListener hears
 * which pages load. Only the builder options the app sets are offered.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.thefinestartist.finestwebview.listeners.WebViewListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FinestWebView {

    static final String EXTRA_URL = "FinestWebView.url";
    static final String EXTRA_KEY = "FinestWebView.key";
    static final String EXTRA_TOOLBAR_COLOR = "FinestWebView.toolbarColor";
    static final String EXTRA_TITLE_COLOR = "FinestWebView.titleColor";
    static final String EXTRA_ICON_COLOR = "FinestWebView.iconColor";
    static final String EXTRA_SHOW_URL = "FinestWebView.showUrl";
    static final String EXTRA_JAVASCRIPT = "FinestWebView.javaScript";

    /** Listeners of the screens that are open, by the key their intent carries. */
    static final Map<Integer, WebViewListener> LISTENERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static class Builder {
        private final Context context;
        private Integer toolbarColorRes;
        private Integer titleColorRes;
        private Integer iconDefaultColorRes;
        private boolean showUrl = true;
        private boolean webViewJavaScriptEnabled = true;
        private WebViewListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder toolbarColorRes(int color) {
            this.toolbarColorRes = color;
            return this;
        }

        public Builder titleColorRes(int color) {
            this.titleColorRes = color;
            return this;
        }

        public Builder iconDefaultColorRes(int color) {
            this.iconDefaultColorRes = color;
            return this;
        }

        public Builder showUrl(boolean showUrl) {
            this.showUrl = showUrl;
            return this;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            this.webViewJavaScriptEnabled = enabled;
            return this;
        }

        public Builder setWebViewListener(WebViewListener listener) {
            this.listener = listener;
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_SHOW_URL, showUrl);
            intent.putExtra(EXTRA_JAVASCRIPT, webViewJavaScriptEnabled);
            if (toolbarColorRes != null) {
                intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColorRes.intValue());
            }
            if (titleColorRes != null) {
                intent.putExtra(EXTRA_TITLE_COLOR, titleColorRes.intValue());
            }
            if (iconDefaultColorRes != null) {
                intent.putExtra(EXTRA_ICON_COLOR, iconDefaultColorRes.intValue());
            }
            if (listener != null) {
                int key = NEXT_KEY.incrementAndGet();
                LISTENERS.put(key, listener);
                intent.putExtra(EXTRA_KEY, key);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
