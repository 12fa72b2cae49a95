/*
 * Shows the signed-in user's own profile, with header, counters and menu buttons, and lets the
 * user replace the profile or cover photo. onCreateView injects dependencies, wires the click and
 * pull-to-refresh listeners, builds a ProfilePresenter from the injected objects and this
 * fragment, then calls refreshState. A photo change goes pick, then crop, then upload through
 * onActivityResult, and the request code records which photo is being changed. The user status
 * stored in UserPreferences selects the active or banned layout, and a change-cover flag in the
 * same preferences triggers a refresh on resume.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AnnotationActivity;
import com.dralaro.peeqr.activities.MyPlaylistsActivity;
import com.dralaro.peeqr.activities.PlaylistsActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.profile.ProfilePresenter;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.ProfilePageBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ProfilePageFragment extends BaseFragment
        implements View.OnClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    public static String TAG = "ProfilePageFragment";
    private static String DISPLAY_NAME_KEY = "display_name";
    private static String PHOTO_KEY = "photo";
    private static String COVER_PHOTO_KEY = "cover_photo";
    private static String USERNAME_KEY = "username";

    ProfilePageBinding binding;
    ProfilePresenter presenter;

    UserApi dataManager;

    UserPreferences sessionManager;

    S3UploadApi userRepository;

    ProfileApi userDataStore;

    /**
     * Set to true when an image pick starts and back to false in onProfilePatched.
     */
    boolean awaitingImagePick = false;

    public static Fragment newInstance() {
        return new ProfilePageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Must run before the presenter is built, since all four injected fields are passed to its
        // constructor.
        PeeqrApp.getAppComponent().inject(this);

        binding = ProfilePageBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.profileEditButton.setOnClickListener(this);
        binding.coverEditButton.setOnClickListener(this);
        binding.coverView.setOnClickListener(this);
        binding.myVideosButton.setOnClickListener(this);
        binding.myConnectionsButton.setOnClickListener(this);
        binding.sendFeedbackButton.setOnClickListener(this);
        binding.myAnnotationsButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.myWalletButton.setOnClickListener(this);
        binding.playlistsButton.setOnClickListener(this);
        binding.myShowsButton.setOnClickListener(this);

        presenter = new ProfilePresenter(this, dataManager, userRepository, userDataStore, sessionManager);
        // Loads the profile and applies the status layout as soon as the view exists.
        refreshState();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Ids with no case here, and views that never had this listener set, do nothing.
        switch (view.getId()) {
            case R.id.btnLogOut:
                showLogoutDialog();
                break;
            case R.id.coverEdit:
                // The number passed is the request code: 1 is the profile photo and 2 is the cover
                // photo. onActivityResult later adds 10 for the crop step.
                pickImage(2);
                break;

            case R.id.profileEdit:
                pickImage(1);
                break;

            case R.id.mainComment:
                openAllComments();
                break;

            case R.id.coverView:
                openCoverView();
                break;

            case R.id.btnMyVideos:
                openMyVideos();
                break;

            case R.id.btnMyConnections:
                openMyConnections();
                break;

            case R.id.btnSendFeedback:
                openSendFeedback();
                break;

            case R.id.btnMyAnnotations:
                // Annotations and wallet open only when isRestricted() returns false.
                if (!sessionManager.isRestricted())
                    openMyAnnotations();
                break;
            case R.id.btnSetting:
                openSettings();
                break;

            case R.id.btnMyWallet:
                if (!sessionManager.isRestricted())
                    openWallet();
                break;

            case R.id.btnPlaylists:
                openPlaylists();
                break;

            case R.id.btnMyShows:
                openMyShows();
                break;


        }

    }

    /**
     * Uses hostActivity as the dialog context, so the fragment must be attached when this runs.
     */
    private void showLogoutDialog() {
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(hostActivity);

        // Confirming with "Ok" calls presenter.logout(). The cancel button has no listener, so
        // it only closes the dialog.
        builder.setTitle(R.string.title_log_out)
                .setMessage(R.string.message_logout)

                .setPositiveButton("Ok", (dialog, which) -> presenter.logout()
                )
                .setNegativeButton(R.string.cancel, null).show();
    }

    public void clearAppCache() {
        // Delegates to the application instance; this fragment keeps no cache of its own.
        PeeqrApp.instance.clearCache();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so each setChangeCover(true) causes only one
        // reload.
        if (sessionManager.isChangeCover()) {
            sessionManager.setChangeCover(false);
            refreshState();
        }


    }

    public void openSettings() {
        SettingsActivity.start(hostActivity);
    }

    public void openSendFeedback() {
        ProfilePageActivity.start(hostActivity, "type_send_feedback");
    }

    public void openWallet() {
        ProfilePageActivity.start(hostActivity, "type_wallet");
    }

    public void openPlaylists() {
        MyPlaylistsActivity.start(hostActivity);
    }

    public void openMyShows() {
        ProfilePageActivity.start(hostActivity, "type_my_channels");
    }

    public void openCoverView() {
        ProfilePageActivity.start(hostActivity, "type_cover");
    }

    public void openMyVideos() {
        PlaylistsActivity.start(hostActivity, "your_videos");
    }

    public void openMyConnections() {
        ProfilePageActivity.start(hostActivity, "type_my_connections");
    }

    public void openAllComments() {
        ProfilePageActivity.start(hostActivity, "type_all_comments");
    }

    public void openMyAnnotations() {
        AnnotationActivity.start(hostActivity);
    }

    /**
     * Shows the loading view before leaving the screen; onActivityResult hides it on cancel or
     * crop failure, and otherwise leaves it to the upload path.
     */
    private void pickImage(int type) {
        awaitingImagePick = true;
        Intent i = new Intent(Intent.ACTION_PICK);

        i.setType("image/*");
        showLoading();
        // Calling startActivityForResult on the fragment, not the activity, routes the result back
        // to this fragment's onActivityResult.
        startActivityForResult(i, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // pick requests are 1 (profile photo) and 2 (cover photo); the crop result comes back with 10 added
        if (resultCode == 0) {
            hideLoading();
            Toast.makeText(hostActivity.getApplicationContext(), "Cancelled",
                    Toast.LENGTH_SHORT).show();
        } else if (requestCode == 12 || requestCode == 11) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == -1) {
                presenter.uploadCroppedImage(requestCode - 10, result);
            } else {
                hideLoading();
                Toast.makeText(hostActivity.getApplicationContext(), "Could not crop image",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1 || (requestCode == 2 && resultCode == -1)) {
            // Opens the cropper on the picked image URI with a rectangular crop and fixed colours;
            // the request code is offset by 10 so the crop result is told apart from the pick
            // result.
            startActivityForResult(CropImage.activity(data.getData())
                    .setBackgroundColor(Color.parseColor("#80805e9e"))
                    .setBorderLineColor(getResources().getColor(R.color.colorPrimary))
                    .setBorderCornerColor(getResources().getColor(R.color.colorPrimaryDark))
                    .setGuidelinesColor(Color.parseColor("#80805e9e"))
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setBorderCornerThickness(0.0F)
                    .getIntent(hostActivity.getApplicationContext()), 10 + requestCode);
        }
    }

    /**
     * The type string selects the image to reload: "1" reloads the profile photo and "2" the
     * cover. Any other value only clears awaitingImagePick.
     */
    public void onProfilePatched(String type, UserProfile value) {
        awaitingImagePick = false;
        Log.v("patchProfile", type);
        if (type.equals("1")) {
            Log.v("patchProfile", "loadProfile1");
            AvatarLoader.reloadProfilePhoto(hostActivity, value, binding.profilePicture);
        } else if (type.equals("2")) {
            AvatarLoader.reloadCoverPhoto(hostActivity, value, binding.profileCover);
        }
    }

    /**
     * Any exception is caught and logged, and the steps after the throwing one are skipped. The
     * refresh spinner is then turned off.
     */
    public void bindProfile(UserProfile userProfile) {
        try {
            sessionManager.setUserTag(userProfile.getUsertag());
            sessionManager.setEmail(userProfile.getEmail());

            // The verification flag is stored only when the profile has a non-empty email.
            if (!TextUtils.isEmpty(userProfile.getEmail())) {
                sessionManager.setEmailVerification(String.valueOf(userProfile.getVerified()));
            }

            // The spinner is stopped before the views are filled, so an exception thrown later in
            // the block still leaves it off.
            binding.swipeRefreshLayout.setRefreshing(false);
            // For example, a display name of "Sam" is shown as "Sam · ".
            binding.usernameText.setText(String.format("%s \u00b7 ", userProfile.getName_display()));
            binding.usertagText.setText(String.format("@%s", userProfile.getUsername()));
            Log.v("PatchProfile", "loadProfile2");
            AvatarLoader.loadProfilePhoto(hostActivity, userProfile, binding.profilePicture);
            AvatarLoader.loadCoverPhoto(hostActivity, userProfile, binding.profileCover);
            binding.likesText.setText(String.valueOf(userProfile.getLikeCount()));
            binding.sharesText.setText(String.valueOf(userProfile.getShareCount()));
            binding.subscribersText.setText(String.valueOf(userProfile.getSubscriberCount()));
            binding.commentsText.setText(String.valueOf(userProfile.getCommentCount()));
        } catch (Exception e) {
            Log.e(TAG, "bindProfile", e);
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setLikeCount(String likeCount) {
        // Writes into the noCoinText view. String.valueOf turns a null argument into the text
        // "null".
        binding.noCoinText.setText(String.valueOf(likeCount));
    }

    public void setDisplayLabel(String usertag, String username) {
        // For example, usertag "t" and username "u" produce "u(t)".
        binding.noPearlText.setText(username + "(" + usertag + ")");
    }

    /**
     * Starts the profile load through the presenter, then applies the layout for the stored
     * status. Status 1 selects the active layout, 2 the banned one, and any other value leaves
     * visibility as it is.
     */
    public void refreshState() {
        presenter.loadProfile();

        if (sessionManager.getUserStatus() == 1)
            showActiveState();
        else if (sessionManager.getUserStatus() == 2)
            showBannedState();
    }

    /**
     * Makes every section and menu button visible and hides log out.
     */
    private void showActiveState() {
        binding.profileHeader.setVisibility(View.VISIBLE);
        binding.suspensionText.setVisibility(View.VISIBLE);
        binding.statsLayout.setVisibility(View.VISIBLE);

        binding.myVideosButton.setVisibility(View.VISIBLE);
        binding.sendFeedbackButton.setVisibility(View.VISIBLE);
        binding.myConnectionsButton.setVisibility(View.VISIBLE);
        binding.myAnnotationsButton.setVisibility(View.VISIBLE);
        binding.myShowsButton.setVisibility(View.VISIBLE);
        binding.playlistsButton.setVisibility(View.VISIBLE);
        binding.myWalletButton.setVisibility(View.VISIBLE);
        binding.walletText.setTextColor(getResources().getColor(R.color.background_grey));
        binding.annotationText.setTextColor(getResources().getColor(R.color.background_grey));
        binding.logOutButton.setVisibility(View.GONE);

        binding.suspensionText.setText("Your suspension will be lifted in 48 hours");
    }

    /**
     * Hides the header, stats and most buttons, leaving only feedback and log out.
     */
    private void showBannedState() {
        binding.profileHeader.setVisibility(View.GONE);
        binding.suspensionText.setVisibility(View.VISIBLE);
        binding.statsLayout.setVisibility(View.GONE);

        binding.myVideosButton.setVisibility(View.GONE);
        binding.sendFeedbackButton.setVisibility(View.VISIBLE);
        binding.myConnectionsButton.setVisibility(View.GONE);
        binding.myAnnotationsButton.setVisibility(View.GONE);
        binding.myShowsButton.setVisibility(View.GONE);
        binding.playlistsButton.setVisibility(View.GONE);
        binding.myWalletButton.setVisibility(View.GONE);
        binding.logOutButton.setVisibility(View.VISIBLE);
        // The log-out listener is attached only here, so its dialog can only open while the banned
        // layout is shown.
        binding.logOutButton.setOnClickListener(this);

        binding.suspensionText.setText("Your account is permanently banned");
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top edge reloads; a pull from the bottom leaves the spinner running
        // until something else stops it.
        if (direction == SwipyRefreshLayoutDirection.TOP)
            presenter.loadProfile();
    }

}
