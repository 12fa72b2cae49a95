/*
 * Supplies ArrayAdapter rows for a list of usertags. Each getView call inflates a new
 * UserTagBinding row and fills it with the display name, the username prefixed with "@", and the
 * photo loaded by Glide. The list given to the constructor is passed to the base ArrayAdapter and
 * also kept here for lookups by position.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.UserTagBinding;
import com.dralaro.peeqr.model.UsertagModel;

import java.util.ArrayList;

/**
 * Turns usertags into list rows showing the display name, username and photo.
 */
public class UsertagArrayAdapter extends ArrayAdapter<UsertagModel> {

    private final String tag = "UsertagAdapter";
    private ArrayList<UsertagModel> usertags;
    Context context;

    public UsertagArrayAdapter(Context context, ArrayList<UsertagModel> usertags) {
        // Resource id 0 is passed because getView builds its own rows and never uses a default
        // layout.
        super(context, 0, usertags);
        this.context = context;
        this.usertags = usertags;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // convertView is not used, so every call inflates a fresh row.
        UserTagBinding binding = UserTagBinding.inflate(inflater, parent, false);

        binding.header.setText(usertags.get(position).getNameDisplay());
        binding.text.setText("@" + usertags.get(position).getUsername());

        // The placeholder shows while the photo loads, and asBitmap loads it as a still bitmap.
        Glide.with(context)
                .load(usertags.get(position).getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_profile_picture)
                .into(binding.photo);

        return binding.getRoot();

    }


}
