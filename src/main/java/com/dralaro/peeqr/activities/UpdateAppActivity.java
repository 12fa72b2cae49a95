/*
 * A dead-end screen that shows a fixed update message in a centered TextView built in code, with
 * no layout resource.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown when the server refuses this app version (HTTP 412).
 */
public class UpdateAppActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateAppActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes every
        // other activity in the task, so Back cannot return into the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("This version is no longer supported. Please update the app.");
        setContentView(message);
    }
}
