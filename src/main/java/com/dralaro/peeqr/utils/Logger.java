package com.dralaro.peeqr.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Every method takes a tag and a message; a null message is
 * written as "null" instead of making Log throw.
 */
public class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logValue(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
