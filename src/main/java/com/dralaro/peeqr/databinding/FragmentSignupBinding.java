/*
 * Holds references to the sign-up layout's views: a logo, username, email, password and
 * confirm-password fields, a sign-up button, caption text and a sign-in link. The constructor
 * calls mapBindings once, which fills a ten-slot array according to the id table. Each slot is
 * then cast into its field; the order of the assignments does not matter, because each one reads a
 * fixed slot. No variables are bound, so invalidateAll and executeBindings only set and clear the
 * pending-rebind flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentSignupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives ids slots 1 to 9; the root takes slot 0 and is found through its tag rather than its
     * id.
     */
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnSignUp;
    public final TypefaceTextView captionText;
    public final TypefaceEditText etConfirmPassword;
    public final TypefaceEditText etEmail;
    public final TypefaceEditText etPassword;
    public final TypefaceEditText etUsername;
    public final TypefaceTextView linkSignIn;
    public final LinearLayout loginOptionsContainer;
    private final PercentRelativeLayout rootLayout;
    public final ImageView peeqrLogo;
    /**
     * Starts with every bit set, then becomes 1 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.peeqr_logo, 2);
        viewsWithIds.put(R.id.et_username, 3);
        viewsWithIds.put(R.id.et_email, 4);
        viewsWithIds.put(R.id.et_password, 5);
        viewsWithIds.put(R.id.et_confirm_password, 6);
        viewsWithIds.put(R.id.btn_sign_up, 7);
        // This id's view is the one exposed as captionText.
        viewsWithIds.put(R.id.textView, 8);
        viewsWithIds.put(R.id.link_sign_in, 9);
    }

    public FragmentSignupBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 and nine ids at 1 through 9; views missing from the tree leave
        // null fields.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, FragmentSignupBinding.includes, FragmentSignupBinding.viewsWithIds);
        this.btnSignUp = (TypefaceTextView) mapBindings[7];
        this.etConfirmPassword = (TypefaceEditText) mapBindings[6];
        this.etEmail = (TypefaceEditText) mapBindings[4];
        this.etPassword = (TypefaceEditText) mapBindings[5];
        this.etUsername = (TypefaceEditText) mapBindings[3];
        this.linkSignIn = (TypefaceTextView) mapBindings[9];
        this.loginOptionsContainer = (LinearLayout) mapBindings[1];
        this.rootLayout = (PercentRelativeLayout) mapBindings[0];
        // Drops the root's lookup tag, after which setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.peeqrLogo = (ImageView) mapBindings[2];
        this.captionText = (TypefaceTextView) mapBindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Passes b through as the attach-to-parent flag and supplies the default binding component.
     */
    public static FragmentSignupBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignupBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentSignupBinding>inflate(layoutInflater, R.layout.fragment_signup, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind means hasPendingBindings already reports true
            // while the pass is still queued.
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
        // The layout has no variables, so every id is reported as set and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            // Nothing depends on a bound value, so resetting the flags is the entire pass.
            this.dirtyFlags = 0L;
        }
    }
}
