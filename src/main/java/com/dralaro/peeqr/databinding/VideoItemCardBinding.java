/*
 * Binds a video list card: a percent-sized card holding a thumbnail, the video length, a
 * converting notice, an age label, the title and hashtag texts, a watch-count block with an eye
 * icon and viewer count, and delete and watch buttons. With no inflate method here, the caller
 * builds an instance from a root already inflated from the card layout. The constructor resolves
 * each view once into its field, links the root to the binding and marks it dirty. As no data is
 * bound, the caller fills text, images and visibility through the fields, and a rebind pass only
 * resets the flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class VideoItemCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Thirteen ids map to slots 1 to 13 in the order listed; with the root in slot 0, mapBindings
     * needs 14 entries.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // item_card takes slot 1 and becomes itemCard; it must be a PercentRelativeLayout, or its
        // cast in the constructor throws.
        viewIdMap.put(R.id.item_card, 1);
        viewIdMap.put(R.id.thumbnailImage, 2);
        viewIdMap.put(R.id.videoTime, 3);
        viewIdMap.put(R.id.tv_video_converting, 4);
        viewIdMap.put(R.id.weekAgo, 5);
        viewIdMap.put(R.id.titleText, 6);
        viewIdMap.put(R.id.tv_hashtag, 7);
        // details (slot 8) and numwatch (slot 9) are container layouts; view_eye (10) and
        // viewerCount (11) become eyeIcon and viewerCountText.
        viewIdMap.put(R.id.details, 8);
        viewIdMap.put(R.id.numwatch, 9);
        viewIdMap.put(R.id.view_eye, 10);
        viewIdMap.put(R.id.viewerCount, 11);
        viewIdMap.put(R.id.btnDelete, 12);
        viewIdMap.put(R.id.btnWatch, 13);
    }
    // views
    public final android.widget.ImageView deleteButton;
    public final android.widget.ImageView watchButton;
    public final RelativeLayout detailsLayout;
    /**
     * The card container sits directly under the root and holds the card content; its class comes
     * from the percent support library.
     */
    public final android.support.percent.PercentRelativeLayout itemCard;
    private final android.widget.RelativeLayout rootLayout;
    public final RelativeLayout numWatchLayout;
    public final android.widget.ImageView thumbnailImage;
    public final com.dralaro.peeqr.views.TypefaceTextView titleText;
    public final com.dralaro.peeqr.views.TypefaceTextView hashtagText;
    /**
     * The text field for the id tv_video_converting, taken from slot 4.
     */
    public final com.dralaro.peeqr.views.TypefaceTextView convertingText;
    public final com.dralaro.peeqr.views.TypefaceTextView videoTimeText;
    public final android.widget.ImageView eyeIcon;
    public final com.dralaro.peeqr.views.TypefaceTextView viewerCountText;
    public final com.dralaro.peeqr.views.TypefaceTextView weekAgoText;
    /**
     * Set to -1 (all bits) so the binding counts as pending from the start; invalidateAll in the
     * constructor sets it to exactly 0x1.
     */
    private long dirtyFlags = -1;
    public VideoItemCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Traced for the last id: btnWatch was put at 13, so the array needs indices 0 to 13,
        // which is 14 entries, and watchButton reads bindings[13].
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts,
                viewIdMap);
        this.deleteButton = (android.widget.ImageView) bindings[12];
        this.watchButton = (android.widget.ImageView) bindings[13];
        // The cast is to android.widget.RelativeLayout, the same class as the imported
        // RelativeLayout used for this field's type.
        this.detailsLayout = (android.widget.RelativeLayout) bindings[8];
        this.itemCard =
                (android.support.percent.PercentRelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 holds the root; its tag is cleared here before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.numWatchLayout = (android.widget.RelativeLayout) bindings[9];
        this.thumbnailImage = (android.widget.ImageView) bindings[2];
        this.titleText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.hashtagText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        this.convertingText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.videoTimeText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.eyeIcon = (android.widget.ImageView) bindings[10];
        this.viewerCountText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[11];
        this.weekAgoText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        setRootTag(root);
        // Makes the binding dirty right after construction, so hasPendingBindings returns true
        // until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the scheduling call does not run
        // while this binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; in practice only the bit 0x1 set by
            // invalidateAll or the initial -1 reach here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so a caller assigning a variable gets
        // success while every view stays unchanged.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the 0 passed to super), so changes elsewhere never
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so an invalidation can never
            // fall between the read and the reset and be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
