/*
 * Builds a mixed home feed in one RecyclerView from a single list of BaseItem rows: a banner
 * pager, collection rows that each hold a horizontal video list, and single video cards. Callers
 * fill the list through setBanners, which clears it and puts one banner row first, then
 * addCollections and setVideos/appendVideos. Only appendVideos calls notifyDataSetChanged, so the
 * earlier calls show up when videos are appended. getItemViewType maps each item class to a layout
 * number, onCreateViewHolder inflates that layout, and onBindViewHolder casts the holder back
 * using the same class checks.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.BannerItemBinding;
import com.dralaro.peeqr.databinding.CollectionGroupItemBinding;
import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.BannerItem;
import com.dralaro.peeqr.model.BannerResult;
import com.dralaro.peeqr.model.BaseItem;
import com.dralaro.peeqr.model.Collection;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.video.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Recomputed on every onCreateViewHolder from the screen width, with cardWidth set to half of
     * it: a width of 1080 px gives 540.
     */
    int screenWidth = 0, cardWidth;
    OnCollectionClickListener listener;
    VideoViewHolder.VideoListener videoListener;
    Activity activity;
    List<BaseItem> items;
    /**
     * One pool shared by every nested collection list, so video item views that scroll out of one
     * row can be reused by another.
     */
    private final RecyclerView.RecycledViewPool sharedPool;

    public HomeFeedAdapter(Activity activity, OnCollectionClickListener listener, VideoViewHolder.VideoListener videoListener) {
        this.listener = listener;
        this.videoListener = videoListener;
        this.activity = activity;
        items = new ArrayList<>();
        sharedPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Video maps to 0, BannerItem to 2 and every other item, here a Collection, to 1.
     * onCreateViewHolder must use the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Video)
            return 0;
        else if(items.get(position) instanceof BannerItem)
            return 2;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        screenWidth = UiUtils.getScreenSize((Context) activity).x;
        cardWidth = screenWidth / 2;
        LayoutInflater inflater = LayoutInflater.from(activity);

        if(viewType==0)
            return new VideoViewHolder(CollectionItemBinding.inflate(inflater, parent, false));
        else if(viewType==1)
            return new CollectionViewHolder(CollectionGroupItemBinding.inflate(inflater, parent, false));
        else return new BannerViewHolder(BannerItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseItem item = items.get(position);

        if (item instanceof Video) {
            Video video = (Video) item;
            ((VideoViewHolder)holder).bind(activity, video, videoListener);

        } else if (item instanceof Collection) {
            final Collection collection = (Collection) items.get(position);
            CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
            VideoAdapter videoAdapter = viewHolder.videoAdapter;
            CollectionGroupItemBinding binding = viewHolder.binding;
            // The spacer under a collection shows only when the next item is a Video. For the last
            // item, get(position + 1) throws, and that case is treated as having no following
            // video.
            try {
                if(items.get(position + 1) instanceof Video){
                    binding.paddingView.setVisibility(View.VISIBLE);
                } else binding.paddingView.setVisibility(View.GONE);
            }catch (IndexOutOfBoundsException e){
                binding.paddingView.setVisibility(View.GONE);
            }
            binding.titleText.setText(collection.getName());

            binding.collectionRecyclerView.setRecycledViewPool(sharedPool);
            // The holder's own VideoAdapter is reused across binds, so a rebind only swaps its
            // video list.
            videoAdapter.setVideos(collection.getVideo());
            binding.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called directly, so a non-null listener must be given
                    // whenever collections are in the list.
                    listener.onCollectionClicked(((Collection)item).getName(), ((Collection)item).getId());
                }
            });
        } else if(item instanceof BannerItem){
            BannerItem bannerItem = (BannerItem) items.get(position);
            ((BannerViewHolder)holder).bindBanners(bannerItem.getBanners());
        }

    }

    /**
     * Returns a new list holding only the Video items, in feed order, and skips banners and
     * collections.
     */
    public ArrayList<Video> getVideos() {
        ArrayList<Video> videos = new ArrayList<>();
        for (BaseItem item : items) {
            if (item instanceof Video)
                videos.add((Video) item);
        }
        return videos;
    }

    /**
     * Returns the live backing list, so any change to it affects the adapter directly.
     */
    public List<BaseItem> getItems() {
        return items;
    }

    /**
     * Does not clear existing items; it appends through appendVideos.
     */
    public void setVideos(List<Video> videos) {
        if (videos == null) throw new IllegalArgumentException("videos must not be null");
        appendVideos(videos);
    }

    /**
     * Clears every item and does not notify the view, so it must run before collections and videos
     * are added.
     */
    public void setBanners(ArrayList<BannerResult> banners) {
        items.clear();
        BannerItem item = new BannerItem(banners);
        items.add(item);
    }

    public void addCollections(List<Collection> collections) {
        items.addAll(collections);
    }

    public void appendVideos(List<Video> videos) {
        if (videos == null) throw new IllegalArgumentException("videos must not be null");
        items.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        CollectionGroupItemBinding binding;
        VideoAdapter videoAdapter;

        CollectionViewHolder(CollectionGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            videoAdapter = new VideoAdapter(activity, videoListener);
            // Each collection row gets its own VideoAdapter and horizontal layout manager once,
            // when the holder is created. Nested scrolling is turned off so the inner list stays
            // out of the outer feed's nested scrolling.
            LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            binding.collectionRecyclerView.setHasFixedSize(true);
            binding.collectionRecyclerView.setLayoutManager(manager);
            binding.collectionRecyclerView.setAdapter(videoAdapter);
            binding.collectionRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{
        BannerItemBinding binding;
        BannerPagerAdapter bannerAdapter;

        BannerViewHolder(BannerItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * An empty banner list hides the pager. Otherwise a new BannerPagerAdapter is made on each
         * bind, and the offscreen limit equals the page count so every page stays loaded (4
         * banners keep all 4 alive). Pages are spaced 15 px apart, and children may draw past the
         * pager's bounds.
         */
        public void bindBanners(ArrayList<BannerResult> banners){
            if(banners.size()>0){
                binding.pagerContainer.setVisibility(View.VISIBLE);
                bannerAdapter = new BannerPagerAdapter(activity, banners);
                binding.pagerContainer.getViewPager().setAdapter(bannerAdapter);
                binding.pagerContainer.getViewPager().setOffscreenPageLimit(bannerAdapter.getCount());
                binding.pagerContainer.getViewPager().setPageMargin(15);
                binding.pagerContainer.getViewPager().setClipChildren(false);
            } else binding.pagerContainer.setVisibility(View.GONE);
        }
    }

    public interface OnCollectionClickListener{
        void onCollectionClicked(String name, String id);
    }
}
