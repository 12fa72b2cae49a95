/*
 * Binds the main streaming layout to typed fields. These cover the live header with its timer,
 * view, like and pearl counters and top-spender row; the stream control buttons; the comment view;
 * and full-screen panels for options, annotations, sharing, stream info, screenshots and the post-
 * and pre-stream steps. The constructor has mapBindings fill a 41-slot array from a root view the
 * caller has already inflated, casts each slot into its field and marks the binding dirty. Nothing
 * is bound from data, and a rebind pass only clears the flag. There is no inflate helper, so the
 * constructor is the only way in.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewPostStreamScreenView;
import com.dralaro.peeqr.screenviews.NewPreStreamScreenView;
import com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView;
import com.dralaro.peeqr.screenviews.NewShareScreenView;
import com.dralaro.peeqr.screenviews.NewStreamInfoScreenView;
import com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView;
import com.dralaro.peeqr.views.CountUpTimer;
import com.dralaro.peeqr.views.FloatingGiftImage;
import com.dralaro.peeqr.views.NewCommentView;
import com.dralaro.peeqr.views.StopButton;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class StreamScreenBinding3 extends ViewDataBinding {

    /**
     * No include tags are resolved, so the panels are custom view classes found by id rather than
     * nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers must not repeat and must stay below the 41 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // parent and container take slots 1 and 2, ahead of the header views in slots 3 to 17.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.parent, 1);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.container, 2);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.gradient_top, 3);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btn_resume, 4);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tvLive, 5);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tvCountry, 6);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.layout_video_info, 7);
        // Slots 8 to 17 hold the live counters: the timer, the view, like and pearl counts, and
        // the top spender's avatar and label.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.count_up_timer, 8);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tv_view_count, 9);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tv_like, 10);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tv_no_like, 11);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.pearlLayout, 12);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tv_no_pearl, 13);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.imgPearl, 14);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.layout_top_spent, 15);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.iv_top_spent_avatar, 16);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tv_top_spent, 17);
        // Slots 18 to 28 hold the stop button, network warning, comment view, annotation container
        // and the row of control buttons.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnStop, 18);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.network_warning, 19);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.commentView, 20);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.annotationContainer, 21);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnFlip, 22);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnSwitchCamera, 23);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnQuickAnnotation, 24);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnAnnotation, 25);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnShare, 26);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnInfo, 27);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btnSetting, 28);
        // Slots 29 to 36 are the screen-view panels, each cast to its own screen view class in the
        // constructor.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.stream_options_screen_view, 29);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.input_quick_annotation_screen_view, 30);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.annotation_screen_view, 31);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.share_stream_screen_view, 32);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.post_stream_screen_view, 33);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.screenshot_take_screenview, 34);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.annotation_placement_screen_view, 35);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.stream_info_screen_view, 36);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.floating_gift_image, 37);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tutorial_container, 38);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.progress_dialog, 39);
        // pre_stream_screen_view takes the last slot, 40, after the gift image, tutorial container
        // and progress dialog; adding an id means using slot 41 and raising the array size to 42.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.pre_stream_screen_view, 40);
    }
    // views
    public final android.widget.RelativeLayout annotationContainer;
    public final NewAnnotationPlacementScreenView annotationPlacementScreenView;
    public final NewAnnotationScreenView annotationScreenView;
    public final ImageView btnAnnotation;
    public final ImageView btnFlip;
    public final ImageView btnInfo;
    public final ImageView btnQuickAnnotation;
    public final android.widget.LinearLayout btnResume;
    public final ImageView btnSetting;
    public final ImageView btnShare;
    public final StopButton btnStop;
    public final ImageView btnSwitchCamera;
    public final NewCommentView commentView;
    public final android.widget.RelativeLayout container;
    public final CountUpTimer countUpTimer;
    public final FloatingGiftImage floatingGiftImage;
    public final ImageView gradientTop;
    public final ImageView imgPearl;
    public final InputQuickAnnotationScreenView inputQuickAnnotationScreenView;
    public final RoundedImageView ivTopSpentAvatar;
    public final android.widget.LinearLayout layoutTopSpent;
    public final android.widget.LinearLayout layoutVideoInfo;
    /**
     * Private, unlike the panels; callers reach the root RelativeLayout through getRoot().
     */
    private final android.widget.RelativeLayout rootLayout;
    public final TypefaceTextView networkWarning;
    public final android.widget.FrameLayout parent;
    public final android.widget.RelativeLayout pearlLayout;
    public final NewPostStreamScreenView postStreamScreenView;
    public final NewPreStreamScreenView preStreamScreenView;
    public final android.widget.RelativeLayout progressDialog;
    public final NewScreenshotTakeScreenView screenshotTakeScreenView;
    public final NewShareScreenView shareStreamScreenView;
    public final NewStreamInfoScreenView streamInfoScreenView;
    public final NewStreamOptionsScreenView streamOptionsScreenView;
    public final android.widget.FrameLayout tutorialContainer;
    public final TypefaceTextView tvCountry;
    public final TypefaceTextView tvLike;
    public final TypefaceTextView tvLive;
    public final TypefaceTextView tvNoLike;
    public final TypefaceTextView tvNoPearl;
    public final TypefaceTextView tvTopSpent;
    public final TypefaceTextView tvViewCount;

    /**
     * All bits are set until the constructor's invalidateAll sets the flag to 0x1, so the binding
     * reads as pending from the start.
     */
    private long dirtyFlags = -1;

    /**
     * root must be the stream layout's root view: slot 0 has to come back as a RelativeLayout,
     * because the constructor casts it and then clears its tag.
     */
    public StreamScreenBinding3(DataBindingComponent bindingComponent, View root) {
        // No observable fields are reserved, since nothing here is observed.
        super(bindingComponent, root, 0);
        // 41 is the top slot, 40, plus index 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        // Each cast must match the class the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is built.
        this.annotationContainer = (android.widget.RelativeLayout) bindings[21];
        // Panel fields hold the screen view objects themselves, not child bindings, so this
        // binding has no fields for the views inside them.
        this.annotationPlacementScreenView = (com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView) bindings[35];
        this.annotationScreenView = (com.dralaro.peeqr.screenviews.NewAnnotationScreenView) bindings[31];
        this.btnAnnotation = (android.widget.ImageView) bindings[25];
        this.btnFlip = (android.widget.ImageView) bindings[22];
        this.btnInfo = (android.widget.ImageView) bindings[27];
        this.btnQuickAnnotation = (android.widget.ImageView) bindings[24];
        this.btnResume = (android.widget.LinearLayout) bindings[4];
        this.btnSetting = (android.widget.ImageView) bindings[28];
        this.btnShare = (android.widget.ImageView) bindings[26];
        this.btnStop = (com.dralaro.peeqr.views.StopButton) bindings[18];
        this.btnSwitchCamera = (android.widget.ImageView) bindings[23];
        this.commentView = (com.dralaro.peeqr.views.NewCommentView) bindings[20];
        this.container = (android.widget.RelativeLayout) bindings[2];
        this.countUpTimer = (com.dralaro.peeqr.views.CountUpTimer) bindings[8];
        this.floatingGiftImage = (com.dralaro.peeqr.views.FloatingGiftImage) bindings[37];
        this.gradientTop = (android.widget.ImageView) bindings[3];
        this.imgPearl = (android.widget.ImageView) bindings[14];
        this.inputQuickAnnotationScreenView = (com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView) bindings[30];
        this.ivTopSpentAvatar = (RoundedImageView) bindings[16];
        this.layoutTopSpent = (android.widget.LinearLayout) bindings[15];
        this.layoutVideoInfo = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving it free for other use.
        this.rootLayout.setTag(null);
        this.networkWarning = (com.dralaro.peeqr.views.TypefaceTextView) bindings[19];
        this.parent = (android.widget.FrameLayout) bindings[1];
        this.pearlLayout = (android.widget.RelativeLayout) bindings[12];
        this.postStreamScreenView = (com.dralaro.peeqr.screenviews.NewPostStreamScreenView) bindings[33];
        this.preStreamScreenView = (com.dralaro.peeqr.screenviews.NewPreStreamScreenView) bindings[40];
        this.progressDialog = (android.widget.RelativeLayout) bindings[39];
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
        // Attaches this binding to the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Sets the flag to 0x1 and queues a rebind pass.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock, so a concurrent executeBindings cannot lose the mark, then
     * schedules the pass through the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flag, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stream layout has no variables; every id is answered true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields this returns false for every change, so none schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is taking and zeroing the flags under the lock, which ends the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
