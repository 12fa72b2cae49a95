/*
 * Binds the gift-confirmation layout, exposing the gift name, gift image, price text and the
 * confirm and cancel buttons as typed fields. The static block maps five view ids to slots, and
 * the constructor fills a six-slot array, casts each slot into its field, tags the root and marks
 * the binding dirty. There are no variables or expressions, so invalidateAll, hasPendingBindings
 * and executeBindings only set, report and clear one dirty flag. No inflate method is declared
 * here, so instances come from the constructor.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class GiftConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cast to TypefaceTextView here, while AnnotationEditBinding casts its R.id.btnCancel view to
     * ImageView; each binding casts according to its own layout.
     */
    @NonNull
    public final TypefaceTextView btnCancel;
    @NonNull
    public final TypefaceTextView btnConfirm;
    @NonNull
    public final TypefaceTextView giftPrice;
    @NonNull
    public final ImageView imageGift;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TypefaceTextView tvGiftName;
    /**
     * Starts with all bits set, so the binding reports pending work before its first
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public GiftConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 and the five ids from the static block in slots 1 to 5,
        // e.g. R.id.btnConfirm fills slot 4.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[5];
        this.btnConfirm = (TypefaceTextView) bindings[4];
        this.giftPrice = (TypefaceTextView) bindings[3];
        this.imageGift = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvGiftName = (TypefaceTextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids use underscores (tv_gift_name, image_gift, gift_price) while the fields use
        // camel case; the slot numbers connect them.
        sViewsWithIds.put(R.id.tv_gift_name, 1);
        GiftConfirmBinding.sViewsWithIds.put(R.id.image_gift, 2);
        GiftConfirmBinding.sViewsWithIds.put(R.id.gift_price, 3);
        GiftConfirmBinding.sViewsWithIds.put(R.id.btnConfirm, 4);
        GiftConfirmBinding.sViewsWithIds.put(R.id.btnCancel, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requested after the lock is released, so this monitor is not held while the rebind is
        // scheduled.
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
            // No views are updated; resetting the flags to 0 makes hasPendingBindings false.
            this.mDirtyFlags = 0;
        }
    }
}
