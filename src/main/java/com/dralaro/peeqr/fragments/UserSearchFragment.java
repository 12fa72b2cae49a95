/*
 * Lets the user search users by tag and collect picks into a three-column grid, then invite them
 * to the channel passed in as an argument. Typing is debounced: each change cancels the pending
 * Timer, and non-empty text schedules a fresh one that searches after 1000 ms. The keyboard's
 * search action searches at once. Results reach the list through showResults, tapping a result
 * adds it to the grid, and Save sends the grid's user ids as JSON with channelId to
 * UsertagInviteApi. onInviteSent then closes the screen.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.UserListAdapter;
import com.dralaro.peeqr.adapters.UserListAdapter2;
import com.dralaro.peeqr.api.UsertagInviteApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.AddBroadcasterBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class UserSearchFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = UserProfilesFragment.class.getSimpleName();
    AddBroadcasterBinding binding;

    @Inject
    UserPreferences userPrefs;
    @Inject
    ApiService inviteDataSource;
    @Inject
    UserApi repository;

    UsertagInviteApi searchPresenter;
    LinearLayoutManager linearLayoutManager;
    UserListAdapter2 resultsAdapter;
    UserListAdapter gridAdapter;
    ArrayList<UserProfile> users = new ArrayList<>();
    String channelId = "";

    /**
     * A cancelled Timer cannot take new tasks, so each non-empty edit replaces this field with a
     * new Timer. onDestroyView cancels the last one.
     */
    private Timer searchTimer = new Timer();
    /**
     * Debounce delay in milliseconds. A search runs only after typing has paused this long.
     */
    private final long debounceDelayMs = 1000;

    public static Fragment newInstance(String channelId) {
        UserSearchFragment fragment = new UserSearchFragment();

        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public UserSearchFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = AddBroadcasterBinding.inflate(inflater, container, false);
        searchPresenter = new UsertagInviteApi(this, inviteDataSource, userPrefs);

        binding.backButtonArea.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the previous Timer on every change, dropping any search that has not
                // started yet.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s.length() >= 1) {
                    showSearchProgress();

                    searchTimer = new Timer();
                    // The task reads the field's text when it runs, so it always searches the
                    // latest text. It runs on the Timer's own thread, not the main thread.
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            searchPresenter.searchUsertags(binding.searchEditText.getText().toString());
                        }
                    }, debounceDelayMs);
                } else {
                    // Empty text clears the results with null and hides the spinner, and no search
                    // is scheduled.
                    hideSearchProgress();
                    resultsAdapter.setUsers(null);
                }
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the search action. Any other action returns false and
                // goes to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPresenter.searchUsertags(binding.searchEditText.getText().toString());
                    UiUtils.hideKeyboard(getContext(), binding.searchEditText);

                    return true;
                }

                return false;
            }
        });

        // channelId keeps its empty default when getArguments() returns null.
        if (getArguments() != null) {
            // With arguments present, channelId is whatever was stored under "channelId", as set
            // by newInstance.
            channelId = getArguments().getString("channelId");
        }

        setupRecyclers();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showSearchProgress() {
        binding.searchProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideSearchProgress() {
        binding.searchProgressBar.setVisibility(View.GONE);
    }

    private void setupRecyclers() {
        linearLayoutManager = new LinearLayoutManager(getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.searchResultsRecyclerView.setLayoutManager(linearLayoutManager);
        resultsAdapter = new UserListAdapter2(getHostActivity(), new UserListAdapter2.OnUserClickListener() {
            @Override
            public void onUserClicked(UserProfile user) {
                gridAdapter.addUser(user);
            }
        });
        binding.searchResultsRecyclerView.setAdapter(resultsAdapter);

        // Every item takes one span, so the picked users lay out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.broadcastersRecyclerView.setLayoutManager(gridLayoutManager);
        gridAdapter = new UserListAdapter(getContext(), new UserListAdapter.UserSelectionListener() {
            @Override
            public void onUserSelected(UserProfile user) {

            }
        });

        binding.broadcastersRecyclerView.setAdapter(gridAdapter);
    }

    /**
     * Hides the spinner started by typing and replaces the result list.
     */
    public void showResults(List<UserProfile> users) {
        hideSearchProgress();
        resultsAdapter.setUsers(users);
    }

    /**
     * Hides the loading shown by Save, shows a confirmation toast, then goes back.
     */
    public void onInviteSent() {
        hideLoading();

        ToastUtils.show(getContext(), "Invited");

        // Dismiss the fragment
        hostActivity.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // purge only clears cancelled tasks from the queue. The timer itself stays alive until
        // onDestroyView.
        searchTimer.purge();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any scheduled search and ends the timer thread once the view is gone.
        searchTimer.cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.btn_save:
                // channelId is still "" when no arguments were given. The invite sends the JSON of
                // every user added to the grid.
                showLoading();
                searchPresenter.inviteBroadcasters(channelId, gridAdapter.buildUserIdsJson());
                break;
            case R.id.cancelButton:
                // Clearing the text also triggers the TextWatcher, which cancels the pending Timer
                // and takes the empty-text branch. The explicit hide and clear below repeat that.
                binding.searchEditText.setText("");
                hideSearchProgress();
                resultsAdapter.setUsers(null);
                UiUtils.hideKeyboard(getContext(), binding.searchEditText);
        }
    }
}
