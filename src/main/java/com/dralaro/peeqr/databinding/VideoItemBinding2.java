/*
 * Holds typed references to the views of a video card: background and avatar images, username,
 * title, hashtag and view-count labels, category and pay icons, a ticket name, a length label and
 * a converting label. There is no static inflate helper, so instances come from the constructor,
 * given a component and an already-inflated root PercentRelativeLayout. The constructor maps
 * fourteen slots. The dirty flag moves -1 → 1 → 0 through invalidateAll and executeBindings, each
 * change under the object's lock. The binding pass writes no values.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoItemBinding2 extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Thirteen ids fill slots 1 to 13 and slot 0 is the root, which gives the count of 14 in the
     * constructor. Adding an id needs both a new entry and a larger count.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.iv_background, 1);
        viewIds.put(R.id.iv_avatar, 2);
        viewIds.put(R.id.tv_username, 3);
        viewIds.put(R.id.tv_video_title, 4);
        viewIds.put(R.id.tv_hashtag, 5);
        viewIds.put(R.id.rl, 6);
        viewIds.put(R.id.tv_view_count, 7);
        viewIds.put(R.id.iconCategory, 8);
        viewIds.put(R.id.showIcon, 9);
        viewIds.put(R.id.icon_pay, 10);
        viewIds.put(R.id.ticket_name, 11);
        viewIds.put(R.id.tv_video_length, 12);
        viewIds.put(R.id.tv_video_converting, 13);
    }

    public final RoundedImageView avatar;
    public final ImageView background;
    public final ImageView iconCategory;
    public final ImageView iconPay;
    public final TypefaceTextView convertingLabel;
    public final TypefaceTextView hashtag;
    public final RelativeLayout rl;
    public final LinearLayout showIcon;
    public final TypefaceTextView ticketName;
    public final TypefaceTextView usernameLabel;
    public final TypefaceTextView videoLength;
    public final TypefaceTextView videoTitle;
    public final PercentRelativeLayout root;
    public final TypefaceTextView viewCount;
    private long dirtyFlags;

    public VideoItemBinding2(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // Fields below are assigned by slot number rather than in table order. For example,
        // iconCategory reads slot 8 (iconCategory) and iconPay reads slot 10 (icon_pay).
        final Object[] mapBindings = mapBindings(component, view, 14, VideoItemBinding2.sIncludes, VideoItemBinding2.viewIds);
        this.iconCategory = (ImageView) mapBindings[8];
        this.iconPay = (ImageView) mapBindings[10];
        // The root is a public field here, so callers can reach the card's top-level layout
        // directly.
        this.root = (PercentRelativeLayout) mapBindings[0];
        // The tag is cleared so that setRootTag can attach this binding to the root.
        this.root.setTag((Object) null);
        this.avatar = (RoundedImageView) mapBindings[2];
        this.background = (ImageView) mapBindings[1];
        this.rl = (RelativeLayout) mapBindings[6];
        // The container with id showIcon is a LinearLayout, so a layout that changes its type
        // makes this cast throw ClassCastException.
        this.showIcon = (LinearLayout) mapBindings[9];
        this.ticketName = (TypefaceTextView) mapBindings[11];
        this.hashtag = (TypefaceTextView) mapBindings[5];
        this.usernameLabel = (TypefaceTextView) mapBindings[3];
        this.convertingLabel = (TypefaceTextView) mapBindings[13];
        this.videoLength = (TypefaceTextView) mapBindings[12];
        this.videoTitle = (TypefaceTextView) mapBindings[4];
        this.viewCount = (TypefaceTextView) mapBindings[7];
        this.setRootTag(view);
        // Runs only after all fourteen fields are set, so the scheduled pass never sees an
        // unassigned field.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // The pass only resets the flag. The length, converting and count labels are all
            // filled by callers.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observable fields are registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
