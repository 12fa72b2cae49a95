/*
 * Binds a dialog layout with a message text view, confirm and cancel buttons, and a root
 * RelativeLayout, with no data variables. The static block sets each view's slot, the constructor
 * lets mapBindings fill the slots, casts them into fields, and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags and touch it only while
 * holding the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ViewingAccessDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnConfirm;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView tvViewingAccess;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending before the constructor body
     * runs.
     */
    private long dirtyFlags = -1L;

    public ViewingAccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 tvViewingAccess, 2 btnConfirm, 3 btnCancel; a view of another type
        // fails the cast with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[3];
        this.btnConfirm = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvViewingAccess = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit this binding uses, since it has no variables.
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
            // Clearing under the lock means an invalidateAll on another thread is either absorbed
            // by this pass or leaves the binding pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is ever requested from here.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_viewing_access, 1);
        sparseIntArray.put(R.id.btnConfirm, 2);
        sparseIntArray.put(R.id.btnCancel, 3);
    }
}
