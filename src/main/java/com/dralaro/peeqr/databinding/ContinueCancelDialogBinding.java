/*
 * Binds the continue/cancel dialog layout to typed fields: the constructor maps the tree by the
 * slots in viewIds, then casts slot 1 to continueButton and slot 2 to cancelButton. It declares no
 * variables, so a rebind only clears the pending flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ContinueCancelDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TypefaceTextView cancelButton;
    public final TypefaceTextView continueButton;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ContinueCancelDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 3 covers the root at slot 0 and the two button slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        cancelButton = (TypefaceTextView) bindings[2];
        continueButton = (TypefaceTextView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag a full rebind sets; hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // Slot numbers match the constructor's casts, so swapping them here would swap the two
        // button fields.
        viewIds.put(R.id.btnContinue, 1);
        viewIds.put(R.id.btnCancel, 2);
    }
}
