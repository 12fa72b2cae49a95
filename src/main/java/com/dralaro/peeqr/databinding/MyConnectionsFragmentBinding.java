/*
 * Binds a connections settings screen: a header with a back control and title, Facebook and
 * Twitter rows each with an icon, label and CustomSwitch, and a progress overlay. It also binds an
 * included auth_dialog layout, whose WebViewBinding lives inside containerFrame. The child binding
 * is contained here and observed as local field 0. Invalidation, pending checks and execution all
 * pass through to it. A change it reports sets bit 0 of dirtyFlags, while bit 1 means everything
 * is invalid.
 */
package com.dralaro.peeqr.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.CustomSwitch;
import com.dralaro.peeqr.views.TypefaceTextView;

public class MyConnectionsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * invalidateAll, hasPendingBindings and executeBindings all use this without a null check, so
     * the layout must include auth_dialog.
     */
    @Nullable
    public final WebViewBinding authDialog;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final View backButtonArea;
    @NonNull
    public final ImageView btnBackShare;
    @NonNull
    public final CustomSwitch connectFbSwitch;
    @NonNull
    public final CustomSwitch connectTwSwitch;
    @NonNull
    public final RelativeLayout facebookConnect;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView iconFb;
    @NonNull
    public final ImageView iconTw;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Annotated as possibly null; callers should test it before toggling the overlay.
     */
    @Nullable
    public final RelativeLayout progressDialog;
    @NonNull
    public final TypefaceTextView tvFacebook;
    @NonNull
    public final TypefaceTextView tvTwitter;
    @NonNull
    public final RelativeLayout twitterConnect;
    @NonNull
    public final TypefaceTextView screenTitle;
    private long dirtyFlags = -1L;

    static {
        // 16 slots: the root at 0, containerFrame at 1, the included binding at 2, and the
        // id-mapped views at 3 to 15.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        // Declares that view 1 holds the auth_dialog include, built from R.layout.auth_dialog,
        // with its binding in slot 2.
        includedLayouts.setIncludes(1, new String[]{"auth_dialog"}, new int[]{2}, new int[]{R.layout.auth_dialog});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 3);
        viewsWithIds.put(R.id.btnBackShare, 4);
        // The id typefaceTextView fills screenTitle, so field names do not follow the ids here.
        viewsWithIds.put(R.id.typefaceTextView, 5);
        viewsWithIds.put(R.id.backButtonArea, 6);
        viewsWithIds.put(R.id.facebook_connect, 7);
        viewsWithIds.put(R.id.icon_fb, 8);
        viewsWithIds.put(R.id.tv_facebook, 9);
        viewsWithIds.put(R.id.connectFbSwitch, 10);
        viewsWithIds.put(R.id.twitter_connect, 11);
        viewsWithIds.put(R.id.icon_tw, 12);
        viewsWithIds.put(R.id.tv_twitter, 13);
        viewsWithIds.put(R.id.connectTwSwitch, 14);
        viewsWithIds.put(R.id.progress_dialog, 15);
    }

    public MyConnectionsFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot in the base class for the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
        this.authDialog = (WebViewBinding) bindings[2];
        // Registers the child as contained, so its changes reach onFieldChange and it rebinds
        // inside this binding's pass.
        this.setContainedBinding(this.authDialog);
        this.containerFrame = (FrameLayout) bindings[1];
        // The include's container no longer needs its mapping tag once it is resolved.
        this.containerFrame.setTag(null);
        this.backButtonArea = (View) bindings[6];
        this.btnBackShare = (ImageView) bindings[4];
        this.connectFbSwitch = (CustomSwitch) bindings[10];
        this.connectTwSwitch = (CustomSwitch) bindings[14];
        this.facebookConnect = (RelativeLayout) bindings[7];
        this.header = (RelativeLayout) bindings[3];
        this.iconFb = (ImageView) bindings[8];
        this.iconTw = (ImageView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[15];
        this.tvFacebook = (TypefaceTextView) bindings[9];
        this.tvTwitter = (TypefaceTextView) bindings[13];
        this.twitterConnect = (RelativeLayout) bindings[11];
        this.screenTitle = (TypefaceTextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit alone; the child is reset by its own invalidateAll on
            // the next line.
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
        // Checked only when this binding's flags are clear, so a pending pass in the child keeps
        // this one pending.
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
        // The child runs after this binding's flags are cleared, and only does work if its own
        // flags are set.
        executeBindingsOn(this.authDialog);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the auth dialog, is observed; any other id yields false.
        switch (localFieldId) {
            case 0:
                return onChangeAuthDialog((WebViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthDialog(WebViewBinding AuthDialog, int fieldId) {
        // Field id 0 means the child changed as a whole. OR-ing in 1 turns flags of 0 into 1 and
        // flags of 2 into 3, and returning true lets the base class request a rebind. Other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static MyConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyConnectionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_my_connections via DataBindingUtil; attachToRoot decides whether the
        // tree is added to root.
        return DataBindingUtil.<MyConnectionsFragmentBinding>inflate(inflater, R.layout.fragment_my_connections, root, attachToRoot, bindingComponent);
    }
}
