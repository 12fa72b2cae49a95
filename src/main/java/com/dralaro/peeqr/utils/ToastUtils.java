/*
 * Every public method ends in one of three Toast.makeText calls: show(String) and show(int) for
 * the short duration, or showLong(String) for the long one. The other methods only forward to
 * these.
 */
package com.dralaro.peeqr.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts. The short variants use Toast.LENGTH_SHORT, the "Long" ones Toast.LENGTH_LONG.
 * Int arguments are string resource ids. Must be called on the main thread.
 */
public class ToastUtils {

    /**
     * The private constructor stops instantiation, since all members are static.
     */
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An int that is not a string resource id makes makeText throw Resources.NotFoundException.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }

    /**
     * There is no resource-id overload for the long duration; resolve the string first.
     */
    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, String message) {
        showLong(context, message);
    }
}
