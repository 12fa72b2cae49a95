/*
 * Binds an invitation dialog layout: a message text view, confirm and cancel buttons, and the root
 * RelativeLayout, with no data variables. The static block builds viewsWithIds, the constructor
 * lets mapBindings place each view in its slot, casts the slots into fields, and marks the binding
 * dirty. The rebind methods share dirtyFlags and always read or write it while holding the
 * object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class InvitationDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnConfirm;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView tvInvitation;
    /**
     * -1 sets all bits, so the binding reports pending work from construction onward.
     */
    private long dirtyFlags = -1L;

    public InvitationDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 tvInvitation, 2 btnConfirm, 3 btnCancel, following the static map.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[3];
        this.btnConfirm = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, after which setRootTag makes the root view point back to this
        // binding.
        this.rootLayout.setTag(null);
        this.tvInvitation = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use, as nothing is bound to data.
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
            // Clearing under the lock keeps a concurrent invalidateAll from being lost between the
            // read and the reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_invitation, 1);
        sparseIntArray.put(R.id.btnConfirm, 2);
        sparseIntArray.put(R.id.btnCancel, 3);
    }
}
