/*
 * Binds the record-header layout: mapBindings fills a 24-entry array from the id table, and the
 * constructor casts each slot into a public final field that callers use directly. No layout
 * variables or observed fields exist. The state is the dirtyFlags word, which the constructor
 * marks through invalidateAll and executeBindings resets. The static inflate methods build an
 * instance by inflating new_agora_record_header through DataBindingUtil.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.CountUpTimer;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Values are slots in the bindings array. Slot 0 holds the root, so ids take 1 to 23, and
        // the count of 24 must be one more than the highest value.
        viewIds.put(R.id.top_header, 1);
        viewIds.put(R.id.tv_location, 2);
        viewIds.put(R.id.tv_view_count, 3);
        viewIds.put(R.id.tv_total_view, 4);
        viewIds.put(R.id.tv_like, 5);
        viewIds.put(R.id.tv_pearl, 6);
        viewIds.put(R.id.layout_profile, 7);
        viewIds.put(R.id.profile_container, 8);
        viewIds.put(R.id.btn_subscribe, 9);
        viewIds.put(R.id.iv_cohost_avatar, 10);
        viewIds.put(R.id.tv_cohost_username, 11);
        viewIds.put(R.id.address_container, 12);
        viewIds.put(R.id.txt_location, 13);
        viewIds.put(R.id.liveLayout, 14);
        viewIds.put(R.id.count_up_timer, 15);
        viewIds.put(R.id.red_dot, 16);
        viewIds.put(R.id.tvLive, 17);
        viewIds.put(R.id.recView, 18);
        viewIds.put(R.id.placeholder, 19);
        viewIds.put(R.id.btnStop, 20);
        // The co-host block, shown while a co-host is on the stream.
        viewIds.put(R.id.layout_profile_co_host, 21);
        viewIds.put(R.id.img_avatar_co_host, 22);
        viewIds.put(R.id.txt_name_co_host, 23);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1. Either
     * way, hasPendingBindings reports true until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout addressContainer;
    @NonNull
    public final ImageView btnStop;
    @NonNull
    public final ToggleButton btnSubscribe;
    @NonNull
    public final CountUpTimer countUpTimer;
    /**
     * This field is filled from iv_cohost_avatar (slot 10), not from the co-host block; that
     * block's avatar is imgAvatarCoHost in slot 22.
     */
    @NonNull
    public final RoundedImageView imgAvatar;
    @NonNull
    public final PercentRelativeLayout layoutProfile;
    @NonNull
    public final RelativeLayout liveLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final View placeholder;
    /**
     * This field holds the view with id profile_container, slot 8, which must be a RelativeLayout
     * or the constructor's cast fails.
     */
    @NonNull
    public final RelativeLayout subscribeLayout;
    @NonNull
    public final RecyclerView viewerList;
    @NonNull
    public final ImageView redDot;
    @NonNull
    public final LinearLayout headerContent;
    /**
     * This field is filled from tv_cohost_username (slot 11). The co-host block's own name view is
     * txtNameCoHost in slot 23.
     */
    @NonNull
    public final TypefaceTextView txtName;
    @NonNull
    public final TypefaceTextView txtLike;
    @NonNull
    public final TypefaceTextView tvLive;
    @NonNull
    public final TypefaceTextView tvLocation;
    @NonNull
    public final TypefaceTextView txtPearl;
    @NonNull
    public final TypefaceTextView txtTotalView;
    @NonNull
    public final TypefaceTextView txtView;
    @NonNull
    public final TypefaceTextView txtLocation;
    @NonNull
    public final RelativeLayout layoutProfileCoHost;
    @NonNull
    public final RoundedImageView imgAvatarCoHost;
    @NonNull
    public final TypefaceTextView txtNameCoHost;

    public RecordHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each field reads the slot its id got in viewIds, e.g. btnStop is slot 20 and headerContent
        // slot 1. A view of another type in the layout fails its cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewIds);
        this.addressContainer = (RelativeLayout) bindings[12];
        this.btnStop = (ImageView) bindings[20];
        this.btnSubscribe = (ToggleButton) bindings[9];
        this.countUpTimer = (CountUpTimer) bindings[15];
        this.imgAvatar = (RoundedImageView) bindings[10];
        this.layoutProfile = (PercentRelativeLayout) bindings[7];
        this.liveLayout = (RelativeLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once mapBindings has run, the root's plain tag is no longer needed and is cleared.
        // setRootTag then stores this binding on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.placeholder = (View) bindings[19];
        this.subscribeLayout = (RelativeLayout) bindings[8];
        this.viewerList = (RecyclerView) bindings[18];
        this.redDot = (ImageView) bindings[16];
        this.headerContent = (LinearLayout) bindings[1];
        this.txtName = (TypefaceTextView) bindings[11];
        this.txtLike = (TypefaceTextView) bindings[5];
        this.tvLive = (TypefaceTextView) bindings[17];
        // tvLocation is tv_location in slot 2, while txtLocation further down is txt_location in
        // slot 13. The two fields point at different views.
        this.tvLocation = (TypefaceTextView) bindings[2];
        this.txtPearl = (TypefaceTextView) bindings[6];
        this.txtTotalView = (TypefaceTextView) bindings[4];
        this.txtView = (TypefaceTextView) bindings[3];
        this.txtLocation = (TypefaceTextView) bindings[13];
        this.layoutProfileCoHost = (RelativeLayout) bindings[21];
        this.imgAvatarCoHost = (RoundedImageView) bindings[22];
        this.txtNameCoHost = (TypefaceTextView) bindings[23];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings happens
        // after construction returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so any id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passed 0 for them, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock. After this, hasPendingBindings is false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static RecordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while new_agora_record_header is the layout that DataBindingUtil
        // maps to this class.
        return (RecordHeaderBinding)DataBindingUtil.<RecordHeaderBinding>inflate(inflater, com.dralaro.peeqr.R.layout.new_agora_record_header, root, attachToRoot, bindingComponent);
    }
}
