/*
 * Wraps the views of a subscriber row: a cover image, a rounded profile picture, a username label,
 * and three video tiles. Each tile has a thumbnail, a live label and a total-time label. The
 * static inflate methods go through DataBindingUtil with the item_subscribers layout. That
 * inflates the row and builds this binding, whose constructor maps 16 slots and casts them to
 * public fields. The dirty flag follows the library cycle: -1 during construction, 1 after
 * invalidateAll, 0 after executeBindings, and each step is taken under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubscribersItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fifteen ids fill slots 1 to 15, and slot 0 is the root RelativeLayout, so the constructor
     * passes 16. Each tile uses four consecutive slots: tile 1 uses 4 (container), 5 (thumb), 6
     * (live) and 7 (time), and tiles 2 and 3 continue at 8 and 12.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.cover, 1);
        viewIds.put(R.id.profilePicture, 2);
        viewIds.put(R.id.usernameProfile, 3);
        viewIds.put(R.id.video_item_1, 4);
        viewIds.put(R.id.leftThumb, 5);
        viewIds.put(R.id.tv_live, 6);
        viewIds.put(R.id.totalTime1, 7);
        viewIds.put(R.id.video_item_2, 8);
        viewIds.put(R.id.rightThumb, 9);
        viewIds.put(R.id.tv_live2, 10);
        viewIds.put(R.id.totalTime2, 11);
        viewIds.put(R.id.video_item_3, 12);
        viewIds.put(R.id.centerThumb, 13);
        viewIds.put(R.id.tv_live3, 14);
        viewIds.put(R.id.totalTime3, 15);
    }

    public final ImageView centerThumb;
    public final ImageView cover;
    public final ImageView leftThumb;
    public final TypefaceTextView liveLabel1;
    public final TypefaceTextView liveLabel2;
    public final TypefaceTextView liveLabel3;
    public final RoundedImageView profilePicture;
    public final ImageView rightThumb;
    public final TypefaceTextView totalTime1;
    public final TypefaceTextView totalTime2;
    public final TypefaceTextView totalTime3;
    public final TypefaceTextView usernameLabel;
    public final RelativeLayout videoItem1;
    public final RelativeLayout videoItem2;
    public final RelativeLayout videoItem3;
    private long dirtyFlags;
    private final RelativeLayout root;

    public SubscribersItemBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // If the layout declares a different view type for one of these ids, the matching cast
        // below throws ClassCastException.
        final Object[] bindings = mapBindings(component, view, 16, SubscribersItemBinding.sIncludes, SubscribersItemBinding.viewIds);
        this.centerThumb = (ImageView) bindings[13];
        this.cover = (ImageView) bindings[1];
        this.leftThumb = (ImageView) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag, which links the binding
        // to the inflated view.
        this.root.setTag((Object) null);
        this.profilePicture = (RoundedImageView) bindings[2];
        this.rightThumb = (ImageView) bindings[9];
        this.totalTime1 = (TypefaceTextView) bindings[7];
        this.totalTime2 = (TypefaceTextView) bindings[11];
        this.totalTime3 = (TypefaceTextView) bindings[15];
        this.liveLabel1 = (TypefaceTextView) bindings[6];
        this.liveLabel2 = (TypefaceTextView) bindings[10];
        this.liveLabel3 = (TypefaceTextView) bindings[14];
        this.usernameLabel = (TypefaceTextView) bindings[3];
        this.videoItem1 = (RelativeLayout) bindings[4];
        this.videoItem2 = (RelativeLayout) bindings[8];
        this.videoItem3 = (RelativeLayout) bindings[12];
        this.setRootTag(view);
        // Runs after every field is assigned, so the scheduled pass never sees an unassigned
        // reference.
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
            // True from construction until executeBindings has run. For example, the flag is 1
            // right after inflate, so this returns true, and it returns false once the pass has
            // set the flag to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole pass. The labels and images keep whatever the adapter
            // code sets on them.
            this.dirtyFlags = 0L;
        }
    }

    public static SubscribersItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // Uses the process-wide default component. The boolean tells the inflater whether to
        // attach the row to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static SubscribersItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, DataBindingComponent dataBindingComponent) {
        // Inflates item_subscribers and returns the binding that DataBindingUtil creates for that
        // layout.
        return DataBindingUtil.<SubscribersItemBinding>inflate(layoutInflater, R.layout.item_subscribers, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
