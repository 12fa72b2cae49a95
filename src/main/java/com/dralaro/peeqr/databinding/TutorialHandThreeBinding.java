/*
 * Maps previous and next button layouts and a hand image from one walk of the view tree into
 * fields. The constructor then marks the binding dirty, which schedules a pass. That pass,
 * executeBindings, resets the flag that hasPendingBindings checks. Both sides take the binding's
 * lock, and no variable or observable state is involved.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialHandThreeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.btnPrev, 1);
        viewIdMap.put(R.id.btnNext, 2);
        viewIdMap.put(R.id.tutorial_hand_3, 3);
    }
    // views
    @Nullable
    public final android.widget.RelativeLayout btnNext;
    @Nullable
    public final android.widget.RelativeLayout btnPrev;
    @Nullable
    public final android.widget.ImageView tutorialHandThree;
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TutorialHandThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view whose id is missing from the layout leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.btnNext = (android.widget.RelativeLayout) bindings[2];
        this.btnPrev = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.tutorialHandThree = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag this binding uses.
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
        // No fields are observed, since the superclass was given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resets the flags under the lock, so a concurrent invalidateAll is not overwritten
            // halfway.
            this.dirtyFlags = 0;
        }
    }
}
