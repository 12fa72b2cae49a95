/*
 * Wraps the views of a pricing-tier row: a checkbox, a star icon, a tier name and two price labels
 * (grey and black) inside a root LinearLayout. The static inflate methods delegate to
 * DataBindingUtil with item_tier_price, which builds this binding. The constructor maps six slots
 * into typed fields. The dirty flag moves from -1 to 1 when construction ends and to 0 after
 * executeBindings, each time under the object's lock. No binding expression sets the checkbox
 * state or any text.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class TierPriceBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Five ids fill slots 1 to 5 in the order checkbox, starIcon, tier_name, price_grey,
     * price_black. Slot 0 is the root, which gives the count of 6.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.checkbox, 1);
        viewIds.put(R.id.starIcon, 2);
        viewIds.put(R.id.tier_name, 3);
        viewIds.put(R.id.price_grey, 4);
        viewIds.put(R.id.price_black, 5);
    }

    public final CheckBox checkbox;
    public final TypefaceTextView priceBlack;
    public final TypefaceTextView priceGrey;
    public final ImageView starIcon;
    public final TypefaceTextView tierName;
    private long dirtyFlags;
    private final LinearLayout root;

    public TierPriceBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Each field below takes the slot its id was given in the static table. If a view's type
        // in the layout differs from the cast, construction throws ClassCastException.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, TierPriceBinding.sIncludes, TierPriceBinding.viewIds);
        this.checkbox = (CheckBox) mapBindings[1];
        this.root = (LinearLayout) mapBindings[0];
        // Clearing the tag lets setRootTag link this binding to the root view.
        this.root.setTag((Object) null);
        this.priceBlack = (TypefaceTextView) mapBindings[5];
        this.priceGrey = (TypefaceTextView) mapBindings[4];
        this.starIcon = (ImageView) mapBindings[2];
        this.tierName = (TypefaceTextView) mapBindings[3];
        this.setRootTag(view);
        // Marks everything dirty and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resets the flag only. Checked state and both price labels are left to callers.
            this.dirtyFlags = 0L;
        }
    }

    public static TierPriceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // Uses the default component. The boolean controls attachment to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static TierPriceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, DataBindingComponent dataBindingComponent) {
        // Inflates item_tier_price and returns its binding.
        return DataBindingUtil.<TierPriceBinding>inflate(layoutInflater, R.layout.item_tier_price, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observable fields are registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
