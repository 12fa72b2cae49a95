/*
 * Pull-to-refresh list of gifts sent, loaded through a GiftSentPresenter. The constructor only
 * inflates the view and sets up refresh. init must follow, with the activity, preferences, api and
 * ids, to build the presenter and adapter and start the first load. Until then, refresh and swipe
 * refresh do nothing, and show and reset skip the adapter. The presenter is handed this view, and
 * the RecyclerView scroll and touch listeners report the end-of-list state and touches to the
 * caller.
 */
package com.dralaro.peeqr.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.network.model.GiftMessage;

import com.dralaro.peeqr.adapters.RecentItemAdapter;
import com.dralaro.peeqr.api.GiftSentPresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.GiftSentViewBinding;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class GiftSentView extends RelativeLayout implements SwipyRefreshLayout.OnRefreshListener {
    GiftSentViewBinding binding;
    GiftSentPresenter presenter;
    RecentItemAdapter adapter;
    LinearLayoutManager layoutManager;
    EndlessScrollListener scrollListener;
    Activity activity;

    /**
     * Only stored by setVisible. Nothing else in this class reads it.
     */
    boolean visible = false;
    /**
     * Set by the scroll listener to true while the end of the list is on screen.
     */
    boolean hasMore;
    private Handler handler = new Handler();
    Context context;

    CommentGiftListener commentListener;

    public void setCommentGiftListener(CommentGiftListener commentListener) {
        this.commentListener = commentListener;
    }

    public GiftSentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = GiftSentViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The swipe must travel 100 px before a refresh starts.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
    }

    /**
     * Must run before any loading: the presenter for this id is built here, and setupRecyclerView
     * starts the first load.
     */
    public void init(Activity activity, UserPreferences prefs, ApiService api, String id, String otherId) {
        this.activity = activity;
        presenter = new GiftSentPresenter(this, prefs, api, id);
        setupRecyclerView(otherId, id);
    }

    private void setupRecyclerView(String otherId, String id) {
        layoutManager = new LinearLayoutManager(context);
        binding.giftRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecentItemAdapter(context, otherId);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Logger.d("ScrollListener", "LoadMore");
            }
        };
        binding.giftRecyclerView.setAdapter(adapter);
        binding.giftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastItem holds the number of laid-out child views, and visibleItemsCount holds
                // the position of the first visible item.
                int lastItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemsCount = layoutManager.findFirstVisibleItemPosition();
                // Example: 5 children from position 15 in a list of 20 reach 20, so hasMore is
                // true. An empty list gives position -1 and fails the second check.
                if (( lastItem + visibleItemsCount ) >= totalItemCount && visibleItemsCount >= 0) {
                    Logger.d("onScrolled", "true");
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        });
        // First load, started as soon as the adapter is attached.
        refresh();
        binding.giftRecyclerView.setCustomTouchListener(new CustomRecyclerView.TouchListener() {
            @Override
            public void onTouchDown() {
                Logger.d("CommentView", "onRecViewTouched");
                // The keyboard is hidden and the touch reported only when a CommentGiftListener is
                // set.
                if (commentListener != null) {
                    UiUtils.hideKeyboard(context, binding.giftRecyclerView);
                    commentListener.onRecViewTouched();
                }
            }

            @Override
            public void onTouchUp() {
                Logger.d("CommentView", "onRecViewUp");
                if (commentListener != null) {
                    commentListener.onRecViewUp();
                }
            }
        });
    }

    public void refresh() {
        // Does nothing before init, when no presenter exists.
        if (presenter != null)
        presenter.loadGiftsSent();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (presenter != null) {
            presenter.loadGiftsSent();
        }
    }

    public void addGifts(ArrayList<GiftMessage> listGifts) {
        // Replaces the adapter's items with the given list. Before init, adapter is null here.
        adapter.setItems(listGifts);
    }

    public void addGift(GiftMessage gift) {
        // Adds one gift as a recent item, as placed by the adapter.
        adapter.addRecentItem(gift);
    }

    /**
     * Shows one gift that was just sent at the top of the list, the same way addGift does.
     */
    public void show(GiftMessage gift) {
        if (adapter != null) addGift(gift);
    }

    /**
     * Empties the list and loads the gifts sent so far again.
     */
    public void reset() {
        if (adapter != null) adapter.setItems(new ArrayList<GiftMessage>());
        // The list is emptied before reload, so old gifts do not stay on screen while the new load
        // runs.
        refresh();
    }

    public interface CommentGiftListener {
        void onRecViewTouched();

        void onRecViewUp();
    }

    public void stopRefreshing() {
        // Hides the refresh spinner; nothing in this class stops it after a load, so it is left to
        // the caller.
        binding.swipeRefreshLayout.setRefreshing(false);
    }
}
