/*
 * Starts the portrait subclass of AgoraRecordActivity. It has only a static start method, which
 * puts the recording arguments into an Intent under the same extra keys as the landscape launcher
 * and opens it with a fade-in transition.
 */
package com.dralaro.peeqr.activities;

import android.content.Intent;
import android.util.Log;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.model.Video;

import java.util.ArrayList;

public class AgoraRecordActivityPortrait extends AgoraRecordActivity {

    /**
     * Uses the same extra keys and the same steps as the landscape launcher and differs only in
     * the target class. The orientation argument is stored as an extra and does not pick the
     * class. The transition override comes after startActivity so that it applies to this launch.
     */
    public static void start(FragmentHostActivity activity, Video fromVideo, ArrayList<String> arg_hashtags,
                             int arg_category, double arg_lat, double arg_lng, boolean resumeOnCrash, int orientation) {
        Intent intent = new Intent(activity, AgoraRecordActivityPortrait.class);
        intent.putStringArrayListExtra("arg_hashtags", arg_hashtags);
        intent.putExtra("arg_category", arg_category);
        intent.putExtra("arg_video", fromVideo);
        intent.putExtra("crash_resume", resumeOnCrash);
        intent.putExtra("orientation", orientation);
        intent.putExtra("arg_lat", arg_lat);
        intent.putExtra("arg_lng", arg_lng);
        Log.v("CreateLiveVidLaunch", arg_lat+" , "+arg_lng);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_top);
    }

}
