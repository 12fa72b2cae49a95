/*
 * Shows a two-column grid of videos that a PagedFetcher loads page by page; results come back
 * through onVideosLoaded with their page number and search query. The fragment shares state with
 * its scroll listener: currentPage, searchQuery and the isLoadingMore guard. Together these decide
 * when the next page is requested and whether a page replaces the list or is appended to it. A
 * pull from the top restarts at page 1. The progress header slides between an offset of 70dp and
 * 0, but only while the swipe spinner is idle.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.adapters.MixedFeedAdapter;
import com.dralaro.peeqr.api.PagedFetcher;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.PublicProfileVideosBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import javax.inject.Inject;

public class PagedVideoFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = "ha";

    PublicProfileVideosBinding binding;

    @Inject
    UserPreferences userPrefs;

    @Inject
    ApiService apiService;

    MixedFeedAdapter adapter;

    /**
     * This is the pixel distance, converted from 70dp, by which the progress header is pushed down
     * while hidden. showHeader animates it back to 0.
     */
    float topOffset;
    PagedFetcher presenter;

    /**
     * This is the last page merged into the adapter. It is reset to 1 by a non-empty first page or
     * a top pull, and raised by one after each later page.
     */
    int currentPage = 1;
    String query = "";


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        binding = PublicProfileVideosBinding.inflate(inflater, container, false);
        topOffset = UiUtils.dpToPx(hostActivity, 70);
        // The header starts hidden, at the same offset that hideHeader animates back to.
        binding.recyclerProgressLayout.setTranslationY(topOffset);
        presenter = new PagedFetcher(this, apiService, userPrefs);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);

        // The first page is requested before setupList creates the adapter that onVideosLoaded
        // writes into.
        presenter.fetchPage(currentPage);
        setupList();
        refreshIfIdle();

        return binding.getRoot();
    }

    private void setupList() {
        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new MixedFeedAdapter(hostActivity, false, new MixedFeedAdapter.FeedClickListener() {
            @Override
            public void onVideoClicked(Video video) {
                // A restricted user gets a toast instead of the player.
                if (!userPrefs.isRestricted()) {
                    PlaySingleVideoActivity.startPlayer(hostActivity, video);
                } else {
                    Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUserClicked(UserProfile userProfile) {
            }
        });

        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                refreshIfIdle();
                presenter.fetchPage(PagedVideoFragment.this.currentPage);
            }
        };

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Paging only starts once a result set has been delivered
                if (searchQuery != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // This guard stops further scroll events from requesting the same page again.
                    // It stays set until setLoadingMore(false) is called.
                    if (!isLoadingMore) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                            isLoadingMore = true;
                            showHeader();
                            presenter.fetchPage(currentPage + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets or clears the guard that the scroll listener checks before requesting another page.
     */
    public void setLoadingMore(boolean b) {
        isLoadingMore = b;
    }

    /**
     * This stays null until the first onVideosLoaded call, which keeps scroll paging off. Any
     * non-null query that gets delivered turns paging on.
     */
    private String searchQuery;
    private boolean isLoadingMore;
    private EndlessScrollListener endlessScrollListener;

    /**
     * Page 1 replaces the list, or shows the not-found view if it is empty; an empty page 1 leaves
     * currentPage as it was. Any other page is appended and advances currentPage, so after pages
     * 1, 2 and 3 arrive, currentPage is 3.
     */
    public void onVideosLoaded(List<Video> videos, int page, String searchQuery) {
        Logger.log("RefreshData", String.valueOf(page));
        this.searchQuery = searchQuery;
        if (page == 1) {


            if (videos.size() == 0) {
                binding.notFoundLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.notFoundLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                adapter.setVideos(videos);
                currentPage = 1;
            }
        } else {
            adapter.addVideos(videos);
            currentPage += 1;
        }

        String msg = adapter.getItemCount() + " video";
        if (adapter.getItemCount() != 1) msg += "s";
        
    }

    public void showHeader() {
        // While the swipe layout is refreshing, the header stays put and the swipe spinner is the
        // only indicator.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.recyclerProgressLayout.animate().translationY(0).setDuration(200);
        }
    }

    public void hideHeader() {
        if (!binding.refreshLayout.isRefreshing()) {
            binding.recyclerProgressLayout.animate().translationY(topOffset).setDuration(200);
        }
    }

    public void refreshIfIdle() {
        if (!binding.refreshLayout.isRefreshing()) {
            showLoading();
        }
    }

    /**
     * Ends whichever indicator is active: the swipe spinner if it is refreshing, otherwise the
     * loading view that refreshIfIdle showed.
     */
    public void stopRefreshing() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        } else {
            hideLoading();
        }
    }

    @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull reloads. Resetting currentPage to 1 makes the result replace the list
        // rather than append to it.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            currentPage = 1;
            presenter.fetchPage(currentPage);
        }
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
