/*
 * Holds the views of the fragment_cover_photo_view layout: a header with a back button, title text
 * and back tap area, a cover image and a progress dialog, with no edit control. The constructor
 * maps the tree into 7 slots and casts each slot into a field. No variables are bound, so the
 * dirty flag only tracks a pending binding pass.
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

public class CoverPhotoViewBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final View backButtonArea;

    @NonNull
    public final ImageView btnBackShare;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final RelativeLayout progressDialog;

    @NonNull
    public final TypefaceTextView typefaceTextView;

    /**
     * All bits are dirty (-1) until invalidateAll sets 1. executeBindings zeroes it, and both
     * steps hold this object's lock.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Slot 0 is the root and the 6 ids fill slots 1 to 6. For example, R.id.progress_dialog maps
     * to 6 here, not 7 as in the editable cover layout.
     */
    @Nullable private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.btnBackShare, 2);
        viewIdMap.put(R.id.typefaceTextView, 3);
        viewIdMap.put(R.id.backButtonArea, 4);
        viewIdMap.put(R.id.imgCover, 5);
        viewIdMap.put(R.id.progress_dialog, 6);
    }

    public CoverPhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus 6 ids. A missing id leaves its slot, and its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.backButtonArea = (View) bindings[4];
        this.btnBackShare = (ImageView) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.imgCover = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is dropped after mapping, before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[6];
        this.typefaceTextView = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Locks while setting the flag, so it cannot interleave with the reset in executeBindings,
     * then requests a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flags. No view reads a bound value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static CoverPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoverPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoverPhotoViewBinding)DataBindingUtil.<CoverPhotoViewBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_cover_photo_view, root, attachToRoot, bindingComponent);
    }
}
