/*
 * Gives direct references to the views of an inflated layout. The constructor walks the view tree
 * once with mapBindings, using the static id-to-slot table, and casts each slot into a public
 * final field. No variables or observed fields are bound, so the dirty-flag methods only record
 * whether a rebind was asked for, and executeBindings clears that record.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class NavigationMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final View backButtonArea;
    public final ImageButton btnBackRight;
    public final ImageView favButton;
    public final RelativeLayout favouritesButton;
    public final RelativeLayout header;
    public final ImageView histButton;
    public final RelativeLayout historyButton;
    public final ImageView likeButton;
    public final RelativeLayout likedButton;
    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows the value to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final ImageView playButton;
    public final ImageView subsButton;
    public final RelativeLayout subscribedButton;
    public final RelativeLayout yourVidButton;

    // Maps each view id of the layout to its slot in the bindings array
    static {
        viewIdToIndex.put(R.id.header, 1);
        viewIdToIndex.put(R.id.btnBackRight, 2);
        viewIdToIndex.put(R.id.backButtonArea, 3);
        viewIdToIndex.put(R.id.yourVidButton, 4);
        viewIdToIndex.put(R.id.playButton, 5);
        viewIdToIndex.put(R.id.subscribedButton, 6);
        viewIdToIndex.put(R.id.subsButton, 7);
        viewIdToIndex.put(R.id.likedButton, 8);
        viewIdToIndex.put(R.id.likeButton, 9);
        viewIdToIndex.put(R.id.favouritesButton, 10);
        viewIdToIndex.put(R.id.favButton, 11);
        viewIdToIndex.put(R.id.historyButton, 12);
        viewIdToIndex.put(R.id.histButton, 13);
    }

    public NavigationMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the 13 mapped ids in slots 1 to 13, plus slot 0 for the root. A table
        // entry of 14 or more would fall outside this array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdToIndex);
        // Each cast must match the view class the layout uses for that id, or construction throws
        // ClassCastException.
        this.backButtonArea = (View) bindings[3];
        this.btnBackRight = (ImageButton) bindings[2];
        this.favButton = (ImageView) bindings[11];
        this.favouritesButton = (RelativeLayout) bindings[10];
        this.header = (RelativeLayout) bindings[1];
        this.histButton = (ImageView) bindings[13];
        this.historyButton = (RelativeLayout) bindings[12];
        this.likeButton = (ImageView) bindings[9];
        this.likedButton = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton = (ImageView) bindings[5];
        this.subsButton = (ImageView) bindings[7];
        this.subscribedButton = (RelativeLayout) bindings[6];
        this.yourVidButton = (RelativeLayout) bindings[4];
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a later pass that ends in executeBindings, which clears the flag just set.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags in one locked step. A flag set from another thread then lands
        // either before the swap and is consumed, or after it and stays pending.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no rebind is requested. The super call declared 0 local fields, so
        // nothing is observed.
        return false;
    }
}
