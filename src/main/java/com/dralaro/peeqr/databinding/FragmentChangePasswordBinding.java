/*
 * Wraps the inflated fragment_change_password layout in an object with typed references to an
 * options container, old and new password inputs, a forgot-password text, and confirm and close
 * texts. The inflate methods go through DataBindingUtil with the layout resource. The constructor
 * has mapBindings fill a seven-slot array and casts each slot into a final field. It then tags the
 * root and marks the binding dirty. executeBindings clears the flag under the lock on this.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the six ids slots 1 to 6. Slot 0 stays reserved for the PercentRelativeLayout root.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.edt_old_password, 2);
        viewsWithIds.put(R.id.et_new_password, 3);
        viewsWithIds.put(R.id.btnforgotPass, 4);
        viewsWithIds.put(R.id.btnConfirmasi, 5);
        viewsWithIds.put(R.id.btnClose, 6);
    }
    // views
    public final com.dralaro.peeqr.views.TypefaceTextView btnClose;
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirmasi;
    public final com.dralaro.peeqr.views.TypefaceTextView btnForgotPass;
    public final com.dralaro.peeqr.views.TypefaceEditText edtOldPassword;
    public final com.dralaro.peeqr.views.TypefaceEditText etNewPassword;
    public final android.widget.LinearLayout loginOptionsContainer;
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public FragmentChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root plus six ids. For example, btnClose at index 6 is the highest,
        // so bindings[6] is the last slot filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.btnClose = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.btnConfirmasi = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        // The field btnForgotPass is filled from slot 4, which the table assigns to the id
        // btnforgotPass.
        this.btnForgotPass = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.edtOldPassword = (com.dralaro.peeqr.views.TypefaceEditText) bindings[2];
        // etNewPassword comes from slot 3 and edtOldPassword from slot 2, following the order in
        // the id table.
        this.etNewPassword = (com.dralaro.peeqr.views.TypefaceEditText) bindings[3];
        this.loginOptionsContainer = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root, before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag, so this replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so this never marks the binding
        // dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share one lock, so an invalidation after this point remains pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentChangePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds as long as DataBindingUtil maps fragment_change_password to this class.
        return (FragmentChangePasswordBinding)android.databinding.DataBindingUtil.<FragmentChangePasswordBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }
}
