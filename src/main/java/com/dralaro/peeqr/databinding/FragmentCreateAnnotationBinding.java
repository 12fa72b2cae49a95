/*
 * Gives typed access to the views of R.layout.fragment_create_annotation, so callers can reach
 * them without looking each one up by id. A static inflate passes that layout to DataBindingUtil,
 * which builds this binding through the constructor. The constructor walks the inflated tree once
 * with mapBindings, casts each array slot into a final field, tags the root and marks the binding
 * dirty. No variables or observed fields exist, so a rebind only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings all share that flag under the instance
 * lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentCreateAnnotationBinding
        extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Adding or changing an entry means changing the matching cast in the constructor and the
        // length passed to mapBindings. For example, an 18th id needs length 19.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBackShare, 2);
        sViewsWithIds.put(R.id.backButtonArea, 3);
        sViewsWithIds.put(R.id.txtAnnoListCount, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
        sViewsWithIds.put(R.id.coverLayout, 6);
        sViewsWithIds.put(R.id.cover, 7);
        sViewsWithIds.put(R.id.txtAnnotationPreview, 8);
        sViewsWithIds.put(R.id.edtAnnotation, 9);
        sViewsWithIds.put(R.id.btnClear, 10);
        sViewsWithIds.put(R.id.linkContainer, 11);
        sViewsWithIds.put(R.id.edtAnnotationLink, 12);
        sViewsWithIds.put(R.id.linkDrawable, 13);
        sViewsWithIds.put(R.id.httpText, 14);
        sViewsWithIds.put(R.id.toggle_background, 15);
        sViewsWithIds.put(R.id.txtSize, 16);
        sViewsWithIds.put(R.id.seekBarSize, 17);
    }

    @NonNull
    public final View backButtonArea;
    @NonNull
    public final ImageButton btnBackShare;
    @NonNull
    public final ImageView btnClear;
    @NonNull
    public final ImageButton btnSave;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final TypefaceEditText edtAnnotation;
    @NonNull
    public final TypefaceEditText edtAnnotationLink;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TypefaceTextView httpText;
    @NonNull
    public final RelativeLayout linkContainer;
    @NonNull
    public final ImageView linkDrawable;
    @NonNull
    public final SeekBar seekBarSize;
    /**
     * Slot 0 of the bindings array. It stays private, and callers reach the root through
     * getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SwitchCompat toggleBackground;
    @NonNull
    public final TypefaceTextView txtAnnoListCount;
    @NonNull
    public final TypefaceTextView txtAnnotationPreview;
    @NonNull
    public final TypefaceTextView txtSize;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentCreateAnnotationBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 18-slot array in one pass over root. Slot 0 holds the root, and every other
        // slot holds the view whose id sViewsWithIds maps to it. Each cast below throws
        // ClassCastException if the layout puts a different view type under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.backButtonArea = (View) bindings[3];
        this.btnBackShare = (ImageButton) bindings[2];
        this.btnClear = (ImageView) bindings[10];
        this.btnSave = (ImageButton) bindings[5];
        this.cover = (ImageView) bindings[7];
        this.coverLayout = (RelativeLayout) bindings[6];
        this.edtAnnotation = (TypefaceEditText) bindings[9];
        this.edtAnnotationLink = (TypefaceEditText) bindings[12];
        this.header = (RelativeLayout) bindings[1];
        this.httpText = (TypefaceTextView) bindings[14];
        this.linkContainer = (RelativeLayout) bindings[11];
        this.linkDrawable = (ImageView) bindings[13];
        this.seekBarSize = (SeekBar) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root in its own way.
        this.rootLayout.setTag(null);
        this.toggleBackground = (SwitchCompat) bindings[15];
        this.txtAnnoListCount = (TypefaceTextView) bindings[4];
        this.txtAnnotationPreview = (TypefaceTextView) bindings[8];
        this.txtSize = (TypefaceTextView) bindings[16];
        // Runs only after every field is assigned, so the binding is complete by the time it can
        // be found from the root view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind. Until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole binding. The initial -1 and this 1 both count as
            // pending.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the -1 that the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id. The class has no variable fields, so the value is not stored
        // anywhere.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // affecting this binding.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flag in one locked step. A concurrent invalidateAll therefore
            // either lands before the read or leaves a fresh 1 for the next pass. Once this
            // returns, hasPendingBindings gives false until the next invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCreateAnnotationBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the process-wide default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreateAnnotationBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @NonNull DataBindingComponent bindingComponent) {
        // The layout id decides which binding DataBindingUtil builds, so this cast holds only
        // while that layout maps to this class. With attachToRoot false, the view is inflated
        // against root's layout params but is not added to it.
        return (FragmentCreateAnnotationBinding) DataBindingUtil.<FragmentCreateAnnotationBinding>inflate(inflater, R.layout.fragment_create_annotation, root, attachToRoot, bindingComponent);
    }
}
