/*
 * Shows the user's subscriptions as a three-column grid that loads in pages and refreshes when
 * pulled down from the top. onCreateView injects dependencies, builds a SubscribedFetcher that is
 * given this fragment, and wires the list. Three things ask that presenter for pages: onResume, a
 * top pull and the endless scroll listener. showSubscriptions, the header methods and the
 * empty-state methods are public and update the screen from the results handed to them.
 * currentPage counts the pages shown so far and decides which page the scroll listener asks for
 * next.
 */
package com.dralaro.peeqr.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.SubscribedAdapter;
import com.dralaro.peeqr.api.SubscribedFetcher;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.LikeVideosFragmentBinding;
import com.dralaro.peeqr.model.SubscribedResult;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import javax.inject.Inject;

public class SubscriptionsFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener{

    public static final String TAG = "gn";

    @Inject
    UserPreferences preferences;
    @Inject
    ApiService repository;

    SubscribedAdapter adapter;
    LikeVideosFragmentBinding binding;
    SubscribedFetcher presenter;

    float headerOffset;
    private EndlessScrollListener scrollListener;
    int currentPage;

    public static Fragment newInstance() {
        return new SubscriptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before the presenter is built below, because the presenter receives
        // the injected repository and preferences.
        PeeqrApp.getAppComponent().inject(this);
        // 70dp converted to pixels is the resting offset of the progress bar: hideHeader animates
        // the bar to this offset and showHeader animates it back to 0.
        headerOffset = UiUtils.dpToPx(hostActivity, 70);
        presenter = new SubscribedFetcher(this, repository, preferences);
        this.binding = LikeVideosFragmentBinding.inflate(inflater, container, false);
        this.binding.layoutSwipeRefresh.setOnRefreshListener(this);
        this.binding.layoutSwipeRefresh.setDirection(SwipyRefreshLayoutDirection.TOP);
        this.binding.recViewProgressBar.setTranslationY(headerOffset);
        setupRecyclerView();
        showLoading();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which through showSubscriptions replaces the list and
        // resets the scroll state.
        presenter.fetchSubscribed(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButtonArea) {
            hostActivity.onBackPressed();
        }
    }

    private void setupRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every position's span, out of the grid's 3 columns, is whatever
                // presenter.getStartPage() returns at layout time.
                return presenter.getStartPage();
            }
        });
        this.binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SubscribedAdapter(hostActivity, new SubscribedAdapter.SubscribedClickListener() {
            @Override
            public void onSubscribedClicked(SubscribedResult result) {
                PublicProfileActivity.start(hostActivity, result.getTo_user());
            }
        });

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                showHeaderIfNotRefreshing();
                presenter.fetchSubscribed(currentPage+1);
            }
        };

        this.binding.recyclerView.setAdapter(adapter);
        this.binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Page 1 replaces the content and resets the endless listener so it can fire again from the
     * top. Any other page appends and adds one to currentPage whatever number was passed, so
     * showing page 1 and then page 5 leaves currentPage at 2.
     */
    public void showSubscriptions(List<SubscribedResult> results, int page) {
        if (page == 1) {
            scrollListener.resetState();
            adapter.replaceResults(results);
            currentPage = 1;
        } else {
            adapter.appendResults(results);
            currentPage += 1;
        }
    }

    public void showHeaderIfNotRefreshing() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            showHeader();
        }
    }

    /**
     * Ends whichever loading indicator is active: the swipe spinner if a pull is in progress,
     * otherwise the header bar.
     */
    public void stopRefreshingOrHideHeader() {
        if (binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideHeader();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only pulls from the top reload. Query and sort order are cleared first, so a refresh
        // asks for the unfiltered first page.
        if(direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.setQuery(null);
            presenter.setSortOrder(null);
            presenter.fetchSubscribed(1);
        }
    }

    public void showHeader() {
        binding.recViewProgressBar.animate()
                .translationY(0)
                .setDuration(200);
    }

    private void hideHeader() {
        binding.recViewProgressBar.animate()
                .translationY(headerOffset)
                .setDuration(200);
    }

    public void showEmptyState() {
        binding.noContentBg.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.playlist_subscribe_icon);
        // SRC_IN keeps the icon's shape but paints all of it in transparent_grey.
        drawable.setColorFilter(getResources().getColor(R.color.transparent_grey), PorterDuff.Mode.SRC_IN);
        binding.noContentIcon.setImageDrawable(drawable);
        binding.noContentText.setText(getString(R.string.no_sub));
    }

    public void hideEmptyState() {
        binding.noContentBg.setVisibility(View.GONE);
    }

    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

}
