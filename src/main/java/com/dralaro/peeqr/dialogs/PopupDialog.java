package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Start-up notice shown once after the app was updated (the "show update popup" flag). It fills
 * the window of the theme it is given; any tap on its button, or back, closes it.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);

        TextView message = new TextView(getContext());
        message.setText("The app has been updated.");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);

        Button close = new Button(getContext());
        close.setText("OK");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(close);

        setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
