/*
 * Gives typed access to the views of the quick-annotation input screen, including its editable
 * text field, and can inflate that layout. The constructor fills a 7-slot array from the root view
 * through the static id-to-slot table and casts each slot into a field. The static inflate
 * overloads build the binding through DataBindingUtil. There are no variables, so one dirty bit
 * only tracks whether a rebind is pending.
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
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class InputQuickAnnotationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the constructor's casts and stay below the 7 passed to
        // mapBindings; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.typefaceTextView, 3);
        sViewsWithIds.put(R.id.backButtonArea, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.edtEditAnnotation, 6);
    }

    @NonNull
    public final View backButtonArea;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnCancel;
    /**
     * Filled from slot 0; unlike the other fields it is not found by id.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Filled from slot 6, the view with id edtEditAnnotation.
     */
    @NonNull
    public final TypefaceEditText edtEditAnnotation;
    @NonNull
    public final RelativeLayout header;
    /**
     * Filled from slot 3, the view with id typefaceTextView.
     */
    @NonNull
    public final TypefaceTextView titleText;
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public InputQuickAnnotationBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observable local fields, matching onFieldChange returning false.
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // An id missing from the layout leaves its slot null, and the matching field is then null.
        final Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.backButtonArea = (View) bindings[4];
        this.btnBack = (ImageView) bindings[2];
        this.btnCancel = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.edtEditAnnotation = (TypefaceEditText) bindings[6];
        this.header = (RelativeLayout) bindings[1];
        this.titleText = (TypefaceTextView) bindings[3];
        // Stores the binding on the root view, then marks it dirty; this stays after the field
        // assignments because invalidateAll schedules a rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set during construction.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a later invalidateAll pending for the next pass; no
            // view is changed here.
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
    public static InputQuickAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static InputQuickAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if screen_view_input_quick_annotation maps to this binding class.
        return (InputQuickAnnotationBinding) DataBindingUtil.inflate(inflater,
                R.layout.screen_view_input_quick_annotation, root, attachToRoot, bindingComponent);
    }
}
