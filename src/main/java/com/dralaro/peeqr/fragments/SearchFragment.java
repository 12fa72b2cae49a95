/*
 * Search screen that runs one text query against three result tabs (videos, hashtags, users),
 * narrowed by a slide-down panel of live/VOD and category filters. Most user actions end in
 * performSearch, which asks the VideoRequests presenter for a page-1 title search, a hashtag
 * search and a usertag search. Public setters such as setVideos, setHashtags and setCategories
 * pass results on to the tab fragments and the category adapter. Filter state lives in the
 * live/VOD flags and two category id lists, exposed as strings by getTypeFilter and
 * getHashtagQuery. onResume measures the filter panel once so showFilterPanel knows how far to
 * slide the pager.
 */
package com.dralaro.peeqr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.adapters.CategoryAdapter;
import com.dralaro.peeqr.api.VideoRequests;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentSearchBinding;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "ew";

    @Inject
    ApiService apiService;
    @Inject
    UserPreferences prefs;

    FragmentSearchBinding binding;
    VideoRequests presenter;

    VideosFragment videosFragment;
    HashtagsFragment hashtagsFragment;
    UserProfilesFragment usersFragment;

    /**
     * The same list object is handed to categoryAdapter at creation, so setCategories refills it
     * in place and then notifies the adapter instead of replacing it.
     */
    ArrayList<Categories> categories = new ArrayList<>();

    CategoryAdapter categoryAdapter;

    /**
     * Live/VOD type flags. onClick never lets both become false, and with both true getTypeFilter
     * applies no type filter.
     */
    boolean isLiveSelected;
    boolean isVodSelected;

    /**
     * Set false by a category chip click and true by any touch on the select-all checkbox. When
     * false, the checkbox's unchecked branch leaves the selection alone, so the programmatic
     * uncheck done after a chip click does not wipe the remaining chips.
     */
    boolean categoryCheckAllowed;

    /**
     * Ids currently chosen. They are compared by size with allCategoryIds, and equal sizes are
     * read as everything selected, which holds only while no id is added twice.
     */
    ArrayList<Integer> selectedCategoryIds = new ArrayList<>();

    /**
     * Every id passed to setSelectedCategoryIds; select-all copies it back into
     * selectedCategoryIds.
     */
    ArrayList<Integer> allCategoryIds = new ArrayList<>();

    /**
     * Reset in onCreateView, so each newly inflated view has its panel measured again on the next
     * onResume.
     */
    boolean filterBarMeasured;
    /**
     * Records whether showFilterPanel or hideFilterPanel ran last; switching to the Users tab
     * reads it to close an open panel.
     */
    boolean filterPanelOpen;

    float categoryScrollOffset = 0;

    /**
     * How far the pager slides down when the panel opens; 0 until onResume has measured it.
     */
    int filterPanelHeight = 0;

    public static Fragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Must run before the presenter is built below, since VideoRequests takes apiService and
        // prefs, which are null until injected.
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentSearchBinding.inflate(inflater, container, false);

        // Both types and all categories start selected. The flags must be set before setupTabs,
        // which reads getTypeFilter when creating the hashtags tab.
        isLiveSelected = true;
        isVodSelected = true;
        categoryCheckAllowed = true;

        filterBarMeasured = false;

        filterPanelOpen = false;


        binding.btnNav.setOnClickListener(this);
        binding.btnFilter.setOnClickListener(this);

        presenter = new VideoRequests(this, apiService, prefs);


        setupTabs();


        // The adapter is created before categories are requested, because setCategories notifies
        // categoryAdapter without a null check.
        setupCategories();
        presenter.loadCategories();

        binding.searchInput.setHint("Search Videos");

        binding.searchInput.setInputTextListener(new CustomAutoCompleteTextView.InputTextListener() {
            @Override
            public void onTextEntered(String s) {
                // Same three searches as performSearch, but on the entered string s, with the
                // category adapter refreshed first.
                categoryAdapter.notifyDataSetChanged();

                presenter.searchTitle(s, 1);

                presenter.searchHashtag(s);

                presenter.searchUsertag(s);

            }

            @Override
            public void onTextCleared() {
                // Clearing only triggers a search when the field is really empty, bringing back
                // results not narrowed by text.
                if (binding.searchInput.getText().toString().contentEquals(""))
                    performSearch();
            }
        });


        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed (returns true) and closes the
                // keyboard; any other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();

                    UiUtils.hideKeyboard(getContext(), binding.searchInput);

                    return true;
                }

                return false;
            }
        });

        binding.liveFilter.setOnClickListener(this);

        binding.vodFilter.setOnClickListener(this);

        // Checked: every chip is selected and selectedCategoryIds becomes a copy of
        // allCategoryIds. Unchecked: everything is cleared only when categoryCheckAllowed is true,
        // meaning the user tapped the box. Either way a search follows. Example with 5 categories
        // all selected: tapping chip 3 sets categoryCheckAllowed false, leaves 4 ids and unchecks
        // the box. This listener then keeps those 4 ids, and its performSearch is the only search
        // for that tap.
        binding.selectAllCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.log("categoryIDisCalled", "called");
                if (isChecked) {
                    if (categoryAdapter != null) {

                        categoryAdapter.selectAll();
                        selectedCategoryIds.clear();
                        selectedCategoryIds.addAll(allCategoryIds);
                        // The red dot on the filter button marks a partial category selection; it
                        // is hidden when all are selected and shown when none are.
                        binding.filterRedDot.setVisibility(View.GONE);
                    }
                } else {
                    if (categoryAdapter != null && categoryCheckAllowed) {
                        categoryAdapter.deselectAll();
                        selectedCategoryIds.clear();
                        binding.filterRedDot.setVisibility(View.VISIBLE);
                    }
                }

                performSearch();

            }
        });

        binding.selectAllCheckbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the touch still toggle the box, while the reset marks the
                // coming change as the user's own.
                categoryCheckAllowed = true;

                return false;
            }
        });

        return binding.getRoot();
    }

    /**
     * Reads the input again for each of the three requests. The title search always restarts at
     * page 1, and further pages come from the videos tab's onPageRequested.
     */
    public void performSearch() {
        presenter.searchTitle(binding.searchInput.getText().toString(), 1);

        presenter.searchHashtag(binding.searchInput.getText().toString());

        presenter.searchUsertag(binding.searchInput.getText().toString());
    }

    public void setCategories(ArrayList<Categories> list) {
        categories.clear();
        categories.addAll(list);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Fills both lists with the same ids, so afterwards every category counts as selected and the
     * size comparison in the chip handler starts out equal.
     */
    public void setSelectedCategoryIds(ArrayList<Integer> ids) {
        selectedCategoryIds.clear();
        allCategoryIds.clear();
        selectedCategoryIds.addAll(ids);

        allCategoryIds.addAll(ids);

    }

    public void setupCategories() {
        int screenWidth = UiUtils.getScreenSize((Context) hostActivity).x;

        // One grid column per 240 px of screen width, rounded down by integer division: a 1080 px
        // screen gives 4 columns and a 1440 px screen gives 6.
        int calculatedSize = screenWidth / 240;

        GridLayoutManager glm = new GridLayoutManager(hostActivity, calculatedSize);
        glm.setAutoMeasureEnabled(true);

        binding.recFilterCategory.setLayoutManager(glm);


        categoryAdapter = new CategoryAdapter(getContext(), categories, new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(Categories category, View view) {
                // Cleared before any change, so the checkbox uncheck this click may cause keeps
                // the other selections.
                categoryCheckAllowed = false;

                if (!category.isSelected()) {
                    category.setSelected(true);

                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_category_background));

                    selectedCategoryIds.add(Integer.valueOf(category.getId()));

                    Logger.log("categoryID", getSelectedCategoryIdsString());
                } else {
                    category.setSelected(false);

                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_category_background_grey));

                    // Passing an Integer makes this remove the id value, not the element at that
                    // index.
                    selectedCategoryIds.remove(Integer.valueOf(category.getId()));

                    Logger.log("categoryID", getSelectedCategoryIdsString());
                }

                // setChecked only fires the listener when the state changes. Example: with 4 of 5
                // chosen, picking the fifth makes both sizes 5, the unchecked box turns checked,
                // and its listener selects all and searches.
                if (selectedCategoryIds.size() == allCategoryIds.size()) {

                    binding.selectAllCheckbox.setChecked(true);
                    binding.filterRedDot.setVisibility(View.GONE);

                } else if (selectedCategoryIds.size() < allCategoryIds.size()) {
                    // Fewer than all are selected. If the box is still checked, unchecking it
                    // makes its listener search while keeping the selection, because
                    // categoryCheckAllowed is false; otherwise the search runs here. Either path
                    // gives one search per chip click.
                    binding.filterRedDot.setVisibility(View.VISIBLE);

                    if (binding.selectAllCheckbox.isChecked()) {
                        binding.selectAllCheckbox.setChecked(false);
                    } else {
                        performSearch();
                    }
                }
            }
        });

        binding.recFilterCategory.setNestedScrollingEnabled(false);
        binding.recFilterCategory.setHasFixedSize(true);
        binding.recFilterCategory.setAdapter(categoryAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFilter:
                // The panel's visibility, not filterPanelOpen, decides the toggle; hideFilterPanel
                // sets GONE as soon as its fade starts.
                if (binding.drawers.getVisibility() == View.GONE) {
                    showFilterPanel();
                } else {
                    hideFilterPanel();
                }
                break;
            case R.id.live_filter:

                // Turning live off when VOD is already off forces VOD back on, so at least one
                // type stays selected. Example: with live on and VOD off, tapping live leaves live
                // off and VOD on, and getTypeFilter returns "vod".
                if (isLiveSelected) {
                    isLiveSelected = false;

                    binding.liveFilter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_category_background_grey));

                    if (!isVodSelected) {
                        isVodSelected = true;
                        binding.vodFilter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_vod_background));
                    }

                    Logger.log("FilterLiveVod", "live " + isLiveSelected + "|vod " + isVodSelected);

                    performSearch();
                } else {
                    isLiveSelected = true;

                    binding.liveFilter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_vod_background));

                    Logger.log("FilterLiveVod", "live " + isLiveSelected + "|vod " + isVodSelected);

                    performSearch();
                }
                break;
            case R.id.vod_filter:

                // Mirror of the live branch: switching VOD off turns live on if it was off, so the
                // two flags are never both false.
                if (isVodSelected) {
                    isVodSelected = false;

                    binding.vodFilter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filter_category_background_grey));

                    if (!isLiveSelected) {
                        isLiveSelected = true;
                        binding.liveFilter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_vod_background));
                    }

                    Logger.log("FilterLiveVod", "live " + isLiveSelected + "|vod " + isVodSelected);

                    performSearch();
                } else {
                    isVodSelected = true;

                    binding.vodFilter.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_vod_background));

                    Logger.log("FilterLiveVod", "live " + isLiveSelected + "|vod " + isVodSelected);

                    performSearch();
                }

                break;
            case R.id.btn_nav:
                hostActivity.onBackPressed();
                break;
        }
    }

    /**
     * The filter button stays disabled until the fade-in ends, so repeated taps cannot start
     * overlapping show and hide animations. The pager slides down by filterPanelHeight over 200 ms
     * while the panel fades from 0.2 to full opacity over 300 ms.
     */
    public void showFilterPanel() {
        filterPanelOpen = true;

        binding.btnFilter.setEnabled(false);

        binding.drawers.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.btnFilter.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        // Needed because hideFilterPanel leaves the panel's alpha at 0 when its fade ends.
        binding.drawers.setAlpha(1.0f);

        binding.mainPager.animate().translationY(filterPanelHeight).setDuration(200);

        binding.drawers.startAnimation(alphaAnimation);
    }

    /**
     * The pager slides back to 0 over 200 ms, and the panel fades out over 300 ms after a 100 ms
     * offset. The button is re-enabled only when the fade ends.
     */
    public void hideFilterPanel() {
        filterPanelOpen = false;

        binding.btnFilter.setEnabled(false);

        binding.mainPager.animate().translationY(0).setDuration(200);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setStartOffset(100);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // The panel is marked GONE as soon as the fade starts, so onClick's visibility
                // check treats it as closed from this point.
                binding.drawers.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                binding.drawers.setAlpha(0f);

                binding.btnFilter.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.drawers.startAnimation(alphaAnimation);
    }

    /**
     * Fetches the user's coin balance first, then offers the show's ticket tiers. The balance
     * string is parsed as an int, so a non-numeric value throws NumberFormatException inside the
     * callback. Example: 50 coins against a tier price of 40 opens the dialog in purchase mode.
     * Against a price of 60 it opens in non-purchase mode, and picking a tier opens the wallet
     * instead.
     */
    public void startVideoPurchase(final Video video) {

        new CoinsHistoryTask("StaffPicksFragment", prefs, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(final String coins) {
                if (Integer.parseInt(coins) >= video.getTicketTier().getPrice()) {
                    PurchaseTierDialog dialog = new PurchaseTierDialog(
                            hostActivity,
                            video.getShowDescription().getShowName(),
                            video.getShowDescription().getDescription(),
                            coins,
                            video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(),
                            video.getTicketTier(),
                            video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                                @Override
                                public void onPurchase(int tierIndex) {
                                    ToastUtils.showMessage(hostActivity, "Purchasing...");

                                    // The chosen tier's id and show id come from the show
                                    // description's tier list at tierIndex. On success the results
                                    // are refreshed and access is checked again through
                                    // loadViewAccess; on failure only a toast is shown.
                                    new PurchaseShowTicketTask(
                                            "StaffPicksFragment",
                                            video.getShowDescription().getTicketTier().get(tierIndex).getId(),
                                            video.getShowDescription().getTicketTier().get(tierIndex).getShowId(),
                                            prefs,
                                            new PurchaseShowTicketTask.PurchaseCallback() {
                                                @Override
                                                public void onResult(boolean success) {
                                                    if (success) {
                                                        performSearch();
                                                        presenter.loadViewAccess(video);
                                                    } else {
                                                        ToastUtils.showToast(hostActivity, "Purchase failed.");
                                                    }
                                                }
                                            }
                                    ).execute();

                                }
                            }
                    );

                    dialog.show();

                    dialog.setPurchaseMode(true);
                } else {
                    PurchaseTierDialog dialog = new PurchaseTierDialog(
                            hostActivity,
                            video.getShowDescription().getShowName(),
                            video.getShowDescription().getDescription(),
                            coins,
                            video.getShowDescription().getTicketTier(),
                            video.getShowDescription().getTicketTierId(),
                            video.getTicketTier(),
                            video.getShowDescription().getCoinSpent(),
                            new PurchaseTierDialog.OnPurchaseListener() {
                                @Override
                                public void onPurchase(int tierIndex) {
                                    new WalletDialog(hostActivity).show();
                                }
                            });

                    dialog.show();

                    dialog.setPurchaseMode(false);
                }
            }
        }).execute();
    }


    /**
     * Search results are refreshed first in both branches. If tryClaim() fails, the loading toast
     * is the only visible result.
     */
    public void onVideoAccessChecked(boolean isWatchable, Video video) {
        performSearch();

        if (isWatchable) {
            ToastUtils.showToast(hostActivity, "Loading video...");
            // Playback needs tryClaim() to succeed and isRestricted() to be false. isRestricted()
            // true shows the suspended/banned message instead.
            if (tryClaim()) {
                if (!prefs.isRestricted()) {
                    PlaySingleVideoActivity.startPlayer(hostActivity, video);
                } else {
                    Toast.makeText(hostActivity, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            ToastUtils.showToast(hostActivity, "Your don't have access to the video.");

            presenter.loadVideo(video);
        }
    }


    /**
     * Builds the three tab fragments before the pager adapter that returns them. Refresh requests
     * from any tab rerun performSearch, and the videos tab's paging asks for further title pages
     * with the current text. A picked video has its access checked through loadViewAccess.
     */
    public void setupTabs() {
        videosFragment = new VideosFragment();
        videosFragment.setListener(new VideosFragment.OnVideosListener() {
            @Override
            public void onRefreshRequested() {
                performSearch();
            }

            @Override
            public void onPageRequested(int page) {
                presenter.searchTitle(binding.searchInput.getText().toString(), page);
            }

            @Override
            public void onVideoSelected(Video video) {
                presenter.loadViewAccess(video);

            }
        });

        // Created with the current category query and type filter, so the filter flags must
        // already hold their starting values.
        hashtagsFragment = (HashtagsFragment) HashtagsFragment.newInstance(getHashtagQuery(), getTypeFilter());
        hashtagsFragment.setListener(new HashtagsFragment.OnHashtagsRefreshListener() {
            @Override
            public void onRefreshRequested() {
                performSearch();
            }
        });

        usersFragment = new UserProfilesFragment();
        usersFragment.setListener(new UserProfilesFragment.OnProfilesRefreshListener() {
            @Override
            public void onRefreshRequested() {
                performSearch();
            }
        });

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Videos"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Hashtags"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Users"));

        // Page swipes update the tabs through this listener, and tab taps move the pager in
        // onTabSelected. An offscreen limit of 2 keeps all three pages alive, so each tab's
        // fragment can still receive results while another tab is shown.
        binding.mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.mainPager.setOffscreenPageLimit(2);
        // The tab count, 3 after the addTab calls above, becomes getCount.
        binding.mainPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), binding.tabLayout.getTabCount()));


        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.mainPager.setCurrentItem(tab.getPosition());
                // Positions follow the order of addTab: 0 videos, 1 hashtags, 2 users. The Users
                // tab hides the filter button as INVISIBLE, which keeps its space in the layout.
                // It also closes an open panel, which would otherwise stay up with no button to
                // close it.
                switch (tab.getPosition()) {
                    case 0:
                        binding.searchInput.setHint("Search Videos");

                        if (binding.btnFilter.getVisibility() == View.INVISIBLE)
                            binding.btnFilter.setVisibility(View.VISIBLE);

                        break;
                    case 1:

                        binding.searchInput.setHint("Search Hashtags");

                        if (binding.btnFilter.getVisibility() == View.INVISIBLE)
                            binding.btnFilter.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.searchInput.setHint("Search Users");

                        binding.btnFilter.setVisibility(View.INVISIBLE);
                        if (filterPanelOpen)
                            hideFilterPanel();

                        break;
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

    // Space-separated list of the selected category ids
    public String getSelectedCategoryIdsString() {
        // Each id is followed by one space, so ids 3 and 7 give "3 7 " and an empty selection
        // gives an empty string; getHashtagQuery depends on that trailing space.
        String categories = "";

        for (int i = 0; i < selectedCategoryIds.size(); i++) {
            categories += String.valueOf(selectedCategoryIds.get(i)) + " ";

        }

        return categories;
    }

    /**
     * These delegate to the tab fields, which instantiateItem keeps pointing at the fragments
     * actually attached to the pager.
     */
    public void setVideos(List<Video> list) {
        videosFragment.showVideos(list);
    }

    public void addVideos(List<Video> list) {
        videosFragment.appendVideos(list);
    }

    /**
     * After showing the list, the current type and category filters are pushed to the hashtags
     * tab, so it holds the filters in force when the list arrived.
     */
    public void setHashtags(List<String> list) {
        hashtagsFragment.showHashtags(list);
        hashtagsFragment.setLive(getTypeFilter());
        hashtagsFragment.setCategory(getHashtagQuery());
    }

    public void setUsers(List<UserProfile> list) {
        usersFragment.showProfiles(list);
    }

    public void clearVideos() {
        videosFragment.showEmpty();
    }

    public void clearHashtags() {
        hashtagsFragment.showEmpty();
    }

    public void clearUsers() {
        usersFragment.showEmpty();
    }

    public String getHashtagQuery() {
        String categories = getSelectedCategoryIdsString();

        // Turns "3 7 " into "3,7," by replacing each whitespace character, then drops the final
        // comma to give "3,7". An empty selection is returned unchanged, which keeps substring
        // from running on a zero-length string.
        if (!categories.isEmpty()) {
            categories = categories.replaceAll("\\s", ",");
            categories = categories.substring(0, categories.length() - 1);
        }

        return categories;
    }

    public String getTypeFilter() {
        String typeFilter = "";

        // Only live selected gives "live" and only VOD gives "vod"; both selected gives an empty
        // string, meaning no type filter.
        if (isLiveSelected && !isVodSelected)
            typeFilter = "live";
        else if (!isLiveSelected && isVodSelected)
            typeFilter = "vod";

        return typeFilter;
    }

    @Override
    public void onResume() {
        // Measure the filter panel once to know how far the pager has to slide down
        if (!filterBarMeasured) {

            // UNSPECIFIED specs let the panel report its natural height. The slide distance is the
            // action bar height plus that height minus 9 dp, for example 168 px + 300 px − 27 px
            // (9 dp at density 3) = 441 px.
            binding.drawers.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            filterPanelHeight = (int) getResources().getDimension(R.dimen.action_bar_height) + binding.drawers.getMeasuredHeight() - (int) UiUtils.dpToPx(getContext(), 9);

            Logger.log("FILTERTAG", "" + filterPanelHeight);

            // Hidden only after measuring, so the panel starts closed and onClick's GONE check
            // opens it on the first tap.
            binding.drawers.setVisibility(View.GONE);

            filterBarMeasured = true;
        }

        super.onResume();
    }


    /**
     * getItem supplies the fragments built in setupTabs when the pager first needs a page;
     * instantiateItem then writes back whichever fragment the pager actually attached.
     */
    private class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        int tabCount;

        public TabPagerAdapter(FragmentManager fm, int iTabCount) {
            super(fm);
            this.tabCount = iTabCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videosFragment;
                case 1:
                    return hashtagsFragment;
                case 2:
                    return usersFragment;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The pager may hand back a page it already holds, so the fields follow what is attached.
            switch (position) {
                case 0:
                    videosFragment = (VideosFragment) fragment;
                    break;
                case 1:
                    hashtagsFragment = (HashtagsFragment) fragment;
                    break;
                case 2:
                    usersFragment = (UserProfilesFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
