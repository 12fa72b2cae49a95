/*
 * Binds new_live_vod_filter's root and 5 id'd views to public typed fields through one mapBindings
 * pass in the constructor. A dirty flag guarded by the instance lock is set by invalidateAll and
 * cleared by executeBindings, and no view is written. No inflate helpers are declared, so
 * instances come from constructing over an existing root.
 */
package com.dralaro.peeqr.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dralaro.peeqr.R;

public class LiveVodFilterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 here match the indices the constructor reads, for example recFilterCategory
        // at 5.
        sViewsWithIds.put(R.id.select_all_checkbox, 1);
        sViewsWithIds.put(R.id.live_vod_container, 2);
        sViewsWithIds.put(R.id.live_filter, 3);
        sViewsWithIds.put(R.id.vod_filter, 4);
        sViewsWithIds.put(R.id.recFilterCategory, 5);
    }
    // views
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView liveFilter;
    @NonNull
    public final android.widget.RelativeLayout liveVodContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView recFilterCategory;
    /**
     * Public root field, also reachable through getRoot().
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox selectAllCheckbox;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView vodFilter;

    public LiveVodFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots are the root's slot 0 plus the 5 ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.liveFilter = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.liveVodContainer = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the root's tag; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        this.recFilterCategory = (android.support.v7.widget.RecyclerView) bindings[5];
        this.selectAllCheckbox = (android.widget.CheckBox) bindings[1];
        this.vodFilter = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, under the same lock as the flag reads.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a later invalidateAll pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
