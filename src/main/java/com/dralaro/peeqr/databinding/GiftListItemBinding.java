/*
 * Binds the gift_list_item layout, exposing its root, a gift image and a gift text as typed
 * fields. The static table maps the two child ids to slots 1 and 2, the constructor fills a
 * three-slot array, copies the slots into fields, tags the root and marks the binding dirty. No
 * variables or expressions are bound, so the dirty flag only tracks whether a rebind is pending.
 * Two inflate overloads create it from R.layout.gift_list_item, one supplying the default
 * component.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class GiftListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TypefaceTextView giftText;
    /**
     * Public here, unlike most bindings in this package, so callers can reach the item's root
     * layout directly.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so a new binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public GiftListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0, R.id.gift_text in slot 1 and R.id.gift_image in slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.giftImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.giftText = (TypefaceTextView) bindings[1];
        // Attaches this binding to the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_text, 1);
        GiftListItemBinding.sViewsWithIds.put(R.id.gift_image, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so the rebind is scheduled without this monitor held.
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
        // There are no variable fields, so every variable id is reported as set and nothing is
        // stored.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole rebind here, since no view values are computed.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null when none has been set.
        return GiftListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Cast to this class, which holds only if R.layout.gift_list_item is mapped to it.
        return (GiftListItemBinding) DataBindingUtil.inflate(inflater, R.layout.gift_list_item, root, attachToRoot, bindingComponent);
    }
}
