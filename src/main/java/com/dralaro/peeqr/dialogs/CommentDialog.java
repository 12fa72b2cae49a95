/*
 * Shows options for the author of a comment: view profile, and optionally mute and block, whose
 * actions go through a UserModerationApi built from the injected preferences and API service.
 * setProfileData must be called before the dialog is shown, because onCreate reads the profile and
 * the moderation flag. When moderation is on, the mute and block buttons start disabled and become
 * usable only after setMuted or setBlocked sets their label, and that label later tells onClick
 * which action to take. Every click closes the dialog.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.api.UserModerationApi;
import com.dralaro.peeqr.databinding.UserOptionsBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Inject;

public class CommentDialog extends Dialog implements View.OnClickListener {

    UserOptionsBinding binding;
    private ProfileActionListener listener;
    public Context context;
    private UserProfile profile;
    private boolean showModerationActions;
    @Inject
    UserPreferences utils;
    @Inject
    ApiService repository;
    UserModerationApi commentController;
    private String comment;

    /**
     * The label switches to unblock when the user is blocked; onClick compares this label with the
     * block_user string, so the text is the only record of the current state.
     */
    public void setBlocked(boolean blocked) {
        if (blocked){
            binding.btnBlock.setText(R.string.unblock_user_cap);
        } else {
            binding.btnBlock.setText(R.string.block_user);
        }
        binding.btnBlock.setEnabled(true);
    }

    public void setMuted(boolean muted) {
        if (muted){
            binding.btnMute.setText(R.string.unmute_user);
        } else {
            binding.btnMute.setText(R.string.mute_user);
        }
        binding.btnMute.setEnabled(true);
    }

    public interface ProfileActionListener {
        public void onViewProfile();

    }

    public CommentDialog(Context context) {
        super(context);
        // Done here and again in onCreate; the feature must be requested before any content view
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        this.listener = listener;
        this.context = context;
    }

    public void setListener(ProfileActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the UserModerationApi below is built from the
        // injected utils and repository.
        PeeqrApp.getAppComponent().inject(this);
        commentController = new UserModerationApi(this, utils, repository);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.comment_dialog, null, false);
        setContentView(binding.getRoot());
        // Disabled until setMuted or setBlocked re-enables them, so a tap cannot choose mute or
        // block from a label that is not yet known.
        binding.btnMute.setEnabled(false);
        binding.btnBlock.setEnabled(false);
        if (showModerationActions) {
            binding.btnMute.setOnClickListener(this);
            binding.btnBlock.setOnClickListener(this);
            // Block status is looked up by username only, while muted status also takes the
            // comment.
            commentController.loadBlockedStatus(profile.getUsername());
            commentController.loadMutedStatus(profile.getUsername(), comment);
        } else {
            binding.btnMute.setVisibility(View.GONE);
            binding.btnBlock.setVisibility(View.GONE);
        }
        binding.btnCancel.setOnClickListener(this);
        binding.btnViewProfile.setOnClickListener(this);
    }

    public void setProfileData(UserProfile profile, String comment, boolean showModerationActions) {
        this.profile = profile;
        this.comment = comment;
        this.showModerationActions = showModerationActions;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btnMute:
                if(binding.btnMute.getText().equals(getContext().getString(R.string.mute_user))){
                    commentController.muteUser(profile.getId(), comment);
                } else {
                    commentController.unmuteUser(profile.getId(), comment);
                }
                break;
            case R.id.btnBlock:
                if (binding.btnBlock.getText().equals(getContext().getString(R.string.block_user))){
                    commentController.blockUser(profile.getId());
                }else {
                    commentController.unblockUser(profile.getId());
                }
                break;
            case R.id.btnViewProfile:
                if (listener!=null) listener.onViewProfile();
                break;
        }
        // Runs after every case, including cancel, which has no case of its own.
        dismiss();

    }
}
