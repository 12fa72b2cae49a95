/*
 * Binds a tutorial layout with a record placeholder image, a skip-tutorial text and a tutorial
 * text inside a public root RelativeLayout, all resolved once by id in the constructor. The layout
 * has no variables, so the rebind cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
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

public class TutorialRecordBinding extends ViewDataBinding {
    public final ImageView recordPlaceholder;
    public final TypefaceTextView skipTutorial;
    public final TypefaceTextView tutorialText;
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The skip text takes slot 1 and the record placeholder slot 3, so the constructor reads
        // skipTutorial from bindings[1] and recordPlaceholder from bindings[3].
        viewsWithIds.put(R.id.btn_skip_tutorial, 1);
        viewsWithIds.put(R.id.tutorial_text, 2);
        viewsWithIds.put(R.id.btn_record_placeholder, 3);
    }
    public TutorialRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.recordPlaceholder = (ImageView) bindings[3];
        this.skipTutorial = (TypefaceTextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root, so the view no longer carries it.
        this.rootLayout.setTag(null);
        this.tutorialText = (TypefaceTextView) bindings[2];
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
                // Any nonzero bit means a rebind is still owed; the constructor leaves 0x1 here.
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
        // With zero observed fields registered in the super call, no local field id exists to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags makes hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
