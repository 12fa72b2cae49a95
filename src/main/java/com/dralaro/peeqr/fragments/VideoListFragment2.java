/*
 * Shows the user's videos in a two-column grid, loaded page by page through a YourVideosPresenter
 * that onCreateView builds from the injected repository and preferences. Public methods such as
 * showVideos, removeVideo, setLoadingMore and finishRefreshing update the screen from load
 * results. Scrolling to the end asks for the next page while a cursor is present, and a pull from
 * the top reloads page 1. Adapter callbacks open a video for playback, confirm and delete a video,
 * or download it once storage permissions are granted.
 */
package com.dralaro.peeqr.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.adapters.VideoAdapter3;
import com.dralaro.peeqr.api.YourVideosPresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.MyVideosFragmentBinding;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class VideoListFragment2 extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = "hh";

    MyVideosFragmentBinding binding;
    VideoAdapter3 adapter;
    /**
     * videoCount holds the total reported by the last showVideos call and drives the count text.
     */
    private int videoCount;
    /**
     * A null cursor stops the scroll listener from asking for more pages.
     */
    private String cursor;
    /**
     * This flag is set when a next-page load starts and is cleared only through setLoadingMore, so
     * further scrolling cannot request another page in the meantime.
     */
    private boolean loadingMore;

    private float headerOffset;

    ApiService repository;

    YourVideosPresenter presenter;

    FileHelper permissionHelper;

    /**
     * Holds the last page shown. A non-empty page 1 resets it to 1, and each later page adds one.
     */
    int page = 1;

    UserPreferences preferences;

    public static VideoListFragment2 newInstance(){

        VideoListFragment2 fragment = new VideoListFragment2();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must come before the presenter is built, because the presenter receives
        // repository and preferences.
        PeeqrApp.getAppComponent().inject(this);

        binding = MyVideosFragmentBinding.inflate(inflater, container, false);

        presenter = new YourVideosPresenter(this, repository, preferences);

        setupList();


        startLoading();

        presenter.loadVideos(page);

        binding.layoutSwipeRefresh.setOnRefreshListener(this);

        // headerOffset is 70 dp converted to pixels. The progress bar starts shifted down by that
        // amount, and showHeader slides it up to 0.
        headerOffset = UiUtils.dpToPx(hostActivity, 70);

        binding.recViewProgressBar.setTranslationY(headerOffset);

        binding.backButtonArea.setOnClickListener(this);

        return binding.getRoot();

    }


    @Override
    public void onClick(View v) {

        if(v.getId()== R.id.backButtonArea){
            hostActivity.onBackPressed();
        }

    }

    private void setupList() {

        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter3(hostActivity, new VideoAdapter3.VideoActionListener() {
            @Override
            public void onVideoClick(Video video) {

                // The video's index in the adapter list goes to the player. onActivityResult later
                // uses the returned video-index extra to update that slot.
                PlaySingleVideoActivity.startPlayerForResult(VideoListFragment2.this, video, adapter.getVideos().indexOf(video));



            }

            @Override
            public void onVideoMenuClick(String videoId, int pos) {

                // The last argument is adapter.getItemCount() divided by 10 and rounded up: 23 gives 3 and 20
                // gives 2.
                new android.support.v7.app.AlertDialog.Builder(hostActivity)
                        .setTitle(R.string.title_delete_video)
                        .setMessage(R.string.message_deleteVideo)
                        .setPositiveButton("Yes", (dialog, which1) -> presenter.deleteVideo(videoId, pos,
                                (int) Math.ceil(adapter.getItemCount() / 10.0)))
                        .setNegativeButton(R.string.cancel, null)
                        .show();

            }

            @Override
            public void onVideoPlay(String videoId, String link) {

                boolean permissionCheck = checkPermissions();
                System.out.print("CheckRequiredPermissions0" + String.valueOf(permissionCheck));
                // Without both storage permissions, checkPermissions starts a permission request
                // and this tap downloads nothing.
                if(permissionCheck) {

                    presenter.downloadVideo(videoId, link);
                }


            }

        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the end of the list is reached
                if (cursor != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // The last item is on screen when the first visible position plus the visible
                    // count reaches the total. With 20 items, first visible 16 and 4 visible, 16 +
                    // 4 >= 20, so page + 1 is requested. A first visible position of -1, returned
                    // when nothing is laid out, is excluded.
                    if (!loadingMore && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                        loadingMore = true;
                        showHeader();
                        presenter.loadVideos(page + 1);
                    }
                }
            }
        });
    }

    private boolean checkPermissions() {

        // Request code 567 identifies this permission request. An empty missing list returns true
        // without asking.
        int requestPermissionId = 567;
        List<String> prefs = permissionHelper.getMissingPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (prefs.size() > 0) {

            permissionHelper.requestPermissions(
                    getHostActivity(),
                    requestPermissionId,
                    prefs.toArray(new String[prefs.size()]));
            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("OnActivityResult", "result");

        // Only request code 1 with RESULT_OK is handled. The returned video replaces the adapter
        // entry at video-index, or at 0 when that extra is absent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Video video = data.getParcelableExtra("video-item");
            int index = data.getIntExtra("video-index", 0);
            adapter.setVideo(video, index);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void showVideos(List<Video> videos, int page, String cursor, int total) {
        this.videoCount = total;

        // The count text uses the singular only for exactly 1. A total of 1 gives "1 video", while
        // 0 and 5 give "0 videos" and "5 videos".
        String videoCount = this.videoCount + " video";
        if(this.videoCount != 1) videoCount += "s";
        binding.videoCountText.setText(videoCount);

        Logger.log("RefreshData", String.valueOf(page));
        this.cursor = cursor;
        // Page 1 replaces the list, and an empty page 1 shows the not-found layout. Any other page
        // appends and advances this.page by one, so after page 2 arrives the next scroll asks for
        // page 3.
        if(page == 1){
            if(videos.size() == 0) binding.layoutNotFound.setVisibility(View.VISIBLE);
            else {
                binding.layoutNotFound.setVisibility(View.GONE);
                adapter.replaceVideos(videos);
                this.page = 1;
            }
        } else {
            adapter.addVideos(videos);
            this.page = this.page + 1;
        }
    }

    private void updateCountText(){
        String videoCount = this.videoCount + " video";
        if(this.videoCount != 1) videoCount += "s";
        binding.videoCountText.setText(videoCount);
    }

    public void showHeader() {
        // Skipped while layoutSwipeRefresh.isRefreshing() is true. showHeader and hideHeader both check this.
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate()
                    .translationY(0)
                    .setDuration(200);
        }
    }

    /**
     * Slides the progress bar back down by headerOffset, unless a swipe refresh is showing its own
     * indicator.
     */
    public void hideHeader() {
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate()
                    .translationY(headerOffset)
                    .setDuration(200);
        }
    }

    public void startLoading(){

        // A pull-to-refresh already shows its spinner, so showLoading is used only for loads that
        // the refresh did not start.
        if(!binding.layoutSwipeRefresh.isRefreshing()){
            showLoading();
        }
    }

    public void finishRefreshing(){

        // Ends whichever indicator startLoading chose, using the same layoutSwipeRefresh.isRefreshing()
        // check.
        if(binding.layoutSwipeRefresh.isRefreshing())
            binding.layoutSwipeRefresh.setRefreshing(false);
        else hideLoading();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // Only a pull from the top reloads. page is reset to 1 so the result replaces the list.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            presenter.loadVideos(page);
        }
    }

    public void removeVideo(int position, Video video) {

        // A true result from removeVideoAt shows the not-found layout. The count drops by one
        // either way, so 2 becomes 1 and the text reads "1 video".
        boolean result = adapter.removeVideoAt(position, video);
        if(result) binding.layoutNotFound.setVisibility(View.VISIBLE);
        videoCount = videoCount - 1;
        updateCountText();
    }
}
