/*
 * Binds the item_converting row, a title, a status text, a retry view and a hide icon, to typed
 * fields by mapping the inflated tree once through the static id table. The root RelativeLayout is
 * exposed as the public field root, taken from slot 0. invalidateAll sets the dirty flag,
 * executeBindings clears it, and hasPendingBindings reports it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

/**
 * Holds the views of a video conversion status row (item_converting), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class ItemConvertingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indices cast in the constructor; adding a view means a new
        // slot and a larger array size.
        sViewsWithIds.put(R.id.videoTitle, 1);
        sViewsWithIds.put(R.id.convertingText, 2);
        sViewsWithIds.put(R.id.tryAgainButton, 3);
        sViewsWithIds.put(R.id.hideButton, 4);
    }

    @NonNull
    public final TypefaceTextView videoTitle;
    @NonNull
    public final TypefaceTextView convertingText;
    @NonNull
    public final TypefaceTextView tryAgainButton;
    @NonNull
    public final ImageView hideButton;
    /**
     * Slot 0 of the mapped array, which holds the root view.
     */
    @NonNull
    public final RelativeLayout root;
    private long mDirtyFlags = -1;

    public ItemConvertingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.videoTitle = (TypefaceTextView) bindings[1];
        this.convertingText = (TypefaceTextView) bindings[2];
        this.tryAgainButton = (TypefaceTextView) bindings[3];
        this.hideButton = (ImageView) bindings[4];
        // Here root is the View parameter, which shadows the field of the same name.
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
            // True from construction until executeBindings runs, because the flag starts at -1 and
            // invalidateAll leaves it at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, clearing the flag is the whole rebind; no view is
            // written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemConvertingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConvertingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_converting; attachToRoot decides whether the row is added to root or root
        // only supplies layout parameters.
        return DataBindingUtil.<ItemConvertingBinding>inflate(inflater, R.layout.item_converting, root, attachToRoot, bindingComponent);
    }
}
