/*
 * Binds the item_banner layout, whose root view is itself a PagerContainer exposed as
 * pagerContainer. Only the root is mapped, into a one-slot array, then it is tagged with this
 * binding and marked dirty. No variables or expressions are bound, so the dirty flag goes from set
 * (construction or invalidateAll) to cleared (executeBindings) without changing any view. The two
 * inflate overloads create instances from R.layout.item_banner, one passing the default component.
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

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.PagerContainer;

public class BannerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PagerContainer pagerContainer;
    /**
     * All bits set until invalidateAll sets it to 1, so the binding counts as pending right after
     * construction.
     */
    private long mDirtyFlags = -1;

    public BannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is null, so no child is looked up by id and slot 0, the root, is the only
        // one filled.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root itself is cast to PagerContainer, so the item_banner layout must have that type
        // at its top level.
        this.pagerContainer = (PagerContainer) bindings[0];
        this.pagerContainer.setTag((Object) null);
        // Attaches this binding to the root view so it can later be found from that view.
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
        // Runs after the lock is released, so this monitor is not held while the rebind is
        // scheduled.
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
        // There are no variable fields, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is either cleared here or seen afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return BannerItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to this class, which holds only if R.layout.item_banner
        // maps to it.
        return (BannerItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_banner, root, attachToRoot, bindingComponent);
    }
}
