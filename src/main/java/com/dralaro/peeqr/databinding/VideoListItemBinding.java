/*
 * Holds typed references to the views of a video list row: background, avatar, username, hashtag,
 * title, view count, show and pay icons, ticket name, length and converting text. The constructor
 * gathers the row's views into an array by the slots in viewIndexes and assigns each field from
 * its slot. It then marks the binding dirty, and a later executeBindings only clears that mark
 * because nothing is bound by expression.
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

public class VideoListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * All bits are set at first. The constructor's invalidateAll makes it 1, executeBindings makes
     * it 0, and hasPendingBindings is true while it is nonzero.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView payIcon;
    @NonNull
    public final PercentRelativeLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout showIconLayout;
    @NonNull
    public final TypefaceTextView ticketNameText;
    @NonNull
    public final TypefaceTextView hashtagText;
    @NonNull
    public final TypefaceTextView usernameText;
    @NonNull
    public final TypefaceTextView videoConvertingText;
    @NonNull
    public final TypefaceTextView videoLengthText;
    @NonNull
    public final TypefaceTextView videoTitleText;
    @NonNull
    public final TypefaceTextView viewCountText;

    public VideoListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 and eleven ids at 1 to 11. Slot 0 needs no id entry because
        // the root is found through its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIndexes);
        this.payIcon = (ImageView)bindings[8];
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        // Clears the tag the library used to find the root. This root is public here, unlike the
        // private root in ViewerItemBinding.
        this.rootLayout.setTag((Object)null);
        // Fields are assigned in declaration order, but each slot follows viewIndexes. For
        // example, avatarImage reads 2 (iv_avatar) and usernameText reads 3 (tv_username).
        this.avatarImage = (RoundedImageView)bindings[2];
        this.backgroundImage = (ImageView)bindings[1];
        this.showIconLayout = (LinearLayout)bindings[7];
        this.ticketNameText = (TypefaceTextView)bindings[9];
        this.hashtagText = (TypefaceTextView)bindings[4];
        this.usernameText = (TypefaceTextView)bindings[3];
        this.videoConvertingText = (TypefaceTextView)bindings[11];
        this.videoLengthText = (TypefaceTextView)bindings[10];
        this.videoTitleText = (TypefaceTextView)bindings[5];
        this.viewCountText = (TypefaceTextView)bindings[6];
        // Records this binding on the root so the library can hand it back for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Runs outside the lock, so scheduling does not hold this object's monitor.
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
        // No observed fields exist, so a field change never requests a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as accepted, and the value is dropped without reaching any view.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // Compared with the video card map, this one inserts avatar, username, hashtag and view
        // count ids. Shared ids such as tv_video_title and icon_pay therefore sit at higher slots
        // (5 and 8 here, against 3 and 5 in the card).
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.iv_background, 1);
        viewIndexes.put(R.id.iv_avatar, 2);
        viewIndexes.put(R.id.tv_username, 3);
        viewIndexes.put(R.id.tv_hashtag, 4);
        viewIndexes.put(R.id.tv_video_title, 5);
        viewIndexes.put(R.id.tv_view_count, 6);
        viewIndexes.put(R.id.showIcon, 7);
        viewIndexes.put(R.id.icon_pay, 8);
        viewIndexes.put(R.id.ticket_name, 9);
        viewIndexes.put(R.id.tv_video_length, 10);
        viewIndexes.put(R.id.tv_video_converting, 11);
    }
}
