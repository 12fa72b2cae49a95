/*
 * Maps a root layout, a tutorial text view and a triangle view from the view tree into fields in
 * one pass. The constructor then marks the binding dirty so a binding pass is scheduled. That pass
 * only resets the shared dirty flag, because no variable or observable state exists. Every access
 * to the flag holds the binding's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialTextTriangleAltBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tutorial_text, 1);
        viewIdMap.put(R.id.triangle, 2);
    }
    // views
    @Nullable
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View triangle;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView tutorialText;
    private long dirtyFlags = -1L;

    public TutorialTextTriangleAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id absent from the layout leaves the matching field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag once the root is found.
        this.rootLayout.setTag(null);
        this.triangle = (android.view.View) bindings[2];
        this.tutorialText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty flag this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock that hasPendingBindings also uses.
            this.dirtyFlags = 0;
        }
    }
}
