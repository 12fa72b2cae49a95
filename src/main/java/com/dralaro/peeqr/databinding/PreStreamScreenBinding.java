/*
 * Binds the pre-stream layout's cancel button, its preparing-live label and four warning blocks to
 * typed fields. The four warnings are nudity, violent, abusive and scam, and each is a container
 * with its own image. The constructor has mapBindings fill an 11-slot array from the inflated
 * tree, casts each slot into a field and marks the binding dirty. Nothing is bound from data, so a
 * rebind pass only clears the flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralaro.peeqr.views.TypefaceTextView;

public class PreStreamScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each warning container sits in the slot just before its image: 3/4, 5/6, 7/8 and 9/10.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btn_cancel, 1);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.txtPreparingLive, 2);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.nudity_warning_container, 3);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.img_nudity_warning, 4);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.violent_warning_container, 5);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.img_violent_warning, 6);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.abusive_warning_container, 7);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.img_abusive_warning, 8);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.scam_warning_container, 9);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.img_scam_warning, 10);
    }
    // views
    public final PercentRelativeLayout abusiveWarningContainer;
    public final ImageView btnCancel;
    /**
     * Public, so the root RelativeLayout is reachable directly as well as through getRoot().
     */
    public final android.widget.RelativeLayout rootLayout;
    public final ImageView imgAbusiveWarning;
    public final ImageView imgNudityWarning;
    public final ImageView imgScamWarning;
    public final ImageView imgViolentWarning;
    public final PercentRelativeLayout nudityWarningContainer;
    public final PercentRelativeLayout scamWarningContainer;
    public final TypefaceTextView txtPreparingLive;
    public final PercentRelativeLayout violentWarningContainer;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the flag to 0x1.
     */
    private long dirtyFlags = -1;

    public PreStreamScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the highest slot, 10, plus one for the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.abusiveWarningContainer = (PercentRelativeLayout) bindings[7];
        this.btnCancel = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the root, leaving that tag free.
        this.rootLayout.setTag(null);
        this.imgAbusiveWarning = (android.widget.ImageView) bindings[8];
        this.imgNudityWarning = (android.widget.ImageView) bindings[4];
        this.imgScamWarning = (android.widget.ImageView) bindings[10];
        this.imgViolentWarning = (android.widget.ImageView) bindings[6];
        this.nudityWarningContainer = (PercentRelativeLayout) bindings[3];
        this.scamWarningContainer = (PercentRelativeLayout) bindings[9];
        this.txtPreparingLive = (TypefaceTextView) bindings[2];
        this.violentWarningContainer = (PercentRelativeLayout) bindings[5];
        // Lets DataBindingUtil.getBinding(root) find this instance later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then schedules a rebind pass through the base class.
     */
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

    /**
     * No variables exist in this layout; every call returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags under the lock is the whole pass. hasPendingBindings then
     * reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PreStreamScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates new_screen_view_pre_stream with the given component and returns its binding.
     */
    public static PreStreamScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PreStreamScreenBinding>inflate(inflater, com.dralaro.peeqr.R.layout.new_screen_view_pre_stream, root, attachToRoot, bindingComponent);
    }
}
