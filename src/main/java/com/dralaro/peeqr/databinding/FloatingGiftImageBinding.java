/*
 * Gives typed access to the floating gift layout: the gift image at slot 1 and the gift text at
 * slot 2, with a LinearLayout root at slot 0. The inflate methods build it from
 * R.layout.floating_gift_image, and the constructor casts the mapped array into fields. The flag
 * methods only track a pending rebind, since no variables are bound.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FloatingGiftImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView giftImage;
    public final TypefaceTextView giftText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FloatingGiftImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        giftImage = (ImageView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag ahead of setRootTag, which records this binding on the root.
        rootLayout.setTag(null);
        giftText = (TypefaceTextView) bindings[2];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FloatingGiftImageBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FloatingGiftImageBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on the layout resource producing this binding class; attachToRoot
        // follows LayoutInflater's rule for adding the inflated tree to root.
        return (FloatingGiftImageBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.floating_gift_image, root, attachToRoot, bindingComponent);
    }

    static {
        viewIds.put(R.id.imgGift, 1);
        viewIds.put(R.id.txtGift, 2);
    }
}
