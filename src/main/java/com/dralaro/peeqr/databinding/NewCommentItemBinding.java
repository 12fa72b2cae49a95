/*
 * Gives typed references to the background, profile picture, anchor and comment text views of the
 * item_comment_new layout, found in one walk of the inflated tree. The static table assigns each
 * id a slot, and the constructor casts each slot into a field. The root RelativeLayout stays
 * private, so callers reach it through getRoot. A single lock-guarded long records whether a
 * rebind is pending.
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

public class NewCommentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * R.id.comment_background is slot 1, a RelativeLayout in the tree separate from the root at
     * slot 0; the highest slot, 4, sets the array size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.comment_background, 1);
        sViewsWithIds.put(R.id.profilePicture, 2);
        sViewsWithIds.put(R.id.anchor, 3);
        sViewsWithIds.put(R.id.textComment, 4);
    }

    // views
    public final com.dralaro.peeqr.views.TypefaceTextView anchorText;

    public final android.widget.RelativeLayout commentBackground;

    public final com.dralaro.peeqr.views.TypefaceTextView commentText;

    private final android.widget.RelativeLayout rootLayout;

    public final de.hdodenhof.circleimageview.CircleImageView profileImage;

    /**
     * -1 at construction, 1 after invalidateAll and 0 after executeBindings; hasPendingBindings is
     * true for any nonzero value.
     */
    private long dirtyFlags = -1;

    public NewCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.anchorText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.commentBackground = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the plain tag from the root so setRootTag can link this binding to it.
        this.rootLayout.setTag(null);
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.commentText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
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
        boolean variableSet = true;
        // Accepts every id without storing the value.
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so field changes never schedule a rebind.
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

    public static NewCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_comment_new through DataBindingUtil and casts the result to this class.
        return (NewCommentItemBinding)DataBindingUtil.<NewCommentItemBinding>inflate(inflater, R.layout.item_comment_new, root, attachToRoot, bindingComponent);
    }
}
