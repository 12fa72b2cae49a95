/*
 * Binds the main screen layout to typed fields: a container with a conversion view, a fragment
 * container, a close control and a center line, the bottom navigation bar, a purchasing progress
 * overlay, a tutorial container and a suspend-block screen view. mapBindings collects the views
 * listed in the static id table, and the constructor assigns them from the returned array by slot.
 * dirtyFlags, guarded by the instance lock, only tracks whether a rebind is pending. The
 * constructor is the only way shown to create it, given an already inflated root.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.screenviews.SuspendBlockScreenView;
import com.dralaro.peeqr.views.BottomNavBar;
import com.dralaro.peeqr.views.ConversionView;
import com.dralaro.peeqr.views.TypefaceTextView;

public class MainScreenBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings looks only at views in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 11, with slot 0 left for the root. For example, mainBlock is put at 11, so
        // bindings[11] must be a SuspendBlockScreenView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.conversion_view, 2);
        viewsWithIds.put(R.id.fragment_container, 3);
        viewsWithIds.put(R.id.close_all, 4);
        viewsWithIds.put(R.id.center_line, 5);
        viewsWithIds.put(R.id.bottom_nav_bar, 6);
        viewsWithIds.put(R.id.progress_dialog, 7);
        viewsWithIds.put(R.id.progress, 8);
        viewsWithIds.put(R.id.purchasingText, 9);
        viewsWithIds.put(R.id.tutorial_container, 10);
        viewsWithIds.put(R.id.mainBlock, 11);
    }

    // views
    @NonNull
    public final BottomNavBar bottomNavBar;
    @NonNull
    public final View centerLine;
    @NonNull
    public final ImageView closeAll;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ConversionView conversionView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final SuspendBlockScreenView mainBlock;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    public final TypefaceTextView purchasingText;
    @NonNull
    public final FrameLayout tutorialContainer;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, is narrowed to 1 by the constructor's invalidateAll, and is
     * cleared to 0 by executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 12 makes room for the root plus slots 1 to 11. Adding a view with a higher
        // slot needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.bottomNavBar = (BottomNavBar) bindings[6];
        this.centerLine = (View) bindings[5];
        this.closeAll = (ImageView) bindings[4];
        this.container = (RelativeLayout) bindings[1];
        this.conversionView = (ConversionView) bindings[2];
        this.fragmentContainer = (FrameLayout) bindings[3];
        this.mainBlock = (SuspendBlockScreenView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared before setRootTag stores this binding on root, so that binding survives when
        // root is the root layout itself.
        this.rootLayout.setTag(null);
        this.progress = (ProgressBar) bindings[8];
        this.progressDialog = (RelativeLayout) bindings[7];
        this.purchasingText = (TypefaceTextView) bindings[9];
        this.tutorialContainer = (FrameLayout) bindings[10];
        setRootTag(root);
        // Makes the new binding pending and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the instance lock shared with executeBindings. requestRebind is called after
        // the lock is released.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Discards the value and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passed 0), so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. With no expressions to evaluate, that is
        // the whole rebind, and hasPendingBindings returns false afterward.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
