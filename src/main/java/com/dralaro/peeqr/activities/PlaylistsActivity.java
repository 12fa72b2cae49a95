/*
 * Picks one list fragment from the arg_type extra given to start and shows it, with the type
 * string itself as the fragment tag.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dralaro.peeqr.fragments.HistoryFragment;
import com.dralaro.peeqr.fragments.SubscriptionsFragment;
import com.dralaro.peeqr.fragments.VideoListFragment;
import com.dralaro.peeqr.fragments.VideoListFragment2;

/**
 * Opens one list by type: "your_videos" (own videos), "subs", "history", or a video list type
 * such as "mylikes" and "myfavourites".
 */
public class PlaylistsActivity extends MainActivity2 {

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, PlaylistsActivity.class);
        intent.putExtra("arg_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("arg_type");
        Fragment fragment;
        // Switching on a String throws NullPointerException when it is null, so the extra must be
        // set; any type not named in a case, such as "mylikes", goes to VideoListFragment.
        switch (type) {
            case "your_videos":
                fragment = VideoListFragment2.newInstance();
                break;
            case "subs":
                fragment = SubscriptionsFragment.newInstance();
                break;
            case "history":
                // Only history and the default list receive the type; the other two fragments take
                // none.
                fragment = HistoryFragment.newInstance(type);
                break;
            default:
                fragment = VideoListFragment.newInstance(type);
        }
        onFragmentShown(fragment, type, false);
    }
}
