/*
 * Shows a two-page ViewPager with tabs labelled Coins and Pearls, whose pages come from a
 * PagedItemsFragment at position 0 and an ItemListFragment at position 1. onCreateView injects
 * dependencies, inflates the layout, creates both page fragments and calls setupTabs. setupTabs
 * links the pager, the TabLayout and the inner PearlPagerAdapter, then picks the starting page
 * from the fragment's arguments. The back button area returns through the host activity.
 */
package com.dralaro.peeqr.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.TabCustomBinding;
import com.dralaro.peeqr.databinding.WalletHistoryBinding;
import com.dralaro.peeqr.utils.UserPreferences;

public class PearlTabFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "he";
    WalletHistoryBinding binding;

    PearlPagerAdapter pagerAdapter;
    PagedItemsFragment pearlsFragment;
    ItemListFragment coinsFragment;

    UserApi settings;

    UserPreferences preferences;

    public PearlTabFragment(){};

    public static Fragment newInstance(){
        PearlTabFragment fragment = new PearlTabFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so that HeMembersInjector has filled settings and preferences
        // before the rest of the view setup.
        PeeqrApp.getAppComponent().inject(this);
        binding = WalletHistoryBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);

        coinsFragment = new ItemListFragment();
        pearlsFragment = new PagedItemsFragment();


        setupTabs();


        return binding.getRoot();
    }

    public void setupTabs(){

        binding.mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        pagerAdapter = new PearlPagerAdapter(getChildFragmentManager());
        binding.mainPager.setAdapter(pagerAdapter);
        // Two pages with an offscreen limit of 2 keep both page fragments alive.
        binding.mainPager.setOffscreenPageLimit(2);

        // The adapter must be in place before this call, which creates one tab per page. The loop
        // below can attach custom views only once those tabs exist.
        binding.tabLayout.setupWithViewPager(binding.mainPager);

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.mainPager.setCurrentItem(tab.getPosition());

                // Every tab holds a custom view from createTabView, so the tabText lookup finds a
                // view. The selected tab shows at alpha 1 and the others at 0.2.
                View view = tab.getCustomView();
                View tabTextView = view.findViewById(R.id.tabText);
                tabTextView.setAlpha(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View tabTextView = view.findViewById(R.id.tabText);
                tabTextView.setAlpha(0.2f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The fragment must carry arguments with an "OnPearl" string. The value "pearl" opens
        // position 1, the tab labelled Pearls, and any other value opens position 0. The tab
        // listeners are already attached, so the change of page also runs onTabSelected and
        // updates the tab alphas.
        if(getArguments().getString("OnPearl").equals("pearl")) {
            binding.mainPager.setCurrentItem(1);
        }

        else {
            binding.mainPager.setCurrentItem(0);
        }
    }


    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onClick(View v) {

        if (v.getId()== R.id.backButtonArea){
            hostActivity.onBackPressed();
        }

    }

    private class PearlPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        TabCustomBinding tabBinding;

        public PearlPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * Inflates a new tab view on each call and stores it in tabBinding, overwriting the last
         * one. Position 0 starts fully opaque and position 1 at 0.2, so the first tab looks
         * selected until a listener changes it.
         */
        public View createTabView(int position){

            tabBinding = TabCustomBinding.inflate(LayoutInflater.from(PearlTabFragment.this.getContext()));

            tabBinding.tabText.setVisibility(View.VISIBLE);
            tabBinding.tabImage.setVisibility(View.VISIBLE);

            switch (position){

                case 0:
                    Drawable imageIcon = PearlTabFragment.this.getResources().getDrawable(R.drawable.coin_32);
                    tabBinding.tabImage.setImageDrawable(imageIcon);

                    tabBinding.tabText.setText("Coins");
                    tabBinding.tabText.setAlpha(1f);

                    break;
                case 1:
                    imageIcon = PearlTabFragment.this.getResources().getDrawable(R.drawable.pearl_new);
                    tabBinding.tabImage.setImageDrawable(imageIcon);
                    tabBinding.tabText.setText("Pearls");
                    tabBinding.tabText.setAlpha(0.2f);

                    break;

            }

            return tabBinding.getRoot();

        }

        @Override
        public Fragment getItem(int position) {

            switch (position){


                case 0:
                    return pearlsFragment;

                case 1:
                    return coinsFragment;

                // A blank Fragment covers any position other than 0 or 1. Neither is expected
                // while getCount() returns 2.
                default: return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
