/*
 * Overlay list that shows incoming gifts in a queue, with 400 ms add and remove animations.
 * addGift turns the view visible and passes a new GiftListItem to a GiftQueueAdapter. The adapter
 * gets a limit on visible entries: 4 by default and 2 after setLandscapeMode.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import android.support.v7.widget.DefaultItemAnimator;

import com.dralaro.peeqr.adapters.GiftQueueAdapter;
import com.dralaro.peeqr.databinding.GiftViewBinding;
import com.dralaro.peeqr.model.GiftListItem;
import com.dralaro.peeqr.utils.Logger;

public class GiftListView extends RelativeLayout {
    GiftViewBinding binding;
    private GiftQueueAdapter adapter;

    Handler handler = new Handler();
    /**
     * Hides the whole view when it runs. A later addGift makes the view visible again.
     */
    Runnable hideRunnable = () -> {
        setVisibility(INVISIBLE);
    };

    public GiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GiftViewBinding.inflate(LayoutInflater.from(context), this, true);
        setUpRecyclerView(context);
    }

    private void setUpRecyclerView(Context context) {
        adapter = new GiftQueueAdapter(context);
        // Portrait limit on the number of gifts the adapter shows at once.
        adapter.setMaxVisible(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.giftList.setLayoutManager(layoutManager);
        binding.giftList.setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Both add and remove animations last 400 ms, so a new gift slides in while an old one
        // slides out.
        itemAnimator.setAddDuration(400L);
        itemAnimator.setRemoveDuration(400L);
        binding.giftList.setItemAnimator(itemAnimator);
    }

    public void setLandscapeMode() {
        // Lowers the visible limit to 2 for the shorter landscape screen. It only affects gifts
        // added after this call.
        adapter.setMaxVisible(2);
    }

    public void addGift(String name, String url) {
        // Made visible before the item is added, so the first gift shows even if the view was
        // hidden.
        setVisibility(VISIBLE);
        Logger.d("SocketGift", url);
        GiftListItem item = new GiftListItem();
        item.setGiftText(name);
        item.setUrlImage(url);
        adapter.addGift(item);
    }
}
