/*
 * Inflates window_show_purchase through the data binding library and keeps nine views as fields:
 * the root and eight children found by id. The constructor maps these views once, then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings only clears
 * the dirty flag, because no values are bound to these views.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

/**
 * Holds the views of the ticket purchase window (window_show_purchase), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class TierDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The number given for each id is the slot it takes in the array mapBindings returns, and
        // the constructor casts that same slot. Renumbering an entry means changing the matching
        // cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.tierList, 4);
        sViewsWithIds.put(R.id.tvCurrently, 5);
        sViewsWithIds.put(R.id.tvGain, 6);
        sViewsWithIds.put(R.id.tvDotGain, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }

    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final TypefaceTextView title;
    @NonNull
    public final TypefaceTextView description;
    @NonNull
    public final RecyclerView tierList;
    @NonNull
    public final TypefaceTextView tvCurrently;
    @NonNull
    public final TypefaceTextView tvGain;
    @NonNull
    public final TypefaceTextView tvDotGain;
    @NonNull
    public final TypefaceTextView btnSubmit;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public TierDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Clears the tag the layout left on the root. setRootTag further down then stores this
        // binding on the root view, so the binding can be found from that view later.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCancel = (ImageView) bindings[1];
        this.title = (TypefaceTextView) bindings[2];
        this.description = (TypefaceTextView) bindings[3];
        this.tierList = (RecyclerView) bindings[4];
        this.tvCurrently = (TypefaceTextView) bindings[5];
        this.tvGain = (TypefaceTextView) bindings[6];
        this.tvDotGain = (TypefaceTextView) bindings[7];
        this.btnSubmit = (TypefaceTextView) bindings[8];
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, which ends in executeBindings resetting
        // the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this binding's own lock, the same lock
        // hasPendingBindings and executeBindings take.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TierDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TierDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TierDetailBinding>inflate(inflater, R.layout.window_show_purchase, root, attachToRoot, bindingComponent);
    }
}
