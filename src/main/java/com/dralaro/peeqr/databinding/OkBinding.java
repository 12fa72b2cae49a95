/*
 * Binds a layout with a single OK text view inside a root RelativeLayout, holding no data
 * variables. The static map gives the button slot 1. The constructor collects the views with
 * mapBindings, casts them into fields, and marks the binding dirty. The rebind methods share
 * dirtyFlags under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class OkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnOk;
    private final RelativeLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings reports true until the first binding pass.
     */
    private long dirtyFlags = -1L;

    public OkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for btnOk.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.btnOk = (TypefaceTextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices, since nothing is bound to data.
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
            // The reset runs under the lock so a racing invalidateAll is not lost.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored, since there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnOk, 1);
    }
}
