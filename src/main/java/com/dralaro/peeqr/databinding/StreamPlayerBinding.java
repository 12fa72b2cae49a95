/*
 * Gives direct references to the views of a large inflated layout, holding player, control,
 * overlay and info views. The constructor walks the view tree once with mapBindings, guided by the
 * static table that maps 76 view ids to slots 1 to 76. It then casts each slot into a public final
 * field, so callers reach every view without looking it up by id. Nothing is bound to variables or
 * observed. The dirty flag therefore only records that a rebind was requested, and executeBindings
 * clears it without touching any view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewShareScreenView;
import com.dralaro.peeqr.screenviews.NewSuspendScreenView;
import com.dralaro.peeqr.screenviews.RelatedScreenView;
import com.dralaro.peeqr.screenviews.ScreenshotTakeScreenView;
import com.dralaro.peeqr.views.FloatingGiftImage;
import com.dralaro.peeqr.views.GiftView;
import com.dralaro.peeqr.views.NewCommentView;
import com.dralaro.peeqr.views.StopButton;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The instance lock guards mDirtyFlags in the flag methods. The public view fields need no lock
 * because they are final and set only in the constructor.
 */
public class StreamPlayerBinding extends ViewDataBinding {
    /**
     * Null because no included layout's binding has to be placed in a slot. Every slot here is
     * filled with a plain view.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Shared by every instance and filled once in the static block, before any constructor can
     * read it.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Each public field below keeps the class its cast gives it. Changing a view's class in the
     * layout requires changing both the field type and its cast in the constructor.
     */
    public final FrameLayout agoraPlayer;
    public final RelativeLayout annotationContainer;
    public final NewAnnotationPlacementScreenView annotationPlacementScreenView;
    public final ImageView btnAnnotation;
    public final ImageView btnFavourite;
    public final RelativeLayout btnFlag;
    public final ImageView btnGift;
    public final ImageView btnInfo;
    public final ImageView btnLike;
    public final RelativeLayout btnNext;
    public final RelativeLayout btnPrev;
    public final ImageView btnQuickAnnotation;
    public final ImageView btnRelated;
    public final ImageView btnSetting;
    public final ImageView btnShare;
    public final ImageView btnShareVod;
    public final StopButton btnStop;
    public final TypefaceTextView btnSubscribe;
    public final ProgressBar bufferingLoading;
    public final FrameLayout centerGuide;
    public final View centerLine;
    public final NewCommentView commentView;
    public final RelativeLayout container;
    public final TypefaceTextView countdownClose;
    public final TypefaceTextView debugText;
    public final TypefaceTextView displayName;
    public final ImageView dotsViewer;
    /**
     * Typed as the ExoPlayer UI PlayerView, so the view at exo_player_view must be that class or a
     * subclass of it, or the cast at construction fails.
     */
    public final PlayerView exoPlayerView;
    public final ImageView flagViewer;
    public final TypefaceTextView flaginapButton;
    public final FloatingGiftImage floatingGiftImage;
    public final GiftView giftView;
    public final ImageView gradientTop;
    /**
     * The two avatar fields use RoundedImageView from an outside library, so the matching layout
     * views must use that class too.
     */
    public final RoundedImageView ivAvatar;
    public final ImageView ivThumbnail;
    public final RoundedImageView ivTopSpentAvatar;
    public final LinearLayout layoutTopSpent;
    public final RelativeLayout layoutUserInfo;
    public final LinearLayout layoutVideoInfo;
    public final RelativeLayout layoutVideoTitle;
    public final LinearLayout liveSubsInfo;
    public final RelativeLayout mapContainer;
    public final ImageView mapImage;
    public final ImageView nextButton;
    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows the value to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, kept private. Callers reach the same view through getRoot.
     */
    private final RelativeLayout rootLayout;
    public final RelativeLayout parent;
    public final ImageView pauseButton;
    public final TypefaceTextView pauseStopText;
    public final ImageView peeqrLogoMap;
    public final TypefaceTextView playAgain;
    public final ImageView playButton;
    public final RelativeLayout playPause;
    public final RelativeLayout playerContainer;
    public final TypefaceTextView preparingVideoContainer;
    public final ImageView prevButton;
    public final ImageView pulseEffect;
    public final LinearLayout purpleButtons;
    public final LinearLayout purpleButtonsVod;
    public final RelatedScreenView relatedScreenView;
    public final FrameLayout screenViewLayout;
    public final RelativeLayout screenViews;
    public final ScreenshotTakeScreenView screenshotTakeScreenView;
    public final NewShareScreenView shareScreenView;
    public final RelativeLayout streamNoticePauseStop;
    public final NewSuspendScreenView suspendScreenView;
    public final FrameLayout tutorialContainer;
    public final RelativeLayout tvLive;
    public final TypefaceTextView tvNoLike;
    public final TypefaceTextView tvPearl;
    public final TypefaceTextView tvTopSpent;
    public final TypefaceTextView tvUsername;
    public final TypefaceTextView tvVideoTitle;
    public final TypefaceTextView tvViewCount;
    public final TypefaceTextView txtLocation;
    public final RelativeLayout vodControlLayout;
    public final LinearLayout whiteButtons;
    public final LinearLayout whiteButtonsVod;

