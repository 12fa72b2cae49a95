/*
 * Binds the item_ad layout, whose only mapped view is its root FrameLayout, and exposes that root
 * as rootLayout. The constructor maps the view tree into a one-slot array, tags the root with this
 * binding and marks it dirty; the static inflate methods build an instance through
 * DataBindingUtil. There are no variables or expressions, so the dirty-flag cycle (invalidateAll
 * sets it, hasPendingBindings reports it, executeBindings clears it) only records whether a rebind
 * is pending.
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
import android.widget.FrameLayout;

import com.dralaro.peeqr.R;

public class AdItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single flag 1.
     */
    private long mDirtyFlags = -1;

    public AdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because sViewsWithIds is null: only slot 0, the root, is filled.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the monitor is released, so the base class schedules the rebind without this
        // lock held.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied from the flags; clearing them makes hasPendingBindings return
            // false until the next invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none has been set.
        return AdItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if R.layout.item_ad is mapped to this binding class; otherwise a
        // ClassCastException is thrown.
        return (AdItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_ad, root, attachToRoot, bindingComponent);
    }
}
