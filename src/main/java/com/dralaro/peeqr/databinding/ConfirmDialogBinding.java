/*
 * Holds typed references to the three text views and the root layout of a confirmation dialog,
 * found once in the constructor by matching resource ids to array slots. The layout declares no
 * variables or expressions, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ConfirmDialogBinding extends ViewDataBinding {
    public final TypefaceTextView cancelButton;
    public final TypefaceTextView confirmButton;
    public final TypefaceTextView fieldText;
    /**
     * Starts with every bit set, so the binding counts as having pending work even before the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so these three ids plus the root give the size 4 passed to
        // mapBindings.
        viewsWithIds.put(R.id.txtField, 1);
        viewsWithIds.put(R.id.btnConfirm, 2);
        viewsWithIds.put(R.id.btnCancel, 3);
    }
    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.cancelButton = (TypefaceTextView) bindings[3];
        this.confirmButton = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has read it, so the tag no longer marks the view.
        this.rootLayout.setTag(null);
        this.fieldText = (TypefaceTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The layout has no variables, so any id and object are reported as set without being
            // stored.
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
            dirtyFlags = this.dirtyFlags;
            // Taking the flags and zeroing them under the lock is all a rebind does here, and it
            // makes hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
