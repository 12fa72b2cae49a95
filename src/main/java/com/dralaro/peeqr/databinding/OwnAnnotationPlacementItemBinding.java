/*
 * Binds an own_annotation_placement_item row and keeps eight child views in fields: six
 * TypefaceTextViews for the annotation, link, date, month, year and time, plus the editIndicator
 * and deleteButton images. The static table fixes each id's slot from 1 to 8. mapBindings fills a
 * nine-entry array that the constructor casts into the fields, with the RelativeLayout root at
 * index 0. No variables are bound, so the dirty flag just moves between 0x1 and 0.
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
 * Holds the views of a placed annotation row (own_annotation_placement_item), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class OwnAnnotationPlacementItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.annoText, 1);
        sViewsWithIds.put(R.id.linkText, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.monthText, 4);
        sViewsWithIds.put(R.id.yearText, 5);
        sViewsWithIds.put(R.id.timeText, 6);
        sViewsWithIds.put(R.id.editIndicator, 7);
        // deleteButton holds slot 8, the highest, so the size passed to mapBindings is 9; a new id
        // must take slot 9 and raise that size to 10.
        sViewsWithIds.put(R.id.deleteButton, 8);
    }

    @NonNull
    public final TypefaceTextView annoText;
    @NonNull
    public final TypefaceTextView linkText;
    @NonNull
    public final TypefaceTextView dateText;
    @NonNull
    public final TypefaceTextView monthText;
    @NonNull
    public final TypefaceTextView yearText;
    @NonNull
    public final TypefaceTextView timeText;
    @NonNull
    public final ImageView editIndicator;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 and is set to 0x1 before the constructor returns.
     */
    private long mDirtyFlags = -1;

    public OwnAnnotationPlacementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag mapBindings left on the root; setRootTag below stores the binding
        // under its own key.
        this.mboundView0.setTag(null);
        this.annoText = (TypefaceTextView) bindings[1];
        this.linkText = (TypefaceTextView) bindings[2];
        this.dateText = (TypefaceTextView) bindings[3];
        this.monthText = (TypefaceTextView) bindings[4];
        this.yearText = (TypefaceTextView) bindings[5];
        this.timeText = (TypefaceTextView) bindings[6];
        // Slots 7 and 8 hold ImageViews, unlike slots 1 to 6, so the id table and these casts must
        // stay in the same order.
        this.editIndicator = (ImageView) bindings[7];
        this.deleteButton = (ImageView) bindings[8];
        setRootTag(root);
        // Invalidating at the end makes the first frame run executeBindings and makes
        // hasPendingBindings true until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Synchronized with executeBindings so that a set and a clear from different threads
            // are not torn or lost.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever the flag is nonzero, which covers the time from construction
            // to the first rebind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so whatever is passed is discarded and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because nothing observable is registered, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the eight views keep whatever callers wrote into them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OwnAnnotationPlacementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up the default component and defers to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OwnAnnotationPlacementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout's view types must match the casts in the constructor, or building the binding
        // throws ClassCastException.
        return DataBindingUtil.<OwnAnnotationPlacementItemBinding>inflate(inflater, R.layout.own_annotation_placement_item, root, attachToRoot, bindingComponent);
    }
}
