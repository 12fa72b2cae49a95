/*
 * Resolves the views of a main frame layout into final fields: the root, a FrameLayout container
 * and a centre line. Nothing is bound to variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear a single dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class MainFrameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final View centerLine;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout mainFrame;
    private long dirtyFlags = -1L;

    static {
        // Slot 0 goes to the root, so these two ids take slots 1 and 2 of a three-entry array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainframe, 1);
        viewsWithIds.put(R.id.center_line, 2);
    }

    public MainFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.centerLine = (View) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag served only for mapping and is cleared here.
        this.rootLayout.setTag(null);
        this.mainFrame = (FrameLayout) bindings[1];
        this.setRootTag(root);
        // Leaves the flag at 1 with a pass queued until executeBindings resets it to 0.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id is ignored and true is returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observables, so this always reports no change.
        return false;
    }
}
