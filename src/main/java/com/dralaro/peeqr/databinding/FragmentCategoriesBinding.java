/*
 * Wraps the inflated fragment_categories layout in an object holding its root and a single
 * RecyclerView. The inflate methods pass the layout resource to DataBindingUtil. The constructor
 * fills a two-slot array with mapBindings, assigns both slots, and marks the binding dirty.
 * executeBindings later clears that flag under the same lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentCategoriesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // rv_categories is the only mapped id and takes slot 1. Slot 0 is kept for the root
        // RelativeLayout.
        viewsWithIds.put(R.id.rv_categories, 1);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView rvCategories;

    public FragmentCategoriesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots cover the root at 0 and rv_categories at 1. A larger index in viewsWithIds
        // would need a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag mapBindings read from the root, so setRootTag can then attach this binding
        // to it.
        this.rootLayout.setTag(null);
        this.rvCategories = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag, so setting 0x1 replaces the all-ones initial value and
                // makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registers zero observed fields.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means hasPendingBindings returns false
            // once this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentCategoriesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil when the caller supplies
        // none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCategoriesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCategoriesBinding)android.databinding.DataBindingUtil.<FragmentCategoriesBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_categories, root, attachToRoot, bindingComponent);
    }
}
