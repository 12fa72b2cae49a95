package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding for a layout that exposes only its root; no child views are looked up.
 */
public class PlainRootBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no ids to map, the bindings array holds the root alone.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public PlainRootBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // A count of 1 covers slot 0, the root, only.
        final Object[] bindings = mapBindings(component, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag once it is captured.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit; hasPendingBindings stays true until the next binding pass
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock used by invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
