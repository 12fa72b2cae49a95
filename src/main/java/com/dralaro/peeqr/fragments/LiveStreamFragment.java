/*
 * Prepares a live broadcast before it starts, collecting a title, hashtags, a thumbnail source, a
 * category, an optional show and ticket class, the orientation, the co-host permission and
 * Facebook or Twitter share choices. The fragment builds a VideoApi presenter from its injected
 * services and sends it requests for categories, shows, tiers, hashtag suggestions and social
 * connections; public methods such as setupSpinners, setShowOptions, setTierOptions and
 * onConnectionsLoaded take the loaded data. Thumbnail choices pass through the camera, gallery and
 * crop activities into a confirm dialog, which sets pictureMode, thumbnail and thumbnailPath.
 * Pressing live calls createLiveVideo, and onVideoCreated then uploads or patches the thumbnail
 * according to pictureMode before launchRecordActivity opens the portrait or landscape recorder
 * and finishes the host activity.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivityLandscape;
import com.dralaro.peeqr.activities.AgoraRecordActivityPortrait;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.api.BitmapSampling;
import com.dralaro.peeqr.api.VideoApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.databinding.FragmentStreamPreparationBinding;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.dialogs.ScreenshotDialog;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.GetConnectModel;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.model.TicketTier;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.HashtagTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.thefinestartist.finestwebview.FinestWebView;
import com.thefinestartist.finestwebview.listeners.WebViewListener;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Holds the screen state that several callbacks share: the spinner-backed lists (categories,
 * shows, ticketTiers), the thumbnail fields set by the confirm dialogs, and the social flags that
 * both the share buttons and the Twitter OAuth tasks read and write. The AsyncTask inner classes
 * run their network calls off the main thread and write results straight back into these fields.
 */
