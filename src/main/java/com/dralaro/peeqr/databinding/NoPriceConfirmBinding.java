/*
 * Binds a confirmation layout with a message text view, confirm and cancel buttons, and a root
 * RelativeLayout, and holds no data variables. The static block maps each id to a slot,
 * mapBindings returns the views in slot order, and the constructor casts them into fields before
 * marking the binding dirty. The rebind overrides read and write dirtyFlags only under the
 * object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class NoPriceConfirmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnConfirm;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView tvNoPrice;
    /**
     * Every bit starts set, so hasPendingBindings is true until the first binding pass.
     */
    private long dirtyFlags = -1L;

    public NoPriceConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 tvNoPrice, 2 btnConfirm, 3 btnCancel; a mismatched view type fails
        // here with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[3];
        this.btnConfirm = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvNoPrice = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because there is nothing to bind.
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
            // The reset happens while the lock is held, so an invalidateAll from another thread
            // either is consumed now or leaves the binding pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and discarded, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_no_price, 1);
        sparseIntArray.put(R.id.btnConfirm, 2);
        sparseIntArray.put(R.id.btnCancel, 3);
    }
}
