/*
 * Holds the views of the fragment_cover_photo layout: a header with a back button, title text and
 * back tap area, a cover image, a rounded edit button and a progress dialog. The constructor maps
 * the tree into 8 slots and casts each slot into a public field. With no variables bound, the
 * dirty flag only tracks whether a binding pass is waiting.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class CoverPhotoBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final View backButtonArea;

    @NonNull
    public final ImageView btnBackShare;

    @NonNull
    public final RoundedImageView btnEdit;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final RelativeLayout progressDialog;

    @NonNull
    public final TypefaceTextView typefaceTextView;

    /**
     * -1 marks every bit dirty until invalidateAll sets 1. executeBindings later resets it to 0
     * under this object's lock.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Slots 1 to 7 belong to the ids below, and 0 belongs to the root. For example, R.id.btnEdit
     * maps to 6, which is cast to the RoundedImageView btnEdit.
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
        viewIdMap.put(R.id.btnEdit, 6);
        viewIdMap.put(R.id.progress_dialog, 7);
    }

    public CoverPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus the 7 ids. backButtonArea is cast only to View, so any view type fits
        // that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.backButtonArea = (View) bindings[4];
        this.btnBackShare = (ImageView) bindings[2];
        this.btnEdit = (RoundedImageView) bindings[6];
        this.header = (RelativeLayout) bindings[1];
        this.imgCover = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag of the now-located root before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[7];
        this.typefaceTextView = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0 under the lock and schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while a pass is still owed.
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
     * Clears the flags in one locked step. Nothing else is bound, so no view changes.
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
    public static CoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoverPhotoBinding)DataBindingUtil.<CoverPhotoBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_cover_photo, root, attachToRoot, bindingComponent);
    }
}
