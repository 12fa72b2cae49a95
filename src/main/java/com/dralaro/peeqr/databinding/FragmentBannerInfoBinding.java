/*
 * Wraps the inflated fragment_banner_info layout in an object with typed references to its header,
 * back button, web view and progress views. The static inflate methods pass the layout resource to
 * DataBindingUtil, which returns this type. The constructor has mapBindings fill an array whose
 * slots come from a static id table, casts each slot into a final field, and then marks the
 * binding dirty. The dirty-flag word is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, each under the lock on this.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentBannerInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view id the array slot mapBindings fills. Slot 0 is reserved for the root view,
     * so the six ids use slots 1 to 6.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBackProfile, 2);
        viewsWithIds.put(R.id.backText, 3);
        viewsWithIds.put(R.id.backButtonArea, 4);
        viewsWithIds.put(R.id.webview, 5);
        viewsWithIds.put(R.id.progress_dialog, 6);
    }
    // views
    public final android.view.View backButtonArea;
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    public final android.widget.ImageButton btnBackProfile;
    public final android.widget.RelativeLayout header;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout progressDialog;
    public final android.webkit.WebView webview;

    public FragmentBannerInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus the six mapped ids. For example, the view with id webview
        // comes back in bindings[5] and is cast to WebView for the webview field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.backButtonArea = (android.view.View) bindings[4];
        this.backText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.btnBackProfile = (android.widget.ImageButton) bindings[2];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads while scanning, before setRootTag
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[6];
        this.webview = (android.webkit.WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so this replaces the all-ones starting value with
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success without storing the value or changing the
        // flags.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to the superclass, so this hook has nothing to
        // react to and never marks the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock as invalidateAll. An invalidation
            // that arrives after this point sets the flag again and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentBannerInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBannerInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds as long as DataBindingUtil maps fragment_banner_info to this class. With
        // attachToRoot true, the inflated tree is added to root.
        return (FragmentBannerInfoBinding)android.databinding.DataBindingUtil.<FragmentBannerInfoBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_banner_info, root, attachToRoot, bindingComponent);
    }
}
