/*
 * Static helpers for display metrics, bitmaps, styled text, the soft keyboard, hashing, location
 * and view setup. No method keeps state between calls; each works only from its arguments and the
 * Context it is given.
 */
package com.dralaro.peeqr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class UiUtils {

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return size;
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // Filtering is on, and the new bitmap is sized to hold the rotated image; the source is
        // not modified.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static SpannableStringBuilder buildBulletList(Context context, String text) {
        // split drops trailing empty strings, so "a\nb\n" yields two bulleted lines with one
        // newline between them.
        String[] lines = text.split("\n");
        int bulletIndent = (int) dpToPx(context, 10);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

            SpannableString spannable = new SpannableString(line);
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge of a line out of that line's
            // bullet.
            spannable.setSpan(new BulletSpan(bulletIndent), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannable);

            if (i < (lines.length - 1))
                builder.append("\n");
        }

        return builder;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // options must already hold outWidth and outHeight, as filled by a decode with
        // inJustDecodeBounds set.
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halved dimensions stay above the request, so the result is a
            // power of two that keeps the image at least as large as requested. A 4000x3000 image
            // for 1000x750 halves to 2000x1500; one pass gives 2, then 1000 is not above 1000, so
            // it stops.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static void hideKeyboard(Context context, View view) {
        // A null view does nothing; otherwise the keyboard is hidden for the window this view
        // belongs to.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        String name = null;

        if (focus != null) {
            try {
                // getResourceEntryName throws for an id with no resource name, such as a view
                // without an id, so the numeric id is logged instead.
                name = activity.getResources().getResourceEntryName(focus.getId());
            } catch (Resources.NotFoundException exception) {
                name = String.valueOf(focus.getId());
            }
            Logger.log("CurrentFocus", name);

            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard when hidden and hides it when shown; with no
            // focused view nothing is toggled.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            Logger.log("CurrentFocus", "null");
        }
    }

    public static float dpToPx(Context context, int dp) {
        Resources r;
        try {
            // A null context makes getResources throw NullPointerException, which is caught here
            // to return 0.
            r = context.getResources();
        } catch (NullPointerException exception) {
            return 0;
        }

        // Multiplies by the display density: 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics()
        );
    }

    public static float pxToDp(Context context, int px) {
        // Divides by densityDpi over 160: at 320 dpi, 20 px gives 10 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static String md5Hash(String value) {
        String hash = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(value.getBytes());
            byte[] byteData = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData) {
                // Masking with 0xFF maps each signed byte to 0 through 255, and padding makes
                // every byte two hex digits, so the result is 32 lowercase hex characters;
                // getBytes uses the platform default charset.
                String hex = Integer.toHexString((aByteData & 0xFF));
                while (hex.length() < 2)
                    hex = "0" + hex;
                sb.append(hex);
            }

            hash = sb.toString();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }

        return hash;
    }

    public static HashMap<String, Double> getLatLngMap(Context context) {
        LocationHelper helper = new LocationHelper(context);

        // Both stay 0.0 when canGetLocation is false.
        double lat = 0;
        double lng = 0;

        if (helper.canGetLocation()) {
            lat = helper.getLatitude();
            lng = helper.getLongitude();
        }

        HashMap<String, Double> latlng = new HashMap<>();
        latlng.put("lat", lat);
        latlng.put("lng", lng);

        Logger.log("latlng", lat + " : " + lng);

        return latlng;
    }

    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        // Does nothing unless the layout params support margins; requestLayout makes the new
        // margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static String getLocationText(Context context) {
        final LocationHelper helper = new LocationHelper(context);
        String text = "";

        if (helper.locationEnabled)
            text = helper.getAddress();

        return text;
    }

    public static void showNetworkError(Context context, Throwable e) {
        boolean connected = NetworkUtils.isConnected(context);
        boolean isAgoraRecord = context instanceof AgoraRecordActivity;

        // The toast appears only when offline and the context is not an AgoraRecordActivity; when
        // online nothing is shown.
        if (!connected && !isAgoraRecord)
            ToastUtils.show(context, R.string.no_network_connection);
    }

    public static void setCompoundIcon(Context context, EditText et, int resId, int tint) {
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the EditText reports its natural
        // height; the icon side is 40% of it, so 50 px gives 20 px.
        et.measure(0, 0);
        float rate = 0.4f;

        int size = (int) (rate * et.getMeasuredHeight());

        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int color = ContextCompat.getColor(context, tint);
        DrawableCompat.setTint(drawable, color);

        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // tint is a color resource id read through getColor.
        drawable.setBounds(0, 0, size, size);
        et.setCompoundDrawables(drawable, null, null, null);
    }

}
