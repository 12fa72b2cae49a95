/*
 * Shows a paged, pull-to-refresh list of PearlRedeemHistoryItem records and opens a RedeemFragment
 * for a tapped entry. onCreateView injects apiService and preferences, builds a PearlHistoryLoader
 * around this fragment, wires the RecyclerView and requests offset 0. onResume and a swipe refresh
 * request offset 0 again. A scroll listener asks for the next block of 20 when the last row comes
 * into view, and showItems either replaces or extends the shared items list the adapter renders.
 * The loadingMore flag, the offset counter and the bottom progress bar are shared between that
 * listener and the public methods that reset them.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ExchangeItemAdapter;
import com.dralaro.peeqr.api.PearlHistoryLoader;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.PearlsHistoryBinding;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import app.network.model.PearlRedeemHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class ItemListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "cx";

    /**
     * Set by the scroll listener before a load-more request and cleared only through
     * setLoadingMore, so one load-more request is started at a time until it is reset.
     */
    private boolean loadingMore;
    /**
     * Offset of the last appended block; the next load-more asks for offset + 20. It is reset to 0
     * by a first page and raised by 20 for each appended page.
     */
    private int offset;

    UserApi apiService;

    UserPreferences preferences;

    PearlsHistoryBinding binding;
    ExchangeItemAdapter adapter;
    PearlHistoryLoader presenter;
    LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Shared by reference with ExchangeItemAdapter and changed in place rather than replaced, so
     * the adapter keeps seeing the same list.
     */
    List<PearlRedeemHistoryItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because the loader built below takes apiService and preferences.
        PeeqrApp.getAppComponent().inject(this);
        binding = PearlsHistoryBinding.inflate(inflater, container, false);
        presenter = new PearlHistoryLoader(this, apiService, preferences);
        binding.pearlHistorySwipeRefresh.setOnRefreshListener(this);
        binding.pearlHistorySwipeRefresh.setColorSchemeColors(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.purple));
        // Created before setupRecyclerView, which attaches it and reads it from the scroll
        // listener.
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setupRecyclerView();
        presenter.loadPage(0);
        offset = 0;
        return binding.getRoot();
    }

    /**
     * Reads items as it stands, so it reflects the list only after showItems has changed it.
     */
    public void updateEmptyView() {
        if (items.size() == 0) {
            binding.layoutEmptyPearls.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmptyPearls.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests offset 0 on every resume, in addition to the request made in onCreateView.
        presenter.loadPage(0);
    }

    private void setupRecyclerView() {
        binding.pearlHistoryRecView.setLayoutManager(layoutManager);
        adapter = new ExchangeItemAdapter(getContext(), items, new ExchangeItemAdapter.ExchangeClickListener() {
            @Override
            public void onExchangeClick(String id, String number) {
                // The adapter's id and number become RedeemFragment's redeemID and redeemNumber
                // arguments.
                Fragment newFragment = RedeemFragment.newInstance(id, number);
                hostActivity.onFragmentShown( newFragment, RedeemFragment.TAG, true);
            }
        });
        binding.pearlHistoryRecView.setAdapter(adapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Fires when the first visible position plus the attached child count reaches the
                // total, meaning the last row is on screen. Example: 20 items, first visible 14
                // and 6 children give 20 >= 20, so offset + 20 is requested.
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, which the last
                // check excludes.
                if (!loadingMore && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                    Log.v("onScrolled", "true");
                    loadingMore = true;
                    showHeader();
                    presenter.loadPage(offset + 20);
                }
            }
        };
        binding.pearlHistoryRecView.addOnScrollListener(scrollListener);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void showHeader() {
        binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    public void showItems(List<PearlRedeemHistoryItem> items, int offset) {
        // Removing before adding leaves exactly one copy of the load-more listener, including
        // after replaceScrollListener has cleared it.
        binding.pearlHistoryRecView.removeOnScrollListener(scrollListener);
        binding.pearlHistoryRecView.addOnScrollListener(scrollListener);
        // Offset 0 replaces the list. Any other value appends and adds 20 to the field, whatever
        // offset or item count arrived. Example: after a first page the field is 0 and the
        // listener requests 20; when that page arrives the field becomes 20 and the next request
        // is 40.
        if (offset == 0) {
            this.offset = 0;
            this.items.clear();
            this.items.addAll(items);
        } else {
            this.items.addAll(items);
            this.offset = this.offset + 20;//limit
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh() {
        presenter.loadPage(0);
    }

    public void stopRefreshing() {
        // Ends whichever indicator is active: the swipe spinner if pearlHistorySwipeRefresh.isRefreshing() is
        // true, otherwise the bottom bar.
        if (binding.pearlHistorySwipeRefresh.isRefreshing())
            binding.pearlHistorySwipeRefresh.setRefreshing(false);
        else hideHeader();
    }

    private void hideHeader() {
        // Moves the bar 70dp down, the position that showHeader animates back from to 0.
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(hostActivity, 70)).setDuration(200);
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    /**
     * Drops every scroll listener, the load-more one included; the next showItems call attaches
     * the load-more listener again beside the given one.
     */
    public void replaceScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        binding.pearlHistoryRecView.clearOnScrollListeners();
        binding.pearlHistoryRecView.addOnScrollListener(onScrollListener);
    }
}
