/*
 * Gives typed references to the title, list, padding and button views of the item_collection_group
 * layout, found in one walk of the inflated tree. The static table assigns each view id a slot,
 * and the constructor casts each filled slot into a field. The root is kept private, so callers
 * reach it through getRoot. A single lock-guarded long tracks whether a rebind is pending, and
 * executeBindings only resets it.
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

public class CollectionGroupItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * For example, R.id.recViewCollection maps to slot 2, so bindings[2] becomes
     * collectionRecyclerView; a view of another type under that id would make the cast throw
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.recViewCollection, 2);
        sViewsWithIds.put(R.id.padding, 3);
        sViewsWithIds.put(R.id.btnView, 4);
    }

    // views
    public final android.support.v7.widget.RecyclerView collectionRecyclerView;

    private final android.support.constraint.ConstraintLayout rootLayout;

    public final View paddingView;

    public final com.dralaro.peeqr.views.TypefaceTextView titleText;

    public final com.dralaro.peeqr.views.TypefaceTextView viewButton;

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1;

    public CollectionGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.collectionRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paddingView = (View) bindings[3];
        this.titleText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        this.viewButton = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];

        setRootTag(root);

        // Requests the first rebind; until executeBindings runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CollectionGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so both overloads inflate the
        // same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CollectionGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot follows the LayoutInflater rule: when true, the new views are added to root
        // at once.
        return (CollectionGroupItemBinding)DataBindingUtil.<CollectionGroupItemBinding>inflate(inflater, R.layout.item_collection_group, root, attachToRoot, bindingComponent);
    }
}
