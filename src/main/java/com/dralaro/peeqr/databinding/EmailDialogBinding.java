/*
 * Typed view access for the email dialog: static viewIds sets slots 1 to 3 for the email field and
 * the confirm and cancel buttons, and the constructor casts the mapped array into those fields. No
 * variables exist, so executeBindings only resets the dirty flags.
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

public class EmailDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TypefaceTextView cancelButton;
    public final TypefaceTextView confirmButton;
    public final TypefaceEditText emailEditText;
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so a pending rebind is reported from construction onward.
     */
    private long dirtyFlags = -1L;

    public EmailDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in viewIds; the count must exceed the highest
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        cancelButton = (TypefaceTextView) bindings[3];
        confirmButton = (TypefaceTextView) bindings[2];
        emailEditText = (TypefaceEditText) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared here, then setRootTag stores this binding on it.
        rootLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id as handled while keeping no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the same lock invalidateAll uses, so an
            // invalidation made after this reset keeps its flag set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds.put(R.id.et_email, 1);
        viewIds.put(R.id.btnConfirm, 2);
        viewIds.put(R.id.btnCancel, 3);
    }
}
