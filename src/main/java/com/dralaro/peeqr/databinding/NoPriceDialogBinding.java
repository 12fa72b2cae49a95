/*
 * Binds a dialog layout with a message text view, save and cancel buttons, and a root
 * RelativeLayout, with no data variables. Slots come from the static viewsWithIds map, and the
 * constructor lets mapBindings fill them and then casts each slot into its field. It finishes by
 * marking the binding dirty. invalidateAll, hasPendingBindings and executeBindings coordinate
 * through dirtyFlags under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class NoPriceDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnSave;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView tvNoPrice;
    /**
     * -1 sets every bit, so the binding is pending from construction.
     */
    private long dirtyFlags = -1L;

    public NoPriceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 tvNoPrice, 2 btnSave, 3 btnCancel, matching the static map.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[3];
        this.btnSave = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        this.tvNoPrice = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Marks everything dirty so a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, because nothing is bound to data.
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
            // Clearing under the lock stops a concurrent invalidateAll from slipping between the
            // read and the reset unnoticed.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no rebind is triggered.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_no_price, 1);
        sparseIntArray.put(R.id.btnSave, 2);
        sparseIntArray.put(R.id.btnCancel, 3);
    }
}
