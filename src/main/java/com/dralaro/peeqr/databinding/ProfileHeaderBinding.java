/*
 * Inflates item_header_new and exposes seven of its views as final fields: cover parts, a rounded
 * profile picture, text labels and a stats container. Images and text must be set on these fields
 * directly, since the binding writes nothing to them. Construction maps the views into an
 * eight-slot array, casts each into its field and tags the root. It then schedules a bind pass
 * that only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of the header of a public profile (item_header_new), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class ProfileHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 7 in this order, and the constructor reads bindings[n] by the same
        // numbers, so reordering entries here means reordering the casts too.
        sViewsWithIds.put(R.id.coverView, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.profileImage, 3);
        sViewsWithIds.put(R.id.displayName, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.statsContainer, 7);
    }

    @NonNull
    public final RelativeLayout coverView;
    @NonNull
    public final ImageView coverImage;
    /**
     * RoundedImageView comes from the makeramen roundedimageview library; the cast below fails if
     * the layout uses a plain ImageView for this id.
     */
    @NonNull
    public final RoundedImageView profileImage;
    @NonNull
    public final TypefaceTextView displayName;
    @NonNull
    public final TypefaceTextView username;
    @NonNull
    public final TypefaceTextView description;
    @NonNull
    public final LinearLayout statsContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, is the number of observable fields.
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        this.coverView = (RelativeLayout) bindings[1];
        this.coverImage = (ImageView) bindings[2];
        this.profileImage = (RoundedImageView) bindings[3];
        this.displayName = (TypefaceTextView) bindings[4];
        this.username = (TypefaceTextView) bindings[5];
        this.description = (TypefaceTextView) bindings[6];
        this.statsContainer = (LinearLayout) bindings[7];
        setRootTag(root);
        // Must come last, after every field is set, because it schedules the first bind pass.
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
        // Reports success for any variable id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, as no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileHeaderBinding>inflate(inflater, R.layout.item_header_new, root, attachToRoot, bindingComponent);
    }
}
