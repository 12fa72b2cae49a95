/*
 * Gives typed access to the password setup layout: a container holding two pairs of dot and point
 * texts, the password and confirmation fields, and confirm and cancel buttons. Static viewIds
 * assigns slots 1 to 9, and the constructor casts each slot to its field. With no variables, a
 * rebind only clears the dirty flag.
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

public class PasswordSetupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TypefaceTextView cancelButton;
    public final TypefaceTextView confirmButton;
    public final TypefaceEditText confirmPasswordEditText;
    public final TypefaceTextView dotOneText;
    public final TypefaceTextView dotTwoText;
    public final TypefaceTextView pointOneText;
    public final TypefaceTextView pointTwoText;
    public final TypefaceEditText passwordEditText;
    public final RelativeLayout pearlFunctionContainer;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public PasswordSetupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0 plus slots 1 to 9, so this count has to track the highest slot
        // in viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        cancelButton = (TypefaceTextView) bindings[9];
        confirmButton = (TypefaceTextView) bindings[8];
        confirmPasswordEditText = (TypefaceEditText) bindings[7];
        // Dot and point texts alternate in slot order: dot 1 at 2, point 1 at 3, dot 2 at 4, point
        // 2 at 5.
        dotOneText = (TypefaceTextView) bindings[2];
        dotTwoText = (TypefaceTextView) bindings[4];
        passwordEditText = (TypefaceEditText) bindings[6];
        pointOneText = (TypefaceTextView) bindings[3];
        pointTwoText = (TypefaceTextView) bindings[5];
        pearlFunctionContainer = (RelativeLayout) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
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
            // Reports a pending rebind while any bit is set, from the initial -1 until a pass
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is accepted and nothing is stored.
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
            dirtyFlags = this.dirtyFlags;
            // A pass only zeroes the flags under the lock; no view receives a bound value.
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds.put(R.id.pearl_function_container, 1);
        viewIds.put(R.id.tv_dot_1, 2);
        viewIds.put(R.id.tv_point1, 3);
        viewIds.put(R.id.tv_dot_2, 4);
        viewIds.put(R.id.tv_point2, 5);
        viewIds.put(R.id.et_password, 6);
        viewIds.put(R.id.et_password_confirm, 7);
        viewIds.put(R.id.btnConfirm, 8);
        viewIds.put(R.id.btnCancel, 9);
    }
}
