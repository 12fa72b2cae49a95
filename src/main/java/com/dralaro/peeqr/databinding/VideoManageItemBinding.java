/*
 * Holds typed references to the views of a row in a video management list: thumbnail, duration,
 * title, hashtags, viewer count, age text and the export, delete and watch buttons. The
 * constructor collects these views from the root by the slots in viewIndexes and copies each slot
 * into its field. It marks the binding dirty, and executeBindings only resets that flag, since no
 * values are bound by expression.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class VideoManageItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, and executeBindings
     * sets it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button exportButton;
    @NonNull
    public final Button watchButton;
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final ImageView dotImage;
    @NonNull
    public final TypefaceTextView hashtagsText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout numWatchLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TypefaceTextView titleText;
    @NonNull
    public final TypefaceTextView videoTimeText;
    @NonNull
    public final TypefaceTextView viewerCountText;
    @NonNull
    public final TypefaceTextView weekAgoText;

    public VideoManageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 plus twelve ids at 1 to 12. The three buttons take the
        // last three slots, 10 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIndexes);
        // The button assignments read 11, 10 and 12, so deleteButton is btnDelete at 11 and
        // exportButton is btnExport at 10, matching viewIndexes rather than field order.
        this.deleteButton = (Button)bindings[11];
        this.exportButton = (Button)bindings[10];
        this.watchButton = (Button)bindings[12];
        this.detailsLayout = (RelativeLayout)bindings[5];
        this.dotImage = (ImageView)bindings[8];
        this.hashtagsText = (TypefaceTextView)bindings[4];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag the library used to find the root. rootLayout stays private here, so
        // callers reach the row through the binding's root view.
        this.rootLayout.setTag((Object)null);
        this.numWatchLayout = (LinearLayout)bindings[6];
        this.thumbnailImage = (ImageView)bindings[1];
        this.titleText = (TypefaceTextView)bindings[3];
        this.videoTimeText = (TypefaceTextView)bindings[2];
        this.viewerCountText = (TypefaceTextView)bindings[7];
        this.weekAgoText = (TypefaceTextView)bindings[9];
        // Attaches this binding to the root view for later lookup through the library.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Scheduled after the lock is released, so the rebind request never holds this object's
        // monitor.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Always false, because no observable fields are registered with this binding.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, so nothing set here affects the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // Ids appear in slot order from the thumbnail through the buttons. Each slot number must
        // match a cast in the constructor, for example dot at 8 fills dotImage and weekAgo at 9
        // fills weekAgoText.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.thumbnailImage, 1);
        viewIndexes.put(R.id.videoTime, 2);
        viewIndexes.put(R.id.titleText, 3);
        viewIndexes.put(R.id.hashtags, 4);
        viewIndexes.put(R.id.details, 5);
        viewIndexes.put(R.id.numwatch, 6);
        viewIndexes.put(R.id.viewerCount, 7);
        viewIndexes.put(R.id.dot, 8);
        viewIndexes.put(R.id.weekAgo, 9);
        viewIndexes.put(R.id.btnExport, 10);
        viewIndexes.put(R.id.btnDelete, 11);
        viewIndexes.put(R.id.btnWatch, 12);
    }
}
