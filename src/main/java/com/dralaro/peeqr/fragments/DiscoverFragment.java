/*
 * Hosts three discovery tabs in a ViewPager: categories, a recommended feed and a fresh feed. Each
 * tab has a custom view that switches between an active and a greyed icon as it is selected.
 * onCreateView creates the three child fragments and keeps them in fields, and the inner adapter
 * returns those same instances. That lets scrollToTop look up the visible page through the adapter
 * and forward the call. Reselecting the current tab triggers scrollToTop, and the pager opens on
 * the recommended tab.
 */
package com.dralaro.peeqr.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.SearchActivity;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentDiscoverBinding;
import com.dralaro.peeqr.databinding.TabCustomBinding;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

public class DiscoverFragment extends HomeBaseFragment implements View.OnClickListener {
    public static final String TAG = "bn";
    VideoFeedFragment2 freshFragment, recommendedFragment;
    CategoriesFragment categoriesFragment;
    FragmentDiscoverBinding binding;
    DiscoverPagerAdapter pagerAdapter;
    UserPreferences preferences;
    float iconSize;
    ApiService settingsRepository;

    public static Fragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        iconSize = UiUtils.dpToPx(homeActivity, 70);
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        binding.tvActionBarTitle.setText(R.string.discover);
        binding.tvActionBarTitle.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        // Keeps the tab indicator in step with swipes between pages.
        binding.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        freshFragment = VideoFeedFragment2.newInstance("fresh", true);
        recommendedFragment = VideoFeedFragment2.newInstance("recommended", true);
        categoriesFragment = new CategoriesFragment();

        // Uses the activity's fragment manager, not this fragment's child manager, to host the
        // pages.
        pagerAdapter = new DiscoverPagerAdapter(homeActivity.getSupportFragmentManager());
        // Set the pagerAdapter onto the view pager
        binding.viewpager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate the feeds.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        // Custom views are set after setupWithViewPager, which creates one tab per adapter page
        // and would replace tabs made earlier.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabView = binding.tabLayout.getTabAt(i);
            tabView.setCustomView(pagerAdapter.createTabView(i));
        }

        // A selected tab shows its active icon and text, and an unselected one shows only its grey
        // icon.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabview) {
                tabview.getCustomView().findViewById(R.id.tabImageInactive).setVisibility(View.GONE);
                tabview.getCustomView().findViewById(R.id.tabImage).setVisibility(View.VISIBLE);
                tabview.getCustomView().findViewById(R.id.tabText).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabview) {
                tabview.getCustomView().findViewById(R.id.tabImageInactive).setVisibility(View.VISIBLE);
                tabview.getCustomView().findViewById(R.id.tabImage).setVisibility(View.GONE);
                tabview.getCustomView().findViewById(R.id.tabText).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabview) {
                scrollToTop();
            }
        });

        // Index 1 is Recommended; this runs after the listener is attached, so the selection
        // change also updates the tab visuals.
        binding.viewpager.setCurrentItem(1);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                SearchActivity.start(homeActivity);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager has no fragment for a page yet, and
     * it then receives the field instances.
     */
    private class DiscoverPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Overwritten by each createTabView call, so it only refers to the last tab built.
         */
        TabCustomBinding itemBinding;

        public DiscoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Positions match getItem: 0 Categories, 1 Recommended, 2 Fresh.
         */
        public View createTabView(int position) {
            itemBinding = TabCustomBinding.inflate(LayoutInflater.from(DiscoverFragment.this.getContext()));
            switch (position) {
                case 1:
                    Drawable drawable = getResources().getDrawable(R.drawable.recommended_active);
                    itemBinding.tabImage.setImageDrawable(drawable);

                    Drawable drawableInactive = getResources().getDrawable(R.drawable.recommended_grey);
                    itemBinding.tabImageInactive.setImageDrawable(drawableInactive);
                    itemBinding.tabText.setText("Recommended");
                    break;
                case 2:
                    drawable = getResources().getDrawable(R.drawable.fresh_active);
                    itemBinding.tabImage.setImageDrawable(drawable);

                    drawableInactive = getResources().getDrawable(R.drawable.fresh_grey);
                    itemBinding.tabImageInactive.setImageDrawable(drawableInactive);
                    itemBinding.tabText.setText("Fresh");
                    break;
                case 0:
                    drawable = getResources().getDrawable(R.drawable.categories_tab_active);
                    itemBinding.tabImage.setImageDrawable(drawable);

                    drawableInactive = getResources().getDrawable(R.drawable.categories_tab);
                    itemBinding.tabImageInactive.setImageDrawable(drawableInactive);
                    itemBinding.tabText.setText("Categories");
                    break;
            }
            return itemBinding.getRoot();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return categoriesFragment;

                case 1:
                    return recommendedFragment;

                case 2:
                    return freshFragment;
            }

            // Reached only for positions outside 0 to 2; getCount of 3 keeps the pager within that
            // range.
            return new Fragment();
        }
    }

    /**
     * Resolves the visible page through getItem, which returns the field instance for that index.
     * A NullPointerException from the categories page is printed and ignored, and any other page
     * is treated as a VideoFeedFragment2.
     */
    public void scrollToTop() {
        Log.v("ScrollToTop","2");
        Fragment fragment = pagerAdapter.getItem(binding.viewpager.getCurrentItem());
        if (fragment instanceof CategoriesFragment) {
            Log.v("ScrollToTop","2.1");
            try {
                ((CategoriesFragment) fragment).scrollToTop();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            Log.v("ScrollToTop","2.2");
            ((VideoFeedFragment2) fragment).scrollToTop();
        }
    }
}
