/*
 * Renders a list of categories as text chips whose background shows each category's selected flag,
 * and passes chip taps to a CategoryClickListener. The adapter keeps the caller's list by
 * reference, so selectAll and deselectAll change the same Categories objects the caller holds and
 * then redraw every row. Tapping a chip does not change its flag here. Selection changes come from
 * the listener or from the two bulk methods, followed by a notify call.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemCategoryFilterBinding;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.utils.Logger;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the inflated row binding so binding a row can reach the chip text directly.
     */
    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryFilterBinding binding;

        public CategoryViewHolder(ItemCategoryFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped category together with the chip's TextView rather than the whole row.
     */
    public interface CategoryClickListener {
        void onCategoryClick(Categories category, View v);
    }

    private Context context;
    private List<Categories> categories;
    private CategoryClickListener listener;

    public CategoryAdapter(Context context, List<Categories> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemCategoryFilterBinding binding = ItemCategoryFilterBinding.inflate(inflater, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Reads the category at the holder's current adapter position, which matches position for
        // a holder that is being bound.
        final Categories category = categories.get(holder.getAdapterPosition());
        final ItemCategoryFilterBinding binding = ((CategoryViewHolder) holder).binding;
        Logger.log("itemWidh ", position + ": " + binding.filterText.getWidth());
        binding.filterText.setText(category.getName());
        // Selected categories get the plain filter background and unselected ones the grey
        // variant. The branch runs on every bind, so a recycled chip never keeps the previous
        // category's look.
        if (category.isSelected()) {
            binding.filterText.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_category_background));
        } else if (!category.isSelected()) {
            binding.filterText.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_category_background_grey));
        }
        binding.filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null)
                    listener.onCategoryClick(category, binding.filterText);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Marks every category selected and redraws all rows in one full refresh. An empty list only
     * triggers an empty refresh.
     */
    public void selectAll() {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flag on every category, then redraws everything so all chips turn grey.
     */
    public void deselectAll() {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