    // Maps each view id of the layout to its slot in the bindings array
    static {
        // Slots run from 1 to 76 without a gap. Slot 0 is left for the root, which has no entry
        // here.
        viewIdToIndex.put(R.id.map_container, 1);
        viewIdToIndex.put(R.id.mapImage, 2);
        viewIdToIndex.put(R.id.peeqr_logo_map, 3);
        // Each slot number must be unique. Two ids sharing a slot would leave one of the two
        // fields pointing at the wrong view.
        viewIdToIndex.put(R.id.parent, 4);
        viewIdToIndex.put(R.id.playerContainer, 5);
        viewIdToIndex.put(R.id.agora_player, 6);
        viewIdToIndex.put(R.id.exo_player_view, 7);
        viewIdToIndex.put(R.id.iv_thumbnail, 8);
        viewIdToIndex.put(R.id.gradient_top, 9);
        viewIdToIndex.put(R.id.container, 10);
        viewIdToIndex.put(R.id.annotationContainer, 11);
        viewIdToIndex.put(R.id.vodControlLayout, 12);
        viewIdToIndex.put(R.id.playAgain, 13);
        viewIdToIndex.put(R.id.prevButton, 14);
        viewIdToIndex.put(R.id.playPause, 15);
        viewIdToIndex.put(R.id.pauseButton, 16);
        viewIdToIndex.put(R.id.playButton, 17);
        viewIdToIndex.put(R.id.nextButton, 18);
        viewIdToIndex.put(R.id.center_guide, 19);
        viewIdToIndex.put(R.id.preparing_video_container, 20);
        viewIdToIndex.put(R.id.stream_notice_pause_stop, 21);
        viewIdToIndex.put(R.id.center_line, 22);
        viewIdToIndex.put(R.id.displayName, 23);
        viewIdToIndex.put(R.id.pauseStopText, 24);
        viewIdToIndex.put(R.id.countdownClose, 25);
        viewIdToIndex.put(R.id.btnStop, 26);
        viewIdToIndex.put(R.id.layout_video_title, 27);
        viewIdToIndex.put(R.id.tv_video_title, 28);
        viewIdToIndex.put(R.id.btnPrev, 29);
        viewIdToIndex.put(R.id.btnNext, 30);
        viewIdToIndex.put(R.id.layout_user_info, 31);
        viewIdToIndex.put(R.id.iv_avatar, 32);
        viewIdToIndex.put(R.id.tv_username, 33);
        viewIdToIndex.put(R.id.live_subs_info, 34);
        viewIdToIndex.put(R.id.tv_live, 35);
        viewIdToIndex.put(R.id.btn_subscribe, 36);
        viewIdToIndex.put(R.id.txt_location, 37);
        viewIdToIndex.put(R.id.commentView, 38);
        viewIdToIndex.put(R.id.purpleButtons, 39);
        viewIdToIndex.put(R.id.pulse_effect, 40);
        viewIdToIndex.put(R.id.btn_gift, 41);
        viewIdToIndex.put(R.id.btn_related, 42);
        viewIdToIndex.put(R.id.btn_share, 43);
        // The table keys are resource ids from R. Renaming or removing an id in the layout breaks
        // compilation here.
        viewIdToIndex.put(R.id.purpleButtonsVOD, 44);
        viewIdToIndex.put(R.id.btnSetting, 45);
        viewIdToIndex.put(R.id.btnInfo, 46);
        viewIdToIndex.put(R.id.btn_share_vod, 47);
        viewIdToIndex.put(R.id.whiteButtons, 48);
        viewIdToIndex.put(R.id.btn_like, 49);
        viewIdToIndex.put(R.id.btn_favourite, 50);
        viewIdToIndex.put(R.id.btn_flag, 51);
        viewIdToIndex.put(R.id.dotsViewer, 52);
        viewIdToIndex.put(R.id.flagViewer, 53);
        viewIdToIndex.put(R.id.flaginapButton, 54);
        viewIdToIndex.put(R.id.whiteButtonsVOD, 55);
        viewIdToIndex.put(R.id.btnQuickAnnotation, 56);
        viewIdToIndex.put(R.id.btnAnnotation, 57);
        viewIdToIndex.put(R.id.layout_video_info, 58);
        viewIdToIndex.put(R.id.tv_view_count, 59);
        viewIdToIndex.put(R.id.tv_no_like, 60);
        viewIdToIndex.put(R.id.tv_pearl, 61);
        viewIdToIndex.put(R.id.layout_top_spent, 62);
        viewIdToIndex.put(R.id.iv_top_spent_avatar, 63);
        viewIdToIndex.put(R.id.tv_top_spent, 64);
        viewIdToIndex.put(R.id.giftView, 65);
        viewIdToIndex.put(R.id.screenViewLayout, 66);
        viewIdToIndex.put(R.id.screenViews, 67);
        viewIdToIndex.put(R.id.annotation_placement_screen_view, 68);
        viewIdToIndex.put(R.id.screenshot_take_screenview, 69);
        viewIdToIndex.put(R.id.shareScreenView, 70);
        viewIdToIndex.put(R.id.related_screen_view, 71);
        viewIdToIndex.put(R.id.floating_gift_image, 72);
        viewIdToIndex.put(R.id.suspend_screen_view, 73);
        viewIdToIndex.put(R.id.debug, 74);
        viewIdToIndex.put(R.id.tutorial_container, 75);
        // This highest slot, 76, is why the constructor asks for an array of 77. Adding a view
        // means adding the next number here and raising that size.
        viewIdToIndex.put(R.id.buffering_loading, 76);
    }

