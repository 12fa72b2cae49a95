/*
 * Binds a layout with save and cancel text views under a root RelativeLayout, and declares no data
 * variables. The static block maps btnSave to slot 1 and btnCancel to slot 2. The constructor
 * pulls the views out with mapBindings, casts them into fields, and marks the binding dirty. The
 * rebind overrides coordinate only through dirtyFlags under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class SaveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnSave;
    private final RelativeLayout rootLayout;
    /**
     * -1 leaves all bits set, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1L;

    public SaveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 btnSave, 2 btnCancel, one more than the highest mapped index.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[2];
        this.btnSave = (TypefaceTextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since nothing is bound to data.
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
            // The reset is done while the lock is held, so a concurrent invalidateAll is not
            // silently dropped.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnSave, 1);
        sparseIntArray.put(R.id.btnCancel, 2);
    }
}
