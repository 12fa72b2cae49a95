/*
 * Holds typed references to the views of a five-button options panel whose root is a
 * RelativeLayout. The views are looked up once, in the constructor, and are never rebound. The
 * constructor asks mapBindings to place each view in an array slot chosen by the static id table,
 * casts the slots into final fields, registers itself on the root and marks itself dirty. The
 * layout has no variables or observed fields, so the dirty flag only records whether the one
 * scheduled pass has run: invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dralaro.peeqr.R;

public class CoverOptionsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Each id maps to an array slot. Slot 0 is kept for the root view, so the five ids take
        // slots 1 to 5 and the array needs six entries.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.btnScreenshot, 1);
        viewIds.put(R.id.btnCover, 2);
        viewIds.put(R.id.btnUpload, 3);
        viewIds.put(R.id.btnTakeAPhoto, 4);
        viewIds.put(R.id.btnCancel, 5);
    }

    // views
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnCover;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnScreenshot;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnTakeAPhoto;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnUpload;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CoverOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 passed here must be the highest slot in viewIds plus one, which is 5 + 1; a
        // larger id table needs this number raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.btnCover = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        this.btnScreenshot = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        this.btnTakeAPhoto = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.btnUpload = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped, so the tag is left empty for other use.
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here; any nonzero value counts as a pending pass in
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means hasPendingBindings reports false
            // as soon as a pass starts, even though the copied value is not read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no case can match and every change
        // notice returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
