/*
 * Shows a two-column grid of videos read back from the JSON list saved in UserPreferences, under
 * the saved category title, with pull-to-refresh turned off. Tapping a video that has a show id
 * goes through VideoLoader2.checkViewAccess; other videos play at once. playVideoOrDeny takes an
 * access verdict and either starts the player or reports the denial. showPurchaseDialog fetches
 * the coin balance and then opens a ticket-tier dialog that either buys a ticket or sends the user
 * to the wallet. Before the player starts, the adapter's current list is written back to the same
 * preference that setupGrid reads.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.MixedFeedAdapter;
import com.dralaro.peeqr.api.VideoLoader2;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.VideoCategoriesBinding;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class ShowDetailFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "gw";

    boolean isAnimating = false;
    /**
     * This is the pixel distance, converted from 70dp, to which hideHeader pushes the progress
     * layout.
     */
    float topOffset;

    VideoLoader2 presenter;

    MixedFeedAdapter adapter;

    @Inject
    ApiService apiService;

    @Inject
    UserPreferences userPrefs;

    /**
     * Takes no arguments, because the grid's content comes from UserPreferences rather than from
     * fragment arguments.
     */
    public static Fragment newInstance() {
        ShowDetailFragment fragment = new ShowDetailFragment();
        return fragment;
    }

    VideoCategoriesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        topOffset = UiUtils.dpToPx(hostActivity, 70);

        presenter = new VideoLoader2(this, apiService, userPrefs);
        binding = VideoCategoriesBinding.inflate(inflater, container, false);
        binding.titleText.setText(userPrefs.getCategories());
        binding.backButtonArea.setOnClickListener(this);
        // The list only ever comes from the saved preference, so swipe refresh is disabled.
        binding.refreshLayout.setEnabled(false);

        setupGrid();

        return binding.getRoot();
    }

    /**
     * Fetches the coin balance first. If the balance covers the video's ticket tier price, the
     * dialog opens in purchase mode; otherwise it opens in non-purchase mode, where tapping any
     * tier opens the WalletDialog. For example, a balance of "120" against a price of 100 gives
     * purchase mode, and "80" gives the wallet path.
     */
    public void showPurchaseDialog(Video video) {

        new CoinsHistoryTask("StaffPicksFragment", userPrefs, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String coins) {
                // The balance arrives as a string. A non-numeric value makes parseInt throw
                // NumberFormatException inside this callback.
                if (Integer.parseInt(coins) >= video.getTicketTier().getPrice()) {
                    PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(hostActivity, video.getShowDescription().getShowName(),
                            video.getShowDescription().getDescription(), coins, video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(), video.getTicketTier(), video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                                @Override
                                public void onPurchase(int position) {
                                    ToastUtils.show(hostActivity, "Purchasing...");
                                    // The tier at the chosen position supplies both the ticket id
                                    // and its show id. A successful purchase re-runs the access
                                    // check for the same video.
                                    new PurchaseShowTicketTask("StaffPicksFragment", video.getShowDescription().getTicketTier().get(position).getId(),
                                            video.getShowDescription().getTicketTier().get(position).getShowId(), userPrefs, new PurchaseShowTicketTask.PurchaseCallback() {
                                        @Override
                                        public void onResult(boolean success) {
                                            if (success) {
                                                presenter.checkViewAccess(video);
                                            } else {
                                                ToastUtils.show(hostActivity, "Purchase failed.");
                                            }
                                        }
                                    }).execute();
                                }
                            });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(true);
                } else {
                    PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(hostActivity, video.getShowDescription().getShowName(),
                            video.getShowDescription().getDescription(), coins, video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(), video.getTicketTier(), video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                                @Override
                                public void onPurchase(int position) {
                                    new WalletDialog(hostActivity).show();
                                }
                            });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(false);
                }
            }
        }).execute();
    }

    /**
     * If access is granted and tryClaim() succeeds, the current list is saved and the player
     * starts, unless the user is restricted. If access is denied, the user is told so and the
     * video goes to presenter.loadVideo.
     */
    public void playVideoOrDeny(boolean canShowVideo, Video video) {
        if (canShowVideo) {
            ToastUtils.show(hostActivity, "Loading video...");
            if (tryClaim()) {
                // The list is saved as JSON under the same preference that setupGrid reads back
                // into the adapter.
                ArrayList<Video> videos = adapter.getVideos();
                Gson gson = new Gson();
                String json = gson.toJson(videos);
                userPrefs.setVideoItems(json);
                // isRestricted() true blocks playback and shows the suspended/banned toast
                // instead.
                if (!userPrefs.isRestricted()) {
                    PlaySingleVideoActivity.startPlayer(hostActivity, video);
                } else {
                    Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ToastUtils.show(hostActivity, "Your don't have access to the video.");
            presenter.loadVideo(video);
        }
    }

    private void setupGrid() {
        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        // Every cell takes a single column
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MixedFeedAdapter(hostActivity, true, new MixedFeedAdapter.FeedClickListener() {
            @Override public void onVideoClicked(final Video video) {
                // A non-empty show id routes the video through the access check, so getShowId()
                // must not return null here.
                if (!video.getShowId().isEmpty()) {
                    presenter.checkViewAccess(video);
                } else {
                    // A video that is not part of a show takes the same save-then-play path as
                    // granted access in playVideoOrDeny.
                    if (tryClaim()) {
                        ArrayList<Video> videos = adapter.getVideos();
                        Gson gson = new Gson();
                        String json = gson.toJson(videos);
                        userPrefs.setVideoItems(json);
                        if (!userPrefs.isRestricted()) {
                            PlaySingleVideoActivity.startPlayer(hostActivity, video);
                        } else {
                            Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override public void onUserClicked(UserProfile user) {
                PublicProfileActivity.start(hostActivity, user);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // The TypeToken keeps the ArrayList<Video> element type that Java erasure would otherwise
        // lose, so Gson builds Video objects rather than maps.
        Type type = new TypeToken<ArrayList<Video>>() {
        }.getType();
        ArrayList<Video> items = new Gson().fromJson(userPrefs.getVideoItems(), type);
        adapter.setVideos(items);

        // Only hides the header; nothing is fetched, because the grid was filled from preferences
        // just above.
        refreshContent();
    }

    public void refreshContent() {
        hideHeader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    /**
     * Unlike the paged fragments, this hides the header without checking the refresh state, since
     * refresh is disabled here.
     */
    private void hideHeader() {
        binding.recyclerProgressLayout.animate().translationY(topOffset).setDuration(200);
    }
}
