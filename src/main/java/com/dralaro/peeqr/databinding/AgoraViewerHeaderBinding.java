/*
 * Wraps the inflated new_agora_viewer_header layout and turns its 29 id'd views plus the root into
 * typed final fields, found in one walk of the view tree at construction. The static sViewsWithIds
 * table maps each view id to a slot in the array that mapBindings fills. The constructor then
 * reads those slots back by the same numbers. The class holds no variables and observes no fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty flag
 * under the instance lock, and never write to any view.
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

public class AgoraViewerHeaderBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so no included layouts are mapped into slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here are the array indices the constructor reads back, so the two must stay
     * equal. Slot 0 is left for the root and 29 is the highest, which is why 30 slots are
     * requested.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_header, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.tv_video_title, 3);
        sViewsWithIds.put(R.id.view_count, 4);
        sViewsWithIds.put(R.id.nowText, 5);
        sViewsWithIds.put(R.id.tv_view_count, 6);
        sViewsWithIds.put(R.id.tv_total_view, 7);
        sViewsWithIds.put(R.id.tv_like, 8);
        sViewsWithIds.put(R.id.tv_pearl, 9);
        sViewsWithIds.put(R.id.purple_line, 10);
        sViewsWithIds.put(R.id.layout_profile, 11);
        sViewsWithIds.put(R.id.profile_container, 12);
        sViewsWithIds.put(R.id.btn_subscribe, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_username, 15);
        sViewsWithIds.put(R.id.address_container, 16);
        sViewsWithIds.put(R.id.txt_location, 17);
        sViewsWithIds.put(R.id.layout_profile_co_host, 18);
        sViewsWithIds.put(R.id.profile_container_co_host, 19);
        sViewsWithIds.put(R.id.btn_subscribe_co_host, 20);
        sViewsWithIds.put(R.id.iv_avatar_co_host, 21);
        sViewsWithIds.put(R.id.tv_username_co_host, 22);
        sViewsWithIds.put(R.id.address_container_co_host, 23);
        sViewsWithIds.put(R.id.txt_location_co_host, 24);
        sViewsWithIds.put(R.id.red_dot, 25);
        sViewsWithIds.put(R.id.tvLive, 26);
        sViewsWithIds.put(R.id.recView, 27);
        sViewsWithIds.put(R.id.placeholder, 28);
        sViewsWithIds.put(R.id.btnStop, 29);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout addressContainer;
    @NonNull
    public final android.widget.RelativeLayout addressContainerCoHost;
    @NonNull
    public final android.widget.ImageButton btnStop;
    @NonNull
    public final android.widget.ToggleButton btnSubscribe;
    @NonNull
    public final android.widget.ToggleButton btnSubscribeCoHost;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivAvatarCoHost;
    @NonNull
    public final android.support.percent.PercentRelativeLayout layoutProfile;
    @NonNull
    public final android.support.percent.PercentRelativeLayout layoutProfileCoHost;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    /**
     * Private root layout, unlike the public view fields; callers reach it through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView nowText;
    @NonNull
    public final View placeholder;
    @NonNull
    public final android.widget.RelativeLayout profileContainer;
    @NonNull
    public final android.widget.RelativeLayout profileContainerCoHost;
    @NonNull
    public final View purpleLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView recView;
    @NonNull
    public final android.widget.ImageView redDot;
    @NonNull
    public final android.widget.LinearLayout topHeader;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvLike;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvLive;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvPearl;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvTotalView;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvUsername;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvUsernameCoHost;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvVideoTitle;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvViewCount;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView txtLocation;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView txtLocationCoHost;
    @NonNull
    public final android.widget.RelativeLayout viewCount;

    /**
     * The 0 passed to super is the count of observable local fields, which matches the empty
     * switch in onFieldChange. Every field is final and is set only here.
     */
    public AgoraViewerHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 30 slots are the root's slot 0 plus the 29 ids above. For example, R.id.btnStop is put
        // at 29, so bindings[29] is cast to ImageButton below. A view of another type under that
        // id fails the cast with ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.addressContainer = (android.widget.RelativeLayout) bindings[16];
        this.addressContainerCoHost = (android.widget.RelativeLayout) bindings[23];
        this.btnStop = (android.widget.ImageButton) bindings[29];
        this.btnSubscribe = (android.widget.ToggleButton) bindings[13];
        this.btnSubscribeCoHost = (android.widget.ToggleButton) bindings[20];
        this.ivAvatar = (com.makeramen.roundedimageview.RoundedImageView) bindings[14];
        this.ivAvatarCoHost = (com.makeramen.roundedimageview.RoundedImageView) bindings[21];
        this.layoutProfile = (android.support.percent.PercentRelativeLayout) bindings[11];
        this.layoutProfileCoHost = (android.support.percent.PercentRelativeLayout) bindings[18];
        this.layoutTop = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the root sits in slot 0, its tag is reset to null. setRootTag below then records
        // this binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        this.nowText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.placeholder = (View) bindings[28];
        this.profileContainer = (android.widget.RelativeLayout) bindings[12];
        this.profileContainerCoHost = (android.widget.RelativeLayout) bindings[19];
        this.purpleLine = (View) bindings[10];
        this.recView = (android.support.v7.widget.RecyclerView) bindings[27];
        this.redDot = (android.widget.ImageView) bindings[25];
        this.topHeader = (android.widget.LinearLayout) bindings[1];
        this.tvLike = (com.dralaro.peeqr.views.TypefaceTextView) bindings[8];
        this.tvLive = (com.dralaro.peeqr.views.TypefaceTextView) bindings[26];
        this.tvPearl = (com.dralaro.peeqr.views.TypefaceTextView) bindings[9];
        this.tvTotalView = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        this.tvUsername = (com.dralaro.peeqr.views.TypefaceTextView) bindings[15];
        this.tvUsernameCoHost = (com.dralaro.peeqr.views.TypefaceTextView) bindings[22];
        this.tvVideoTitle = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.tvViewCount = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.txtLocation = (com.dralaro.peeqr.views.TypefaceTextView) bindings[17];
        this.txtLocationCoHost = (com.dralaro.peeqr.views.TypefaceTextView) bindings[24];
        this.viewCount = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so a first, empty pass is pending
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so reads and writes of
        // the flag never interleave.
        synchronized(this) {
                // Only bit 0 is set. The field's initializer starts with all 64 bits set, and any
                // non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings zeroes the field, this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched and nothing is stored; the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no arms, so no observed-field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll arriving after this
        // point sets the flag again and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AgoraViewerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgoraViewerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params. The returned binding is built over the new view.
        return DataBindingUtil.<AgoraViewerHeaderBinding>inflate(inflater, R.layout.new_agora_viewer_header, root, attachToRoot, bindingComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
