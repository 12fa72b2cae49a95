/*
 * Shows ClassBroadcastersFragment for one show, class title and tier. The start method puts three
 * strings into the Intent, and onCreate reads them back under the same keys and passes them to the
 * fragment in a fixed order. Both opening and closing use slide animations.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.ClassBroadcastersFragment;

public class ChannelClassTitleActivity extends MainActivity2 {
    private static final String TAG = "ChannelClassTitleActivity";

    /**
     * The parameter names do not match the keys: showId is stored under "channelName" and vid
     * under "tierId". onCreate reads these exact keys, so renaming one side alone would make that
     * value arrive as null.
     */
    public static void start(Activity activity, String showId, String classTitle, String vid){
        Intent intent = new Intent(activity, ChannelClassTitleActivity.class);
        intent.putExtra("channelName", showId);
        intent.putExtra("classTitle", classTitle);
        intent.putExtra("tierId", vid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments reach newInstance in the order channelName, classTitle, tierId, which
        // matches the order start used when writing them.
        onFragmentShown(
                ClassBroadcastersFragment.newInstance(getIntent().getStringExtra("channelName"),
                        getIntent().getStringExtra("classTitle"), getIntent().getStringExtra("tierId")), ClassBroadcastersFragment.TAG, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing activity slides out to the left, with no enter
        // animation for the screen below.
        overridePendingTransition(0, R.anim.slide_out_to_left);
    }

}
