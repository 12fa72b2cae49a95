/*
 * Binds the share profile layout: a rounded profile picture, user name and tag texts, and a row of
 * share icons holding two rounded icon views. With no inflate method here, an instance comes from
 * the constructor, given a root already inflated from the matching layout. The constructor maps
 * the views once by id, tags the root with this binding and marks it dirty; no data is bound
 * afterwards.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;

public class ShareProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Six ids map to slots 1 to 6; slot 0 is the root, so the array has 7 entries. fbIcon and
     * twIcon are exposed as facebookIcon and twitterIcon.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.profilePicture, 1);
        viewIdMap.put(R.id.username, 2);
        viewIdMap.put(R.id.usertag, 3);
        viewIdMap.put(R.id.shareIcons, 4);
        viewIdMap.put(R.id.fbIcon, 5);
        viewIdMap.put(R.id.twIcon, 6);
    }
    // views
    public final com.makeramen.roundedimageview.RoundedImageView facebookIcon;
    private final android.widget.RelativeLayout rootLayout;
    public final com.makeramen.roundedimageview.RoundedImageView profilePictureView;
    /**
     * The LinearLayout that holds the two icon views; the icons also have their own fields, so
     * callers rarely need to walk its children.
     */
    public final LinearLayout shareIcons;
    public final com.makeramen.roundedimageview.RoundedImageView twitterIcon;
    public final com.dralaro.peeqr.views.TypefaceTextView usernameText;
    public final com.dralaro.peeqr.views.TypefaceTextView usertagText;
    private long dirtyFlags = -1;
    public ShareProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The passed root must be the RelativeLayout of this layout, since slot 0 is cast to
        // RelativeLayout and its tag is cleared on the next lines.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts,
                viewIdMap);
        this.facebookIcon =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profilePictureView =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.shareIcons = (LinearLayout) bindings[4];
        this.twitterIcon =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[6];
        this.usernameText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        this.usertagText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        setRootTag(root);
        // Leaves the dirty flag at 0x1 and asks for a rebind, so the first pass runs after
        // construction even though it updates no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check and the writes share one lock, so this never sees a half-done reset from
            // executeBindings on another thread.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value and reports success, so binding a variable
        // changes nothing on screen.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered with the 0 passed to super, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one step under the lock; any invalidation after this
            // step is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
