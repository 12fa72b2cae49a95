/*
 * Shows the ticket tiers of one channel in a paged, pull-to-refresh list and opens a broadcasters
 * screen for a chosen tier. The channel title and id come from the newInstance arguments, or from
 * the saved state after recreation, and they feed every loadTicketTiers call on the TicketTierApi
 * presenter. The presenter calls back into showTickets, hideRefreshing and hideProgress.
 * showTickets stores nextCursor and currentPage, and the scroll listener uses them to request
 * further pages until the cursor is the text "null".
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.TicketTierAdapter3;
import com.dralaro.peeqr.api.TicketTierApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChannelTitleBinding;
import com.dralaro.peeqr.model.TicketTier;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class TicketListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public static final String TAG = "ao";
    /**
     * The same two keys are used in the newInstance arguments and in the saved instance state.
     */
    private static String KEY_CHANNEL_ID = "channel_id";
    private static String KEY_CHANNEL_TITLE = "channel_title";

    String channelTitle;
    String channelId;

    FragmentChannelTitleBinding binding;

    TicketTierApi presenter;

    UserApi dataManager;
    UserPreferences session;
    TicketTierAdapter3 ticketAdapter;
    LinearLayoutManager layoutManager;
    EndlessScrollListener scrollListener;
    String nextCursor;
    int currentPage = 1;

    public static Fragment newInstance(String title, String channelId) {
        Fragment fragment = new TicketListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL_TITLE, title);
        bundle.putString(KEY_CHANNEL_ID, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the values read in onCreateView lets a recreated fragment restore them from the
        // saved state.
        outState.putString(KEY_CHANNEL_TITLE, channelTitle);
        outState.putString(KEY_CHANNEL_ID, channelId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // Inflate the layout for this fragment
        binding = FragmentChannelTitleBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        binding.classTitleSwipeRefresh.setOnRefreshListener(this);
        presenter = new TicketTierApi(this, dataManager, session);

        // Saved state takes priority over arguments. On a first creation getArguments must be
        // non-null, so the fragment has to be built through newInstance.
        if (savedInstanceState != null) {
            channelTitle = savedInstanceState.getString(KEY_CHANNEL_TITLE);
            channelId = savedInstanceState.getString(KEY_CHANNEL_ID);
        } else {
            channelTitle = getArguments().getString(KEY_CHANNEL_TITLE);
            channelId = getArguments().getString(KEY_CHANNEL_ID);
        }

        binding.backText.setText(channelTitle);
        setupRecyclerView();
        // The progress dialog is shown here and on each refresh; in this class, only hideProgress
        // hides it again.
        showProgress();
        presenter.loadTicketTiers(channelId, 1);

        return binding.getRoot();
    }

    public void hideRefreshing() {
        // No progress bar is moved when no refresh is running; only the swipe spinner is handled.
        if (binding.classTitleSwipeRefresh.isRefreshing()) {
            binding.classTitleSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the first page of ticket tiers
        presenter.loadTicketTiers(channelId, 1);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backButtonArea) {
            hostActivity.onBackPressed();
        }
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.classTitleRecView.setLayoutManager(layoutManager);
        scrollListener = new EndlessScrollListener(layoutManager, 2) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Unlike the show lists, no progress bar is shown for more pages. For example,
                // with currentPage at 2, page 3 of the same channel is requested.
                if (!nextCursor.equals("null")) {
                    presenter.loadTicketTiers(channelId, currentPage + 1);
                }
            }
        };
        binding.classTitleRecView.addOnScrollListener(scrollListener);

        ticketAdapter = new TicketTierAdapter3(getContext(), new TicketTierAdapter3.TicketTierListener() {
            @Override
            public void onTicketSelected(String access, String ticketId, String vitu) {
                // Only the values "1" and "2" open the broadcasters screen with the title, the
                // access string and the ticket id. Any other value, including an empty one, shows
                // a toast instead.
                if (vitu.equals("1") || vitu.equals("2")) {
                    hostActivity.onFragmentShown(ClassBroadcastersFragment.newInstance(channelTitle, access, ticketId), ClassBroadcastersFragment.TAG, true);
                }else {
                    showToast("You have No Access to This Class!");
                }
            }
        });
        binding.classTitleRecView.setAdapter(ticketAdapter);
    }

    public void showTickets(List<TicketTier> tickets, int page, String nextCursor) {
        this.nextCursor = nextCursor;

        // Removing the listener before adding it keeps a single registration, however many pages
        // arrive.
        binding.classTitleRecView.removeOnScrollListener(scrollListener);
        binding.classTitleRecView.addOnScrollListener(scrollListener);
        // Page 1 replaces the tiers and clears the scroll state. Any other page is appended and
        // advances currentPage by one, regardless of the page number passed in.
        if (page == 1) {
            scrollListener.resetState();
            ticketAdapter.replaceTiers(tickets);
            currentPage = 1;
        } else {
            ticketAdapter.addTiers(tickets);
            currentPage += 1;
        }
        ticketAdapter.notifyDataSetChanged();
    }
    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Shows the progress dialog as well as the swipe spinner, then reloads page 1.
        showProgress();
        presenter.loadTicketTiers(channelId, 1);
    }
}
