/*
 * Makes the views of a show row reachable as typed fields: two nested layouts, a thumbnail image,
 * title and description texts, and two image controls. Callers inflate it through the static
 * methods, which pass this row's layout id to DataBindingUtil. The constructor fills an 8-slot
 * array with mapBindings in one walk of the tree and casts slots 1 to 7 into the fields in the
 * static table's order. Since nothing is bound, the rebind methods only set, clear and read the
 * dirty flag under the object's lock.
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
 * Holds the views of a show row (item_channel), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class ItemChannelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Nested layouts get slots like any other view; the white layout and the thumbnail
        // container take 1 and 2, ahead of the thumbnail image at 3.
        sViewsWithIds.put(R.id.whiteLayout, 1);
        sViewsWithIds.put(R.id.channelThumbnail, 2);
        sViewsWithIds.put(R.id.channelThumbnailImage, 3);
        sViewsWithIds.put(R.id.channelTitle, 4);
        sViewsWithIds.put(R.id.channelDescription, 5);
        sViewsWithIds.put(R.id.channelEditIndicator, 6);
        // The edit control takes the last index, 7, so the array needs 8 slots.
        sViewsWithIds.put(R.id.btnEdit, 7);
    }

    @NonNull
    public final RelativeLayout whiteLayout;
    @NonNull
    public final RelativeLayout channelThumbnail;
    @NonNull
    public final ImageView channelThumbnailImage;
    @NonNull
    public final TypefaceTextView channelTitle;
    @NonNull
    public final TypefaceTextView channelDescription;
    @NonNull
    public final ImageView channelEditIndicator;
    @NonNull
    public final ImageView btnEdit;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and 0 after a pass.
     */
    private long mDirtyFlags = -1;

    public ItemChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast to RelativeLayout, so a different container type under this id would fail here.
        this.whiteLayout = (RelativeLayout) bindings[1];
        this.channelThumbnail = (RelativeLayout) bindings[2];
        this.channelThumbnailImage = (ImageView) bindings[3];
        this.channelTitle = (TypefaceTextView) bindings[4];
        this.channelDescription = (TypefaceTextView) bindings[5];
        this.channelEditIndicator = (ImageView) bindings[6];
        // Reads the last slot, index 7, which the static table assigns to the edit control.
        this.btnEdit = (ImageView) bindings[7];
        setRootTag(root);
        // Runs last so the scheduled pass sees every field assigned.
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
        // No observable fields were registered in the constructor, so this returns false for every
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument casts the returned binding for this layout id to this class.
        return DataBindingUtil.<ItemChannelBinding>inflate(inflater, R.layout.item_channel, root, attachToRoot, bindingComponent);
    }
}
