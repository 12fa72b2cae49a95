/*
 * Holds typed references to the views of the selfie-mode fragment layout, so callers reach them
 * without repeated lookups. The constructor walks the inflated tree once through mapBindings,
 * which fills a ten-slot array using the indexes in the static id table, and casts each slot into
 * its field. The layout binds no variables, so the remaining methods only track whether a rebind
 * is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings clears the
 * flag without touching any view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentSelfieModeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is not
     * listed here because the root view takes it.
     */
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnCancel;
    public final TypefaceTextView btnConfirm;
    public final TypefaceTextView btnMirror;
    public final TypefaceTextView btnUnnMirror;
    public final LinearLayout layoutMirror;
    public final LinearLayout loginOptionsContainer;
    public final TypefaceTextView mainMirror;
    private final PercentRelativeLayout rootLayout;
    public final TypefaceTextView selfieMode;
    public final Switch switchSelfie;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 1,
     * executeBindings resets it to 0, and hasPendingBindings reads it.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.selfiemode, 2);
        viewsWithIds.put(R.id.switchSelfie, 3);
        viewsWithIds.put(R.id.mainMirror, 4);
        viewsWithIds.put(R.id.layout_mirror, 5);
        viewsWithIds.put(R.id.btnMirror, 6);
        viewsWithIds.put(R.id.btnUnnMirror, 7);
        viewsWithIds.put(R.id.btnConfirm, 8);
        viewsWithIds.put(R.id.btnCancel, 9);
    }

    public FragmentSelfieModeBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine ids registered at 1 through 9; a slot whose view
        // is not found stays null, and so does its field.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, FragmentSelfieModeBinding.includes, FragmentSelfieModeBinding.viewsWithIds);
        this.btnCancel = (TypefaceTextView) mapBindings[9];
        this.btnConfirm = (TypefaceTextView) mapBindings[8];
        this.btnMirror = (TypefaceTextView) mapBindings[6];
        this.btnUnnMirror = (TypefaceTextView) mapBindings[7];
        this.layoutMirror = (LinearLayout) mapBindings[5];
        this.loginOptionsContainer = (LinearLayout) mapBindings[1];
        this.mainMirror = (TypefaceTextView) mapBindings[4];
        this.rootLayout = (PercentRelativeLayout) mapBindings[0];
        // Clears the tag on the root that mapBindings used to find it; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.selfieMode = (TypefaceTextView) mapBindings[2];
        this.switchSelfie = (Switch) mapBindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Uses the library's default binding component; b is passed through as the attach-to-parent
     * flag.
     */
    public static FragmentSelfieModeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelfieModeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentSelfieModeBinding>inflate(layoutInflater, R.layout.fragment_selfie_mode, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit meaning a full rebind is pending, written under the lock so it cannot
            // interleave with executeBindings clearing it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // This layout declares no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            // Resetting the flags is the whole binding pass, since no view takes a bound value;
            // hasPendingBindings then returns false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
