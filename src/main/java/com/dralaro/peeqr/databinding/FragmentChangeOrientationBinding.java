/*
 * Wraps the inflated fragment_change_orientation layout in an object with typed references to an
 * options container, an orientation label and spinner, portrait and landscape choices, and confirm
 * and cancel texts. The inflate methods pass the layout resource to DataBindingUtil. The
 * constructor has mapBindings fill a nine-slot array, casts each slot into a final field, clears
 * the root's tag, and marks the binding dirty. The dirty flag is guarded by the lock on this and
 * shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentChangeOrientationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id's value is its index in the mapBindings array. The eight ids take 1 through 8, and 0
     * is the root.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.tv_orientation, 2);
        viewsWithIds.put(R.id.spinner_orientation, 3);
        viewsWithIds.put(R.id.layoutOrientation, 4);
        viewsWithIds.put(R.id.btnPortrait, 5);
        viewsWithIds.put(R.id.btnLandscape, 6);
        viewsWithIds.put(R.id.btnConfirm, 7);
        viewsWithIds.put(R.id.btnCancel, 8);
    }
    // views
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirm;
    public final com.dralaro.peeqr.views.TypefaceTextView btnLandscape;
    public final com.dralaro.peeqr.views.TypefaceTextView btnPortrait;
    public final android.widget.LinearLayout layoutOrientation;
    public final android.widget.LinearLayout loginOptionsContainer;
    private final android.support.percent.PercentRelativeLayout rootLayout;
    public final android.widget.Spinner spinnerOrientation;
    public final com.dralaro.peeqr.views.TypefaceTextView tvOrientation;

    public FragmentChangeOrientationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root plus eight ids. btnCancel at index 8 is the highest, so it
        // sets the minimum count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[8];
        this.btnConfirm = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        this.btnLandscape = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.btnPortrait = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        // layoutOrientation comes from slot 4 and lies between the spinner (3) and the portrait
        // choice (5) in the table.
        this.layoutOrientation = (android.widget.LinearLayout) bindings[4];
        this.loginOptionsContainer = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Drops the tag mapBindings used to find the root, so setRootTag can attach this binding
        // to it.
        this.rootLayout.setTag(null);
        this.spinnerOrientation = (android.widget.Spinner) bindings[3];
        // tvOrientation is the label at slot 2, the first entry after the options container.
        this.tvOrientation = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        setRootTag(root);
        // Runs after all fields are set, so the rebind it requests never sees an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting 0x1 replaces the all-ones field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the variable, so no binding expression depends
        // on it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so nothing here can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentChangeOrientationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangeOrientationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for fragment_change_orientation.
        return (FragmentChangeOrientationBinding)android.databinding.DataBindingUtil.<FragmentChangeOrientationBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_change_orientation, root, attachToRoot, bindingComponent);
    }
}
