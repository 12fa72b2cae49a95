/*
 * Binds the views of new_commentview to typed fields by mapping 13 ids plus the root into an array
 * during construction and casting each slot to its view type. The static id-to-slot table and the
 * indices read in the constructor must agree. The class has no variables or observed fields, so
 * its binding pass only clears a dirty flag kept under the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class CommentViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: no included layouts take part in the mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 follow in sequence. For example, R.id.sendButton goes to 13, which the
        // constructor reads as sendButton.
        sViewsWithIds.put(R.id.gradient_bottom, 1);
        sViewsWithIds.put(R.id.commentLayout, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.giftSentView, 4);
        sViewsWithIds.put(R.id.comment, 5);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recViewComment, 7);
        sViewsWithIds.put(R.id.btnComment, 8);
        sViewsWithIds.put(R.id.btnHideComment, 9);
        sViewsWithIds.put(R.id.btnShowComment, 10);
        sViewsWithIds.put(R.id.commentBox, 11);
        sViewsWithIds.put(R.id.edtComment, 12);
        sViewsWithIds.put(R.id.sendButton, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnComment;
    @NonNull
    public final android.widget.ImageView btnHideComment;
    @NonNull
    public final android.widget.ImageView btnShowComment;
    @NonNull
    public final android.widget.RelativeLayout comment;
    @NonNull
    public final android.widget.RelativeLayout commentBox;
    @NonNull
    public final android.widget.RelativeLayout commentLayout;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText edtComment;
    @NonNull
    public final com.dralaro.peeqr.views.GiftSentView giftSentView;
    @NonNull
    public final android.widget.ImageView gradientBottom;
    @NonNull
    public final com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout layoutSwipeRefresh;
    /**
     * The root is private here; it is reached through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.dralaro.peeqr.views.CustomRecyclerView recViewComment;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView sendButton;

    public CommentViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots are the root's 0 plus the 13 ids. The casts below must match the real view
        // types, such as bindings[6] being the swipe-refresh layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnComment = (android.widget.ImageView) bindings[8];
        this.btnHideComment = (android.widget.ImageView) bindings[9];
        this.btnShowComment = (android.widget.ImageView) bindings[10];
        this.comment = (android.widget.RelativeLayout) bindings[5];
        this.commentBox = (android.widget.RelativeLayout) bindings[11];
        this.commentLayout = (android.widget.RelativeLayout) bindings[2];
        this.container = (android.widget.LinearLayout) bindings[3];
        this.edtComment = (com.dralaro.peeqr.views.TypefaceEditText) bindings[12];
        this.giftSentView = (com.dralaro.peeqr.views.GiftSentView) bindings[4];
        this.gradientBottom = (android.widget.ImageView) bindings[1];
        this.layoutSwipeRefresh = (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the root's tag after mapping; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        this.recViewComment = (com.dralaro.peeqr.views.CustomRecyclerView) bindings[7];
        this.sendButton = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        setRootTag(root);
        // Requests a first pass and leaves hasPendingBindings true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, under the lock shared with the other flag methods.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty, because no fields are observed.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock so that a concurrent invalidateAll is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates new_commentview, attached to root only when attachToRoot is true, and returns
        // the binding built over it.
        return DataBindingUtil.<CommentViewBinding>inflate(inflater, R.layout.new_commentview, root, attachToRoot, bindingComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
