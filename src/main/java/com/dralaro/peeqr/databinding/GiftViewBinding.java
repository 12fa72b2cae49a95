/*
 * Exposes the single RecyclerView of the gift view layout, located once by id when the binding is
 * constructed. Callers inflate the layout through either static inflate method and then work with
 * the list through the public field. The binding tracks only one dirty bit and binds no data, so
 * each rebind pass just clears that bit.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class GiftViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds one entry: gift_list goes to slot 1, while slot 0 is the root, which gives the array
     * size of 2 used below.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gift_list, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView giftList;
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;
    public GiftViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts,
                viewIdMap);
        this.giftList =
                (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root comes back in slot 0 and its tag is cleared, because setRootTag is what ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing here is bound to data; any nonzero value makes
            // hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Both the read and the reset run under the lock, so a concurrent invalidateAll either
            // lands before the reset and is cleared, or lands after and triggers a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static GiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, when
        // false root only supplies layout parameters.
        return DataBindingUtil.<GiftViewBinding>inflate(inflater, R.layout
                .new_giftview, root, attachToRoot, bindingComponent);
    }
}
