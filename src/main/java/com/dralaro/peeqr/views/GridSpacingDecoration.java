/*
 * Item decoration that gives a grid of spanCount columns even gaps of spacing pixels. Each item's
 * offsets are computed from its column, and includeEdge decides whether the outer border gets
 * spacing too.
 */
package com.dralaro.peeqr.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Each column's left and right offsets share the spacing so that every gap is equal.
            // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, and column 2 gets 10 and 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without edges: column 0 gets left 0 and right 20, column 1 gets 10 and
            // 10, and column 2 gets 20 and 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
