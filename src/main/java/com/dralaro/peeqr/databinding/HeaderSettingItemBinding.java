/*
 * Exposes the icon and text views of the settings header layout as typed fields, filled once from
 * the view tree. Inflation starts in the static inflate methods, which go through DataBindingUtil.
 * The constructor asks mapBindings for a 6-slot array, casts slots 1 to 5 into the public fields
 * and then marks everything dirty. Later passes bind nothing; they only clear the flag that
 * hasPendingBindings reports.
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
 * Holds the views of a header row of the settings list (header_setting_item), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class HeaderSettingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its array index; for example the caption view's id maps to 4, so
        // bindings[4] becomes captionText.
        sViewsWithIds.put(R.id.iconHeaderView, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.bodyText, 3);
        sViewsWithIds.put(R.id.captionText, 4);
        sViewsWithIds.put(R.id.iconAlignment, 5);
    }

    @NonNull
    public final ImageView iconHeaderView;
    @NonNull
    public final TypefaceTextView headerText;
    @NonNull
    public final TypefaceTextView bodyText;
    @NonNull
    public final TypefaceTextView captionText;
    @NonNull
    public final ImageView iconAlignment;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Guarded by this object's lock in every method that reads or writes it after construction.
     */
    private long mDirtyFlags = -1;

    public HeaderSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconHeaderView = (ImageView) bindings[1];
        this.headerText = (TypefaceTextView) bindings[2];
        this.bodyText = (TypefaceTextView) bindings[3];
        // If the view carrying that id is not a TypefaceTextView, this cast throws
        // ClassCastException while the binding is built.
        this.captionText = (TypefaceTextView) bindings[4];
        this.iconAlignment = (ImageView) bindings[5];
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a binding pass, so hasPendingBindings reports
        // true until that pass runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderSettingItemBinding>inflate(inflater, R.layout.header_setting_item, root, attachToRoot, bindingComponent);
    }
}
