/*
 * Turns a map of uid to SurfaceView into RecyclerView cells. setUids fixes the display order with
 * the local entry first, and binding sizes one FrameLayout per uid from the cell count and
 * orientation, then moves that uid's SurfaceView into it. A double tap on a cell reports its uid
 * to the VideoViewEventHandler. The setters take effect only at the next bind.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One cell per uid, each holding that uid's SurfaceView. The local video comes first. Up to two
 * cells split the container along the orientation (0 = stacked vertically, else side by side);
 * three or four cells fill a two by two grid.
 */
public class GridVideoViewAdapter extends RecyclerView.Adapter<GridVideoViewAdapter.VideoHolder> {

    private final Context context;
    private final VideoViewEventHandler eventHandler;
    private int localUid;
    private int orientation;
    private HashMap<Integer, SurfaceView> surfaceViews = new HashMap<>();
    private final ArrayList<Integer> uids = new ArrayList<>();

    public GridVideoViewAdapter(Context context, int localUid, HashMap<Integer, SurfaceView> uids,
                                VideoViewEventHandler handler) {
        this.context = context;
        this.localUid = localUid;
        this.eventHandler = handler;
        setUids(uids, localUid, true);
    }

    /**
     * Only updates the field; uids keeps its order until the next setUids, which also overwrites
     * this value.
     */
    public void setLocalUid(int localUid) {
        this.localUid = localUid;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Takes the uid to view map; the local uid (or the 0 key used for the local preview) is
     * ordered first. Without force the order is rebuilt only when the set of uids changed.
     */
    public void setUids(HashMap<Integer, SurfaceView> map, int localUid, boolean force) {
        this.localUid = localUid;
        this.surfaceViews = map;
        // The same size with every old uid still present means the same key set, so the order is
        // kept. surfaceViews was still swapped above, so new views for those uids show at the next
        // bind. Example: order [5, 7] with a new map {7, 9} is rebuilt.
        if (!force && uids.size() == map.size() && map.keySet().containsAll(uids)) return;
        uids.clear();
        for (Map.Entry<Integer, SurfaceView> entry : map.entrySet()) {
            int uid = entry.getKey();
            // If the map holds both localUid and 0, the one iterated last ends up at position 0.
            if (uid == localUid || uid == 0) uids.add(0, uid);
            else uids.add(uid);
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth(parent), cellHeight(parent)));
        return new VideoHolder(cell);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        final int uid = uids.get(position);
        FrameLayout cell = (FrameLayout) holder.itemView;
        // Cells are resized on every bind because the count or orientation may have changed since
        // the holder was created; a detached cell keeps its old size.
        ViewGroup parent = (ViewGroup) cell.getParent();
        if (parent != null) {
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth(parent), cellHeight(parent)));
        }
        cell.removeAllViews();
        SurfaceView surfaceView = surfaceViews.get(uid);
        if (surfaceView != null) {
            // A view can have only one parent and addView throws otherwise, so the SurfaceView is
            // detached from its old cell before it moves here.
            if (surfaceView.getParent() != null) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
            cell.addView(surfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Built per bind so the listener captures this cell's uid; onDown must return true or the
        // detector never receives the later events that make up a double tap.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (eventHandler != null) eventHandler.onItemDoubleClick(holder.itemView, uid);
                return true;
            }
        });
        cell.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return uids.get(position);
    }

    @Override
    public int getItemCount() {
        return uids.size();
    }

    /**
     * Three or more cells take half the width, for example 540 of 1080; two side by side cells
     * (orientation not 0) take 1080 / 2 each; stacked cells or a single cell fill the width.
     */
    private int cellWidth(ViewGroup parent) {
        int count = uids.size();
        if (count > 2) return parent.getMeasuredWidth() / 2;
        if (orientation == 0 || count <= 1) return ViewGroup.LayoutParams.MATCH_PARENT;
        return parent.getMeasuredWidth() / count;
    }

    /**
     * Mirror of cellWidth: two stacked cells (orientation 0) each take half the height; side by
     * side or single cells fill it.
     */
    private int cellHeight(ViewGroup parent) {
        int count = uids.size();
        if (count > 2) return parent.getMeasuredHeight() / 2;
        if (orientation != 0 || count <= 1) return ViewGroup.LayoutParams.MATCH_PARENT;
        return parent.getMeasuredHeight() / count;
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        VideoHolder(View itemView) {
            super(itemView);
        }
    }
}
