/*
 * Holds typed references to the views of a layout with a continue and a cancel text view under a
 * root RelativeLayout; it declares no data variables. The static block fills viewsWithIds, and the
 * constructor passes it to mapBindings to pull each view out of the hierarchy by slot. The
 * constructor then marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * share dirtyFlags under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ContinueBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnContinue;
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set (-1), so the binding counts as pending from construction;
     * invalidateAll later narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ContinueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for btnContinue and 2 for btnCancel, as mapped in the
        // static block, so the size is one more than the highest mapped index.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[2];
        this.btnContinue = (TypefaceTextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound to data; any nonzero value keeps
            // hasPendingBindings true.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock means an invalidateAll racing with this pass
            // either is consumed here or leaves the binding pending again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnContinue, 1);
        sparseIntArray.put(R.id.btnCancel, 2);
    }
}
