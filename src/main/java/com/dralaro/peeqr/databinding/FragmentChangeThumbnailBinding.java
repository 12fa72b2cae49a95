/*
 * Wraps the inflated fragment_change_thumbnail layout in an object with typed references to an
 * options container, a thumbnail label, a row offering captured or cover-photo choices, and
 * confirm and cancel texts. The inflate methods pass the layout resource to DataBindingUtil. The
 * constructor fills an eight-slot array with mapBindings and casts each slot into a final field;
 * the assignment order differs from the slot order, so each field must keep its own index. It then
 * tags the root and marks the binding dirty. The dirty flag is read and written only under the
 * lock on this.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentChangeThumbnailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the seven ids to slots 1 to 7. Slot 0 holds the root.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.mainThumbnail, 2);
        viewsWithIds.put(R.id.layoutThumbnail, 3);
        viewsWithIds.put(R.id.btnCaptured, 4);
        viewsWithIds.put(R.id.btnCoverPhoto, 5);
        viewsWithIds.put(R.id.btnConfirm, 6);
        viewsWithIds.put(R.id.btnCancel, 7);
    }
    // views
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    public final com.dralaro.peeqr.views.TypefaceTextView btnCaptured;
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirm;
    public final com.dralaro.peeqr.views.TypefaceTextView btnCoverPhoto;
    public final android.widget.LinearLayout layoutThumbnail;
    public final android.widget.LinearLayout loginOptionsContainer;
    public final com.dralaro.peeqr.views.TypefaceTextView mainThumbnail;
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public FragmentChangeThumbnailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the root plus seven ids. For example, btnCancel at index 7 is the
        // highest and is read from bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        // btnCaptured is at slot 4 while btnConfirm, assigned next, is at slot 6. The indexes
        // follow the id table, not the order of the fields.
        this.btnCaptured = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.btnConfirm = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.btnCoverPhoto = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.layoutThumbnail = (android.widget.LinearLayout) bindings[3];
        this.loginOptionsContainer = (android.widget.LinearLayout) bindings[1];
        // mainThumbnail is read from slot 2 as a TypefaceTextView.
        this.mainThumbnail = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the tag mapBindings used while scanning, before setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is tracked. Setting 0x1 replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so this always returns false.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock lets hasPendingBindings turn false once
            // this pass begins.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentChangeThumbnailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangeThumbnailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for fragment_change_thumbnail.
        // With attachToRoot true, the new tree is added to root.
        return (FragmentChangeThumbnailBinding)android.databinding.DataBindingUtil.<FragmentChangeThumbnailBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_change_thumbnail, root, attachToRoot, bindingComponent);
    }
}
