/*
 * Each tab has two clickable views, a plain button and an "active" overlay, and both map to the
 * same index in onClick. The selection lives only in selectedTab. showSelection turns it into
 * overlay visibility, active-icon scale and plain-icon alpha, either animated or set directly.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.databinding.BottomNavBarBinding;

/**
 * Bottom navigation of the home screen: four tabs (0 home feed, 1 discover, 2 notifications,
 * 3 profile) and the stream button in the middle. A tap on an unselected tab selects it and
 * reports onTabSelected; a tap on the selected tab reports onTabReselected. While locked, taps
 * are ignored.
 */
public class BottomNavBar extends RelativeLayout implements View.OnClickListener {

    public interface BottomNavListener {
        void onStreamClicked();

        void onTabSelected(int position);

        void onTabReselected(int position);
    }

    /**
     * The inflated layout's views, shared by init, onClick, stopUpdates and showSelection.
     */
    BottomNavBarBinding binding;
    BottomNavListener listener;
    /**
     * -1 means no tab is selected, so the first tap on any tab counts as a selection, not a
     * reselect.
     */
    int selectedTab = -1;
    /**
     * Only lock() changes this, and nothing here sets it back to false.
     */
    boolean locked = false;

    public BottomNavBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With attachToParent true, the layout's views become children of this RelativeLayout.
        binding = BottomNavBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnStaffPicks.setOnClickListener(this);
        binding.btnDiscover.setOnClickListener(this);
        binding.btnNotif.setOnClickListener(this);
        binding.btnProfile.setOnClickListener(this);
        binding.btnStaffPicksActive.setOnClickListener(this);
        binding.btnDiscoverActive.setOnClickListener(this);
        binding.btnNotifActive.setOnClickListener(this);
        binding.btnProfileActive.setOnClickListener(this);
        // The fab and the stream button both lead to onStreamClicked.
        binding.btnFab.setOnClickListener(this);
        binding.btnStream.setOnClickListener(this);
    }

    public void setListener(BottomNavListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The lock check comes first, so a locked bar ignores the stream button too.
        if (locked) return;
        if (v == binding.btnFab || v == binding.btnStream) {
            if (listener != null) listener.onStreamClicked();
        } else if (v == binding.btnStaffPicks || v == binding.btnStaffPicksActive) {
            tabClicked(0);
        } else if (v == binding.btnDiscover || v == binding.btnDiscoverActive) {
            tabClicked(1);
        } else if (v == binding.btnNotif || v == binding.btnNotifActive) {
            tabClicked(2);
        } else if (v == binding.btnProfile || v == binding.btnProfileActive) {
            tabClicked(3);
        }
    }

    private void tabClicked(int position) {
        // A reselect only notifies the listener; it neither redraws nor changes selectedTab.
        if (position == selectedTab) {
            if (listener != null) listener.onTabReselected(position);
        } else {
            selectTab(position);
        }
    }

    /**
     * Shows the tab as selected and reports it.
     */
    public void selectTab(int position) {
        // selectTab checks neither the lock nor the current tab, so calling it for the selected
        // tab redraws and reports onTabSelected again. A position outside 0 to 3, such as 5,
        // matches no tab and hides all four overlays.
        selectedTab = position;
        showSelection(true);
        // Without a listener the display still changes; only the callback is skipped.
        if (listener != null) listener.onTabSelected(position);
    }

    public void selectDefaultTab() {
        selectTab(0);
    }

    public void openNotifications() {
        selectTab(2);
    }

    /**
     * Shows the selected tab again without reporting it.
     */
    public void refresh() {
        // Uses the non-animated path, so icons jump straight to their end state.
        showSelection(false);
    }

    /**
     * Ignores every tap from now on.
     */
    public void lock() {
        locked = true;
    }

    /**
     * Stops the tab animations that are still running.
     */
    public void stopUpdates() {
        // Covers all four plain icons, all four active icons and the fab icon; cancel() is called
        // on each one's animate() handle.
        BottomNavButton[] buttons = {binding.staffPickImage, binding.discoverImage,
                binding.notificationImage, binding.profileImage, binding.btnStaffPicksImage,
                binding.btnDiscoverImage, binding.btnNotifActiveImage, binding.btnProfileActiveImage,
                binding.btnFabImage};
        for (BottomNavButton button : buttons) {
            button.animate().cancel();
        }
    }

    private void showSelection(boolean animate) {
        View[] active = {binding.btnStaffPicksActive, binding.btnDiscoverActive,
                binding.btnNotifActive, binding.btnProfileActive};
        BottomNavButton[] activeImages = {binding.btnStaffPicksImage, binding.btnDiscoverImage,
                binding.btnNotifActiveImage, binding.btnProfileActiveImage};
        BottomNavButton[] images = {binding.staffPickImage, binding.discoverImage,
                binding.notificationImage, binding.profileImage};
        // Example with selectedTab 2: overlay 2 becomes VISIBLE, its active icon goes to scale 1
        // and its plain icon to alpha 0. The other three overlays become INVISIBLE, their active
        // icons shrink to 0.8 and their plain icons show at alpha 1.
        for (int i = 0; i < active.length; i++) {
            boolean selected = i == selectedTab;
            // INVISIBLE rather than GONE keeps each overlay's layout space, so the tabs don't
            // shift.
            active[i].setVisibility(selected ? VISIBLE : INVISIBLE);
            if (animate) {
                activeImages[i].scaleTo(selected ? 1f : 0.8f, selected ? 1f : 0.8f);
                images[i].fadeTo(selected ? 0f : 1f);
            } else {
                // Sets the same end values as the animated branch, but at once.
                activeImages[i].setScaleX(selected ? 1f : 0.8f);
                activeImages[i].setScaleY(selected ? 1f : 0.8f);
                images[i].setAlpha(selected ? 0f : 1f);
            }
        }
    }
}
