/*
 * Wraps a vertical layout holding two headed lists: one text view and one list view for each
 * direction of tagging, all found in a single walk of the view tree. Each list view is paired with
 * the text view above it in the id map. The constructor fills the fields and then sets the dirty
 * flag through invalidateAll. executeBindings later clears that flag under the same lock
 * hasPendingBindings uses. Nothing else is bound.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class YouTaggedListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_youTagged, 1);
        viewIdMap.put(R.id.rv_youtagged, 2);
        viewIdMap.put(R.id.tv_taggedYou, 3);
        viewIdMap.put(R.id.rv_taggedyou, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final com.dralaro.peeqr.views.CustomRecyclerView rvTaggedYou;
    @Nullable
    public final com.dralaro.peeqr.views.CustomRecyclerView rvYouTagged;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView btnTaggedYou;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView btnYouTagged;
    private long dirtyFlags = -1L;

    public YouTaggedListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts follow the slot numbers, so each view's type in the layout must match its
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        this.rvTaggedYou = (com.dralaro.peeqr.views.CustomRecyclerView) bindings[4];
        this.rvYouTagged = (com.dralaro.peeqr.views.CustomRecyclerView) bindings[2];
        this.btnTaggedYou = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.btnYouTagged = (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than running it now.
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
        // Returns true for any id without storing it.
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
            // Clears the flags under the lock, which ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
