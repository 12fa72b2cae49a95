/*
 * Lists user profiles loaded by BlockedUsersApi and lets each one be unblocked, with
 * pull-to-refresh from the top and a back button. onCreateView injects the fields, inflates the
 * binding, builds the presenter, prepares the list, requests the first load and then attaches the
 * listeners. Results reach the view through showUsers, or through updateUsers, which shows
 * blockedLayout instead of the list when the result is empty. Both paths stop the refresh spinner.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.UserProfileAdapter;
import com.dralaro.peeqr.api.BlockedUsersApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentBlockedListBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class UserListFragment extends BaseFragment implements
        View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    UserPreferences session;
    ApiService dataManager;

    public static final String TAG = "v";

    FragmentBlockedListBinding binding;
    BlockedUsersApi presenter;

    UserProfileAdapter adapter;
    int pageNumber = 1;

    public static UserListFragment newInstance() {
        return new UserListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Must come before the presenter is built, which takes the injected dataManager and
        // session.
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentBlockedListBinding.inflate(inflater, container, false);
        presenter = new BlockedUsersApi(this, dataManager, session);

        // Runs before loadBlockedUsers so that the adapter exists before any result is delivered
        // to showUsers.
        setupList();
        presenter.loadBlockedUsers();
        binding.layoutSwipeRefresh.setOnRefreshListener(this);
        binding.backButtonArea.setOnClickListener(this);


        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                // hostActivity comes from BaseFragment, so the back area behaves exactly like the
                // system back action.
                hostActivity.onBackPressed();
                break;
        }

    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        binding.recyclerView.setLayoutManager(layoutManager);
        // When the adapter reports a profile, the callback passes that profile's id to the
        // presenter's unblockUser.
        adapter = new UserProfileAdapter(hostActivity, userProfile -> {
            presenter.unblockUser(userProfile.getId());
        });
        binding.recyclerView.setAdapter(adapter);
    }

    public void showUsers(ArrayList<UserProfile> blockedUsers) {
        // Stops the pull-to-refresh spinner first, so a refresh ends as soon as its data arrives.
        binding.layoutSwipeRefresh.setRefreshing(false);
        adapter.replaceProfiles(blockedUsers);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads the list. Pulls from any other direction do nothing
        // here.
        if (direction == SwipyRefreshLayoutDirection.TOP)
            presenter.loadBlockedUsers();
    }

    public void updateUsers(ArrayList<UserProfile> blockedUsers) {
        // Precondition: blockedUsers must not be null. A list of size 0 hides the refresh layout
        // and shows blockedLayout in place of the list.
        if (blockedUsers.size() > 0)
            showUsers(blockedUsers);
        else {
            binding.layoutSwipeRefresh.setRefreshing(false);
            binding.layoutSwipeRefresh.setVisibility(View.GONE);
            binding.blockedLayout.setVisibility(View.VISIBLE);
        }
    }
}
