/*
 * Provides the screen for creating or editing one ticket tier of a show. The title and coin price
 * are edited in two fields, and a three-column grid lists the tier's broadcasters. newInstance
 * packs the mode and ids into arguments. onCreateView reads them back, or reads the bundle
 * onSaveInstanceState wrote with the same keys, then fills the form and asks BroadcasterApi2 for
 * page 1. showBroadcasters applies each page and its next cursor, and the grid's scroll listener
 * requests the following page until the cursor reads "null". While tierId is empty, list loading
 * and refresh do nothing, and adding broadcasters shows a dialog instead of search.
 */
package com.dralaro.peeqr.fragments;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.BroadcasterShowAdapter;
import com.dralaro.peeqr.api.BroadcasterApi2;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.ClassConfigBinding;
import com.dralaro.peeqr.dialogs.ChannelConfirmPriceDialog;
import com.dralaro.peeqr.dialogs.ChannelNoPriceDialog;
import com.dralaro.peeqr.dialogs.SaveClassDialog;
import com.dralaro.peeqr.model.BroadcasterShow;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class BroadcasterListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Bundle keys shared by both newInstance methods, onCreateView and onSaveInstanceState, so
     * arguments and saved state are read the same way.
     */
    private static String ARG_SHOW_ID = "show_id";
    private static String ARG_TIER_ID = "tier_id";
    private static String ARG_CLASS_TITLE = "class_title";
    private static String ARG_COIN_PRICE = "coin_price";
    private static String ARG_IS_NEW = "is_new";


    /**
     * Empty defaults let onResume and onRefresh call isEmpty on tierId before a tier is known; in
     * new mode only showId is read from the bundle, so the other three stay empty.
     */
    private String showId = "";
    private String tierId = "";
    private String classTitle = "";
    private String coinPrice = "";

    /**
     * When true, Save adds a tier instead of updating one, and the add-broadcaster button shows
     * SaveClassDialog instead of opening user search.
     */
    private boolean isNew;

    public static final String TAG = "az";

    /**
     * Cursor from the last page received; load-more sends no request once it equals the text
     * "null".
     */
    String nextCursor;

    UserApi userApi;
    UserPreferences preferences;
    ClassConfigBinding binding;

    BroadcasterShowAdapter adapter;
    BroadcasterApi2 presenter;
    EndlessScrollListener scrollListener;
    /**
     * Number of the last page shown; set to 1 when page 1 arrives and raised by one for every
     * later page, so load-more asks for page + 1 whatever page count the scroll listener passes
     * in.
     */
    int page = 1;

    public BroadcasterListFragment() {

    }

    /**
     * Builds the fragment with all five values; onCreateView reads tier id, title and price only
     * when isNew is false.
     */
    public static Fragment newInstance(Boolean isNew, String value, String tierId, String classTitle,
                                   String coinPrice) {
        Fragment fragment = new BroadcasterListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_NEW, isNew);
        args.putString(ARG_SHOW_ID, value);
        args.putString(ARG_TIER_ID, tierId);
        args.putString(ARG_CLASS_TITLE, classTitle);
        args.putString(ARG_COIN_PRICE, coinPrice);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment with only the mode and show id, which is all onCreateView reads when
     * isNew is true.
     */
    public static Fragment newInstance(Boolean isNew, String value) {
        Fragment fragment = new BroadcasterListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_NEW, isNew);
        args.putString(ARG_SHOW_ID, value);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        PeeqrApp.getAppComponent().inject(this);

        binding = ClassConfigBinding.inflate(inflater, container, false);

        setIconWithTint(binding.etClassTitle, R.drawable.setting_title);
        setIconWithTint(binding.etPrice, R.drawable.coin_grey);
        binding.backButtonArea.setOnClickListener(this);
        binding.btnAddBroadcaster.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        binding.broadcastersSwipeRefresh.setOnRefreshListener(this);
        // Injection above must run first, because BroadcasterApi2 receives userApi and
        // preferences.
        presenter = new BroadcasterApi2(this, userApi, preferences);

        // A saved bundle, when present, wins over the arguments, so a recreated screen keeps
        // values later changed by populate rather than the ones it was created with.
        if (savedInstanceState != null) {
            isNew = savedInstanceState.getBoolean(ARG_IS_NEW);

            if (isNew) {
                showId = savedInstanceState.getString(ARG_SHOW_ID);
            } else {
                showId = savedInstanceState.getString(ARG_SHOW_ID);
                tierId = savedInstanceState.getString(ARG_TIER_ID);
                classTitle = savedInstanceState.getString(ARG_CLASS_TITLE);
                coinPrice = savedInstanceState.getString(ARG_COIN_PRICE);

            }

        } else {
            // Without saved state, values come from getArguments(), using the keys newInstance wrote into the
            // bundle given to g().
            isNew = getArguments().getBoolean(ARG_IS_NEW);

            if (isNew) {
                showId = getArguments().getString(ARG_SHOW_ID);
            } else {
                showId = getArguments().getString(ARG_SHOW_ID);
                tierId = getArguments().getString(ARG_TIER_ID);
                classTitle = getArguments().getString(ARG_CLASS_TITLE);
                coinPrice = getArguments().getString(ARG_COIN_PRICE);
            }
        }

        // For an existing tier, show its title and price, lock the price field and load the first
        // page of broadcasters; onResume then requests page 1 again because tierId is now set.
        if (!isNew) {
            binding.etClassTitle.setText(classTitle);
            binding.etPrice.setText(coinPrice);
            binding.etPrice.setEnabled(false);
            binding.etPrice.setFocusable(false);
            presenter.loadBroadcasters(tierId, 1);
        }

        setupGrid();
        return binding.getRoot();
    }

    /**
     * Tints the icon light grey and sets its bounds to a third of its intrinsic size, e.g. a 96x96
     * icon gets bounds 0,0,32,32. setCompoundDrawables draws with the bounds already set, so
     * setBounds must come first; the icon goes at the left of the field.
     */
    private void setIconWithTint(EditText editText, int resource) {
        Drawable drawable = ContextCompat.getDrawable(hostActivity, resource);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(hostActivity, R.color.light_grey));
        drawable.setBounds(0, 0, (drawable.getIntrinsicWidth()) / 3, (drawable.getIntrinsicHeight()) / 3);
        ScaleDrawable sd = new ScaleDrawable(drawable, 0, 1.684326E07F, 1.684326E07F);
        Drawable newDrawable = sd.getDrawable();
        editText.setCompoundDrawables(newDrawable, null, null, null);
    }

    /**
     * Hides the pull-to-refresh spinner only if it is showing; onRefresh calls it when there is no
     * tier to load.
     */
    public void stopRefreshing() {
        if (binding.broadcastersSwipeRefresh.isRefreshing()) {
            binding.broadcastersSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_IS_NEW, isNew);
        outState.putString(ARG_SHOW_ID, showId);
        outState.putString(ARG_TIER_ID, tierId);
        outState.putString(ARG_CLASS_TITLE, classTitle);
        outState.putString(ARG_COIN_PRICE, coinPrice);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, but only once a tier id is known.
        if (!tierId.isEmpty()) {
            presenter.loadBroadcasters(tierId, 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case (R.id.backButtonArea):
                hostActivity.onBackPressed();
                break;
            case (R.id.btn_save):

                // A title is required in both modes; an empty title only marks the field and sends
                // nothing.
                if (binding.etClassTitle.getText().toString().isEmpty()) {
                    binding.etClassTitle.setError("Title cannot be empty!");
                } else {
                    if (isNew) {

                        // An empty price or exactly "0" counts as free, and the no-price dialog
                        // sends "0" on confirm; any other text, e.g. "50" or even "00", goes
                        // through the confirm dialog and is sent as typed.
                        if (binding.etPrice.getText().toString().isEmpty() || binding.etPrice.getText().toString().equals("0")) {
                            new ChannelNoPriceDialog(getContext(), new ChannelNoPriceDialog.Callback2() {
                                @Override
                                public void onConfirm() {
                                    // Field text is read when the user confirms, not when Save was
                                    // tapped.
                                    presenter.addTicketTier(showId, binding.etClassTitle.getText().toString(), "0");
                                }
                            }).show();
                        } else {
                            new ChannelConfirmPriceDialog(getContext(), new ChannelConfirmPriceDialog.Callback2() {
                                @Override
                                public void onConfirm() {
                                    presenter.addTicketTier(showId, binding.etClassTitle.getText().toString(), binding.etPrice.getText().toString());
                                }
                            }).show();
                        }
                    } else {
                        // An existing tier is updated at once with no dialog; the price comes from
                        // the locked field, so it is the value set by onCreateView or populate.
                        presenter.updateTicketTier(tierId, binding.etClassTitle.getText().toString(), binding.etPrice.getText().toString());
                    }
                }
                break;
            case (R.id.btn_add_broadcaster):
                // User search is opened with tierId only for a tier that isn't new.
                if (isNew) {
                    new SaveClassDialog(getContext()).show();
                } else {
                    hostActivity.onFragmentShown(UserSearchFragment.newInstance(tierId), UserSearchFragment.TAG, true);
                }

                break;
        }
    }

    private void setupGrid() {
        // Three columns with every cell one span wide, so each row holds three broadcasters.
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.listBroadcasters.setLayoutManager(layoutManager);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page argument is ignored; after page 2 has been shown, for example, this
                // asks for page 3.
                if (!nextCursor.equals("null")) {
                    presenter.loadBroadcasters(tierId, BroadcasterListFragment.this.page + 1);
                }
            }
        };
        binding.listBroadcasters.addOnScrollListener(scrollListener);

        adapter = new BroadcasterShowAdapter(getContext(), new BroadcasterShowAdapter.BroadcasterActionListener() {
            @Override
            public void onBroadcasterAction(String broadcaster) {
                // Sends the tier id and the broadcaster string the cell reports.
                presenter.deleteBroadcaster(tierId, broadcaster);
            }
        });

        binding.listBroadcasters.setAdapter(adapter);
    }

    /**
     * Applies one loaded page: page 1 replaces the grid and restarts paging, any other page is
     * appended and advances the page field.
     */
    public void showBroadcasters(List<BroadcasterShow> broadcastersPage, int pageNumber, String nextPageCursor) {
        nextCursor = nextPageCursor;
        // Removing before adding keeps the listener attached exactly once, whether or not it was
        // still there.
        binding.listBroadcasters.removeOnScrollListener(scrollListener);
        binding.listBroadcasters.addOnScrollListener(scrollListener);

        if (pageNumber == 1) {
            scrollListener.resetState();
            adapter.setBroadcasterShows(broadcastersPage);
            page = 1;
        } else {
            adapter.addBroadcasterShows(broadcastersPage);
            page++;
        }
        adapter.notifyDataSetChanged();

        // The label follows the adapter's total after this page, not the size of the page alone.
        updateCount();
    }

    public void updateCount() {
        // Only totals above 1 use the plural: 0 gives "0 broadcaster", 1 gives "1 broadcaster", 5
        // gives "5 broadcasters".
        if (adapter.getItemCount() > 1) {
            binding.broadcasterCount.setText(adapter.getItemCount() + " broadcasters");
        } else {
            binding.broadcasterCount.setText(adapter.getItemCount() + " broadcaster");
        }
    }

    @Override
    public void onRefresh() {
        // With no tier there is nothing to load, so the spinner is dismissed at once; otherwise it
        // stays until stopRefreshing runs.
        if (!tierId.isEmpty()) {
            presenter.loadBroadcasters(tierId, 1);
        } else {
            stopRefreshing();
        }
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setTierId(String tierId) {
        this.tierId = tierId;
    }

    /**
     * Switches the screen to the given tier. Later refreshes, onResume() and load-more use this tierId,
     * and the price is locked as in onCreateView. isNew is taken as passed.
     */
    public void populate(String classTitle, String coinPrice, String tierId, Boolean isNew){
        setTierId(tierId);
        setIsNew(isNew);

        this.classTitle = classTitle;
        this.coinPrice = coinPrice;

        binding.etClassTitle.setText(classTitle);
        binding.etPrice.setText(coinPrice);
        binding.etPrice.setEnabled(false);
        binding.etPrice.setFocusable(false);

    }

}
