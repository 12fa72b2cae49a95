/*
 * Shows user search results as cards with display name, username and avatar, and reports a tap on
 * a card to an optional OnUserCardClickListener. The list passed to the constructor is used
 * directly, so callers that change it must notify the adapter themselves.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemSearchUsertagsBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.AvatarLoader;

import java.util.List;

public class UserCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<UserProfile> users;
    private OnUserCardClickListener listener;

    public UserCardAdapter(Activity activity, List<UserProfile> users, OnUserCardClickListener listener) {
        this.activity = activity;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new UserCardViewHolder(ItemSearchUsertagsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserProfile user = users.get(holder.getAdapterPosition());
        ItemSearchUsertagsBinding binding = ((UserCardViewHolder)holder).binding;
        binding.displayName.setText(user.getName_display());
        binding.userTag.setText(user.getUsername());
        // Avatar loading is passed to AvatarLoader along with the whole profile, not just an image
        // address.
        AvatarLoader.loadAvatar(activity, user, binding.profileImage);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole card is clickable; with a null listener a tap does nothing.
                if(listener != null) listener.onUserCardClicked(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return users.size();
    }

    public interface OnUserCardClickListener{
        void onUserCardClicked(UserProfile userProfile);
    }

    private static class UserCardViewHolder extends RecyclerView.ViewHolder {

        ItemSearchUsertagsBinding binding;
        public UserCardViewHolder(ItemSearchUsertagsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
