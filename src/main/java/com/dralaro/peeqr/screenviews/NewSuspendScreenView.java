/*
 * A full-screen notice for a suspended or banned account. showSuspended and showBanned swap the
 * icon and message within one layout. The close button finishes the hosting activity.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.SuspendScreenBinding;

public class NewSuspendScreenView extends BaseScreenView implements View.OnClickListener {
    SuspendScreenBinding binding;


    public NewSuspendScreenView(Context context) {
        super(context);
    }

    public NewSuspendScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * binding stays null until initViews runs, so the show methods must not be called before then.
     */
    @Override
    protected void initViews(Context context) {
        binding = SuspendScreenBinding.inflate(LayoutInflater.from(context), this, true);

        binding.closeButton.setOnClickListener(this);
    }

    public void showSuspended(){
        binding.logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_padlock));

        binding.txtSuspendBanned.setText(R.string.text_suspended);
    }

    public void showBanned(){
        binding.logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_forbidden));

        binding.txtSuspendBanned.setText(R.string.text_banned);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.closeButton){
            // Closes the whole activity, not just this view.
            activity.finish();
        }

    }
}
