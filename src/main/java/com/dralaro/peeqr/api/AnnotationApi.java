/*
 * Sends annotation create and update requests for an edit screen and reports each outcome both to
 * the screen and to LogReporter. Each call is queued with Retrofit's enqueue, so its callbacks run
 * later, and every path ends by hiding the screen's loading state. Only a 2xx response closes the
 * screen, through finishWithResult.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.fragments.AnnotationEditFragment;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnotationApi {

    AnnotationService api;
    UserPreferences session;
    AnnotationEditFragment view;

    public AnnotationApi(AnnotationEditFragment view, AnnotationService api, UserPreferences session) {
        this.session = session;
        this.api = api;
        this.view = view;
    }

    public void createAnnotation(String title, String description, int color, boolean isPrivate) {

        // The color is sent as its decimal string, so an int of -65536 goes out as "-65536"; the
        // creation date comes from DateUtils at the moment of the call.
        api.createAnnotation(session.getAuthHeader(), title, description, String.valueOf(color), isPrivate, DateUtils.getCurrentDisplayDate()).enqueue(new Callback<Annotation>() {
            @Override
            public void onResponse(Call<Annotation> call, Response<Annotation> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-createAnnotation-onRespone", "SUCCESS", AnnotationEditFragment.TAG + "-" + response.message());
                    // finishWithResult runs before hideLoading, so the screen is first told to
                    // close and its loader is hidden afterwards.
                    view.finishWithResult();
                    Log.d("onResponse: ", title + description + String.valueOf(color) + isPrivate);

                } else {
                    // A non-2xx reply is only logged, and the screen stays open so another try can
                    // be made.
                    LogReporter.getInstance().logAction("PeeqrApi-createAnnotation-onRespone", "FAILED", AnnotationEditFragment.TAG + "-" + response.message());
                }
                view.hideLoading();
            }

            @Override
            public void onFailure(Call<Annotation> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-createAnnotation-onFailure", "FAILED", AnnotationEditFragment.TAG + "-" + t.getMessage());

                // A fragment's getContext returns null once it is detached, so the network error
                // is shown only while it is still attached.
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
                view.hideLoading();
            }
        });
    }

    public void updateAnnotation(String audienceId, String title, String description, int color, boolean isPrivate) {

        // Unlike create, update sends no date and targets an existing item through audienceId.
        api.updateAnnotation(session.getAuthHeader(), audienceId, title, description, String.valueOf(color), isPrivate).enqueue(new Callback<Annotation>() {
            @Override
            public void onResponse(Call<Annotation> call, Response<Annotation> response) {
                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateAnnotation-onRespone", "SUCCESS", AnnotationEditFragment.TAG + "-" + response.message());
                    view.finishWithResult();

                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-updateAnnotation-onRespone", "FAILED", AnnotationEditFragment.TAG + "-" + response.message());
                }
                view.hideLoading();
            }

            @Override
            public void onFailure(Call<Annotation> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-updateAnnotation-onFailure", "FAILED", AnnotationEditFragment.TAG + "-" + t.getMessage());
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
                view.hideLoading();
            }
        });
    }

}
