/*
 * Shows video surfaces keyed by user id in a RecyclerView, as a single list or as a two-column
 * grid depending on how many there are. initViewContainer builds a fresh adapter from the id map,
 * attaches it and picks the layout manager from the count and the orientation.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import java.util.HashMap;

public class GridVideoViewContainer extends RecyclerView {
    public GridVideoViewContainer(Context context) {
        super(context);
    }

    /**
     * Must be set before initViewContainer, because the adapter receives it when it is
     * constructed.
     */
    private VideoViewEventHandler itemEventHandler;

    private GridVideoViewAdapter adapter;

    public GridVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItemEventHandler(VideoViewEventHandler handler) {
        itemEventHandler = handler;
    }

    private void initAdapter(int localUid, HashMap<Integer, SurfaceView> uids) {
        adapter = new GridVideoViewAdapter(getContext(), localUid, uids, itemEventHandler);
        adapter.setHasStableIds(true);
    }

    /**
     * A new adapter is built on every call, so the previous adapter's state is dropped.
     */
    public void initViewContainer(Context context, int localUid, HashMap<Integer, SurfaceView> uids, int orientation) {
        Log.v("initViewContainer", String.valueOf(orientation));
        initAdapter(localUid, uids);

        adapter.setLocalUid(localUid);
        adapter.setOrientation(orientation);
        adapter.setUids(uids, localUid, true);

        setAdapter(adapter);

        int numViews = uids.size();
        // Orientation 0 lays out vertically; any other value lays out horizontally.
        int layoutOrientation = orientation == 0 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        Log.v("initViewContainer1", String.valueOf(layoutOrientation));
        // One or two views use a single list, and three or four use two spans, e.g. four views
        // form a 2×2 grid. Five or more set no layout manager here, so whichever one is already
        // attached stays.
        if (numViews <= 2) {
            setLayoutManager(new LinearLayoutManager(context, layoutOrientation, false));
        } else if (numViews > 2 && numViews <= 4) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2, layoutOrientation, false);
            setLayoutManager(layoutManager);
        }

        adapter.notifyDataSetChanged();
    }
}
