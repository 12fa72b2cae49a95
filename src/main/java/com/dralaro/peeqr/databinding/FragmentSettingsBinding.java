/*
 * Binds the settings fragment layout, which has a header, a back button with its text and tap
 * area, and a settings list. A single mapBindings pass fills a six-slot array from the id table,
 * and the constructor casts the slots into fields. No variables are bound, so the flag work only
 * marks and clears a pending rebind: invalidateAll sets the flag and requests a rebind, and
 * executeBindings resets it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentSettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Registers five ids in slots 1 to 5; slot 0 is kept for the root view.
     */
    private static final SparseIntArray viewsWithIds;
    public final View backButtonArea;
    public final TypefaceTextView backText;
    public final ImageButton btnBackProfile;
    public final RelativeLayout header;
    private final RelativeLayout rootLayout;
    public final RecyclerView settingsRecyclerView;
    /**
     * Begins with all bits set; invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBackProfile, 2);
        viewsWithIds.put(R.id.backText, 3);
        viewsWithIds.put(R.id.backButtonArea, 4);
        // Note that this id is the one exposed as settingsRecyclerView.
        viewsWithIds.put(R.id.settingRecView, 5);
    }

    public FragmentSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Six slots, made up of the root at 0 plus five ids; a slot stays null when its id is not
        // in the inflated tree.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, FragmentSettingsBinding.includes, FragmentSettingsBinding.viewsWithIds);
        this.backButtonArea = (View) mapBindings[4];
        this.backText = (TypefaceTextView) mapBindings[3];
        this.btnBackProfile = (ImageButton) mapBindings[2];
        this.header = (RelativeLayout) mapBindings[1];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // The root's lookup tag is cleared, and setRootTag then associates this binding with the
        // root view.
        this.rootLayout.setTag(null);
        this.settingsRecyclerView = (RecyclerView) mapBindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Supplies the default binding component and passes b through as the attach-to-parent flag.
     */
    public static FragmentSettingsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentSettingsBinding>inflate(layoutInflater, R.layout.fragment_settings, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps this store ordered against the reset in
            // executeBindings.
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
        // There are no variables here; any id is accepted and the value discarded.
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
            // The only work is resetting the flags, since nothing in the layout is bound to data.
            this.dirtyFlags = 0L;
        }
    }
}
