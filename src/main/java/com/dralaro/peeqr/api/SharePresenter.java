/*
 * Records on the server that the user shared a video, through ApiService with the session's auth
 * header. The share dialog is dismissed only after a successful response. Other outcomes are
 * logged under the view's class name, and a network failure also shows an error message when the
 * view still has a context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.screenviews.NewShareScreenView;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharePresenter {
    UserPreferences session;
    ProfileApi shareService;
    NewShareScreenView view;
    ApiService service;

    public SharePresenter(NewShareScreenView view, ApiService service, UserPreferences session, ProfileApi shareService){
        this.session = session;
        this.shareService = shareService;
        this.view = view;
        this.service = service;
    }

    /**
     * Record on the server that the user shared a video
     *
     * @param videoId The id of the video
     */
    public void share(final String videoId, final String provider, int index, int position){
        // videoId, provider, index and position are forwarded unchanged in this order.
        service.shareVideo(session.getAuthHeader(),
                videoId,
                provider,
                index,
                position
        ).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.v("ResponseShare", response.code() + ":" + response.message());
                // Only a 2xx response dismisses the view. An error response leaves it open with
                // just a log entry.
                if (response.isSuccessful()) {
                    view.dismissSafely();
                    LogReporter.getInstance().logAction("PeeqrApi-share-onResponse", "SUCCESS", view.getClass().getSimpleName() + "-" + response.message());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-share-onResponse", "FAILED", view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-share-onFailure", "FAILED", view.getClass().getSimpleName() + "-" + t.getMessage());
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);
            }
        });
    }
}
