/*
 * Screen listing the broadcasters of one class tier of a channel in a three-column grid, with a
 * second grid of requests that can be accepted, declined or removed. Channel name, class title and
 * tier id come from the newInstance arguments or from saved state. BroadcasterApi is given this
 * fragment, whose public methods (updateBroadcasters, showRequests, setSelectedShow, showProgress,
 * hideProgress, stopRefreshing) take its results. Paging state lives in pageNumber and nextCursor:
 * updateBroadcasters sets them and the endless-scroll listener reads them. First creation,
 * onResume and pull-to-refresh all request page 1, which replaces the list instead of appending to
 * it.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.BroadcasterShowAdapter2;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChannelClassTitleBinding;
import com.dralaro.peeqr.dialogs.ChannelInvitationDialog;
import com.dralaro.peeqr.dialogs.ChannelViewingAccessDialog;
import com.dralaro.peeqr.model.BroadcasterShow;
import com.dralaro.peeqr.api.BroadcasterApi;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class ClassBroadcastersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public static final String TAG = "am";
    /**
     * Last page shown: reset to 1 by a page-1 result and raised by one for each appended page.
     */
    int pageNumber = 1;
    /**
     * Stays null until the first updateBroadcasters call stores the cursor that came with a page.
     */
    String nextCursor;
    BroadcasterShow selectedShow;
    /**
     * Stores the arguments under the same keys that onSaveInstanceState and onCreateView use.
     */
    public static Fragment newInstance(String name, String title, String tierId) {
        Fragment fragment = new ClassBroadcastersFragment();
        Bundle args = new Bundle();
        args.putString(channelNameKey, name);
        args.putString(classTitleKey, title);
        args.putString(tierIdKey, tierId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated fragment restores these three values from state instead of
        // from the arguments.
        outState.putString(channelNameKey, channelName);
        outState.putString(classTitleKey, classTitle);
        outState.putString(tierIdKey, tierId);
        super.onSaveInstanceState(outState);
    }

    UserApi repository;
    UserPreferences prefs;
    FragmentChannelClassTitleBinding binding;
    BroadcasterShowAdapter2 requestAdapter;
    BroadcasterShowAdapter2 broadcasterAdapter;
    BroadcasterApi presenter;
    /**
     * Each key is shared by the arguments bundle and the saved-state bundle.
     */
    private static String channelNameKey = "channel_name";
    private static String classTitleKey = "class_title";
    private static String tierIdKey = "tier_id";

    EndlessScrollListener endlessScrollListener;

    String channelName;
    String classTitle;
    String tierId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before BroadcasterApi is built, because repository and prefs are assigned
        // nowhere in this class.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentChannelClassTitleBinding.inflate(inflater, container, false);

        binding.backButtonArea.setOnClickListener(this);
        binding.broadcastersSwipeRefresh.setOnRefreshListener(this);
        presenter = new BroadcasterApi(this, repository, prefs);

        // Saved state takes precedence over the arguments when both exist.
        if (savedInstanceState != null) {
            channelName = savedInstanceState.getString(channelNameKey);
            classTitle = savedInstanceState.getString(classTitleKey);
            tierId = savedInstanceState.getString(tierIdKey);
        } else {
            channelName = getArguments().getString(channelNameKey);
            classTitle = getArguments().getString(classTitleKey);
            tierId = getArguments().getString(tierIdKey);
        }

        // For example, channel "Music" with class "Beginner" shows "Music (Beginner)".
        binding.backText.setText(channelName + " (" + classTitle + ")");

        setupRequestList();
        setupBroadcasterList();
        showProgress();
        presenter.loadBroadcasters(tierId, 1);
        return binding.getRoot();
    }

    /**
     * Clears only the swipe spinner, and only when it is running; the separate progress view is
     * left alone.
     */
    public void stopRefreshing() {
        if (binding.broadcastersSwipeRefresh.isRefreshing()) {
            binding.broadcastersSwipeRefresh.setRefreshing(false);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Requests page 1 on every resume, including right after onCreateView has already asked
        // for it.
        presenter.loadBroadcasters(tierId, 1);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.backButtonArea) {
            hostActivity.onBackPressed();
        }
    }

    public void setupRequestList() {
        // The lookup returns 1 for every position, so each item takes one of the three columns.
        GridLayoutManager glm = new GridLayoutManager(hostActivity, 3);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int i) {
                return 1;
            }});
        binding.singleBroadcastersRecView.setLayoutManager(glm);
        // Each request action opens a confirmation dialog; on confirm it shows progress and calls
        // the presenter with selectedShow's id, not with an item passed from the adapter.
        requestAdapter = new BroadcasterShowAdapter2(getContext(), new BroadcasterShowAdapter2.BroadcasterShowListener() {
            @Override
            public void onAcceptClick() {
                new ChannelInvitationDialog(getContext(), "accept", new ChannelInvitationDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                        showProgress();
                        presenter.acceptInvitation(selectedShow.getId());
                    }
                }).show();
            }

            @Override
            public void onDeclineClick() {
                new ChannelInvitationDialog(getContext(), "decline", new ChannelInvitationDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                        showProgress();
                        presenter.declineInvitation(selectedShow.getId());
                    }
                }).show();
            }

            @Override
            public void onRemoveClick() {
                new ChannelViewingAccessDialog(getContext(), new ChannelViewingAccessDialog.Callback2() {
                    @Override
                    public void onConfirm() {
                        showProgress();
                        presenter.deleteSelfBroadcaster(selectedShow.getId());
                    }
                }).show();
            }
        });
        binding.singleBroadcastersRecView.setAdapter(requestAdapter);
    }

    private void setupBroadcasterList() {
        GridLayoutManager glm = new GridLayoutManager(hostActivity, 3);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int i) {
                return 1;
            }});
        binding.broadcastersRecView.setLayoutManager(glm);
        // Asks for the page after the last one recorded: with pages 1 and 2 shown, pageNumber is 2
        // and page 3 is requested.
        endlessScrollListener = new EndlessScrollListener(glm) {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // a cursor of "null" means there is no further page
                if (!nextCursor.equals("null"))
                    presenter.loadBroadcasters(tierId, pageNumber + 1);
            }
        };
        binding.broadcastersRecView.addOnScrollListener(endlessScrollListener);
        broadcasterAdapter = new BroadcasterShowAdapter2(getContext());
        binding.broadcastersRecView.setAdapter(broadcasterAdapter);
    }

    public void updateBroadcasters(List<BroadcasterShow> broadcasterShows, int pageNumber, String nextCursor) {
        this.nextCursor = nextCursor;
        // Removing before adding keeps the listener registered once, however many pages arrive.
        binding.broadcastersRecView.removeOnScrollListener(endlessScrollListener);
        binding.broadcastersRecView.addOnScrollListener(endlessScrollListener);
        // A page-1 result resets the scroll listener's state and replaces the list, as on refresh;
        // any other page is appended and increments pageNumber.
        if (pageNumber == 1) {
            endlessScrollListener.resetState();
            broadcasterAdapter.replaceShows(broadcasterShows);
            this.pageNumber = 1;
        } else {
            broadcasterAdapter.addShows(broadcasterShows);
            this.pageNumber += 1;
        }
        // Refreshes the whole grid after either a replace or an append.
        broadcasterAdapter.notifyDataSetChanged();
        updateTitle();
    }

    public void showRequests(List<BroadcasterShow> broadcasterShows) {
        requestAdapter.replaceShows(broadcasterShows);
        requestAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until setSelectedShow has run. Status "1" counts only the broadcaster grid,
     * while status "2" also counts the request grid.
     */
    public void updateTitle() {
        if (selectedShow != null) {
            if (selectedShow.getBroadcaster_status().equals("1")) {
                if (broadcasterAdapter.getItemCount() > 1)
                    binding.tvTotalBroadcasters.setText(broadcasterAdapter.getItemCount() + " broadcasters");
                else
                    binding.tvTotalBroadcasters.setText(broadcasterAdapter.getItemCount() + " broadcaster");
            } else if (selectedShow.getBroadcaster_status().equals("2")) {
                // The counts are added as ints before the string is joined: 2 broadcasters and 1
                // request give "3 broadcasters". A total of 1 or 0 takes the singular form, for
                // example "0 broadcaster".
                if (broadcasterAdapter.getItemCount() + requestAdapter.getItemCount() > 1)
                    binding.tvTotalBroadcasters.setText(broadcasterAdapter.getItemCount() + requestAdapter.getItemCount() + " broadcasters");
                else
                    binding.tvTotalBroadcasters.setText(broadcasterAdapter.getItemCount() + requestAdapter.getItemCount() + " broadcaster");
            } else {
                // Any status other than "1" or "2" shows a toast and leaves the screen.
                showToast("You have No Access to This Class!");
                hostActivity.onBackPressed();
            }
        }
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture starts from page 1, which resets paging through updateBroadcasters.
        showProgress();
        presenter.loadBroadcasters(tierId, 1);
    }

    public void setSelectedShow(BroadcasterShow broadcasterShow) {
        // Sets the show whose id the request actions use and whose status drives updateTitle.
        this.selectedShow = broadcasterShow;
    }
}
