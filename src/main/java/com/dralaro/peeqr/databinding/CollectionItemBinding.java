/*
 * Gives typed references to the fourteen identified views of the item_collection card layout,
 * found in one walk of the inflated tree: the thumbnail, profile image, texts, ticket views and
 * delete and watch buttons. The static table assigns each id a slot from 1 to 14, and the
 * constructor casts every filled slot into a final field, with the CardView root at slot 0. Rebind
 * state is one lock-guarded long that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears without writing any view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class CollectionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers follow this table, not the field order: R.id.imtProfile is slot 4, so
     * bindings[4] becomes profileImage, and R.id.btnWatch is slot 14, the highest.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivShowThumb, 1);
        sViewsWithIds.put(R.id.marginSpacer, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.imtProfile, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.tv_video_converting, 7);
        sViewsWithIds.put(R.id.tv_video_length, 8);
        sViewsWithIds.put(R.id.ticketLayout, 9);
        sViewsWithIds.put(R.id.showIcon, 10);
        sViewsWithIds.put(R.id.icon_pay, 11);
        sViewsWithIds.put(R.id.ticket_name, 12);
        sViewsWithIds.put(R.id.btnDelete, 13);
        sViewsWithIds.put(R.id.btnWatch, 14);
    }

    // views
    public final android.widget.ImageView backgroundImage;

    public final android.widget.ImageView deleteButton;

    public final android.widget.ImageView watchButton;

    public final android.support.v7.widget.CardView rootCard;

    public final android.widget.ImageView payIcon;

    public final de.hdodenhof.circleimageview.CircleImageView profileImage;

    public final android.widget.ImageView thumbnailImage;

    /**
     * Typed as the support library's Space class, so a platform Space under R.id.marginSpacer
     * would fail the cast.
     */
    public final android.support.v4.widget.Space marginSpacer;

    public final android.widget.LinearLayout showIcon;

    public final android.widget.RelativeLayout ticketLayout;

    public final com.dralaro.peeqr.views.TypefaceTextView ticketName;

    public final com.dralaro.peeqr.views.TypefaceTextView descriptionText;

    public final com.dralaro.peeqr.views.TypefaceTextView titleText;

    public final com.dralaro.peeqr.views.TypefaceTextView videoConvertingText;

    public final com.dralaro.peeqr.views.TypefaceTextView videoLengthText;

    /**
     * Starts as -1, so a pending rebind is reported even before invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public CollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 15 is one past the highest slot, 14, so every slot, the root included, has a
        // place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backgroundImage = (android.widget.ImageView) bindings[3];
        this.deleteButton = (android.widget.ImageView) bindings[13];
        this.watchButton = (android.widget.ImageView) bindings[14];
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        // Clears the plain tag on the root card before setRootTag stores this binding on the root
        // view.
        this.rootCard.setTag(null);
        this.payIcon = (android.widget.ImageView) bindings[11];
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.marginSpacer = (android.support.v4.widget.Space) bindings[2];
        this.showIcon = (android.widget.LinearLayout) bindings[10];
        this.ticketLayout = (android.widget.RelativeLayout) bindings[9];
        this.ticketName = (com.dralaro.peeqr.views.TypefaceTextView) bindings[12];
        this.descriptionText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.titleText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.videoConvertingText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        this.videoLengthText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[8];
        setRootTag(root);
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
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // concurrent reset is seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is the only effect; after it, hasPendingBindings returns false until
            // the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    public static CollectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CollectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_collection through DataBindingUtil and casts the returned binding to this
        // class.
        return (CollectionItemBinding)DataBindingUtil.<CollectionItemBinding>inflate(inflater, R.layout.item_collection, root, attachToRoot, bindingComponent);
    }
}
