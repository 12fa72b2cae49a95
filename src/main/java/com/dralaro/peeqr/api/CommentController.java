/*
 * Loads paged comments for one video and posts new ones, driving a NewCommentView through
 * asynchronous Retrofit callbacks. loadComments replaces the shown list for page 1, merges later
 * pages into it, and stores the server's total, which getCount2 returns. postComment first adds a
 * local comment to the view, then sends the body with the view's current duration. Its response
 * only clears the input and logs the outcome, plus a muted message for a 400 whose error text
 * mentions muting.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.widget.Toast;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.GetCommentsModel;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.NewCommentView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentController {

    NewCommentView view;
    UserPreferences session;
    ApiService api;

    String videoId;
    /**
     * Total taken from the last successful non-null page body; it stays 0 until one arrives, and
     * each later page overwrites it.
     */
    int count = 0;

    public CommentController(NewCommentView view, UserPreferences session, ApiService api, String videoId) {
        this.view = view;
        this.session = session;
        this.api = api;
        this.videoId = videoId;
    }

    public int getCount2() {
        return count;
    }

    /**
     * Page 1 means a fresh list; any other page number is treated as a continuation.
     */
    public void loadComments(final int page){
        Call<GetCommentsModel> callComments = api.getComments(session.getAuthHeader(), videoId, page);
        callComments.enqueue(new Callback<GetCommentsModel>() {
            @Override
            public void onResponse(Call<GetCommentsModel> call, Response<GetCommentsModel> response) {
                // Refreshing stops on every HTTP response, successful or not, and also on network
                // failure below.
                view.stopRefreshing();

                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getComments-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    // A successful response with no body leaves both the list and count unchanged.
                    if (response.body() != null) {
                        count = response.body().getCount();
                        // For example, loading page 1 and then page 2 calls setComments with page
                        // 1's results, then mergeComments with page 2's.
                        if (page == 1){
                            view.setComments(response.body().getResults());
                        }
                        else {
                            view.mergeComments(response.body().getResults());
                        }
                    }
                }
                else{
                    LogReporter.getInstance().logAction("PeeqrApi-getComments-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());

                    // Non-2xx responses get a short toast, while network failures go to
                    // showNetworkError instead.
                    Toast.makeText(view.getContext(),"Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetCommentsModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getComments-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());

                view.stopRefreshing();

                Context context = view.getContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

            }
        });
    }

    public void postComment(final String body, final int displayTime){

        Logger.log("ResponsePostComment", String.valueOf(videoId));

        // The comment is built locally with type "comment" and its id set to displayTime, then
        // added before the request is sent, so it appears immediately. Nothing here replaces it
        // with the server's copy.
        Comment placeholderComment = new Comment(body, "comment");
        placeholderComment.setId(displayTime);
        view.addComment(placeholderComment);

        // The request sends view.getDuration(), not the displayTime argument.
        Call<Comment> callPostComment = api.postComment(session.getAuthHeader(), videoId, body, view.getDuration());

        callPostComment.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                Logger.log("ResponsePostComment", String.valueOf(response.code()));
                // The input is cleared on any HTTP response, errors included, but not on a network
                // failure.
                view.onCleared();
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-postComment-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                }
                else if (response.code() == 400){
                    LogReporter.getInstance().logAction("PeeqrApi-postComment-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());

                    try {
                        // the error body can only be read once
                        String reason = response.errorBody().string();
                        Logger.log("ResponseComment", reason);
                        // Only a 400 whose body text contains "muted" shows the muted message; any
                        // other 400 reason is only logged.
                        if (reason.contains("muted")) {
                            ToastUtils.showMessage(view.getContext(), R.string.muted_message);
                        }

                    } catch (IOException e) {
                        // A failure while reading the error body is only logged, and the user sees
                        // nothing.
                        e.printStackTrace();
                        Logger.log("ResponseComment", e.getMessage());
                    }
                }
                else{
                    LogReporter.getInstance().logAction("PeeqrApi-postComment-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-postComment-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());

                Context context = view.getContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

            }
        });
    }
}
