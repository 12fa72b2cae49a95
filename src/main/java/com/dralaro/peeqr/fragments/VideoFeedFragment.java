/*
 * Home feed screen: a two-column grid of banners, collections and videos inside a
 * NestedScrollView, with ticket purchase and access checks before paid videos play. Loading runs
 * as a chain: onViewCreated and a top pull call loadBanners, showBanners stores the banners and
 * then asks for collections, and videos are shown page by page through showVideos. The grid itself
 * cannot scroll, so the outer scroll view detects the bottom and triggers the endless scroll
 * listener, which requests currentPage + 1. A tapped video that has a ticket tier and a show id
 * goes through loadViewAccess and handleVideoAccess; any other video is played directly once the
 * adapter's list has been saved to preferences.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.adapters.HomeFeedAdapter;
import com.dralaro.peeqr.api.VideosRepository;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentStaffPicksBinding;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.BannerResult;
import com.dralaro.peeqr.model.Collection;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.video.VideoViewHolder;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoFeedFragment extends HomeBaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = "gh";

    FragmentStaffPicksBinding binding;

    @Inject
    ApiService repository;
    @Inject
    UserPreferences preferences;

    HomeFeedAdapter adapter;
    VideosRepository presenter;
    GridLayoutManager layoutManager;
    float headerOffset;
    private EndlessScrollListener scrollListener;
    int currentPage;

    public static Fragment newInstance() {
        return new VideoFeedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen before the VideosRepository is built below, since that presenter
        // receives the injected repository and preferences.
        PeeqrApp.getAppComponent().inject(this);
        headerOffset = UiUtils.dpToPx(homeActivity, 70);
        this.binding = FragmentStaffPicksBinding.inflate(inflater, container, false);
        this.presenter = new VideosRepository(this, repository, preferences);
        this.binding.layoutSwipeRefresh.setOnRefreshListener(this);
        this.binding.layoutSwipeRefresh.setDirection(SwipyRefreshLayoutDirection.TOP);
        // The progress bar starts at the 70dp offset used by hideHeader; showHeader animates it to
        // 0.
        this.binding.recViewProgressBar.setTranslationY(headerOffset);
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once the view exists, banners first; the rest follows from showBanners.
        presenter.loadBanners();
    }

    /**
     * Fetches the coin balance, then shows the tier dialog in one of two modes. If the balance
     * parses to at least the ticket tier's price, the dialog is in purchase mode and choosing a
     * tier buys it; otherwise choosing a tier opens the wallet dialog. For example, 50 coins
     * against a price of 80 leads to the wallet. Integer.parseInt throws NumberFormatException if
     * the balance string is not a plain integer.
     */
    public void requestVideoPurchase(final Video video) {
        new CoinsHistoryTask("StaffPicksFragment", preferences, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String coins) {
                if (Integer.parseInt(coins) >= video.getTicketTier().getPrice()) {
                    PurchaseTierDialog tierDialog = new PurchaseTierDialog(homeActivity,
                            video.getShowDescription().getShowName(), video.getShowDescription().getDescription(),
                            coins, video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(), video.getTicketTier(), video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int tierIndex) {
                            // The loading overlay covers the purchase request and is hidden in the
                            // callback on both success and failure.
                            homeActivity.showLoading();
                            new PurchaseShowTicketTask("StaffPicksFragment",
                                    video.getShowDescription().getTicketTier().get(tierIndex).getId(),
                                    video.getShowDescription().getTicketTier().get(tierIndex).getShowId(),
                                    preferences, new PurchaseShowTicketTask.PurchaseCallback() {
                                @Override
                                public void onResult(boolean purchase) {
                                    homeActivity.hideLoading();
                                    if (purchase) {
                                        // After a successful purchase, banners reload and access
                                        // to the same video is checked again.
                                        presenter.loadBanners();
                                        presenter.loadViewAccess(video);
                                    } else {
                                        ToastUtils.show(homeActivity, "Purchase failed.");
                                    }
                                }
                            }).execute();
                        }
                    });
                    tierDialog.show();
                    tierDialog.setPurchaseMode(true);
                } else {
                    PurchaseTierDialog tierDialog = new PurchaseTierDialog(homeActivity,
                            video.getShowDescription().getShowName(), video.getShowDescription().getDescription(),
                            coins, video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(), video.getTicketTier(), video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int tierIndex) {
                            new WalletDialog(homeActivity).show();
                        }
                    });
                    tierDialog.show();
                    tierDialog.setPurchaseMode(false);
                }
            }
        }).execute();
    }

    /**
     * Handles the result of an access check, and reloads banners in both cases. With access and a
     * successful tryClaim, the adapter's whole list is saved before the player opens. Without
     * access, only the single video is reloaded.
     */
    public void handleVideoAccess(boolean access, Video video) {
        presenter.loadBanners();
        if (access) {
            ToastUtils.show(homeActivity, "Loading video...");
            if (tryClaim()) {
                ArrayList<Video> videoEntries = adapter.getVideos();
                Gson gson = new Gson();
                String json = gson.toJson(videoEntries);
                // The adapter's whole video list is stored as Gson JSON through setVideoItems before
                // the player starts.
                preferences.setVideoItems(json);

                // The player opens only when isRestricted() returns false; otherwise a toast is
                // shown.
                if (!preferences.isRestricted())
                    PlaySingleVideoActivity.startPlayer(this.homeActivity, video);
                else
                    Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtils.show(homeActivity, "Your don't have access to the video.");
            presenter.loadSingleVideo(video);
        }
    }

    private void setupRecyclerView() {
        // Vertical scrolling is turned off on the grid so the enclosing NestedScrollView scrolls
        // all the content. That is why the scroll view, not the RecyclerView, triggers paging.
        layoutManager = new GridLayoutManager(homeActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Videos take one of the two columns, and every other item takes the full width.
                // For example, items [banner, video, video] give the banner a full row and put the
                // two videos side by side.
                if(adapter.getItems().get(position) instanceof Video)
                    return 1;
                return 2;
            }
        });
        this.binding.recyclerView.setLayoutManager(layoutManager);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                showHeaderIfNotRefreshing();
                presenter.loadVideos(currentPage + 1);
            }
        };
        adapter = new HomeFeedAdapter(homeActivity, new HomeFeedAdapter.OnCollectionClickListener() {
            @Override
            public void onCollectionClicked(String name, String id) {
                // The chosen collection is stored in preferences as "id:name" before the category
                // screen opens.
                preferences.setCategories(id+":"+name);
                VideoCategoriesActivity.start(homeActivity);
            }
        }, new VideoViewHolder.VideoListener() {
            @Override
            public void onVideoClick(Video video) {
                // A video with a ticket tier and a non-empty show id must pass the access check
                // first; any other video goes straight to the claim-and-play path below.
                if (video.getTicketTier() != null && !video.getShowId().isEmpty()) {
                    presenter.loadViewAccess(video);
                } else {
                    if (tryClaim()) {
                        ArrayList<Video> videoEntries = adapter.getVideos();
                        Gson gson = new Gson();
                        String json = gson.toJson(videoEntries);
                        preferences.setVideoItems(json);

                        if (!preferences.isRestricted())
                            PlaySingleVideoActivity.startPlayer(homeActivity, video);
                        else
                            Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onUserClick(UserProfile uploadedBy) {
                // Opens the uploader's profile only when tryClaim() returns true.
                if (tryClaim())
                    PublicProfileActivity.start(homeActivity, uploadedBy);
            }
        });

        this.binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom counts as reached when scrollY is at least the last child's
                    // height minus the viewport height, and only while scrolling down. For
                    // example, content of 3000px in a 1000px viewport fires once scrollY is 2000
                    // or more and growing. Every such downward scroll event at the bottom calls
                    // onLoadMore again, with currentPage as the page.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        scrollListener.onLoadMore(currentPage, binding.recyclerView.getLayoutManager().getItemCount(), binding.recyclerView);
                    }
                }
            }
        });

        // Nested scrolling is off so the grid hands all scrolling to the NestedScrollView.
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setAdapter(adapter);
    }

    public void showBanners(ArrayList<BannerResult> results) {
        // Banners come first, and collections are requested only after the banners are set, which
        // keeps the order banners, then collections.
        adapter.setBanners(results);
        presenter.loadCollection();
    }

    /**
     * Page 1 replaces the videos and resets the endless listener; any other page appends and adds
     * one to currentPage, whatever page number was passed.
     */
    public void showVideos(List<Video> results, int page) {
        if (page == 1) {
            scrollListener.resetState();
            adapter.setVideos(results);
            currentPage = 1;
        } else {
            adapter.appendVideos(results);
            currentPage += 1;
        }
    }

    public void showCollections(List<Collection> results) {
        adapter.addCollections(results);
    }

    public void showHeaderIfNotRefreshing() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            showHeader();
        }
    }

    private void showHeader() {
        binding.recViewProgressBar.animate()
                .translationY(0)
                .setDuration(200);
    }

    private void hideHeader() {
        binding.recViewProgressBar.animate()
                .translationY(headerOffset)
                .setDuration(200);
    }

    public void stopRefreshingOrHideHeader() {
        if (binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideHeader();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull restarts the chain from banners; it does not call loadVideos here.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.loadBanners();
        }
    }

    public void scrollToTop() {
        // A NullPointerException, for example when binding has not been set yet, is caught and
        // logged, so the call then has no effect.
        try {
            binding.scrollView.smoothScrollTo(0, 0);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
}
