/*
 * An overlay telling the user their account is suspended or banned. Each show method sets the
 * icon, title and subtitle, then reveals the acknowledge button and the view itself. The suspended
 * subtitle adds the fixed text " 48 hours." to its string resource. The button hides the overlay
 * again with GONE.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ViewBanningHomeBinding;

public class SuspendBlockScreenView extends AnimatedScreenView implements View.OnClickListener {

    ViewBanningHomeBinding binding;

    /**
     * The only constructor takes attributes, so this view is meant to be created from a layout.
     */
    public SuspendBlockScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void showSuspended() {
        binding.imgPadlock.setImageResource(R.drawable.ic_padlock);
        binding.titleMsg.setText(getResources().getString(R.string.suspend_title));
        binding.subTitleMsg.setText(getResources().getString(R.string.sub_title_suspended2) + " 48 hours.");
        binding.btnIUnderstand.setVisibility(VISIBLE);
        binding.btnIUnderstand.setOnClickListener(this);
        setVisibility(VISIBLE);
    }

    public void showBanned() {
        binding.imgPadlock.setImageResource(R.drawable.ic_forbidden);
        binding.titleMsg.setText(getResources().getString(R.string.banned_title));
        binding.subTitleMsg.setText(getResources().getString(R.string.sub_title_banned));
        binding.btnIUnderstand.setVisibility(VISIBLE);
        binding.btnIUnderstand.setOnClickListener(this);
        setVisibility(VISIBLE);
    }

    protected void initViews(Context context) {
        binding = ViewBanningHomeBinding.inflate(LayoutInflater.from(context), this, true);

        binding.btnIUnderstand.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnIunderstand) {
            // GONE keeps the view attached, so either show method can reveal it again.
            setVisibility(GONE);
        }
    }
}
