/*
 * Binds a tutorial layout whose only mapped child is a tutorial text view inside a public root
 * RelativeLayout, resolved once in the constructor. With no layout variables, invalidateAll only
 * sets one dirty bit and schedules a rebind, and executeBindings only clears that bit.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class TutorialTextBinding extends ViewDataBinding {
    public final TypefaceTextView tutorialText;
    /**
     * Every bit is set at first, so the binding counts as pending even before invalidateAll
     * narrows this to 0x1.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // One id plus the root at slot 0 gives the size 2 passed to mapBindings.
        viewsWithIds.put(R.id.tutorial_text, 1);
    }
    public TutorialTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root, so the view no longer carries it.
        this.rootLayout.setTag(null);
        this.tutorialText = (TypefaceTextView) bindings[1];
        setRootTag(root);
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
            // The layout has no variables, so any id and object are reported as set without being
            // stored.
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
            // Resetting the flag is the whole rebind, and it makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
