/*
 * Gives typed references to the 41 identified views of one screen layout, found in one walk of the
 * root view passed to the constructor: the video grid, counters, control buttons and overlay
 * screen views. The static table assigns each id a slot from 1 to 41, and the constructor casts
 * each filled slot into a final field. The RelativeLayout root at slot 0 stays private.
 * Pending-rebind state is one long guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without writing any view. With no
 * inflate factory here, the constructor is the entry point.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StreamActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots follow this table, not the field order: R.id.parent is slot 1 and becomes the
     * FrameLayout parent, while R.id.pre_stream_screen_view is slot 41, the highest.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.grid_video_view_container, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.gradient_top, 4);
        sViewsWithIds.put(R.id.tvLive, 5);
        sViewsWithIds.put(R.id.tvCountry, 6);
        sViewsWithIds.put(R.id.layout_video_info, 7);
        sViewsWithIds.put(R.id.count_up_timer, 8);
        sViewsWithIds.put(R.id.tv_view_count, 9);
        sViewsWithIds.put(R.id.tv_like, 10);
        sViewsWithIds.put(R.id.tv_no_like, 11);
        sViewsWithIds.put(R.id.pearlLayout, 12);
        sViewsWithIds.put(R.id.tv_no_pearl, 13);
        sViewsWithIds.put(R.id.imgPearl, 14);
        sViewsWithIds.put(R.id.layout_top_spent, 15);
        sViewsWithIds.put(R.id.iv_top_spent_avatar, 16);
        sViewsWithIds.put(R.id.tv_top_spent, 17);
        sViewsWithIds.put(R.id.btnStop, 18);
        sViewsWithIds.put(R.id.network_warning, 19);
        sViewsWithIds.put(R.id.commentView, 20);
        sViewsWithIds.put(R.id.annotationContainer, 21);
        sViewsWithIds.put(R.id.btnFlip, 22);
        sViewsWithIds.put(R.id.btnSwitchCamera, 23);
        sViewsWithIds.put(R.id.btnQuickAnnotation, 24);
        sViewsWithIds.put(R.id.btnAnnotation, 25);
        sViewsWithIds.put(R.id.btnShare, 26);
        sViewsWithIds.put(R.id.btnInfo, 27);
        sViewsWithIds.put(R.id.btnSetting, 28);
        sViewsWithIds.put(R.id.stream_options_screen_view, 29);
        sViewsWithIds.put(R.id.input_quick_annotation_screen_view, 30);
        sViewsWithIds.put(R.id.annotation_screen_view, 31);
        sViewsWithIds.put(R.id.share_stream_screen_view, 32);
        sViewsWithIds.put(R.id.post_stream_screen_view, 33);
        sViewsWithIds.put(R.id.screenshot_take_screenview, 34);
        sViewsWithIds.put(R.id.annotation_placement_screen_view, 35);
        sViewsWithIds.put(R.id.stream_info_screen_view, 36);
        sViewsWithIds.put(R.id.floating_gift_image, 37);
        sViewsWithIds.put(R.id.tutorial_container, 38);
        sViewsWithIds.put(R.id.btn_resume, 39);
        sViewsWithIds.put(R.id.progress_dialog, 40);
        sViewsWithIds.put(R.id.pre_stream_screen_view, 41);
    }

    // views
    public final android.widget.RelativeLayout annotationContainer;

    /**
     * The nine screen-view fields come from slots 29 to 36 and 41; each cast names its exact
     * class, so a view of another class under that id throws ClassCastException.
     */
    public final com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView annotationPlacementScreenView;

    public final com.dralaro.peeqr.screenviews.NewAnnotationScreenView annotationScreenView;

    public final android.widget.ImageView btnAnnotation;

    public final android.widget.ImageView btnFlip;

    public final android.widget.ImageView btnInfo;

    public final android.widget.ImageView btnQuickAnnotation;

    /**
     * Unlike most btn fields, btnResume and btnStop are not ImageViews: slot 39 is cast to
     * LinearLayout and slot 18 to StopButton.
     */
    public final android.widget.LinearLayout btnResume;

    public final android.widget.ImageView btnSetting;

    public final android.widget.ImageView btnShare;

    /**
     * StopButton, CountUpTimer, NewCommentView, FloatingGiftImage and GridVideoViewContainer come
     * from the app's views package; the fields hold each by its concrete class, so callers can use
     * its own methods without a cast.
     */
    public final com.dralaro.peeqr.views.StopButton btnStop;

    public final android.widget.ImageView btnSwitchCamera;

    public final com.dralaro.peeqr.views.NewCommentView commentView;

    public final android.widget.RelativeLayout container;

    public final com.dralaro.peeqr.views.CountUpTimer countUpTimer;

    public final com.dralaro.peeqr.views.FloatingGiftImage floatingGiftImage;

    public final android.widget.ImageView gradientTop;

    public final com.dralaro.peeqr.views.GridVideoViewContainer gridVideoViewContainer;

    public final android.widget.ImageView imgPearl;

    public final com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView inputQuickAnnotationScreenView;

    /**
     * Typed with the imported RoundedImageView class rather than a fully qualified name; the cast
     * at slot 16 still requires that type or a subclass.
     */
    public final RoundedImageView ivTopSpentAvatar;

    public final android.widget.LinearLayout layoutTopSpent;

    public final android.widget.LinearLayout layoutVideoInfo;

    public final com.dralaro.peeqr.views.TypefaceTextView networkWarning;

    /**
     * The FrameLayout at slot 1, a view in the tree separate from the root at slot 0.
     */
    public final android.widget.FrameLayout parent;

    public final android.widget.RelativeLayout pearlLayout;

    public final com.dralaro.peeqr.screenviews.NewPostStreamScreenView postStreamScreenView;

    public final com.dralaro.peeqr.screenviews.NewPreStreamScreenView preStreamScreenView;

    public final android.widget.RelativeLayout progressDialog;

    public final com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView screenshotTakeScreenView;

    public final com.dralaro.peeqr.screenviews.NewShareScreenView shareStreamScreenView;

    public final com.dralaro.peeqr.screenviews.NewStreamInfoScreenView streamInfoScreenView;

    public final com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView streamOptionsScreenView;

    public final android.widget.FrameLayout tutorialContainer;

    public final com.dralaro.peeqr.views.TypefaceTextView tvCountry;

    public final com.dralaro.peeqr.views.TypefaceTextView tvLike;

    public final com.dralaro.peeqr.views.TypefaceTextView tvLive;

    public final com.dralaro.peeqr.views.TypefaceTextView tvNoLike;

    public final com.dralaro.peeqr.views.TypefaceTextView tvNoPearl;

    public final com.dralaro.peeqr.views.TypefaceTextView tvTopSpent;

    public final com.dralaro.peeqr.views.TypefaceTextView tvViewCount;

    /**
     * Starts with every bit set, so a rebind counts as pending from construction, before
     * invalidateAll sets 1.
     */
    private long dirtyFlags = -1;
    /**
     * Kept private and final; callers reach the root through getRoot, which returns the root view
     * passed to the constructor.
     */
    private final android.widget.RelativeLayout rootLayout;

    public StreamActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of locally observed fields, which fits onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // 42 is one past the highest slot, 41, so every mapped view and the root at slot 0 fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.annotationContainer = (android.widget.RelativeLayout) bindings[21];
        this.annotationPlacementScreenView = (com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView) bindings[35];
        this.annotationScreenView = (com.dralaro.peeqr.screenviews.NewAnnotationScreenView) bindings[31];
        this.btnAnnotation = (android.widget.ImageView) bindings[25];
        this.btnFlip = (android.widget.ImageView) bindings[22];
        this.btnInfo = (android.widget.ImageView) bindings[27];
        this.btnQuickAnnotation = (android.widget.ImageView) bindings[24];
        this.btnResume = (android.widget.LinearLayout) bindings[39];
        this.btnSetting = (android.widget.ImageView) bindings[28];
        this.btnShare = (android.widget.ImageView) bindings[26];
        this.btnStop = (com.dralaro.peeqr.views.StopButton) bindings[18];
        this.btnSwitchCamera = (android.widget.ImageView) bindings[23];
        this.commentView = (com.dralaro.peeqr.views.NewCommentView) bindings[20];
        this.container = (android.widget.RelativeLayout) bindings[3];
        this.countUpTimer = (com.dralaro.peeqr.views.CountUpTimer) bindings[8];
        this.floatingGiftImage = (com.dralaro.peeqr.views.FloatingGiftImage) bindings[37];
        this.gradientTop = (android.widget.ImageView) bindings[4];
        this.gridVideoViewContainer = (com.dralaro.peeqr.views.GridVideoViewContainer) bindings[2];
        this.imgPearl = (android.widget.ImageView) bindings[14];
        this.inputQuickAnnotationScreenView = (com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView) bindings[30];
        this.ivTopSpentAvatar = (RoundedImageView) bindings[16];
        this.layoutTopSpent = (android.widget.LinearLayout) bindings[15];
        this.layoutVideoInfo = (android.widget.LinearLayout) bindings[7];
        // The order of these assignments does not matter, because each reads a fixed slot of the
        // already filled array.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that marks the root, before setRootTag links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.networkWarning = (com.dralaro.peeqr.views.TypefaceTextView) bindings[19];
        this.parent = (android.widget.FrameLayout) bindings[1];
        this.pearlLayout = (android.widget.RelativeLayout) bindings[12];
        this.postStreamScreenView = (com.dralaro.peeqr.screenviews.NewPostStreamScreenView) bindings[33];
        this.preStreamScreenView = (com.dralaro.peeqr.screenviews.NewPreStreamScreenView) bindings[41];
        this.progressDialog = (android.widget.RelativeLayout) bindings[40];
        this.screenshotTakeScreenView = (com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView) bindings[34];
        this.shareStreamScreenView = (com.dralaro.peeqr.screenviews.NewShareScreenView) bindings[32];
        this.streamInfoScreenView = (com.dralaro.peeqr.screenviews.NewStreamInfoScreenView) bindings[36];
        this.streamOptionsScreenView = (com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView) bindings[29];
        this.tutorialContainer = (android.widget.FrameLayout) bindings[38];
        this.tvCountry = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.tvLike = (com.dralaro.peeqr.views.TypefaceTextView) bindings[10];
        this.tvLive = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.tvNoLike = (com.dralaro.peeqr.views.TypefaceTextView) bindings[11];
        this.tvNoPearl = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        this.tvTopSpent = (com.dralaro.peeqr.views.TypefaceTextView) bindings[17];
        this.tvViewCount = (com.dralaro.peeqr.views.TypefaceTextView) bindings[9];
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the binding itself, shared with hasPendingBindings and executeBindings, so
        // flag reads and writes do not interleave.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks under the same lock, so it never sees a half-done reset; any nonzero flag means
        // pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id and keeps no value, so no variable reaches the views.
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flag in one locked step, after which hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
