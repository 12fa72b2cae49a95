/*
 * Checks whether a given user is blocked or muted and sends block, mute, unblock and unmute
 * requests for them. Every request sends the session's auth header and is enqueued asynchronously,
 * so each public method returns at once and its outcome arrives later in a callback. Status
 * lookups report back through the dialog's setBlocked or setMuted, while the four toggle actions
 * only show a toast on the dialog's context. Each outcome is logged through LogReporter, with a
 * tag made from the dialog's class simple name. The methods share only the three fields set in the
 * constructor and can be called in any order.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.dialogs.CommentDialog;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles blocking and muting of users: loads the current blocked/muted status and toggles it.
 * Results are pushed back to the associated CommentDialog view.
 */
public class UserModerationApi {

    /**
     * Receives setBlocked and setMuted, gives the context for toasts, and gives its class simple
     * name for every log tag.
     */
    CommentDialog view;
    /**
     * Gives the auth header that is passed as the first argument of every request.
     */
    UserPreferences session;
    ApiService api;

    /**
     * @param view the CommentDialog that initiates or reflects moderation actions
     */
    public UserModerationApi(CommentDialog view, UserPreferences session, ApiService api) {
        this.view = view;
        this.session = session;
        this.api = api;
    }

    /**
     * Fetches the current block list and sets the view's blocked state for the given username.
     */
    public void loadBlockedStatus(final String username) {

        // The lookup runs asynchronously, and the final username is captured for the comparison
        // inside the callback.
        api.getBlockedUsers(session.getAuthHeader()).enqueue(new Callback<HashMap<String, ArrayList<UserProfile>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<UserProfile>>> call, Response<HashMap<String, ArrayList<UserProfile>>> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getBlockedStatus-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    // The response body is a map, and the blocked profiles are read from its
                    // "block_user" entry.
                    ArrayList<UserProfile> blocks = response.body().get("block_user");
                    boolean isBlocked = false;
                    // The scan compares usernames with String.equals, so the match is exact and
                    // case-sensitive, and it stops at the first hit. With the list [anna, bob] and
                    // the username "bob", isBlocked becomes true on the second entry.
                    for (UserProfile profile : blocks) {
                        if (profile.getUsername().equals(username)) {
                            isBlocked = true;
                            break;
                        }
                    }
                    // On success the view is set in both branches, so a missing username resets an
                    // earlier true to false.
                    if (isBlocked) {
                        view.setBlocked(true);
                    } else {
                        view.setBlocked(false);
                    }
                } else {
                    // On a non-success response the view is not touched and keeps whatever blocked
                    // state it had before.
                    LogReporter.getInstance().logAction("PeeqrApi-getBlockedStatus-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<UserProfile>>> call, Throwable t) {
                // A network failure is only logged, with no toast and no change to the view.
                LogReporter.getInstance().logAction("PeeqrApi-getBlockedStatus-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
            }
        });
    }

    /**
     * Fetches the muted list for the given peer and sets the view's muted state.
     *
     * @param username the username to check
     */
    public void loadMutedStatus(final String username, String peer) {

        // The peer is sent with the request, so the muted list is fetched for that peer, and
        // username is then searched for in that list.
        api.getMutedUsers(session.getAuthHeader(), peer).enqueue(new Callback<HashMap<String, ArrayList<UserProfile>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<UserProfile>>> call, Response<HashMap<String, ArrayList<UserProfile>>> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getMutedStatus-onRespone", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    // The muted profiles are read from the "muted_user" entry of the response map.
                    ArrayList<UserProfile> muteds = response.body().get("muted_user");
                    boolean isMuted = false;
                    for (UserProfile profile : muteds) {
                        if (profile.getUsername().equals(username)) {
                            isMuted = true;
                            break;
                        }
                    }
                    // As with blocking, both branches set the view, so a username that is not
                    // found clears an earlier muted state.
                    if (isMuted) {
                        view.setMuted(true);
                    } else {
                        view.setMuted(false);
                    }
                } else {
                    // A non-success response leaves the muted state in the view unchanged.
                    LogReporter.getInstance().logAction("PeeqrApi-getMutedStatus-onRespone", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<UserProfile>>> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getMutedStatus-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
            }
        });
    }

    /**
     * Blocks the user identified by peer and shows a toast with the outcome.
     */
    public void blockUser(final String peer) {
        // The response is typed as Comment, but its body is never read, so only the success status
        // decides which toast is shown.
        api.blockUser(session.getAuthHeader(), peer).enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-blockUser-onRespone", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    // The toast uses the dialog's context, so the dialog must still be able to
                    // give a context when the response arrives.
                    ToastUtils.show(view.getContext(), R.string.user_blocked);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-blockUser-onRespone", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());

                    ToastUtils.show(view.getContext(), R.string.user_blocked_failed);

                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                // A transport failure is only logged here, so the user sees no toast, unlike the
                // non-success branch above.
                LogReporter.getInstance().logAction("PeeqrApi-blockUser-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
            }
        });
    }

    /**
     * Mutes the user and shows a toast with the outcome.
     */
    public void muteUser(String user, final String peer) {
        // The service gets peer before user, the reverse of this method's parameter order.
        api.muteUser(session.getAuthHeader(), peer, user).enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-muteUser-onRespone", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    // Only a success code leads to this confirmation, and the returned Comment is
                    // ignored.
                    ToastUtils.show(view.getContext(), R.string.user_muted);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-muteUser-onRespone", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // A failure status shows the muted-failed text, which unmuteUser also shows.
                    ToastUtils.show(view.getContext(), R.string.user_muted_failed);
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                // As in blockUser, a failed call is logged without any toast.
                LogReporter.getInstance().logAction("PeeqrApi-muteUser-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
            }
        });
    }

    /**
     * Removes the block for the given peer and shows a toast with the outcome.
     */
    public void unblockUser(final String peer) {
        // The unblock response has no body (Void), so only the status code is checked.
        api.unblockUser(session.getAuthHeader(), peer).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onRespone", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    ToastUtils.show(view.getContext(), R.string.user_unblocked);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onRespone", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // The unblock failure toast reuses the blocked-failed string, not a separate
                    // unblock message.
                    ToastUtils.show(view.getContext(), R.string.user_blocked_failed);

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A transport failure is logged only.
                LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());

            }
        });

    }

    /**
     * Removes the mute for the user and shows a toast with the outcome.
     */
    public void unmuteUser(String user, final String peer) {
        // Like muteUser, this passes peer before user to the service.
        api.unmuteUser(session.getAuthHeader(), peer, user).enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-unmuteUser-onRespone", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());

                    ToastUtils.show(view.getContext(), R.string.user_unmuted);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-unmuteUser-onRespone", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // The unmute failure reuses the muted-failed string shared with muteUser.
                    ToastUtils.show(view.getContext(), R.string.user_muted_failed);

                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                // A network failure leaves no trace in the UI and is only logged.
                LogReporter.getInstance().logAction("PeeqrApi-unmuteUser-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());

            }
        });
    }
}
