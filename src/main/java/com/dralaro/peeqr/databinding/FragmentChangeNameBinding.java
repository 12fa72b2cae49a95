/*
 * Wraps the inflated fragment_change_name layout in an object with typed references to an options
 * container, a name input, and confirm and cancel texts. The inflate methods go through
 * DataBindingUtil. The constructor fills a five-slot array with mapBindings, casts each slot to
 * its field, tags the root and marks the binding dirty. executeBindings then clears the dirty flag
 * under the lock on this.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentChangeNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the four ids to slots 1 to 4. Slot 0 holds the PercentRelativeLayout root.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.edtName, 2);
        viewsWithIds.put(R.id.btnConfirm, 3);
        viewsWithIds.put(R.id.btnCancel, 4);
    }
    // views
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirm;
    public final com.dralaro.peeqr.views.TypefaceEditText edtName;
    public final android.widget.LinearLayout loginOptionsContainer;
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public FragmentChangeNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are the root plus four ids. For example, edtName maps to 2, so bindings[2] is
        // cast to TypefaceEditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.btnConfirm = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.edtName = (com.dralaro.peeqr.views.TypefaceEditText) bindings[2];
        this.loginOptionsContainer = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the tag mapBindings used while scanning, before setRootTag links this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as handled but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor, no field change can mark this
        // binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so an invalidation after this point stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentChangeNameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangeNameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree
        // stays detached.
        return (FragmentChangeNameBinding)android.databinding.DataBindingUtil.<FragmentChangeNameBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_change_name, root, attachToRoot, bindingComponent);
    }
}
