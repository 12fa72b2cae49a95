/*
 * Exposes the views of the reset-password settings layout: an email field, confirm and cancel
 * buttons, and their container. mapBindings walks the inflated tree once and fills a five-slot
 * array, and the constructor casts each slot into a field. Because the layout binds no variables,
 * the flag methods only record that a rebind was requested (invalidateAll) and then clear that
 * record (executeBindings).
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentSettingResetPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout id to array slot, 1 through 4; slot 0 holds the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnConfirm;
    public final TypefaceEditText etEmail;
    public final LinearLayout loginOptionsContainer;
    private final PercentRelativeLayout rootLayout;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.et_email, 2);
        viewsWithIds.put(R.id.btnConfirm, 3);
        viewsWithIds.put(R.id.btnCancel, 4);
    }

    public FragmentSettingResetPasswordBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four registered ids at 1 through 4; any id missing from
        // the tree leaves a null field.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, FragmentSettingResetPasswordBinding.includes, FragmentSettingResetPasswordBinding.viewsWithIds);
        this.btnCancel = (TypefaceTextView) mapBindings[4];
        this.btnConfirm = (TypefaceTextView) mapBindings[3];
        this.etEmail = (TypefaceEditText) mapBindings[2];
        this.loginOptionsContainer = (LinearLayout) mapBindings[1];
        this.rootLayout = (PercentRelativeLayout) mapBindings[0];
        // Removes the tag used to locate the root, after which setRootTag links this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Delegates to the four-argument form with the default component; b is the attach-to-parent
     * flag.
     */
    public static FragmentSettingResetPasswordBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingResetPasswordBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentSettingResetPasswordBinding>inflate(layoutInflater, R.layout.fragment_setting_reset_password, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind as pending before the request is made, so a check through
            // hasPendingBindings sees true right away.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Reports success for every variable id even though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            // Clearing the flags completes the pass, because no view depends on a bound value.
            this.dirtyFlags = 0L;
        }
    }
}
