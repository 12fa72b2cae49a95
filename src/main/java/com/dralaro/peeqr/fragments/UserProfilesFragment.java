/*
 * Shows user profiles as a vertical list under a pull-to-refresh layout; tapping a card opens
 * PublicProfileActivity for that profile. Nothing is loaded here: a swipe is passed to an
 * OnProfilesRefreshListener, and the owner answers with showProfiles or showEmpty. Those two
 * switch between the list and an empty-result container and then stop the spinner through
 * updateRefreshing. The profiles list is handed to UserCardAdapter once and refilled in place
 * afterwards.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.adapters.UserCardAdapter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSearchUsertagBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserProfilesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "fa";
    /**
     * Given to UserCardAdapter in setupRecycler; later changed only by clear and addAll, never
     * reassigned.
     */
    ArrayList<UserProfile> profiles = new ArrayList<>();
    LinearLayoutManager layoutManager;
    @Inject
    UserApi dataManager;
    @Inject
    UserPreferences prefs;

    //binding
    FragmentSearchUsertagBinding binding;
    UserCardAdapter adapter;
    /**
     * Must be set through setListener before a swipe, because onRefresh calls it without a null
     * check.
     */
    OnProfilesRefreshListener listener;

    public interface OnProfilesRefreshListener {
        void onRefreshRequested();
    }

    public UserProfilesFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills dataManager and prefs before the view and adapter are built.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentSearchUsertagBinding.inflate(inflater, container, false);

        setupRecycler();
        binding.usertagSwipeRefresh.setOnRefreshListener(this);
        binding.usertagSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.purple));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setListener(OnProfilesRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the owner calls showProfiles or showEmpty.
        listener.onRefreshRequested();
    }

    /**
     * Stops the swipe spinner if a swipe started it; otherwise slides the progress bar away
     * through hideFab.
     */
    public void updateRefreshing() {
        if (binding.usertagSwipeRefresh.isRefreshing()) {
            binding.usertagSwipeRefresh.setRefreshing(false);
        } else {
            hideFab();
        }
    }

    private void hideFab() {
        // Moves recViewProgressBar down to 70 dp, converted to pixels by UiUtils.dpToPx, over 200
        // ms; repeated calls animate to the same position.
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(getHostActivity(), 70)).setDuration(200);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.usertagRecView.setLayoutManager(layoutManager);
        adapter = new UserCardAdapter(getHostActivity(), profiles, new UserCardAdapter.OnUserCardClickListener() {
            @Override
            public void onUserCardClicked(UserProfile item) {
                // Passes the tapped profile object itself to the new activity.
                PublicProfileActivity.start(getHostActivity(), item);
            }
        });
        binding.usertagRecView.setAdapter(adapter);
    }

    public void showProfiles(final List<UserProfile> profiles) {
        // If this call throws NullPointerException, the trace is printed and the method returns
        // without rethrowing.
        try {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Switches to list mode and hides the empty-result container, undoing
                    // showEmpty.
                    binding.usertagSwipeRefresh.setVisibility(View.VISIBLE);
                    binding.searchResultContainer.setVisibility(View.GONE);
                    // Replaces the contents in place; an empty input still leaves the fragment in
                    // list mode, unlike showEmpty.
                    UserProfilesFragment.this.profiles.clear();
                    UserProfilesFragment.this.profiles.addAll(profiles);
                    adapter.notifyDataSetChanged();
                    binding.usertagRecView.setAdapter(adapter);
                    UserProfilesFragment.this.updateRefreshing();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void showEmpty() {
        try {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Empties the list before showing the empty-result container, so no stale
                    // cards remain if the list is shown again.
                    UserProfilesFragment.this.profiles.clear();
                    adapter.notifyDataSetChanged();
                    binding.searchResultContainer.setVisibility(View.VISIBLE);
                    binding.usertagSwipeRefresh.setVisibility(View.GONE);
                    UserProfilesFragment.this.updateRefreshing();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
