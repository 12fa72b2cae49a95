/*
 * Shows video results in a two-column grid with pull-to-refresh and paging on scroll. The owner
 * sets an OnVideosListener, fills the grid with showVideos, adds pages with appendVideos, or
 * clears it with showEmpty. Scrolling near the end asks the listener for page + 1, and page only
 * advances when appendVideos runs. A tapped video with a show id goes to the listener; one without
 * is played here once tryClaim succeeds, and the current list is saved as JSON in preferences. The
 * videos field follows the adapter's contents and is what onRefresh checks.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.adapters.VideoGridAdapter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSearchVideoBinding;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideosFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "fc";
    /**
     * Kept in step with the adapter: replaced in showVideos, extended in appendVideos, cleared in
     * showEmpty; onRefresh only checks its size.
     */
    ArrayList<Video> videos = new ArrayList<>();

    @Inject
    UserApi dataManager;
    @Inject
    UserPreferences prefs;

    //binding
    FragmentSearchVideoBinding binding;
    VideoGridAdapter adapter;
    OnVideosListener listener;
    /**
     * Created in setupGrid over the grid's layout manager, and reset whenever showVideos replaces
     * the list.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Number of pages shown: 0 until the first showVideos or showEmpty, 1 after either, plus one
     * for each appendVideos. Load-more asks for page + 1, so after showVideos the first request is
     * for page 2.
     */
    private int page;

    public interface OnVideosListener {
        void onRefreshRequested();

        void onPageRequested(int page);

        void onVideoSelected(Video video);
    }

    public VideosFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentSearchVideoBinding.inflate(inflater, container, false);

        setupGrid();
        binding.videoSwipeRefresh.setOnRefreshListener(this);
        binding.videoSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.purple));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setListener(OnVideosListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        // With no videos, a swipe just stops the spinner and nothing is requested; otherwise
        // paging restarts at 1 before the listener reloads.
        if (videos.size() > 0) {
            page = 1;
            listener.onRefreshRequested();
        } else {
            updateRefreshing();
        }
    }

    public void updateRefreshing() {
        if (binding.videoSwipeRefresh.isRefreshing()) {
            binding.videoSwipeRefresh.setRefreshing(false);
        } else {
            hideFab();
        }
    }

    private void hideFab() {
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(getHostActivity(), 70)).setDuration(200);
    }

    private void setupGrid() {
        // Two columns, and the lookup below gives every position span 1, so each video fills one
        // column and each row holds two.
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.videoRecView.setLayoutManager(layoutManager);
        adapter = new VideoGridAdapter(hostActivity, new VideoGridAdapter.VideoClickListener() {
            @Override
            public void onVideoClicked(Video item) {
                Logger.log("CategoriesItem", "click2 : " + item.getRtmpUrl());
                // A non-empty show id hands the video to the listener and skips the claim, the
                // saved list and the local player.
                if (!item.getShowId().isEmpty()) {
                    listener.onVideoSelected(item);
                } else {
                    // Nothing happens at all when tryClaim() returns false.
                    if (tryClaim()) {
                        // The whole adapter list is stored as JSON through prefs.setVideoItems before
                        // the privilege check, so it is written even when playback is refused.
                        ArrayList<Video> videos = adapter.getVideos();
                        Gson gson = new Gson();
                        String json = gson.toJson(videos);
                        prefs.setVideoItems(json);
                        if (!prefs.isRestricted()) {
                            PlaySingleVideoActivity.startPlayer(hostActivity, item);
                        } else {
                            Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }, UiUtils.getScreenSize(hostActivity).x);
        // Ignores the page number supplied by EndlessScrollListener and uses this fragment's own
        // counter, so any request made before appendVideos runs asks for the same page again.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                listener.onPageRequested(VideosFragment.this.page + 1);
            }
        };
        binding.videoRecView.setAdapter(adapter);
        binding.videoRecView.addOnScrollListener(scrollListener);
    }

    public void showVideos(final List<Video> videos) {
        try {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A full replacement sets page back to 1 and resets the scroll listener, so
                    // the next load-more asks for page 2.
                    VideosFragment.this.page = 1;
                    binding.videoSwipeRefresh.setVisibility(View.VISIBLE);
                    binding.searchResultContainer.setVisibility(View.GONE);
                    VideosFragment.this.videos.clear();
                    VideosFragment.this.videos.addAll(videos);
                    scrollListener.resetState();
                    // The adapter receives this fragment's own list rather than the argument.
                    adapter.setVideos(VideosFragment.this.videos);
                    binding.videoRecView.setAdapter(adapter);
                    VideosFragment.this.updateRefreshing();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public void appendVideos(final List<Video> videos) {
        try {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Raised by one for each appended batch, even an empty one; for example it
                    // goes from 1 to 2 when the second page arrives.
                    page++;
                    VideosFragment.this.videos.addAll(videos);
                    // Added both to the field and to the adapter so that the size check in
                    // onRefresh matches what the grid shows.
                    adapter.addVideos(videos);
                    VideosFragment.this.updateRefreshing();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public void showEmpty() {
        // Unlike the other show methods, a NullPointerException here is dropped without printing a
        // trace.
        try {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Paging restarts at 1, and both the field and the adapter are emptied before
                    // the empty-result container is shown.
                    VideosFragment.this.page = 1;
                    VideosFragment.this.videos.clear();
                    adapter.clearVideos();
                    binding.searchResultContainer.setVisibility(View.VISIBLE);
                    binding.videoSwipeRefresh.setVisibility(View.GONE);
                    VideosFragment.this.updateRefreshing();
                }
            });
        } catch (NullPointerException e) {

        }

    }
}
