/*
 * Gives typed, final references to the four identified views of the item_coin layout and its root,
 * found in one walk of the inflated tree. A static id-to-slot table drives that walk: the
 * constructor has the base class fill an array by slot, then casts each slot into a field.
 * Pending-rebind state is one long guarded by the instance lock; invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, and no variable reaches the views.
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

public class CoinItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots begin at 1 because slot 0 holds the root; the highest slot, 4, is why the constructor
     * asks for an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_coin, 1);
        sViewsWithIds.put(R.id.tv_coin, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
    }

    // views
    public final android.widget.ImageView coinImage;

    public final com.dralaro.peeqr.views.TypefaceTextView coinText;

    public final com.dralaro.peeqr.views.TypefaceTextView dateText;

    public final android.widget.RelativeLayout rootLayout;

    public final com.dralaro.peeqr.views.TypefaceTextView statusText;

    /**
     * Starts with all bits set, so hasPendingBindings is already true before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public CoinItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.coinImage = (android.widget.ImageView) bindings[1];
        this.coinText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        this.dateText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the plain tag left on the root view; setRootTag then ties this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.statusText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every id and value but stores nothing, so it never changes the views.
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CoinItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CoinItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CoinItemBinding)DataBindingUtil.<CoinItemBinding>inflate(inflater, R.layout.item_coin, root, attachToRoot, bindingComponent);
    }
}
