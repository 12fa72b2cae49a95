/*
 * Lists the user's own shows with paging, pull-to-refresh and multi-selection, or shows a
 * no-access message with a request button. An access flag arrives through the newInstance
 * arguments and decides whether page 1 is loaded through MyShowApi or the no-access empty state is
 * shown. The presenter calls back into showShows, updateEmptyState, hideRefreshing and
 * hideProgress. showShows stores nextCursor and currentPage, which the scroll listener reads to
 * request the following page. Selection changes are forwarded to the AccessListener, which must be
 * set before any selection change or refresh, because both call it directly.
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
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.adapters.ShowAdapter2;
import com.dralaro.peeqr.api.MyShowApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChannelsCreatedBinding;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class ShowListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "aq";

    /**
     * Stays false until onCreateView reads the "access" argument. updateEmptyState branches on it.
     */
    boolean hasAccess = false;

    FragmentChannelsCreatedBinding binding;

    MyShowApi presenter;

    UserApi dataManager;
    ApiService showRepository;
    UserPreferences session;
    ShowAdapter2 showAdapter;
    LinearLayoutManager layoutManager;
    String nextCursor;
    /**
     * Number of the last page shown: reset to 1 by a first page or a refresh, and raised by one
     * for each appended page.
     */
    int currentPage = 1;
    private EndlessScrollListener scrollListener;
    private AccessListener accessListener;

    /**
     * The flag is stored under the key "access", the same key onCreateView reads back.
     */
    public static Fragment newInstance(boolean has_access) {
        Fragment fragment = new ShowListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("access", has_access);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // Inflate the layout for this fragment
        binding = FragmentChannelsCreatedBinding.inflate(inflater, container, false);
        presenter = new MyShowApi(this, dataManager, session,showRepository);
        binding.createdChannelsSwipeRefresh.setOnRefreshListener(this);
        binding.createdChannelsSwipeRefresh.setColorSchemeColors(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.purple));
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setupRecyclerView();
        // When getArguments() returns null, nothing is loaded and hasAccess stays false.
        if (getArguments() != null) {
            hideToolbar();
            hideProgress();
            hasAccess = getArguments().getBoolean("access");
            if (hasAccess) {
                presenter.loadMyShows(1);
            } else {
                // Without access, the true argument has no effect, because the no-access branch of
                // updateEmptyState ignores isEmpty.
                updateEmptyState(true);
            }
        }
        // The request button opens the feedback screen. updateEmptyState only makes it visible
        // when hasAccess is false.
        binding.btnReuqest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.onFragmentShown(FeedbackFragment.newInstance(), FeedbackFragment.TAG, true);
            }
        });

        return binding.getRoot();
    }

    public void setAccessListener(AccessListener accessListener) {
        this.accessListener = accessListener;
    }

    public void updateEmptyState(boolean isEmpty) {
        // Example: with hasAccess true and isEmpty false, the empty layout and the button are
        // hidden and the list stays visible. With hasAccess false, the no-access text and the
        // button are always shown and the whole swipe-refresh list is hidden.
        if (hasAccess) {
            if (isEmpty) {
                binding.layoutEmptyCreatedChannels.setVisibility(View.VISIBLE);
                binding.tvEmptyCreatedChannels.setText(getString(R.string.empty_create_channel));
                binding.btnReuqest.setVisibility(View.GONE);
            } else {
                binding.layoutEmptyCreatedChannels.setVisibility(View.GONE);
                binding.btnReuqest.setVisibility(View.GONE);
            }
            binding.createdChannelsSwipeRefresh.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmptyCreatedChannels.setVisibility(View.VISIBLE);
            binding.tvEmptyCreatedChannels.setText(getString(R.string.no_access_create_channel));
            binding.btnReuqest.setVisibility(View.VISIBLE);
            binding.createdChannelsSwipeRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update the channels
        presenter.loadMyShows(1);
    }

    private void setupRecyclerView() {
        binding.createdChannelRecView.setLayoutManager(layoutManager);
        showAdapter = new ShowAdapter2(getActivity(), true, new ShowAdapter2.ShowActionListener() {
            @Override
            public void onShowClicked(Show show) {
                // Open the channel edit fragment
                hostActivity.onFragmentShown(ChannelEditFragment.newInstance(show), ChannelEditFragment.TAG, true);
            }

            @Override
            public void onShowItemClicked(String address, String vitu) {
                // Joins the two adapter strings with a dot before storing them: "12" and "3"
                // become "12.3". The categories activity is then opened.
                session.setCategories(address + "." + vitu);
                VideoCategoriesActivity.start(ShowListFragment.this.hostActivity);
            }

            @Override
            public void onSelectionChanged(boolean hasSelection, String log) {
                // Passes the adapter's selection flag and string straight to the listener;
                // accessListener must already be set.
                accessListener.onAccessResult(hasSelection, log);
                Log.v("logparamid", log);
            }
        });
        binding.createdChannelRecView.setAdapter(showAdapter);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Loads more only while the last cursor is not the text "null". For example, with
                // currentPage at 1, page 2 is requested.
                if (!nextCursor.equals("null")) {
                    // Show loading to show it's still loading
                    showToolbar();
                    presenter.loadMyShows(currentPage + 1);
                }
            }
        };
        binding.createdChannelRecView.addOnScrollListener(scrollListener);
    }

    public void showToolbar() {
        binding.recViewProgressBar.animate().translationY(0).setDuration(200);
    }

    public void showShows(List<Show> shows, int page, String nextCursor) {
        this.nextCursor = nextCursor;

        // Removing before adding keeps exactly one registration of the scroll listener, however
        // often showShows runs.
        binding.createdChannelRecView.removeOnScrollListener(scrollListener);
        binding.createdChannelRecView.addOnScrollListener(scrollListener);
        // Page 1 replaces the list and clears the scroll state. Later pages are appended and
        // advance currentPage by one, ignoring the page number passed in.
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
        currentPage = 1;
        presenter.loadMyShows(currentPage);
        accessListener.onAccessResult(false,"");
    }

    public void hideRefreshing() {
        // A pull-to-refresh stops only its own spinner. A scroll-triggered load slides the bottom
        // progress bar 70 dp out of view.
        if (binding.createdChannelsSwipeRefresh.isRefreshing()) {
            binding.createdChannelsSwipeRefresh.setRefreshing(false);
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

    /**
     * Receives whether any shows are selected, together with the adapter's string for them.
     * ShowTabsFragment uses it to show or hide its delete button and to remember that string.
     */
    public interface AccessListener {
        void onAccessResult(boolean hasAccess, String log);
    }
}
