/*
 * Shows a vertical list of coin transactions paged by offset in steps of 20. HistoryLoader, built
 * with this fragment, is asked for offset 0 on creation, on every resume and on pull-to-refresh. A
 * scroll listener asks for offset + 20 once the end of the list is visible. Results come back
 * through showItems, which replaces or appends to the list the adapter was built from. The
 * isLoading flag blocks repeat requests until setLoading(false) clears it, and finishRefresh stops
 * either the swipe spinner or the bottom progress bar.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.TransactionAdapter;
import com.dralaro.peeqr.api.HistoryLoader;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.CoinHistoryBinding;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.CoinTransaction;

import java.util.ArrayList;
import java.util.List;

public class PagedItemsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "bf";
    UserApi userApi;
    UserPreferences preferences;
    CoinHistoryBinding binding;

    /**
     * Offset of the last page appended; showItems resets it to 0 for a first page and adds 20 for
     * any other, so requests go 20, 40, 60 as pages arrive.
     */
    private int offset;

    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Set by the scroll listener before it requests a page; only setLoading(false) clears it, and
     * until then no further page is requested.
     */
    private boolean isLoading;

    /**
     * The list the adapter was built from; showItems changes it in place and then notifies the
     * adapter.
     */
    List<CoinTransaction> items = new ArrayList<>();
    TransactionAdapter adapter;
    LinearLayoutManager layoutManager;
    HistoryLoader presenter;

    public PagedItemsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        PeeqrApp.getAppComponent().inject(this);

        binding = CoinHistoryBinding.inflate(inflater, container, false);

        presenter = new HistoryLoader(this, userApi, preferences);
        binding.coinHistorySwipeRefresh.setOnRefreshListener(this);
        binding.coinHistorySwipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.purple));
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setupList();
        presenter.loadHistory(0);
        offset = 0;
        return binding.getRoot();
    }

    public void updateEmptyState() {
        // The empty layout is visible only while no transactions are held.
        if (items.size() == 0) {
            binding.layoutEmptyCoins.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmptyCoins.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadHistory(0);
    }

    private void setupList() {
        binding.coinHistoryRecView.setLayoutManager(layoutManager);
        adapter = new TransactionAdapter(getContext(), items);
        binding.coinHistoryRecView.setAdapter(adapter);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                if (!isLoading) {
                    // The end counts as reached when the first visible position plus the visible
                    // count reaches the total, e.g. first 14, 6 visible and 20 in all requests
                    // offset + 20.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns a negative value when no item is
                        // visible, as with an empty list, and then no page is requested.
                        if (pastVisiblesItems < 0) {
                        } else {
                            Log.v("onScrolled", "true");
                            isLoading = true;
                            showBottomBar();
                            presenter.loadHistory(offset + 20);
                        }
                    }
                }
            }

        };
        binding.coinHistoryRecView.addOnScrollListener(scrollListener);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Clears every scroll listener on the list, the fragment's own included, before adding the
     * given one; the next showItems adds the fragment's listener back.
     */
    public void replaceScrollListener(RecyclerView.OnScrollListener scrollListener) {
        binding.coinHistoryRecView.clearOnScrollListeners();
        binding.coinHistoryRecView.addOnScrollListener(scrollListener);
    }

    /**
     * Slides the bottom progress bar to its layout position over 200 ms.
     */
    public void showBottomBar() {
        binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    public void showItems(List<CoinTransaction> newPage, int newOffset) {
        // Removing before adding keeps the fragment's listener attached exactly once, also after
        // replaceScrollListener took it off.
        binding.coinHistoryRecView.removeOnScrollListener(scrollListener);
        binding.coinHistoryRecView.addOnScrollListener(scrollListener);

        // An offset of 0 replaces the whole list and resets paging; any other value appends the
        // page.
        if (newOffset == 0) {
            offset = 0;
            items.clear();
            items.addAll(newPage);
        } else {
            items.addAll(newPage);
            offset = offset + 20;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        presenter.loadHistory(0);
    }

    /**
     * If the swipe spinner is showing it is stopped; otherwise the bottom progress bar is slid 70
     * dp down, reversing showBottomBar.
     */
    public void finishRefresh() {
        if (binding.coinHistorySwipeRefresh.isRefreshing()) {
            binding.coinHistorySwipeRefresh.setRefreshing(false);
        } else {
            hideBottomBar();
        }
    }

    private void hideBottomBar() {
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(hostActivity, 70)).setDuration(200);
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }
}
