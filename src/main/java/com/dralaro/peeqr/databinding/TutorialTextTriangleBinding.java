/*
 * Looks up a root layout, a tutorial text view and a triangle view by id and keeps them in fields.
 * After mapping, the constructor calls invalidateAll to set the dirty flag and request a rebind.
 * executeBindings clears the flag again, while hasPendingBindings reads it, all under the
 * binding's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialTextTriangleBinding extends ViewDataBinding {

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

    public TutorialTextTriangleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts must match the view types declared in the layout, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.triangle = (android.view.View) bindings[2];
        this.tutorialText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        setRootTag(root);
        // Starts the first scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it directly.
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
        // Returns true for any id and keeps nothing.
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
            // Pending state ends once this locked clear runs.
            this.dirtyFlags = 0;
        }
    }
}
