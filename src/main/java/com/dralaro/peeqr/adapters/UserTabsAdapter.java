/*
 * Pages through one user's content. Position 0 is a video list queried by the user id and position
 * 1 is that user's shows; both fragments are created new each time the pager asks for them.
 */
package com.dralaro.peeqr.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralaro.peeqr.fragments.PagedVideoFragment;
import com.dralaro.peeqr.fragments.UserShowsFragment;

/**
 * Provides the Fragments to represent each tab for the given user.
 */
public class UserTabsAdapter extends FragmentPagerAdapter {

    int pageCount;
    String userId;

    public UserTabsAdapter(FragmentManager fm, int pageCount, String userId) {
        super(fm);
        this.pageCount = pageCount;
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions other than 0 and 1 return null, so a pageCount above two would leave pages
        // with no fragment.
        switch (position) {
            case 0:
                // The query is set right after construction, before the fragment goes back to the
                // pager.
                PagedVideoFragment pagedVideoFragment = new PagedVideoFragment();
                pagedVideoFragment.setQuery(userId);
                return pagedVideoFragment;
            case 1:
                return UserShowsFragment.newInstance(userId);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
