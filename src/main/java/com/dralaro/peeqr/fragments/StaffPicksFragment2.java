/*
 * Paged grid feed of videos whose source is read as a string from UserPreferences and parsed into
 * a hashtag, show, collection or category feed. onCreateView injects the dependencies, creates a
 * VideoFetcher around this fragment, parses the source (which requests page 1) and sets up the
 * two-column list. loadPage picks the fetch call by feedType, and addVideos takes the results,
 * replacing the list for page 1 and appending otherwise, while page counts the pages added so far.
 * Clicks on show videos go through the fetcher's access check, and purchaseVideo buys tickets
 * while openVideo handles the access result and starts playback after saving the list.
 */
package com.dralaro.peeqr.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.dralaro.peeqr.api.VideoFetcher;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.VideoCategoriesBinding;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.TicketTier;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Video feed of a hashtag, show, collection or category, chosen by the stored source string.
 */
public class StaffPicksFragment2 extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    public static final String TAG = "gu";

    @Inject
    ApiService videoService;

    @Inject
    UserPreferences preferences;

    /**
     * Created in setupRecyclerView and reset by addVideos on page 1, so it must exist before
     * addVideos receives that page.
     */
    private EndlessScrollListener scrollListener;
    MixedFeedAdapter videoAdapter;
    VideoCategoriesBinding binding;
    String sourceId;
    String secondTag;
    /**
     * Non-null only for hashtag sources; onLoadMore and onRefresh test it to call
     * fetchHashtagVideos directly.
     */
    String firstTag;
    String thirdTag;
    /**
     * One of "show", "collection", "category" or "hashtag", set by parseSource and switched on by
     * loadPage.
     */
    String feedType;
    String title;
    /**
     * Last page added to the list: addVideos sets it to 1 for a first page and adds one for each
     * later page, and load-more requests page + 1.
     */
    int page;
    VideoFetcher presenter;
    /**
     * 70 dp in pixels, computed in onCreateView; hideHeader slides the progress layout down by
     * this amount.
     */
    float headerOffset;

    public static Fragment newInstance() {
        return new StaffPicksFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        headerOffset = UiUtils.dpToPx(hostActivity, 70);

        presenter = new VideoFetcher(this, videoService, preferences);
        binding = VideoCategoriesBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Only pulling from the top refreshes, and onRefresh also ignores other directions.
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);

        // parseSource needs binding for the title and requests page 1, so it runs after inflation;
        // the list is set up right after it.
        parseSource();
        setupRecyclerView();
        showLoading();
        return binding.getRoot();
    }

    /**
     * The source is "tag1;tag2;tag3" for hashtags, "id.title" for a show,
     * "id:title" for a collection and "id,title" for a category.
     */
    private void parseSource() {
        String[] divider;
        String source = preferences.getCategories();
        // The source string is read from getCategories(). ';' is tested first, so a hashtag
        // source that also holds '.' or ':' still counts as hashtags.
        if (source.contains(";")) {
            Logger.log("hashtags2", preferences.getCategories());
            // Java's split drops trailing empty parts, so the appended space keeps a third part.
            // Example: "cats;dogs;" becomes "cats;dogs; ", splits into "cats", "dogs" and " ", and
            // the lone space then gives an empty third tag.
            if(source.endsWith(";")){
                source += " ";
            }
            divider = source.split(";");
            firstTag = divider[0];
            secondTag = divider[1];
            thirdTag = divider[2].equals(" ") ? "" : divider[2];

            feedType = "hashtag";

            binding.titleText.setText("#" + firstTag);
        } else if (source.contains(".") && source.substring(0, source.indexOf('.')).matches("[^:,]*")) {
            // The dot is escaped because split takes a regular expression.
            divider = source.split("\\.");
            sourceId = divider[0];
            title = divider[1];

            feedType = "show";

            binding.titleText.setText(title);
        } else if (source.contains(":")) {
            divider = source.split(":");
            sourceId = divider[0];
            title = divider[1];

            binding.titleText.setText(title);

            feedType = "collection";
        } else {
            // Any other source is treated as a category separated by ','.
            divider = source.split(",");
            sourceId = divider[0];
            title = divider[1];

            feedType = "category";
            binding.titleText.setText(title);
        }

        // Page 1 is requested for every source type, once the fields above are set.
        loadPage(1);
    }

    /**
     * The hashtag parts are null unless the source held ';', and the third one is empty when the
     * source gave none.
     */
    public String getFirstTag() {
        return firstTag;
    }

    public String getSecondTag() {
        return secondTag;
    }

    public String getThirdTag() {
        return thirdTag;
    }

    /**
     * Fetches the coin balance first. The tier dialog opens in purchase mode when the balance
     * covers the video's tier price, and in the other mode otherwise; for example, 40 coins
     * against a price of 50 takes the wallet path. The balance string must parse as an int, or
     * parseInt throws.
     */
    public void purchaseVideo(Video video) {
        new CoinsHistoryTask("StaffPicksFragment", preferences, coins -> {
            if (Integer.parseInt(coins) >= video.getTicketTier().getPrice()) {
                PurchaseTierDialog dialog = new PurchaseTierDialog(hostActivity,
                        video.getShowDescription().getShowName(),
                        video.getShowDescription().getDescription(),
                        coins,
                        video.getShowDescription().getTicketTier(),
                        video.getShowDescription().getTicketTierId(),
                        video.getTicketTier(),
                        video.getShowDescription().getCoinSpent(),
                        position -> {
                            ToastUtils.show(hostActivity, "Purchasing...");
                            // position indexes the show's tier list, and both the tier id and the
                            // show id are read from the TicketTier at that position.
                            new PurchaseShowTicketTask("StaffPicksFragment",
                                    ((TicketTier) video.getShowDescription().getTicketTier().get(position)).getId(),
                                    ((TicketTier) video.getShowDescription().getTicketTier().get(position)).getShowId(),
                                    preferences,
                                    isSuccessful -> {
                                        if (isSuccessful) {
                                            // On success, the first page of the feed is fetched
                                            // again and access to the same video is checked again.
                                            loadPage(1);
                                            presenter.checkViewAccess(video);
                                        } else {
                                            ToastUtils.show(hostActivity, "Purchase failed.");
                                        }
                                    }
                            ).execute();
                        }
                );

                // setPurchaseMode runs after show(); the two branches build the dialog with the
                // same arguments and differ only in this flag and in what choosing a tier does.
                dialog.show();
                dialog.setPurchaseMode(true);
            } else {
                PurchaseTierDialog dialog = new PurchaseTierDialog(hostActivity,
                        video.getShowDescription().getShowName(),
                        video.getShowDescription().getDescription(),
                        coins,
                        video.getShowDescription().getTicketTier(),
                        video.getShowDescription().getTicketTierId(),
                        video.getTicketTier(),
                        video.getShowDescription().getCoinSpent(),
                        position -> {
                            WalletDialog walletDialog = new WalletDialog(hostActivity);
                            walletDialog.show();
                        }
                );

                dialog.show();
                dialog.setPurchaseMode(false);
            }
        }).execute();

    }

    /**
     * Takes the result of an access check, and requests page 1 again in both cases. With access,
     * the list is saved and playback starts unless tryClaim() returns false or the user is
     * restricted; without access, the fetcher's loadVideo is called for the video.
     */
    public void openVideo(boolean hasAccess, Video video) {
        loadPage(1);
        if (hasAccess) {
            ToastUtils.show(hostActivity, "Loading video...");
            if (tryClaim()) {
                // The whole loaded list is stored as JSON through setVideoItems before the player
                // starts.
                ArrayList<Video> videos = videoAdapter.getVideos();
                Gson gson = new Gson();
                String reg = gson.toJson(videos);
                preferences.setVideoItems(reg);

                // Playback is blocked while isRestricted() returns true.
                if (!preferences.isRestricted()) {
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

    /**
     * Two columns, where getCellType gives each position's span: a span of 2 fills a row and a
     * span of 1 takes half of it.
     */
    private void setupRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return presenter.getCellType(position);
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new MixedFeedAdapter(hostActivity, true, new MixedFeedAdapter.FeedClickListener() {
            @Override
            public void onVideoClicked(Video video) {
                // Videos with a non-empty show id go through presenter.checkViewAccess. Other
                // videos follow the same saving and playback steps as openVideo, without
                // requesting page 1 again.
                if (!video.getShowId().isEmpty()) {
                    presenter.checkViewAccess(video);
                } else {
                    if (tryClaim()) {
                        ArrayList<Video> videos = videoAdapter.getVideos();
                        Gson gson = new Gson();
                        String reg = gson.toJson(videos);
                        preferences.setVideoItems(reg);

                        if (!preferences.isRestricted()) {
                            PlaySingleVideoActivity.startPlayer(hostActivity, video);
                        } else {
                            Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }

            @Override
            public void onUserClicked(UserProfile user) {
                PublicProfileActivity.start(hostActivity, user);
            }
        });

        // Load-more requests StaffPicksFragment2.this.page + 1, the fragment's own counter, so the
        // next page follows what addVideos has recorded; hashtag feeds call fetchHashtagVideos
        // directly, which matches what loadPage does for them.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if(firstTag != null){
                    presenter.fetchHashtagVideos(StaffPicksFragment2.this.page + 1);
                }else{
                    Logger.log("fetch1", "enter");
                    loadPage(StaffPicksFragment2.this.page + 1);
                }

            }
        };

        binding.recyclerView.setAdapter(videoAdapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Page 1 replaces the list and resets the scroll listener so that load-more can fire again
     * from the top. Any other pageno appends and raises page by one, whatever its value; pages 1,
     * 2 and 3 arriving in order leave page at 3.
     */
    public void addVideos(List<Video> videos, int pageno) {
        if (pageno == 1) {
            scrollListener.resetState();
            videoAdapter.setVideos(videos);
            page = 1;
        } else {
            videoAdapter.addVideos(videos);
            page++;
        }
    }

    /**
     * Ends the pull-to-refresh spinner if it is showing; otherwise hideHeader slides the progress
     * layout away.
     */
    public void stopRefreshing() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        } else {
            hideHeader();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            if(firstTag != null){
                presenter.fetchHashtagVideos(1);
            }else{
                loadPage(1);
            }
        }
    }

    /**
     * A feedType that matches no case fetches nothing; feedType has to be set first, because
     * switching on a null String throws NullPointerException.
     */
    public void loadPage(int page) {
        switch (feedType) {
            case "show":
                presenter.fetchShow(page, sourceId);
                break;
            case "collection":
                presenter.fetchCollection(page, sourceId);
                break;
            case "category":
                presenter.fetchVideos(page, sourceId);
                break;
            case "hashtag":
                presenter.fetchHashtagVideos(page);
                break;
        }
    }

    private void hideHeader() {
        // Moves the layout down by headerOffset over 200 ms; a ViewPropertyAnimator starts on its
        // own without start().
        binding.recyclerProgressLayout.animate().translationY(headerOffset).setDuration(200);
    }

}
