/*
 * Abstract base for a two-column video feed with pull-to-refresh and endless scrolling. Subclasses
 * fetch data by overriding loadPage: the base calls it with page 1 once the view exists and with
 * pageNumber + 1 when scrolling nears the end. Loaded pages come back through showVideos, which
 * either resets or appends and keeps pageNumber in step. A click on a ticketed video goes to the
 * presenter's access check, and handleVideoAccess then either plays the video or refetches it.
 * purchaseVideo compares the user's coins with the ticket price and opens either a purchase dialog
 * or a wallet dialog.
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
import com.dralaro.peeqr.api.VideoApi2;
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

public abstract class VideoListFragment3 extends HomeBaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    UserPreferences session;

    ApiService dataManager;

    VideoListBinding binding;
    VideoApi2 presenter;
    private EndlessScrollListener scrollListener;
    MixedFeedAdapter adapter;
    /**
     * The last page shown. showVideos sets it to 1 for a first page and adds 1 for each appended
     * page, and onLoadMore asks for the page after it.
     */
    int pageNumber;
    /**
     * The resting downward offset of the progress header, 70 dp converted by UiUtils.dpToPx.
     * animateHeaderIn slides the header to 0 and animateHeaderOut slides it back to this value.
     */
    float refreshOffset;
    /**
     * Read only once, when setupRecyclerView builds the adapter inside onCreateView, so changing
     * it after that has no effect on the adapter.
     */
    boolean hasHeader;

    // Subclasses load the requested page here.
    public void loadPage(int pageNumber) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before the VideoApi2 presenter is built from the injected dataManager and
        // session.
        PeeqrApp.getAppComponent().inject(this);
        refreshOffset = UiUtils.dpToPx(homeActivity, 70);
        presenter = new VideoApi2(this, dataManager, session);

        binding = VideoListBinding.inflate(inflater, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        // Starts the progress header pushed down by refreshOffset. revealHeader later slides it up
        // into view.
        binding.recyclerProgressLayout.setTranslationY(refreshOffset);
        setupRecyclerView();
        showLoading();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load happens only after onCreateView has returned, so binding, adapter and
        // scrollListener already exist when showVideos is called.
        loadPage(1);
    }


    public void purchaseVideo(Video video) {

        // Paired with onFragmentDetached at the start of the coin callback, so the two calls
        // bracket the coin lookup.
        homeActivity.onFragmentReady();
        new CoinsHistoryTask("StaffPicksFragment", session, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String coins) {
                homeActivity.onFragmentDetached();
                // Precondition: coins must be a decimal integer string, or parseInt throws
                // NumberFormatException. For example, with a price of 100, coins "120" opens the
                // purchase-mode dialog and coins "80" opens the wallet path.
                int numCoins  = Integer.parseInt(coins);
                if (numCoins >= video.getTicketTier().getPrice()) {
                    final PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(
                            homeActivity, video.getShowDescription().getShowName(),  video.getShowDescription().getDescription(), coins,
                            video.getShowDescription().getTicketTier(), video.getShowDescription().getTicketTierId(),
                            video.getTicketTier(), video.getShowDescription().getCoinSpent(), new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int position) {
                            homeActivity.showLoading();
                            // position indexes the show description's tier list, and both the
                            // ticket id and the show id come from that same element.
                            new PurchaseShowTicketTask("StaffPicksFragment", video.getShowDescription().getTicketTier().get(position).getId(),
                                    video.getShowDescription().getTicketTier().get(position).getShowId(), session, new PurchaseShowTicketTask.PurchaseCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    homeActivity.hideLoading();
                                    if (success) {
                                        // After a successful purchase, the feed reloads from page
                                        // 1 and view access for the video is requested again.
                                        loadPage(1);
                                        presenter.fetchViewAccess(video);
                                    } else {
                                        ToastUtils.showToast(homeActivity, "Purchase failed.");
                                    }
                                }
                            }).execute();
                        }
                    });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(true);
                }
                else {
                    final PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(
                            homeActivity, video.getShowDescription().getShowName(),  video.getShowDescription().getDescription(), coins,
                            video.getShowDescription().getTicketTier(), video.getShowDescription().getTicketTierId(), video.getTicketTier(),
                            video.getShowDescription().getCoinSpent(), new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int position) {
                            // When coins are short, picking any tier opens the wallet dialog
                            // instead of buying.
                            WalletDialog dialog = new WalletDialog(homeActivity);
                            dialog.show();
                        }
                    });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(false);


                }
            }
        }).execute();

    }


    /**
     * Reloads page 1 whatever the outcome. With access, and if tryClaim succeeds, it stores the
     * adapter's videos in session as JSON and starts the player, unless the session is restricted.
     * Without access, it shows a toast and asks the presenter to fetch the video again.
     */
    public void handleVideoAccess(boolean hasAccess, Video video) {
        loadPage(1);
        if (hasAccess) {
            ToastUtils.showToast(homeActivity, "Loading video...");
            if (tryClaim()){
                ArrayList<Video> videos = adapter.getVideos();
                Gson gson = new Gson();
                String region = gson.toJson(videos);
                // Serialises the adapter's whole current list, not only the chosen video, before
                // the player is started.
                session.setVideoItems(region);

                // When isRestricted is true, playback is refused with a toast instead.
                if(!session.isRestricted())
                PlaySingleVideoActivity.startPlayer(homeActivity,video);
                else
                    Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT)
                            .show();
            }


        }
        else {
            ToastUtils.showToast(homeActivity, "Your don't have access to the video.");
            presenter.fetchVideo(video);
        }

    }



    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(homeActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The presenter's view type is used directly as the span size out of 2 columns. A
                // value of 2 fills a row and a value of 1 takes half of it.
                return presenter.getViewType(position);
            }

        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MixedFeedAdapter(homeActivity, hasHeader, new MixedFeedAdapter.FeedClickListener() {
            @Override
            public void onVideoClicked(Video video) {
                // The access check runs only when a ticket tier exists and the show id is
                // non-empty; every other video goes straight to the player path. getShowId must
                // not return null when a tier is present.
                if ((video.getTicketTier() != null) && (!video.getShowId().isEmpty()))
                    presenter.fetchViewAccess(video);
                else {
                    if(tryClaim()) {
                        ArrayList<Video> videos = adapter.getVideos();
                        Gson gson = new Gson();
                        String region = gson.toJson(videos);
                        session.setVideoItems(region);

                        if(!session.isRestricted())
                            PlaySingleVideoActivity.startPlayer(homeActivity,video);
                        else
                            Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT)
                                    .show();
                    }
                }
            }

            @Override
            public void onUserClicked(UserProfile userProfile) {
                PublicProfileActivity.start(homeActivity, userProfile);
            }
        });

        // These four settings tell RecyclerView that item changes do not resize it, keep up to 20
        // off-screen item views for reuse, and cache item drawing at high quality.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        adapter.setInterleaveEnabled(true);

        // The page argument is ignored. Because pageNumber only advances inside showVideos, a load
        // that never delivers results causes the same page to be requested again on the next
        // trigger.
        scrollListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Slides the progress header in before the next page is requested, unless a pull
                // refresh is already showing its spinner.
                revealHeader();
                loadPage(pageNumber + 1);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Page 1 replaces the list and sets pageNumber to 1. Any other value appends and advances
     * pageNumber by exactly one, whatever number was passed: for example, 3 becomes 4.
     */
    public void showVideos(List<Video> videos, int pageNumber) {
        if (pageNumber == 1) {
            // Clears the endless listener's counters so that it can fire again for the fresh list.
            scrollListener.resetState();
            adapter.setVideos(videos);
            this.pageNumber = 1;
        } else {
            adapter.addVideos(videos);
            this.pageNumber += 1;
        }
    }

    public void revealHeader() {
        // While the swipe spinner is active the header stays hidden, so only one loading indicator
        // shows.
        if (!binding.refreshLayout.isRefreshing())
            animateHeaderIn();
    }

    public void finishRefresh() {
        // Ends whichever indicator is active: it stops the swipe spinner, or else slides the
        // header back down to refreshOffset.
        if (binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(false);
        else
            animateHeaderOut();
    }

    private void animateHeaderIn() {
        binding.recyclerProgressLayout.animate().translationY(0).setDuration(200);
    }

    private void animateHeaderOut() {
        binding.recyclerProgressLayout.animate().translationY(refreshOffset).setDuration(200);
    }



}
