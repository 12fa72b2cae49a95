/*
 * Binds the profile page layout: a header with settings and log-out controls, a swipe-refresh area
 * with cover and profile images, pearl and coin counters, a stats row, a column of navigation rows
 * each paired with an icon, and a progress overlay. Either inflate method loads the layout and
 * calls the constructor, which walks the view tree once and fills each public field from its slot.
 * No data is bound, so text, images and visibility are set by callers on these fields directly; a
 * rebind pass only clears the dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;

public class ProfilePageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds 48 ids mapped to slots 1 through 48, in the order the views are listed here; slot 0 is
     * the root, so mapBindings needs 49 entries. Each slot is read by exactly one field below, but
     * field names do not always follow the ids: btnSetting becomes settingsButton at slot 3,
     * header becomes headerLayout at slot 1, stats becomes statsLayout at slot 23, and txtAnno
     * becomes annotationText at slot 40.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.iconMyProfile, 2);
        viewIdMap.put(R.id.btnSetting, 3);
        viewIdMap.put(R.id.btnLogOut, 4);
        viewIdMap.put(R.id.layout_swipe_refresh, 5);
        viewIdMap.put(R.id.profileHeader, 6);
        viewIdMap.put(R.id.profileCover, 7);
        viewIdMap.put(R.id.coverEdit, 8);
        viewIdMap.put(R.id.coverView, 9);
        viewIdMap.put(R.id.temp_view, 10);
        viewIdMap.put(R.id.txtProfileUsername, 11);
        viewIdMap.put(R.id.pearlContainer, 12);
        viewIdMap.put(R.id.imgPearl, 13);
        viewIdMap.put(R.id.tv_no_pearl, 14);
        viewIdMap.put(R.id.coinContainer, 15);
        viewIdMap.put(R.id.imgCoin, 16);
        viewIdMap.put(R.id.tv_no_coin, 17);
        viewIdMap.put(R.id.txtProfileUsertag, 18);
        viewIdMap.put(R.id.profilePictureLayout, 19);
        viewIdMap.put(R.id.profilePicture, 20);
        viewIdMap.put(R.id.profileEdit, 21);
        viewIdMap.put(R.id.suspensionText, 22);
        viewIdMap.put(R.id.stats, 23);
        viewIdMap.put(R.id.txtLikes, 24);
        viewIdMap.put(R.id.txtSubscribers, 25);
        viewIdMap.put(R.id.txtShares, 26);
        viewIdMap.put(R.id.mainComment, 27);
        viewIdMap.put(R.id.txtComments, 28);
        viewIdMap.put(R.id.separator, 29);
        // Each navigation row id is followed by the id of its icon, so the row and its image take
        // neighbouring slots, for example btnMyVideos at 30 and image1 at 31.
        viewIdMap.put(R.id.btnMyVideos, 30);
        viewIdMap.put(R.id.image1, 31);
        viewIdMap.put(R.id.btnCommunity, 32);
        // image8 takes slot 33, right after btnCommunity, so the number in an image field's name
        // does not match its position in this list.
        viewIdMap.put(R.id.image8, 33);
        viewIdMap.put(R.id.btnPlaylists, 34);
        viewIdMap.put(R.id.image2, 35);
        viewIdMap.put(R.id.btnMyShows, 36);
        viewIdMap.put(R.id.image3, 37);
        viewIdMap.put(R.id.btnMyAnnotations, 38);
        viewIdMap.put(R.id.image4, 39);
        // Some rows carry a third view: btnMyAnnotations (38) with image4 (39) and txtAnno (40),
        // and btnMyWallet (41) with image5 (42) and txtWallet (43); these text views are exposed
        // as annotationText and walletText.
        viewIdMap.put(R.id.txtAnno, 40);
        viewIdMap.put(R.id.btnMyWallet, 41);
        viewIdMap.put(R.id.image5, 42);
        viewIdMap.put(R.id.txtWallet, 43);
        viewIdMap.put(R.id.btnMyConnections, 44);
        viewIdMap.put(R.id.image6, 45);
        viewIdMap.put(R.id.btnSendFeedback, 46);
        viewIdMap.put(R.id.image7, 47);
        viewIdMap.put(R.id.progress_dialog, 48);
    }
    // views
    public final android.widget.RelativeLayout communityButton;
    public final com.dralaro.peeqr.views.TypefaceTextView logOutButton;
    public final android.widget.RelativeLayout myAnnotationsButton;
    public final android.widget.RelativeLayout myConnectionsButton;
    public final android.widget.RelativeLayout myShowsButton;
    public final android.widget.RelativeLayout myVideosButton;
    public final android.widget.RelativeLayout myWalletButton;
    public final android.widget.RelativeLayout playlistsButton;
    public final android.widget.RelativeLayout sendFeedbackButton;
    public final ImageButton settingsButton;
    public final android.widget.RelativeLayout coinContainer;
    /**
     * The cover edit, cover view, profile edit and profile picture views are RoundedImageView, but
     * profileCover is a plain ImageView; each cast below has to match the class the layout
     * declares for that id.
     */
    public final com.makeramen.roundedimageview.RoundedImageView coverEditButton;
    public final com.makeramen.roundedimageview.RoundedImageView coverView;
    public final android.widget.RelativeLayout headerLayout;
    public final ImageView iconMyProfile;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView coinImage;
    public final ImageView pearlImage;
    public final com.omadahealth.github.swipyrefreshlayout.library
            .SwipyRefreshLayout swipeRefreshLayout;
    public final android.widget.RelativeLayout mainComment;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout pearlContainer;
    public final ImageView profileCover;
    public final com.makeramen.roundedimageview.RoundedImageView profileEditButton;
    public final android.widget.RelativeLayout profileHeader;
    public final com.makeramen.roundedimageview.RoundedImageView profilePicture;
    public final android.widget.RelativeLayout profilePictureLayout;
    public final android.widget.RelativeLayout progressDialog;
    public final View separator;
    public final LinearLayout statsLayout;
    public final com.dralaro.peeqr.views.TypefaceTextView suspensionText;
    public final View tempView;

    // text views
    public final com.dralaro.peeqr.views.TypefaceTextView noCoinText;
    public final com.dralaro.peeqr.views.TypefaceTextView noPearlText;
    public final com.dralaro.peeqr.views.TypefaceTextView annotationText;
    public final com.dralaro.peeqr.views.TypefaceTextView commentsText;
    public final com.dralaro.peeqr.views.TypefaceTextView likesText;
    public final com.dralaro.peeqr.views.TypefaceTextView usernameText;
    public final com.dralaro.peeqr.views.TypefaceTextView usertagText;
    public final com.dralaro.peeqr.views.TypefaceTextView sharesText;
    public final com.dralaro.peeqr.views.TypefaceTextView subscribersText;
    public final com.dralaro.peeqr.views.TypefaceTextView walletText;
    /**
     * Begins as -1 (every bit set), so the binding already counts as pending before invalidateAll
     * in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    public ProfilePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 49 matches the highest slot, 48 for progress_dialog, plus one; adding an id at slot
        // 49 would need this raised to 50.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, includedLayouts,
                viewIdMap);
        this.communityButton = (android.widget.RelativeLayout) bindings[32];
        // Traced for one entry: R.id.btnLogOut was put at 4, mapBindings places that view in
        // bindings[4], and it is cast here to TypefaceTextView, so the log-out control is a text
        // view rather than a button.
        this.logOutButton = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.myAnnotationsButton = (android.widget.RelativeLayout) bindings[38];
        this.myConnectionsButton = (android.widget.RelativeLayout) bindings[44];
        this.myShowsButton = (android.widget.RelativeLayout) bindings[36];
        this.myVideosButton = (android.widget.RelativeLayout) bindings[30];
        this.myWalletButton = (android.widget.RelativeLayout) bindings[41];
        this.playlistsButton = (android.widget.RelativeLayout) bindings[34];
        this.sendFeedbackButton = (android.widget.RelativeLayout) bindings[46];
        // Unlike the RelativeLayout rows, the settings control is an ImageButton, taken from slot
        // 3.
        this.settingsButton = (ImageButton) bindings[3];
        this.coinContainer = (android.widget.RelativeLayout) bindings[15];
        this.coverEditButton =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[8];
        this.coverView =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[9];
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.iconMyProfile = (ImageView) bindings[2];
        this.image1 = (ImageView) bindings[31];
        this.image2 = (ImageView) bindings[35];
        this.image3 = (ImageView) bindings[37];
        this.image4 = (ImageView) bindings[39];
        this.image5 = (ImageView) bindings[42];
        this.image6 = (ImageView) bindings[45];
        this.image7 = (ImageView) bindings[47];
        this.image8 = (ImageView) bindings[33];
        this.coinImage = (ImageView) bindings[16];
        this.pearlImage = (ImageView) bindings[13];
        this.swipeRefreshLayout =
                (com.omadahealth.github.swipyrefreshlayout.library
                        .SwipyRefreshLayout) bindings[5];
        this.mainComment = (android.widget.RelativeLayout) bindings[27];
        // Only the root is read from slot 0; clearing its tag before setRootTag leaves the tag
        // free for the link to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pearlContainer = (android.widget.RelativeLayout) bindings[12];
        this.profileCover = (ImageView) bindings[7];
        this.profileEditButton =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[21];
        this.profileHeader = (android.widget.RelativeLayout) bindings[6];
        this.profilePicture =
                (com.makeramen.roundedimageview.RoundedImageView) bindings[20];
        this.profilePictureLayout = (android.widget.RelativeLayout) bindings[19];
        this.progressDialog = (android.widget.RelativeLayout) bindings[48];
        this.separator = (View) bindings[29];
        this.statsLayout = (LinearLayout) bindings[23];
        this.suspensionText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[22];
        this.tempView = (View) bindings[10];

        // A cast that does not match the layout, such as a view with id tv_no_coin that is not a
        // TypefaceTextView, throws ClassCastException here and the binding is never built.
        this.noCoinText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[17];
        this.noPearlText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[14];
        this.annotationText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[40];
        this.commentsText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[28];
        this.likesText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[24];
        this.usernameText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[11];
        this.usertagText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[18];
        this.sharesText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[26];
        this.subscribersText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[25];
        this.walletText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[43];

        // setRootTag lets DataBindingUtil find this binding again from the root view;
        // invalidateAll then schedules the first rebind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings; with no bound
        // data that pass only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for any id, so no variable set on this binding
        // ever reaches a view.
        return true;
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
            // The flags are moved out and zeroed in one locked step, so hasPendingBindings turns
            // false once a pass has run and true again after the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    public static ProfilePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ProfilePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot, DataBindingComponent bindingComponent) {
        // Loads new_fragment_profilepage; when attachToRoot is false, root only supplies layout
        // parameters and the caller adds the returned root view itself.
        return DataBindingUtil.<ProfilePageBinding>inflate(inflater, R.layout
                .new_fragment_profilepage, root, attachToRoot, bindingComponent);
    }
}
