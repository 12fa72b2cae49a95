/*
 * Shows a user's shows in a two-column grid, loaded a page at a time by ShowsRepository for the
 * userId passed to newInstance. The first page loads in onViewCreated, and again on a pull from
 * the top. Scrolling near the end asks for currentPage + 1 and slides a progress header into view.
 * Results come back through showShows, which replaces the list for page 1 and appends otherwise,
 * keeping currentPage in step. finishRefresh stops whichever indicator is active, and tapping a
 * show saves it in session and opens VideoCategoriesActivity.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.adapters.ShowAdapter;
import com.dralaro.peeqr.api.ShowsRepository;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.VideoListBinding;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class UserShowsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    public static UserShowsFragment newInstance(String userId) {
        UserShowsFragment fragment = new UserShowsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = UserShowsFragment.class.getSimpleName();
    UserPreferences session;
    ApiService showRepository;

    ShowAdapter adapter;
    VideoListBinding binding;
    ShowsRepository presenter;
    private EndlessScrollListener scrollListener;
    /**
     * The highest page shown so far: a first-page result sets it to 1, and each appended page
     * raises it by one.
     */
    int currentPage;
    /**
     * The progress header's hidden offset is 70 dp in pixels. The header sits translated down by
     * this amount when hidden and at 0 when shown.
     */
    float headerOffset;
    boolean showAds;
    String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // The arguments come from newInstance, which sets only userId. A missing key gives "", and
        // because newInstance never sets showAds, it stays false.
        userId = getArguments().getString("userId","");
        showAds = getArguments().getBoolean("showAds",false);
        headerOffset = UiUtils.dpToPx(hostActivity, 70);
        // The presenter must exist before setupGrid, whose span lookup calls it.
        presenter = new ShowsRepository(this, showRepository, session);
        binding = VideoListBinding.inflate(inflater, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        binding.recyclerProgressLayout.setTranslationY(headerOffset);
        setupGrid();

        // The first load starts in onViewCreated, after the view exists.
        showLoading();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPage(1);
    }

    public void loadPage(int pageNumber) {
        presenter.loadShows(pageNumber, userId);
    }

    private void setupGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The presenter decides each item's width in spans out of 2: 2 spans take a full
                // row and 1 takes half.
                return presenter.nextPageStep(position);
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ShowAdapter(hostActivity, new ShowAdapter.OnShowClickListener() {
            @Override
            public void onShowClicked(Show show) {
                // Stores the id and name joined by a dot before opening the categories screen; for
                // example, 42 and "Cooking" give "42.Cooking".
                session.setCategories(show.getId()+"."+show.getShowName());
                VideoCategoriesActivity.start(hostActivity);
            }
        });
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                showHeaderWhenIdle();
                // Uses this fragment's currentPage, so after pages 1 and 2 it asks for page 3.
                loadPage(currentPage + 1);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    public void showShows(List<Show> shows, int pageNumber) {
        // Page 1, from the first load or a pull refresh, replaces the list and resets the endless
        // listener; any other page is appended.
        if (pageNumber == 1) {
            scrollListener.resetState();
            adapter.setShows(shows);
            currentPage = 1;
        } else {
            adapter.addShows(shows);
            currentPage++;
        }
    }

    public void showHeaderWhenIdle() {
        // The header only slides in when the pull-refresh spinner is not already showing.
        if (!binding.refreshLayout.isRefreshing()) showHeader();
    }

    public void finishRefresh() {
        // Ends whichever indicator is active: the spinner from a pull, otherwise the sliding
        // header from loading more.
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.setRefreshing(false);
        else hideHeader();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only pulls from the top reload, and the layout is set to TOP in onCreateView.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            loadPage(1);
        }
    }

    private void showHeader() {
        binding.recyclerProgressLayout.animate().translationY(0).setDuration(200);
    }

    private void hideHeader() {
        binding.recyclerProgressLayout.animate().translationY(headerOffset).setDuration(200);
    }

}
