/*
 * Exposes both input forms of one exchange field row: a text layout with an edit text, and a
 * select layout with a label, an edit text and a spinner. All six views come from one mapBindings
 * pass keyed by the static id table and are cast by slot in the constructor. The binding sets no
 * visibility or values itself, and its rebind cycle only toggles the dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

/**
 * Holds the views of a field of the TransferWise recipient form (item_exchange), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class ItemExchangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this order; the constructor reads bindings[1] through bindings[6]
        // with matching casts.
        sViewsWithIds.put(R.id.textLayout, 1);
        sViewsWithIds.put(R.id.exchangeEditText, 2);
        sViewsWithIds.put(R.id.selectLayout, 3);
        sViewsWithIds.put(R.id.selectText, 4);
        sViewsWithIds.put(R.id.spinnerEditText, 5);
        // Last slot is 6, so the array passed back from mapBindings has 7 entries including the
        // root.
        sViewsWithIds.put(R.id.exchangeSpinner, 6);
    }

    @NonNull
    public final RelativeLayout textLayout;
    @NonNull
    public final TypefaceEditText exchangeEditText;
    @NonNull
    public final RelativeLayout selectLayout;
    @NonNull
    public final TypefaceTextView selectText;
    @NonNull
    public final TypefaceEditText spinnerEditText;
    @NonNull
    public final Spinner exchangeSpinner;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already used to place the root in slot 0.
        this.mboundView0.setTag(null);
        this.textLayout = (RelativeLayout) bindings[1];
        this.exchangeEditText = (TypefaceEditText) bindings[2];
        this.selectLayout = (RelativeLayout) bindings[3];
        this.selectText = (TypefaceTextView) bindings[4];
        this.spinnerEditText = (TypefaceEditText) bindings[5];
        this.exchangeSpinner = (Spinner) bindings[6];
        // Attaches this binding to the root view only after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs, since only that method sets the flag back to
            // 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is ignored and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_exchange; with attachToRoot false, root only provides layout parameters.
        return DataBindingUtil.<ItemExchangeBinding>inflate(inflater, R.layout.item_exchange, root, attachToRoot, bindingComponent);
    }
}
