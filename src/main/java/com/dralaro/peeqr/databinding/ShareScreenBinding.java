/*
 * Binds the share layout's views to typed fields and nests the binding of an included auth_dialog
 * layout. The constructor fills a 17-slot array, wires the included binding in as a child with
 * setContainedBinding, and marks itself dirty. Invalidation, pending checks and rebind passes are
 * all passed on to that child. A change reported by the child sets bit 0x1, so the next pass runs
 * the child again.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ShareScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 17, like the bindings array. setIncludes says the view in slot 1 holds one include
        // tagged auth_dialog; its binding goes in slot 2 and is inflated from
        // R.layout.auth_dialog.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"auth_dialog"}, new int[] {2}, new int[] {com.dralaro.peeqr.R.layout.auth_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views start at slot 3, because slots 0 to 2 are the root, the container and
        // the included binding.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.header, 3);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.iconShare, 4);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnCancel, 5);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnLogOut, 6);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.headerTitle, 7);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.fbSave, 8);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.fbIndicator, 9);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.twSave, 10);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.twIndicator, 11);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.shareTextSave, 12);
        // yesButton1 fills the yesButton field through slot 13; the names differ, and only the
        // slot links them.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.yesButton1, 13);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.getLinkButton, 14);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.loading_connect, 15);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.progress, 16);
    }
    // views
    public final WebViewBinding authDialog;
    public final android.widget.FrameLayout container;
    public final ImageButton btnCancel;
    public final TypefaceTextView btnLogOut;
    public final ImageView fbIndicator;
    public final de.hdodenhof.circleimageview.CircleImageView fbSave;
    public final TypefaceTextView getLinkButton;
    public final android.widget.RelativeLayout header;
    public final TypefaceTextView headerTitle;
    public final ImageView iconShare;
    public final android.widget.RelativeLayout loadingConnect;
    public final ProgressBar progress;
    public final android.widget.RelativeLayout rootLayout;
    public final TypefaceEditText shareTextSave;
    public final ImageView twIndicator;
    public final de.hdodenhof.circleimageview.CircleImageView twSave;
    public final TypefaceTextView yesButton;

    // dirty flags: 0x1L = authDialog changed, 0x2L = invalidate all
    private long dirtyFlags = -1;

    public ShareScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local field id, 0, for the included binding, so onFieldChange can be
        // told when it changes.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Slot 2 comes back holding the included layout's binding object rather than a view.
        this.authDialog = (WebViewBinding) bindings[2];
        // Registers the child, so its changes reach onFieldChange under local id 0.
        setContainedBinding(this.authDialog);
        this.container = (android.widget.FrameLayout) bindings[1];
        // The container's tag let mapBindings treat it as the include's parent; it is cleared once
        // mapping is done.
        this.container.setTag(null);
        this.btnCancel = (android.widget.ImageButton) bindings[5];
        this.btnLogOut = (TypefaceTextView) bindings[6];
        this.fbIndicator = (android.widget.ImageView) bindings[9];
        this.fbSave = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        this.getLinkButton = (TypefaceTextView) bindings[14];
        this.header = (android.widget.RelativeLayout) bindings[3];
        this.headerTitle = (TypefaceTextView) bindings[7];
        this.iconShare = (android.widget.ImageView) bindings[4];
        this.loadingConnect = (android.widget.RelativeLayout) bindings[15];
        this.progress = (android.widget.ProgressBar) bindings[16];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTextSave = (TypefaceEditText) bindings[12];
        this.twIndicator = (android.widget.ImageView) bindings[11];
        this.twSave = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.yesButton = (TypefaceTextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child too makes its next pass rebind everything, not only what it had
        // marked itself.
        authDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; the child may still be pending even when this
        // binding's own flags are clear.
        if (authDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every id and keeps nothing; no variable is passed on to the child.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the auth dialog binding, is the only one registered; any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onAuthDialogChange((WebViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAuthDialogChange(WebViewBinding AuthDialog, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change. It sets bit 0x1 and returns true, so a rebind
            // is requested: flags of 0 become 0x1.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared first and then the child's pending bindings run, so both are
        // flushed in one pass.
        executeBindingsOn(authDialog);
    }

    public static ShareScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates new_screen_view_share; the included auth_dialog is inflated along with it and bound
     * as authDialog.
     */
    public static ShareScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ShareScreenBinding>inflate(inflater, com.dralaro.peeqr.R.layout.new_screen_view_share, root, attachToRoot, bindingComponent);
    }
}
