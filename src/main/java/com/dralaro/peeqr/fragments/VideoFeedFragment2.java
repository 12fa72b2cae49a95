/*
 * Shows one home feed in a grid, chosen by the "type" argument. loadFeed maps that type to a
 * DiscoverFetcher call, and onVideosLoaded receives the results, replacing the list on page 1 and
 * appending later pages while tracking currentPage. The EndlessScrollListener requests currentPage
 * + 1, and a top pull requests page 1. Tapping a video with a ticket tier and a show id goes
 * through checkViewAccess. The purchase dialog and playVideoOrDeny complete that flow, and both
 * reload page 1 along the way.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.MixedFeedAdapter;
import com.dralaro.peeqr.api.DiscoverFetcher;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.VideoListBinding;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoFeedFragment2 extends HomeBaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * This takes DiscoverFragment's simple name, not this class's name.
     */
    public static final String feedName = DiscoverFragment.class.getSimpleName();

    float headerOffset;

    String feedType;
    /**
     * Passed to MixedFeedAdapter when the grid is built.
     */
    boolean showAds;

    MixedFeedAdapter adapter;

    @Inject
    ApiService apiService;

    @Inject
    UserPreferences userPrefs;

    /**
     * The Boolean is unboxed by putBoolean, so passing a null showAds throws NullPointerException.
     */
    public static VideoFeedFragment2 newInstance(String type, Boolean showAds) {
        VideoFeedFragment2 fragment = new VideoFeedFragment2();

        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("showAds", showAds);
        fragment.setArguments(args);

        return fragment;
    }

    DiscoverFetcher presenter;

    VideoListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // When an argument is missing, the type defaults to an empty string, which matches no case
        // in loadFeed and so loads nothing, and showAds defaults to false.
        feedType = getArguments().getString("type", "");
        showAds = getArguments().getBoolean("showAds", false);
        headerOffset = UiUtils.dpToPx(homeActivity, 70);

        presenter = new DiscoverFetcher(this, apiService, userPrefs);
        // The feed type doubles as the fetcher's search query.
        presenter.setSearchQuery(feedType);

        binding = VideoListBinding.inflate(inflater, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);

        binding.recyclerProgressLayout.setTranslationY(headerOffset);

        setupGrid();
        showLoading();

        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only once the view exists, so binding, adapter and
        // endlessScrollListener are all set before any result arrives.
        loadFeed(1);
    }

    /**
     * Only "fresh" and "recommended" fetch anything. For example, loadFeed(2) with type "fresh"
     * calls fetchDiscover(2), while "history", "mylikes", "myfavourites" and any other type do
     * nothing.
     */
    public void loadFeed(int page) {
        switch (feedType) {
            case "fresh":
                presenter.fetchDiscover(page);
                break;
            case "recommended":
                presenter.fetchSearch(page);
                break;
            case "history":
                break;
            case "mylikes":
                break;
            case "myfavourites":
                break;
        }
    }

    public void showPurchaseDialog(Video video) {
        // The activity's loading view covers the coin fetch and is hidden again as soon as the
        // balance arrives.
        homeActivity.showLoading();

        new CoinsHistoryTask("StaffPicksFragment", userPrefs, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String coins) {
                homeActivity.hideLoading();

                // The rule matches the staff-picks dialog: for example, a balance of "120" against
                // a price of 100 enables purchase mode, and "80" routes any tier tap to the
                // WalletDialog. A non-numeric balance makes parseInt throw.
                if (Integer.parseInt(coins) >= video.getTicketTier().getPrice()) {
                    PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(homeActivity, video.getShowDescription().getShowName(),
                            video.getShowDescription().getDescription(), coins, video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(), video.getTicketTier(), video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                                @Override
                                public void onPurchase(int position) {
                                    homeActivity.showLoading();
                                    new PurchaseShowTicketTask("StaffPicksFragment", video.getShowDescription().getTicketTier().get(position).getId(),
                                            video.getShowDescription().getTicketTier().get(position).getShowId(), userPrefs, new PurchaseShowTicketTask.PurchaseCallback() {
                                        @Override
                                        public void onResult(boolean success) {
                                            homeActivity.hideLoading();
                                            if (success) {
                                                // After a purchase, the feed reloads from page 1 and
                                                // the video's access is checked again for the tier
                                                // just bought.
                                                loadFeed(1);
                                                presenter.checkViewAccess(video);
                                            } else {
                                                ToastUtils.show(homeActivity, "Purchase failed.");
                                            }
                                        }
                                    }).execute();
                                }
                            });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(true);
                } else {
                    PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(homeActivity, video.getShowDescription().getShowName(),
                            video.getShowDescription().getDescription(), coins, video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(), video.getTicketTier(), video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                                @Override
                                public void onPurchase(int position) {
                                    new WalletDialog(homeActivity).show();
                                }
                            });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(false);
                }
            }
        }).execute();
    }

    public void playVideoOrDeny(boolean canShowVideo, Video video) {
        // Page 1 reloads on every verdict, before either branch runs.
        loadFeed(1);
        if (canShowVideo) {
            ToastUtils.show(homeActivity, "Loading video...");
            if (tryClaim()) {
                ArrayList<Video> videos = adapter.getVideos();
                Gson gson = new Gson();
                String json = gson.toJson(videos);
                userPrefs.setVideoItems(json);
                if (!userPrefs.isRestricted()) {
                    PlaySingleVideoActivity.startPlayer(homeActivity, video);
                } else {
                    Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ToastUtils.show(homeActivity, "Your don't have access to the video.");
            presenter.loadVideo(video);
        }
    }

    private EndlessScrollListener endlessScrollListener;

    private void setupGrid() {
        final GridLayoutManager locationGridManager = new GridLayoutManager(homeActivity, 2);
        locationGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With two columns, a cell type of 2 fills the whole row and 1 takes one column, so
            // getCellType must return 1 or 2 for each position.
            @Override public int getSpanSize(int i) {return presenter.getCellType(i);}
        });
        binding.recyclerView.setLayoutManager(locationGridManager);
        adapter = new MixedFeedAdapter(homeActivity, showAds, new MixedFeedAdapter.FeedClickListener() {
            // Because the tier test comes first, getShowId() is only read for videos that have a
            // ticket tier.
            @Override public void onVideoClicked(final Video video) {
                // Videos of a ticketed show go through the access check, all others play directly
                if ((video.getTicketTier() == null) || video.getShowId().isEmpty()) {
                    if (tryClaim()) {
                    ArrayList<Video> videos = adapter.getVideos();
                    Gson gson = new Gson();
                    String json = gson.toJson(videos);
                    userPrefs.setVideoItems(json);
                    if (!userPrefs.isRestricted()) {
                        PlaySingleVideoActivity.startPlayer(homeActivity, video);
                        } else {
                            Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    presenter.checkViewAccess(video);
                }
            }

            @Override public void onUserClicked(UserProfile user) {
                PublicProfileActivity.start(homeActivity, user);
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen item views are kept and rebound without going back through the
        // adapter.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // This must run before setAdapter, since RecyclerView rejects the change once the adapter
        // has observers. The adapter's item ids must also stay unique and stable across setVideos
        // and addVideos.
        adapter.setHasStableIds(true);
        // The listener's own current_page is ignored; the next page is always this fragment's
        // currentPage + 1.
        endlessScrollListener = new EndlessScrollListener(locationGridManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                maybeShowHeader();
                loadFeed(VideoFeedFragment2.this.currentPage + 1);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
    }

    /**
     * This starts at 0 and becomes 1 when the first page arrives.
     */
    int currentPage;

    /**
     * Page 1 clears the scroll listener's state and replaces the list. Any later page is appended
     * and bumps currentPage, so after pages 1 and 2 arrive, the next scroll asks for page 3.
     */
    public void onVideosLoaded(List<Video> videos, int page) {

        if (page == 1) {
            endlessScrollListener.resetState();
            adapter.setVideos(videos);
            currentPage = 1;
        } else {
            adapter.addVideos(videos);
            currentPage += 1;
        }
    }

    public void maybeShowHeader() {
        if (!binding.refreshLayout.isRefreshing()) {
            showHeader();
        }
    }

    /**
     * Uses the same refreshLayout.isRefreshing() check as maybeShowHeader, which decides whether to stop the
     * refresh layout or hide the header.
     */
    public void onRefreshFinished() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        } else {
            hideHeader();
        }
    }

    @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull reloads, and it always asks for page 1 so that the result replaces the
        // list.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            loadFeed(1);
        }
    }

    private void showHeader() {
        binding.recyclerProgressLayout.animate().translationY(0).setDuration(200);
    }

    private void hideHeader() {
        binding.recyclerProgressLayout.animate().translationY(headerOffset).setDuration(200);
    }

    /**
     * A NullPointerException, for example when this is called before onCreateView has set binding,
     * is swallowed, and no scroll happens.
     */
    public void scrollToTop() {
        try {
            binding.recyclerView.smoothScrollToPosition(0);
        } catch ( NullPointerException ignored ) { }
    }
}
