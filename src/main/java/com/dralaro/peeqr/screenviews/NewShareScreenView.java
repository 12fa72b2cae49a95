/*
 * Share panel that posts a stream link to Facebook through the SDK share dialog, to Twitter
 * through an in-app web view of the tweet intent page, or copies the link to the clipboard.
 * setShareContent supplies the video id, playing fragment and hint that later build the link and
 * message. Before each network share, the current duration is stored in UserPreferences, and a
 * successful share sends that stored duration to SharePresenter with a per-network pair of flags.
 * With no fragment set, the user must first confirm that the stream will pause. The host must
 * forward activity results through onActivityResult for the Facebook callback to run.
 */
package com.dralaro.peeqr.screenviews;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.SharePresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.databinding.ShareScreenBinding;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UserPreferences;
import com.thefinestartist.finestwebview.FinestWebView;
import com.thefinestartist.finestwebview.listeners.WebViewListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewShareScreenView extends VideoScreenView implements View.OnClickListener {

    UserPreferences streamSession;
    ApiService shareRepository;
    SharePresenter presenter;
    ShareScreenBinding binding;
    CallbackManager callbackManager;
    String videoId;
    ShareDialog shareDialog;
    ProfileApi tracker;

    private PlayVideoFragment videoFragment;
    String defaultDuration = "00:00";


    public NewShareScreenView(Context context) {
        super(context);
    }

    public NewShareScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initViews(Context context){
        // Injection fills streamSession, shareRepository and tracker, so it must run before the
        // presenter is built from them.
        PeeqrApp.getAppComponent().inject(this);
        presenter = new SharePresenter(this, shareRepository, streamSession, tracker);

        binding = ShareScreenBinding.inflate(LayoutInflater.from(context), this, true);

        presenter = new SharePresenter(this, shareRepository, streamSession, tracker);

        binding.fbSave.setOnClickListener(this);
        binding.twSave.setOnClickListener(this);
        binding.yesButton.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.getLinkButton.setOnClickListener(this);

        shareDialog = new ShareDialog(activity);
        // The callback is registered on callbackManager, the same field that onActivityResult
        // forwards results through.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                // this is the event for successful sharing
                Log.v("Callback", "called");
                showToast("Successfully shared to Facebook");

                // Posted to the UI thread; Facebook passes 1, 0 as the last two arguments, where
                // Twitter passes 0, 1.
                activity.runOnUiThread(() -> presenter.share(videoId, streamSession.getKeyDuration(), 1, 0));

            }

            @Override
            public void onCancel() {
                // could be ignored
            }

            @Override
            public void onError(FacebookException error) {
                // could be ignored
            }
        });
    }

    public void init() {
        showShareButtons();

        binding.getLinkButton.setVisibility(VISIBLE);

    }


    public void showShareButtons() {
        binding.iconShare.setVisibility(VISIBLE);
        binding.headerTitle.setText("SHARE");
        binding.yesButton.setText("SHARE");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                fadeOut();
                break;
            case R.id.fbSave:
                // The duration is saved before sharing so the success callbacks can read it back
                // from streamSession.
                streamSession.setKeyDuration(getDuration());

                // With no fragment, the user must confirm first; cancelling keeps the stored
                // duration but shares nothing.
                if (videoFragment == null) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Share")
                            .setMessage("The stream will be paused in the process, continue?")
                            .setPositiveButton("Yes", (dialog, which) -> shareToFacebook())
                            .setNegativeButton("Cancel", null)
                            .show();
                } else {
                    shareToFacebook();
                }
                break;
            case R.id.twSave:
                streamSession.setKeyDuration(getDuration());

                if (videoFragment == null) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Share")
                            .setMessage("The stream will be paused in the process, continue?")
                            .setPositiveButton("Yes", (dialog, which) -> shareToTwitter())
                            .setNegativeButton("Cancel", null)
                            .show();
                } else {
                    shareToTwitter();
                }

                break;
            case R.id.getLinkButton:
                // Copies the same link that both networks receive.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = android.content.ClipData.newPlainText("Text Label", getShareURL());
                clipboard.setPrimaryClip(clip);
                showToast("Copied to Clipboard!");
                break;
        }
    }

    private void shareToFacebook() {
                // If the device cannot show a link share dialog, nothing happens and no message is
                // shown.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(getShareURL()))
                            .setQuote(getShareText())
                            .build();


                    shareDialog.show(content);
                }
            }


    private void shareToTwitter() {
        // Only the text is URL-encoded and the link is appended as is; for example, the text "my
        // stream" becomes "my+stream".
        String getShareTextURL = "https://twitter.com/intent/tweet?text=" + urlEncode(getShareText()) + "&url=" + getShareURL();


        new FinestWebView.Builder(activity)
                .toolbarColorRes(R.color.colorPrimary)
                .showUrl(false)
                .titleColorRes(R.color.white)
                .webViewJavaScriptEnabled(true)
                .iconDefaultColorRes(R.color.white)
                .setWebViewListener(new WebViewListener() {
                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);

                        // Any loaded page whose URL contains "complete" counts as a successful
                        // tweet.
                        if (url.contains("complete")) {
                            showToast("Successfully shared to Twitter");
                            presenter.share(videoId, streamSession.getKeyDuration(), 0, 1);

                        }

                    }
                })

                .show(getShareTextURL);


    }

    private String urlEncode(String getShareTextURL) {
        try {
            return URLEncoder.encode(getShareTextURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback is not
            // expected to run.
            return "";
        }
    }

    private String getShareText() {
        // Typed text takes priority; an empty field falls back to the hint set in setShareContent.
        if (binding.shareTextSave.getText().toString().length() > 0)
            return binding.shareTextSave.getText().toString();
        else
            return binding.shareTextSave.getHint().toString();
    }

    private String getShareURL() {
        // Without a video id, the link points to the site root instead of a specific video.
        return videoId == null ? "https://streams.example/" : "https://streams.example/video/" + videoId;
    }

    public void setShareContent(PlayVideoFragment fragment, String recordedVideoId, int hint) {
        videoId = recordedVideoId;
        videoFragment = fragment;
        // hint is a string resource id, not literal text.
        binding.shareTextSave.setHint(hint);

        // Only the post-record placeholder gets its hint colour set to null; other hints keep
        // their current colour.
        if (hint == R.string.post_record_share_placeholder)
            binding.shareTextSave.setHintTextColor(null);
    }



    public void  dismissSafely() {
        // Any exception from fadeOut is swallowed, so callers can dismiss the panel without
        // checking its state.
        try {
            fadeOut();
        } catch (Exception ignored) {
        }

    }


    public void release() {
        // Clearing callbackManager makes onActivityResult a no-op after release; the auth dialog's
        // web view is destroyed here too.
        callbackManager = null;
        binding.authDialog.webView.destroy();
    }

    /**
     * Hands a Facebook dialog result to the share dialog's callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public String getDuration() {
        Log.v("ResponseShare", "getDurationCalled");
        // Falls back to "00:00" when no fragment is attached, and that value is what gets stored
        // before a share with nothing playing.
        if (videoFragment != null) {
            return videoFragment.getDurationText();
        } else {
            return "00:00";
        }
    }
    @Override
    protected void loadVideo(Video video){
    }

    @Override
    protected void setPresenter(Video video){
    }
}