public class LiveStreamFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Log tag used when the camera output file cannot be created.
     */
    public static final String TAG = "gj";

    /**
     * The categories spinner position, used as an index into categories by getCategoryId and
     * getSelectedCategories. That list and the spinner's entries therefore have to be in the same
     * order.
     */
    private int categoryIndex = 0;

    public static Fragment newInstance() {
        return new LiveStreamFragment();
    }

    // Data
    @Inject
    UserPreferences sessionManager;
    /**
     * The injected services stay null until onCreateView calls inject, and they are passed
     * straight into the VideoApi presenter.
     */
    @Inject
    ProfileApi dataManager;
    @Inject
    ApiService apiService;
    @Inject
    S3UploadApi appRepository;

    // UI
    FragmentStreamPreparationBinding binding;

    /**
     * Created in onCreateView from this fragment and the injected services. Every data request on
     * this screen goes through it.
     */
    VideoApi presenter;

    // Hashtag suggestions
    private ArrayAdapter hashtagAdapter;

    // Categories and shows
    ArrayList<Categories> categories = new ArrayList<>();
    /**
     * Mirrors the channel spinner by position, because setShowOptions fills both from the same
     * list. A channel spinner position can therefore index this list directly.
     */
    ArrayList<Show> shows = new ArrayList<>();
    /**
     * Mirrors the class spinner by position, filled together with it in setTierOptions. The
     * btnLive case checks positions against its size before indexing.
     */
    ArrayList<TicketTier> ticketTiers = new ArrayList<>();

    //facebook post
    Bitmap thumbnail;
    /**
     * For modes 3 and 4 this holds the cropped file path from the confirm dialog, and for mode 2
     * it holds the cover URL. onVideoCreated only passes it on in mode 2, to patchThumbnail.
     */
    String thumbnailPath;
    String videoId;
    ShareDialog shareDialog;
    /**
     * Thumbnail source: 1 is the stream screenshot (the default), 2 the profile cover, 3 a cropped
     * gallery image and 4 a camera photo. onVideoCreated branches on this value, and the confirm
     * dialogs only change it when the user confirms.
     */
    int pictureMode = 1;
    /**
     * The Enabled flags mean sharing is selected for this stream and drive the green borders. The
     * Linked flags record that an account is connected. Selecting either share target hides
     * liveLayout, and it only reappears once both Enabled flags are false again.
     */
    boolean facebookEnabled = false;
    boolean twitterEnabled = false;
    boolean facebookLinked = false;
    boolean twitterLinked = false;
    /**
     * This is a twitter4j token, not Facebook's, which is why the Facebook AccessToken is written
     * fully qualified elsewhere in this class.
     */
    AccessToken twitterAccessToken;

    //----facebook
    CallbackManager facebookCallbackManager;
    LoginManager facebookLoginManager;

    //--- Twitter
    RequestToken requestToken = new RequestToken("", "");
    /**
     * Rebuilt by initTwitter with the app's consumer key. The requestToken above starts with an
     * empty token, which TwitterAuthTask reads as "request a new one", and it is reset to empty
     * after a denied authorization.
     */
    Twitter twitter;
    String authUrl;
    /**
     * Taken from the oauth_verifier query parameter of the auth page URL on the main thread, then
     * read by AccessTokenTask on a background thread.
     */
    String oauthVerifier;
    private boolean oauthCompleted = false;

    /**
     * The file URI given to the camera as its output target. It has to be kept in this field until
     * onActivityResult reads it back for request code 1999.
     */
    private Uri pictureUri;

    /**
     * Stored by onVideoCreated so that onThumbnailUploaded can launch the recorder with the same
     * coordinates once the upload finishes.
     */
    private double latitude;
    private double longitude;

    //--- Twitter sdk
    private TwitterAuthClient twitterAuthClient;
    /**
     * Cleared on every live press. launchRecordActivity only posts to the social networks while
     * this is true.
     */
    boolean sharePending = false;
    Video video;


    public LiveStreamFragment() {
    }

    /**
     * Injection has to run first, because the presenter is built from the injected fields, and the
     * binding has to be inflated before any UiUtils call or listener touches it. All listeners are
     * attached before getCategories and getShows are requested, so they are in place before those
     * results can fill the spinners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        this.presenter = new VideoApi(this, this.sessionManager, this.apiService, this.dataManager, appRepository);
        this.binding = FragmentStreamPreparationBinding.inflate(inflater, container, false);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.titleField, R.drawable.setting_title, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.hashTagsField, R.drawable.setting_hashtag, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.thumbnailField, R.drawable.setting_thumb, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.showBackground, R.drawable.channel, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.classBackground, R.drawable.ic_class, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.categoriesBackground, R.drawable.setting_category, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.orientationField, R.drawable.new_orientation_circleless, R.color.white);
        UiUtils.setCompoundIcon(this.hostActivity, this.binding.cohostField, R.drawable.co_host, R.color.white);
        // Toggles the six show and class views together. setShowOptions later reapplies their
        // visibility from the size of the show list.
        this.binding.showSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                this.binding.channelField.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                this.binding.classField.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                this.binding.classSpinner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                this.binding.channelSpinner.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                this.binding.classBackground.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                this.binding.showBackground.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        this.shareDialog = new ShareDialog(this);
        // Receives the result of the link share started in the fbSave case. Only success gives
        // feedback; cancel and error do nothing.
        this.shareDialog
                .registerCallback(this.facebookCallbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(final Sharer.Result sharerResult) {
                        Log.v("Callback", "called0");
                        LiveStreamFragment.this.showToast("Successfully shared to Facebook");
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(final FacebookException ex) {
                    }
                });
        // The default title is the display name followed by " Stream", for example "X" becomes "X
        // Stream".
        this.binding.titleField.setText(String.format("%s Stream", this.sessionManager.getNameDisplay()));
        // A query that is ready goes to the presenter's hashtag search. Input that is too short
        // empties the current suggestions, and the null check covers the time before
        // setHashtagSuggestions has created an adapter.
        this.binding.hashTagsField
                .setInputTextListener(new HashtagTextView.HashtagInputListener() {
                    @Override
                    public void onInputReady(final String hashtagQuery) {
                        LiveStreamFragment.this.presenter.searchHashtag(hashtagQuery);
                    }

                    @Override
                    public void onInputTooShort() {
                        if (LiveStreamFragment.this.hashtagAdapter != null) {
                            LiveStreamFragment.this.hashtagAdapter.clear();
                            LiveStreamFragment.this.hashtagAdapter.notifyDataSetChanged();
                        }
                    }
                });
        this.binding.categoriesBackground.setOnClickListener(this);
        this.binding.classBackground.setOnClickListener(this);
        this.binding.showBackground.setOnClickListener(this);
        // Keeps categoryIndex and the visible category label in step with the spinner position.
        this.binding.categoriesSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(final AdapterView<?> parentView, final View
                            selectedItemView, final int position, final long id) {
                        LiveStreamFragment.this.setCategoryIndex(position);
                        LiveStreamFragment.this.binding.categoriesBackground
                                .setText(LiveStreamFragment.this.binding.categoriesSpinner.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parentView) {
                    }

                });
        // The size guard covers the spinner firing before setShowOptions has filled shows. Each
        // selection requests the ticket tiers of the chosen show and shows its name on
        // showBackground.
        this.binding.channelSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(final AdapterView<?> parentView, final View
                            selectedItemView, final int position, final long id) {
                        if (LiveStreamFragment.this.shows.size() > 0) {
                            LiveStreamFragment.this.presenter
                                    .getTicketTiers(LiveStreamFragment.this.shows.get(position).getId());
                            LiveStreamFragment.this.binding.showBackground.setText(LiveStreamFragment.this.shows.get(position)
                                    .getShowName());
                        }
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parentView) {
                    }

                });
        // Only mirrors the tier name into classBackground. The tier id is read again from the
        // spinner position when live is pressed.
        this.binding.classSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(final AdapterView<?> parentView, final View
                            selectedItemView, final int position, final long id) {
                        if (LiveStreamFragment.this.ticketTiers.size() > 0) {
                            LiveStreamFragment.this.binding.classBackground
                                    .setText(LiveStreamFragment.this.ticketTiers.get(position).getTierName());
                        }
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parentView) {
                    }

                });

        // The text written to orientationIndicator is what getOrientation compares against, so
        // this listener is the only link between the spinner and the orientation sent to
        // createLiveVideo and to the recorder.
        this.binding.orientationSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(final AdapterView<?> parentView, final View
                            selectedItemView, final int position, final long id) {
                        LiveStreamFragment.this.binding.orientationIndicator
                                .setText(LiveStreamFragment.this.binding.orientationSpinner.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parentView) {
                    }

                });

        // Mirrors the co-host choice label. The value sent on live is the spinner position, not
        // this text.
        this.binding.cohostSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(final AdapterView<?> parentView, final View
                            selectedItemView, final int position, final long id) {
                        LiveStreamFragment.this.binding.cohostIndicator
                                .setText(LiveStreamFragment.this.binding.cohostSpinner.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parentView) {
                    }

                });
        // The live button and the menu buttons all go to onClick, which dispatches on the view id.
        this.binding.liveLayout.setOnClickListener(this);
        this.binding.screenshotMenuButton.setOnClickListener(this);
        this.binding.orientationMenuButton.setOnClickListener(this);
        this.binding.cohostMenuButton.setOnClickListener(this);

        // Request data
        this.presenter.getCategories();

        // Shows and categories are requested independently, so their results can arrive in either
        // order.
        this.presenter.getShows();

        // Called after the binding exists, because initTwitter resets the Twitter button on the
        // binding.
        setupButtonListeners();
        return this.binding.getRoot();
    }

    /**
     * Order matters here: initTwitter builds the twitter4j client and clears the Twitter
     * selection, and the Facebook SDK is initialized before checkSocialConnect asks which accounts
     * are connected.
     */
    private void setupButtonListeners() {
        this.binding.facebookSaveImage.setOnClickListener(this);
        this.binding.twitterSaveImage.setOnClickListener(this);

        this.binding.cancelButton.setOnClickListener(this);

        initTwitter();

        // Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(this.hostActivity.getApplicationContext());

        this.presenter.checkSocialConnect();
    }

    /**
     * Maps the share selection to 1 when Facebook is selected and 0 otherwise; getTwitterFlag does
     * the same for Twitter.
     */
    public int getFacebookFlag() {
        return this.facebookEnabled ? 1 : 0;
    }

    public int getTwitterFlag() {
        return this.twitterEnabled ? 1 : 0;
    }

    public void setCategoryIndex(final int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    /**
     * Clears the Twitter selection and replaces the client with a fresh twitter4j instance
     * carrying the app's consumer key and secret. It also runs after a denied authorization, so
     * the next attempt starts from a new client.
     */
    private void initTwitter() {
        resetTwitterButton();
        this.twitter = new TwitterFactory().getInstance();
        this.twitter.setOAuthConsumer(this.hostActivity.getString(R.string.twitter_key), this.hostActivity.getString(R.string.twitter_secret));

        this.twitterAuthClient = new TwitterAuthClient();
    }

    /**
     * On success the login token becomes the current Facebook token before the presenter is asked
     * to connect the account. Cancel and error both clear the loading indicator; only cancel shows
     * a message.
     */
    private FacebookCallback<LoginResult> createFacebookLoginCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(
                    final LoginResult loginResult) {
                com.facebook.AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                LiveStreamFragment.this.presenter.connectFacebook();
            }

            @Override
            public void onCancel() {
                LiveStreamFragment.this.hideLoading();
                Toast.makeText(LiveStreamFragment.this.hostActivity, "Login Cancel",
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(
                    final FacebookException exception) {
                LiveStreamFragment.this.hideLoading();
            }
        };
    }

    /**
     * liveLayout is hidden while any share target is selected. The reset methods show it again
     * once neither Facebook nor Twitter is selected.
     */
    private void hideShareButton() {

        this.binding.liveLayout.setVisibility(View.GONE);
    }

    private void showShareButton() {

        this.binding.liveLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Routes results by request code: 1999 is the camera capture, 140 goes to TwitterAuthClient, 1
     * and 2 are gallery picks forwarded to the crop screen as 11 and 12, and 11 or 12 come back
     * from the crop with 10 subtracted. Any other code falls through to the Facebook callback
     * manager.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("OnActivityResult", "fragment " + requestCode + " " + resultCode);
        // -1 is the value of Activity.RESULT_OK, so only a completed capture is processed.
        if (requestCode == 1999 && resultCode == -1) {
            Uri imageUri = this.pictureUri;
            Log.v("ImageUri", String.valueOf(imageUri));
            try {
                InputStream inputStream = null;
                try {
                    inputStream = this.getHostActivity().getContentResolver().openInputStream(imageUri);
                    // EXIF data is read from one stream, while the bitmap itself is loaded
                    // separately through MediaStore from the same URI.
                    ExifInterface exifInterface = new ExifInterface(
                            inputStream);
                    int rotation = 0;
                    int orientation = exifInterface.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    // Rotate the photo according to its EXIF orientation
                    switch (orientation) {
                        // Only the three pure rotations map to an angle, for example ROTATE_90
                        // gives 90. Every other tag value, including mirrored ones, leaves the
                        // rotation at 0.
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotation = 270;
                            break;
                        default:
                            break;
                    }
                    // Despite its name this is the unrotated full-size image. rotateBitmap then
                    // turns it by the EXIF angle.
                    Bitmap rotatedBitmap = MediaStore.Images.Media
                            .getBitmap(this.getHostActivity().getContentResolver(), imageUri);

                    Bitmap bitmap = UiUtils
                            .rotateBitmap(rotatedBitmap, rotation);

                    // A null result means the photo could not be decoded, so the user is asked to
                    // try again and no thumbnail state changes.
                    if (bitmap == null) {
                        showToast(
                                "Failed taking picture. Please try again");
                    } else {
                        // The thumbnail is stored before confirmation, but pictureMode only
                        // becomes 4 if the user confirms in the editor.
                        this.thumbnail = bitmap;
                        showPhotoEditor(bitmap, 4);
                    }
                } catch (final NullPointerException e) {
                    Log.v("TakePictureException2", e.getMessage());
                } catch (final IOException e) {
                    Log.v("TakePictureException3", e.getMessage());
                } finally {
                    // The EXIF stream is closed here whether decoding succeeded or not, and a
                    // failure to close is ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (final IOException ex) {
                            // Closing failures are ignored
                        }
                    }
                }
            } catch (final NullPointerException e) {
                Log.v("TakePictureException4", e.getMessage());
                e.printStackTrace();

            }
        } else if (requestCode == 140 && resultCode == Activity.RESULT_OK) {
            // The Twitter SDK client only sees this code on success; a cancelled result with code
            // 140 falls through to no handler.
            this.twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 11 || requestCode == 12) {
            // The crop result is extracted before the result code is checked, so a cancelled crop
            // only clears the loading indicator.
            final CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                // Subtracting 10 recovers the original pick code, for example 11 becomes 1.
                handleCropResult(requestCode - 10, result);
            } else {
                this.hideLoading();
            }
        } else if (requestCode == 1 || requestCode == 2) {
            // A successful pick is sent to the crop screen with the code raised by 10, for example
            // 1 becomes 11, so the crop result comes back through the branch above.
            if (resultCode == Activity.RESULT_OK) {// Just load the image and
                // call CropImage
                this.startActivityForResult(
                        CropImage.activity(data.getData())
                                .setBackgroundColor(Color.parseColor("#80805e9e")).setBorderLineColor(this.getResources().getColor(R.color.colorPrimary))
                                .setBorderCornerColor(this.getResources().getColor(R.color.colorPrimaryDark))
                                .setGuidelinesColor(Color.parseColor("#80805e9e"))
                                .setCropShape(CropImageView.CropShape.RECTANGLE).setBorderCornerThickness(0.0F)
                                .getIntent(this.hostActivity), requestCode + 10);
            } else {
                this.hideLoading();
            }
        } else {
            // Facebook login and share results arrive here, because they use request codes not
            // matched above.
            this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    public boolean isSharePending() {
        return this.sharePending;
    }

    /**
     * Each case is selected by view id. The spinner-backed cases just open the matching spinner,
     * whose listener then updates the visible label.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.hostActivity.onBackPressed();
                break;

            case R.id.btnLive:
                // Empty IDs are sent when no show is in use, either because none were loaded or
                // because the show switch is off.
                String showId = "";
                String classId = "";
                Log.v("StreamTitle", this.binding.titleField.getText().toString());
                this.sharePending = false;
                // The show id is only taken when shows exist and the switch is on; the class id
                // additionally needs a valid tier position.
                if (this.shows.size() > 0 && this.binding.showSwitch.isChecked()) {
                    int showSpinnerPosition = this.binding.channelSpinner.getSelectedItemPosition();
                    int classSpinnerPosition = this.binding.classSpinner.getSelectedItemPosition();
                    showId = this.shows.get(showSpinnerPosition).getId();
                    // getSelectedItemPosition returns -1 when nothing is selected. This range
                    // check leaves classId empty in that case and when no tiers were loaded.
                    if (classSpinnerPosition >= 0 && classSpinnerPosition < this.ticketTiers.size()) {
                        classId = this.ticketTiers.get(classSpinnerPosition).getId();
                    }
                }

                // The co-host value is the spinner position, 0 for disabled, 1 for by request and
                // 2 for anyone, following the list order in setupSpinners.
                this.presenter.createLiveVideo(this.binding.titleField.getText().toString(),
                        this.pictureMode, getOrientation(),
                        this.binding.cohostSpinner.getSelectedItemPosition(),
                        showId, classId);
                break;
            case R.id.btn_menu_orientation:
                this.binding.orientationSpinner.performClick();
                break;
            case R.id.btn_menu_screenshot:
                // Four thumbnail sources are offered: screenshot takes effect at once, while
                // upload, cover and photo each continue through an activity or dialog before
                // pictureMode changes.
                final ScreenshotDialog screenshotDialog = new ScreenshotDialog(this.hostActivity);
                screenshotDialog.setListener(new ScreenshotDialog.OnScreenshotActionListener() {
                    @Override
                    public void onScreenshotClick() {
                        // Screenshot mode needs no image, so it is set here without any confirm
                        // dialog.
                        LiveStreamFragment.this.pictureMode = 1;
                        LiveStreamFragment.this.binding.thumbnailIndicator.setText(R.string.btn_screenshot_text);
                    }

                    @Override
                    public void onUploadClick() {
                        LiveStreamFragment.this.pickImageFromGallery();
                    }

                    @Override
                    public void onCoverClick() {
                        // The profile request leads to chooseCover, which opens the cover editor
                        // when a cover URL exists.
                        LiveStreamFragment.this.presenter.getProfile();
                    }

                    @Override
                    public void onTakePhotoClick() {
                        Log.v("TakePicture", "Take");
                        final Intent takePictureIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            // The temp file is deleted straight away so that only its unique name
                            // is kept as the camera's output target.
                            photoFile = LiveStreamFragment.this.createTempImageFile("picture", ".jpg");
                            photoFile.delete();
                        } catch (final Exception ex) {
                            Log.v("TakePictureException000", ex.getMessage());
                            Log.v(LiveStreamFragment.TAG, "Can't create file to take picture!");
                            return;
                        }
                        // The URI is kept in a field because the camera returns without it, and
                        // onActivityResult reads it back.
                        LiveStreamFragment.this.pictureUri = Uri.fromFile(photoFile);

                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, LiveStreamFragment.this.pictureUri);
                        LiveStreamFragment.this.startActivityForResult(takePictureIntent, 1999);
                    }
                });
                screenshotDialog.show();
                break;
            case R.id.btn_menu_cohost:
                this.binding.cohostSpinner.performClick();
                break;
            case R.id.et_bgcategories:
                this.binding.categoriesSpinner.performClick();
                break;
            case R.id.et_bgClass:
                this.binding.classSpinner.performClick();
                break;
            case R.id.et_bgShow:
                this.binding.channelSpinner.performClick();
                break;
            case R.id.fbSave:
                // The link share only opens when the Facebook share dialog can show link content;
                // otherwise the click does nothing.
                if (ShareDialog.canShow(
                        ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("https://livestream.example/profile/" + this.sessionManager.getUsername()))
                            .setQuote("I'm live right now!")
                            .build();
                    this.shareDialog.show(linkContent);
                }
                break;
            case R.id.twSave:
                Log.v("Twcalled", "called");
                String twitter_text = "I'm live right now!";
                String twit = "https://twitter.com/intent/tweet?text=" + encodeUrl(twitter_text) + "&url=" + "https://livestream.example/profile/" + this.sessionManager.getUsername();
                new FinestWebView.Builder(this.hostActivity)
                        .toolbarColorRes(R.color.colorPrimary)
                        .showUrl(false)
                        .titleColorRes(R.color.white)
                        .webViewJavaScriptEnabled(true)
                        .iconDefaultColorRes(R.color.white)
                        .setWebViewListener(new WebViewListener() {
                            @Override
                            public void onPageFinished(String url) {
                                super.onPageFinished(url);
                                // A finished page whose URL contains "complete" is taken as a
                                // posted tweet.
                                if (url.contains("complete")) {
                                    LiveStreamFragment.this.showToast("Successfully shared to Twitter");
                                }
                            }
                        })
                        .show(twit);

                break;
        }
    }

    /**
     * UTF-8 support is required of every Java platform, so the catch branch returning an empty
     * string is not expected to run.
     */
    private String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Only the exact text "portrait" gives 0. Anything else, including whatever the indicator
     * holds before the spinner first fires, gives 1 for landscape.
     */
    private int getOrientation() {
        return this.binding.orientationIndicator.getText().toString().equals("portrait") ? 0 : 1;
    }

    /**
     * Files go into a hidden ".temp" folder under external storage. The mkdirs result is not
     * checked, so an unusable folder surfaces as an exception from createTempFile, which the
     * camera handler catches.
     */
    private File createTempImageFile(String prefix, String suffix) throws Exception {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        return File.createTempFile(prefix, suffix, directory);
    }

    /**
     * Loading is shown here and cleared when the pick or crop is cancelled, or when the confirm
     * dialog finishes.
     */
    private void pickImageFromGallery() {

        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.showLoading();
        this.startActivityForResult(intent, 1);
    }

    /**
     * Looks up the Twitter user id using the token and secret stored in the session, not the
     * shared twitter client.
     */
    private class TwitterUserIdTask extends AsyncTask<String, String, String> {
        String userId;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String twitter_consumer_key = LiveStreamFragment.this.hostActivity.getString(R.string.twitter_key);
            String twitter_secret = LiveStreamFragment.this.hostActivity.getString(R.string.twitter_secret);

            // Create twitter configuration builder
            ConfigurationBuilder builder = new ConfigurationBuilder();
            builder.setOAuthConsumerKey(twitter_consumer_key);
            builder.setOAuthConsumerSecret(twitter_secret);
            //Access token
            AccessToken accessToken = new AccessToken(LiveStreamFragment.this.sessionManager.getTwToken(), LiveStreamFragment.this.sessionManager.getTwSecret());

            // Create factory
            TwitterFactory twitterFactory = new TwitterFactory(builder.build());
            // Creates twitter instance
            Twitter twitterTemp = twitterFactory.getInstance(accessToken);
            try {
                // The id is kept only in the userId field. doInBackground returns null, so
                // onUserIdFetched receives null.
                this.userId = "" + twitterTemp.getId();
            } catch (TwitterException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            onUserIdFetched(result);
        }

        /**
         * An empty hook that subclasses or later code can override.
         */
        protected void onUserIdFetched(final String result) {

        }
    }

    /**
     * Starts the Twitter OAuth flow in the in-layout WebView. When fetchUserIdAfterAuth is false,
     * a user id lookup runs after a verifier arrives.
     */
    public class TwitterAuthTask extends AsyncTask<String, String, String> {
        boolean fetchUserIdAfterAuth;

        public TwitterAuthTask(boolean fetchuserId) {
            this.fetchUserIdAfterAuth = fetchuserId;
        }


        @Override
        protected String doInBackground(String... params) {
            try {
                // An empty token means no request token is held yet, so one is fetched. Otherwise
                // the existing token is reused for the authorization URL.
                if (LiveStreamFragment.this.requestToken.getToken().equals("")) {
                    LiveStreamFragment.this.requestToken = LiveStreamFragment.this.twitter.getOAuthRequestToken();
                }
                LiveStreamFragment.this.authUrl = LiveStreamFragment.this.requestToken.getAuthorizationURL();
            } catch (TwitterException e) {
                e.printStackTrace();
            }
            // If the fetch fails, authUrl keeps its previous value, which is null on the first
            // attempt, and a null URL makes openAuthPage do nothing.
            return LiveStreamFragment.this.authUrl;
        }

        @Override
        protected void onPostExecute(String absUrl) {
            openAuthPage(absUrl);
        }

        /**
         * The page is loaded before the WebViewClient is set, so the verifier check only sees
         * pages that finish after this call.
         */
        protected void openAuthPage(final String absUrl) {
            if (absUrl != null) {
                LiveStreamFragment.this.binding.authDialog.webView.setVisibility(View.VISIBLE);
                LiveStreamFragment.this.binding.authDialog.webView.loadUrl(absUrl);
                LiveStreamFragment.this.binding.authDialog.webView.setWebViewClient(new WebViewClient() {
                    // Guards against handling the verifier twice when several finished pages carry
                    // it in their URL.
                    boolean verifierHandled = false;

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Log.v("onPageFinished1", url);
                        Log.v("onPageFinished2", String.valueOf(this.verifierHandled));
                        // Every finished page clears the loading indicator and shows the auth
                        // frame, until a verifier or a denial hides it again.
                        LiveStreamFragment.this.hideLoading();
                        LiveStreamFragment.this.binding.frameContainer.setVisibility(View.VISIBLE);
                        // The verifier is read from the redirect URL's query string and the
                        // WebView is stopped and hidden, so the callback page never stays on
                        // screen.
                        if (url.contains("oauth_verifier") && !this.verifierHandled) {
                            this.verifierHandled = true;
                            Log.e("Url", url);
                            Uri uri = Uri.parse(url);
                            LiveStreamFragment.this.oauthVerifier = uri.getQueryParameter("oauth_verifier");
                            LiveStreamFragment.this.binding.frameContainer.setVisibility(View.GONE);

                            // With AsyncTask's default serial executor this task runs before the
                            // user id task below, so that task reads the token this one stores in
                            // the session.
                            new AccessTokenTask().execute();

                            LiveStreamFragment.this.binding.authDialog.webView.stopLoading();
                            LiveStreamFragment.this.binding.authDialog.webView.setVisibility(View.GONE);
                            LiveStreamFragment.this.oauthCompleted = true;

                            if (!TwitterAuthTask.this.fetchUserIdAfterAuth) {
                                new TwitterUserIdTask().execute();
                            }
                        } else if (url.contains("denied")) {
                            LiveStreamFragment.this.binding.frameContainer.setVisibility(View.GONE);
                            initTwitter();
                            LiveStreamFragment.this.requestToken = new RequestToken("", "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Exchanges the request token and verifier for an access token, keeps it in the fragment and
     * the session, and reports it to the presenter, all on a background thread.
     */
    private class AccessTokenTask extends AsyncTask<String, String, Boolean> {
        /**
         * getting Access Token
         */
        @Override
        protected Boolean doInBackground(String... uri) {
            try {
                // This needs both requestToken and oauthVerifier from the auth page. A
                // TwitterException skips storing and connecting.
                LiveStreamFragment.this.twitterAccessToken = LiveStreamFragment.this.twitter.getOAuthAccessToken(LiveStreamFragment.this.requestToken, LiveStreamFragment.this.oauthVerifier);
                LiveStreamFragment.this.sessionManager.setTwToken(LiveStreamFragment.this.twitterAccessToken.getToken());
                LiveStreamFragment.this.sessionManager.setTwSecret(LiveStreamFragment.this.twitterAccessToken.getTokenSecret());
                // connectTwitter is called from the background thread, not from onPostExecute.
                LiveStreamFragment.this.presenter.connectTwitter(LiveStreamFragment.this.twitterAccessToken);
            } catch (TwitterException e) {
                e.printStackTrace();
            }
            // Returns true even when the exchange failed, so the result does not show whether a
            // token was stored.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onAccessTokenFetched(result);
        }

        protected void onAccessTokenFetched(final Boolean result) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    /**
     * Decodes the cropped image in two passes, first to read its dimensions and then to load a
     * downsampled bitmap. The bitmap is opened in the editor as mode 3 whatever request code is
     * passed in.
     */
    public void handleCropResult(int requestCode, CropImage.ActivityResult result) {
        try {
            final Uri resultUri = result.getUri();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // In bounds mode only outWidth and outHeight are filled and no pixels are allocated.
            options.inJustDecodeBounds = true;
            final InputStream boundsStream = this.hostActivity
                    .getContentResolver().openInputStream(resultUri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                closeQuietly(boundsStream);
            }
            // The sample size is chosen for a 100 by 100 target, so large crops decode at a
            // fraction of their size.
            options.inSampleSize = BitmapSampling.calculateInSampleSize(options,
                    100, 100);
            // Bounds mode has to be switched off, or the second decode would also return no
            // bitmap.
            options.inJustDecodeBounds = false;

            final InputStream imageStream = this.hostActivity
                    .getContentResolver().openInputStream(resultUri);
            final Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(imageStream, null,
                        options);
            } finally {
                closeQuietly(imageStream);
            }

            // A missing file after cropping is only logged, and no editor opens.
            this.showPhotoEditor(bitmap, 3);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a stream if one was opened. Close failures are swallowed so they cannot hide a decode
     * result.
     */
    private static void closeQuietly(final InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (final IOException ex) {
                // Closing failures are ignored
            }
        }
    }

    /**
     * Shows the image in the confirm dialog. Only on confirm are pictureMode, the indicator label,
     * thumbnailPath and thumbnail updated together; mode 4 gets the photo label and any other mode
     * the upload label.
     */
    public void showPhotoEditor(final Bitmap bitmap, final int mode) {
        final ScreenshotConfirmDialog confirmDialog = new ScreenshotConfirmDialog(
                this.hostActivity, bitmap, null, null, mode);
        confirmDialog.setListener(new ScreenshotConfirmDialog.OnScreenshotConfirmListener() {
            @Override
            public void onConfirmed(Bitmap bitmap, String croppedPath) {
                LiveStreamFragment.this.hideLoading();
                LiveStreamFragment.this.pictureMode = mode;
                if (mode == 4)
                    LiveStreamFragment.this.binding.thumbnailIndicator.setText(R.string.take_a_photo);
                else LiveStreamFragment.this.binding.thumbnailIndicator.setText(R.string.btn_screenshot_text_upload);
                LiveStreamFragment.this.thumbnailPath = croppedPath;
                LiveStreamFragment.this.thumbnail = bitmap;
            }

            @Override
            public void onDismissed() {
                Log.v("canceled", "enter");
                LiveStreamFragment.this.hideLoading();
            }
        });

        confirmDialog.show();
    }

    /**
     * The parameter named bitmap is a cover URL string. The dialog builds its own bitmap, and on
     * confirm the fragment keeps that bitmap plus the URL in pictureMode 2.
     */
    public void showCoverEditor(final String bitmap, final int mode) {
        // the cover's URL becomes the video's thumbnail in onVideoCreated (mode 2)
        final String coverUrl = bitmap;
        final ScreenshotConfirmDialog confirmDialog = new ScreenshotConfirmDialog(
                this.hostActivity, bitmap, null, null, mode);
        confirmDialog.setListener(new ScreenshotConfirmDialog.OnScreenshotConfirmListener() {
            @Override
            public void onConfirmed(Bitmap bitmap, String croppedPath) {
                LiveStreamFragment.this.pictureMode = 2;
                LiveStreamFragment.this.thumbnailPath = coverUrl;
                LiveStreamFragment.this.thumbnail = bitmap;
                LiveStreamFragment.this.binding.thumbnailIndicator.setText(R.string.btn_screenshot_text_cover);
            }

            @Override
            public void onDismissed() {
                LiveStreamFragment.this.hideLoading();
            }
        });

        confirmDialog.show();
    }

    /**
     * Posts the video link to every selected network. Facebook needs a current token, otherwise a
     * login starts instead; Twitter posts through TweetTask with the session's stored token.
     */
    public void shareToSocialNetworks() {
        if (this.facebookEnabled) {
            if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                Bundle params = new Bundle();
                params.putString("message", "");
                params.putString("link", getVideoUrl());
                new GraphRequest(com.facebook.AccessToken.getCurrentAccessToken(), "/me/feed", params, HttpMethod.POST,
                        graphResponse -> {
                    Log.v("share", graphResponse.toString());
                    // Success is detected by matching "responseCode: 200" in the response's string
                    // form, and only then is the share reported to the presenter.
                    if (graphResponse.toString().contains("responseCode: 200")) {
                        if (LiveStreamFragment.this.videoId != null) {
                            LiveStreamFragment.this.presenter.shareVideo(LiveStreamFragment.this.videoId);
                        }
                    }
                }).executeAsync();
            } else {
                this.connectProvider("f");
            }
        }

        if (this.twitterEnabled) {
            // The tweet text is empty, so the tweet contains only the link in parentheses.
            final TweetTask tweetTask = new TweetTask("", getVideoUrl());
            tweetTask.execute();
        }
    }

    private String getVideoUrl() {
        return this.videoId != null ? "https://livestream.example/video/" + this.videoId : "https://livestream.example/";
    }

    /**
     * "f" starts a Facebook login and "t" starts the Twitter OAuth flow; any other value does
     * nothing.
     */
    public void connectProvider(final String provider) {
        switch (provider) {
            case "f":
                this.facebookLoginManager.registerCallback(this.facebookCallbackManager, this.createFacebookLoginCallback());
                final List<String> permissionNeeds = new ArrayList<>();
                // The permission list is empty, so only the default read permissions are asked
                // for.
                this.facebookLoginManager.logInWithReadPermissions(this, permissionNeeds);
                break;
            case "t":
                new TwitterAuthTask(false).execute();
                break;
        }
    }

    /**
     * Marks the provider as linked and selects it for sharing, then clears the loading indicator
     * for any provider value.
     */
    public void linkProvider(final String provider) {
        switch (provider) {
            case "f":

                this.enableFacebook();

                break;
            case "t":

                this.enableTwitter();

                break;
        }

        this.hideLoading();
    }

    /**
     * Linking also selects Twitter for sharing. disableTwitter clears both the link and the
     * selection.
     */
    public void enableTwitter() {
        this.twitterLinked = true;
        this.selectTwitterButton();
    }

    private void selectTwitterButton() {
        this.twitterEnabled = true;

        this.binding.twitterSaveImage.setBorderColor(this.getResources().getColor(R.color.green));
        this.binding.twitterSaveImage.setBorderWidth(3);
        this.hideShareButton();
    }

    public void disableTwitter() {
        this.twitterLinked = false;
        this.resetTwitterButton();
    }

    /**
     * Clears only the selection, not the link. liveLayout is shown again only if Facebook is not
     * selected either.
     */
    public void resetTwitterButton() {
        this.twitterEnabled = false;

        this.binding.twitterSaveImage.setBorderWidth(0);
        if (!this.facebookEnabled)
            this.showShareButton();
    }

    /**
     * Linking also selects Facebook for sharing. disableFacebook clears both the link and the
     * selection.
     */
    public void enableFacebook() {
        this.facebookLinked = true;
        this.selectFacebookButton();
    }

    public void selectFacebookButton() {
        this.facebookEnabled = true;

        this.binding.facebookSaveImage.setBorderColor(this.getResources().getColor(R.color.green));
        this.binding.facebookSaveImage.setBorderWidth(3);
        this.hideShareButton();
    }

    public void disableFacebook() {
        this.facebookLinked = false;
        this.resetFacebookButton();
    }

    /**
     * Clears only the selection, not the link. liveLayout is shown again only if Twitter is not
     * selected either.
     */
    public void resetFacebookButton() {
        this.facebookEnabled = false;

        this.binding.facebookSaveImage.setBorderWidth(0);
        if (!this.twitterEnabled)
            this.showShareButton();
    }

    /**
     * Starts with no share target selected and liveLayout visible, then marks each connected
     * provider as linked. The response body has to be non-null. Linked flags for providers absent
     * from the list are left as they were.
     */
    public void onConnectionsLoaded(final Response<ArrayList<GetConnectModel>> response) {
        this.facebookEnabled = false;
        this.twitterEnabled = false;
        this.showShareButton();
        for (final GetConnectModel model : response.body()) {
            if (model.getProvider().equals("facebook")) {
                this.facebookLinked = true;
            } else if (model.getProvider().equals("twitter")) {
                this.twitterLinked = true;
            }
        }
    }

    /**
     * Keeps the video and coordinates for the later callbacks, starts a log session tagged with
     * the video's uuid, and then either uploads the thumbnail or launches the recorder straight
     * away.
     */
    public void onVideoCreated(final Video video, final double latitude, final double longitude) {
        this.videoId = video.getId();
        this.video = video;
        this.latitude = latitude;
        this.longitude = longitude;

        LogReporter.getInstance().logActionWithParam(video.getUuid(),
                "start streaming",
                "SUCCESS",
                "Live Stream : " + video.getPlayUrl() + " - " + video.getRtmpUrl());
        LogReporter.getInstance().setSessionTag(video.getUuid());

        // Clearing the log file needs a context, so it is skipped when the fragment has no host
        // activity.
        if (this.getHostActivity() != null)
            LogReporter.getInstance().clearLogFile(this.getHostActivity().getApplicationContext(), video.getUuid());
        Log.v("OnThumbnailUploaded", String.valueOf(this.pictureMode));
        Log.v("CreateLiveVidSucs", latitude + " , " + longitude);
        // Modes 3 and 4 upload the stored bitmap, mode 2 patches the stored cover URL, and mode 1
        // or any other value launches the recorder at once. For example, a confirmed camera photo
        // gives mode 4 and an upload.
        if (this.pictureMode == 3 || this.pictureMode == 4) {
            this.presenter.uploadScreenshot(this.thumbnail, video.getId(), video.getUuid(), this.pictureMode);
        } else if (this.pictureMode == 2) {
            // Save cover
            this.presenter.patchThumbnail(this.thumbnailPath, 2, video.getId());
        } else {
            this.launchRecordActivity(video, latitude, longitude);
        }

    }

    /**
     * Shares first if a share is pending, collects the hashtags, starts the recorder that matches
     * the orientation, and finishes the host activity.
     */
    public void launchRecordActivity(final Video video, final double latitude,
                                     final double longitude) {
        if (this.isSharePending()) {
            this.shareToSocialNetworks();
        }
        final ArrayList<String> hashTags = new ArrayList<>();

        // Each token in the hashtag field is taken through its toString.
        for (final Object hashtag : this.binding.hashTagsField.getObjects()) {
            hashTags.add(hashtag.toString());
        }
        Log.v("GetOrientation0", String.valueOf(getOrientation()));
        // Orientation 0 selects the portrait recorder; anything else selects the landscape one.
        // The same value is passed on to the recorder.
        if (getOrientation() == 0) {
            Log.v("LaunchRecord", "port");
            AgoraRecordActivityPortrait.start(this.hostActivity, video, hashTags,
                    this.categoryIndex, latitude, longitude,
                    false, getOrientation());
        } else {
            Log.v("LaunchRecord", "land");
            AgoraRecordActivityLandscape.start(this.hostActivity, video, hashTags,
                    this.categoryIndex, latitude, longitude,
                    false, getOrientation());
        }


        // Finishing the host activity removes this setup screen, so going back from the recorder
        // does not return here.
        if (this.hostActivity != null)
            this.hostActivity.finish();
    }

    /**
     * A new adapter replaces the old one on every result. onInputTooShort clears whichever adapter
     * is current.
     */
    public void setHashtagSuggestions(final ArrayList<String> suggestions) {
        this.hashtagAdapter = new ArrayAdapter(
                this.hostActivity, R.layout.item_autocomplete, suggestions);
        this.binding.hashTagsField.setAdapter(this.hashtagAdapter);
        this.hashtagAdapter.notifyDataSetChanged();
    }

    /**
     * An empty URL means the profile has no cover, so the user is told and the thumbnail mode
     * stays as it was.
     */
    public void chooseCover(String coverUrl) {
        if (coverUrl.equals("")) {
            this.showToast("You don't have cover photo");
        } else {
            this.showCoverEditor(coverUrl, 2);
        }
    }

    /**
     * Launches with the coordinates saved in onVideoCreated, because this callback only receives
     * the video.
     */
    public void onThumbnailUploaded(Video video) {
        Log.v("OnThumbnailUploaded", "onThumbnailUploaded");
        Log.v("OnThumbnailUploaded", video.getThumbnail());
        this.launchRecordActivity(video, this.latitude, this.longitude);
    }


    /**
     * With shows, the switch is turned on, shows is replaced, and the spinner preselects the last
     * used channel. With an empty list the show controls are hidden and the old shows content is
     * kept.
     */
    public void setShowOptions(List<Show> showList) {
        if (showList.size() > 0) {
            this.binding.channelField.setVisibility(View.VISIBLE);
            this.binding.switchLabel.setVisibility(View.VISIBLE);
            this.binding.showSwitch.setVisibility(View.VISIBLE);

            // Turning the switch on fires its listener, which shows the show and class views.
            this.binding.showSwitch.setChecked(true);


            shows.clear();
            shows.addAll(showList);

            List<String> showNames = new ArrayList<>();

            // If several shows match the last channel, the last one wins; with no match, the first
            // show is selected. For example, ids a, b, c with b last used give position 1.
            int getLastposition = 0;
            for (int i = 0; i < showList.size(); i++) {
                Show s = showList.get(i);
                if (s.getId().equals(this.sessionManager.getLastChannel())) {
                    getLastposition = i;
                }
                showNames.add(s.getShowName());
            }
            ArrayAdapter<String> showAdapter = new ArrayAdapter<String>(this.hostActivity, R.layout.item_spinner, showNames);
            showAdapter.setDropDownViewResource(R.layout.item_spinner);
            this.binding.channelSpinner.setAdapter(showAdapter);
            Log.v("GetLast", String.valueOf(getLastposition));
            // Selecting a position lets the channel listener request that show's ticket tiers.
            this.binding.channelSpinner.setSelection(getLastposition);

        } else {
            this.binding.channelField.setVisibility(View.GONE);
            this.binding.switchLabel.setVisibility(View.GONE);
            this.binding.showSwitch.setVisibility(View.GONE);

            this.binding.showSwitch.setChecked(false);
        }

        // Reapplies visibility from the list size after the switch listener has run, so the six
        // views end up matching whether shows exist.
        int visibility = showList.size() > 0 ? View.VISIBLE : View.GONE;

        this.binding.channelField.setVisibility(visibility);
        this.binding.classField.setVisibility(visibility);
        this.binding.classSpinner.setVisibility(visibility);
        this.binding.channelSpinner.setVisibility(visibility);
        this.binding.classBackground.setVisibility(visibility);
        this.binding.showBackground.setVisibility(visibility);

    }

    /**
     * Fills classSpinner and ticketTiers from the same list, and preselects the tier whose id
     * matches the last used tier, or the first tier when none match.
     */
    public void setTierOptions(List<TicketTier> tierList) {

        // On an empty list the previous ticketTiers content is cleared and the views are hidden.
        if (tierList.size() > 0) {
            this.binding.classField.setVisibility(View.VISIBLE);
            this.binding.classBackground.setVisibility(View.VISIBLE);
            this.binding.classSpinner.setVisibility(View.VISIBLE);

            this.ticketTiers.clear();
            this.ticketTiers.addAll(tierList);

            List<String> classNames = new ArrayList<>();
            int getLastposition = 0;
            for (int i = 0; i < tierList.size(); i++) {
                TicketTier s = tierList.get(i);
                if (s.getId().equals(this.sessionManager.getLastTier())) {
                    getLastposition = i;
                }
                classNames.add(s.getTierName());
            }
            ArrayAdapter<String> classAdapter = new ArrayAdapter<String>(this.hostActivity, R.layout.item_spinner, classNames);
            classAdapter.setDropDownViewResource(R.layout.item_spinner);
            this.binding.classSpinner.setAdapter(classAdapter);
            this.binding.classSpinner.setSelection(getLastposition);

        } else {
            this.binding.classField.setVisibility(View.GONE);
            this.binding.classBackground.setVisibility(View.GONE);
            this.binding.classSpinner.setVisibility(View.GONE);
            this.ticketTiers.clear();

        }
    }


    /**
     * The categories arrive as display strings and the spinner positions map to categoryIndex. The
     * two fixed lists keep positions that other code relies on.
     */
    public void setupSpinners(final ArrayList<String> categories,
                              final int selectedCategory) {
        // Categories
        final ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(
                this.hostActivity, R.layout.item_spinner, categories);

        categoryAdapter.setDropDownViewResource(R.layout.item_spinner);

        this.binding.categoriesSpinner.setAdapter(categoryAdapter);
        this.binding.categoriesSpinner.setSelection(selectedCategory);
        // The label is set directly because the selection listener may not have run yet.
        this.binding.categoriesBackground.setText(this.binding.categoriesSpinner.getSelectedItem().toString());

        List<String> orientations = new ArrayList<>();
        // Portrait has to stay at index 0 and landscape at 1, to match getOrientation's 0 and 1.
        orientations.add("portrait");
        orientations.add("landscape");
        // Orientations
        final ArrayAdapter<String> orientationAdapter = new ArrayAdapter<String>(
                this.hostActivity, R.layout.item_spinner, orientations);

        orientationAdapter.setDropDownViewResource(R.layout.item_spinner);

        this.binding.orientationSpinner.setAdapter(orientationAdapter);
        // Any stored default other than "portrait" selects landscape.
        if (this.sessionManager.getDefaultOrientation().equals("portrait")) {
            this.binding.orientationSpinner.setSelection(0);
        } else {
            this.binding.orientationSpinner.setSelection(1);
        }

        List<String> permissions = new ArrayList<>();
        // The position of each choice is the co-host value sent to createLiveVideo, so reordering
        // these changes what is sent.
        permissions.add("disabled");
        permissions.add("by request");
        permissions.add("anyone can co-host");
        // Permission
        final ArrayAdapter<String> permissionAdapter = new ArrayAdapter<String>(
                this.hostActivity, R.layout.item_spinner, permissions);

        permissionAdapter.setDropDownViewResource(R.layout.item_spinner);

        this.binding.cohostSpinner.setAdapter(permissionAdapter);
        // The stored co-host setting is used as a position and must be 0, 1 or 2.
        this.binding.cohostSpinner.setSelection(this.sessionManager.getCoHost());
    }

    /**
     * Replaces the list in place. It has to be in the same order as the names given to
     * setupSpinners, because categoryIndex indexes both.
     */
    public void setCategories(final ArrayList<Categories> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
    }

    public int getCategoryIndex() {
        return this.categoryIndex;
    }

    /**
     * Returns 0 before any categories are loaded. Otherwise the selected category's id is parsed
     * as an int, which throws on a non-numeric id.
     */
    public int getCategoryId() {
        if (this.categories.size() == 0) {
            return 0;
        }

        return Integer.valueOf(this.categories.get(this.categoryIndex).getId());
    }

    /**
     * Unlike getCategoryId, this has no empty check, so it needs categories to be loaded and
     * categoryIndex in range.
     */
    public ArrayList<Categories> getSelectedCategories() {
        ArrayList<Categories> result = new ArrayList<>();
        result.add(this.categories.get(this.categoryIndex));
        return result;
    }

    /**
     * Posts a status with the token and secret stored in the session, then reports the share to
     * the presenter.
     */
    private class TweetTask extends AsyncTask<String, String, String> {

        String tweetText;
        String text;
        String link;

        TweetTask(String text, String link) {
            this.text = text;
            this.link = link;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the main thread before the background work. For example, text "" and link
            // ".../video/42" give " (.../video/42)".
            this.tweetText = this.text + " (" + this.link + ")";
        }


        @Override
        protected String doInBackground(String... params) {

            String twitter_consumer_key = LiveStreamFragment.this.hostActivity.getString(R.string.twitter_key);
            String twitter_secret = LiveStreamFragment.this.hostActivity.getString(R.string.twitter_secret);

            // Create twitter configuration builder
            ConfigurationBuilder builder = new ConfigurationBuilder();
            builder.setOAuthConsumerKey(twitter_consumer_key);
            builder.setOAuthConsumerSecret(twitter_secret);
            //Access token
            AccessToken accessToken = new AccessToken(LiveStreamFragment.this.sessionManager.getTwToken(), LiveStreamFragment.this.sessionManager.getTwSecret());

            // Create factory
            TwitterFactory twitterFactory = new TwitterFactory(builder.build());
            // Creates twitter instance
            Twitter twitterTemp = twitterFactory.getInstance(accessToken);
            try {
                // sends the tweet to twitter account
                return twitterTemp.updateStatus(this.tweetText).toString();
            } catch (TwitterException e) {
                e.printStackTrace();
            }
            // Null here signals a failed post to onTweetPosted.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            onTweetPosted(result);
        }

        /**
         * A null result gives the error toast, and anything else the success toast.
         */
        protected void onTweetPosted(final String result) {
            if (result != null) {
                LiveStreamFragment.this.showToast("Share Successful");
            } else {
                Toast.makeText(LiveStreamFragment.this.hostActivity, "Error while tweeting !",
                        Toast.LENGTH_SHORT).show();
            }

            // The share is reported whenever a video id exists, even if the tweet failed.
            if (LiveStreamFragment.this.videoId != null) {
                LiveStreamFragment.this.presenter.shareVideo(LiveStreamFragment.this.videoId);
            }
        }

    }

}
