/*
 * Gives typed fields for the views of the fragment_pin_confirmation layout: four ZanyEditText
 * inputs, three of them inside their own RelativeLayouts, plus a logo, a button and a text view.
 * The constructor has mapBindings fill a 12-slot array, with the root at slot 0 and the eleven ids
 * from viewIdMap at slots 1 to 11, then casts each slot into its field. One lock-guarded
 * dirty-flag long is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings. No variables are bound, so a rebind only clears that flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class PinConfirmationBinding extends ViewDataBinding {

    /**
     * Null: the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Indexes 1 to 11 are used with no gaps; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIdMap.put(R.id.imageViewLogo, 1);
        viewIdMap.put(R.id.numbers, 2);
        // Each edtN layout entry comes right before its input, for example edtN1Layout at 3 and
        // edtN1 at 4; edtN4 at 9 has no layout entry of its own.
        viewIdMap.put(R.id.edtN1Layout, 3);
        viewIdMap.put(R.id.edtN1, 4);
        viewIdMap.put(R.id.edtN2Layout, 5);
        viewIdMap.put(R.id.edtN2, 6);
        viewIdMap.put(R.id.edtN3Layout, 7);
        viewIdMap.put(R.id.edtN3, 8);
        viewIdMap.put(R.id.edtN4, 9);
        viewIdMap.put(R.id.btnConfirm, 10);
        viewIdMap.put(R.id.txtConfirmation, 11);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PinConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observable fields, so no model change can start a rebind.
        super(bindingComponent, root, 0);
        // 12 = root slot plus eleven mapped ids; any index added to viewIdMap must stay below this
        // size.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, viewIdMap);
        this.btnConfirm = (android.widget.Button) bindings[10];
        // The input fields are cast to ZanyEditText, so the views with these ids in the layout
        // must be of that type.
        this.edtN1 = (com.dralaro.peeqr.views.ZanyEditText) bindings[4];
        this.edtN1Layout = (android.widget.RelativeLayout) bindings[3];
        this.edtN2 = (com.dralaro.peeqr.views.ZanyEditText) bindings[6];
        this.edtN2Layout = (android.widget.RelativeLayout) bindings[5];
        this.edtN3 = (com.dralaro.peeqr.views.ZanyEditText) bindings[8];
        this.edtN3Layout = (android.widget.RelativeLayout) bindings[7];
        this.edtN4 = (com.dralaro.peeqr.views.ZanyEditText) bindings[9];
        this.imageViewLogo = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        this.numbers = (android.widget.RelativeLayout) bindings[2];
        this.txtConfirmation = (com.dralaro.peeqr.views.TypefaceTextView) bindings[11];
        // Attaches this binding to the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Comes after every field assignment, so the rebind it queues sees a fully built binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and asks requestRebind to queue executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is nonzero: for example true after construction, false after
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores its arguments and returns true, holding no value for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observable fields, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flag and zeroes it under the lock shared with invalidateAll; no view is changed
     * because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final com.dralaro.peeqr.views.ZanyEditText edtN1;
    @NonNull
    public final android.widget.RelativeLayout edtN1Layout;
    @NonNull
    public final com.dralaro.peeqr.views.ZanyEditText edtN2;
    @NonNull
    public final android.widget.RelativeLayout edtN2Layout;
    @NonNull
    public final com.dralaro.peeqr.views.ZanyEditText edtN3;
    @NonNull
    public final android.widget.RelativeLayout edtN3Layout;
    @NonNull
    public final com.dralaro.peeqr.views.ZanyEditText edtN4;
    @NonNull
    public final android.widget.ImageView imageViewLogo;
    @NonNull
    public final android.widget.RelativeLayout numbers;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView txtConfirmation;
    /**
     * Supplies the library's default binding component to the four-argument overload.
     */
    @NonNull
    public static PinConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_pin_confirmation through DataBindingUtil and returns the binding made for
     * it; attachToRoot controls whether the views are added to root.
     */
    @Nullable
    public static PinConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PinConfirmationBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_pin_confirmation, root, attachToRoot, bindingComponent);
    }
    // all bits set: everything dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
