/*
 * Binds a tutorial layout with a skip placeholder image and a tutorial text inside a public root
 * RelativeLayout, both found once by id in the constructor. No data is bound, so the rebind
 * methods only raise and clear one dirty bit.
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

public class TutorialSkipBinding extends ViewDataBinding {
    public final ImageView skipPlaceholder;
    public final TypefaceTextView tutorialText;
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tutorial_text, 1);
        // The text takes slot 1 and the placeholder slot 2, so the constructor reads tutorialText
        // from bindings[1] and skipPlaceholder from bindings[2]; with the root that makes 3 slots.
        viewsWithIds.put(R.id.btn_skip_placeholder, 2);
    }
    public TutorialSkipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.skipPlaceholder = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tutorialText = (TypefaceTextView) bindings[1];
        setRootTag(root);
        // Schedules the first rebind, so executeBindings runs later and hasPendingBindings stays
        // true until then.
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
            // No variables are declared, so every call reports success while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Zero observed fields were registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }
}
