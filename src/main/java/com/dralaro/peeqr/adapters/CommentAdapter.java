/*
 * Renders a live stream's activity feed, where each entry is a user's comment, like, favourite,
 * share, join or a notice, drawn as a single styled line of text. setComments and mergeComments
 * pass their input through addFilteredComments, which drops "gift" entries and, when suppressJoins
 * is set, "view" entries; addComment skips that filter. onBindViewHolder builds the line from the
 * author's name plus content, may put an icon in the gap, and colours the content. It also wires a
 * click that reports the author to the listener, with makeMod set only when the viewer owns the
 * stream and the author does not.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.NewCommentItemBinding;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    private final String streamOwner;
    List<Comment> comments = new ArrayList<>();

    boolean enabled = false;
    /**
     * When true, addFilteredComments leaves out entries of type "view" (the "joined the stream"
     * lines).
     */
    boolean suppressJoins = false;

    CommentActionListener actionListener;

    public CommentAdapter(Activity activity, String streamOwner, boolean suppressJoins, CommentActionListener actionListener) {
        this.actionListener = actionListener;
        this.activity = activity;
        this.streamOwner = streamOwner;
        this.suppressJoins = suppressJoins;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemViewType(int position) {
        // View types cycle from 0 to 5: position 0 gives 1, position 4 gives 5, position 5 gives
        // 0. onCreateViewHolder ignores viewType, so every type inflates the same layout, and the
        // value only splits holders into separate recycling pools.
        return (position + 1) % 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        NewCommentItemBinding binding = NewCommentItemBinding.inflate(layoutInflater, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Comment comment = comments.get(position);

        final NewCommentItemBinding binding = ((CommentViewHolder) holder).binding;

        // A fresh preferences reader is built on every bind. It supplies the fallback name and the
        // viewer's own username for the click rules below.
        UserPreferences userPrefs = new UserPreferences(new AuthPreferences(activity));

        String displayName;
        String username;
        // A comment with no user profile makes one of these calls throw NullPointerException. The
        // catch then shows the default picture and takes the name and username from the stored
        // preferences.
        try {
            AvatarLoader.loadAvatar(activity, comment.getUserProfile(), binding.profileImage);
            displayName = String.format("%s: ", comment.getUserProfile().getName_display());
            username = comment.getUserProfile().getUsername();
        } catch (NullPointerException ignored) {
            Glide.with(activity).load(R.drawable.default_profile_picture).into(binding.profileImage);
            displayName = String.format("%s: ", userPrefs.getNameDisplay());
            username = userPrefs.getUsername();
        }
        // Made visible on every bind because notice rows hide it at the end, and recycled holders
        // would otherwise keep it hidden.
        binding.profileImage.setVisibility(View.VISIBLE);

        String content;
        Drawable icon = null;
        int contentColor = 0;
        int iconColor = 0;

        Logger.log("CommentType",comment.getType()+" id:"+comment.getId());

        // Like, favourite and share use fixed words plus an icon. Type "comment" shows its text,
        // greyed when the id is negative. Type "view" shows a join phrase, and "notice" shows its
        // text with the name and username blanked. Every type except "notice" is matched
        // case-insensitively. Any other type gets empty content and no colour.
        if (comment.getType().equalsIgnoreCase("like")) {
            content = "Liked";
            icon = android.support.v4.app.ActivityCompat.getDrawable(activity, R.drawable.heart);
            contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.orange);
            iconColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.red_400);
        } else if (comment.getType().equalsIgnoreCase("favourite")) {
            content = "Favourited";
            icon = android.support.v4.app.ActivityCompat.getDrawable(activity, R.drawable.star);
            contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.orange);
            iconColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.orange);
        } else if (comment.getType().equalsIgnoreCase("share")) {
            content = "Shared";
            icon = android.support.v4.app.ActivityCompat.getDrawable(activity, R.drawable.ic_share);
            contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.orange);
            iconColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.colorPrimary);
        } else if (comment.getType().equalsIgnoreCase("comment")) {
            content = comment.getText();
            if (comment.getId() < 0) {
                contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.grey_inactive);
            } else {
                contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.white);
            }
        } else if (comment.getType().equalsIgnoreCase("view")) {
            content = " joined the stream";
            contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.white);
        } else if (comment.getType().equals("notice")) {
            content = comment.getText();
            contentColor = android.support.v4.app.ActivityCompat.getColor(activity, R.color.white);
            displayName = "";
            username = "";
        }
        else {
            content = "";
        }

        String space;
        // Three spaces leave room for the icon on the middle one, and a notice has no separator
        // since its name is empty.
        if (icon != null) {
            space = "   ";
        } else if (comment.getType().equals("notice")){
            space = "";
        }else{
            space = " ";
        }

        String text = displayName + space + content;
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if (icon != null) {
            icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
            // The icon is drawn as a square three quarters of the text's line height, tinted with
            // iconColor.
            icon.setBounds(0, 0, (int) (binding.commentText.getLineHeight() * .75f), (int) (binding.commentText.getLineHeight() * .75f));
            // The icon replaces the second of the three spaces. For "Ann: " (length 5) the text is
            // "Ann:    Liked", the image span covers index 6 to 7, and the colour span below
            // covers 8 to 13.
            int index = displayName.length() + 1;
            spannable.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Zero means no colour was chosen, which happens only in the unknown-type branch. The span
        // starts after the name and the gap, so only the content is coloured.
        if (contentColor != 0)
            spannable.setSpan(new ForegroundColorSpan(contentColor), displayName.length() + space.length(), displayName.length() + space.length() + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.commentText.setText(spannable);

        String user = userPrefs.getUsername();

        // A tap on the viewer's own line does nothing. When the viewer owns the stream and the
        // author does not, the tap reports makeMod true; any other tap reports false. The profile
        // passed on may be null for comments that fell back in the catch above.
        if (user.equals(username)) {
            binding.commentBackground.setOnClickListener(null);
        } else if (streamOwner.equals(user) && !streamOwner.equals(username)) {
            binding.commentBackground.setOnClickListener(v -> {
                if (actionListener != null)
                    actionListener.onCommentAction(comment.getUserProfile(), true);
            });
        } else {
            binding.commentBackground.setOnClickListener(v -> {
                if (actionListener != null)
                    actionListener.onCommentAction(comment.getUserProfile(), false);
            });

        }

        // Runs after the visibility reset near the top, so only notice rows lose the avatar space.
        if (comment.getType().equals("notice")) {
            binding.profileImage.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    public void setComments(List<Comment> comments) {
        // A null list is rejected before the current items are cleared.
        if (comments == null) throw new IllegalArgumentException("videos must not be null");
        this.comments.clear();
        addFilteredComments(comments);
        notifyDataSetChanged();
    }

    /**
     * Added unfiltered, so a "gift" or "view" entry passed here is shown even when
     * addFilteredComments would drop it.
     */
    public void addComment(Comment comment) {
        Logger.log("commentAdd",""+comment.getId());
        this.comments.add(comment);
        notifyDataSetChanged();
    }

    public void mergeComments(List<Comment> comments) {
        // The caller's list is changed: the current items are appended after the incoming ones,
        // then all of them are filtered again. For example, current [c3] and incoming [c1, c2]
        // give [c1, c2, c3], minus any filtered types.
        comments.addAll(this.comments);
        this.comments.clear();
        addFilteredComments(comments);
        notifyDataSetChanged();
    }

    /**
     * Keeps the input order. "gift" entries are never added, and "view" entries are added only
     * when suppressJoins is false, both compared case-insensitively. A comment with a null type
     * throws NullPointerException.
     */
    private void addFilteredComments(List<Comment> comments) {
        for (Comment comment : comments) {
            if (comment.getType().equalsIgnoreCase("view")) {
                if (!suppressJoins){
                    Logger.log("comment add1","enter");
                    this.comments.add(comment);}
            } else if (!comment.getType().equalsIgnoreCase("gift")) {
                Logger.log("comment add2","enter");
                this.comments.add(comment);
            }
        }
    }

    public void clearComments() {
        if (comments != null) {
            comments.clear();
            notifyDataSetChanged();
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        NewCommentItemBinding binding;

        CommentViewHolder(NewCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CommentActionListener {
        /**
         * makeMod is true only when the tap came from the stream owner on another user's line.
         */
        void onCommentAction(UserProfile userProfile, boolean makeMod);
    }

}
