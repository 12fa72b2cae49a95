/*
 * Pages a RecyclerView as it scrolls. Each scroll compares the item count and the last visible
 * position against a threshold. When the end is near, it calls onLoadMore with the next page
 * number. The loading flag holds back further calls until the item count grows, and a falling
 * count restarts paging from startingPageIndex.
 */
package com.dralaro.peeqr.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    RecyclerView.LayoutManager layoutManager;
    private int visibleThreshold = 1;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int startingPageIndex = 0;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // With 3 spans the threshold becomes 3; Java picks this overload only when the argument's
        // static type is GridLayoutManager.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThresHold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThresHold;
    }

    public int findMaxValue(int[] spannedPositions) {
        int max = 0;

        for (int index = 0; index < spannedPositions.length; index++) {
            if (index == 0) {
                max = spannedPositions[index];
            } else {
                if (spannedPositions[index] > max) {
                    max = spannedPositions[index];
                }
            }
        }

        return max;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last visible position per span, and the furthest of them
            // stands for the list.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);

            lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A count below the last recorded one resets the page; at zero, loading is set so the next
        // count above zero is recorded as the first load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;

            if (totalItemCount == 0) this.loading = true;
        }

        // While loading, the first scroll that sees more items than before ends the load and
        // records the new count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With threshold 5 and 20 items, a last visible position of 16 gives 21 > 20 and fires.
        // The first call gets page 1, because currentPage starts at 0 and is incremented before
        // the call.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public void resetState() {
        // The next scroll that sees items records their count and clears loading, as after
        // construction.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