    /**
     * Fills all public fields from one mapBindings pass, then tags the root and requests the first
     * rebind. Every field is assigned before invalidateAll runs.
     */
    public StreamPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no local observable fields, so onFieldChange never receives one to
        // handle.
        super(bindingComponent, root, 0);
        // The array size of 77 is the 76 mapped ids in slots 1 to 76, plus slot 0 for the root. An
        // index of 77 or more in the table would fall outside this array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 77, includedLayouts, viewIdToIndex);
        // Each cast must match the view class the layout uses at that id, or the constructor
        // throws ClassCastException before the binding exists.
        this.agoraPlayer = (FrameLayout) bindings[6];
        this.annotationContainer = (RelativeLayout) bindings[11];
        this.annotationPlacementScreenView = (NewAnnotationPlacementScreenView) bindings[68];
        this.btnAnnotation = (ImageView) bindings[57];
        this.btnFavourite = (ImageView) bindings[50];
        this.btnFlag = (RelativeLayout) bindings[51];
        this.btnGift = (ImageView) bindings[41];
        this.btnInfo = (ImageView) bindings[46];
        this.btnLike = (ImageView) bindings[49];
        this.btnNext = (RelativeLayout) bindings[30];
        this.btnPrev = (RelativeLayout) bindings[29];
        this.btnQuickAnnotation = (ImageView) bindings[56];
        this.btnRelated = (ImageView) bindings[42];
        this.btnSetting = (ImageView) bindings[45];
        this.btnShare = (ImageView) bindings[43];
        this.btnShareVod = (ImageView) bindings[47];
        // StopButton, the gift views, the comment view and the screen-view classes are app
        // classes. Their casts tie these slots to those exact types.
        this.btnStop = (StopButton) bindings[26];
        this.btnSubscribe = (TypefaceTextView) bindings[36];
        this.bufferingLoading = (ProgressBar) bindings[76];
        this.centerGuide = (FrameLayout) bindings[19];
        this.centerLine = (View) bindings[22];
        this.commentView = (NewCommentView) bindings[38];
        this.container = (RelativeLayout) bindings[10];
        this.countdownClose = (TypefaceTextView) bindings[25];
        this.debugText = (TypefaceTextView) bindings[74];
        this.displayName = (TypefaceTextView) bindings[23];
        this.dotsViewer = (ImageView) bindings[52];
        this.exoPlayerView = (PlayerView) bindings[7];
        this.flagViewer = (ImageView) bindings[53];
        this.flaginapButton = (TypefaceTextView) bindings[54];
        this.floatingGiftImage = (FloatingGiftImage) bindings[72];
        this.giftView = (GiftView) bindings[65];
        this.gradientTop = (ImageView) bindings[9];
        this.ivAvatar = (RoundedImageView) bindings[32];
        this.ivThumbnail = (ImageView) bindings[8];
        this.ivTopSpentAvatar = (RoundedImageView) bindings[63];
        this.layoutTopSpent = (LinearLayout) bindings[62];
        this.layoutUserInfo = (RelativeLayout) bindings[31];
        this.layoutVideoInfo = (LinearLayout) bindings[58];
        this.layoutVideoTitle = (RelativeLayout) bindings[27];
        this.liveSubsInfo = (LinearLayout) bindings[34];
        this.mapContainer = (RelativeLayout) bindings[1];
        this.mapImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root once mapping is done, so mapping no longer depends on it.
        this.rootLayout.setTag(null);
        this.nextButton = (ImageView) bindings[18];
        this.parent = (RelativeLayout) bindings[4];
        this.pauseButton = (ImageView) bindings[16];
        this.pauseStopText = (TypefaceTextView) bindings[24];
        this.peeqrLogoMap = (ImageView) bindings[3];
        this.playAgain = (TypefaceTextView) bindings[13];
        this.playButton = (ImageView) bindings[17];
        this.playPause = (RelativeLayout) bindings[15];
        this.playerContainer = (RelativeLayout) bindings[5];
        this.preparingVideoContainer = (TypefaceTextView) bindings[20];
        this.prevButton = (ImageView) bindings[14];
        this.pulseEffect = (ImageView) bindings[40];
        this.purpleButtons = (LinearLayout) bindings[39];
        this.purpleButtonsVod = (LinearLayout) bindings[44];
        this.relatedScreenView = (RelatedScreenView) bindings[71];
        this.screenViewLayout = (FrameLayout) bindings[66];
        this.screenViews = (RelativeLayout) bindings[67];
        this.screenshotTakeScreenView = (ScreenshotTakeScreenView) bindings[69];
        this.shareScreenView = (NewShareScreenView) bindings[70];
        this.streamNoticePauseStop = (RelativeLayout) bindings[21];
        this.suspendScreenView = (NewSuspendScreenView) bindings[73];
        this.tutorialContainer = (FrameLayout) bindings[75];
        this.tvLive = (RelativeLayout) bindings[35];
        this.tvNoLike = (TypefaceTextView) bindings[60];
        this.tvPearl = (TypefaceTextView) bindings[61];
        this.tvTopSpent = (TypefaceTextView) bindings[64];
        this.tvUsername = (TypefaceTextView) bindings[33];
        this.tvVideoTitle = (TypefaceTextView) bindings[28];
        this.tvViewCount = (TypefaceTextView) bindings[59];
        this.txtLocation = (TypefaceTextView) bindings[37];
        this.vodControlLayout = (RelativeLayout) bindings[12];
        this.whiteButtons = (LinearLayout) bindings[48];
        this.whiteButtonsVod = (LinearLayout) bindings[55];
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // Called last, after every field is set, so a rebind never sees unassigned fields.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound. Any value other than 0 means a rebind is
            // pending.
            this.mDirtyFlags = 1L;
        }
        // Schedules a later pass that ends in executeBindings, which clears the flag just set.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags in one locked step. A flag set from another thread then lands
        // either before the swap and is consumed, or after it and stays pending.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and reports success without storing the value, because this
        // class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no rebind is requested for a field change. With 0 local fields
        // declared, nothing is registered to report one.
        return false;
    }
}
