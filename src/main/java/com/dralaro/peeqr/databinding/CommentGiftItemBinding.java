/*
 * Gives typed references to the picture and text views of the item_comment_gift layout and its
 * root, found in one walk of the inflated tree. A two-entry table gives their slots, and the
 * constructor casts each slot into a field. A lock-guarded long records whether a rebind is
 * pending until executeBindings clears it.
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

public class CommentGiftItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * R.id.giftText takes slot 1 and R.id.giftPicture slot 2, so the constructor's array needs 3
     * entries, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.giftText, 1);
        sViewsWithIds.put(R.id.giftPicture, 2);
    }

    // views
    public final android.widget.ImageView giftPicture;

    public final com.dralaro.peeqr.views.TypefaceTextView giftText;

    public final android.widget.RelativeLayout rootLayout;

    /**
     * Nonzero from construction: -1 at first, then 1 after invalidateAll.
     */
    private long dirtyFlags = -1;

    public CommentGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.giftPicture = (android.widget.ImageView) bindings[2];
        this.giftText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, so setting a variable changes no view.
        boolean variableSet = true;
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

    public static CommentGiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentGiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommentGiftItemBinding)DataBindingUtil.<CommentGiftItemBinding>inflate(inflater, R.layout.item_comment_gift, root, attachToRoot, bindingComponent);
    }
}
