/*
 * Binds the suspension screen layout to public final view fields. These are the camera preview,
 * logo, title texts, four warning containers each with its image, and a close button. The
 * constructor maps 15 slots with mapBindings, with the root at slot 0 and VIEW_IDS supplying slots
 * 1 to 14. It then casts each slot into its field, stores this binding on the root and marks it
 * dirty. No variables or observables are bound, so a rebind only clears the dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class SuspendScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Each warning container and its image take adjacent slots; for example,
     * nudity_warning_container is 5 and img_nudity_warning is 6.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        // No included layouts, so every view is found through the root or VIEW_IDS.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.camera_preview, 1);
        VIEW_IDS.put(R.id.logo, 2);
        VIEW_IDS.put(R.id.txtSuspendBanned, 3);
        VIEW_IDS.put(R.id.titleSuspendSmall, 4);
        VIEW_IDS.put(R.id.nudity_warning_container, 5);
        VIEW_IDS.put(R.id.img_nudity_warning, 6);
        VIEW_IDS.put(R.id.violent_warning_container, 7);
        VIEW_IDS.put(R.id.img_violent_warning, 8);
        VIEW_IDS.put(R.id.abusive_warning_container, 9);
        VIEW_IDS.put(R.id.img_abusive_warning, 10);
        VIEW_IDS.put(R.id.scam_warning_container, 11);
        VIEW_IDS.put(R.id.img_scam_warning, 12);
        VIEW_IDS.put(R.id.subTitleSuspend, 13);
        VIEW_IDS.put(R.id.closeButton, 14);
    }
    // views
    public final android.support.percent.PercentRelativeLayout abusiveWarningContainer;
    public final android.widget.FrameLayout cameraPreview;
    public final com.dralaro.peeqr.views.TypefaceTextView closeButton;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView imgAbusiveWarning;
    public final android.widget.ImageView imgNudityWarning;
    public final android.widget.ImageView imgScamWarning;
    public final android.widget.ImageView imgViolentWarning;
    public final android.widget.ImageView logo;
    public final android.support.percent.PercentRelativeLayout nudityWarningContainer;
    public final android.support.percent.PercentRelativeLayout scamWarningContainer;
    public final com.dralaro.peeqr.views.TypefaceTextView subTitleSuspend;
    public final com.dralaro.peeqr.views.TypefaceTextView titleSuspendSmall;
    public final com.dralaro.peeqr.views.TypefaceTextView txtSuspendBanned;
    public final android.support.percent.PercentRelativeLayout violentWarningContainer;

    public SuspendScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots is the root plus the 14 ids in VIEW_IDS; the casts below index into this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS);
        this.abusiveWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[9];
        this.cameraPreview = (android.widget.FrameLayout) bindings[1];
        this.closeButton = (com.dralaro.peeqr.views.TypefaceTextView) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag below attaches this binding
        // instead.
        this.rootLayout.setTag(null);
        this.imgAbusiveWarning = (android.widget.ImageView) bindings[10];
        this.imgNudityWarning = (android.widget.ImageView) bindings[6];
        this.imgScamWarning = (android.widget.ImageView) bindings[12];
        this.imgViolentWarning = (android.widget.ImageView) bindings[8];
        this.logo = (android.widget.ImageView) bindings[2];
        this.nudityWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[5];
        this.scamWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[11];
        this.subTitleSuspend = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        this.titleSuspendSmall = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.txtSuspendBanned = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.violentWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[7];
        setRootTag(root);
        // Runs after every field is assigned; it overwrites the all-ones initial flags with 0x1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is guarded by this object's lock in every method that touches it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored; nothing is stored and no rebind follows.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change notification ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll during a rebind
        // leaves a fresh bit set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static SuspendScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SuspendScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.new_screen_view_suspend; the cast only succeeds if data binding builds
        // this class for that layout.
        return (SuspendScreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.new_screen_view_suspend, root, attachToRoot, bindingComponent);
    }
}
