/*
 * Holds direct references to the reset-password screen's views: an email field, confirm and cancel
 * buttons, a logo image and the container around them. All of them are found in one pass over the
 * inflated tree. The layout declares no variables or expressions, so its rebind cycle only sets
 * and clears one dirty bit. The static inflate methods create it from fragment_reset_password.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentResetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the identified views slots 1 to 5, and the constructor reads them back by the same
        // numbers. For example, R.id.et_email is slot 3 and becomes emailField.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_options_container, 1);
        sViewsWithIds.put(R.id.peeqr_logo, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    // views
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirm;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText emailField;
    @NonNull
    public final android.widget.LinearLayout loginOptionsContainer;
    @NonNull
    public final android.widget.ImageView logoImage;
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public FragmentResetPasswordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 covers slots 0 to 5; a sixth id would need this count raised to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.btnConfirm = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        // Throws ClassCastException if the view with id et_email is not a TypefaceEditText; the
        // same holds for every cast here.
        this.emailField = (com.dralaro.peeqr.views.TypefaceEditText) bindings[3];
        this.loginOptionsContainer = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the lookup tag so the root is not matched again as a binding target.
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[2];
        // The root tag is set first, and invalidateAll then schedules the single rebind, which
        // does nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with the single bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting to zero is the only effect, since there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Nullable
    public static FragmentResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_reset_password and hands back the binding whose constructor is above.
        return android.databinding.DataBindingUtil.<FragmentResetPasswordBinding>inflate(inflater, R.layout.fragment_reset_password, root, attachToRoot, bindingComponent);
    }
}
