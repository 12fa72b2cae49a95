package com.dralaro.peeqr.utils;

/**
 * The app's own server addresses stay the default. The system property "peeqr.backend" (for
 * every HTTP host) or "peeqr.socket" (for the live-comment socket) names another host, such as
 * "http://127.0.0.1:8080", that then gets each request with its path kept.
 */
public final class Hosts {

    private Hosts() {
    }

    public static String backend(String url) {
        return redirect(url, System.getProperty("peeqr.backend"));
    }

    public static String socket(String url) {
        return redirect(url, System.getProperty("peeqr.socket"));
    }

    private static String redirect(String url, String host) {
        if (host == null || host.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return host + (path < 0 ? "" : url.substring(path));
    }
}
