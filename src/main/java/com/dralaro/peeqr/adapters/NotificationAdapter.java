/*
 * Renders a notification feed that mixes date header rows with notification rows, and routes taps
 * either to a listener or straight to other activities. setNotifications rebuilds the single items
 * list and inserts a DateHeader whenever the formatted date label changes. appendNotifications
 * adds rows at the end without headers. getItemViewType separates headers from notifications, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder builds each notification's
 * text as a styled span from the username, an icon slot, an action phrase and the resource title,
 * using typefaces loaded from assets once in the constructor.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.ChannelClassTitleActivity;
import com.dralaro.peeqr.activities.PublicProfileActivity;
import com.dralaro.peeqr.activities.VideoCategoriesActivity;
import com.dralaro.peeqr.databinding.ItemDateHeaderBinding;
import com.dralaro.peeqr.databinding.NotificationItemBinding;
import com.dralaro.peeqr.model.BaseItem;
import com.dralaro.peeqr.model.DateHeader;
import com.dralaro.peeqr.model.Notification;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.StyledTypefaceSpan;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type strings below are compared with notification.getType(), mostly case-insensitively.
     */
    private final String newStreamType = "new_stream";
    NotificationListener listener;
    /**
     * Holds DateHeader and Notification entries in display order; an index here is an adapter
     * position.
     */
    List<BaseItem> items = new ArrayList<>();
    Activity activity;
    /**
     * View type codes returned by getItemViewType: 0 for date headers, 1 for notifications.
     */
    private final int headerViewType = 0;
    private final int itemViewType = 1;
    private final String commentType = "comment";
    private final String suspendedType = "suspended";
    private final String bannedType = "banned";
    private final String likeType = "like";
    private final String favouriteType = "favourite";
    private final String viewType = "view";
    private final String shareType = "share";
    private final String messagesType = "messages";
    private final String subscribesType = "subscribes";
    private final String usertagType = "usertag";
    private final String giftType = "gift";
    private final String showInvitedType = "show_invited";
    private final String showAcceptType = "show_accept";
    private final String showDeclineType = "show_decline";
    private final String showRemoveSelfType = "show_remove_self";
    private final String showRemoveBroadcasterType = "show_remove_broadcaster";
    UserPreferences preferences;
    private Typeface regularTypeface;
    private Typeface boldTypeface;


    public NotificationAdapter(Activity activity, NotificationListener listener, UserPreferences preferences) {
        this.listener = listener;
        this.activity = activity;
        this.preferences = preferences;
        // Loaded once here so that binding a row does not read the font assets again.
        regularTypeface = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.font_montserrat));
        boldTypeface = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.font_montserrat_bold));
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a DateHeader is treated as a notification row.
        if (items.get(position) instanceof DateHeader) {
            return headerViewType;
        } else {
            return itemViewType;
        }
    }

    /**
     * Appended notifications get no date headers, unlike setNotifications, and the whole list is
     * redrawn.
     */
    public void appendNotifications(List<Notification> notifications) {
        items.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Any view type other than 1 falls through to the date header layout.
        if (viewType == itemViewType) {
            NotificationItemBinding binding = NotificationItemBinding.inflate(inflater, parent, false);
            return new NotificationHolder(binding);
        } else {
            ItemDateHeaderBinding binding = ItemDateHeaderBinding.inflate(inflater, parent, false);
            return new DateHeaderHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItem item = items.get(holder.getAdapterPosition());
        if (item instanceof Notification) {
            final Notification notification = (Notification) item;
            Logger.log("NotificationType", notification.getActionType() + "");
            NotificationItemBinding binding = ((NotificationHolder) holder).binding;
            // Always ends in a space, e.g. "@ann " for username "ann"; its length drives the span
            // offsets below.
            String userName = "@" + notification.getUser().getUsername() + " ";
            AvatarLoader.load(activity, notification.getUser(), binding.profileImage);

            String resourceTitle = ""; // for video, show or ticket title notifications
            if (notification.getVideo() != null) {
                resourceTitle = notification.getVideo().getTitle();
            }
            else if (notification.getShow() != null && notification.getTicketTier() != null){
                resourceTitle = notification.getShow().getShowName() + " (" + notification.getTicketTier().getTierName() + ")";
            }

            String actionDone = ""; // ...viewed / commented / shared your video
            Drawable drawable = null;


            // Branches are tried in order and the first match wins. Each one matches on either the
            // type string or the numeric action type, so a row with action type 0 gets the like
            // text even when its type is "view".
            if (notification.getType().equalsIgnoreCase(messagesType) || notification.getActionType() == 7) {
                // Message rows use the notification's own text as the phrase and get no icon.
                actionDone = notification.getText() + " ";
            } else if (notification.getType().equalsIgnoreCase(likeType) || notification.getActionType() == 0) {
                actionDone = " liked your video ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.heart);
            } else if (notification.getType().equalsIgnoreCase(usertagType) || notification.getActionType() == 9) {
                actionDone = " tagged you on ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.usertag);
            } else if (notification.getType().equalsIgnoreCase(viewType) || notification.getActionType() == 5) {
                actionDone = " viewed ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_eye);
            } else if (notification.getType().equalsIgnoreCase(newStreamType) || notification.getActionType() == 11) {
                actionDone = " is LIVE ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_launcher_transparent);
            } else if (notification.getType().equalsIgnoreCase(suspendedType)) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_launcher_transparent);
                actionDone = "Your account has been suspended. The suspension will be lifted in " + notification.getText() + " days.";
            } else if (notification.getType().equalsIgnoreCase(bannedType)) {
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_launcher_transparent);
                actionDone = "Your account has been permanently banned.";
            } else if (notification.getType().equals(favouriteType) || notification.getActionType() == 1) {
                actionDone = " favourited your video ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.star);
            } else if (notification.getType().equalsIgnoreCase(shareType) || notification.getActionType() == 3) {
                actionDone = " shared your video ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_share_circleless);
            } else if (notification.getType().equalsIgnoreCase(giftType) || notification.getActionType() == 10) {
                actionDone = " gave you " + notification.getText() + " on ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.gift);
            } else if (notification.getType().equalsIgnoreCase(subscribesType) || notification.getActionType() == 8) {
                actionDone = " subscribed to you ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.subscriptions);
            } else if (notification.getType().equalsIgnoreCase(commentType) || notification.getActionType() == 2) {
                actionDone = " commented \n'" + notification.getMessage() + "' on your video ";
                drawable = ContextCompat.getDrawable(activity, R.drawable.ic_comment);
            } else if (notification.getType().equalsIgnoreCase(showInvitedType) || notification.getActionType() == 17) {
                actionDone = " has invited you to broadcast for ";
            } else if (notification.getType().equalsIgnoreCase(showAcceptType) || notification.getActionType() == 18) {
                actionDone = " has accepted your invitation to broadcast for ";
            } else if (notification.getType().equalsIgnoreCase(showDeclineType) || notification.getActionType() == 19) {
                actionDone = " has declined your invitation to broadcast for ";
            } else if (notification.getType().equalsIgnoreCase(showRemoveSelfType) || notification.getActionType() == 20) {
                actionDone = " has left ";
            } else if (notification.getType().equalsIgnoreCase(showRemoveBroadcasterType) || notification.getActionType() == 21) {
                actionDone = " has removed your broadcasting rights from ";
            }

            String content;
            // Case-insensitive check. Suspended and banned rows show the account message alone, with no
            // username, title or icon.
            if (notification.getType().equalsIgnoreCase(suspendedType) || notification.getType().equalsIgnoreCase(bannedType)) {
                binding.commentText.setText(actionDone);
            } else {
                // Example for "ann" and " viewed ": userName has 5 chars, and content is "@ann ",
                // two spaces and " viewed " (15 chars) followed by the title. boldLength is 5 + 8
                // + 1 = 14.
                int boldLength = userName.length() + actionDone.length() + 1;
                content = userName + "  " + actionDone;
                // Live-stream rows leave out the title, so their text ends after " is LIVE ".
                if (!notification.getType().equalsIgnoreCase(newStreamType)) {
                    content += resourceTitle;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                if (drawable != null) {
                    // The icon is tinted grey and sized to three quarters of the line height, so
                    // 40 px lines give a 30 px square.
                    drawable.setColorFilter(ContextCompat.getColor(activity, R.color.grey), PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, (int) (binding.commentText.getLineHeight() * 0.75f), (int) (binding.commentText.getLineHeight() * 0.75f));
                    // The image replaces the second of the two spaces after the username (index 6
                    // to 7 for "ann"), which places the icon between the name and the phrase.
                    spannableStringBuilder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), (userName.length() + 1), (userName.length() + 2), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The regular typeface runs from the username's trailing space up to boldLength,
                // indices 4 to 14 in the example. That covers the icon slot and the phrase except
                // its last space. "@ann" and the title keep the layout's typeface.
                spannableStringBuilder.setSpan(new StyledTypefaceSpan("", regularTypeface), userName.length() - 1, boldLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.commentText.setText(spannableStringBuilder);
            }

            // Taps do nothing without a listener, even in the branches that start activities
            // directly. The checks below are independent, so one tap can fire several actions,
            // e.g. a subscribes row that also carries a video.
            binding.getRoot().setOnClickListener(v -> {
                Logger.log("NotificationAdapter", "type : " + notification.getType());
                Logger.log("NotificationAdapter", "video : " + (notification.getVideo() != null));
                if (listener != null) {
                    Logger.log("NotificationAdapter", "enter if 1");
                    if (notification.getType().equalsIgnoreCase(subscribesType)) {
                        Logger.log("NotificationAdapter", "enter if 2");
                        listener.onUserClicked(notification.getUser());
                    }
                    // Matched exactly against "show". Action type 17 opens the class title screen
                    // for the tier, which needs both show and ticket tier. Action type 21 stores
                    // the show in preferences and opens video categories. Any other action type
                    // opens the user's public profile.
                    if (notification.getType().equals("show")) {
                        Logger.log("NotificationAdapter", "enter if 3");
                        if (notification.getActionType() == 17) //invited for show.
                            ChannelClassTitleActivity.start(activity, notification.getShow().getShowName(), notification.getTicketTier().getTierName(), notification.getTicketTier().getId());
                        else if (notification.getActionType() == 21) {
                            Logger.log("NotificationAdapter", "enter if 5");
                            // Stored as id, a dot, then name, e.g. show 12 named Concert gives
                            // "12.Concert".
                            preferences.setCategories("" + notification.getShow().getId() + "." + notification.getShow().getShowName());
                            VideoCategoriesActivity.start(activity);
                        } else { //open profile
                            Logger.log("NotificationAdapter", "enter if 6");
                            PublicProfileActivity.start(activity, notification.getUser());
                        }
                    }
                    // A video is opened only when it has a non-null id.
                    if (notification.getVideo() != null && notification.getVideo().getId() != null) {
                        listener.onVideoClicked(notification.getVideo());
                    }
                }
            });
        }
        else if (item instanceof DateHeader) {
            DateHeader dateHeader = (DateHeader) item;
            Logger.log("DateHeader", dateHeader.getText());
            ItemDateHeaderBinding binding = ((DateHeaderHolder) holder).binding;
            binding.dateText.setText(dateHeader.getText());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces all items, and a null list is rejected before anything is cleared. Each
     * notification's history date is formatted by DateUtils.formatTimeAgo, and a header is
     * inserted whenever that label differs from the last header added. Input should therefore be
     * ordered by date: labels A, A, B, A yield header A, two rows, header B, one row, header A,
     * one row.
     */
    public void setNotifications(List<Notification> notifications) {
        if (notifications == null) {
            throw new IllegalArgumentException("videos must not be null");
        }
        items.clear();
        String lastHeader = "";
        for (Notification notification : notifications) { //insert date headers
            String dateHeader = DateUtils.formatTimeAgo(notification.getHistoryDate());
            if (!dateHeader.equals(lastHeader)) {
                items.add(new DateHeader(dateHeader));
                lastHeader = dateHeader;
            }
            items.add(notification);

        }

        notifyDataSetChanged();

    }

    /**
     * Receives taps that should open a video or a user profile.
     */
    public interface NotificationListener {
        void onVideoClicked(Video video);

        void onUserClicked(UserProfile user);
    }

    private class NotificationHolder extends RecyclerView.ViewHolder {
        NotificationItemBinding binding;

        NotificationHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class DateHeaderHolder extends RecyclerView.ViewHolder {
        ItemDateHeaderBinding binding;

        DateHeaderHolder(ItemDateHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
