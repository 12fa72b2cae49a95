/*
 * Hosts a two-page ViewPager whose tabs switch between a WalletFragment labelled Coins and a
 * WalletFragment2 labelled Pearls, each tab drawn with a custom icon-and-text view. onCreateView
 * injects dependencies, inflates the layout and calls setupTabs, which wires the pager, the
 * TabLayout and the inner CoinPearlPagerAdapter together. On resume, a non-empty redeem request id
 * stored in UserPreferences moves the pager to the Pearls page and shows a confirmation dialog.
 * Dismissing the dialog or stopping the fragment clears that id.
 */
package com.dralaro.peeqr.fragments;

import android.content.DialogInterface;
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
import com.dralaro.peeqr.databinding.WalletBinding;
import com.dralaro.peeqr.dialogs.ExchangeRequestSuccessfulDialog;
import com.dralaro.peeqr.utils.UserPreferences;

public class CoinPearlTabFragment extends BaseFragment  implements View.OnClickListener {

    public static final String TAG = "hc";
    WalletBinding binding;
    CoinPearlPagerAdapter pagerAdapter;
    WalletFragment2 pearlsFragment;
    WalletFragment coinsFragment;
    UserApi settings;

    UserPreferences preferences;

    public CoinPearlTabFragment(){};

    public static Fragment newInstance(){
        CoinPearlTabFragment fragment = new CoinPearlTabFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before onResume() or onStop() read preferences. HcMembersInjector fills settings
        // and preferences here.
        PeeqrApp.getAppComponent().inject(this);
        binding = WalletBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);

        // New page fragments are built on each onCreateView. FragmentPagerAdapter calls getItem
        // only when the child FragmentManager holds no fragment for a position, so after a restore
        // the retained page may be used instead of these objects.
        coinsFragment = new WalletFragment();
        pearlsFragment = new WalletFragment2();


        setupTabs();


        return binding.getRoot();
    }



    /**
     * Order matters here. The adapter must be set before setupWithViewPager, which builds one tab
     * per page from getCount(), and the loop can give tabs custom views only after that. The
     * selection listener added last relies on every tab having such a view, because it looks up
     * tabText inside it.
     */
    public void setupTabs(){

        binding.mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        pagerAdapter = new CoinPearlPagerAdapter(getChildFragmentManager());
        binding.mainPager.setAdapter(pagerAdapter);
        // With a limit of 2 and only two pages, both page fragments stay alive while the user
        // swipes.
        binding.mainPager.setOffscreenPageLimit(2);




        binding.tabLayout.setupWithViewPager(binding.mainPager);

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.mainPager.setCurrentItem(tab.getPosition());

                // The selected tab's text goes to full opacity and the unselected one drops to
                // 0.2, matching the starting alphas set in createTabView.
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

    }


    @Override
    public void onResume() {

        super.onResume();

        // An empty string means no pending request. The comparison calls equals on the stored
        // value, so getRedeemRequestId() must not return null here.
        if(!preferences.getRedeemRequestId().equals("")) {
            // Position 1 is the Pearls page in getItem.
            binding.mainPager.setCurrentItem(1);



            ExchangeRequestSuccessfulDialog dialog = new ExchangeRequestSuccessfulDialog(getContext(),preferences.getRedeemRequestId());
            dialog.show();

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    preferences.setRedeemRequestId("");
                }
            });
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // The value is also cleared here, so the dialog will not show again after onStop() even if it
        // was never dismissed.
        preferences.setRedeemRequestId("");
    }


    @Override
    public void onClick(View v) {

        // Only the back button area is registered with this listener, and it hands the event to
        // the host activity's back handling.
        if (v.getId()== R.id.backButtonArea){
            hostActivity.onBackPressed();
        }

    }



    /**
     * The page count is fixed at 2. Positions 0 and 1 must agree across getItem(int), getCount() and
     * createTabView.
     */
    private class CoinPearlPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        TabCustomBinding tabBinding;

        public CoinPearlPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        /**
         * Each call inflates a fresh tab view and keeps it in tabBinding, replacing the previous
         * one. Position 0 starts at alpha 1 and position 1 at 0.2, so Coins looks selected first.
         * Other positions get the views made visible but no icon or text set here.
         */
        public View createTabView(int position){

            tabBinding = TabCustomBinding.inflate(LayoutInflater.from(CoinPearlTabFragment.this.getContext()));

            tabBinding.tabText.setVisibility(View.VISIBLE);
            tabBinding.tabImage.setVisibility(View.VISIBLE);

            switch (position){

                case 0:
                    Drawable imageIcon = CoinPearlTabFragment.this.getResources().getDrawable(R.drawable.coin_32);
                    tabBinding.tabImage.setImageDrawable(imageIcon);

                    tabBinding.tabText.setText("Coins");
                    tabBinding.tabText.setAlpha(1f);

                    break;
                case 1:
                    imageIcon = CoinPearlTabFragment.this.getResources().getDrawable(R.drawable.pearl_new);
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
                    return coinsFragment;

                case 1:
                    return pearlsFragment;

                // No page is expected at this position while getCount() returns 2. A blank Fragment is
                // returned so the method never returns null.
                default: return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
