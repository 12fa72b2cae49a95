/*
 * Binds a tutorial layout with a placeholder image, a text view and a triangle view inside a
 * public root RelativeLayout, each found once by id in the constructor. Nothing is bound to data,
 * so invalidateAll only sets one dirty bit and requests a rebind, and executeBindings only clears
 * it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class TutorialCancelBinding extends ViewDataBinding {
    public final ImageView cancelPlaceholder;
    public final TypefaceTextView tutorialText;
    /**
     * Typed as a plain View, so the layout may use any view class for the triangle.
     */
    public final View triangle;
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_cancel_placeholder, 1);
        viewsWithIds.put(R.id.tutorial_text, 2);
        viewsWithIds.put(R.id.triangle, 3);
    }
    public TutorialCancelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus ids 1 to 3, so bindings[2] becomes the text and
        // bindings[3] the triangle.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.cancelPlaceholder = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.triangle = (View) bindings[3];
        this.tutorialText = (TypefaceTextView) bindings[2];
        setRootTag(root);
        // Queues a first rebind; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // There are no layout variables, so any id and object are reported as set without
            // being kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole rebind, leaving no pending work.
            this.dirtyFlags = 0;
        }
    }
}
