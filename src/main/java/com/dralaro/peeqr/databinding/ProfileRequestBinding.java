/*
 * Binds a layout showing a profile image, a name and a username text view, and accept and decline
 * buttons under a root RelativeLayout, with no data variables. The static block assigns five view
 * slots, mapBindings fills the array in that order, and the constructor casts each slot into its
 * field, including one ImageView, before marking everything dirty. No view content is set here:
 * the fields are only references for the caller. dirtyFlags is shared by the rebind methods under
 * the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ProfileRequestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView btnAccept;
    public final TypefaceTextView btnDecline;
    public final ImageView imgProfile;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView tvNameDisplay;
    public final TypefaceTextView tvUsername;
    /**
     * Every bit starts set, so the binding reports pending work from construction.
     */
    private long dirtyFlags = -1L;

    public ProfileRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 imgProfile, 2 tvNameDisplay, 3 tvUsername, 4 btnAccept, 5
        // btnDecline; the size is the highest mapped index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.btnAccept = (TypefaceTextView) bindings[4];
        this.btnDecline = (TypefaceTextView) bindings[5];
        this.imgProfile = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then points the root view back at this binding.
        this.rootLayout.setTag(null);
        this.tvNameDisplay = (TypefaceTextView) bindings[2];
        this.tvUsername = (TypefaceTextView) bindings[3];
        setRootTag(root);
        // Leaves the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, because no variables are tracked.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock, so an invalidateAll from another thread is
            // either consumed or leaves the binding pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgProfile, 1);
        sparseIntArray.put(R.id.tv_name_display, 2);
        sparseIntArray.put(R.id.tv_username, 3);
        sparseIntArray.put(R.id.btnAccept, 4);
        sparseIntArray.put(R.id.btnDecline, 5);
    }
}
