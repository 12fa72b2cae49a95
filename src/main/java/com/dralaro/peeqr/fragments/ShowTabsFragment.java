/*
 * Hosts three tabs of show lists, plus create, delete and back buttons. onCreateView builds a
 * ChannelAccessApi presenter and asks it to check channel access. setSelectionMode stores an
 * access flag and only then builds the tabs, so the tabs exist only after it has been called. The
 * first tab's ShowListFragment reports selection through AccessListener; this fades the delete
 * button in or out and stores the selected string that the delete button sends to
 * bulkDeleteChannels. refreshTabs reloads that first tab and turns its selection mode off.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.MainTabsAdapter;
import com.dralaro.peeqr.api.ChannelAccessApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentChannelsBinding;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

public class ShowTabsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "as";
    UserApi dataManager;
    ApiService showRepository;
    UserPreferences session;

    FragmentChannelsBinding binding;
    ChannelAccessApi presenter;
    MainTabsAdapter tabAdapter;
    Fragment currentFragment;
    /**
     * Decides whether the create button may appear, and is also passed to the first tab as its
     * access flag.
     */
    boolean showActions = false;
    /**
     * Runs the delayed hide of the delete button. onStop removes any posts still pending.
     */
    Handler handler = new Handler();
    /**
     * Last selection string reported by the first tab, sent as is by the delete button. It is
     * empty until a selection is reported.
     */
    private String selectedIds = "";

    public static Fragment newInstance() {
        Fragment fragment = new ShowTabsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        // Inflate the layout for this fragment
        binding = FragmentChannelsBinding.inflate(inflater, container, false);
        presenter = new ChannelAccessApi(this, dataManager, session, showRepository);
        binding.backButtonArea.setOnClickListener(this);
        binding.btnCreate.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        presenter.checkChannelAccess();
        return binding.getRoot();
    }

    public void setSelectionMode(boolean isActive) {
        showActions = isActive;
        if (showActions) {
            binding.btnCreate.setVisibility(View.VISIBLE);
        } else {
            binding.btnCreate.setVisibility(View.GONE);
        }
        // Each call appends three more tabs and creates a new first-tab fragment.
        setupTabs();
    }

    public void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Created"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Invited"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Purchased"));
        // The access flag doubles as the first tab's newInstance argument, so without access that
        // tab shows its no-access state.
        currentFragment = ShowListFragment.newInstance(showActions);
        ((ShowListFragment) currentFragment).setAccessListener(new ShowListFragment.AccessListener() {
            @Override
            public void onAccessResult(boolean hasAccess, String log) {
                if (hasAccess) {
                    binding.btnDelete.setVisibility(View.VISIBLE);
                    // Fading in needs the button visible before the alpha animation starts.
                    binding.btnDelete.animate().alpha(1.0f).setDuration(400);
                } else {
                    binding.btnDelete.animate().alpha(0.0f).setDuration(400);
                    // The visibility change is posted after the same 400 ms as the fade, so the
                    // button disappears only once it is transparent.
                    handler.postDelayed(() -> binding.btnDelete.setVisibility(View.GONE), 400);
                }

                selectedIds = log;
            }
        });
        ChannelShowListFragment showFragment = new ChannelShowListFragment();
        ShowListFragment2 purchaseFragment = new ShowListFragment2();
        // The adapter gets the tab count (3 here) and the three page fragments in tab order.
        tabAdapter = new MainTabsAdapter(getChildFragmentManager(), binding.tabLayout.getTabCount(), currentFragment, showFragment, purchaseFragment);
        binding.mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.mainPager.setAdapter(tabAdapter);
        // With three pages, a limit of 2 keeps every page alive while swiping, since any page is
        // at most two pages from the current one.
        binding.mainPager.setOffscreenPageLimit(2);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.mainPager.setCurrentItem(tab.getPosition());
                // The create button belongs to the first tab only
                if (tab.getPosition() == 0) {
                    if (showActions) {
                        binding.btnCreate.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnCreate.setVisibility(View.GONE);
                    }
                } else {
                    binding.btnCreate.setVisibility(View.GONE);
                    // Leaving the first tab also hides the delete button but leaves selectedIds
                    // unchanged.
                    binding.btnDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ChannelShowListFragment showFragment = new ChannelShowListFragment();
        ShowListFragment2 purchaseFragment = new ShowListFragment2();
        // This runs on every resume: the second and third pages get fresh fragments while the
        // first keeps the same currentFragment. Before setupTabs has run, getTabCount is 0 and
        // currentFragment is null.
        tabAdapter = new MainTabsAdapter(getChildFragmentManager(), binding.tabLayout.getTabCount(), currentFragment, showFragment, purchaseFragment);
        binding.mainPager.setAdapter(tabAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requires setupTabs to have run; before that, currentFragment is null.
     */
    public void refreshTabs() {
        ((ShowListFragment) currentFragment).onRefresh();
        ((ShowListFragment) currentFragment).showAdapter.setSelectionMode(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.btn_create:
                // The cast picks the Show overload of newInstance for the null argument.
                hostActivity.onFragmentShown(ChannelEditFragment.newInstance((Show) null), ChannelEditFragment.TAG, true);
                break;
            case R.id.btn_delete:
                Logger.log("bulkdelete", selectedIds);
                // Sends whatever selection string the first tab last reported, which may be empty.
                presenter.bulkDeleteChannels(selectedIds);
                break;
        }
    }
}
