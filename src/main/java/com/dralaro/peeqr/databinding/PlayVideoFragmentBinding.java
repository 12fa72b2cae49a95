/*
 * Binds the video-playback fragment layout to typed view fields. Each static inflate call inflates
 * fragment_play_video through DataBindingUtil, which builds this class on the inflated root. The
 * constructor has mapBindings walk the view tree into a 44-slot array indexed by the id table in
 * the static block, then casts each slot into a final field. No variables or observable fields
 * exist, so a rebind only clears the single dirty bit that invalidateAll sets. hasPendingBindings
 * reports that bit until executeBindings has run.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class PlayVideoFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array that mapBindings returns. Slot 0 is reserved
     * for the root, so the values here run from 1 to 43, and the array size passed in the
     * constructor must be one past the highest value.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // Each put must give a distinct slot; if two ids shared a slot, only one view would land
        // in that array cell and the other field would get the wrong view or null.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.mapImage, 2);
        sViewsWithIds.put(R.id.peeqr_logo_map, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.playerContainer, 5);
        sViewsWithIds.put(R.id.agora_player, 6);
        sViewsWithIds.put(R.id.grid_video_view_container, 7);
        sViewsWithIds.put(R.id.exo_player_view, 8);
        sViewsWithIds.put(R.id.iv_thumbnail, 9);
        sViewsWithIds.put(R.id.giftListView, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.annotationContainer, 12);
        sViewsWithIds.put(R.id.vodControlLayout, 13);
        sViewsWithIds.put(R.id.playAgain, 14);
        sViewsWithIds.put(R.id.playPause, 15);
        sViewsWithIds.put(R.id.pauseButton, 16);
        sViewsWithIds.put(R.id.playButton, 17);
        sViewsWithIds.put(R.id.center_guide, 18);
        sViewsWithIds.put(R.id.preparing_video_container, 19);
        sViewsWithIds.put(R.id.stream_notice_pause_stop, 20);
        sViewsWithIds.put(R.id.center_line, 21);
        sViewsWithIds.put(R.id.displayName, 22);
        sViewsWithIds.put(R.id.pauseStopText, 23);
        sViewsWithIds.put(R.id.countdownClose, 24);
        sViewsWithIds.put(R.id.header, 25);
        sViewsWithIds.put(R.id.commentView, 26);
        sViewsWithIds.put(R.id.viewerButtons, 27);
        sViewsWithIds.put(R.id.viewerButtonsLand, 28);
        sViewsWithIds.put(R.id.layout_btn_orientation, 29);
        sViewsWithIds.put(R.id.btn_orientation, 30);
        sViewsWithIds.put(R.id.btnLeaveCoHost, 31);
        sViewsWithIds.put(R.id.giftView, 32);
        sViewsWithIds.put(R.id.screenViewLayout, 33);
        sViewsWithIds.put(R.id.screenViews, 34);
        sViewsWithIds.put(R.id.annotation_placement_screen_view, 35);
        sViewsWithIds.put(R.id.screenshot_take_screenview, 36);
        sViewsWithIds.put(R.id.shareScreenView, 37);
        sViewsWithIds.put(R.id.related_screen_view, 38);
        sViewsWithIds.put(R.id.floating_gift_image, 39);
        sViewsWithIds.put(R.id.suspend_screen_view, 40);
        sViewsWithIds.put(R.id.debug, 41);
        sViewsWithIds.put(R.id.tutorial_container, 42);
        sViewsWithIds.put(R.id.buffering_loading, 43);
    }

    /**
     * Every public field is final and assigned once in the constructor from the slot its id maps
     * to. If a view's id is absent from the inflated layout, its slot stays null and so does the
     * field.
     */
    public final android.widget.RelativeLayout agoraPlayer;
    public final android.widget.RelativeLayout annotationContainer;
    public final com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView annotationPlacementScreenView;
    public final android.widget.ImageView btnLeaveCoHost;
    public final android.widget.ImageView btnOrientation;
    public final android.widget.ProgressBar bufferingLoading;
    public final android.widget.FrameLayout centerGuide;
    public final android.view.View centerLine;
    public final com.dralaro.peeqr.views.NewCommentView commentView;
    public final android.widget.RelativeLayout container;
    public final com.dralaro.peeqr.views.TypefaceTextView countdownClose;
    public final com.dralaro.peeqr.views.TypefaceTextView debug;
    public final com.dralaro.peeqr.views.TypefaceTextView displayName;
    public final com.google.android.exoplayer2.ui.PlayerView exoPlayerView;
    public final com.dralaro.peeqr.views.FloatingGiftImage floatingGiftImage;
    public final com.dralaro.peeqr.views.GiftListView giftListView;
    public final com.dralaro.peeqr.views.GiftView giftView;
    public final com.dralaro.peeqr.views.GridVideoViewContainer gridVideoViewContainer;
    public final com.dralaro.peeqr.views.ViewerHeaderView header;
    public final android.widget.ImageView ivThumbnail;
    public final android.widget.RelativeLayout layoutBtnOrientation;
    public final android.widget.RelativeLayout mapContainer;
    public final android.widget.ImageView mapImage;
    public final android.widget.RelativeLayout parent;
    public final android.widget.ImageView pauseButton;
    public final com.dralaro.peeqr.views.TypefaceTextView pauseStopText;
    public final android.widget.ImageView peeqrLogoMap;
    public final com.dralaro.peeqr.views.TypefaceTextView playAgain;
    public final android.widget.RelativeLayout playerContainer;
    public final com.dralaro.peeqr.views.TypefaceTextView preparingVideoContainer;
    public final android.widget.ImageView rewindButton;
    public final com.dralaro.peeqr.screenviews.RelatedScreenView relatedScreenView;
    /**
     * Holds slot 0, the layout's root view, which mapBindings places there without needing an id
     * entry.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.FrameLayout screenViewLayout;
    public final android.widget.RelativeLayout screenViews;
    public final com.dralaro.peeqr.screenviews.ScreenshotTakeScreenView screenshotTakeScreenView;
    public final com.dralaro.peeqr.screenviews.NewShareScreenView shareScreenView;
    public final android.widget.RelativeLayout streamNoticePauseStop;
    public final android.widget.RelativeLayout streamNoticeRewindVideo;
    public final com.dralaro.peeqr.screenviews.NewSuspendScreenView suspendScreenView;
    public final android.widget.FrameLayout tutorialContainer;
    public final com.dralaro.peeqr.views.ViewerButtons viewerButtons;
    public final com.dralaro.peeqr.views.ViewerButtonsLand viewerButtonsLand;
    public final android.widget.RelativeLayout vodControlLayout;
    /**
     * Starts with all bits set, but invalidateAll overwrites it during construction. Bit 0x1 is
     * the only flag used, and it means "rebind everything". Every read and write holds the lock on
     * this.
     */
    private long mDirtyFlags = -1;

    public PlayVideoFragmentBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The third argument 0 tells the base class there are no observable local fields to listen
        // to, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The value 44 covers slot 0 for the root plus slots 1 to 43 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout; a mismatch throws
        // ClassCastException while the binding is being constructed.
        this.agoraPlayer = (android.widget.RelativeLayout) bindings[6];
        this.annotationContainer = (android.widget.RelativeLayout) bindings[12];
        this.annotationPlacementScreenView = (com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView) bindings[35];
        this.btnLeaveCoHost = (android.widget.ImageView) bindings[31];
        this.btnOrientation = (android.widget.ImageView) bindings[30];
        this.bufferingLoading = (android.widget.ProgressBar) bindings[43];
        this.centerGuide = (android.widget.FrameLayout) bindings[18];
        this.centerLine = (android.view.View) bindings[21];
        this.commentView = (com.dralaro.peeqr.views.NewCommentView) bindings[26];
        this.container = (android.widget.RelativeLayout) bindings[11];
        this.countdownClose = (com.dralaro.peeqr.views.TypefaceTextView) bindings[24];
        this.debug = (com.dralaro.peeqr.views.TypefaceTextView) bindings[41];
        this.displayName = (com.dralaro.peeqr.views.TypefaceTextView) bindings[22];
        this.exoPlayerView = (com.google.android.exoplayer2.ui.PlayerView) bindings[8];
        this.floatingGiftImage = (com.dralaro.peeqr.views.FloatingGiftImage) bindings[39];
        this.giftListView = (com.dralaro.peeqr.views.GiftListView) bindings[10];
        this.giftView = (com.dralaro.peeqr.views.GiftView) bindings[32];
        this.gridVideoViewContainer = (com.dralaro.peeqr.views.GridVideoViewContainer) bindings[7];
        this.header = (com.dralaro.peeqr.views.ViewerHeaderView) bindings[25];
        this.ivThumbnail = (android.widget.ImageView) bindings[9];
        this.layoutBtnOrientation = (android.widget.RelativeLayout) bindings[29];
        this.mapContainer = (android.widget.RelativeLayout) bindings[1];
        this.mapImage = (android.widget.ImageView) bindings[2];
        this.parent = (android.widget.RelativeLayout) bindings[4];
        this.pauseButton = (android.widget.ImageView) bindings[16];
        this.pauseStopText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[23];
        this.peeqrLogoMap = (android.widget.ImageView) bindings[3];
        this.playAgain = (com.dralaro.peeqr.views.TypefaceTextView) bindings[14];
        this.playerContainer = (android.widget.RelativeLayout) bindings[5];
        this.preparingVideoContainer = (com.dralaro.peeqr.views.TypefaceTextView) bindings[19];
        this.rewindButton = (android.widget.ImageView) bindings[17];
        this.relatedScreenView = (com.dralaro.peeqr.screenviews.RelatedScreenView) bindings[38];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag is not left set on the
        // view after binding.
        this.rootLayout.setTag(null);
        this.screenViewLayout = (android.widget.FrameLayout) bindings[33];
        this.screenViews = (android.widget.RelativeLayout) bindings[34];
        this.screenshotTakeScreenView = (com.dralaro.peeqr.screenviews.ScreenshotTakeScreenView) bindings[36];
        this.shareScreenView = (com.dralaro.peeqr.screenviews.NewShareScreenView) bindings[37];
        this.streamNoticePauseStop = (android.widget.RelativeLayout) bindings[20];
        this.streamNoticeRewindVideo = (android.widget.RelativeLayout) bindings[15];
        this.suspendScreenView = (com.dralaro.peeqr.screenviews.NewSuspendScreenView) bindings[40];
        this.tutorialContainer = (android.widget.FrameLayout) bindings[42];
        this.viewerButtons = (com.dralaro.peeqr.views.ViewerButtons) bindings[27];
        this.viewerButtonsLand = (com.dralaro.peeqr.views.ViewerButtonsLand) bindings[28];
        this.vodControlLayout = (android.widget.RelativeLayout) bindings[13];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: with one flag, 0x1 is the full dirty state.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than calling it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. The check runs under the same lock that
            // executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notification returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives
        // afterwards sets a fresh bit and triggers another pass. There are no binding expressions,
        // so the pass does nothing beyond clearing the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static PlayVideoFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil's default binding
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayVideoFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_play_video and returns the binding it creates for that
        // layout. attachToRoot follows LayoutInflater's meaning for whether the view is added to
        // root.
        return android.databinding.DataBindingUtil.<PlayVideoFragmentBinding>inflate(inflater, R.layout.fragment_play_video, root, attachToRoot, bindingComponent);
    }
}
