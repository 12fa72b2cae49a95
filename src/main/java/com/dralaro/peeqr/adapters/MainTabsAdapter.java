/*
 * Hands a pager the three fragments the caller built, one per position, and reports the page count
 * the caller chose. The fragments are created outside this adapter and are only stored here, so
 * every call to getItem for the same position returns the same instance.
 */
package com.dralaro.peeqr.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralaro.peeqr.fragments.ChannelShowListFragment;
import com.dralaro.peeqr.fragments.ShowListFragment2;

/**
 * Provides the Fragments to represent each tab.
 */
public class MainTabsAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this value unchanged. getItem knows only positions 0 to 2, so any pages
     * past the third would get null.
     */
    int pageCount = 0;
    
    Fragment firstFragment;
    ChannelShowListFragment secondFragment;
    ShowListFragment2 thirdFragment;

    public MainTabsAdapter(
            FragmentManager fm,
            int pageCount,
            Fragment firstFragment,
            ChannelShowListFragment secondFragment,
            ShowListFragment2 thirdFragment) {
        super(fm);
        
        this.pageCount = pageCount;
        
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.thirdFragment = thirdFragment;
    }
    
    @Override
    public Fragment getItem(int position) {
        
        // FragmentPagerAdapter asks for a position here only when it has no fragment stored for it
        // yet; the stored instance is returned rather than a new one.
        switch (position) {
            case 0:
                return this.firstFragment;
            case 1:
                return this.secondFragment;
            case 2:
                return this.thirdFragment;
            default:
                return null;
        }
    }
    
    @Override
    public int getCount() {
        return pageCount;
    }
}
