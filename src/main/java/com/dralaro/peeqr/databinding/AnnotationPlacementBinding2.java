/*
 * Gives typed access to the views of the annotation placement screen and can inflate that layout
 * itself. The constructor fills an 11-slot array from the root view through the static id-to-slot
 * table and casts each slot into a field. The static inflate overloads create the binding through
 * DataBindingUtil. There are no variables, so a single dirty bit only records whether a rebind was
 * asked for.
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

public class AnnotationPlacementBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the constructor's casts and stay below the 11 passed to
        // mapBindings; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.typefaceTextView, 4);
        sViewsWithIds.put(R.id.backButtonArea, 5);
        sViewsWithIds.put(R.id.placementContainer, 6);
        sViewsWithIds.put(R.id.buttons, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
        sViewsWithIds.put(R.id.progress_dialog, 10);
    }

    @NonNull
    public final View backButtonArea;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final RelativeLayout buttons;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RelativeLayout placementContainer;

    @NonNull
    public final RelativeLayout progressDialog;

    /**
     * Filled from slot 4, the view with id typefaceTextView.
     */
    @NonNull
    public final TypefaceTextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Zero means nothing pending; guarded by synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public AnnotationPlacementBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observable local fields, consistent with onFieldChange returning false.
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Views whose ids are listed land at their mapped slot; an id missing from the layout
        // leaves a null slot and a null field.
        final Object[] bindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        this.backButtonArea = (View) bindings[5];
        this.btnBack = (ImageView) bindings[2];
        this.btnCancel = (ImageView) bindings[8];
        this.btnClose = (ImageView) bindings[3];
        this.btnSave = (ImageView) bindings[9];
        this.buttons = (RelativeLayout) bindings[7];
        this.header = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.placementContainer = (RelativeLayout) bindings[6];
        this.progressDialog = (RelativeLayout) bindings[10];
        this.titleText = (TypefaceTextView) bindings[4];
        // Ties this binding to the root view, then marks it dirty once every field is set, since
        // invalidateAll schedules a rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set during construction with a single pending bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a request made after this point stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static AnnotationPlacementBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static AnnotationPlacementBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if screen_view_annotation_placement maps to this binding class.
        return (AnnotationPlacementBinding2) DataBindingUtil.inflate(inflater,
                R.layout.screen_view_annotation_placement, root, attachToRoot, bindingComponent);
    }
}
