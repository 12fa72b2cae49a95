/*
 * Builds a scrolling feed of videos and can mix plain BaseItem entries in among them. Each video
 * row shows its title, thumbnail, uploader photo, status, age, show and payment icons, and ticket
 * name. setVideos and addVideos fill the single items list. getItemViewType gives type 0 to a
 * Video and type 1 to anything else, and onCreateViewHolder maps those types to a collection row
 * or an ad-layout row. Only video rows are filled. Taps on a row and on its uploader photo go to
 * the FeedClickListener given at construction, which bindVideo calls without a null check.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.AdItemBinding;
import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.BaseItem;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.ColorUtils;
import com.dralaro.peeqr.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a RecyclerView adapter that displays a feed of
 * videos.
 *
 * @see BaseItem
 * @see Video
 */
public class MixedFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Activity activity;
	FeedClickListener listener;
	/**
	 * Holds Video entries plus any plain BaseItem entries that addVideos inserts; indices here are
	 * adapter positions.
	 */
	List<BaseItem> items;
	/**
	 * Only setVideos reads this flag. Changing it through setInterleaveEnabled affects the next
	 * setVideos call, not the items already in the list.
	 */
	boolean interleaveEnabled;

	/**
	 * Listen for video clicks in the Feed.
	 */
	public interface FeedClickListener {
		void onVideoClicked (Video video);
		void onUserClicked (UserProfile user);
	}

	public MixedFeedAdapter(Activity activity, boolean interleaveEnabled, FeedClickListener listener) {

		this.activity = activity;
        this.listener = listener;
        this.interleaveEnabled = interleaveEnabled;
        items = new ArrayList<>();
	}

	public void setInterleaveEnabled(boolean interleaveEnabled) {
		this.interleaveEnabled = interleaveEnabled;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 means a video row. Every other item, including the plain entries from addVideos,
		// is type 1.
		return items.get(position) instanceof Video ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(activity);

		if (viewType == 0) {
			return new FeedVideoViewHolder(CollectionItemBinding.inflate(inflater, parent, false));
		} else {
			// Non-video items get the ad layout, which onBindViewHolder never fills in.
			return new ProfileViewHolder(AdItemBinding.inflate(inflater, parent, false));
		}
	}

	/**
	 * Bind the video items; other items are left as inflated.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		BaseItem baseItem = items.get(position);

		if (baseItem instanceof Video) {

			// The cast to FeedVideoViewHolder holds because every type 0 row is created as that
			// holder.
			Video video = (Video) baseItem;
			((FeedVideoViewHolder) holder).bindVideo(activity, video);
		}

	}

	class ProfileViewHolder extends RecyclerView.ViewHolder {

		AdItemBinding binding;

		ProfileViewHolder(AdItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Retrieve only the items in the list that are Videos.
	 * @see BaseItem
	 * @return the videos in the list
	 */
	public ArrayList<Video> getVideos() {

		ArrayList<Video> results = new ArrayList<>();

		for (BaseItem item : items) {

			if (item instanceof Video) {
				results.add((Video) item);
			}
		}

		return results;
	}

	/**
	 * Counts only Video entries and skips the plain ones, so addVideos can keep its six-video
	 * spacing across separate calls.
	 */
	public int countVideos() {

		int count = 0;

		for (BaseItem item : items) {

			if (item instanceof Video) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Load some videos into the feed.
	 * @param videos The videos to add.
	 */
	public void setVideos(List<Video> videos) {

		if (videos == null) {
			throw new IllegalArgumentException("videos must not be null");
		}

		// Clearing first makes countVideos return zero, so the spacing in addVideos restarts from
		// the first video.
		items.clear();

		if (interleaveEnabled) {
			addVideos(videos);
		} else {
			// With interleaving off, the videos go in as given and no plain items are added.
			items.addAll(videos);
			notifyDataSetChanged();
		}
	}

	/**
	 * Interleave some more videos into the feed, adding a plain item
	 * before every sixth video.
	 */
	public void addVideos(List<Video> videos) {

		if (videos == null) {
			throw new IllegalArgumentException("videos must not be null");
		}

		// Example: with 4 videos already present and 5 more added, the indices run from 4 to 8. At
		// index 6 a plain item goes in before that video, so the feed reads six videos, one plain
		// item, then the rest. Index 0 is excluded, so the feed never opens with a plain item.
		final int videoCount = countVideos();

		for (int i = 0; i < videos.size(); i++) {

			final int videoIndex = i + videoCount;

			if (videoIndex % 6 == 0 && videoIndex != 0) {
				items.add(new BaseItem());
			}

			items.add(videos.get(i));
		}

		notifyDataSetChanged();
	}

	public class FeedVideoViewHolder extends RecyclerView.ViewHolder {

		CollectionItemBinding binding;

		public FeedVideoViewHolder(CollectionItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		/**
		 * Load the elements of the feed video item, i.e. the title,
		 * the thumbnail, and the user profile image.
		 */
		public void bindVideo(Activity activity, Video video) {

			// getDimensionPixelSize already returns pixels, so the size is applied in pixel units
			// to avoid scaling it a second time.
			binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_caption));
			binding.titleText.setText(video.getTitle());

			AvatarLoader.loadVideoThumbnail(activity, binding.thumbnailImage, video);

			// Load the profile image.
			Glide.with(activity)
			        .load(video.getUser().getPhoto())
			        .asBitmap()
			        .diskCacheStrategy(DiskCacheStrategy.RESULT)
			        .placeholder(R.drawable.default_profile_picture)
			        .into(binding.profileImage);
									
			// The crop scale type is set after the Glide request has been started on the view.
			binding.profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

			binding.profileImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The listener receives the uploader of the video this row was last bound to.
					listener.onUserClicked(video.getUser());
				}
			});
			
			// A merge status of "0" or "2" shows the length, or the live label in red for a live
			// video. A status of "1", "4" or "5", or any other value, hides the length (INVISIBLE,
			// so it keeps its space) and shows the converting text.
			if (video.getMerge_status().equals("0") || video.getMerge_status().equals("2")) {

				binding.videoLengthText.setVisibility(View.VISIBLE);
				binding.videoConvertingText.setVisibility(View.GONE);

				binding.videoLengthText.setText(video.isLive() ? activity.getString(R.string.live) : video.getLength());
				binding.videoLengthText.setTextColor(ColorUtils.getColor(activity, video.isLive() ? R.color.red : R.color.white));

			} else if (video.getMerge_status().equals("1") || video.getMerge_status().equals("4") || video.getMerge_status().equals("5")) {

				binding.videoLengthText.setVisibility(View.INVISIBLE);
				binding.videoConvertingText.setVisibility(View.VISIBLE);

			} else {
				binding.videoLengthText.setVisibility(View.INVISIBLE);
				binding.videoConvertingText.setVisibility(View.VISIBLE);
			}

			if (video.getUploadDate() != null) {

				// Shown only when an upload date exists; otherwise the description is blanked so a
				// recycled row shows no old date.
				String timeAgo = DateUtils.formatTimeAgo(video.getUploadDate());
				binding.descriptionText.setText(timeAgo);
			} else {
				binding.descriptionText.setText("");
			}

			// Set again on each bind, so a recycled row reports the video it now shows.
			binding.getRoot().setOnClickListener(view -> listener.onVideoClicked(video));

			// The show icon appears only when the video has a non-empty show id.
			if (!video.getShowId().isEmpty()) {
				binding.showIcon.setVisibility(View.VISIBLE);
			} else {
				binding.showIcon.setVisibility(View.GONE);
			}

			// Any NullPointerException raised while reading the purchase status is swallowed, and
			// the pay icon keeps whatever drawable it already had.
			try {
				if (video.getShowDescription().getPurchaseStatus()) {
					binding.payIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.fully_paid));
				} else {
					binding.payIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.not_paid));
				}
			} catch (NullPointerException ignored) {
			}
			// Without a ticket tier, ticketName is cleared.
			if (video.getTicketTier() != null) {
				binding.ticketName.setText("$ " + video.getTicketTier().getTierName());
				// Selecting the view is what lets a TextView with marquee ellipsizing scroll its
				// text.
				binding.ticketName.setSelected(true);
			} else {
				binding.ticketName.setText("");
			}

		}
	}
}
