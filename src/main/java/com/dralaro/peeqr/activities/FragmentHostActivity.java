package com.dralaro.peeqr.activities;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Every fragment callback here is an empty no-op; subclasses override the ones they need.
 */
public class FragmentHostActivity extends AppCompatActivity
        {

public void onFragmentShown(Fragment fragment, String tag, boolean fromBackStack) {
        }

public void onFragmentPermissionResult(Fragment fragment, String tag,
        boolean permissionGranted, int[] grantResults) {
        }

public void onFragmentReady() {
        }

public void onFragmentDetached() {

        }

        }
