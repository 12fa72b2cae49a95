/*
 * Binds a dialog layout with a message text view and confirm and cancel buttons under a root
 * RelativeLayout, without any data variables. Slot numbers come from viewsWithIds, built once in
 * the static block, and mapBindings returns the views in those slots for the constructor to cast
 * into fields. After construction all views are marked dirty. invalidateAll, hasPendingBindings
 * and executeBindings coordinate only through dirtyFlags, which they read and write while holding
 * the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ConvertVideosDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnConfirm;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView tvConvertVideos;
    /**
     * -1 sets every bit, so the binding reports pending bindings until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public ConvertVideosDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 tvConvertVideos, 2 btnConfirm, 3 btnCancel; a view whose type
        // differs from its cast throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[3];
        this.btnConfirm = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.tvConvertVideos = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Ends construction with the binding marked dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit this binding uses, since there are no variables to track
            // separately.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are reset under the lock so a concurrent invalidateAll is not lost; no
            // view is updated because nothing is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and dropped, since the layout defines none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_convert_videos, 1);
        sparseIntArray.put(R.id.btnConfirm, 2);
        sparseIntArray.put(R.id.btnCancel, 3);
    }
}
