/*
 * Binds a screenshot preview made of an image, a progress bar and confirm and cancel buttons under
 * a RelativeLayout root. The constructor fills a five-slot array through mapBindings and the
 * static id table, casts each slot into a public field, then registers with the root and requests
 * a first pass. Because there are no variables or observed fields, the pass only clears the dirty
 * flag that hasPendingBindings checks.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dralaro.peeqr.R;

public class ScreenshotPreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Four ids take slots 1 to 4 after the root in slot 0, which gives the array size of 5
        // used by the constructor.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.img_screenshot_preview, 1);
        // The view with this id is stored in the field progressBar, so the field name differs from
        // the id.
        viewIds.put(R.id.progressBar2, 2);
        viewIds.put(R.id.btnConfirm, 3);
        viewIds.put(R.id.btnCancel, 4);
    }

    // views
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnCancel;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView btnConfirm;
    @NonNull
    public final android.widget.ImageView imgScreenshotPreview;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public ScreenshotPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must cover slot 4, the highest entry in viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.btnCancel = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.btnConfirm = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.imgScreenshotPreview = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        setRootTag(root);
        // Sets the dirty flag to 0x1, replacing its all-ones starting value, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist in this layout, so any id is accepted without effect and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock marks the pass as done for hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
