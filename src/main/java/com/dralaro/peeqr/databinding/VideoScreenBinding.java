/*
 * Holds typed references to the views of one layout, found once by resource id when the binding is
 * built from an already inflated root view. The static table maps each view id to a slot index.
 * The constructor asks the base class's mapBindings to walk the tree into an 83-slot array, then
 * casts each slot into a public final field. No binding variables or observed fields are declared:
 * setVariable stores nothing and executeBindings only clears the pending flags, so the class
 * serves as a holder of view references. Its one piece of state, mDirtyFlags, is read and written
 * under the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class VideoScreenBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included sub-layouts to resolve, so mapBindings treats every
     * matched view as a plain view of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view resource id, value is the slot in the array that mapBindings returns. Slots 1
     * to 82 are used here, and slot 0 is left for the root view. Each entry must match a cast in
     * the constructor: R.id.mapImage is put at 2, and the constructor reads bindings[2] into
     * mapImage. If a number here and an index there drift apart, a field gets the wrong view or a
     * ClassCastException.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Filled once in the static initializer, before any instance exists, so every binding
        // built afterwards shares the same complete table.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.mapImage, 2);
        sViewsWithIds.put(R.id.peeqr_logo_map, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.playerContainer, 5);
        sViewsWithIds.put(R.id.grid_video_view_container, 6);
        sViewsWithIds.put(R.id.exo_player_view, 7);
        sViewsWithIds.put(R.id.iv_thumbnail, 8);
        sViewsWithIds.put(R.id.gradient_top, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.annotationContainer, 11);
        sViewsWithIds.put(R.id.vodControlLayout, 12);
        sViewsWithIds.put(R.id.playAgain, 13);
        sViewsWithIds.put(R.id.playPause, 14);
        sViewsWithIds.put(R.id.pauseButton, 15);
        sViewsWithIds.put(R.id.playButton, 16);
        sViewsWithIds.put(R.id.center_guide, 17);
        sViewsWithIds.put(R.id.preparing_video_container, 18);
        sViewsWithIds.put(R.id.stream_notice_pause_stop, 19);
        sViewsWithIds.put(R.id.center_line, 20);
        sViewsWithIds.put(R.id.displayName, 21);
        sViewsWithIds.put(R.id.pauseStopText, 22);
        sViewsWithIds.put(R.id.countdownClose, 23);
        sViewsWithIds.put(R.id.top_panel_info, 24);
        sViewsWithIds.put(R.id.layout_video_title, 25);
        sViewsWithIds.put(R.id.tv_video_title, 26);
        sViewsWithIds.put(R.id.layout_live_count, 27);
        sViewsWithIds.put(R.id.tv_view_count, 28);
        sViewsWithIds.put(R.id.layout_total_count, 29);
        sViewsWithIds.put(R.id.tv_total_view_count, 30);
        sViewsWithIds.put(R.id.layout_no_like, 31);
        sViewsWithIds.put(R.id.tv_no_like, 32);
        sViewsWithIds.put(R.id.layout_pearl, 33);
        sViewsWithIds.put(R.id.tv_pearl, 34);
        sViewsWithIds.put(R.id.purple_line, 35);
        sViewsWithIds.put(R.id.layout_profile, 36);
        sViewsWithIds.put(R.id.profile_container, 37);
        sViewsWithIds.put(R.id.btn_subscribe, 38);
        sViewsWithIds.put(R.id.iv_avatar, 39);
        sViewsWithIds.put(R.id.tv_username, 40);
        sViewsWithIds.put(R.id.address_container, 41);
        sViewsWithIds.put(R.id.txt_location, 42);
        sViewsWithIds.put(R.id.layout_user_info, 43);
        sViewsWithIds.put(R.id.layout_tv_live_container, 44);
        sViewsWithIds.put(R.id.red_dot_live, 45);
        sViewsWithIds.put(R.id.viewerRecView, 46);
        sViewsWithIds.put(R.id.btn_stop, 47);
        sViewsWithIds.put(R.id.commentView, 48);
        sViewsWithIds.put(R.id.purpleButtons, 49);
        sViewsWithIds.put(R.id.btn_flag, 50);
        sViewsWithIds.put(R.id.btn_favourite, 51);
        sViewsWithIds.put(R.id.btn_like, 52);
        sViewsWithIds.put(R.id.btn_related, 53);
        sViewsWithIds.put(R.id.btn_share, 54);
        sViewsWithIds.put(R.id.layout_btn_gift, 55);
        sViewsWithIds.put(R.id.pulse_effect, 56);
        sViewsWithIds.put(R.id.btn_gift, 57);
        sViewsWithIds.put(R.id.purpleButtonsVOD, 58);
        sViewsWithIds.put(R.id.btnQuickAnnotation, 59);
        sViewsWithIds.put(R.id.btnAnnotation, 60);
        sViewsWithIds.put(R.id.btnSetting, 61);
        sViewsWithIds.put(R.id.btnInfo, 62);
        sViewsWithIds.put(R.id.btn_share_vod, 63);
        sViewsWithIds.put(R.id.layout_btn_more_settings, 64);
        sViewsWithIds.put(R.id.btn_more_settings, 65);
        sViewsWithIds.put(R.id.layout_btn_orientation, 66);
        sViewsWithIds.put(R.id.btn_orientation, 67);
        sViewsWithIds.put(R.id.layout_top_spent, 68);
        sViewsWithIds.put(R.id.iv_top_spent_avatar, 69);
        sViewsWithIds.put(R.id.tv_top_spent, 70);
        sViewsWithIds.put(R.id.giftView, 71);
        sViewsWithIds.put(R.id.screenViewLayout, 72);
        sViewsWithIds.put(R.id.screenViews, 73);
        sViewsWithIds.put(R.id.annotation_placement_screen_view, 74);
        sViewsWithIds.put(R.id.screenshot_take_screenview, 75);
        sViewsWithIds.put(R.id.shareScreenView, 76);
        sViewsWithIds.put(R.id.related_screen_view, 77);
        sViewsWithIds.put(R.id.floating_gift_image, 78);
        sViewsWithIds.put(R.id.suspend_screen_view, 79);
        sViewsWithIds.put(R.id.debug, 80);
        sViewsWithIds.put(R.id.tutorial_container, 81);
        sViewsWithIds.put(R.id.buffering_loading, 82);
    }
    // views
    public final android.widget.RelativeLayout addressContainer;
    /**
     * Each public final field is set exactly once in the constructor and never reassigned. A field
     * is null only if the inflated layout had no view with the matching id, because such a slot is
     * never filled.
     */
    public final android.widget.RelativeLayout annotationContainer;
    /**
     * The declared types must match the classes of the inflated views. The constructor casts
     * without checking, so a view whose class differs from its field's type fails at construction
     * rather than at first use.
     */
    public final com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView annotationPlacementScreenView;
    public final android.widget.ToggleButton btnAnnotation;
    public final android.widget.ToggleButton btnFavourite;
    public final android.widget.ToggleButton btnFlag;
    public final android.widget.ImageView btnGift;
    public final android.widget.ToggleButton btnInfo;
    public final android.widget.ToggleButton btnLike;
    public final android.widget.ToggleButton btnMoreSettings;
    public final android.widget.ImageView btnOrientation;
    public final android.widget.ToggleButton btnQuickAnnotation;
    public final android.widget.ToggleButton btnRelated;
    public final android.widget.ToggleButton btnSetting;
    public final android.widget.ToggleButton btnShare;
    public final android.widget.ToggleButton btnShareVod;
    public final android.widget.RelativeLayout btnStop;
    public final com.makeramen.roundedimageview.RoundedImageView btnSubscribe;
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
    public final com.dralaro.peeqr.views.GiftView giftView;
    public final android.widget.ImageView gradientTop;
    public final com.dralaro.peeqr.views.GridVideoViewContainer gridVideoViewContainer;
    public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;
    public final android.widget.ImageView ivThumbnail;
    public final com.makeramen.roundedimageview.RoundedImageView ivTopSpentAvatar;
    public final android.widget.RelativeLayout layoutBtnGift;
    public final android.widget.RelativeLayout layoutBtnMoreSettings;
    public final android.widget.RelativeLayout layoutBtnOrientation;
    public final android.widget.LinearLayout layoutLiveCount;
    public final android.widget.LinearLayout layoutNoLike;
    public final android.widget.LinearLayout layoutPearl;
    public final android.support.percent.PercentRelativeLayout layoutProfile;
    public final android.widget.LinearLayout layoutTopSpent;
    public final android.widget.LinearLayout layoutTotalCount;
    public final android.widget.RelativeLayout layoutTvLiveContainer;
    public final android.support.percent.PercentRelativeLayout layoutUserInfo;
    public final android.support.percent.PercentRelativeLayout layoutVideoTitle;
    public final android.widget.RelativeLayout mapContainer;
    public final android.widget.ImageView mapImage;
    /**
     * The root view is kept private and taken from slot 0, which mapBindings fills with the root
     * passed to the constructor. It is not in the id table.
     */
    private final android.widget.RelativeLayout mRootView;
    public final android.widget.RelativeLayout parent;
    public final android.widget.ImageView pauseButton;
    public final com.dralaro.peeqr.views.TypefaceTextView pauseStopText;
    public final android.widget.ImageView peeqrLogoMap;
    public final com.dralaro.peeqr.views.TypefaceTextView playAgain;
    public final android.widget.ImageView playButton;
    public final android.widget.RelativeLayout playPause;
    public final android.widget.RelativeLayout playerContainer;
    public final com.dralaro.peeqr.views.TypefaceTextView preparingVideoContainer;
    public final android.widget.RelativeLayout profileContainer;
    public final android.widget.ImageView pulseEffect;
    public final android.widget.RelativeLayout purpleButtons;
    public final android.widget.RelativeLayout purpleButtonsVOD;
    public final android.view.View purpleLine;
    public final android.widget.ImageView redDotLive;
    public final com.dralaro.peeqr.screenviews.RelatedScreenView relatedScreenView;
    public final android.widget.FrameLayout screenViewLayout;
    public final android.widget.RelativeLayout screenViews;
    public final com.dralaro.peeqr.screenviews.ScreenshotTakeScreenView screenshotTakeScreenview;
    public final com.dralaro.peeqr.screenviews.NewShareScreenView shareScreenView;
    public final android.widget.RelativeLayout streamNoticePauseStop;
    public final com.dralaro.peeqr.screenviews.NewSuspendScreenView suspendScreenView;
    public final android.widget.RelativeLayout topPanelInfo;
    public final android.widget.FrameLayout tutorialContainer;
    public final com.dralaro.peeqr.views.TypefaceTextView tvNoLike;
    public final com.dralaro.peeqr.views.TypefaceTextView tvPearl;
    public final com.dralaro.peeqr.views.TypefaceTextView tvTopSpent;
    public final com.dralaro.peeqr.views.TypefaceTextView tvTotalViewCount;
    public final com.dralaro.peeqr.views.TypefaceTextView tvUsername;
    public final com.dralaro.peeqr.views.TypefaceTextView tvVideoTitle;
    public final com.dralaro.peeqr.views.TypefaceTextView tvViewCount;
    public final com.dralaro.peeqr.views.TypefaceTextView txtLocation;
    public final android.support.v7.widget.RecyclerView viewerRecView;
    public final android.widget.RelativeLayout vodControlLayout;

    /**
     * Starts as all bits set, so hasPendingBindings would already report true. The constructor's
     * invalidateAll then overwrites it with 0x1, the only bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects root to be the top view of the matching inflated layout; views are found by id
     * beneath it. The final 0 passed to super is the number of observable local fields, so nothing
     * is registered for change callbacks.
     */
    public VideoScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 83 is the array length: the root in slot 0 plus the 82 ids from the table. A view whose
        // id is not in the table gets no slot and no field.
        final Object[] bindings = mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order, not slot order. Any single line can be
        // checked against the table: addressContainer is slot 41, and the table maps
        // R.id.address_container to 41.
        this.addressContainer = (android.widget.RelativeLayout) bindings[41];
        this.annotationContainer = (android.widget.RelativeLayout) bindings[11];
        this.annotationPlacementScreenView = (com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView) bindings[74];
        this.btnAnnotation = (android.widget.ToggleButton) bindings[60];
        this.btnFavourite = (android.widget.ToggleButton) bindings[51];
        this.btnFlag = (android.widget.ToggleButton) bindings[50];
        this.btnGift = (android.widget.ImageView) bindings[57];
        this.btnInfo = (android.widget.ToggleButton) bindings[62];
        this.btnLike = (android.widget.ToggleButton) bindings[52];
        this.btnMoreSettings = (android.widget.ToggleButton) bindings[65];
        this.btnOrientation = (android.widget.ImageView) bindings[67];
        this.btnQuickAnnotation = (android.widget.ToggleButton) bindings[59];
        this.btnRelated = (android.widget.ToggleButton) bindings[53];
        this.btnSetting = (android.widget.ToggleButton) bindings[61];
        this.btnShare = (android.widget.ToggleButton) bindings[54];
        this.btnShareVod = (android.widget.ToggleButton) bindings[63];
        this.btnStop = (android.widget.RelativeLayout) bindings[47];
        this.btnSubscribe = (com.makeramen.roundedimageview.RoundedImageView) bindings[38];
        this.bufferingLoading = (android.widget.ProgressBar) bindings[82];
        this.centerGuide = (android.widget.FrameLayout) bindings[17];
        this.centerLine = (android.view.View) bindings[20];
        this.commentView = (com.dralaro.peeqr.views.NewCommentView) bindings[48];
        this.container = (android.widget.RelativeLayout) bindings[10];
        this.countdownClose = (com.dralaro.peeqr.views.TypefaceTextView) bindings[23];
        this.debug = (com.dralaro.peeqr.views.TypefaceTextView) bindings[80];
        this.displayName = (com.dralaro.peeqr.views.TypefaceTextView) bindings[21];
        this.exoPlayerView = (com.google.android.exoplayer2.ui.PlayerView) bindings[7];
        this.floatingGiftImage = (com.dralaro.peeqr.views.FloatingGiftImage) bindings[78];
        this.giftView = (com.dralaro.peeqr.views.GiftView) bindings[71];
        this.gradientTop = (android.widget.ImageView) bindings[9];
        this.gridVideoViewContainer = (com.dralaro.peeqr.views.GridVideoViewContainer) bindings[6];
        this.ivAvatar = (com.makeramen.roundedimageview.RoundedImageView) bindings[39];
        this.ivThumbnail = (android.widget.ImageView) bindings[8];
        this.ivTopSpentAvatar = (com.makeramen.roundedimageview.RoundedImageView) bindings[69];
        this.layoutBtnGift = (android.widget.RelativeLayout) bindings[55];
        this.layoutBtnMoreSettings = (android.widget.RelativeLayout) bindings[64];
        this.layoutBtnOrientation = (android.widget.RelativeLayout) bindings[66];
        this.layoutLiveCount = (android.widget.LinearLayout) bindings[27];
        this.layoutNoLike = (android.widget.LinearLayout) bindings[31];
        this.layoutPearl = (android.widget.LinearLayout) bindings[33];
        this.layoutProfile = (android.support.percent.PercentRelativeLayout) bindings[36];
        this.layoutTopSpent = (android.widget.LinearLayout) bindings[68];
        this.layoutTotalCount = (android.widget.LinearLayout) bindings[29];
        this.layoutTvLiveContainer = (android.widget.RelativeLayout) bindings[44];
        this.layoutUserInfo = (android.support.percent.PercentRelativeLayout) bindings[43];
        this.layoutVideoTitle = (android.support.percent.PercentRelativeLayout) bindings[25];
        this.mapContainer = (android.widget.RelativeLayout) bindings[1];
        this.mapImage = (android.widget.ImageView) bindings[2];
        // Slot 0 holds the root itself, here a RelativeLayout. Any other root class would throw on
        // this cast.
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the root carried after inflation before setRootTag, below, attaches
        // this binding to the root.
        this.mRootView.setTag(null);
        this.parent = (android.widget.RelativeLayout) bindings[4];
        this.pauseButton = (android.widget.ImageView) bindings[15];
        this.pauseStopText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[22];
        this.peeqrLogoMap = (android.widget.ImageView) bindings[3];
        this.playAgain = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        this.playButton = (android.widget.ImageView) bindings[16];
        this.playPause = (android.widget.RelativeLayout) bindings[14];
        this.playerContainer = (android.widget.RelativeLayout) bindings[5];
        this.preparingVideoContainer = (com.dralaro.peeqr.views.TypefaceTextView) bindings[18];
        this.profileContainer = (android.widget.RelativeLayout) bindings[37];
        this.pulseEffect = (android.widget.ImageView) bindings[56];
        this.purpleButtons = (android.widget.RelativeLayout) bindings[49];
        this.purpleButtonsVOD = (android.widget.RelativeLayout) bindings[58];
        this.purpleLine = (android.view.View) bindings[35];
        this.redDotLive = (android.widget.ImageView) bindings[45];
        this.relatedScreenView = (com.dralaro.peeqr.screenviews.RelatedScreenView) bindings[77];
        this.screenViewLayout = (android.widget.FrameLayout) bindings[72];
        this.screenViews = (android.widget.RelativeLayout) bindings[73];
        this.screenshotTakeScreenview = (com.dralaro.peeqr.screenviews.ScreenshotTakeScreenView) bindings[75];
        this.shareScreenView = (com.dralaro.peeqr.screenviews.NewShareScreenView) bindings[76];
        this.streamNoticePauseStop = (android.widget.RelativeLayout) bindings[19];
        this.suspendScreenView = (com.dralaro.peeqr.screenviews.NewSuspendScreenView) bindings[79];
        this.topPanelInfo = (android.widget.RelativeLayout) bindings[24];
        this.tutorialContainer = (android.widget.FrameLayout) bindings[81];
        this.tvNoLike = (com.dralaro.peeqr.views.TypefaceTextView) bindings[32];
        this.tvPearl = (com.dralaro.peeqr.views.TypefaceTextView) bindings[34];
        this.tvTopSpent = (com.dralaro.peeqr.views.TypefaceTextView) bindings[70];
        this.tvTotalViewCount = (com.dralaro.peeqr.views.TypefaceTextView) bindings[30];
        this.tvUsername = (com.dralaro.peeqr.views.TypefaceTextView) bindings[40];
        this.tvVideoTitle = (com.dralaro.peeqr.views.TypefaceTextView) bindings[26];
        this.tvViewCount = (com.dralaro.peeqr.views.TypefaceTextView) bindings[28];
        this.txtLocation = (com.dralaro.peeqr.views.TypefaceTextView) bindings[42];
        this.viewerRecView = (android.support.v7.widget.RecyclerView) bindings[46];
        this.vodControlLayout = (android.widget.RelativeLayout) bindings[12];
        // Stores this binding on the root view, so the library can later find the existing binding
        // for that view instead of building a second one.
        setRootTag(root);
        // Runs last, after all fields are set. The rebind pass it schedules will only clear the
        // flags, since executeBindings writes nothing to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings that reads and clears
        // it under the same lock.
        synchronized(this) {
                // Plain assignment, not an OR. With one flag bit in use, the result is the same
                // either way.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the base class's scheduling never runs while this binding's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the lock, so it sees either the value before a concurrent
            // clear or the zero after it, never a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when no flag is set. The return sits outside the synchronized block because
        // no state is read after it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Because nothing is stored, a caller that sets a variable sees no change in any view and
        // no rebind is requested.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Starts at zero so the local has a value before the locked read replaces it.
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step. An invalidateAll that takes the lock
        // first has its bit cleared by this pass. One that takes it afterwards leaves the bit set
        // for the pass it schedules.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll is called again. No
            // view is touched in this method.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
