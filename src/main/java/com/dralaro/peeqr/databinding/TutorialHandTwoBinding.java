/*
 * Holds previous and next button layouts and a hand image, located by id in a single pass over the
 * view tree. The constructor ends with invalidateAll, which sets the dirty flag and requests a
 * rebind. executeBindings later clears the flag that hasPendingBindings reads. All three
 * synchronize on the binding because they share that one field.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialHandTwoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.btnPrev, 1);
        viewIdMap.put(R.id.btnNext, 2);
        viewIdMap.put(R.id.tutorial_hand_2, 3);
    }
    // views
    @Nullable
    public final android.widget.RelativeLayout btnNext;
    @Nullable
    public final android.widget.RelativeLayout btnPrev;
    @Nullable
    public final android.widget.ImageView tutorialHandTwo;
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TutorialHandTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the real view type for that id, or a ClassCastException is
        // thrown during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.btnNext = (android.widget.RelativeLayout) bindings[2];
        this.btnPrev = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tutorialHandTwo = (android.widget.ImageView) bindings[3];
        // Associates this binding with its root view after the root's marker tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass.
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
        // Returns true for any id while storing nothing.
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
            // Clearing here is the whole effect of a pass, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
