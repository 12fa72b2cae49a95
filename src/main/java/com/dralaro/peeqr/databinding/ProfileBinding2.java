/*
 * Gives typed access to the views of a profile header, such as the picture, name and counters,
 * through public fields. A static table pairs 16 view ids with slots 1 to 16. The constructor has
 * mapBindings fill a 17-slot array from the root view and casts each slot into a field, with the
 * root at slot 0. There are no variables or observed fields, so the dirty flag only records that a
 * rebind was requested, and executeBindings clears it without changing any view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the constructor's casts and stay below the 17 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileLayout, 1);
        sViewsWithIds.put(R.id.notifButton, 2);
        sViewsWithIds.put(R.id.settingsButton, 3);
        sViewsWithIds.put(R.id.pic, 4);
        sViewsWithIds.put(R.id.profilePicture, 5);
        sViewsWithIds.put(R.id.textUsername, 6);
        sViewsWithIds.put(R.id.pearlContainer, 7);
        sViewsWithIds.put(R.id.imgPearl, 8);
        sViewsWithIds.put(R.id.tv_no_pearl, 9);
        sViewsWithIds.put(R.id.coinContainer, 10);
        sViewsWithIds.put(R.id.imgCoin, 11);
        sViewsWithIds.put(R.id.tv_no_coin, 12);
        sViewsWithIds.put(R.id.likeCount, 13);
        sViewsWithIds.put(R.id.subsCount, 14);
        sViewsWithIds.put(R.id.sharesCount, 15);
        sViewsWithIds.put(R.id.commentsCount, 16);
    }

    @NonNull
    public final RelativeLayout coinContainer;

    @NonNull
    public final TypefaceTextView commentsCount;

    @NonNull
    public final ImageView imgCoin;

    @NonNull
    public final ImageView imgPearl;

    @NonNull
    public final TypefaceTextView likeCount;
    /**
     * Filled from slot 0 and kept private, so outside code reaches the root through the base
     * class's getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView notifButton;

    @NonNull
    public final RelativeLayout pearlContainer;

    @NonNull
    public final RelativeLayout pic;

    @NonNull
    public final RelativeLayout profileLayout;

    /**
     * Filled from slot 5; the view with id profilePicture must be a RoundedImageView or the cast
     * throws.
     */
    @NonNull
    public final RoundedImageView profilePicture;

    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final TypefaceTextView sharesCount;

    @NonNull
    public final TypefaceTextView subsCount;

    @NonNull
    public final TypefaceTextView textUsername;

    /**
     * Filled from slot 12, the view with id tv_no_coin, while tvNoPearl below comes from slot 9,
     * tv_no_pearl.
     */
    @NonNull
    public final TypefaceTextView tvNoCoin;

    @NonNull
    public final TypefaceTextView tvNoPearl;
    /**
     * Zero means nothing pending; guarded by synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public ProfileBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observable local fields, matching onFieldChange returning false.
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // A listed id absent from the layout leaves its slot null, and the matching field is then
        // null.
        final Object[] bindings = mapBindings(component, view, 17, sIncludes, sViewsWithIds);
        this.coinContainer = (RelativeLayout) bindings[10];
        this.commentsCount = (TypefaceTextView) bindings[16];
        this.imgCoin = (ImageView) bindings[11];
        this.imgPearl = (ImageView) bindings[8];
        this.likeCount = (TypefaceTextView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.notifButton = (ImageView) bindings[2];
        this.pearlContainer = (RelativeLayout) bindings[7];
        this.pic = (RelativeLayout) bindings[4];
        this.profileLayout = (RelativeLayout) bindings[1];
        this.profilePicture = (RoundedImageView) bindings[5];
        this.settingsButton = (ImageView) bindings[3];
        this.sharesCount = (TypefaceTextView) bindings[15];
        this.subsCount = (TypefaceTextView) bindings[14];
        this.textUsername = (TypefaceTextView) bindings[6];
        this.tvNoCoin = (TypefaceTextView) bindings[12];
        this.tvNoPearl = (TypefaceTextView) bindings[9];
        // Ties the binding to its root view, then marks it dirty, which must follow the field
        // assignments since invalidateAll schedules a rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from construction with one pending bit.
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
            // Read and cleared in one locked step; no view is updated from the value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notices never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
