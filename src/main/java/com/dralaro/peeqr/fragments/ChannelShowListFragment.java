/*
 * Lists invited shows in a paged, pull-to-refresh RecyclerView and sends item taps to a ticket
 * list screen. onCreateView injects dependencies, builds an InvitedShowApi presenter around this
 * fragment, wires the list and asks for page 1. The presenter then calls back into showShows,
 * setEmptyVisible, hideRefreshing and hideProgress. Paging state lives in nextCursor and
 * currentPage: showShows records them, and the scroll listener reads them to request currentPage +
 * 1 until the cursor is the text "null". Page 1 is requested again on every resume and on each
 * swipe refresh.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ShowAdapter2;
import com.dralaro.peeqr.api.InvitedShowApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChannelsInvitedBinding;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class ChannelShowListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "av";

    /**
     * Set in onCreateView, so every view method here assumes onCreateView has already run.
     */
    FragmentChannelsInvitedBinding binding;

    InvitedShowApi presenter;

    UserApi dataManager;
    UserPreferences session;
    ShowAdapter2 showAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Last cursor handed over by showShows. It stays null until the first showShows call, and the
     * text "null" marks that no further page exists.
     */
    String nextCursor;
    private EndlessScrollListener scrollListener;
    /**
     * Number of the last page shown. showShows resets it to 1 on a first page and adds one for
     * each appended page, so the next request is always currentPage + 1.
     */
    private int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because dataManager and session are filled here and then
        // handed to the presenter.
        PeeqrApp.getAppComponent().inject(this);
        // Inflate the layout for this fragment
        binding = FragmentChannelsInvitedBinding.inflate(inflater, container, false);
        // The presenter gets this fragment so that it can call showShows and the other view
        // methods back.
        presenter = new InvitedShowApi(this, dataManager, session);
        binding.invitedChannelsSwipeRefresh.setOnRefreshListener(this);

        binding.invitedChannelsSwipeRefresh.setColorSchemeColors(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.purple));

        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setupRecyclerView();
        presenter.loadInvitedShows(1);

        return binding.getRoot();
    }

    public void setEmptyVisible(boolean isEmpty) {
        if (isEmpty)
            binding.layoutEmptyInvitedChannels.setVisibility(View.VISIBLE);
        else
            binding.layoutEmptyInvitedChannels.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update the channels
        presenter.loadInvitedShows(1);
    }

    private void setupRecyclerView() {
        binding.invitedChannelRecView.setLayoutManager(layoutManager);
        showAdapter = new ShowAdapter2(getActivity(), false, new ShowAdapter2.ShowActionListener() {
            @Override
            public void onShowClicked(Show show) {
            }

            @Override
            public void onShowItemClicked(String address, String vitu) {
                // The adapter's second string is passed as the title argument and its first string
                // as the channel id.
                hostActivity.onFragmentShown(TicketListFragment.newInstance(vitu, address), TicketListFragment.TAG, true);
            }

            @Override
            public void onSelectionChanged(boolean hasSelection, String str) {

            }
        });
        binding.invitedChannelRecView.setAdapter(showAdapter);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Loads more only while the last cursor is not the text "null". The progress bar
                // is slid in first so that hideRefreshing can slide it away once the page arrives.
                if (!nextCursor.equals("null")) {
                    // Show loading to show it's still loading
                    showToolbar();
                    // Example: after pages 1 and 2 have been shown, currentPage is 2, so this asks
                    // for page 3.
                    presenter.loadInvitedShows(currentPage + 1);
                }
            }
        };
        binding.invitedChannelRecView.addOnScrollListener(scrollListener);
    }

    public void showToolbar() {
        // Slides the bottom progress bar back to its resting place over 200 ms; hideToolbar moves
        // it 70 dp down to hide it.
        binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    public void showShows(List<Show> shows, int page, String nextCursor) {
        this.nextCursor = nextCursor;

        // Removing before adding means repeated showShows calls never leave the same listener
        // registered twice on the RecyclerView.
        binding.invitedChannelRecView.removeOnScrollListener(scrollListener);
        binding.invitedChannelRecView.addOnScrollListener(scrollListener);
        // Page 1 replaces the adapter contents and clears the scroll listener's state. Any other
        // page is appended and advances currentPage by one, whatever page number was passed in.
        if (page == 1) {
            scrollListener.resetState();
            showAdapter.setShows(shows);
            currentPage = 1;
        } else {
            showAdapter.addShows(shows);
            currentPage += 1;
        }
        showAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // load the first page again
        presenter.loadInvitedShows(1);
    }

    public void hideRefreshing() {
        // A swipe refresh shows its own spinner, so only that spinner is stopped. Otherwise the
        // load came from scrolling, and the bottom progress bar is slid away.
        if (binding.invitedChannelsSwipeRefresh.isRefreshing()) {
            binding.invitedChannelsSwipeRefresh.setRefreshing(false);
        } else {
            hideToolbar();
        }
    }

    private void hideToolbar() {
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(hostActivity, 70)).setDuration(200);
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }
}
