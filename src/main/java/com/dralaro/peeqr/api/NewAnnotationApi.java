/*
 * Loads pages of annotations for a NewAnnotationScreenView, using the same flow as the
 * fragment-based loader. Each response or failure first clears the screen's refresh, header and
 * loading state. A 429 then shows a toast, and a success passes the results, page, next link and
 * count to showAnnotations. A network failure is logged and shows the shared network error when
 * the screen has a Context.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.model.PaginatedAnnotationList;
import com.dralaro.peeqr.screenviews.NewAnnotationScreenView;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAnnotationApi {

    NewAnnotationScreenView screen;
    AnnotationService service;
    UserPreferences session;

    public NewAnnotationApi(NewAnnotationScreenView screen, AnnotationService service, UserPreferences session) {
        this.screen = screen;
        this.service = service;
        this.session = session;
    }

    /**
     * The page size is fixed at 30. page is final so the callback reports the page that was
     * requested.
     */
    public void loadPage(final int page) {
        service.listAnnotations(session.getAuthHeader(), page, 30).enqueue(new Callback<PaginatedAnnotationList>() {
            @Override
            public void onResponse(Call<PaginatedAnnotationList> call, Response<PaginatedAnnotationList> response) {
                screen.stopRefreshing();
                screen.hideHeader();
                screen.setLoading(false);
                // Only a 429 gets a toast. Other error codes leave the screen with no message and
                // no log entry.
                if (response.code() == 429) {

                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", NewAnnotationScreenView.TAG + "-" + response.message());

                    screen.showToast("Try Again Later");

                } else if (response.isSuccessful()) {
                    screen.showAnnotations(response.body().getResults(), page, response.body().getNext(), response.body().getCount());
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "SUCCESS", NewAnnotationScreenView.TAG + "-" + response.message());
                }

            }

            @Override
            public void onFailure(Call<PaginatedAnnotationList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure", "FAILED", NewAnnotationScreenView.TAG + "-" + t.getMessage());
                // A screen without a Context gets no network error, but its busy state is still
                // cleared below.
                Context context = screen.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
                screen.stopRefreshing();
                screen.hideHeader();
                screen.setLoading(false);
            }
        });
    }
}
