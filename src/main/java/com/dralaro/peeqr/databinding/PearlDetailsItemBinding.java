/*
 * Binds a pearl_details_item row and exposes five TypefaceTextViews: numberText, dateText,
 * statusText, reasonAlignment and reasonText. Their ids take slots 1 to 5 in the array that
 * mapBindings fills, after the root at index 0. The constructor casts each slot into its field,
 * attaches the binding to the root and requests a first rebind. That rebind only clears the dirty
 * flag.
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

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

/**
 * Holds the views of a redeem history row (pearl_details_item), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class PearlDetailsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberText, 1);
        sViewsWithIds.put(R.id.dateText, 2);
        sViewsWithIds.put(R.id.statusText, 3);
        sViewsWithIds.put(R.id.reasonAlignment, 4);
        // reasonText ends the table at slot 5, which is why mapBindings below receives size 6.
        sViewsWithIds.put(R.id.reasonText, 5);
    }

    @NonNull
    public final TypefaceTextView numberText;
    @NonNull
    public final TypefaceTextView dateText;
    @NonNull
    public final TypefaceTextView statusText;
    @NonNull
    public final TypefaceTextView reasonAlignment;
    @NonNull
    public final TypefaceTextView reasonText;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set at first; invalidateAll leaves a single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public PearlDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapBindings has read it, the root's plain tag is emptied, and the binding is kept
        // on the root through setRootTag instead.
        this.mboundView0.setTag(null);
        this.numberText = (TypefaceTextView) bindings[1];
        this.dateText = (TypefaceTextView) bindings[2];
        this.statusText = (TypefaceTextView) bindings[3];
        // reasonAlignment is cast to TypefaceTextView, like the other four views, so its view in
        // the layout must be that type.
        this.reasonAlignment = (TypefaceTextView) bindings[4];
        this.reasonText = (TypefaceTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the work: executeBindings runs on the base class's schedule, not on the calling
        // thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only effect; no text is set here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PearlDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PearlDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PearlDetailsItemBinding>inflate(inflater, R.layout.pearl_details_item, root, attachToRoot, bindingComponent);
    }
}
