/*
 * Shows a grid of categories in two columns. onCreateView fills session and dataManager by
 * injection, builds the CategoriesApi presenter from them, creates the adapter over the shared
 * categories list, inflates the layout, sets up the grid and then asks the presenter to fetch.
 * showCategories refills that same list in place and notifies the adapter. onClick moves the
 * parent ViewPager to page 1, and scrollToTop jumps the grid back to its first item.
 */
package com.dralaro.peeqr.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.CategoryAdapter2;
import com.dralaro.peeqr.api.CategoriesApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentCategoriesBinding;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends HomeBaseFragment implements View.OnClickListener {
    public static final String TAG = CategoriesFragment.class.getSimpleName();

    UserPreferences session;
    ApiService dataManager;

    CategoriesApi presenter;
    /**
     * Handed to the adapter when it is built. showCategories clears and refills this instance
     * rather than assigning a new list, so the reference the adapter received is the one that
     * changes.
     */
    List<Categories> categories = new ArrayList<>();
    CategoryAdapter2 adapter;

    FragmentCategoriesBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // Must run before the presenter is built, because session and dataManager stay null until
        // injection sets them.
        PeeqrApp.getAppComponent().inject(this);
        presenter = new CategoriesApi(this, dataManager, session);
        adapter = new CategoryAdapter2(getHomeActivity(), categories, session);

        binding = FragmentCategoriesBinding.inflate(inflater, container, false);

        // Needs both the adapter and the binding, so it can only run after both are created.
        setupGrid();

        presenter.fetchShows();

        return binding.getRoot();
    }

    private void setupGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The spacing is 1 dp converted to pixels by dpToPx, and the span count matches the layout
        // manager's 2 columns.
        binding.rvCategories.addItemDecoration(new GridSpacingDecoration(2, dpToPx(1), true));
        binding.rvCategories.setLayoutManager(layoutManager);
        binding.rvCategories.setAdapter(adapter);
    }

    public void showCategories(ArrayList<Categories> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        adapter.notifyDataSetChanged();
    }





    /**
     * Scales dp by the display density and rounds to the nearest pixel. For example, 1 dp at
     * density 2.625 gives 2.625, which rounds to 3 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    ViewPager getViewPager() {
        // Precondition: the root view's direct parent must be a ViewPager, or the cast throws
        // ClassCastException.
        return (ViewPager) binding.getRoot().getParent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The nav button and the title both smooth-scroll the pager to index 1. Any other view
            // id falls through and does nothing.
            case R.id.btn_nav:
            case R.id.tv_action_bar_title:
                getViewPager().setCurrentItem(1, true);
                break;
        }
    }


    public void scrollToTop() {
        // Jumps to position 0 without a smooth-scroll animation.
        binding.rvCategories.scrollToPosition(0);
    }





}
