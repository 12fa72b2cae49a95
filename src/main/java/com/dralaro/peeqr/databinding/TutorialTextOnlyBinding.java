/*
 * Wraps a root layout and a single tutorial text view, looked up once from the view tree. The
 * constructor fills both fields, then sets the dirty flag and requests a rebind. The later pass
 * clears the flag that hasPendingBindings checks, and both take the same lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialTextOnlyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tutorial_text, 1);
    }
    // views
    @Nullable
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView tutorialText;
    private long dirtyFlags = -1L;

    public TutorialTextOnlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts rely on the view types in the layout matching these fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.tutorialText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it here.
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
        // Any variable id is taken and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clears pending state in one locked step.
            this.dirtyFlags = 0;
        }
    }
}
