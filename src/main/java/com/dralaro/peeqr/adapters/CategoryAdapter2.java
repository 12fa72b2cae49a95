/*
 * Shows categories as rows whose height is half the screen width, and each row has a blurred
 * thumbnail, a name and an optional icon. Tapping the thumbnail or the icon stores the category in
 * the user preferences as an id-and-name string and then opens VideoCategoriesActivity. The
 * category list is the caller's own list, held by reference, so getItemCount and binding follow
 * that list.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.databinding.ItemCategoriesBinding;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any holder is bound, so
     * thumbnailWidth is ready when onBindViewHolder uses it.
     */
    int screenWidth;
    int thumbnailWidth;
    Activity activity;
    List<Categories> categories;
    UserPreferences preferences;

    public CategoryAdapter2(Activity activity, List<Categories> categories, UserPreferences preferences) {
        this.activity = activity;
        this.categories = categories;
        this.preferences = preferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        screenWidth = UiUtils.getScreenSize((Context) activity).x;
        // Half the screen width; for example, a screen 1080 pixels wide gives 540 pixels.
        thumbnailWidth = screenWidth / 2;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        ItemCategoriesBinding binding =
                ItemCategoriesBinding.inflate(layoutInflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        final Categories categories = this.categories.get(viewHolder.getAdapterPosition());
        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        final ItemCategoriesBinding binding = holder.binding;
        // The row is made as tall as half the screen width, which gives the rows a fixed height
        // that does not depend on their content.
        binding.getRoot().getLayoutParams().height = thumbnailWidth;

        // Falls back to the show name when the category has no name.
        if(categories.getName() !=null){
            binding.nameCategories.setText(categories.getName());
        }else{
            binding.nameCategories.setText(categories.getShowName());
        }


       // The thumbnail is blurred with radius 25 before display, and the default thumbnail shows
       // while it loads.
       Glide
                .with(activity)
                .load(categories.getThumbnail())
                .placeholder(R.drawable.default_thumbnail)
                .bitmapTransform(new BlurTransformation(activity, 25))
                .into(binding.thumbnailCategory);
        Logger.log("ItemThumbnail", categories.getIcons());
        // An empty icon string hides the icon view, so a recycled row does not show the previous
        // category's icon.
        if(categories.getIcons().equals("")){
            binding.iconCategory.setVisibility(View.GONE);
        }else {
            binding.iconCategory.setVisibility(View.VISIBLE);
            Glide
                    .with(activity)
                    .load(categories.getIcons())
                    .into(binding.iconCategory);
        }

        // Tints the icon white whatever image is loaded.
        binding.iconCategory.setColorFilter(activity.getResources().getColor(R.color.white));

        binding.thumbnailCategory.setOnClickListener(view ->{
            if(categories.getShowName() != null) {
                // The separator tells the two forms apart: a show gives the id, then ".", then the
                // show name, so id 7 and show "News" give "7.News", while a plain category gives
                // the id, then ",", then the name, as in "7,News".
                preferences.setCategories(categories.getId() + "." + categories.getShowName());
            }else{
                preferences.setCategories(categories.getId() + "," + categories.getName());
            }
            VideoCategoriesActivity.start(activity);
        });

        // Tapping the icon writes the same preference and opens the same screen as tapping the
        // thumbnail.
        binding.iconCategory.setOnClickListener(view ->{
            if(categories.getShowName() != null) {
                preferences.setCategories(categories.getId() + "." + categories.getShowName());
            }else{
                preferences.setCategories(categories.getId() + "," + categories.getName());
            }
            VideoCategoriesActivity.start(activity);
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemCategoriesBinding binding;

        public CategoryViewHolder(ItemCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
