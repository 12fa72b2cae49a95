/*
 * Sends annotation list and delete requests through the AnnotationService with the session's auth
 * header, and hands each asynchronous Retrofit result back to one AnnotationFragment. Every
 * callback, whether it is a response or a failure, clears the fragment's refresh, toolbar and
 * loading state, so the screen does not stay busy. A 429 on the list call gets a toast. Successful
 * responses are forwarded and logged. Network failures are logged and show the shared network
 * error while the fragment still has a Context. The two delete methods differ only in which
 * fragment method they call after success.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.fragments.AnnotationFragment;
import com.dralaro.peeqr.model.PaginatedAnnotationList;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnotationApi2 {

    /**
     * Receives every result of the calls below; it is set once in the constructor.
     */
    AnnotationFragment fragment;
    AnnotationService service;
    UserPreferences session;

    public AnnotationApi2(AnnotationFragment fragment, AnnotationService service, UserPreferences session) {
        this.fragment = fragment;
        this.service = service;
        this.session = session;
    }

    /**
     * Requests one page of 30 annotations. page is final so the callback can pass the same page
     * number to showAnnotations, which tells the fragment which page the results belong to.
     */
    public void loadPage(final int page) {
        service.listAnnotations(session.getAuthHeader(), page, 30).enqueue(new Callback<PaginatedAnnotationList>() {
            @Override
            public void onResponse(Call<PaginatedAnnotationList> call, Response<PaginatedAnnotationList> response) {
                // The busy state is reset before the status is checked, so it clears for a 429, a
                // success and any other status alike.
                fragment.stopRefreshing();
                fragment.hideToolbar();
                fragment.setLoading(false);
                // A 429 is checked first because it is not a success code. Any other non-success
                // code falls through with no toast and no log entry.
                if (response.code() == 429) {
                    fragment.showToast("Try Again Later");

                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", AnnotationFragment.TAG + "-" + response.message());

                } else if (response.isSuccessful()) {
                    // Passes the page's results together with the next-page link and the total
                    // count from the body, so the fragment can decide on further paging.
                    fragment.showAnnotations(response.body().getResults(), page, response.body().getNext(), response.body().getCount());
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "SUCCESS", AnnotationFragment.TAG + "-" + response.message());
                }

            }

            @Override
            public void onFailure(Call<PaginatedAnnotationList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure", "FAILED", AnnotationFragment.TAG + "-" + t.getMessage());

                // getContext can return null once the fragment is detached, so the network error
                // is shown only while a Context exists.
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
                fragment.stopRefreshing();
                fragment.hideToolbar();
                fragment.setLoading(false);
            }
        });
    }

    /**
     * Deletes one annotation by id. On success the fragment reloads its list instead of removing
     * the item locally. An HTTP error only writes a FAILED log entry and gives the user no
     * message.
     */
    public void deleteAnnotation(String id) {
        service.deleteAnnotations(session.getAuthHeader(), id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse", "SUCCESS", AnnotationFragment.TAG + "-" + response.message());
                    fragment.reloadAnnotations();
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse", "FAILED", AnnotationFragment.TAG + "-" + response.message());
                }

                fragment.stopRefreshing();
                fragment.hideToolbar();
                fragment.setLoading(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onFailure", "FAILED", AnnotationFragment.TAG + "-" + t.getMessage());
                fragment.stopRefreshing();
                fragment.hideToolbar();
                fragment.setLoading(false);
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }


    /**
     * Sends both ids to bulkRemoveAnnotations. On success pearlId is passed to the fragment's
     * handleAnnotationCreated, not to reloadAnnotations as in deleteAnnotation.
     */
    public void deleteVodAnnotation(String annoId, String pearlId) {
        service.bulkRemoveAnnotations(session.getAuthHeader(), annoId, pearlId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (response.isSuccessful()) {
                    fragment.handleAnnotationCreated(pearlId);
                    LogReporter.getInstance().logAction("PeeqrApi-deleteVodAnnotation-onResponse", "SUCCESS", AnnotationFragment.TAG + "-" + response.message());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteVodAnnotation-onResponse", "FAILED", AnnotationFragment.TAG + "-" + response.message());
                }

                fragment.stopRefreshing();
                fragment.hideToolbar();
                fragment.setLoading(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteVodAnnotation-onFailure", "FAILED", AnnotationFragment.TAG + "-" + t.getMessage());
                fragment.stopRefreshing();
                fragment.hideToolbar();
                fragment.setLoading(false);
                Context context = fragment.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
