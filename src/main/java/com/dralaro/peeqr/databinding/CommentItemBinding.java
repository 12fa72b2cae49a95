/*
 * Binds the comment-item layout, mapping its root and seven views (the comment block, a rounded
 * profile picture, and text views for user name, user tag, video title, date and comment) into
 * typed fields. The static table gives each view id a slot, the constructor copies the eight
 * mapped slots into fields and tags the root, and invalidateAll marks it dirty. No variables or
 * expressions are bound, so executeBindings only clears the flag that hasPendingBindings reports.
 * No inflate method is declared here, so instances come from the constructor.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mainComment;
    @NonNull
    public final RoundedImageView profilePicture;
    @NonNull
    public final TypefaceTextView txtComments;
    @NonNull
    public final TypefaceTextView txtDate;
    @NonNull
    public final TypefaceTextView txtUsername;
    @NonNull
    public final TypefaceTextView txtUsertag;
    @NonNull
    public final TypefaceTextView txtVideoTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: slot 0 is the root and slots 1 to 7 come from the id table, so
        // profilePicture is taken from slot 2 and txtComments from slot 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mainComment = (RelativeLayout) bindings[1];
        // The root is cast to RelativeLayout and kept private; only mainComment is exposed among
        // the layouts.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.profilePicture = (RoundedImageView) bindings[2];
        this.txtComments = (TypefaceTextView) bindings[7];
        this.txtUsername = (TypefaceTextView) bindings[3];
        this.txtUsertag = (TypefaceTextView) bindings[4];
        this.txtVideoTitle = (TypefaceTextView) bindings[5];
        // Slot 6 is filled from the view with id R.id.txtdate, which becomes the txtDate field.
        this.txtDate = (TypefaceTextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Slots are assigned in layout order, and these indices must match the constructor's reads
        // or views land in the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainComment, 1);
        CommentItemBinding.sViewsWithIds.put(R.id.profilePicture, 2);
        CommentItemBinding.sViewsWithIds.put(R.id.txtUsername, 3);
        CommentItemBinding.sViewsWithIds.put(R.id.txtUsertag, 4);
        CommentItemBinding.sViewsWithIds.put(R.id.txtVideoTitle, 5);
        CommentItemBinding.sViewsWithIds.put(R.id.txtdate, 6);
        CommentItemBinding.sViewsWithIds.put(R.id.txtComments, 7);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only dirty bit used; any nonzero value counts as pending.
            this.mDirtyFlags = 1;
        }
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
        // No variable fields exist, so nothing is stored and every variable id is reported as set.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so no change can request a
        // rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags here is all a rebind does, since there are no expressions to
            // apply.
            this.mDirtyFlags = 0;
        }
    }
}
