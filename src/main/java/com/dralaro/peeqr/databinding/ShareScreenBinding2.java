/*
 * Binds a sharing screen with save and share rows for two networks, a text field, a loading
 * overlay and a nested layout included inside a FrameLayout. That nested binding is the only
 * observed field. Its change notices set bit 0x1 here, invalidateAll sets 0x2 and resets the child
 * too, and hasPendingBindings also reports the child's pending work. executeBindings clears this
 * binding's flags and then runs the child's pass, so parent and child stay in step. The
 * constructor must assign authDialog before calling invalidateAll, which dereferences it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ShareScreenBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIds;

    static {
        // The array has 19 slots: 0 is the root RelativeLayout, 1 is the FrameLayout that hosts
        // the include, 2 is the included binding, and 3 to 18 are the sixteen ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // View slot 1 includes the auth_dialog layout, and that layout's binding is placed in slot
        // 2 of the array.
        includedLayouts.setIncludes(1, new String[]{"auth_dialog"}, new int[]{2}, new int[]{R.layout.auth_dialog});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.btnBackShare, 4);
        viewIds.put(R.id.backButtonArea, 5);
        viewIds.put(R.id.socmed_login, 6);
        viewIds.put(R.id.fbSave, 7);
        viewIds.put(R.id.fbshare, 8);
        viewIds.put(R.id.fbsharefilter, 9);
        viewIds.put(R.id.fbIndicator, 10);
        viewIds.put(R.id.twSave, 11);
        viewIds.put(R.id.twshare, 12);
        viewIds.put(R.id.twsharefilter, 13);
        viewIds.put(R.id.twIndicator, 14);
        viewIds.put(R.id.shareTextSave, 15);
        viewIds.put(R.id.yesButton1, 16);
        viewIds.put(R.id.loading_connect, 17);
        viewIds.put(R.id.progress, 18);
    }

    public final android.view.View backButtonArea;
    @NonNull
    public final com.dralaro.peeqr.databinding.WebViewBinding authDialog;
    @NonNull
    public final android.widget.ImageButton btnBackShare;
    @NonNull
    public final android.widget.ImageView fbIndicator;
    @NonNull
    public final android.widget.RelativeLayout fbSave;
    @NonNull
    public final android.widget.ImageView fbShare;
    @NonNull
    public final android.widget.ImageView fbShareFilter;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.RelativeLayout loadingConnect;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final TypefaceEditText shareTextSave;
    @NonNull
    public final android.widget.RelativeLayout socmedLogin;
    @NonNull
    public final android.widget.ImageView twIndicator;
    @NonNull
    public final android.widget.RelativeLayout twSave;
    @NonNull
    public final android.widget.ImageView twShare;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView twShareFilter;
    @NonNull
    public final TypefaceTextView yesButton1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, registers one observed field, the included binding, which
        // onFieldChange handles as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIds);
        this.authDialog = (com.dralaro.peeqr.databinding.WebViewBinding) bindings[2];
        // Registers the included binding as a child of this one, so its updates follow this
        // binding's passes.
        setContainedBinding(this.authDialog);
        this.backButtonArea = (android.view.View) bindings[5];
        this.btnBackShare = (android.widget.ImageButton) bindings[4];
        this.fbIndicator = (android.widget.ImageView) bindings[10];
        this.fbSave = (android.widget.RelativeLayout) bindings[7];
        this.fbShare = (android.widget.ImageView) bindings[8];
        this.fbShareFilter = (android.widget.ImageView) bindings[9];
        this.frameRoot = (android.widget.FrameLayout) bindings[1];
        // Both tagged containers, slot 1 and slot 0, have their tags cleared after mapping.
        this.frameRoot.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[3];
        this.loadingConnect = (android.widget.RelativeLayout) bindings[17];
        this.progress = (android.widget.ProgressBar) bindings[18];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTextSave = (TypefaceEditText) bindings[15];
        this.socmedLogin = (android.widget.RelativeLayout) bindings[6];
        this.twIndicator = (android.widget.ImageView) bindings[14];
        this.twSave = (android.widget.RelativeLayout) bindings[11];
        this.twShare = (android.widget.ImageView) bindings[12];
        this.twShareFilter = (com.makeramen.roundedimageview.RoundedImageView) bindings[13];
        this.yesButton1 = (TypefaceTextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 overwrites any 0x1 left by a child change. Either value is
                // nonzero, so the binding still counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Also marks the included binding dirty, so a full refresh reaches both layouts.
        authDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, even when this binding's own
        // flags are zero.
        if (authDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included binding, so the cast to WebViewBinding matches the
                // type stored in slot 2.
                return onAuthDialogChanged((com.dralaro.peeqr.databinding.WebViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAuthDialogChanged(com.dralaro.peeqr.databinding.WebViewBinding AuthDialog, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a flag. Any other field id from the child falls through and
            // returns false, leaving the flags as they were.
            case 0: {
                synchronized(this) {
                    // ORs in bit 0x1 so a 0x2 set by invalidateAll is kept. For example, 0x2
                    // becomes 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after this binding's flags are cleared. This is the only
        // work a pass does here.
        executeBindingsOn(authDialog);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }
}
