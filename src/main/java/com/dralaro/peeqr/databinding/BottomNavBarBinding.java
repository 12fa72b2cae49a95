/*
 * Holds typed references to the views of new_bottom_nav_bar, so callers reach them as fields
 * instead of repeated id lookups. At construction, one call to mapBindings walks the inflated
 * tree. It places the root in slot 0 and each of the 24 views listed in sViewsWithIds in the slot
 * given there, and the constructor copies every slot into a final field. No variables or observed
 * fields exist, so the dirty-flag methods only mark, report and clear pending state under the
 * instance lock. All 25 view fields, the root included, are public.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class BottomNavBarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the array built by mapBindings, and the constructor must read
        // the same number back. For example, R.id.btn_fab is put at 15 and btnFab reads
        // bindings[15]. Slots run 1 to 24 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.btn_staff_picks, 2);
        sViewsWithIds.put(R.id.staff_pick_image, 3);
        sViewsWithIds.put(R.id.btn_discover, 4);
        sViewsWithIds.put(R.id.discover_image, 5);
        sViewsWithIds.put(R.id.btn_notif, 6);
        sViewsWithIds.put(R.id.notification_image, 7);
        sViewsWithIds.put(R.id.btn_profile, 8);
        sViewsWithIds.put(R.id.profile_image, 9);
        sViewsWithIds.put(R.id.active_buttons, 10);
        sViewsWithIds.put(R.id.btn_staff_picks_active, 11);
        sViewsWithIds.put(R.id.btn_staff_picks_image, 12);
        sViewsWithIds.put(R.id.btn_discover_active, 13);
        sViewsWithIds.put(R.id.btn_discover_image, 14);
        sViewsWithIds.put(R.id.btn_fab, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.btn_fab_image_bg, 17);
        sViewsWithIds.put(R.id.btn_fab_image, 18);
        sViewsWithIds.put(R.id.btn_notif_active, 19);
        sViewsWithIds.put(R.id.btn_notif_active_image, 20);
        sViewsWithIds.put(R.id.btn_profile_active, 21);
        sViewsWithIds.put(R.id.btn_profile_active_image, 22);
        sViewsWithIds.put(R.id.btn_stream, 23);
        sViewsWithIds.put(R.id.stream_text, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activeButtons;
    @NonNull
    public final android.widget.LinearLayout background;
    @NonNull
    public final android.widget.RelativeLayout btnDiscover;
    @NonNull
    public final android.widget.RelativeLayout btnDiscoverActive;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton btnDiscoverImage;
    @NonNull
    public final android.widget.RelativeLayout btnFab;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton btnFabImage;
    @NonNull
    public final View btnFabImageBg;
    @NonNull
    public final android.widget.RelativeLayout btnNotif;
    @NonNull
    public final android.widget.RelativeLayout btnNotifActive;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton btnNotifActiveImage;
    @NonNull
    public final android.widget.RelativeLayout btnProfile;
    @NonNull
    public final android.widget.RelativeLayout btnProfileActive;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton btnProfileActiveImage;
    @NonNull
    public final android.widget.RelativeLayout btnStaffPicks;
    @NonNull
    public final android.widget.RelativeLayout btnStaffPicksActive;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton btnStaffPicksImage;
    @NonNull
    public final android.widget.RelativeLayout btnStream;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton discoverImage;
    /**
     * The root layout is public here, so it can be reached through this field as well as through
     * getRoot().
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton notificationImage;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton profileImage;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final com.dralaro.peeqr.views.BottomNavButton staffPickImage;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView streamText;

    public BottomNavBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class there are no observable local fields to track.
        super(bindingComponent, root, 0);
        // 25 slots are slot 0 for the root plus the 24 ids. An id absent from the inflated tree
        // leaves its slot null, and the matching field receives that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.activeButtons = (android.widget.LinearLayout) bindings[10];
        this.background = (android.widget.LinearLayout) bindings[1];
        this.btnDiscover = (android.widget.RelativeLayout) bindings[4];
        this.btnDiscoverActive = (android.widget.RelativeLayout) bindings[13];
        this.btnDiscoverImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[14];
        this.btnFab = (android.widget.RelativeLayout) bindings[15];
        this.btnFabImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[18];
        this.btnFabImageBg = (View) bindings[17];
        this.btnNotif = (android.widget.RelativeLayout) bindings[6];
        this.btnNotifActive = (android.widget.RelativeLayout) bindings[19];
        this.btnNotifActiveImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[20];
        this.btnProfile = (android.widget.RelativeLayout) bindings[8];
        this.btnProfileActive = (android.widget.RelativeLayout) bindings[21];
        this.btnProfileActiveImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[22];
        this.btnStaffPicks = (android.widget.RelativeLayout) bindings[2];
        this.btnStaffPicksActive = (android.widget.RelativeLayout) bindings[11];
        this.btnStaffPicksImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[12];
        this.btnStream = (android.widget.RelativeLayout) bindings[23];
        this.discoverImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is reset once it holds slot 0. setRootTag below then attaches this
        // binding to root for later lookup.
        this.mboundView0.setTag(null);
        this.notificationImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[7];
        this.profileImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[9];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[16];
        this.staffPickImage = (com.dralaro.peeqr.views.BottomNavButton) bindings[3];
        this.streamText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[24];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; any non-zero value, including the all-ones
                // initial value, reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no arms and a false result, no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen as one locked step, so a later invalidateAll still leaves
            // a pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated under root, attached only when attachToRoot is true, and the
        // binding is created over the new view.
        return DataBindingUtil.<BottomNavBarBinding>inflate(inflater, R.layout.new_bottom_nav_bar, root, attachToRoot, bindingComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
