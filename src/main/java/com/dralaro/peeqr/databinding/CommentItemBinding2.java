/*
 * Gives typed references to the profile picture, username, comment picture, comment text and
 * more-button container of a comment row, found in one walk of a root view the caller has already
 * inflated. With no inflate factory here, the public constructor is the entry point. Rebind state
 * is one lock-guarded long that executeBindings clears without touching any view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class CommentItemBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Five ids map to slots 1 to 5, so the constructor asks for 6 slots; R.id.btnMoreContainer,
     * slot 5, becomes moreButtonContainer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profilePicture, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.commentPicture, 3);
        sViewsWithIds.put(R.id.textComment, 4);
        sViewsWithIds.put(R.id.btnMoreContainer, 5);
    }

    // views
    public final android.widget.ImageView commentPicture;

    public final com.dralaro.peeqr.views.TypefaceTextView commentText;

    public final android.widget.RelativeLayout moreButtonContainer;

    public final android.widget.RelativeLayout rootLayout;

    public final de.hdodenhof.circleimageview.CircleImageView profileImage;

    public final com.dralaro.peeqr.views.TypefaceTextView usernameText;

    /**
     * Begins at -1, so hasPendingBindings is true right after construction.
     */
    private long dirtyFlags = -1;

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentPicture = (android.widget.ImageView) bindings[3];
        this.commentText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.moreButtonContainer = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.usernameText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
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
            // Returns true between invalidateAll and the next executeBindings.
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
        // Reports no change for any observed field, so no field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting the flag is the whole rebind; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
