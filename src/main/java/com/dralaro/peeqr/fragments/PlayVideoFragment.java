/*
 * Drives one video's player screen around a VideoPresenter that loads the video and calls back
 * into this fragment. bindVideoInfo fills the header, and handleStreamStatus chooses between the
 * preparing notice, the unavailable notice and bindVideo, which builds the ExoPlayer on first use
 * and starts playback. Most handlers read the current video back through presenter.getVideo(), so
 * onCreateView, where the binding and presenter are created, must run before any other method. A
 * live video also opens a socket whose events are posted to this fragment's handler, and
 * onDestroyView drops pending posts, leaves the room and releases the player.
 */
package com.dralaro.peeqr.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.FloatingFragmentActivity;
import com.dralaro.peeqr.api.VideoPresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.dialogs.CoHostResponseDialog;
import com.dralaro.peeqr.dialogs.RequestCoHostDialog;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.dialogs.ScreenshotDialog;
import com.dralaro.peeqr.databinding.PlayVideoFragmentBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.DisplayedAnnotationPlayer;
import com.dralaro.peeqr.model.PlaceAnnotationResult;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.player.PlayerDataSource;
import com.dralaro.peeqr.screenviews.AnnotationScreenController;
import com.dralaro.peeqr.screenviews.AnnotationScreenView;
import com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewStreamInfoScreenView;
import com.dralaro.peeqr.screenviews.ScreenshotTakeScreenView;
import com.dralaro.peeqr.screenviews.VideoEditScreenView;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.Hosts;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.AnnotationView;
import com.dralaro.peeqr.views.NewCommentView;
import com.dralaro.peeqr.views.QuickAnnotationView;
import com.dralaro.peeqr.views.ViewerButtons;
import com.dralaro.peeqr.views.ViewerHeaderView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.theartofdev.edmodo.cropper.CropImage;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.network.model.TopSpender;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;

/**
 * Player screen for one video. Mode 1 is a viewer, mode 2 the video's owner. The video plays in an
 * ExoPlayer shown by the layout's PlayerView; VideoPresenter records the view or sends the
 * heartbeats, and handles like, favourite, flag and subscribe. The screen also holds the placed
 * annotations, the viewers, the comments, the gift panel, the related videos and, for a live
 * stream, its socket room and the co-host request.
 */
