/*
 * Loads videos related to a show, video and category and passes the result list to a
 * related-videos screen view. Each loadRelated call queues one request with the session's auth
 * header. A 401 goes to the app-wide unauthorized handler, other non-2xx responses are only
 * logged, and transport failures show a network error while the view has a context. Log entries
 * use the screen view's static TAG7 rather than a per-instance tag.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.screenviews.RelatedScreenView;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedVideosRequest {
    RelatedScreenView view;
    UserPreferences session;
    ApiService apiService;

    public RelatedVideosRequest(RelatedScreenView view, UserPreferences session, ApiService apiService) {
        this.view = view;
        this.session = session;
        this.apiService = apiService;
    }

    public void loadRelated(String showID, String videoID, String category) {

        // All three inputs are logged under the same tag before the request is queued.
        Logger.log("ResponseRelated",showID);
        Logger.log("ResponseRelated",videoID);
        Logger.log("ResponseRelated",category);
        apiService.getRelatedVideos(session.getAuthHeader(), showID, videoID, category).enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                Logger.log("ResponseRelated",response.code() + " : "+response.message());
                // 401 is tested before isSuccessful; since it is also non-2xx, it would otherwise
                // only be logged and the unauthorized handling would never run.
                if(response.code() == 401){
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", RelatedScreenView.TAG7 + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                }else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "SUCCESS", RelatedScreenView.TAG7 + "-" + response.message());
                        Logger.log("ResponseRelated", String.valueOf(response.body().getResults().size()));
                        // Only the results list reaches the view; the total count in the body is
                        // not passed on.
                        view.showVideos(response.body().getResults());
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", RelatedScreenView.TAG7 + "-" + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure", "FAILED", RelatedScreenView.TAG7 + "-" + t.getMessage());
                // getContext can return null, for example when the view is not attached, so the
                // network error is shown only when a context exists.
                Context ctx = view.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }
}
