/*
 * Holds typed references to the views of a video card: the background and logo images, title,
 * length, ticket name, converting label and the pay and show icons. The constructor collects the
 * card's views from the root by the slots in viewIndexes, assigns each one to its field, and marks
 * the binding dirty. executeBindings only clears that dirty state, since no data variables are
 * bound.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * Begins with all bits set. invalidateAll lowers it to 1 and executeBindings clears it to 0,
     * and hasPendingBindings reports any nonzero value.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final PercentRelativeLayout rootLayout;
    @NonNull
    public final ImageView payIcon;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RoundedImageView logoImage;
    @NonNull
    public final LinearLayout showIconLayout;
    @NonNull
    public final TypefaceTextView ticketNameText;
    @NonNull
    public final TypefaceTextView videoConvertingText;
    @NonNull
    public final TypefaceTextView videoLengthText;
    @NonNull
    public final TypefaceTextView videoTitleText;

    public VideoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids at 1 to 8 in viewIndexes. Adding an id at
        // slot 9 would need this count raised to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIndexes);
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        // Clears the tag the library used to locate the root. Unlike several sibling bindings,
        // this root is exposed publicly as rootLayout.
        this.rootLayout.setTag((Object)null);
        this.payIcon = (ImageView)bindings[5];
        this.backgroundImage = (ImageView)bindings[1];
        this.logoImage = (RoundedImageView)bindings[2];
        this.showIconLayout = (LinearLayout)bindings[4];
        this.ticketNameText = (TypefaceTextView)bindings[6];
        // Slot 8 is tv_video_converting and slot 7 is tv_video_length, so these two assignments
        // follow the id map, not the field order.
        this.videoConvertingText = (TypefaceTextView)bindings[8];
        this.videoLengthText = (TypefaceTextView)bindings[7];
        this.videoTitleText = (TypefaceTextView)bindings[3];
        // Stores this binding on the root so the library can return it for that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Issued after the lock is released, so scheduling a rebind does not hold this object's
        // monitor.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // Slot numbers here are the indexes the constructor reads. For example, iv_logo at 2 fills
        // logoImage, and icon_pay at 5 fills payIcon.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.iv_background, 1);
        viewIndexes.put(R.id.iv_logo, 2);
        viewIndexes.put(R.id.tv_video_title, 3);
        viewIndexes.put(R.id.showIcon, 4);
        viewIndexes.put(R.id.icon_pay, 5);
        viewIndexes.put(R.id.ticket_name, 6);
        viewIndexes.put(R.id.tv_video_length, 7);
        viewIndexes.put(R.id.tv_video_converting, 8);
    }
}