public class PlayVideoFragment extends BaseFragment implements ViewerButtons.ButtonListener, ViewerHeaderView.ViewerHeaderListener,
        NewCommentView.CommentListener {

    public static final String TAG = "PlayVideoFragment";
    private static final String ARG_MODE = "mode";
    private static final String ARG_VIDEO = "video-item";
    /**
     * 30 seconds pass between scheduling a heartbeat and sending it.
     */
    private static final long HEARTBEAT_INTERVAL_MS = 30 * 1000;
    /**
     * Request code for the storage permission prompt in onStoragePermissionGranted.
     */
    private static final int REQUEST_STORAGE = 31;
    /**
     * Code for the gallery pick. The crop that follows uses ten more, so 11.
     */
    private static final int REQUEST_GALLERY = 1;

    /**
     * None of these six is assigned in this class. They come from the app component's inject call
     * at the top of onCreateView, so reading them before that finds null.
     */
    FileHelper permissions;
    ProfileApi dataHelper;
    PlayerDataSource playerListener;
    DataSource.Factory dataSourceFactory;
    ApiService dataManager;
    UserPreferences authUtils;

    PlayVideoFragmentBinding binding;
    VideoPresenter presenter;
    SimpleExoPlayer player;
    Socket socket;
    TrackListener trackListener;
    AnnotationScreenController screens;
    AnnotationScreenView annotationScreen;
    /**
     * Tied to the looper of the thread that builds the fragment. Socket events and the heartbeat
     * run through it, so views are touched on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Sends one heartbeat per scheduleHeartbeat call and does not queue itself again.
     */
    private final Runnable heartbeat = () -> presenter.sendHeartbeat();
    /**
     * Keeps onTrackStart to one call per fragment, even though the player reaches READY again
     * after each buffering or seek.
     */
    private boolean trackStarted;

    public interface TrackListener {
        void onTrack(String link);

        void onTrackStart();
    }

    public interface CompleteListener {
        void onComplete();
    }

    /**
     * onGiftSent reads a null total in onCoinsLoaded as a failed send.
     */
    public interface CoinsListener {
        void onNoCoins();

        void onCoinsLoaded(List<TopSpender> topSpenders, Integer total, Integer sentCount);
    }

    public interface CommentListener {
        void sendGiftComment(String sender, String streamId, String message);
    }

    /**
     * Mode and video travel in the arguments Bundle, so a recreated fragment reads the same
     * values. Mode 2 turns on the owner screens.
     */
    public static PlayVideoFragment newInstance(int mode, Video video) {
        PlayVideoFragment fragment = new PlayVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putParcelable(ARG_VIDEO, video);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins the live stream's room on the socket server: its comments, likes and viewer counts,
     * and the broadcaster's answers to this viewer's co-host request.
     */
    private void connectSocket(Video video) {
        IO.Options options = new IO.Options();
        // forceNew gives this screen its own connection rather than sharing one with other sockets
        // to the same host. reconnection lets the client reconnect on its own after a drop.
        options.forceNew = true;
        options.reconnection = true;
        try {
            socket = IO.socket(Hosts.socket("https://socketio.streaming.example/"), options);
        } catch (URISyntaxException e) {
            // If the URI is rejected, the screen carries on without a socket: no room events
            // arrive, and onDestroyView skips the leave.
            return;
        }
        // The client delivers events on its own thread, so each handler is posted to the
        // fragment's handler. Each event's first argument is cast to JSONObject.
        socket.on("comment", args -> handler.post(() -> onStreamEvent((JSONObject) args[0])))
                .on("cohostActions", args -> handler.post(() -> onCoHostAction((JSONObject) args[0])));
        socket.connect();
        // The room key is the video's uuid, the same value sent with leave in onDestroyView.
        socket.emit("join", video.getUuid());
    }

    /**
     * optString gives "" for a missing cmd and optInt gives 0 for a missing count, so unknown or
     * empty events are ignored. Example: cmd "view" with live_concurrent_count 12 and view_count
     * 340 shows 12 watching and 340 in total.
     */
    private void onStreamEvent(JSONObject event) {
        switch (event.optString("cmd")) {
            case "comment":
                binding.commentView.reloadComments();
                break;
            case "like":
            case "unlike":
                binding.header.setLike(event.optInt("like_count"));
                break;
            case "view":
            case "exit_view":
                updateViewCounts(event.optInt("live_concurrent_count"), event.optInt("view_count"));
                binding.header.loadVideo(presenter.getVideo());
                break;
        }
    }

    /**
     * A confirmed request joins the stream as co-host on the Agora channel; a declined one or a
     * kick is told in CoHostResponseDialog, and a kick takes the viewer back to watching.
     */
    private void onCoHostAction(JSONObject event) {
        // The event reaches every viewer in the room, so only events naming this user are handled,
        // and none are handled once the fragment is detached.
        if (!authUtils.getUserId().equals(event.optString("user_id")) || getActivity() == null) {
            return;
        }
        // Commands other than confirm, decline and kick do nothing.
        String cmd = event.optString("cmd");
        // This is the same pair of calls that onCoHost makes to join a stream that is not taken by
        // request.
        if (cmd.equals("confirm")) {
            presenter.fetchCoHost();
            presenter.fetchAgoraKey(presenter.getVideo().getUuid());
        } else if (cmd.equals("decline") || cmd.equals("kick")) {
            // A kick stops co-hosting only when an AgoraPlayerFragment sits in the agora_player
            // container. The response dialog is shown either way.
            Fragment player = getChildFragmentManager().findFragmentById(R.id.agora_player);
            if (cmd.equals("kick") && player instanceof AgoraPlayerFragment) {
                ((AgoraPlayerFragment) player).stopCoHost();
            }
            new CoHostResponseDialog(getActivity(), cmd).show();
        }
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because the presenter's constructor takes three of the injected
        // fields.
        PeeqrApp.getAppComponent().inject(this);
        binding = PlayVideoFragmentBinding.inflate(inflater, container, false);
        presenter = new VideoPresenter(this, dataManager, dataHelper, authUtils);

        binding.viewerButtons.setListener(this);
        binding.header.setListener(this);
        Video video = getArguments().getParcelable(ARG_VIDEO);
        // screens and annotationScreen are created only in this mode-2 branch. The methods that
        // use them, such as onAnnotation, onSettings and onInfo, rely on that.
        if (getArguments().getInt(ARG_MODE) == 2) {
            binding.viewerButtons.setModeAnnotating();
            setupOwnerScreens(video);
        }
        // Rewinds to 0 and plays. The control layout holding this button is shown from the ended
        // state, by which time bindVideo has built the player.
        binding.playAgain.setOnClickListener(v -> {
            binding.vodControlLayout.setVisibility(View.GONE);
            player.seekTo(0);
            player.setPlayWhenReady(true);
        });

        // Called even when the video is null. Everything below that reads the video is skipped in
        // that case.
        presenter.loadVideo(video, true);
        if (video != null) {
            presenter.getAnalyticsStats();
            presenter.loadActiveAnnotations(true);
            binding.header.setDependencies(authUtils, dataManager);
            binding.header.loadVideo(video);
            binding.commentView.setListener(this);
            binding.commentView.setupWithFragment(this, authUtils, dataManager, video.getId(),
                    video.getUser().getUsername(), !video.isLive());
            binding.giftView.initGift(getActivity(), authUtils, dataManager, video.getId(), video.getUser(),
                    video.getId(), giftListener, this::sendGiftComment);
            // Only live videos open the socket and start the presenter's background tasks.
            if (video.isLive()) {
                connectSocket(video);
                presenter.startBackgroundTasks();
            }
        }
        return binding.getRoot();
    }

    /**
     * The owner's overlays: the annotation panel, placing an annotation or a caption, the edit
     * options with their thumbnail screenshot, and the stream info.
     */
    private void setupOwnerScreens(Video video) {
        // Four screens are created here, added full size to screenViews and left invisible. The
        // controller, together with views already in the layout, decides which one shows.
        annotationScreen = new AnnotationScreenView(getActivity());
        VideoEditScreenView editView = new VideoEditScreenView(getActivity());
        NewStreamInfoScreenView infoView = new NewStreamInfoScreenView(getActivity());
        InputQuickAnnotationScreenView captionView = new InputQuickAnnotationScreenView(getActivity());
        for (View screen : new View[]{annotationScreen, editView, infoView, captionView}) {
            screen.setVisibility(View.INVISIBLE);
            binding.screenViews.addView(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        screens = new AnnotationScreenController(this, binding.container, annotationScreen, binding.annotationPlacementScreenView,
                editView, binding.shareScreenView, captionView, binding.screenshotTakeScreenView, infoView);
        binding.viewerButtons.setQuickAnnotationClick(v -> {
            // The button container stays hidden until onPlacementReset shows it again.
            binding.container.setVisibility(View.INVISIBLE);
            captionView.setVisibility(View.VISIBLE);
            captionView.show();
        });
        // The panel's search is scoped to this video's id.
        annotationScreen.setSearchQuery(video.getId());
        annotationScreen.setListener((AnnotationScreenView.PlayerListener) position -> player.seekTo(position));
        annotationScreen.setAnnotationScreenViewListener(new AnnotationScreenView.AnnotationListener() {
            @Override
            public void onAnnotationSelected(Annotation annotation) {
                // The panel is hidden at once and annotation mode is ended before the placement
                // view opens in add mode with the chosen annotation.
                annotationScreen.hideImmediately();
                screens.setInAnnotationMode(false);
                binding.annotationPlacementScreenView.showForAdd();
                binding.annotationPlacementScreenView.showAnnotation(annotation);
            }

            @Override
            public void onSearchTerm(String videoId) {
                // The search term is ignored, and the placed annotations are reloaded in full.
                presenter.loadActiveAnnotations(true);
            }
        });
        binding.annotationPlacementScreenView.setStreamId(video.getId());
        binding.annotationPlacementScreenView.setAnnotationPlacementListener(new NewAnnotationPlacementScreenView.PlacementListener() {
            @Override
            public void onAnnotationPlaced(AnnotationView view) {
                // Both kinds of placement first restore the normal view, then reload the placed
                // annotations from the presenter.
                onPlacementReset();
                presenter.loadActiveAnnotations(true);
            }

            @Override
            public void onCaptionPlaced(QuickAnnotationView qav) {
                onPlacementReset();
                presenter.loadActiveAnnotations(true);
            }

            @Override
            public void onEditFinished(View view) {
            }

            @Override
            public void onPlacementReset() {
                screens.hidePlacementView();
                binding.container.setVisibility(View.VISIBLE);
            }
        });
        // The edit screen's thumbnail option opens a ScreenshotDialog offering three sources. A
        // frame comes from the video, a gallery image continues in onActivityResult, and the
        // profile cover goes through loadProfile; taking a photo does nothing.
        editView.setVodListener(() -> {
            ScreenshotDialog dialog = new ScreenshotDialog(getActivity(), false);
            dialog.setListener(new ScreenshotDialog.OnScreenshotActionListener() {
                @Override
                public void onScreenshotClick() {
                    screens.showScreenshotView();
                }

                @Override
                public void onUploadClick() {
                    startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
                }

                @Override
                public void onCoverClick() {
                    presenter.loadProfile();
                }

                @Override
                public void onTakePhotoClick() {
                }
            });
            dialog.show();
        });
        binding.screenshotTakeScreenView.setTakeListener(new ScreenshotTakeScreenView.TakeListener() {
            @Override
            public void onTakeScreenshot() {
                // Pausing first keeps the frame from moving on. The surface must be a TextureView
                // for the cast and getBitmap to work, and source type 1 marks a video frame.
                player.setPlayWhenReady(false);
                saveThumbnail(((TextureView) binding.exoPlayerView.getVideoSurfaceView()).getBitmap(), 1);
            }

            @Override
            public void onCancel() {
                // Cancel hides the capture view, brings the buttons back and reopens the edit
                // options for the current video.
                binding.screenshotTakeScreenView.setVisibility(View.INVISIBLE);
                binding.container.setVisibility(View.VISIBLE);
                screens.setVideoForEdit(presenter.getVideo());
            }

            @Override
            public void onPause() {
                player.setPlayWhenReady(false);
            }

            @Override
            public void onPlay() {
                player.setPlayWhenReady(true);
            }
        });
    }

    /**
     * A picked image is cropped first; the crop comes back with the request code plus ten.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here. Example: a gallery result with code 1 starts the
        // crop under 11, and the crop's result with code 11 goes to loadCroppedImage.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            startActivityForResult(CropImage.activity(data.getData()).getIntent(getContext()), 10 + REQUEST_GALLERY);
        } else if (requestCode == 10 + REQUEST_GALLERY) {
            presenter.loadCroppedImage(requestCode, CropImage.getActivityResult(data));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses without releasing, so returning keeps the position but does not resume playback
        // by itself.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending posts are removed first, so no queued socket event or heartbeat touches the
        // binding after teardown. leave is sent before disconnect so that it still goes out on the
        // open connection.
        handler.removeCallbacksAndMessages(null);
        if (socket != null) {
            socket.emit("leave", presenter.getVideo().getUuid());
            socket.disconnect();
            socket = null;
        }
        if (player != null) {
            player.release();
            // Nulling the player lets a later bindVideo build a fresh one.
            player = null;
        }
        super.onDestroyView();
    }

    public Video getVideo() {
        return presenter.getVideo();
    }

    /**
     * Playback position as "mm:ss"; "00:00" before the player exists.
     */
    public String getCurrentTime() {
        // Example: 125400 ms gives 125 s and "02:05". Minutes are not wrapped into hours, so 3725
        // s gives "62:05".
        long seconds = player != null ? player.getCurrentPosition() / 1000 : 0;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public String getDurationText() {
        return getCurrentTime();
    }

    /**
     * Leaves the player: a live view is removed on the server, then the host finishes.
     */
    public void handleBackPress() {
        // An open overlay screen gets the back press first. The screen is left only when no
        // overlay consumed it.
        if (screens != null && screens.onBackPressed()) {
            return;
        }
        // isLive2 decides whether the view is removed on the server; a video on demand just
        // finishes.
        if (presenter != null && presenter.isLive2()) {
            presenter.exitView();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void trackAnalytics() {
        presenter.getAnalyticsStats();
    }

    public void notifyTrack(String link) {
        if (trackListener != null) {
            trackListener.onTrack(link);
        }
    }

    public void scheduleHeartbeat() {
        // Removing first keeps exactly one heartbeat pending, due 30 s after the latest call,
        // however often this is called.
        handler.removeCallbacks(heartbeat);
        handler.postDelayed(heartbeat, HEARTBEAT_INTERVAL_MS);
    }

    public void bindVideoInfo(Video video) {
        binding.header.setVideoTitle(video.getTitle());
        binding.header.setHostProfile(video.getUser(), getActivity());
        AvatarLoader.loadVideoThumbnail(getContext(), binding.ivThumbnail, video);
    }

    /**
     * Plays the signed URL when the presenter fetched one (live views), otherwise the video's own
     * play URL.
     */
    public void bindVideo(Video video) {
        String url = TextUtils.isEmpty(presenter.getSignedUrl2()) ? video.getPlayUrl() : presenter.getSignedUrl2();
        binding.preparingVideoContainer.setVisibility(View.GONE);
        // The player and its listener are built once. Later calls only swap the media item, so the
        // listener is never added twice.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext())
                    .setTrackSelector(playerListener.getTrackSelector())
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                    .build();
            player.addListener(playbackListener);
            binding.exoPlayerView.setPlayer(player);
        }
        // setMediaItem replaces whatever was playing, prepare loads it, and setPlayWhenReady
        // starts playback once it is ready.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    private final Player.Listener playbackListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // The spinner shows only while buffering; every other state hides it.
            binding.bufferingLoading.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            if (state == Player.STATE_READY) {
                // The thumbnail covers the player until the first frame is ready.
                binding.ivThumbnail.setVisibility(View.GONE);
                if (!trackStarted && trackListener != null) {
                    trackStarted = true;
                    trackListener.onTrackStart();
                }
            } else if (state == Player.STATE_ENDED) {
                // A live stream that ends goes to the presenter's status check with argument 2. A
                // video on demand shows the replay controls instead.
                if (presenter.isLive2()) {
                    presenter.checkLiveStatus(2);
                } else {
                    binding.vodControlLayout.setVisibility(View.VISIBLE);
                    binding.playAgain.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Errors follow the same split: a live stream goes to the status check, and a video on
            // demand gets a toast.
            if (presenter.isLive2()) {
                presenter.checkLiveStatus(2);
            } else {
                showMessage("Can't play this video right now");
            }
        }
    };

    /**
     * Merge status "1", "4" or "5" means the recording is still being converted, and "3" that the
     * conversion failed. Any other status plays the video.
     */
    public void handleStreamStatus(String status) {
        // Example: status "4" shows the preparing notice, "3" shows the unavailable notice, and
        // "2" plays the presenter's current video.
        if (status.equals("1") || status.equals("4") || status.equals("5")) {
            binding.preparingVideoContainer.setVisibility(View.VISIBLE);
        } else if (status.equals("3")) {
            showNoVideo();
        } else {
            bindVideo(presenter.getVideo());
        }
    }

    public void showNoVideo() {
        binding.pauseStopText.setText("This video is not available");
        binding.streamNoticePauseStop.setVisibility(View.VISIBLE);
    }

    /**
     * A stream that is still live is played again; an ended one shows the notice.
     */
    public void showStreamEnded(boolean live) {
        // A live stream with no player yet also gets the ended notice. prepare on an existing
        // player reloads the same media item.
        if (live && player != null) {
            player.prepare();
        } else {
            binding.pauseStopText.setText("This stream has ended");
            binding.streamNoticePauseStop.setVisibility(View.VISIBLE);
        }
    }

    public void finishWithMessage(boolean blocked) {
        showMessage(blocked ? "You have been blocked" : "Try Again Later");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hideLoader() {
        hideLoading();
    }

    public void onSocketStatus(String status) {
        binding.debug.setText(status);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showMessageResource(int messageRes) {
        showToast(messageRes);
    }

    public void setLikeState(boolean liked) {
        binding.viewerButtons.setLikeSelected(liked);
    }

    public void setFavState(boolean favourited) {
        binding.viewerButtons.setFavSelected(favourited);
    }

    public void setFlagState(boolean flagged) {
        binding.viewerButtons.setFlagSelected(flagged);
    }

    public void setSubscribedState(boolean subscribed) {
        binding.header.setSubscribed(subscribed);
    }

    public void setCoHostSubscribed(boolean subscribed) {
        binding.header.setSubscribedCohost(subscribed);
    }

    public void updateButtonStates(boolean liked, boolean favourited, boolean subscribed, boolean coHostSubscribed, boolean flagged) {
        setLikeState(liked);
        setFavState(favourited);
        setSubscribedState(subscribed);
        setCoHostSubscribed(coHostSubscribed);
        setFlagState(flagged);
    }

    /**
     * Re-enables the favourite and flag buttons that a pending action disabled.
     */
    public void clearOverlayButtons() {
        binding.viewerButtons.enableFavFlag();
    }

    public void clearOverlayControls() {
        binding.vodControlLayout.setVisibility(View.GONE);
    }

    /**
     * Viewers who do not own the video get the viewer buttons only; the gift is offered on live
     * videos.
     */
    public void disableOverlayButtons() {
        binding.viewerButtons.setModeLiveVOD(presenter.isLive2());
        // Only a live video whose co-host status is set and not 0 gets the camera switch back;
        // null and 0 leave it off.
        if (presenter.isLive2() && presenter.getVideo().getCo_host_status() != null
                && presenter.getVideo().getCo_host_status() != 0) {
            binding.viewerButtons.restoreSwitchCamera();
        }
    }

    public void updateViewCounts(int viewCount, int totalViews) {
        binding.header.setView(viewCount);
        binding.header.setTotalView(totalViews);
    }

    public void setLikeCount(Integer likeCount) {
        if (likeCount != null) {
            binding.header.setLike(likeCount);
        }
    }

    public void setPearlCount(String pearls) {
        binding.header.setPearl(pearls);
    }

    /**
     * Shows the video's top spender, when there is one.
     */
    public void updateCoins(String name, String photo, String id, int pearls) {
        // A null or empty name adds nothing. Only the name and photo reach the gift list.
        if (!TextUtils.isEmpty(name)) {
            binding.giftListView.addGift(name, photo);
        }
    }

    public void showCoHostProfile(UserProfile coHost) {
        binding.header.setCohostProfile(coHost, getActivity());
        binding.header.setOverlayVisibility(View.VISIBLE);
    }

    public void hideCoHostProfile() {
        binding.header.setOverlayVisibility(View.GONE);
    }

    /**
     * Joins the Agora channel as co-host: the host's video with this viewer's own camera beside it.
     */
    public void attachAgoraPlayer(String channelKey) {
        binding.agoraPlayer.setVisibility(View.VISIBLE);
        AgoraPlayerFragment player = AgoraPlayerFragment.newInstance(presenter.getVideo(), channelKey);
        // commitNow attaches the fragment before the next line runs, so renderCoHost is called on
        // an added fragment. The AllowingStateLoss form lets the commit run even after the state
        // has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.agora_player, player)
                .commitNowAllowingStateLoss();
        // The user id must be numeric, because parseInt throws NumberFormatException otherwise.
        player.renderCoHost(Integer.parseInt(authUtils.getUserId()));
    }

    /**
     * The owner's cover photo becomes the video's thumbnail once confirmed.
     */
    public void setCoverPhoto(String coverUrl) {
        if (TextUtils.isEmpty(coverUrl)) {
            showMessage("You don't have cover photo");
            return;
        }
        Video video = presenter.getVideo();
        // Source type 2 marks a cover photo.
        confirmThumbnail(new ScreenshotConfirmDialog(getActivity(), coverUrl, video.getUuid(), video.getId(), 2));
    }

    /**
     * A frame of the video (source type 1) or a cropped picture (3) is uploaded as the thumbnail
     * once confirmed.
     */
    public void saveThumbnail(Bitmap thumbnail, int sourceType) {
        Video video = presenter.getVideo();
        confirmThumbnail(new ScreenshotConfirmDialog(getActivity(), thumbnail, video.getUuid(), video.getId(), sourceType));
    }

    private void confirmThumbnail(ScreenshotConfirmDialog dialog) {
        dialog.setListener(new ScreenshotConfirmDialog.OnScreenshotConfirmListener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onConfirmed(Bitmap bitmap, String url) {
                // The new URL is stored on the video in every case. A bitmap (a frame or a crop)
                // goes to the edit screen with its source type, and a cover, which has no bitmap,
                // goes as a URL.
                presenter.getVideo().setThumbnail(url);
                if (bitmap != null) {
                    screens.setThumbnail(bitmap, dialog.getSourceType());
                } else {
                    screens.setCoverUrl(url);
                }
            }
        });
        dialog.show();
    }

    public void refreshTitle() {
        binding.header.setVideoTitle(presenter.getVideo().getTitle());
    }

    /**
     * Downloads the video once storage can be written; otherwise the permission is asked for first.
     */
    public void onStoragePermissionGranted(String url) {
        // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, the request goes out under
        // code 31 and nothing is downloaded now.
        List<String> missing = permissions.getMissingPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (missing.isEmpty()) {
            presenter.downloadVideo();
        } else {
            permissions.requestPermissions(getActivity(), REQUEST_STORAGE, missing.toArray(new String[0]));
        }
    }

    public void showAnnotations(List<PlaceAnnotationResult> annotations) {
        // Clears the container and the panel's list, re-adds every placement, then hands the panel
        // the same placements wrapped for display.
        clearAnnotations();
        refreshAnnotations(annotations, false);
        if (annotationScreen != null) {
            ArrayList<DisplayedAnnotationPlayer> placements = new ArrayList<>();
            for (PlaceAnnotationResult placed : annotations) {
                placements.add(new DisplayedAnnotationPlayer(placed));
            }
            annotationScreen.showPlacedAnnotations(placements);
        }
    }

    /**
     * A full update replaces the shown annotations; otherwise only placements not shown yet are
     * added.
     */
    public void refreshAnnotations(List<PlaceAnnotationResult> annotations, boolean fullUpdate) {
        if (fullUpdate) {
            clearAnnotations();
        }
        for (PlaceAnnotationResult placed : annotations) {
            // Views are keyed by the placement id tag, so an id already on screen, or repeated in
            // the list, gets only one view. Example: ids a, b, a with a already shown add one new
            // view, for b.
            if (findAnnotationView(placed.getId()) == null) {
                addAnnotationView(placed);
            }
        }
    }

    public void clearAnnotations() {
        binding.annotationContainer.removeAllViews();
        if (annotationScreen != null) {
            annotationScreen.showPlacedAnnotations(new ArrayList<>());
        }
    }

    public void hideAnnotationView(View view) {
        binding.annotationContainer.removeView(view);
    }

    private View findAnnotationView(String placementId) {
        for (int i = 0; i < binding.annotationContainer.getChildCount(); i++) {
            View child = binding.annotationContainer.getChildAt(i);
            // Children without a tag give null, which never equals the id.
            if (placementId.equals(child.getTag(R.id.annotation_placement_id))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Positions are given in the placement's "width:height" ratio space and scaled to the
     * container's width. Tapping the annotation records the click and opens its link.
     */
    private void addAnnotationView(PlaceAnnotationResult placed) {
        AnnotationView view = new AnnotationView(getContext());
        view.setAnnotation(placed.getAnnotation());
        view.setTag(R.id.annotation_placement_id, placed.getId());
        view.setDragable(false);
        // Example: ratio "1080:1920" on a container 540 pixels wide gives scale 0.5, so posx "200"
        // lands at x 100. Before layout the width is 0 and every view sits at 0,0, and a ratio or
        // position that is not a number throws.
        float scale = binding.annotationContainer.getWidth() / Float.parseFloat(placed.getRatio().split(":")[0]);
        view.setX(scale * Float.parseFloat(placed.getPosx()));
        view.setY(scale * Float.parseFloat(placed.getPosy()));
        view.setOnClickListener(v -> presenter.trackAnnotationLink(placed.getAnnotation().getLink(), placed.getAnnotation().getId()));
        binding.annotationContainer.addView(view);
    }

    // ViewerButtons.ButtonListener

    @Override
    public void onLike(boolean newValue) {
        // newValue is the button's state after the tap: true adds, false removes. Favourite and
        // flag below work the same way.
        if (newValue) presenter.addLike(); else presenter.removeLike();
    }

    @Override
    public void onFavourite(boolean newValue) {
        if (newValue) presenter.addFavourite(); else presenter.removeFavourite();
    }

    @Override
    public void onFlag(boolean newValue) {
        if (newValue) presenter.addFlag(); else presenter.removeFlag();
    }

    @Override
    public void onSwitchCamera() {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onGift() {
        binding.giftView.showGift();
    }

    /**
     * Slides the related panel up and loads the videos related to this one, near the video's place
     * when it has one.
     */
    @Override
    public void onRelated() {
        Video video = presenter.getVideo();
        double latitude = 0;
        double longitude = 0;
        // Latitude and longitude stay 0 unless the location and both coordinates are present. The
        // coordinates arrive as strings, and one that is not a number throws.
        if (video.getLocation() != null && video.getLocation().getLatitude() != null && video.getLocation().getLongitude() != null) {
            latitude = Double.parseDouble(video.getLocation().getLatitude());
            longitude = Double.parseDouble(video.getLocation().getLongitude());
        }
        binding.relatedScreenView.ignoreTapsBriefly();
        binding.relatedScreenView.showRelated(video, latitude, longitude, () -> binding.viewerButtons.collapse(false));
    }

    @Override
    public void onExpanded() {
    }

    @Override
    public void onCollapsed() {
    }

    /**
     * The owner's annotation panel: the library and the annotations placed on this video.
     */
    @Override
    public void onAnnotation() {
        // annotationScreen is created only in setupOwnerScreens, so this method, onSettings and
        // onInfo belong to mode 2.
        annotationScreen.fadeIn();
    }

    @Override
    public void onSettings() {
        screens.setVideoForEdit(presenter.getVideo());
    }

    /**
     * Asks the broadcaster to co-host (the answer comes over the socket, see onCoHostAction); a
     * stream open to anyone is joined at once.
     */
    @Override
    public void onCoHost() {
        new RequestCoHostDialog(getActivity(), authUtils, dataManager, binding.bufferingLoading, presenter.getVideo(), () -> {
            // Under CO_HOST_STATUS_BY_REQUEST, joining waits for the socket's confirm. Any other
            // status runs the two join calls as soon as the dialog's callback fires.
            if (presenter.getVideo().getCo_host_status() != CoHost.CO_HOST_STATUS_BY_REQUEST) {
                presenter.fetchCoHost();
                presenter.fetchAgoraKey(presenter.getVideo().getUuid());
            }
        }).show();
    }

    @Override
    public void onInfo() {
        screens.showStreamInfo(presenter.getVideo());
    }

    // ViewerHeaderView.ViewerHeaderListener

    @Override
    public void onStopClicked() {
        handleBackPress();
    }

    @Override
    public void onSubscribeChanged(boolean subscribed) {
        // The owner's id is taken from the video; the co-host's id comes from the presenter.
        String ownerId = presenter.getVideo().getUser().getId();
        if (subscribed) presenter.subscribe(ownerId); else presenter.unsubscribe(ownerId);
    }

    @Override
    public void onCohostSubscribeChanged(boolean subscribed) {
        if (subscribed) presenter.subscribe(presenter.getCoHostId()); else presenter.unsubscribe(presenter.getCoHostId());
    }

    @Override
    public void onPhotoClicked(String username) {
    }

    // NewCommentView.CommentListener

    /**
     * "View profile" in a commenter's options opens that user's profile page behind the player.
     */
    @Override
    public void onUserSelected(UserProfile profile) {
        // Hosts other than FloatingFragmentActivity ignore the tap.
        if (getActivity() instanceof FloatingFragmentActivity) {
            ((FloatingFragmentActivity) getActivity()).openDialogPage(profile.getId());
        }
    }

    @Override
    public void onInputFocusChanged(boolean composing) {
    }

    @Override
    public void onCommentsVisibilityChanged(boolean isHidden) {
    }

    // CoinsListener and CommentListener of the gift panel

    private final CoinsListener giftListener = new CoinsListener() {
        // An empty balance is ignored here, and loaded results are forwarded to onGiftSent.
        @Override
        public void onNoCoins() {
        }

        @Override
        public void onCoinsLoaded(List<TopSpender> topSpenders, Integer total, Integer sentCount) {
            onGiftSent(topSpenders, total, sentCount);
        }
    };

    /**
     * After a gift was sent: the balance left and the stream's top spender; null total means the
     * send failed.
     */
    public void onGiftSent(List<TopSpender> topSpenders, Integer total, Integer sentCount) {
        if (total == null) {
            showMessage("Failed to send gift");
            return;
        }
        binding.giftView.setCoinsCount(total);
        if (!topSpenders.isEmpty()) {
            // The first entry is taken as the top spender, and the id is passed as null.
            updateCoins(topSpenders.get(0).getUsername(), topSpenders.get(0).getPhoto(), null, topSpenders.get(0).getCoinQty());
        }
    }

    /**
     * Puts the gift into the comment list at once, as the sender sees it.
     */
    public void sendGiftComment(String sender, String streamId, String message) {
        // Example: sender "u1" and message "sent a rose" add the comment "u1 sent a rose" with
        // type "comment".
        binding.commentView.addComment(new Comment(sender + " " + message, "comment"));
    }

    /**
     * Opens the owner's profile page behind the player.
     */
    @Override
    public void onAvatarClicked() {
        if (getActivity() instanceof FloatingFragmentActivity) {
            ((FloatingFragmentActivity) getActivity()).openDialogPage(presenter.getVideo().getUser().getId());
        }
    }
}
