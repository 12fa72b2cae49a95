/*
 * Shows up to eight gift items in a fixed grid inflated from GiftGridBinding, each cell with a
 * price label and an image loaded by Glide. setItems binds list positions 0 to 7 to cells 1 to 8
 * in order and gives each bound cell a click handler that passes the item's id, price text, image
 * URL and name to the ItemClickListener from setListener. setHorizontal and setVertical switch the
 * orientation of the grid's root layout, and binding is skipped while the owning Activity is
 * finishing.
 */
package com.dralaro.peeqr.screenviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.network.model.GiftItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.GiftGridBinding;

import java.util.ArrayList;

public class RecordingListView extends RelativeLayout {

    Activity activity;
    /**
     * Read at tap time by every cell handler; while it is null, taps do nothing.
     */
    ItemClickListener itemListener;

    public interface ItemClickListener {
        /**
         * The second argument is named currency, but setItems passes the gift price as text.
         */
        void onItemClick(Integer itemId, String currency, String iconId, String name);
    }

    GiftGridBinding binding;

    public RecordingListView(Context context) {
        super(context);
        // Needs an Activity context; other Context types throw ClassCastException here.
        activity = (Activity) context;
        // Inflation happens at construction, so binding is ready before setItems or the
        // orientation setters run.
        inflateViews(context);
    }

    protected void inflateViews(Context context) {
        // Passing this with attachToRoot true adds the inflated grid as a child of this
        // RelativeLayout, and binding then holds its cells.
        binding = GiftGridBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Assumes the inflated layout's root is a LinearLayout; otherwise the cast throws
     * ClassCastException.
     */
    public void setHorizontal() {
        ((LinearLayout) binding.getRoot()).setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Same cast as setHorizontal, setting vertical orientation.
     */
    public void setVertical() {
        ((LinearLayout) binding.getRoot()).setOrientation(LinearLayout.VERTICAL);
    }

    public void setListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Binds as many cells as the list has items, up to eight; items from index 8 on are not shown.
     * For a list of three, cells 1 to 3 get listeners, visible image and price, and a load, while
     * cells 4 to 8 are left as they were. An empty list changes nothing, and a null list throws
     * NullPointerException at size(), which the catch does not cover.
     */
    public void setItems(ArrayList<GiftItem> list) {
        try {
            // A null activity or one that is finishing skips all binding, so no Glide load starts
            // for an Activity on its way out.
            if (activity != null) {
                if (!activity.isFinishing()) {
                    int length = list.size();
                    if (length >= 1) {
                        // The handler reads list.get(0) and itemListener at tap time, so a
                        // listener set after setItems still gets clicks and later changes to the
                        // list show up in the arguments.
                        binding.giftCell1.setOnClickListener(v -> {
                            if (itemListener != null) {
                                // The price goes through string concatenation, so the listener
                                // gets its string form rather than the number.
                                itemListener.onItemClick(list.get(0).getGiftId(), list.get(0).getGiftPrice() + "", list.get(0).getGiftImgUrl(), list.get(0).getGiftName());
                            }
                        });
                        // Image and price are made visible only for cells that get an item;
                        // unfilled cells keep whatever visibility they had.
                        binding.giftItem1.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem1.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem1.priceText.setText(list.get(0).getGiftPrice() + "");
                        // skipMemoryCache(true) with DiskCacheStrategy.NONE makes each call fetch
                        // the image from its URL instead of a cache; asBitmap decodes it as a
                        // still bitmap, and ic_record shows until the load completes.
                        Glide.with(activity)
                                .load(list.get(0).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem1.giftImage);
                    }

                    // Each further block repeats the cell 1 steps for the next index: the block
                    // guarded by length >= n binds cell n to list.get(n - 1).
                    if (length >= 2) {
                        binding.giftCell2.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(1).getGiftId(), list.get(1).getGiftPrice() + "", list.get(1).getGiftImgUrl(), list.get(1).getGiftName());
                            }
                        });
                        binding.giftItem2.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem2.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem2.priceText.setText(list.get(1).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(1).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem2.giftImage);
                    }

                    if (length >= 3) {
                        binding.giftCell3.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(2).getGiftId(), list.get(2).getGiftPrice() + "", list.get(2).getGiftImgUrl(), list.get(2).getGiftName());
                            }
                        });
                        binding.giftItem3.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem3.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem3.priceText.setText(list.get(2).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(2).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem3.giftImage);
                    }

                    if (length >= 4) {
                        binding.giftCell4.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(3).getGiftId(), list.get(3).getGiftPrice() + "", list.get(3).getGiftImgUrl(), list.get(3).getGiftName());
                            }
                        });
                        binding.giftItem4.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem4.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem4.priceText.setText(list.get(3).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(3).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem4.giftImage);
                    }

                    // Reached only for lists of five or more; a five-item list binds its last
                    // item, list.get(4), here.
                    if (length >= 5) {
                        binding.giftCell5.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(4).getGiftId(), list.get(4).getGiftPrice() + "", list.get(4).getGiftImgUrl(), list.get(4).getGiftName());
                            }
                        });
                        binding.giftItem5.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem5.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem5.priceText.setText(list.get(4).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(4).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem5.giftImage);
                    }

                    if (length >= 6) {
                        binding.giftCell6.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(5).getGiftId(), list.get(5).getGiftPrice() + "", list.get(5).getGiftImgUrl(), list.get(5).getGiftName());
                            }
                        });
                        binding.giftItem6.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem6.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem6.priceText.setText(list.get(5).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(5).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem6.giftImage);
                    }

                    if (length >= 7) {
                        binding.giftCell7.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(6).getGiftId(), list.get(6).getGiftPrice() + "", list.get(6).getGiftImgUrl(), list.get(6).getGiftName());
                            }
                        });
                        binding.giftItem7.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem7.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem7.priceText.setText(list.get(6).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(6).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem7.giftImage);
                    }

                    // The last cell: list.get(7) is the highest index ever read, so items from
                    // index 8 on never reach the grid.
                    if (length >= 8) {
                        binding.giftCell8.setOnClickListener(v -> {
                            if (itemListener != null) {
                                itemListener.onItemClick(list.get(7).getGiftId(), list.get(7).getGiftPrice() + "", list.get(7).getGiftImgUrl(), list.get(7).getGiftName());
                            }
                        });
                        binding.giftItem8.giftImage.setVisibility(View.VISIBLE);
                        binding.giftItem8.priceText.setVisibility(View.VISIBLE);
                        binding.giftItem8.priceText.setText(list.get(7).getGiftPrice() + "");
                        Glide.with(activity)
                                .load(list.get(7).getGiftImgUrl())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_record)
                                .into(binding.giftItem8.giftImage);
                    }
                }
            }
        } catch (IllegalArgumentException io){
            // Only IllegalArgumentException is caught; if one is thrown partway, the cells after
            // it stay unbound and the error is just printed, not rethrown.
            io.printStackTrace();
        }
    }
}
