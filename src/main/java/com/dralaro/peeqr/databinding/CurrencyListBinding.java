/*
 * Gives typed access to a cancel text view and a RecyclerView inside a root RelativeLayout, all
 * looked up once when the binding is constructed. With no layout variables, the dirty flag set by
 * invalidateAll is the only state a rebind touches, so hasPendingBindings turns false after the
 * first executeBindings.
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

public class CurrencyListBinding extends ViewDataBinding {
    public final TypefaceTextView cancelButton;
    public final RecyclerView recCurrencies;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rec_currencies, 1);
        // The RecyclerView takes slot 1 and the cancel button slot 2, which is why the constructor
        // reads bindings[1] and bindings[2] for them; mapBindings gets 3 for the root plus two
        // ids.
        viewsWithIds.put(R.id.btnCancel, 2);
    }
    public CurrencyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.cancelButton = (TypefaceTextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recCurrencies = (RecyclerView) bindings[1];
        setRootTag(root);
        // Schedules the first rebind through requestRebind, so executeBindings runs later rather
        // than inside the constructor.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no local field id can arrive and no
        // change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
