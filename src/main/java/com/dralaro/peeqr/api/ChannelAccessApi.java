/*
 * Wraps two ApiService calls for ShowTabsFragment: one reads an access value from the server, and
 * one deletes several shows at once. Both calls send the stored auth header and are resolved in
 * Retrofit callbacks. A successful access check sets the fragment's selection mode from the
 * returned access value. A successful bulk delete makes the fragment reload its tabs. Unlike the
 * other loaders, neither call touches progress indicators or handles 401 or 429 specially.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ShowTabsFragment;
import com.dralaro.peeqr.model.CreateChannelAccessResult;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelAccessApi {

    ShowTabsFragment view;
    UserApi api;
    UserPreferences userSession;
    ApiService channelService;

    public ChannelAccessApi(ShowTabsFragment view, UserApi api, UserPreferences userSession, ApiService channelService) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
        this.channelService = channelService;
    }

    public void checkChannelAccess() {
        channelService.getShowAccess(userSession.getAuthHeader()).enqueue(new Callback<CreateChannelAccessResult>() {
            @Override
            public void onResponse(Call<CreateChannelAccessResult> call, Response<CreateChannelAccessResult> response) {
                // Only a successful reply changes the selection mode. An error code is merely
                // logged and a transport failure does nothing, so in both cases the fragment keeps
                // its current mode.
                if (response.isSuccessful()) {
                    Logger.log("createaccess", response.body().getMessage());
                    view.setSelectionMode(response.body().getData().getAccess());
                } else {
                    Logger.log("createaccess", "failed" + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CreateChannelAccessResult> call, Throwable t) {
            }
        });
    }

    public void bulkDeleteChannels(String channelIDs) {
        // channelIDs is sent unchanged as the request body, labelled application/json, so the
        // caller must pass text that is already valid JSON.
        RequestBody req = RequestBody.create(MediaType.parse("application/json"), channelIDs);
        channelService.bulkDeleteShows(userSession.getAuthHeader(), req).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Logger.log("bulkDeleteChannel", response.message());
                    view.refreshTabs();
                } else {
                    // Reading errorBody can throw IOException, which is only printed. Tabs are
                    // refreshed only on success.
                    try {
                        Logger.log("bulkDeleteChannel", "failed" + response.code() + " " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.log("bulkDeleteChannel", "failed " + t.getMessage());
                // A detached fragment has no Context, and the network error is then skipped.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
