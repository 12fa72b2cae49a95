/*
 * Shows a stream's comment list together with an input box, a gifts-sent strip and hide/show
 * controls. init or setupWithFragment must run first, because they build the CommentController and
 * the adapter that later calls use. setComments and mergeComments take loaded pages, and each pull
 * on the refresh layout requests the next page. A viewer on a writable stream first sees a timed
 * notice, which detaching cancels and attaching restarts.
 */
package com.dralaro.peeqr.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.network.model.GiftMessage;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.CommentAdapter;
import com.dralaro.peeqr.api.CommentController;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.CommentViewBinding;
import com.dralaro.peeqr.dialogs.CommentDialog;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.EndlessScrollListener;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Collections;
import java.util.List;

public class NewCommentView extends RelativeLayout implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    /**
     * True while the input box is open. toggleInput flips it, and setVisible sets it directly.
     */
    boolean composing = false;

    CommentAdapter adapter;

    LinearLayoutManager layoutManager;

    CommentViewBinding binding;

    Context context;

    /**
     * Updated by the scroll listener and true while the last adapter item is in view.
     */
    boolean atBottom;

    /**
     * Last page requested: onRefresh increments it and reloadComments resets it to 1.
     */
    int page = 1;

    Activity activity;

    CommentController controller;

    CommentListener listener;

    UserPreferences prefs;

    boolean commentsHidden = false;

    /**
     * Temporary ids for comments posted from this view, counting down from -1.
     */
    int tempCommentId = -1;

    ActionCallback actionCallback;

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public void resetGiftView(){
        binding.giftSentView.reset();
    }

    /**
     * e.g. sender "Sam" and gift "rose" show the message "Sam sent a rose".
     */
    public void showGiftSent(String sender,
                             String giftName,
                             String imageUrl){
        GiftMessage giftMessage = new GiftMessage();
        giftMessage.setSender(sender);
        giftMessage.setGiftName(giftName);
        giftMessage.setImageUrl(imageUrl);
        giftMessage.setMessage(sender + " sent a " + giftName);
        binding.giftSentView.show(giftMessage);
    }

    /**
     * Resets the list, then builds the gifts strip, the controller and the list for the given
     * stream.
     */
    public void init(Activity activity, UserPreferences prefs, ApiService apiService, String streamId, String ownerId, boolean readOnly){
        clearComments();
        this.activity = activity;
        this.prefs = prefs;
        binding.giftSentView.init(activity, prefs, apiService, streamId, ownerId);
        controller = new CommentController(this, prefs, apiService,streamId );
        setupList(activity, ownerId, streamId, readOnly);
    }

    /**
     * Works like init but also keeps the fragment for getDuration; activity is assigned before
     * giftSentView.init reads it.
     */
    public void setupWithFragment(PlayVideoFragment fragment, UserPreferences prefs, ApiService apiService, String streamId, String ownerId, boolean readOnly){
        clearComments();
        this.activity = fragment.getActivity();
        this.videoFragment = fragment;
        this.prefs = prefs;
        binding.giftSentView.init(activity, prefs, apiService, streamId, ownerId);
        controller = new CommentController(this, prefs, apiService,streamId );
        setupList(fragment.getActivity(), ownerId, streamId, readOnly);
    }

    PlayVideoFragment videoFragment;

    private void setupList(Activity activity, String ownerId, String streamId, boolean readOnly){

        // Cancels any notice timer left from an earlier setup so it cannot clear the new list.
        handler.removeCallbacks(viewerNoticeTask);
        noticePending = false;

        layoutManager = new LinearLayoutManager(context);

        // With both flags set, adapter position 0 sits at the bottom and higher positions stack
        // upward.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        binding.recViewComment.setLayoutManager(layoutManager);

        adapter = new CommentAdapter(activity
                , ownerId
                , readOnly
                , new CommentAdapter.CommentActionListener() {
            @Override
            public void onCommentAction(UserProfile user, boolean ban) {
                CommentDialog cd = new CommentDialog(activity);
                cd.setProfileData(user, streamId, ban);
                // The dialog's callback forwards the chosen user only when a CommentListener is
                // set.
                cd.setListener(() -> {
                    if (listener != null){
                        listener.onUserSelected(user);
                    }
                });
                cd.show();
            }
        });

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Logger.log("ScrollListener", "LoadMore");
            }
        };

        binding.sendButton.setOnClickListener(this);

        binding.recViewComment.setAdapter(adapter);

        // Touch-down hides the keyboard and calls onFirstAction, touch-up calls onSecondAction,
        // and neither happens without an ActionCallback.
        binding.recViewComment.setCustomTouchListener(new CustomRecyclerView.TouchListener() {
            @Override
            public void onTouchDown() {
                Logger.log("CommentView", "onRecViewTouched");
                if (actionCallback != null){
                    UiUtils.hideKeyboard(context, binding.recViewComment);
                    actionCallback.onFirstAction();
                }
            }

            @Override
            public void onTouchUp() {
                Logger.log("CommentView", "onRecViewUp");
                if (actionCallback != null){

                    actionCallback.onSecondAction();
                }
            }
        });

        binding.recViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // pastVisibleItems holds the child count, visibleItemCount the item count and
                // totalItemCount the first visible position. With 20 items, first visible 15 and 5
                // children, 20 >= 20 marks the bottom. The second test rules out the -1 returned
                // when nothing is visible.
                int pastVisibleItems = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                if ((pastVisibleItems + totalItemCount) >= visibleItemCount && totalItemCount >= 0) {
                    Logger.log("onScrolled", "true");
                    atBottom = true;
                } else {
                    atBottom = false;
                }
            }
        });

        // A viewer who is not the owner, on a writable stream, first sees a notice for 3 s before
        // comments load. The owner is recognised by comparing ownerId with the stored username, so
        // ownerId must not be null.
        if (!readOnly && !ownerId.equals(prefs.getUsername())){
            showViewerNotice();
        } else {
            loadFirstPage();
        }

    }

    EndlessScrollListener scrollListener;

    public NewCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = CommentViewBinding.inflate(LayoutInflater.from(context), this, true);

        binding.btnComment.setOnClickListener(this);
        binding.btnHideComment.setOnClickListener(this);
        binding.btnShowComment.setOnClickListener(this);

        binding.layoutSwipeRefresh.setOnRefreshListener(this);
        binding.layoutSwipeRefresh.setDistanceToTriggerSync(100);

        // 55 dp, converted to pixels, is the margin used around the list while composing.
        inputMargin = (int)UiUtils.dpToPx(context,55);

        binding.edtComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) UiUtils.hideKeyboard(context, v);
        });

    }

    /**
     * Needs the adapter created in setupList.
     */
    public void addComment(Comment comment){
        adapter.addComment(comment);
        scrollToLatest();
    }

    /**
     * Without a fragment, e.g. after init, this reports "00:00".
     */
    public String getDuration(){
        if (videoFragment != null){
            return videoFragment.getDurationText();
        }
        return "00:00";
    }

    /**
     * Scrolls to the highest adapter position, which the reversed layout draws at the top.
     */
    public void scrollToLatest() {
        layoutManager
                .scrollToPosition(adapter.getItemCount() - 1);
    }

    public void setCommentGiftListener(ActionCallback listener){
        this.actionCallback = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sendButton:
                // Sends the typed text with the current temporary id and then moves to the next
                // one: -1, -2, -3 and so on.
                controller.postComment(binding.edtComment.getText().toString(), tempCommentId);
                tempCommentId--;
                binding.edtComment.setText("");
                break;
            case R.id.btnComment:
                toggleInput();
                binding.edtComment.requestFocus();
                break;
            case R.id.btnHideComment:
                if (listener != null)
                    listener.onCommentsVisibilityChanged(true);
                binding.comment.setVisibility(GONE);
                commentsHidden = true;
                binding.btnHideComment.setVisibility(GONE);
                binding.btnShowComment.setVisibility(VISIBLE);
                break;
            case R.id.btnShowComment:
                if (listener != null)
                    listener.onCommentsVisibilityChanged(false);
                binding.comment.setVisibility(VISIBLE);
                commentsHidden = false;
                binding.btnHideComment.setVisibility(VISIBLE);
                binding.btnShowComment.setVisibility(GONE);
                break;
        }
    }

    int inputMargin;

    private void toggleInput() {

        // Sets the adapter's enabled flag to the state being entered, true when opening the box,
        // and redraws the rows.
        adapter.setEnabled(!composing);
        adapter.notifyDataSetChanged();
        // Stays disabled for the 200 ms fade, so a second tap cannot toggle in the middle of the
        // animation.
        binding.btnComment.setEnabled(false);
        if (!composing){
            // Opening reserves inputMargin below the list and fades the box in from fully
            // transparent.
            UiUtils.setMargins2(binding.container, 0, 0, 0, inputMargin);
            binding.commentBox.setAlpha(0);
            binding.commentBox.setVisibility(VISIBLE);
            binding.commentBox.animate().alpha(1f).setDuration(200);
            composing = true;
            // The button swap, the focus request and the focus report all happen only when a
            // CommentListener is set.
            if (listener != null){
                if (binding.comment.getVisibility() == VISIBLE)
                    binding.btnHideComment.setVisibility(GONE);
                else
                    binding.btnShowComment.setVisibility(GONE);
                binding.edtComment.requestFocus();
                listener.onInputFocusChanged(true);
            }
        } else {
            // Closing applies inputMargin to both the right and the bottom of the list.
            UiUtils.setMargins2(binding.container, 0, 0, inputMargin, inputMargin);
            if (listener != null){
                if (binding.comment.getVisibility() == VISIBLE)
                    binding.btnHideComment.setVisibility(VISIBLE);
                else
                    binding.btnShowComment.setVisibility(VISIBLE);
                listener.onInputFocusChanged(false);
            }
            // The box goes GONE after the same 200 ms as its fade-out, so it stays visible while
            // it fades.
            handler.postDelayed(() -> binding.commentBox.setVisibility(GONE), 200);
            binding.commentBox.animate().alpha(0).setDuration(200);
            composing = false;

        }
        // Re-enable the button once the fade animation has finished
        handler.postDelayed(() -> binding.btnComment.setEnabled(true), 200);

    }

    public void onCleared() {
    }

    /**
     * Loads the first page of comments again; the next pull continues from there.
     */
    public void reloadComments(){
        // page resets even when there is no controller, so the next pull asks for page 2.
        page = 1;
        if (controller != null)
            controller.loadComments(1);
    }

    /**
     * Loads the gifts-sent list again.
     */
    public void refresh(){
        binding.giftSentView.refresh();
    }

    /**
     * Unlike reloadComments this leaves page as it is, and it also resets the gifts-sent view.
     */
    public void loadFirstPage(){
        if (controller != null)
            controller.loadComments(1);
        binding.giftSentView.reset();
    }

    public interface CommentListener {

        void onUserSelected(UserProfile profile);

        void onInputFocusChanged(boolean composing);

        void onCommentsVisibilityChanged(boolean isHidden);

    }

    /**
     * Sets only the flag, with no animation; the next toggleInput acts as if the box were in that
     * state.
     */
    public void setVisible(boolean visible){
        this.composing = visible;
    }

    public void setComments(List<Comment> comments) {
        // Reverses the caller's list in place before passing it to the adapter.
        Collections.reverse(comments);
        adapter.setComments(comments);
        scrollToLatest();
    }

    public void mergeComments(List<Comment> comments) {
        int totalCount = comments.size();
        Collections.reverse(comments);
        adapter.mergeComments(comments);
        // The scroll target is the number of comments merged, e.g. 10 new comments scroll to
        // position 10.
        layoutManager.scrollToPosition(totalCount);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull in any direction requests the next page, so page goes from 1 to 2 on the first
        // pull; it increments even without a controller.
        page++;
        if (controller != null)
            controller.loadComments(page);
    }

    /**
     * Created on the constructing thread's looper, so the fade, button and notice tasks run on
     * that thread.
     */
    private Handler handler = new Handler();

    public void stopRefreshing(){
        binding.layoutSwipeRefresh.setRefreshing(false);
    }

    public int getComentCount() {
        // controller exists only after init or setupWithFragment.
        return controller.getCount2();
    }

    public void showViewerNotice() {
        // Adds the notice as a comment and schedules it to be replaced by page 1 after 3000 ms.
        addComment(new Comment(
                getResources().getString(R.string.viewer_notice)
                , "notice"));
        noticePending = true;
        handler.postDelayed(viewerNoticeTask, 3000);
    }

    private boolean noticePending = false;

    private final Runnable viewerNoticeTask = new Runnable() {
        @Override
        public void run() {
            // Clears the pending flag, removes the notice and loads the first page.
            noticePending = false;
            clearComments();
            loadFirstPage();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A notice still pending when the view is reattached gets a fresh full 3000 ms, not the
        // time that was left.
        if (noticePending) {
            handler.removeCallbacks(viewerNoticeTask);
            handler.postDelayed(viewerNoticeTask, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // noticePending stays set here, so reattaching restarts the timer.
        handler.removeCallbacks(viewerNoticeTask);
        super.onDetachedFromWindow();
    }

    /**
     * init calls this before any adapter exists, hence the null check.
     */
    public void clearComments(){
        if (adapter != null)
            adapter.clearComments();
    }

}
