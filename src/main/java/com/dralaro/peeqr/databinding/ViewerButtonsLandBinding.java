/*
 * Binds the landscape viewer-button layout. A fixed table gives each of twenty ids a slot,
 * mapBindings fills a 21-entry array, and the constructor casts each slot into a public final
 * field. No layout variables or observed fields exist. The state is the dirtyFlags word, which
 * invalidateAll sets and executeBindings clears. The inflate methods build an instance from
 * new_agora_viewer_buttons_land.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class ViewerButtonsLandBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 belongs to the root, so the ids fill 1 to 20 and mapBindings needs 21 entries. In
     * this table btn_switch_camera is slot 2, ahead of btn_favourite (3) and btn_flag (4).
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.btn_like, 1);
        viewIds.put(R.id.btn_switch_camera, 2);
        viewIds.put(R.id.btn_favourite, 3);
        viewIds.put(R.id.btn_flag, 4);
        viewIds.put(R.id.btn_quick_annotation, 5);
        viewIds.put(R.id.btn_annotation, 6);
        viewIds.put(R.id.btnExpand, 7);
        viewIds.put(R.id.background_border, 8);
        viewIds.put(R.id.background_red, 9);
        viewIds.put(R.id.three_dots, 10);
        viewIds.put(R.id.btn_share, 11);
        viewIds.put(R.id.btn_related, 12);
        viewIds.put(R.id.layout_btn_gift, 13);
        viewIds.put(R.id.pulse_effect, 14);
        viewIds.put(R.id.btn_gift, 15);
        viewIds.put(R.id.btn_co_host, 16);
        viewIds.put(R.id.img_co_host, 17);
        viewIds.put(R.id.img_co_host_disabled, 18);
        viewIds.put(R.id.btn_info, 19);
        viewIds.put(R.id.btn_settings, 20);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is already true before the constructor
     * narrows the value to 1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView backgroundBorder;
    @NonNull
    public final ImageView backgroundRed;
    @NonNull
    public final ImageView btnAnnotation;
    @NonNull
    public final RelativeLayout btnCoHost;
    @NonNull
    public final RelativeLayout btnExpand;
    @NonNull
    public final ImageView btnFavourite;
    @NonNull
    public final ImageView btnFlag;
    @NonNull
    public final ImageView btnGift;
    @NonNull
    public final ImageView btnInfo;
    @NonNull
    public final ImageView btnLike;
    @NonNull
    public final ImageView btnQuickAnnotation;
    @NonNull
    public final ImageView btnRelated;
    @NonNull
    public final ImageView btnSettings;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final ImageView btnSwitchCamera;
    @NonNull
    public final ImageView imgCoHost;
    @NonNull
    public final ImageView imgCoHostDisabled;
    @NonNull
    public final RelativeLayout layoutBtnGift;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView pulseEffect;
    @NonNull
    public final ImageView threeDots;

    public ViewerButtonsLandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each field below reads the slot its id got above. A view in the layout whose type
        // differs from the cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewIds);
        this.backgroundBorder = (ImageView) bindings[8];
        this.backgroundRed = (ImageView) bindings[9];
        this.btnAnnotation = (ImageView) bindings[6];
        // btn_co_host (slot 16) and btnExpand (slot 7) are the only RelativeLayout fields; every
        // other slot apart from the root is cast to ImageView.
        this.btnCoHost = (RelativeLayout) bindings[16];
        this.btnExpand = (RelativeLayout) bindings[7];
        this.btnFavourite = (ImageView) bindings[3];
        this.btnFlag = (ImageView) bindings[4];
        this.btnGift = (ImageView) bindings[15];
        this.btnInfo = (ImageView) bindings[19];
        this.btnLike = (ImageView) bindings[1];
        this.btnQuickAnnotation = (ImageView) bindings[5];
        this.btnRelated = (ImageView) bindings[12];
        this.btnSettings = (ImageView) bindings[20];
        this.btnShare = (ImageView) bindings[11];
        // Slot 2 is read here because this table gives btn_switch_camera that slot. A shared slot
        // number with another table would not apply.
        this.btnSwitchCamera = (ImageView) bindings[2];
        this.imgCoHost = (ImageView) bindings[17];
        this.imgCoHostDisabled = (ImageView) bindings[18];
        this.layoutBtnGift = (RelativeLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then records this binding on root
        // for later lookup from the view.
        this.rootLayout.setTag(null);
        this.pulseEffect = (ImageView) bindings[14];
        this.threeDots = (ImageView) bindings[10];
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first executeBindings runs after the
        // constructor returns.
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
        // The class has no variable fields, so the value is ignored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the super call passed 0, so this method
        // never has work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, after which hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewerButtonsLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewerButtonsLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only while new_agora_viewer_buttons_land is the layout DataBindingUtil
        // maps to this class.
        return (ViewerButtonsLandBinding)DataBindingUtil.<ViewerButtonsLandBinding>inflate(inflater, com.dralaro.peeqr.R.layout.new_agora_viewer_buttons_land, root, attachToRoot, bindingComponent);
    }
}
