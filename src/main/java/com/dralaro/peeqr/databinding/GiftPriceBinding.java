/*
 * Binds a gift-price layout, exposing a gift image and a price text inside a LinearLayout root.
 * The static table maps R.id.image_gift to slot 1 and R.id.gift_price to slot 2, and the
 * constructor fills a three-slot array, copies the slots into fields, tags the root and marks the
 * binding dirty. With no variables or expressions bound, the dirty flag only moves between pending
 * and cleared. No inflate method is declared here, so instances come from the constructor.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class GiftPriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Filled from the view with id R.id.gift_price, the same id GiftConfirmBinding exposes as
     * giftPrice.
     */
    @NonNull
    public final TypefaceTextView priceText;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1;

    public GiftPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, slot 1 the image and slot 2 the price text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.priceText = (TypefaceTextView) bindings[2];
        this.giftImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_gift, 1);
        GiftPriceBinding.sViewsWithIds.put(R.id.gift_price, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, so this monitor is not held while the rebind is scheduled.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable fields exist, so every id is accepted without storing the value.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions exist, so execution only resets the flags to 0.
            this.mDirtyFlags = 0;
        }
    }
}
