/*
 * Lists shows with cursor paging. PurchasedShowApi, built with this fragment, is asked for page 1
 * on creation, on every resume and on pull-to-refresh. The EndlessScrollListener asks for
 * currentPage + 1 while the last cursor isn't the text "null". showShows applies each page,
 * replacing the list on page 1 and appending otherwise, and finishRefresh ends either the swipe
 * spinner or the bottom progress bar. Tapping a show stores its id and title in UserPreferences
 * and opens VideoCategoriesActivity.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.adapters.ShowAdapter2;
import com.dralaro.peeqr.api.PurchasedShowApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.PurchasedChannelsBinding;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class ShowListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "ax";
    UserApi userApi;
    UserPreferences preferences;
    PurchasedChannelsBinding binding;
    ShowAdapter2 adapter;
    PurchasedShowApi presenter;
    LinearLayoutManager layoutManager;
    /**
     * Last page shown; reset to 1 by a page-1 result and raised by one for each appended page, so
     * after pages 1 and 2 the next request is for page 3.
     */
    private int currentPage = 1;
    private EndlessScrollListener scrollListener;
    /**
     * Cursor from the last page; load-more sends nothing once it equals the text "null".
     */
    String nextCursor;

    public ShowListFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        PeeqrApp.getAppComponent().inject(this);

        binding = PurchasedChannelsBinding.inflate(inflater, container, false);
        // Injection above must run first, because PurchasedShowApi receives userApi and
        // preferences, which stay unset until then.
        presenter = new PurchasedShowApi(this, userApi, preferences);
        binding.purchasedChannelsSwipeRefresh.setOnRefreshListener(this);
        binding.purchasedChannelsSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.purple));
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setupList();
        presenter.loadPurchasedShows(1);
        return binding.getRoot();
    }

    /**
     * true makes layoutEmpty visible and false hides it; no other view is touched.
     */
    public void setProgressVisible(boolean isProgressVisible) {
        if (isProgressVisible) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadPurchasedShows(1);
    }

    private void setupList() {
        binding.purchasedChannelRecView.setLayoutManager(layoutManager);
        adapter = new ShowAdapter2(getActivity(), false, new ShowAdapter2.ShowActionListener() {

            @Override
            public void onSelectionChanged(boolean isAnySelected, String idSelected) {
            }

            @Override
            public void onShowClicked(Show show) {

            }

            @Override
            public void onShowItemClicked(String showId, String title) {
                // Stored as id, a dot, then title: id "42" and title "Yoga" give "42.Yoga".
                preferences.setCategories(showId + "." + title);
                VideoCategoriesActivity.start(hostActivity);
            }
        });

        binding.purchasedChannelRecView.setAdapter(adapter);

        // Runs when the scrollView has dropped to the end
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's page argument is ignored; the bottom bar is shown before the
                // request and finishRefresh hides it again.
                if (!nextCursor.equals("null")) {
                    showBottomBar();
                    presenter.loadPurchasedShows(currentPage + 1);
                }
            }
        };
        binding.purchasedChannelRecView.addOnScrollListener(scrollListener);
    }

    public void showShows(List<Show> shows, int pageNum, String nextPageCursor) {
        nextCursor = nextPageCursor;
        // Removing before adding keeps the listener attached exactly once.
        binding.purchasedChannelRecView.removeOnScrollListener(scrollListener);
        binding.purchasedChannelRecView.addOnScrollListener(scrollListener);
        // Page 1 resets the listener's state, replaces the shows and restarts the page count; any
        // other page is appended.
        if (pageNum == 1) {
            scrollListener.resetState();
            adapter.setShows(shows);
            currentPage = 1;
        } else {
            adapter.addShows(shows);
            currentPage++;
        }
        adapter.notifyDataSetChanged();
    }

    public void showBottomBar() {
        binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    @Override
    public void onRefresh() {
        presenter.loadPurchasedShows(1);
    }

    public void finishRefresh() {
        // If the swipe spinner is showing it is stopped; otherwise the bottom progress bar is slid
        // 70 dp down, reversing showBottomBar.
        if (binding.purchasedChannelsSwipeRefresh.isRefreshing()) {
            binding.purchasedChannelsSwipeRefresh.setRefreshing(false);
        } else {
            hideBottomBar();
        }
    }

    private void hideBottomBar() {
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(hostActivity, 70)).setDuration(200);
    }

    public void hideEmptyState() {
        // Hides progressDialog only; layoutEmpty is left as it is.
        binding.progressDialog.setVisibility(View.GONE);
    }
}
