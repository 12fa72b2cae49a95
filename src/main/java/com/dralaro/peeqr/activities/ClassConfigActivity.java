/*
 * Opens BroadcasterListFragment either to create a new class for a show or to edit an existing
 * one. Two start overloads write an is-new flag plus the show id, and the edit overload also
 * writes tier, title and price. onCreate reads these back into fields and picks the matching
 * fragment factory.
 */
package com.dralaro.peeqr.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.fragments.BaseFragment;
import com.dralaro.peeqr.fragments.BroadcasterListFragment;

public class ClassConfigActivity extends MainActivity2 {

    public static final String TAG = "ClassConfigActivity";

    /**
     * These key constants are shared by both start overloads and onCreate. Writer and reader must
     * use the same key, or the value is read back as null.
     */
    private static String SHOW_ID_KEY = "show_id";
    private static String TIER_ID_KEY = "tier_id";
    private static String CLASS_TITLE_KEY = "class_title";
    private static String COIN_PRICE_KEY = "coin_price";
    private static String IS_NEW_KEY = "is_new";

    /**
     * The empty-string defaults only survive on the create path. On the edit path each field is
     * overwritten by getStringExtra, which yields null when that extra was not supplied.
     */
    private String showId = "", tierId = "";
    private String classTitle = "";
    private String coinPrice = "";

    private boolean isNew;


    /**
     * This is the edit launcher: it supplies every value the edit branch of onCreate reads.
     * launchActivity on the fragment does the actual start.
     */
    public static void start(BaseFragment fragment, boolean isNew, String showId, String tierId, String classTitle, String coinPrice) {
        Intent intent = new Intent(fragment.getHostActivity(), ClassConfigActivity.class);
        intent.putExtra(IS_NEW_KEY, isNew);
        intent.putExtra(SHOW_ID_KEY, showId);
        intent.putExtra(TIER_ID_KEY, tierId);
        intent.putExtra(CLASS_TITLE_KEY, classTitle);
        intent.putExtra(COIN_PRICE_KEY, coinPrice);
        fragment.launchActivity(intent);
    }

    /**
     * This is the create launcher: it writes only the flag and the show id, so onCreate must take
     * the isNew branch, which reads nothing else.
     */
    public static void start(BaseFragment fragment, boolean isNew, String showId) {
        Intent intent = new Intent(fragment.getHostActivity(), ClassConfigActivity.class);
        intent.putExtra(IS_NEW_KEY, isNew);
        intent.putExtra(SHOW_ID_KEY, showId);
        fragment.launchActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default is true, so an Intent without the flag is treated as a new class and only
        // the show id is read.
        isNew = getIntent().getBooleanExtra(IS_NEW_KEY, true);

        // Both branches read showId. Only the edit branch reads tier, title and price, which the
        // short start overload never writes.
        if (isNew){
            showId = getIntent().getStringExtra(SHOW_ID_KEY);
        }else {
            showId = getIntent().getStringExtra(SHOW_ID_KEY);
            tierId = getIntent().getStringExtra(TIER_ID_KEY);
            classTitle = getIntent().getStringExtra(CLASS_TITLE_KEY);
            coinPrice = getIntent().getStringExtra(COIN_PRICE_KEY);
        }

        // Picks the newInstance overload by mode. The create call passes true and the show id; the
        // edit call passes false and all four strings.
        if (isNew) {
            onFragmentShown(BroadcasterListFragment.newInstance(Boolean.valueOf(true), showId), BroadcasterListFragment.TAG, false);
        } else {
            onFragmentShown(BroadcasterListFragment.newInstance(Boolean.valueOf(false), showId, tierId, classTitle, coinPrice), BroadcasterListFragment.TAG, false);
        }
    }
}
