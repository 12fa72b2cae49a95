/*
 * Keeps a list of chosen user profiles, each row showing name, username, photo and a remove
 * button. addUser rejects a profile whose id is already in the list. Tapping remove notifies the
 * UserSelectionListener and then drops the row. buildUserIdsJson turns the ids left in the list
 * into a JSON object under the key broadcaster_ids.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemBroadcasterBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    UserSelectionListener userSelectionListener;

    /**
     * Called with the profile whose remove button was tapped, before it leaves the list.
     */
    public interface UserSelectionListener {
        void onUserSelected(UserProfile user);
    }

    private Context context;
    private List<UserProfile> users;

    public UserListAdapter(Context context, UserSelectionListener userSelectionListener) {
        this.context = context;
        users = new ArrayList<>();
        this.userSelectionListener = userSelectionListener;
    }

    private static class UserViewHolder extends RecyclerView.ViewHolder {
        ItemBroadcasterBinding binding;

        public UserViewHolder(ItemBroadcasterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemBroadcasterBinding binding = ItemBroadcasterBinding.inflate(inflater, parent, false);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final UserProfile user = users.get(holder.getAdapterPosition());
        final ItemBroadcasterBinding binding = ((UserViewHolder) holder).binding;
        binding.displayName.setText(user.getName_display());
        binding.username.setText(user.getUsername());
        // The invited/accepted indicator is always hidden in this list.
        binding.invitedAccepted.setVisibility(View.GONE);
        // Shows the default profile picture until the photo loads.
        Glide.with(context).load(user.getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_profile_picture)
                .into(binding.profileImage);
        binding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, because earlier removals may have shifted this
                // row since it was bound. NO_POSITION means the row is already on its way out.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                userSelectionListener.onUserSelected(user);
                removeUser(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Removes the row and rebinds every row from that point on so their positions stay in step.
     * Returns true when the list is now empty.
     */
    public boolean removeUser(int position) {
        users.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
        if (users.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public void addUser(UserProfile userProfile) {
        boolean addToUserList = true;
        // Compares ids with equals, so a profile with the same id string counts as already added
        // even when it is a different object.
        for (UserProfile user : users) {
            if (user.getId().equals(userProfile.getId()))
                addToUserList = false;
        }
        if (addToUserList) {
            users.add(userProfile);
            notifyDataSetChanged();
        } else {
            ToastUtils.show(context, "You already added this user to list");
        }
    }

    /**
     * Example: ids "12" and "7" give {"broadcaster_ids" : [12,7]}, and an empty list gives an
     * empty array. Each id must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    public String buildUserIdsJson() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (UserProfile user : users) {
            ids.add(Integer.parseInt(user.getId()));

        }
        String idList = new Gson().toJson(ids);
        return "{\"broadcaster_ids\" : " + idList + "}";
    }
}
