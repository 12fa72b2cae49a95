/*
 * Gives direct references to the views of an inflated layout. The constructor walks the view tree
 * once with mapBindings, using the static table that maps 10 ids to slots 1 to 10, and casts each
 * slot into a public final field. No variables or observed fields are bound, so the flag methods
 * only record that a rebind was asked for, and executeBindings clears it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserSummaryBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final TextView logoutButton;
    public final TypefaceTextView commentsCount;
    public final TypefaceTextView likeCount;
    /**
     * Starts with every bit set, so a rebind counts as pending from the start; invalidateAll then
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final ImageView notifButton;
    public final RelativeLayout picLayout;
    public final RelativeLayout profileLayout;
    public final RoundedImageView profilePicture;
    public final TypefaceTextView sharesCount;
    public final TypefaceTextView subsCount;
    public final TypefaceTextView textUsername;

    // Maps each view id of the layout to its slot in the bindings array
    static {
        viewIdToIndex.put(R.id.profileLayout, 1);
        viewIdToIndex.put(R.id.notifButton, 2);
        // Maps btn_logout to the field logoutButton, which is typed as a plain TextView.
        viewIdToIndex.put(R.id.btn_logout, 3);
        viewIdToIndex.put(R.id.pic, 4);
        viewIdToIndex.put(R.id.profilePicture, 5);
        viewIdToIndex.put(R.id.textUsername, 6);
        viewIdToIndex.put(R.id.likeCount, 7);
        viewIdToIndex.put(R.id.subsCount, 8);
        viewIdToIndex.put(R.id.sharesCount, 9);
        viewIdToIndex.put(R.id.commentsCount, 10);
    }

    public UserSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the 10 mapped ids plus slot 0 for the root. A table entry of 11 or more
        // would fall outside this array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex);
        // Each cast must match the view class at that id in the layout, or construction throws
        // ClassCastException.
        this.logoutButton = (TextView) bindings[3];
        this.commentsCount = (TypefaceTextView) bindings[10];
        this.likeCount = (TypefaceTextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notifButton = (ImageView) bindings[2];
        this.picLayout = (RelativeLayout) bindings[4];
        this.profileLayout = (RelativeLayout) bindings[1];
        this.profilePicture = (RoundedImageView) bindings[5];
        this.sharesCount = (TypefaceTextView) bindings[9];
        this.subsCount = (TypefaceTextView) bindings[8];
        this.textUsername = (TypefaceTextView) bindings[6];
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a later pass that ends in executeBindings, which clears the flag just set.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags in one locked step, so a flag set from another thread is
        // either consumed now or stays pending.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports success for any id without storing anything; no variable fields exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no rebind is requested. The super call declared 0 local fields, so
        // nothing is observed.
        return false;
    }
}
