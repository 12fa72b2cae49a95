/*
 * Shows a paged two-column feed of videos of one type, loaded through DiscoverApi, with per-item
 * span sizes taken from that presenter. Tapping a video that has a ticket tier and show id starts
 * an access check, whose answer arrives in openVideo; other videos go straight to the player.
 * buyVideo fetches the coin balance and shows PurchaseTierDialog, either to buy a ticket or, if
 * the balance is too low, to open the wallet. A successful purchase reloads page 1 and checks
 * access again. Endless scrolling requests page + 1, and pulling from the top requests page 1.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.MixedFeedAdapter;
import com.dralaro.peeqr.adapters.MixedFeedAdapter.FeedClickListener;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentDiscoverRecBinding;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.api.DiscoverApi;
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

public class StaffPicksFragment extends HomeBaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = DiscoverFragment.class.getSimpleName();

    /**
     * Set by StaffPicksFragmentInjector when onCreateView calls inject.
     */
    UserPreferences userSession;
    ApiService historyStore;

    MixedFeedAdapter adapter;
    DiscoverApi presenter;
    FragmentDiscoverRecBinding binding;
    float headerOffset;
    /**
     * Reset whenever page 1 arrives, so its own counters restart after a refresh.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Starts at 0 and becomes 1 when the first page-1 result reaches showVideos; onLoadMore
     * requests this value + 1.
     */
    int page;
    String type;

    public StaffPicksFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before the presenter below is built with historyStore and
        // userSession.
        PeeqrApp.getAppComponent().inject(this);

        headerOffset = UiUtils.dpToPx(homeActivity, 70);
        presenter = new DiscoverApi(this, historyStore, userSession);
        binding = FragmentDiscoverRecBinding.inflate(inflater, container, false);
        binding.layoutSwipeRefresh.setOnRefreshListener(this);
        // Only pulls from the top are allowed, and the bottom progress bar starts pushed down out
        // of view by headerOffset.
        binding.layoutSwipeRefresh.setDirection(SwipyRefreshLayoutDirection.TOP);
        binding.recViewProgressBar.setTranslationY(headerOffset);

        setupRecycler();
        showLoading();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must exist and carry "type"; a null getArguments() throws here. There is
        // no saved-state fallback in this class.
        type = this.getArguments().getString("type", "");
        // The first load happens here rather than in onCreateView, after showLoading there has
        // already shown the loader.
        presenter.loadDiscover(type, 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_nav || id == R.id.tv_action_bar_title) {
            // Switches the parent ViewPager to its page 1 with a smooth scroll.
            getPager().setCurrentItem(1, true);
        }
    }

    /**
     * The balance string returned by CoinsHistoryTask is parsed as an int, so a non-numeric result
     * throws NumberFormatException. It is compared with the tier price: a balance of "150" against
     * a price of 100 opens the dialog in purchase mode, while "50" opens it in wallet mode.
     */
    public void buyVideo(Video video) {
        homeActivity.showLoading();
        new CoinsHistoryTask("StaffPicksFragment", userSession, result -> {
            homeActivity.hideLoading();
            int pearls = Integer.parseInt(result);
            if(pearls >= video.getTicketTier().getPrice()) {
                PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(
                        homeActivity,
                        video.getShowDescription().getShowName(),
                        video.getShowDescription().getDescription(),
                        result,
                        video.getShowDescription().getTicketTier(),
                        video.getShowDescription().getTicketTierId(),
                        video.getTicketTier(),
                        video.getShowDescription().getCoinSpent(),
                        position -> {
                            // If the user has more than enough, then purchase the ticket right here
                            homeActivity.showLoading();
                            // The chosen position indexes the show description's tier list, and
                            // both the ticket id and the show id come from that entry.
                            new PurchaseShowTicketTask("StaffPicksFragment", video.getShowDescription().getTicketTier().get(position).getId(), video.getShowDescription().getTicketTier().get(position).getShowId(), userSession, success -> {
                                homeActivity.hideLoading();
                                if(success) {
                                    // After a successful purchase, page 1 is reloaded to refresh
                                    // the feed and access is requested again; that result arrives
                                    // in openVideo.
                                    presenter.loadDiscover(type, 1);
                                    presenter.loadViewAccess(video);
                                } else {
                                    ToastUtils.show(homeActivity, "Purchase failed.");
                                }
                            }).execute();
                        }
                );
                purchaseTierDialog.show();
                // Purchase mode is set after show.
                purchaseTierDialog.setPurchaseMode(true);
            } else {
                // The balance is below the price: this dialog's callback ignores the chosen
                // position and opens WalletDialog instead.
                PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(
                        homeActivity,
                        video.getShowDescription().getShowName(),
                        video.getShowDescription().getDescription(),
                        result,
                        video.getShowDescription().getTicketTier(),
                        video.getShowDescription().getTicketTierId(),
                        video.getTicketTier(),
                        video.getShowDescription().getCoinSpent(),
                        position -> new WalletDialog(homeActivity).show()
                );
                purchaseTierDialog.show();
                purchaseTierDialog.setPurchaseMode(false);
            }
        }).execute();
    }

    /**
     * Receives the result of an access check. Page 1 is reloaded in both cases. With access,
     * playback still needs tryClaim() to pass and isRestricted() to be false.
     */
    public void openVideo(boolean access, Video video) {
        presenter.loadDiscover(type, 1);
        if(access) {
            ToastUtils.show(homeActivity, "Loading video...");
            if(tryClaim()) {
                ArrayList<Video> videos = adapter.getVideos();
                // The whole current adapter list, not only the chosen video, is serialized with
                // Gson and stored in userSession before the player starts.
                String videosJson = new Gson().toJson(videos);
                userSession.setVideoItems(videosJson);
                if(!userSession.isRestricted()) {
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

    private void setupRecycler() {
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(homeActivity, 2);
        ((GridLayoutManager) gridLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Span size comes from presenter.nextInterval. With 2 columns, 2 makes an item
                // full width and 1 half width; a value above 2 makes GridLayoutManager throw.
                return presenter.nextInterval(i);
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MixedFeedAdapter(homeActivity, true, new FeedClickListener() {

            @Override
            public void onVideoClicked(Video video) {
                // A video is gated when its ticket tier is non-null and its show id is non-empty;
                // a null show id would throw here. Ungated videos skip the access check but still
                // need tryClaim() to pass and the user not to be restricted.
                if(video.getTicketTier() != null && !video.getShowId().isEmpty()) {
                    presenter.loadViewAccess(video);
                } else {
                    if(tryClaim()) {
                        ArrayList<Video> videos = adapter.getVideos();
                        String videosJson = new Gson().toJson(videos);
                        userSession.setVideoItems(videosJson);

                        if(!userSession.isRestricted()) {
                            PlaySingleVideoActivity.startPlayer(homeActivity, video);
                        } else {
                            Toast.makeText(homeActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onUserClicked(UserProfile profile) {
                PublicProfileActivity.start(homeActivity, profile);
            }
        });
        scrollListener = new EndlessScrollListener((GridLayoutManager) gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Uses the fragment's page field, qualified with StaffPicksFragment.this because
                // the page parameter shadows it, and ignores the listener's own page counter.
                revealHeader();
                presenter.loadDiscover(type, StaffPicksFragment.this.page + 1);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    ViewPager getPager() {
        // Assumes the root view's parent is a ViewPager; any other parent makes the cast throw
        // ClassCastException.
        return (ViewPager) binding.getRoot().getParent();
    }

    public void showVideos(List<Video> videos, int page) {
        // A page-1 result resets the endless listener and replaces the grid. Any other result is
        // appended and advances the counter by one, whatever page number was passed.
        if(page == 1) {
            scrollListener.resetState();
            adapter.setVideos(videos);
            this.page = 1;
        } else {
            adapter.addVideos(videos);
            this.page++;
        }
    }

    public void revealHeader() {
        // Skipped during a swipe refresh, so only one indicator shows at a time.
        if(!binding.layoutSwipeRefresh.isRefreshing()) {
            showHeader();
        }
    }

    /**
     * Stops the swipe spinner if a pull is in progress; otherwise it hides the bottom bar.
     */
    public void finishRefresh() {
        if(binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideHeader();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if(direction == SwipyRefreshLayoutDirection.TOP){
            // The page field is not reset here; showVideos sets it to 1 when the page-1 result
            // arrives.
            presenter.loadDiscover(type, 1);
        }
    }

    private void showHeader() {
        // Animates the progress bar up into view over 200ms; hideHeader moves it back down by
        // headerOffset.
        binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    private void hideHeader() {
        binding.recViewProgressBar.animate().translationY(headerOffset).setDuration(200);
    }
}
