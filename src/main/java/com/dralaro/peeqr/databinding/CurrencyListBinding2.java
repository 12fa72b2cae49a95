/*
 * Wraps a layout that pairs a RecyclerView with a cancel text view inside a root RelativeLayout,
 * exposing both as public fields and holding no data variables. The static block maps the two view
 * ids to slots, and mapBindings fills an array in that order, which the constructor casts into
 * fields before marking the binding dirty. The remaining overrides keep dirtyFlags consistent
 * under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class CurrencyListBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    private final RelativeLayout rootLayout;
    public final RecyclerView recCurrencies;
    /**
     * All bits set, so hasPendingBindings is true from the start.
     */
    private long dirtyFlags = -1L;

    public CurrencyListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is recCurrencies and 2 is btnCancel, so the size is the
        // highest mapped index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.recCurrencies = (RecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // creation.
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
            // The flags are cleared while the lock is held, so an invalidateAll on another thread
            // is either consumed by this pass or leaves the binding pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id; there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the result is always false.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rec_currencies, 1);
        sparseIntArray.put(R.id.btnCancel, 2);
    }
}
