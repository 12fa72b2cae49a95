/*
 * Loads the signed-in user's blocked list and unblocks users through asynchronous Retrofit calls,
 * sending results to a user list fragment. Each request carries the auth header from
 * UserPreferences. Each request shows the fragment's loader before it is queued, and each callback
 * hides it again. A successful unblock calls loadBlockedUsers again, so the list is refetched from
 * the server rather than edited locally. Every outcome is logged through LogReporter with the
 * fragment's TAG and the response or error message.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.UserListFragment;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockedUsersApi {
    UserListFragment fragment;
    UserPreferences prefs;
    ApiService service;
    public BlockedUsersApi(UserListFragment fragment, ApiService service, UserPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.service = service;
    }
    /**
     * Replaces the fragment's list with the server's blocked users. On a non-2xx response the
     * fragment's current list is left unchanged and only a log entry is written.
     */
    public void loadBlockedUsers() {
            fragment.showLoading();
            service.getBlockedUsers(prefs.getAuthHeader()).enqueue(new Callback<HashMap<String, ArrayList<UserProfile>>>() {
                @Override
                public void onResponse(Call<HashMap<String, ArrayList<UserProfile>>> call, Response<HashMap<String, ArrayList<UserProfile>>> response) {
                    fragment.hideLoading();
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "SUCCESS", fragment.TAG+ "-" + response.message());
                        // The body is a map from list name to users, and only the "block_user"
                        // entry is passed on, so any other keys in the map are ignored.
                        fragment.updateUsers(response.body().get("block_user"));
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", fragment.TAG + "-" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<HashMap<String, ArrayList<UserProfile>>> call, Throwable t) {
                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure", "FAILED", fragment.TAG + "-" + t.getMessage());
                }
            });
    }
    /**
     * userId is sent to the service as given, with no check here. The fragment gets no direct
     * success message, only the reloaded list.
     */
    public void unblockUser(String userId) {
            fragment.showLoading();
            service.unblockUser(prefs.getAuthHeader(), userId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    fragment.hideLoading();
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onResponse", "SUCCESS", fragment.TAG+ "-" +  response.message());
                        // The reload calls showLoading again, so the loader hidden just above
                        // reappears until the fresh list arrives.
                        loadBlockedUsers();
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onResponse", "FAILED", fragment.TAG + "-" +   response.message());
                        // The same toast appears for an HTTP error and, in onFailure, for a
                        // transport failure, so the user cannot tell the two apart.
                        fragment.showToast("Unblock Failed");
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-unblockUser-onFailure", "FAILED", fragment.TAG + "-" +  t.getMessage());
                    fragment.showToast("Unblock Failed");
                }
            });
    }
}
