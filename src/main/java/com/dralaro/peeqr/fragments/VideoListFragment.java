/*
 * Shows a two-column grid of videos of one kind, given by the type argument, loaded page by page
 * through LikeFavPresenter. type is kept in the saved state so it survives recreation. Scrolling
 * to the end requests the next page and sets loading until showVideos receives it, while a pull
 * from the top reloads page 1. Progress shows either as the swipe layout's spinner or as the
 * fragment's loading indicator, and stopRefreshing ends whichever is active. The empty-state
 * methods switch the placeholder between likes and favourites.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.MixedFeedAdapter;
import com.dralaro.peeqr.api.LikeFavPresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.LikeVideosFragmentBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class VideoListFragment extends BaseFragment implements View.OnClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = VideoFeedFragment.class.getSimpleName();
    /**
     * Set when a next-page request starts and cleared in showVideos, so scrolling does not fire
     * duplicate requests.
     */
    private boolean loading = false;
    /**
     * Last page shown; next-page requests ask for page+1.
     */
    int page = 1;
    LikeFavPresenter presenter;
    String type;

    UserPreferences userSession;
    ApiService apiService;

    LikeVideosFragmentBinding binding;
    MixedFeedAdapter adapter;
    /**
     * 70dp converted to pixels; hideControls slides the progress bar down by this amount.
     */
    private float translationOffset;

    public static VideoListFragment newInstance(String type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public VideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        // Saved state takes precedence over the arguments so type survives recreation; a missing
        // value becomes the empty string.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type", "");
        } else {
            type = getArguments().getString("type", "");
        }

        translationOffset = UiUtils.dpToPx(hostActivity, 70);

        binding = LikeVideosFragmentBinding.inflate(inflater, container, false);

        presenter = new LikeFavPresenter(this, apiService, userSession);
        setupRecyclerView();
        // Shows the loading indicator before the first request starts.
        refreshVideos();
        presenter.loadLikes(type, page);
        binding.layoutSwipeRefresh.setOnRefreshListener(this);

        return binding.getRoot();
    }

    public void showControls() {
        // The bar is left alone while the swipe layout is refreshing; stopRefreshing uses the same
        // check to decide which indicator to end.
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(0f).setDuration(200);
        }
    }

    /**
     * Slides the bar down by translationOffset, under the same refreshing check as showControls.
     */
    public void hideControls() {
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(translationOffset).setDuration(200);
        }
    }

    public void refreshVideos() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            showLoading();
        }
    }

    /**
     * Ends whichever indicator is active: the swipe layout's own spinner, or the indicator shown
     * by refreshVideos.
     */
    public void stopRefreshing() {
        hideControls();
        if (binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideLoading();
        }
    }

    private void setupRecyclerView() {
        final GridLayoutManager layoutManager =
                new GridLayoutManager(hostActivity, 2);
        // Every item takes one of the two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (!loading && (visibleItemCount + firstVisibleItem >= totalItemCount)
                        && firstVisibleItem >= 0) {
                        // For example, with 10 items, index 6 first visible and 4 visible, 6 + 4
                        // reaches 10 and page+1 is requested. firstVisibleItem is -1 when nothing
                        // is laid out, which the check excludes.
                        loading = true;
                        showControls();
                        presenter.loadLikes(type, page+1);
                }
            }
        });

        adapter = new MixedFeedAdapter(hostActivity,
                false,
                new MixedFeedAdapter.FeedClickListener() {
                    @Override
                    public void onVideoClicked(Video video) {
                        // Restricted users get a toast instead of the player.
                        if (!userSession.isRestricted()) {
                            PlaySingleVideoActivity.startPlayer(hostActivity, video);
                        } else {
                            Toast.makeText(hostActivity,
                                    "You can't watch any videos when suspended/banned.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onUserClicked(UserProfile userProfile) {
                        PublicProfileActivity.start(hostActivity, userProfile);
                    }
                });

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Page 1 replaces the adapter's videos; any other page appends and advances page by one.
     * loading is cleared in both cases so the scroll listener can ask for more.
     */
    public void showVideos(List<Video> videos, int mPage) {
        loading = false;
        if (mPage == 1) {
            adapter.setVideos(videos);
            this.page = 1;
        } else {
            adapter.addVideos(videos);
            this.page = page+1;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads, starting again at page 1.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            presenter.loadLikes(type, page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the empty view with the heart icon tinted grey and the no-likes text;
     * showStarEmptyState does the same with the star icon and the no-favourites text.
     */
    public void showLikeEmptyState() {
        binding.noContentBg.setVisibility(View.VISIBLE);
        Drawable img = getResources().getDrawable( R.drawable.playlist_heart_icon );
        img.setColorFilter(getResources().getColor(R.color.transparent_grey), PorterDuff.Mode.SRC_IN);
        binding.noContentIcon.setImageDrawable(img);
        binding.noContentText.setText(getString(R.string.no_like));
    }

    public void showStarEmptyState() {
        binding.noContentBg.setVisibility(View.VISIBLE);
        Drawable img = getResources().getDrawable( R.drawable.playlist_star_icon );
        img.setColorFilter(getResources().getColor(R.color.transparent_grey), PorterDuff.Mode.SRC_IN);
        binding.noContentIcon.setImageDrawable(img);
        binding.noContentText.setText(getString(R.string.no_fav));
    }

    public void hideEmptyState() {
        binding.noContentBg.setVisibility(View.GONE);
    }

    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }
}
