/*
 * Holds typed references to a user search screen's refresh wrapper, list and two progress layouts.
 * The constructor has the base class place the inflated views into a 5-slot array from the static
 * id map and then casts them into fields. The dirty bit set by invalidateAll is cleared by
 * executeBindings without touching any view, since nothing is bound or observed.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class UsersSearchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    public final RelativeLayout progressDialogLayout;
    public final RelativeLayout recyclerProgressLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private long mDirtyFlags = -1L;

    public UsersSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four mapped ids. For example, R.id.usersSearchRecView maps
        // to 2, which is cast to RecyclerView for recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.progressDialogLayout = (RelativeLayout) bindings[4];
        this.recyclerProgressLayout = (RelativeLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit under the lock and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings clears the bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {


        return true;
    }

    /**
     * No observed slots, so any change report returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the dirty bit under the lock; there is nothing to bind.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // No includes; the map places four id'd views in slots 1 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usersSearchSwipreRefresh, 1);
        sViewsWithIds.put(R.id.usersSearchRecView, 2);
        sViewsWithIds.put(R.id.recViewProgressBar, 3);
        sViewsWithIds.put(R.id.progress_dialog, 4);
    }
}
