/*
 * Shows the user's playlists in four ViewPager pages: liked videos, favourited videos,
 * subscriptions and history, each with a custom tab. The page fragments are built once in onCreate
 * and returned by the pager adapter, which also builds each tab's icon-and-label view. A tab
 * selection listener swaps between the active look (purple icon and label) and the inactive look
 * (grey icon). Reselecting a tab runs getCurrentFragmentTag, which tells the visible page to
 * scroll to its top or show its header.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.TabCustomBinding;
import com.dralaro.peeqr.databinding.TabsHeaderBinding;
import com.dralaro.peeqr.fragments.HistoryFragment;
import com.dralaro.peeqr.fragments.SubscriptionsFragment;
import com.dralaro.peeqr.fragments.VideoListFragment;

public class MyPlaylistsActivity extends MainActivity2  implements View.OnClickListener{

    public static final String TAG = PlaylistsActivity.class.getSimpleName();

    TabsHeaderBinding tabsBinding;

    /**
     * Created once in onCreate and returned by getItem, so each page position maps to one fixed
     * fragment instance.
     */
    VideoListFragment myLikesFragment;
    VideoListFragment myFavouritesFragment;
    SubscriptionsFragment subscriptionsFragment   ;
    HistoryFragment historyFragment;

    PlaylistPagerAdapter pagerAdapter;

    public static void start(Activity activity) {
        Intent playlistsActivity = new Intent(activity, MyPlaylistsActivity.class);
        activity.startActivity(playlistsActivity);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PeeqrApp.getAppComponent().inject(this);

        tabsBinding = DataBindingUtil.setContentView(this,R.layout.activity_my_playlists);

        // Keeps the selected tab in step when the user swipes between pages.
        tabsBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsBinding.tabLayout));

        myLikesFragment = VideoListFragment.newInstance("mylikes");
        myFavouritesFragment = VideoListFragment.newInstance("myfavourites");
        subscriptionsFragment = new SubscriptionsFragment();


        tabsBinding.backButton.setOnClickListener(this);
        tabsBinding.titleText.setOnClickListener(this);

        historyFragment = HistoryFragment.newInstance("history");

        pagerAdapter = new PlaylistPagerAdapter(getSupportFragmentManager());

        tabsBinding.viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive whichever one is shown, so
        // switching tabs does not recreate fragments.
        tabsBinding.viewPager.setOffscreenPageLimit(3);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
        // afterwards in the loop below.
        tabsBinding.tabLayout.setupWithViewPager(tabsBinding.viewPager);

        for (int i = 0; i < tabsBinding.tabLayout.getTabCount(); i++) {
            tabsBinding.tabLayout.getTabAt(i).setCustomView(pagerAdapter.createTabView(i));
        }

        tabsBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected look: purple icon and label shown, grey icon hidden; onTabUnselected
                // does the reverse.
                tab.getCustomView().findViewById(R.id.tabImageInactive).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tabImage).setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.tabText).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tabImageInactive).setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.tabImage).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tabText).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                getCurrentFragmentTag();
            }
        });

        // Opens on the likes page, the only tab that createTabView builds in the selected look.
        tabsBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.back_button || id == R.id.tv_action_bar_title) {
            onBackPressed();
        }

    }

    // Resets the position of the page that is currently shown
    public void getCurrentFragmentTag() {
        // instantiateItem returns the fragment the adapter already holds for the current position,
        // or begins adding it; finishUpdate commits any transaction that started. Fragments of
        // other types are left alone.
        Fragment currentFragment = (Fragment) pagerAdapter.instantiateItem(tabsBinding.viewPager, tabsBinding.viewPager.getCurrentItem());
        pagerAdapter.finishUpdate(tabsBinding.viewPager);
        if(currentFragment instanceof VideoListFragment){
            ((VideoListFragment) currentFragment).scrollToTop();
        }
        else if(currentFragment instanceof SubscriptionsFragment){
            ((SubscriptionsFragment) currentFragment).showHeader();
        }
        else if(currentFragment instanceof HistoryFragment){
            ((HistoryFragment) currentFragment).scrollToTop();

        }

    }

    private class PlaylistPagerAdapter extends FragmentPagerAdapter {

        /**
         * Reassigned on each createTabView call, so it only ever refers to the last tab built.
         */
        TabCustomBinding tabBinding;

        public PlaylistPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public View createTabView(int position) {
            tabBinding = TabCustomBinding.inflate(LayoutInflater.from(getApplicationContext()));

            // Position 0 also forces the selected visibility, because page 0 is shown first. The
            // other positions keep the visibility of the inflated layout until the selection
            // listener changes it.
            switch (position) {
                case 0:
                    Drawable icon = getResources().getDrawable(R.drawable.purple_heart_small );
                    tabBinding.tabImage.setImageDrawable(icon);

                    Drawable icon2 = getResources().getDrawable(R.drawable.grey_heart_small);
                    tabBinding.tabImageInactive.setImageDrawable(icon2);
                    tabBinding.tabText.setText("Liked");

                    tabBinding.tabImage.setVisibility(View.VISIBLE);
                    tabBinding.tabText.setVisibility(View.VISIBLE);
                    tabBinding.tabImageInactive.setVisibility(View.GONE);
                    break;
                case 1:
                    Drawable icon3 = getResources().getDrawable(R.drawable.purple_star_small);
                    tabBinding.tabImage.setImageDrawable(icon3);

                    Drawable icon4 = getResources().getDrawable(R.drawable.grey_star_small);
                    tabBinding.tabImageInactive.setImageDrawable(icon4);
                    tabBinding.tabText.setText("Favourited");
                    break;


                case 2:
                    Drawable icon5 = getResources().getDrawable(R.drawable.purple_subscriptions_small);
                    tabBinding.tabImage.setImageDrawable(icon5);

                    Drawable icon6 = getResources().getDrawable(R.drawable.grey_subscriptions_small);
                    tabBinding.tabImageInactive.setImageDrawable(icon6);
                    tabBinding.tabText.setText("Subscriptions");
                    break;
                case 3:
                    Drawable icon7 = getResources().getDrawable(R.drawable.purple_history_small);
                    tabBinding.tabImage.setImageDrawable(icon7);

                    Drawable icon8 = getResources().getDrawable(R.drawable.grey_history_small);
                    tabBinding.tabImageInactive.setImageDrawable(icon8);
                    tabBinding.tabText.setText("History");
                    break;

            }

            return tabBinding.getRoot();
        }

        @Override
        public Fragment getItem(int i) {

            switch (i) {
                case 0:
                    return myLikesFragment;
                case 1:
                    return myFavouritesFragment;
                case 2:
                    return subscriptionsFragment;
                case 3:
                    return historyFragment;
            }

            // Not reached while getCount returns 4, since positions 0 to 3 all have cases.
            return new Fragment();
        }

        @Override
        public int getCount() {
            // Must match the four cases in getItem and createTabView.
            return 4;
        }
    }



}
