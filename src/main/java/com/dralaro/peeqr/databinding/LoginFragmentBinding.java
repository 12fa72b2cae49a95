/*
 * Binds the views of a login screen: email and password fields, sign-in and social buttons, links,
 * terms text, and the version and warning rows. It also binds an included auth_dialog layout,
 * whose WebViewBinding sits inside containerFrame. The parent owns that child binding:
 * invalidateAll, hasPendingBindings and executeBindings each pass through to it. The child is also
 * registered as the only observed field. In dirtyFlags, bit 1 (value 2) marks a full invalidation
 * and bit 0 (value 1) a change reported by the auth dialog.
 */
package com.dralaro.peeqr.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.dralaro.peeqr.views.TypefaceTextViewBold;

public class LoginFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final View anchor;
    /**
     * invalidateAll and hasPendingBindings call into this binding directly, so the layout must
     * contain the include.
     */
    @Nullable
    public final WebViewBinding authDialog;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final TypefaceTextView btnDownload;
    @NonNull
    public final ImageView btnFacebook;
    @NonNull
    public final TypefaceTextView btnRetry;
    @NonNull
    public final TypefaceTextView btnSignIn;
    @NonNull
    public final ImageView btnTwitter;
    @NonNull
    public final TypefaceEditText etEmail;
    @NonNull
    public final TypefaceEditText etPassword;
    @NonNull
    public final TypefaceTextView linkForgotPassword;
    @NonNull
    public final TypefaceTextView linkSignUp;
    @NonNull
    public final LinearLayout loginOptionsContainer;
    @NonNull
    public final TypefaceTextView loginTermText;
    @NonNull
    public final ImageView peeqrLogo;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final TypefaceTextView titleText;
    @NonNull
    public final TypefaceTextViewBold privacyPolicyText;
    @NonNull
    public final TypefaceTextViewBold termOfUseText;
    @NonNull
    public final LinearLayout versionContainer;
    @NonNull
    public final TypefaceTextView versionNumber;
    @NonNull
    public final LinearLayout warningContainer;
    private long dirtyFlags = -1L;

    static {
        // 22 slots: the root at 0, containerFrame at 1, the included binding at 2, and the
        // id-mapped views at 3 to 21.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        // Says that view 1 contains one include named auth_dialog, built from
        // R.layout.auth_dialog, whose binding goes into slot 2.
        includedLayouts.setIncludes(1, new String[]{"auth_dialog"}, new int[]{2}, new int[]{R.layout.auth_dialog});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.anchor, 3);
        viewsWithIds.put(R.id.peeqr_logo, 4);
        viewsWithIds.put(R.id.login_options_container, 5);
        viewsWithIds.put(R.id.et_email, 6);
        viewsWithIds.put(R.id.et_password, 7);
        viewsWithIds.put(R.id.btn_sign_in, 8);
        viewsWithIds.put(R.id.btn_facebook, 9);
        viewsWithIds.put(R.id.btn_twitter, 10);
        // The id textView ends up in titleText, so match fields by slot number rather than by
        // name.
        viewsWithIds.put(R.id.textView, 11);
        viewsWithIds.put(R.id.link_sign_up, 12);
        viewsWithIds.put(R.id.link_forgot_password, 13);
        viewsWithIds.put(R.id.loginTermText, 14);
        // Slot 15 becomes termOfUseText and slot 16 privacyPolicyText; the ids and field names
        // differ.
        viewsWithIds.put(R.id.txtTermOfUse, 15);
        viewsWithIds.put(R.id.txtPrivacyPolice, 16);
        viewsWithIds.put(R.id.version_number, 17);
        viewsWithIds.put(R.id.warning_container, 18);
        viewsWithIds.put(R.id.btn_retry, 19);
        viewsWithIds.put(R.id.version_container, 20);
        viewsWithIds.put(R.id.btnDownload, 21);
    }

    public LoginFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot in the base class, used for the included binding
        // as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds);
        this.anchor = (View) bindings[3];
        this.authDialog = (WebViewBinding) bindings[2];
        // Makes this binding the container of the child, so the child's changes reach
        // onFieldChange and the child rebinds within this binding's pass.
        this.setContainedBinding(this.authDialog);
        this.containerFrame = (FrameLayout) bindings[1];
        // The include's container was found by its tag; that tag is cleared once mapping is done.
        this.containerFrame.setTag(null);
        this.btnDownload = (TypefaceTextView) bindings[21];
        this.btnFacebook = (ImageView) bindings[9];
        this.btnRetry = (TypefaceTextView) bindings[19];
        this.btnSignIn = (TypefaceTextView) bindings[8];
        this.btnTwitter = (ImageView) bindings[10];
        this.etEmail = (TypefaceEditText) bindings[6];
        this.etPassword = (TypefaceEditText) bindings[7];
        this.linkForgotPassword = (TypefaceTextView) bindings[13];
        this.linkSignUp = (TypefaceTextView) bindings[12];
        this.loginOptionsContainer = (LinearLayout) bindings[5];
        this.loginTermText = (TypefaceTextView) bindings[14];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.peeqrLogo = (ImageView) bindings[4];
        this.titleText = (TypefaceTextView) bindings[11];
        this.privacyPolicyText = (TypefaceTextViewBold) bindings[16];
        this.termOfUseText = (TypefaceTextViewBold) bindings[15];
        this.versionContainer = (LinearLayout) bindings[20];
        this.versionNumber = (TypefaceTextView) bindings[17];
        this.warningContainer = (LinearLayout) bindings[18];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 sets only the full-invalidation bit. The child keeps its own flags and is
            // invalidated separately on the next line.
            this.dirtyFlags = 2;
        }
        this.authDialog.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so pending work in the child still
        // counts as pending here.
        return this.authDialog.hasPendingBindings();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pass after this one's flags are cleared; the child's own pending state
        // decides whether it does any work.
        executeBindingsOn(this.authDialog);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the auth dialog binding; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAuthDialog((WebViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthDialog(WebViewBinding AuthDialog, int fieldId) {
        // Field id 0 marks a change to the child as a whole and ORs in bit 0, so flags of 0 become
        // 1 and flags of 2 become 3. Returning true lets the base class request a rebind. Any
        // other field id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_login and returns its binding; attachToRoot controls whether the tree
        // joins root.
        return DataBindingUtil.<LoginFragmentBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
}
