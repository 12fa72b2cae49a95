/*
 * Loads the viewers of a video and passes their photos to a header view. loadViewers enqueues one
 * authenticated Retrofit call. A successful response hands the ViewerPhoto list to setPhotos, an
 * HTTP error is ignored with no log or view change, and a transport failure is only logged.
 */
package com.dralaro.peeqr.api;

import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.ViewerPhoto;
import com.dralaro.peeqr.model.ViewersModel;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.ViewerHeaderView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewersPresenter {

    ApiService service;
    UserPreferences session;
    ViewerHeaderView headerView;

    public ViewersPresenter(ViewerHeaderView headerView, ApiService service, UserPreferences session){
        this.headerView = headerView;
        this.service = service;
        this.session = session;
    }

    /**
     * video is final because the callback reads its id for verbose logging. The header keeps its
     * previous photos whenever the request does not succeed.
     */
    public void loadViewers(final Video video){
        service.getViewers(session.getAuthHeader(),video.getId()).enqueue(new Callback<ViewersModel>() {
            @Override
            public void onResponse(Call<ViewersModel> call, Response<ViewersModel> response) {
                Log.v("ResponseGetView", video.getId());
                Log.v("ResponseGetView", String.valueOf(response.code()));
                if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-getViewers-onResponse","SUCCESS",headerView.getClass().getSimpleName()+"-"+response.message());
                    ArrayList<ViewerPhoto> views = response.body().getViewerPhotos();
                    headerView.setPhotos(views);
                }
            }

            @Override
            public void onFailure(Call<ViewersModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getViewers-onFailure","FAILED",headerView.getClass().getSimpleName()+"-"+t.getMessage());
            }
        });
    }
}
