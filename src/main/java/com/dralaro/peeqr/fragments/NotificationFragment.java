/*
 * Displays Notification entries in a cursor-paged RecyclerView with a top swipe refresh and a
 * bottom progress bar, and opens the video player or a public profile when an entry is tapped.
 * onCreateView injects dependencies, builds a NotificationFetcher around this fragment and fetches
 * the current page. showNotifications replaces the list on page 1 and appends otherwise, recording
 * nextCursor; the scroll listener asks for page + 1 only while nextCursor is non-null and
 * loadingMore is false. A top swipe and an OK result for request code 1 both start again from page
 * 1. The header and loading indicators each check whether the swipe layout is refreshing before
 * acting.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.NotificationAdapter;
import com.dralaro.peeqr.api.NotificationFetcher;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.NotificationsFragmentBinding;
import com.dralaro.peeqr.model.Notification;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    public static final String TAG = "cq";
    UserPreferences preferences;
    UserApi apiService;
    NotificationsFragmentBinding binding;
    NotificationFetcher presenter;
    NotificationAdapter adapter;
    /**
     * A null value means no further page exists, and the scroll listener then returns without
     * loading.
     */
    String nextCursor;
    /**
     * Last page shown: starts at 1, is reset to 1 for a first page and grows by one for each
     * appended page.
     */
    int page = 1;
    /**
     * 70dp in pixels, the offset that keeps recViewProgressBar out of view while it is not
     * animated in.
     */
    private float hiddenTranslation;
    /**
     * Blocks further load-more requests until setLoadingMore(false) clears it.
     */
    private boolean loadingMore;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // Computed once from hostActivity, before the bar is positioned with it below.
        hiddenTranslation = UiUtils.dpToPx(hostActivity, 70);
        binding = NotificationsFragmentBinding.inflate(inflater, container, false);
        presenter = new NotificationFetcher(this, apiService, preferences);
        setupRecyclerView();
        // Shows a loading state before the first fetch starts, but only when
        // layoutSwipeRefresh.isRefreshing() is false.
        requestRefresh();
        // Fetches the page held in the field, which is 1 on a new instance.
        presenter.fetchPage(page);
        binding.layoutSwipeRefresh.setOnRefreshListener(this);
        // Starts the bar at the hidden offset so that showHeader can slide it in to 0.
        binding.recViewProgressBar.setTranslationY(hiddenTranslation);
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationAdapter(hostActivity, new NotificationAdapter.NotificationListener() {
            @Override
            public void onVideoClicked(Video video) {
                if (video != null) {
                    // These three log lines record, as true or false, whether each field is null;
                    // none of them stops playback.
                    Logger.log("NotificationFragment0", String.valueOf(video.getId() == null));
                    Logger.log("NotificationFragment1", String.valueOf(video.getRtmpUrl() == null));
                    Logger.log("NotificationFragment2", String.valueOf(video.getPlayUrl() == null));
                    List<Video> vids = new ArrayList<>();
                    vids.add(video);
                    // The clicked video is stored as a one-item JSON list through setVideoItems. This
                    // runs before tryClaim(), so it is written even when no activity starts.
                    String json = new Gson().toJson(vids);
                    preferences.setVideoItems(json);
                    // The player opens only when tryClaim() returns true.
                    if (tryClaim()) {
                        // When isRestricted() is true, the player is not opened and the
                        // suspended/banned toast is shown instead.
                        if (!preferences.isRestricted()) {
                            PlayVideoActivity.start2(hostActivity, null, 0, false);
                        } else {
                            Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else showToast("Video not found");
            }

            @Override
            public void onUserClicked(UserProfile profile) {
                PublicProfileActivity.start(hostActivity, profile);
            }
        }, preferences);
        // Keeps up to 20 off-screen item views ready for reuse before views are rebound.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without a cursor there is nothing to page to, so the position checks are
                // skipped.
                if (nextCursor == null) {
                    return;
                }
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Same end-of-list check as a position sum: with 30 items, first visible 25 and 5
                // children, 30 >= 30 triggers a request.
                if (!loadingMore && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    loadingMore = true;
                    showHeader();
                    // This local shadows the field, which stays unchanged here; showNotifications
                    // adds one once the page arrives. Example: with page 2 shown, page 3 is
                    // requested and the field becomes 3 only after the append.
                    int page = NotificationFragment.this.page + 1;
                    presenter.fetchPage(page);
                }
            }
        });
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Page 1 replaces the adapter contents and pins the field to 1; any other value appends and
     * adds one to the field, whatever number was passed.
     */
    public void showNotifications(List<Notification> notifications, int page, String nextCursor) {
        this.nextCursor = nextCursor;
        if (page == 1) {
            adapter.setNotifications(notifications);
            this.page = 1;
        } else {
            adapter.appendNotifications(notifications);
            this.page++;
        }
    }

    @Override
    public void onClick(View v) {
        // Only backButtonArea is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
        }
    }

    /**
     * Both header animations run only while layoutSwipeRefresh.isRefreshing() returns false. finishRefresh
     * and requestRefresh branch on the same call.
     */
    public void showHeader() {
        if (!binding.layoutSwipeRefresh.isRefreshing())
            binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    /**
     * Animates back to hiddenTranslation, the offset set on the bar in onCreateView.
     */
    public void hideHeader() {
        if (!binding.layoutSwipeRefresh.isRefreshing())
            binding.recViewProgressBar.animate().translationY(hiddenTranslation).setDuration(200);
    }

    public void requestRefresh() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            showLoading();
        }
    }

    /**
     * Ends the swipe spinner when it is active, otherwise calls hideLoading, the counterpart of
     * showLoading in requestRefresh.
     */
    public void finishRefresh() {
        if (binding.layoutSwipeRefresh.isRefreshing()) binding.layoutSwipeRefresh.setRefreshing(false);
        else {
            hideLoading();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; a bottom pull does nothing, since bottom paging runs
        // from the scroll listener.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            presenter.fetchPage(page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts from page 1 when request code 1 returns RESULT_OK; every other result is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            page = 1;
            presenter.fetchPage(page);
        }
    }

    /**
     * If binding is still null, the NullPointerException is caught, its trace printed, and nothing
     * scrolls.
     */
    public void scrollToTop() {
        try {
            binding.recyclerView.smoothScrollToPosition(0);
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
    }
}
