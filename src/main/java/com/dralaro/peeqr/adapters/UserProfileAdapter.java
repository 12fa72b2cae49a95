/*
 * Lists user profiles, and each row shows the display name followed by the username, plus a button
 * that hands the profile to the listener. replaceProfiles swaps the whole list and refreshes every
 * row.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemBlockedBinding;
import com.dralaro.peeqr.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class UserProfileAdapter extends RecyclerView.Adapter {
    Context context;
    UserProfileListener listener;
    List<UserProfile> profiles;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((UserProfileViewHolder) viewHolder, i);
    }

    public UserProfileAdapter(Context context, UserProfileListener listener){
        this.listener = listener;
        this.context = context;
        this.profiles = new ArrayList<>();
    }

    public UserProfileViewHolder inflateViewHolder(ViewGroup viewGroup, int i){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemBlockedBinding binding =
                ItemBlockedBinding.inflate(layoutInflater, viewGroup, false);
        return new UserProfileViewHolder(binding);
    }

    /**
     * The profile is chosen by layout position rather than by the index argument.
     */
    public void bindViewHolder(UserProfileViewHolder viewHolder, int index) {
        final int profileIndex = viewHolder.getLayoutPosition();
        final UserProfile profile = profiles.get(profileIndex);
        // Joins the display name and the handle; for example, display name "Sam" and username
        // "sam_1" give "Sam . @sam_1".
        viewHolder.binding.txtName.setText(profile.getName_display() + " . @"+ profile.getUsername());
        // Only the button has a click handler, and with a null listener a tap on it does nothing.
        viewHolder.binding.btnUnblock.setOnClickListener(view -> {
            if(listener !=null){
                listener.onProfileClick(profile);
            }

        });
    }

    @Override
    public int getItemCount(){
        return profiles != null ? profiles.size(): 0;
    }

    /**
     * Null or empty input leaves the list empty; the same list object is kept.
     */
    public void replaceProfiles(List<UserProfile> profiles){
        this.profiles.clear();
        if(profiles != null && profiles.size() >0 ){
            this.profiles.addAll(profiles);
        }
        notifyDataSetChanged();
    }

    class UserProfileViewHolder extends RecyclerView.ViewHolder {
        ItemBlockedBinding binding;

        UserProfileViewHolder(ItemBlockedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface UserProfileListener{
        void onProfileClick(UserProfile userProfile);
    }
}
