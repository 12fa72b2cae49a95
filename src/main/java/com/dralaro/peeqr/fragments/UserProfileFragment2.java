/*
 * Shows another user's public profile, with header images, subscribe and block buttons, and tabs
 * for videos and shows. onCreateView reads the user id from the arguments, builds a PeeqrApi2
 * presenter with this fragment and that id, and starts loadUserStatus. The public callbacks fill
 * the binding from loaded data. Tabs are added in order: the video tab in onVideosLoaded, which
 * then asks for the show count, and an optional show tab in onShowCountLoaded, which then builds
 * the pager from the current tab count. The subscribe and block button labels hold the current
 * state that onClick reads.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.UserTabsAdapter;
import com.dralaro.peeqr.activities.CoverPhotoViewActivity;
import com.dralaro.peeqr.activities.FloatingWindowActivity;
import com.dralaro.peeqr.api.PeeqrApi2;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.FragmentPublicProfileBinding;
import com.dralaro.peeqr.model.GetUserProfileResult;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.List;

public class UserProfileFragment2 extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "eo";

    FragmentPublicProfileBinding binding;

    PeeqrApi2 presenter;
    /**
     * Number shown on the video tab; it is set from the totalPages argument of onVideosLoaded.
     */
    int videoCount = 0;
    /**
     * 70 dp converted to pixels for the host activity's screen density.
     */
    float avatarSizePx;

    ApiService userRepository;
    private String userId;

    UserPreferences sessionManager;
    /**
     * Null until onUserProfileLoaded sets it, including when it is passed to the presenter
     * constructor.
     */
    String profileUsername;
    UserProfile userProfile;

    /**
     * The id is stored under "arg_user_id" and read back in onCreateView.
     */
    public static Fragment newInstance(String userId) {
        UserProfileFragment2 fragment = new UserProfileFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("arg_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentPublicProfileBinding.inflate(inflater, container, false);

        // getArguments is only non-null when the fragment was created through newInstance.
        userId = getArguments().getString("arg_user_id");

        avatarSizePx = UiUtils.dpToPx(hostActivity, 70);

        presenter = new PeeqrApi2(
                this,
                userRepository,
                sessionManager,
                profileUsername,
                userId);

        presenter.loadUserStatus();

        return binding.getRoot();
    }

    private void updateVideoCount() {
        String videoText = videoCount + " video";
        // Plural only when the count differs from 1: 1 gives "1 video", while 0 or 3 gives "0
        // videos" or "3 videos".
        videoText = videoCount == 1 ? videoText : videoText.concat("s");

        binding.tabLayout.addTab(binding.tabLayout.
                newTab().
                setText(videoText));

        // Asks for the show count after the video tab exists, so the show tab, if any, is placed
        // second.
        presenter.countShows(1);
    }

    public void onVideosLoaded(List<Video> list, int nextPage, int totalPages) {
        videoCount = totalPages;
        updateVideoCount();
    }

    public void onSubscriptionStatus(boolean subscribed) {
        Logger.log("ResponseUserStatus", String.valueOf(subscribed));
        if(hostActivity instanceof FloatingWindowActivity)
            ((FloatingWindowActivity)hostActivity).notifyBackgroundFragment();
        if(subscribed) {
            // The label holds the state: onClick reads it to choose between subscribe and
            // unsubscribe.
            binding.btnSubscribe.setText("unsubscribe");
        }else{
            binding.btnSubscribe.setText("subscribe");
        }
    }

    public void onBlockStatus(boolean blocked) {
        if(hostActivity instanceof FloatingWindowActivity)
            ((FloatingWindowActivity)hostActivity).notifyBackgroundFragment();
        if(blocked) {
            binding.btnBlock.setText("unblock");
        }else{
            binding.btnBlock.setText("block");
        }
    }

    public void onUserProfileLoaded(GetUserProfileResult result) {
        // Ignores the result if the fragment is no longer attached to an activity.
        if(getHostActivity()==null)
            return;

        userProfile = result.getResults().getUser();

        // Stores the viewed user's id in preferences.
        sessionManager.setUsernamePp(userProfile.getId());

        profileUsername = userProfile.getUsername();

        binding.backText.setText(String.format("@%s", profileUsername));

        binding.itemHeader.displayName.setText(String.format("%s \u00b7 ", userProfile.getName_display()));
        binding.itemHeader.username.setText(String.format("@%s", userProfile.getUsername()));

        // Glide is skipped while the activity is finishing.
        if(!getHostActivity().isFinishing() ) {
            Glide.with(this)
                    .load(userProfile.getPhoto())
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.StringSignature(sessionManager.getPpTime()))
                    .placeholder(R.drawable.default_profile_picture)
                    .into(binding.itemHeader.profileImage);

            Glide.with(this)
                    .load(userProfile.getCoverPhoto())
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.StringSignature(sessionManager.getPpTime()))
                    .placeholder(R.drawable.default_cover)
                    .into(binding.itemHeader.coverImage);

        }

        // Status 0 hides the suspension or ban container and loads page 1 and pearls. Status 1
        // shows the suspended message, and any other status shows the banned message with default
        // images.
        if(userProfile.getUser_status()==0) {
            binding.profileContainer.setVisibility(View.GONE);
            showLoading();
            presenter.loadPage(1);
            presenter.fetchPearls();
        }
        else{
            binding.profileContainer.setVisibility(View.VISIBLE);
            if(userProfile.getUser_status()==1) {
                binding.viewBanning.imgBanning.setImageResource(R.drawable.ic_padlock_big);
                binding.viewBanning.titleMsg.setText("This account is currently suspended.");
                binding.itemHeader.statsContainer.setVisibility(View.GONE);
            }
            else {
                binding.viewBanning.imgBanning.setImageResource(R.drawable.setting_big_stop);
                binding.viewBanning.titleMsg.setText("This account is permanently banned.");
                binding.itemHeader.statsContainer.setVisibility(View.GONE);
                binding.itemHeader.coverImage.setImageResource(R.drawable.default_cover);
                binding.itemHeader.profileImage.setImageResource(R.drawable.default_profile_picture);
            }
        }

        binding.backButtonArea.setOnClickListener(this);
        binding.btnBlock.setOnClickListener(this);
        binding.btnSubscribe.setOnClickListener(this);
        binding.itemHeader.coverView.setOnClickListener(this);

        // Subscribe and block are hidden when the profile username equals
        // sessionManager.getUsername().
        if (profileUsername.equals(sessionManager.getUsername())) {
            binding.btnSubscribe.setVisibility(View.GONE);
            binding.btnBlock.setVisibility(View.GONE);
        }

        Logger.log("ResponseUserStatus", "Block:"+String.valueOf(result.getResults().isBlock()));

        // Applied last, after the listeners are set, so the button labels reflect the loaded
        // state.
        onSubscriptionStatus(result.getResults().isSubscribe());
        onBlockStatus(result.getResults().isBlock());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backButtonArea:
                Logger.log("ActivityLaunch", "back");
                if (hostActivity instanceof FloatingWindowActivity)
                    ((FloatingWindowActivity) hostActivity).handleDismiss();
                else
                    hostActivity.onBackPressed();
                break;
            case R.id.btnBlock:

                // The visible label chooses the call, so it must match the text that onBlockStatus
                // sets.
                if (binding.btnBlock.getText().toString().equalsIgnoreCase("block"))
                    presenter.blockUser(userProfile.getId());
                else
                    presenter.unblockUser(userProfile.getId());
                break;

            case R.id.btnSubscribe:
                if (binding.btnSubscribe.getText().toString().equalsIgnoreCase("subscribe"))
                    presenter.subscribe();
                else
                    presenter.unsubscribe();
                break;

            case R.id.coverView:

                // Passes the loaded profile; it stays null until onUserProfileLoaded has run.
                CoverPhotoViewActivity.start(hostActivity, userProfile);
                break;

        }

    }

    public void setDescription(String description) {
        binding.itemHeader.description.setText(description);
    }

    public void onShowCountLoaded(Integer noShows) {
        // A show tab is added only when the count is positive. For example, 2 shows gives a tab
        // titled "2 shows".
        if(noShows > 0) {
            String tabTitle = noShows + " show";
            tabTitle = noShows == 1 ? tabTitle : tabTitle.concat("s");

            binding.tabLayout.addTab(binding.tabLayout.
                    newTab().
                    setText(tabTitle));
        }
        binding.mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        // The page count is the tab count at this moment: 2 with a show tab, 1 without one.
        binding.mainPager.setAdapter(new UserTabsAdapter(getFragmentManager(),
                binding.tabLayout.getTabCount(), userId));

        // Pairs with the pager listener above, so swiping moves the tabs and tapping a tab moves
        // the pager.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // selecting a tab moves the pager to that page
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.mainPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
