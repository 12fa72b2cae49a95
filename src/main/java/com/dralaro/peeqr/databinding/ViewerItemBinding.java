/*
 * Binds the viewer row layout, exposing its circular profile picture as profileImage. The static
 * inflate methods inflate R.layout.item_viewers through DataBindingUtil, which returns this
 * binding type. The constructor collects the root and profile view by the slots in viewIndexes and
 * then marks the binding dirty. executeBindings only clears that mark, because nothing is bound by
 * expression.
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
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * All bits are set initially. invalidateAll narrows it to 1, and executeBindings clears it to
     * 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CircleImageView profileImage;

    public ViewerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and profilePicture at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIndexes);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag the library used to locate the root view in the layout.
        this.rootLayout.setTag((Object)null);
        this.profileImage = (CircleImageView)bindings[1];
        // Stores this binding on the root, so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Issued outside the lock, so scheduling does not hold this object's monitor.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, so it behaves like the four-argument overload
        // given DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the library returning a ViewerItemBinding for R.layout.item_viewers.
        // When attachToRoot is true, root must be non-null to receive the inflated row.
        return (ViewerItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_viewers, root, attachToRoot, bindingComponent);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, so a value passed here never reaches profileImage.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // A single entry puts profilePicture in slot 1, which the constructor reads as
        // profileImage.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.profilePicture, 1);
    }
}
