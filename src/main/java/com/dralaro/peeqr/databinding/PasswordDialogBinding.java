/*
 * Binds the password dialog's views to fields: the password field at slot 1, confirm at 2 and
 * cancel at 3, cast from the array mapBindings fills using viewIds. No variables are declared, so
 * executeBindings only clears the pending flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class PasswordDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TypefaceTextView cancelButton;
    public final TypefaceTextView confirmButton;
    public final TypefaceEditText passwordEditText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public PasswordDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 4 equals the highest slot, 3, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        cancelButton = (TypefaceTextView) bindings[3];
        confirmButton = (TypefaceTextView) bindings[2];
        passwordEditText = (TypefaceEditText) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind so the first pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any variable id is reported as handled, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and resetting the flags under the same lock as invalidateAll keeps flag
            // updates from interleaving.
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds.put(R.id.et_password, 1);
        viewIds.put(R.id.btnConfirm, 2);
        viewIds.put(R.id.btnCancel, 3);
    }
}
