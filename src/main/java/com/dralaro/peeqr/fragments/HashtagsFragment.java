/*
 * Shows a vertical list of hashtag strings under a pull-to-refresh layout and turns a tapped
 * hashtag into a stored category filter before opening VideoCategoriesActivity. The owner creates
 * it with newInstance, attaches an OnHashtagsRefreshListener, and pushes results back with
 * showHashtags or showEmpty. A swipe does not load anything here; it only forwards the request to
 * that listener. The hashtags list is handed to the adapter once in setupRecycler and later
 * refilled in place. Both show methods end in updateRefreshing, which stops a spinner that a swipe
 * started.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.adapters.HashtagAdapter;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentSearchHashtagBinding;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HashtagsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "ey";
    /**
     * Category and live (next field) are appended after the hashtag in the string saved by a
     * click, so a null value is written as the text "null".
     */
    String category;
    String live;
    /**
     * The same list is given to HashtagAdapter in setupRecycler; the show methods change its
     * contents with clear and addAll but never reassign the field.
     */
    ArrayList<String> hashtags = new ArrayList<>();
    ArrayList<Video> videos = new ArrayList<>();
    LinearLayoutManager layoutManager;
    @Inject
    UserApi dataManager;
    @Inject
    UserPreferences prefs;

    //binding
    FragmentSearchHashtagBinding binding;
    HashtagAdapter adapter;
    /**
     * Receives swipe refreshes; it must be set with setListener before the user can swipe, because
     * onRefresh calls it without a null check.
     */
    OnHashtagsRefreshListener listener;

    public interface OnHashtagsRefreshListener {
        void onRefreshRequested();
    }

    /**
     * Stores both values under the keys CATEGORIES and LIVE, which onCreateView reads back; for
     * example newInstance("music", "1") later gives category "music" and live "1".
     */
    public static Fragment newInstance(String category, String live) {
        HashtagsFragment hashtagsFragment = new HashtagsFragment();
        Bundle args = new Bundle();
        args.putString("CATEGORIES", category);
        args.putString("LIVE", live);
        hashtagsFragment.setArguments(args);
        return hashtagsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills dataManager and prefs, and must come before setupRecycler, whose click handler
        // later reads prefs.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentSearchHashtagBinding.inflate(inflater, container, false);
        // When arguments exist they overwrite any value passed earlier to setCategory or setLive;
        // values set after the view is created are kept.
        if (getArguments() != null) {
            category = getArguments().getString("CATEGORIES");
            live = getArguments().getString("LIVE");
        }
        setupRecycler();
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.purple));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Changes the category used by later clicks; if called before the view is created, an argument
     * value replaces it.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public void setListener(OnHashtagsRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The spinner keeps turning until the owner answers with showHashtags or showEmpty, which both
     * call updateRefreshing.
     */
    @Override
    public void onRefresh() {
        listener.onRefreshRequested();
    }

    /**
     * Called at the end of each show method: stops the swipe spinner if a swipe started it,
     * otherwise slides the progress bar out of view through hideFab.
     */
    public void updateRefreshing() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        } else {
            hideFab();
        }
    }

    private void hideFab() {
        // Moves recViewProgressBar down by 70 dp, converted to pixels by UiUtils.dpToPx, over 200
        // ms; translationY is an absolute target, so repeated calls do not push it further.
        binding.recViewProgressBar.animate().translationY(UiUtils.dpToPx(getHostActivity(), 70)).setDuration(200);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.hashtagRecView.setLayoutManager(layoutManager);
        adapter = new HashtagAdapter(getContext(), hashtags, new HashtagAdapter.OnHashtagClickListener() {
            @Override
            public void onHashtagClicked(String item) {
                // When prefs.isRestricted() is true, nothing is stored and only a toast is shown.
                if (!prefs.isRestricted()) {
                    // Removes every '#', so "#fun" becomes "fun"; with category "music" and live
                    // "1" the logged and saved string is "fun;music;1".
                    item = item.replace("#", "");
                    Logger.log("hashtags", item + ";" + category + ";" + live);
                    prefs.setCategories(item + ";" + category + ";" + live);
                    VideoCategoriesActivity.start(hostActivity);
                } else {
                    Toast.makeText(getContext(), "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.hashtagRecView.setAdapter(adapter);
    }

    public void showHashtags(final List<String> hashtags) {
        // If this call throws NullPointerException, the trace is printed and the method returns
        // without rethrowing.
        try {
            getHostActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Switches to list mode and hides the empty-result container, undoing
                    // showEmpty.
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                    binding.searchResultContainer.setVisibility(View.GONE);
                    // Replaces the contents in place; an empty input gives an empty list that
                    // still stays in list mode, unlike showEmpty.
                    HashtagsFragment.this.hashtags.clear();
                    HashtagsFragment.this.hashtags.addAll(hashtags);
                    adapter.notifyDataSetChanged();
                    binding.hashtagRecView.setAdapter(adapter);
                    HashtagsFragment.this.updateRefreshing();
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
                    // Empties the list first so the adapter shows no rows, then swaps the list for
                    // the empty-result container.
                    HashtagsFragment.this.hashtags.clear();
                    adapter.notifyDataSetChanged();
                    binding.searchResultContainer.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                    HashtagsFragment.this.updateRefreshing();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
