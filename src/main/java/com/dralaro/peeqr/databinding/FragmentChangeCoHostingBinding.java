/*
 * Wraps the inflated fragment_change_co_hosting layout in an object with typed references to an
 * options container, an orientation row with icon, label and spinner, portrait and landscape
 * choices, and confirm and cancel texts. The inflate methods pass the layout resource to
 * DataBindingUtil. The constructor has mapBindings fill an 11-slot array and casts each slot to
 * its field, with a PercentRelativeLayout as the private root. It then marks the binding dirty.
 * The dirty flag, guarded by the lock on this, is the only state shared among invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentChangeCoHostingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each of the ten view ids to the array index mapBindings will use. Index 0 is reserved
     * for the root.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.orientation_container, 2);
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(R.id.tv_orientation, 4);
        viewsWithIds.put(R.id.spinner_orientation, 5);
        viewsWithIds.put(R.id.layoutOrientation, 6);
        viewsWithIds.put(R.id.btnPortrait, 7);
        viewsWithIds.put(R.id.btnLandscape, 8);
        viewsWithIds.put(R.id.btnConfirm, 9);
        viewsWithIds.put(R.id.btnCancel, 10);
    }
    // views
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirm;
    public final com.dralaro.peeqr.views.TypefaceTextView btnLandscape;
    public final com.dralaro.peeqr.views.TypefaceTextView btnPortrait;
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout layoutOrientation;
    public final android.widget.LinearLayout loginOptionsContainer;
    private final android.support.percent.PercentRelativeLayout rootLayout;
    public final android.widget.RelativeLayout orientationContainer;
    public final android.widget.Spinner spinnerOrientation;
    public final com.dralaro.peeqr.views.TypefaceTextView tvOrientation;

    public FragmentChangeCoHostingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots cover the root plus ten ids. For example, btnCancel maps to 10, the highest
        // index, so the count cannot be smaller than 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[10];
        this.btnConfirm = (com.dralaro.peeqr.views.TypefaceTextView) bindings[9];
        this.btnLandscape = (com.dralaro.peeqr.views.TypefaceTextView) bindings[8];
        this.btnPortrait = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        // icon comes from slot 3, which sits inside the orientation container in the table order.
        this.icon = (android.widget.ImageView) bindings[3];
        this.layoutOrientation = (android.widget.LinearLayout) bindings[6];
        this.loginOptionsContainer = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        this.orientationContainer = (android.widget.RelativeLayout) bindings[2];
        this.spinnerOrientation = (android.widget.Spinner) bindings[5];
        this.tvOrientation = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        setRootTag(root);
        // Called once all fields are set, so the scheduled rebind runs against a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is tracked. This replaces the all-ones initial value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while bit 0 is still set, that is, from any invalidateAll until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing, so no variable can affect these
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor passes 0 fields to the superclass, so this
        // never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A concurrent invalidateAll either
            // lands before the read or leaves the flag set again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentChangeCoHostingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangeCoHostingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning this class for fragment_change_co_hosting.
        // With attachToRoot true, the new tree is added to root.
        return (FragmentChangeCoHostingBinding)android.databinding.DataBindingUtil.<FragmentChangeCoHostingBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_change_co_hosting, root, attachToRoot, bindingComponent);
    }
}
