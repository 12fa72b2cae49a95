/*
 * Exposes a root layout and one tutorial text view found by a tree walk. The constructor maps both
 * and marks the binding dirty. The dirty flag, guarded by the binding's lock, is the only state
 * shared by invalidateAll, hasPendingBindings and executeBindings, and a pass just clears it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialTextBinding2 extends ViewDataBinding {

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

    public TutorialTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A missing tutorial_text view leaves tutorialText null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.tutorialText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with the single flag 1.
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
        // Accepts any id without storing a value.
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
            // Read-and-clear under the lock ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
