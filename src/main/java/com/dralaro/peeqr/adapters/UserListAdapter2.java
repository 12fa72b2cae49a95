/*
 * Shows a list of users with avatar, display name and username, and reports taps on each row's
 * save text to OnUserClickListener. The adapter owns its list, and setUsers replaces it whole and
 * redraws.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemSearchBroadcasterBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<UserProfile> users;
    private OnUserClickListener listener;

    public UserListAdapter2(Activity activity, OnUserClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.users = new ArrayList<>();
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        return new UserViewHolder(ItemSearchBroadcasterBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The user is taken by getAdapterPosition and captured by the click listener, so a tap
        // reports the user bound to this row.
        UserProfile user = users.get(holder.getAdapterPosition());
        ItemSearchBroadcasterBinding binding = ((UserViewHolder) holder).binding;
        AvatarLoader.loadAvatar(activity, user, binding.profileImage);
        binding.displayName.setText(user.getName_display());
        binding.userTag.setText(user.getUsername());
        // Only saveText is clickable, not the whole row, and a null listener makes the tap do
        // nothing.
        binding.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) listener.onUserClicked(user);
            }
        });
    }

    /**
     * A null or empty argument clears the rows. Otherwise the new users are added into the
     * adapter's own list, so later changes to the caller's list do not reach the adapter.
     */
    public void setUsers(List<UserProfile> newUsers){
        users.clear();
        if(newUsers != null && newUsers.size() > 0) this.users.addAll(newUsers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public interface OnUserClickListener{
        void onUserClicked(UserProfile userProfile);
    }

    private static class UserViewHolder extends RecyclerView.ViewHolder {

        ItemSearchBroadcasterBinding binding;

        public UserViewHolder(ItemSearchBroadcasterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
