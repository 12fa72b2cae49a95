package com.dralaro.peeqr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helper bound to the application context. The "missing"/"denied" lookups
 * return, in the given order, the permissions that are not granted yet; the request methods ask
 * for them from an activity, whose onRequestPermissionsResult receives the answer.
 */
public class FileHelper {
    private final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    public List<String> findMissingPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public List<String> getMissingPermissions(String... permissions) {
        return findMissingPermissions(permissions);
    }

    public List<String> getDeniedPermissions(String... permissions) {
        return findMissingPermissions(permissions);
    }

    public void askPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        askPermissions(activity, requestCode, permissions);
    }
}
