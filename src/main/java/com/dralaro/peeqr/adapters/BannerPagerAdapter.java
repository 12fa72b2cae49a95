/*
 * Pages through banner images in a ViewPager. Each page is inflated and Glide loads the banner's
 * image into it, and tapping the image opens the banner's link in BannerInfoActivity. The banner
 * list is copied at construction and does not change afterwards.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.BannerInfoActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.model.BannerResult;
import com.dralaro.peeqr.utils.Logger;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    ArrayList<BannerResult> banners = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public BannerPagerAdapter(Context context, ArrayList<BannerResult> banners) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen.
        this.banners.addAll(banners);
    }
    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity because instantiateItem returns the page view itself as
        // its key.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.item_banner_indv, container, false);
        ImageView imgFlag = (ImageView) itemView.findViewById(R.id.imageView);
        Logger.log("Banner", banners.get(position).getBannerUrl());
        // The logo shows as a placeholder until the bitmap loads.
        Glide.with(this.context).load(banners.get(position).getBannerUrl())
                .asBitmap()
                .placeholder(R.drawable.peeqr_logo)
                .into(imgFlag);

        imgFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The context is cast to NewHomeActivity here, so this adapter must be created with
               // that activity.
               BannerInfoActivity.start((NewHomeActivity) context, banners.get(position).getLinkUrl());
            }
        });

        // The adapter adds the page to the container itself; ViewPager does not attach it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
