/*
 * Binds the item_search_hashtags row, whose only named view is the tag text, and keeps that view
 * in a field. mapBindings fills a two-slot array, with the root at index 0 and tag at index 1. The
 * constructor then casts both slots and marks the binding dirty. Rebinds do nothing but reset that
 * flag, since the layout has no variables.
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
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

/**
 * Holds the views of a hashtag search result row (item_search_hashtags), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class ItemSearchHashtagsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The 1 is the array index for R.id.tag, which is why mapBindings below is given a size of
        // 2.
        sViewsWithIds.put(R.id.tag, 1);
    }

    @NonNull
    public final TypefaceTextView tag;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Set to -1 by the field initializer, which runs after super returns; the constructor body
     * then resets it through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemSearchHashtagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the string tag mapBindings used to find the root view; the binding itself is
        // attached afterward by setRootTag.
        this.mboundView0.setTag(null);
        this.tag = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Marking the binding dirty here makes hasPendingBindings true and schedules a first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with the one in executeBindings so that setting and clearing the flag
            // cannot interleave across threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value discarded, because the layout binds none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSearchHashtagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so it behaves like the four-argument overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHashtagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchHashtagsBinding>inflate(inflater, R.layout.item_search_hashtags, root, attachToRoot, bindingComponent);
    }
}
