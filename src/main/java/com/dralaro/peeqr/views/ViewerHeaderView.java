/*
 * Header panel for a video viewer. It shows the host and co-host profiles, counters,
 * live/replay/max controls and a horizontal strip of viewer photos. setDependencies must run
 * before loadVideo, because it creates the ViewersPresenter. The photos list is shared with the
 * adapter, so each change to it here is followed by notifyDataSetChanged. The header's vertical
 * position is driven by translationY: collapse and expand set a flag that slideHeader and
 * restoreHeader respect. Button and photo clicks go out through the optional ViewerHeaderListener.
 */
package com.dralaro.peeqr.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ClickableViewerPhotoAdapter;
import com.dralaro.peeqr.api.ViewersPresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.AgoraViewerHeaderBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.ViewerPhoto;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewerHeaderView extends LinearLayout implements View.OnClickListener{

    AgoraViewerHeaderBinding binding;
    ClickableViewerPhotoAdapter adapter;
    /**
     * The adapter receives this same list instance, so the list is changed in place and never
     * replaced.
     */
    List<ViewerPhoto> photos = new ArrayList<>();
    ViewerHeaderListener listener;
    ViewersPresenter presenter;
    UserPreferences prefs;
    ApiService session;
    /**
     * Both heights are in px, converted from 78dp and 112dp. slideHeader moves the header up by
     * expandedHeight when the co-host row is visible, and by collapsedHeight otherwise.
     */
    int collapsedHeight;
    int expandedHeight;
    /**
     * While this is true, slideHeader and restoreHeader do nothing.
     */
    boolean collapsed=false;

    public boolean isCollapsed(){
        return collapsed;
    }

    public void hideList(){
        binding.recView.setVisibility(INVISIBLE);
    }
    public void showList(){
        binding.recView.setVisibility(VISIBLE);
    }

    public void collapse(){
        collapsed=true;
        // The header jumps up by collapsedHeight at once, while the live marker and the photo
        // strip fade out.
        binding.getRoot().setTranslationY(-collapsedHeight);
        binding.redDot.animate().alpha(0.0f);
        binding.tvLive.animate().alpha(0.0f);
        binding.recView.animate().alpha(0.0f);
    }

    public void expand(){
        collapsed=false;
        binding.getRoot().setTranslationY(0);
        binding.redDot.animate().alpha(1.0f);
        binding.tvLive.animate().alpha(1.0f);
        binding.recView.animate().alpha(1.0f);
    }

    /**
     * Copying into the existing list, rather than keeping the argument, keeps the adapter's
     * reference valid.
     */
    public void setPhotos(ArrayList<ViewerPhoto> photos){
        Log.v("ResponseGetView", String.valueOf(photos.size()));
        this.photos.clear();
        this.photos.addAll(photos);
        adapter.notifyDataSetChanged();
    }

    public void removePhotosByUsername(String username){
        // Decrementing i after a removal re-checks the slot that the next element shifted into.
        // Example: with [a, a, b] and a matching name, removing at index 0 sets i back to -1 and
        // then 0, so the second a is removed as well.
        for (int i = 0; i < photos.size() ; i++){
            ViewerPhoto photo = photos.get(i);
            if (photo.getUsername().equals(username)){
                photos.remove(photo);
                i--;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each visibility change also slides the header instantly, choosing the offset from the
     * co-host row's new state.
     */
    public void setOverlayVisibility(int visibility){
        binding.layoutProfileCoHost.setVisibility(visibility);
        slideHeader(true);
    }

    public void setDependencies(UserPreferences prefs, ApiService session) {
        this.prefs = prefs;
        this.session = session;
        // The presenter needs this view, the session and the prefs, so it can only be created
        // here.
        presenter = new ViewersPresenter(this, session, prefs);
    }

    public interface ViewerHeaderListener {
        void onStopClicked();
        void onSubscribeChanged(boolean subscribed);
        void onCohostSubscribeChanged(boolean subscribed);
        void onPhotoClicked(String username);
        void onAvatarClicked();
    }

    public ViewerHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public ViewerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = AgoraViewerHeaderBinding.inflate(inflater, this, true);
        collapsedHeight=(int) UiUtils.dpToPx(context, 78);
        expandedHeight=(int) UiUtils.dpToPx(context, 112);

        binding.btnStop.setOnClickListener(this);
        binding.btnSubscribe.setOnClickListener(this);
        binding.btnSubscribeCoHost.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        initAdapter();
    }

    /**
     * The offset depends on whether the co-host row is visible. instant sets translationY
     * directly, otherwise it is animated.
     */
    public void slideHeader(boolean instant) {
        if (!collapsed){
            if (instant){
                if (binding.layoutProfileCoHost.getVisibility()==VISIBLE){
                    binding.getRoot().setTranslationY(-expandedHeight);
                }else {
                    binding.getRoot().setTranslationY(-collapsedHeight);
                }
            }else {
                if (binding.layoutProfileCoHost.getVisibility()==VISIBLE){
                    binding.getRoot().animate().translationY(-expandedHeight);
                }else {
                    binding.getRoot().animate().translationY(-collapsedHeight);
                }
            }
        }
    }

    /**
     * Moves the header back to translationY 0 unless it is collapsed.
     */
    public void restoreHeader(boolean instant) {
        if (!collapsed){
            if (instant) {
                binding.getRoot().setTranslationY(0);
            } else {
                binding.getRoot().animate().translationY(0);
            }
        }
    }

    public void initAdapter() {
        adapter = new ClickableViewerPhotoAdapter(getContext(), photos, photoId -> {
            if (listener != null) {
                listener.onPhotoClicked(photoId);
            }
        });

        // One span with orientation 0 (horizontal) gives a single-row strip that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, 0, false);
        binding.recView.setLayoutManager(layoutManager);
        binding.recView.setAdapter(adapter);
    }

    public void loadVideo(Video video) {
        presenter.loadViewers(video);
    }

    public void setView(int viewCount) {
        binding.tvViewCount.setText(String.valueOf(viewCount));
    }

    public void setTotalView(int totalView) {
        binding.tvTotalView.setText(String.valueOf(totalView));
    }

    public void setLike(int like) {
        binding.tvLike.setText(String.valueOf(like));
    }

    public void setPearl(String like) {
        binding.tvPearl.setText(String.valueOf(like));
    }

    public void setLocation(String location) {
        binding.txtLocation.setText(location);
    }

    public void setListener(ViewerHeaderListener listener) {
        this.listener = listener;
    }

    public void setVideoTitle(String title) {
        binding.tvVideoTitle.setText(title);
    }

    /**
     * Re-enables the button that onClick disabled while a subscribe change was being handled.
     */
    public void setSubscribed(boolean subscribed) {
        binding.btnSubscribe.setEnabled(true);
        binding.btnSubscribe.setChecked(subscribed);
    }

    public void setSubscribedCohost(boolean subscribed) {
        binding.btnSubscribeCoHost.setEnabled(true);
        binding.btnSubscribeCoHost.setChecked(subscribed);
    }

    public void showLiveControls() {
        binding.tvLive.setVisibility(VISIBLE);
        binding.redDot.setVisibility(VISIBLE);
        binding.btnSubscribe.setVisibility(VISIBLE);
        binding.viewCount.setVisibility(VISIBLE);
        binding.nowText.setText("NOW");
    }

    public void showReplayControls() {
        binding.tvLive.setVisibility(GONE);
        binding.redDot.setVisibility(GONE);
        binding.btnSubscribe.setVisibility(VISIBLE);
        binding.viewCount.setVisibility(INVISIBLE);
        binding.nowText.setText("NOW");
    }

    public void showMaxControls() {
        binding.tvLive.setVisibility(GONE);
        binding.redDot.setVisibility(GONE);
        binding.btnSubscribe.setVisibility(GONE);
        binding.viewCount.setVisibility(VISIBLE);
        binding.nowText.setText("MAX");
    }

    public void setHostProfile(UserProfile profile, Activity activity) {
        if (profile != null) {
            try {
                // An empty photo shows the bundled anonymous drawable and clears the cached URL
                // tag, so a real photo set later will load.
                if (TextUtils.isEmpty(profile.getPhoto())) {
                    Glide.with(getContext()).load(Integer.valueOf(R.drawable.anonymous)).into(binding.ivAvatar);
                    binding.ivAvatar.setTag(R.id.avatar_url, null);
                } else {
                    // The avatar_url tag holds the last loaded URL without its query string, so a
                    // reload is skipped when only the query differs. For example, a.jpg?t=1
                    // followed by a.jpg?t=2 loads once.
                    if (!stripQuery(profile.getPhoto()).equals(binding.ivAvatar.getTag(R.id.avatar_url))) {
                        AvatarLoader.loadAvatar(activity, profile, binding.ivAvatar);
                        binding.ivAvatar.setTag(R.id.avatar_url, stripQuery(profile.getPhoto()));
                    }
                }
                binding.tvUsername.setText(String.format("%s", profile.getName_display()));
            } catch (NullPointerException e) {
                Log.v("NullContext", e.getLocalizedMessage());
            }
        }
    }

    public void setCohostProfile(UserProfile profile, Activity activity) {
        if (profile != null) {
            try {
                // Hides the co-host subscribe button when the co-host is the current user. This
                // needs prefs from setDependencies; without it the NullPointerException handler
                // below skips the whole update.
                if (profile.getId().equals(prefs.getUserId())) {
                    binding.btnSubscribeCoHost.setVisibility(GONE);
                }
                if (TextUtils.isEmpty(profile.getPhoto())) {
                    Glide.with(getContext()).load(Integer.valueOf(R.drawable.anonymous)).into(binding.ivAvatarCoHost);
                    binding.ivAvatarCoHost.setTag(R.id.avatar_url, null);
                } else {
                    if (!stripQuery(profile.getPhoto()).equals(binding.ivAvatarCoHost.getTag(R.id.avatar_url))) {
                        AvatarLoader.loadAvatar(activity, profile, binding.ivAvatarCoHost);
                        binding.ivAvatarCoHost.setTag(R.id.avatar_url, stripQuery(profile.getPhoto()));
                    }
                }
                binding.tvUsernameCoHost.setText(String.format("%s", profile.getName_display()));
            } catch (NullPointerException e) {
                Log.v("NullContext", e.getLocalizedMessage());
            }
        }
    }

    private String stripQuery(String v) {
        // Splits on '?' and keeps the part before the first one. A string without '?' comes back
        // whole.
        String[] element = v.split("\\?");
        return element[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_subscribe:
                // The button stays disabled until setSubscribed re-enables it, which blocks repeat
                // taps. For a CompoundButton the checked state has already toggled by the time
                // onClick runs.
                binding.btnSubscribe.setEnabled(false);
                if (listener != null) listener.onSubscribeChanged(binding.btnSubscribe.isChecked());
                break;
            case R.id.btn_subscribe_co_host:
                binding.btnSubscribeCoHost.setEnabled(false);
                if (listener != null)
                    listener.onCohostSubscribeChanged(binding.btnSubscribeCoHost.isChecked());
                break;
            case R.id.iv_avatar:
                if (listener != null) listener.onAvatarClicked();
                break;
            case R.id.btnStop:
                if (listener != null) {
                    listener.onStopClicked();
                }
                break;
        }
    }

    public void addPhoto(ViewerPhoto photo) {
        // contains relies on ViewerPhoto.equals to skip duplicates. Reversing, appending and
        // reversing again puts the new photo first: [b, c] becomes [c, b], then [c, b, a], then
        // [a, b, c].
        if (!photos.contains(photo)) {
            Collections.reverse(photos);
            photos.add(photo);
            Collections.reverse(photos);
            adapter.notifyDataSetChanged();
        }
    }
}
