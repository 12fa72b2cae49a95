/*
 * Shows a two-column grid of videos for one list type, loading pages through HistoryPresenter. The
 * type comes from saved state or the arguments, and page 1 is requested as soon as the view is
 * built. showVideos receives each page with its number: page 1 replaces the grid and any later
 * page is appended. A scroll listener asks for page + 1 once the end is reached, and the loading
 * flag stops it from asking again before a result arrives. Pulling down from the top resets to
 * page 1.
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
import com.dralaro.peeqr.adapters.MixedFeedAdapter.FeedClickListener;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.api.HistoryPresenter;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class HistoryFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = VideoFeedFragment.class.getSimpleName();

    /**
     * Both fields are set by HistoryFragmentInjector when onCreateView calls inject, and they are
     * null before that.
     */
    UserPreferences userSession;
    ApiService historyStore;

    com.dralaro.peeqr.databinding.LikeVideosFragmentBinding binding;
    HistoryPresenter presenter;
    MixedFeedAdapter adapter;
    /**
     * The last page shown. It starts at 1 and changes only in showVideos or onRefresh, so the
     * scroll listener requests page + 1 from this value.
     */
    int page = 1;
    String type;
    /**
     * 70dp converted to pixels; the progress bar is translated down by this much to move it out of
     * view.
     */
    private float headerOffset;
    /**
     * Set when the scroll listener requests the next page and cleared in showVideos; while it is
     * true, further scroll events request nothing.
     */
    private boolean loading = false;

    public HistoryFragment() {
    }

    /**
     * The "type" argument is read back in onCreateView whenever there is no saved state.
     */
    public static HistoryFragment newInstance(String type) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving type lets a recreated fragment reload the same list, because saved state takes
        // precedence over the arguments in onCreateView.
        outState.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because the presenter built below takes the injected
        // historyStore and userSession.
        PeeqrApp.getAppComponent().inject(this);

        headerOffset = UiUtils.dpToPx(hostActivity, 70);
        binding = com.dralaro.peeqr.databinding.LikeVideosFragmentBinding.inflate(inflater, container, false);
        presenter = new HistoryPresenter(this, historyStore, userSession);
        // setupGrid uses binding.recyclerView, so it has to run after the inflate above.
        setupGrid();

        if (savedInstanceState != null) {
            // Falls back to "" when the key is missing.
            type = savedInstanceState.getString("type", "");
        } else {
            type = this.getArguments().getString("type", "");
        }

        // The loader is shown only when no swipe refresh is running. The load below uses the
        // field's starting value, which is 1 on a new instance.
        reloadIfIdle();
        presenter.loadHistory(type, page);
        binding.layoutSwipeRefresh.setOnRefreshListener(this);

        return binding.getRoot();
    }

    public void showHeader() {
        // Both header methods do nothing during a swipe refresh, so the bottom progress bar never
        // shows at the same time as the swipe spinner.
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(0).setDuration(200);
        }
    }

    public void hideHeader() {
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(headerOffset).setDuration(200);
        }
    }

    public void reloadIfIdle() {
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            showLoading();
        }
    }

    /**
     * Stops whichever indicator started the load: the swipe spinner if a pull is in progress,
     * otherwise the full loader. The bottom bar is hidden in both cases.
     */
    public void finishRefreshing() {
        hideHeader();
        if(binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideLoading();
        }
    }

    public void showEmptyState() {
        binding.noContentBg.setVisibility(View.VISIBLE);
        Drawable image = getResources().getDrawable(R.drawable.playlist_history_icon);
        // SRC_IN keeps only the icon's shape and replaces its colours with transparent_grey.
        image.setColorFilter(getResources().getColor(R.color.transparent_grey), PorterDuff.Mode.SRC_IN);
        binding.noContentIcon.setImageDrawable(image);
        binding.noContentText.setText(getString(R.string.no_history));
    }

    public void hideEmptyState() {
        binding.noContentBg.setVisibility(View.GONE);
    }

    public void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }

    private void setupGrid() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Every item takes 1 of the 2 columns, so the grid always shows two items per row.
                return 1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount, totalItemCount, pastVisiblesItems;
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // Load the next page once the last item comes into view
                if (!loading) {
                    // Fires when the first visible position plus the visible count reaches the
                    // total. For example, with 20 items, first visible 16 and 4 on screen, 20 >=
                    // 20 loads the next page. On an empty list the first position is -1, so
                    // nothing loads.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                        loading = true;
                        showHeader();
                        // Requests page + 1 without advancing page; the counter moves only when
                        // showVideos receives the result.
                        presenter.loadHistory(type, page + 1);
                    }
                }
            }
        });

        adapter = new MixedFeedAdapter(hostActivity, false, new FeedClickListener() {

            @Override
            public void onVideoClicked(Video clip) {
                // History has no ticket check. Only isRestricted() blocks playback.
                if (!userSession.isRestricted()) {
                    PlaySingleVideoActivity.startPlayer(hostActivity, clip);
                } else {
                    Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUserClicked(UserProfile profile) {
                PublicProfileActivity.start(hostActivity, profile);
            }

        });
        binding.recyclerView.setAdapter(adapter);
    }

    public void showVideos(List<Video> videos, int page) {
        loading = false;
        // Any page other than 1 is appended and advances the counter by exactly one, whatever
        // number was passed. For example, with page 3 shown, a page 4 result sets page to 4.
        if(page == 1) {
            adapter.setVideos(videos);
            this.page = 1;
        } else {
            adapter.addVideos(videos);
            this.page++;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads. page is reset first so the next scroll request asks
        // for page 2.
        if(direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            presenter.loadHistory(type, page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
