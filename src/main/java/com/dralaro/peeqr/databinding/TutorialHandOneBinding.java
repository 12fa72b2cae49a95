/*
 * Looks up a background view, previous and next button layouts and a hand image in one tree walk
 * and holds them in fields for callers. After mapping, the constructor calls invalidateAll, which
 * sets the single dirty flag and requests a rebind. The later executeBindings only clears that
 * flag, because no variables or observable fields exist. Each method that touches dirtyFlags does
 * so while holding the binding's own lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialHandOneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.btnPrev, 2);
        viewIdMap.put(R.id.btnNext, 3);
        viewIdMap.put(R.id.tutorial_hand_1, 4);
    }
    // views
    @NonNull
    public final android.view.View background;
    @Nullable
    public final android.widget.RelativeLayout btnNext;
    @Nullable
    public final android.widget.RelativeLayout btnPrev;
    @Nullable
    public final android.widget.ImageView tutorialHandOne;
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TutorialHandOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views are cast by slot, so each cast has to match the type of the view with that id, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.background = (android.view.View) bindings[1];
        this.btnNext = (android.widget.RelativeLayout) bindings[3];
        this.btnPrev = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tutorialHandOne = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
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
        // Any id is accepted and ignored, because the binding holds no variables.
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
            // Clears the pending state in the same locked step as reading it.
            this.dirtyFlags = 0;
        }
    }
}
