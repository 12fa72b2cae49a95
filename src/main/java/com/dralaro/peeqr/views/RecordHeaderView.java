/*
 * Header bar for the recording screen. It shows the host and optional co-host profile, view, like
 * and pearl counts, a count-up timer and a horizontal strip of viewer photos, and it reports
 * subscribe and stop taps to a HeaderListener. The whole header slides off the top through
 * translationY. The distance it slides depends on whether the subscribe row is visible, so
 * showSubscribeButton and hideSubscribeButton both run hide(true) again after changing that row.
 * Dependencies are injected in initView before the binding and the request helper are built.
 */
package com.dralaro.peeqr.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ViewerPhotoAdapter;
import com.dralaro.peeqr.api.RecordHeaderRequests;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.RecordHeaderBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.ViewerPhoto;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * RecordHeaderView
 * Header for the recording screen, contains viewer count, likes, subscribe button,
 * display name, location and pearl count.
 */

public class RecordHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * onSubscribeToggled receives the button's checked state as read at the moment of the click.
     */
    public interface HeaderListener {
        void onSubscribeToggled(boolean subscribed);

        void onStopClicked();
    }

    HeaderListener listener;

    RecordHeaderBinding binding;
    ViewerPhotoAdapter photoAdapter;
    RecordHeaderRequests requests;
    /**
     * Newest viewer first: addViewer inserts at index 0 and removeViewer deletes entries by
     * username.
     */
    List<ViewerPhoto> viewerPhotos = new ArrayList<>();
    @Inject UserPreferences prefs;
    @Inject ApiService apiService;
    /**
     * Pixel heights converted from 44 dp and 34 dp in initView; hide adds both when the subscribe
     * row is visible.
     */
    int headerHeight;
    int subHeaderHeight;
    /**
     * While true, hide and show leave the header where it is.
     */
    boolean hidden = false;

    public RecordHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public RecordHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onClick(View view) {
        // btn_subscribe is given this listener only in showSubscribeButton, so before that call
        // only btnStop reaches here.
        switch (view.getId()) {
            case R.id.btn_subscribe:
                if (listener != null) listener.onSubscribeToggled(binding.btnSubscribe.isChecked());
                break;
            case R.id.btnStop:
                if (listener != null) listener.onStopClicked();
                break;
        }
    }

    /**
     * Inserts the photo at the front by reversing, appending and reversing again: adding C to [A,
     * B] goes [B, A], then [B, A, C], then [C, A, B]. A photo the list already contains, judged by
     * ViewerPhoto's equals, is skipped and no refresh is made.
     */
    public void addViewer(ViewerPhoto viewerPhoto) {
        if (!viewerPhotos.contains(viewerPhoto)) {
            Collections.reverse(viewerPhotos);
            viewerPhotos.add(viewerPhoto);
            Collections.reverse(viewerPhotos);
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void hideDetails() {
        hidden = true;
        binding.headerContent.animate().alpha(0);
    }

    public void showDetails() {
        hidden = false;
        binding.headerContent.animate().alpha(1);
    }

    public void startTimer() {
        binding.countUpTimer.start();
    }

    public void pauseTimer() {
        binding.countUpTimer.stop();
    }

    public void setSubscribed(boolean subscribed) {
        binding.btnSubscribe.setEnabled(true);
        binding.btnSubscribe.setChecked(subscribed);
    }

    /**
     * Removes every entry with that username. The i-- steps back after a removal so that the
     * element shifted into slot i is checked too. Removing B from [A, B, B]: i=1 removes a B, i
     * returns to 1 next pass and removes the second B. The adapter is refreshed even if nothing
     * matched.
     */
    public void removeViewer(String username) {
        for (int i = 0; i < viewerPhotos.size(); i++) {
            ViewerPhoto viewerPhoto = viewerPhotos.get(i);
            if (viewerPhoto.getUsername().equals(username)) {
                viewerPhotos.remove(i--);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Injection must run first because RecordHeaderRequests and the timer listener use prefs and
     * apiService. The timer stores each reported second count through prefs.setCurrentTime.
     * Because hidden starts false, hideSubscribeButton then removes the subscribe row and slides
     * the header up by headerHeight.
     */
    private void initView(Context context) {
        PeeqrApp.appComponent.inject(this);
        binding = RecordHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        headerHeight = (int) UiUtils.dpToPx(context, 44);
        subHeaderHeight = (int) UiUtils.dpToPx(context, 34);
        binding.btnStop.setOnClickListener(this);
        binding.countUpTimer.setListener((seconds) -> prefs.setCurrentTime(seconds));
        requests = new RecordHeaderRequests(this, apiService, prefs);
        hideSubscribeButton();
        initAdapter();
    }

    /**
     * Moves btnStop back to its layout position. hide(true) runs after the row becomes VISIBLE, so
     * the hidden offset grows to headerHeight plus subHeaderHeight.
     */
    public void showSubscribeButton() {
        binding.subscribeLayout.setVisibility(View.VISIBLE);
        binding.btnSubscribe.setOnClickListener(this);
        binding.btnStop.setTranslationY(0);
        hide(true);
    }

    /**
     * Does nothing for a null profile, and hides the subscribe button when the profile id equals
     * the user id held in prefs. The avatar tag caches the photo URL without its query, so the
     * same path with a new query string, such as ?v=1 then ?v=2, is not loaded again. An empty
     * photo shows the anonymous drawable and clears the tag, so the next real URL is loaded. A
     * NullPointerException inside is caught and logged at verbose level.
     */
    public void setProfile(UserProfile userProfile, Activity context) {
        try {
            if (userProfile != null) {
                if (userProfile.getId().equals(prefs.getUserId())) binding.btnSubscribe.setVisibility(GONE);

                if (TextUtils.isEmpty(userProfile.getPhoto())) {
                    Glide.with(getContext()).load(R.drawable.anonymous).into(binding.imgAvatar);
                    binding.imgAvatar.setTag(R.id.avatar_url, null);
                } else {
                    if (!stripQuery(userProfile.getPhoto()).equals(binding.imgAvatar.getTag(R.id.avatar_url))) {
                        AvatarLoader.loadAvatar(context, userProfile, binding.imgAvatar);
                        binding.imgAvatar.setTag(R.id.avatar_url, stripQuery(userProfile.getPhoto()));
                    }
                }

                binding.txtName.setText(String.format("%s", userProfile.getName_display()));
            }
        }
        catch (NullPointerException e){
            Log.v("NullContext", e.getLocalizedMessage());
        }

    }

    /**
     * Keeps the text before the first '?', so "p.jpg?t=5" gives "p.jpg"; a string without '?'
     * comes back whole.
     */
    private String stripQuery(String photo) {
        return photo.split("\\?")[0];
    }

    /**
     * btnStop is raised by subHeaderHeight to take the place of the removed row, and the hidden
     * offset shrinks back to headerHeight alone.
     */
    public void hideSubscribeButton() {
        binding.subscribeLayout.setVisibility(View.GONE);
        binding.btnStop.setTranslationY(-subHeaderHeight);
        hide(true);
    }

    public void showCoHost() {
        binding.layoutProfileCoHost.setVisibility(View.VISIBLE);
    }

    public void hideCoHost() {
        binding.layoutProfileCoHost.setVisibility(View.GONE);
    }

    /**
     * Shows the co-host's avatar and display name the way setProfile shows the host's.
     */
    public void setCoHost(UserProfile userProfile, Activity context) {
        if (userProfile == null) return;
        if (TextUtils.isEmpty(userProfile.getPhoto())) {
            Glide.with(getContext()).load(R.drawable.anonymous).into(binding.imgAvatarCoHost);
            binding.imgAvatarCoHost.setTag(R.id.avatar_url, null);
        } else if (!stripQuery(userProfile.getPhoto()).equals(binding.imgAvatarCoHost.getTag(R.id.avatar_url))) {
            AvatarLoader.loadAvatar(context, userProfile, binding.imgAvatarCoHost);
            binding.imgAvatarCoHost.setTag(R.id.avatar_url, stripQuery(userProfile.getPhoto()));
        }
        binding.txtNameCoHost.setText(String.format("%s", userProfile.getName_display()));
    }

    public String getCountUpTimerText() {
        return binding.countUpTimer.getText().toString();
    }

    /**
     * Slides the header up by its visible height: 44 dp alone, or 44 + 34 = 78 dp when the
     * subscribe row is VISIBLE. With immediate the offset is set at once; otherwise it animates.
     */
    public void hide(boolean immediate) {
        if (!hidden) {
            int translation = headerHeight;
            if (binding.subscribeLayout.getVisibility() == View.VISIBLE){
                translation += subHeaderHeight;
            }

            if (immediate) binding.getRoot().setTranslationY(-translation);
            else binding.getRoot().animate().translationY(-translation);
        }
    }

    /**
     * Brings the header back to offset 0 unless the details are hidden.
     */
    public void show(boolean immediate) {
        if (!hidden) {
            if (immediate) binding.getRoot().setTranslationY(0);
            else binding.getRoot().animate().translationY(0);
        }
    }

    /**
     * A GridLayoutManager with one span and horizontal orientation lays the viewer photos out in a
     * single scrolling row.
     */
    public void initAdapter() {
        photoAdapter = new ViewerPhotoAdapter(getContext(), viewerPhotos);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        binding.viewerList.setLayoutManager(layoutManager);
        binding.viewerList.setAdapter(photoAdapter);
    }

    public void setView(int view) {
        binding.txtView.setText(String.valueOf(view));
    }

    public void setTotalView(int view) {
        binding.txtTotalView.setText(String.valueOf(view));
    }

    public void setLike(int like) {
        binding.txtLike.setText(String.valueOf(like));
    }

    public void setPearl(String pearl) {
        binding.txtPearl.setText(String.valueOf(pearl));
    }

    public void setLocation(String title) {
        binding.txtLocation.setText(title);
    }

    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }
}
