/*
 * Opens a screen whose only content is SearchFragment under its TAG; start takes no query, so the
 * fragment begins without any search arguments.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.SearchFragment;

public class SearchActivity extends MainActivity2 {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentShown(SearchFragment.newInstance(), SearchFragment.TAG, false);
    }
}
