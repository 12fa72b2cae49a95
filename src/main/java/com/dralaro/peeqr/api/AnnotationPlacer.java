/*
 * Sends annotation and caption placements for a video to the annotation service and feeds the
 * server's result back into the placement screen. Both placement methods build their request from
 * the view's on-screen position shifted by a fixed offset, its size in dp, and a "width:height"
 * screen string, then enqueue it asynchronously. A successful result goes to the screen's
 * addPlacedAnnotation or addPlacedCaption. deleteAnnotation removes an existing placement and
 * re-places the same view only from inside its success callback, so removal always finishes before
 * the new placement is sent. One placementCount is shared by both placement paths and sent with
 * each request.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.model.PlaceAnnotationList;
import com.dralaro.peeqr.model.PlaceAnnotationResult;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.AnnotationView;
import com.dralaro.peeqr.views.QuickAnnotationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnotationPlacer {

    /**
     * Incremented before every placement request of either kind and sent as its last argument. For
     * example, an annotation followed by a caption sends "1" then "2". It is never reset while
     * this object lives.
     */
    int placementCount = 0;
    /**
     * Pixel value added to both x and y of every placed view before they are sent.
     */
    float offset;
    AnnotationService api;
    UserPreferences session;
    NewAnnotationPlacementScreenView screen;

    public AnnotationPlacer(NewAnnotationPlacementScreenView screen,UserPreferences session, AnnotationService api ) {
        // 12 dp is converted to pixels once, so screen and its activity must already be set when
        // this object is built; the value does not follow later density changes.
        offset = UiUtils.dpToPx(screen.activity, 12);
        this.screen = screen;
        this.session = session;
        this.api = api;

    }

    public void placeAnnotation(AnnotationView view, String videoId, String subscriberKey){
        // Width and height only feed the screen string sent with the request; placeAnnotation also
        // logs them.
        int screenWidth = UiUtils.getScreenSize(screen.activity).x;
        int screenHeight = UiUtils.getScreenSize(screen.activity).y;
        placementCount++;
        Logger.log("PlaceAnnotation2", screenWidth + " x " + screenHeight);
        // Arguments in order: auth header, subscriber key, current display date, x and y in pixels
        // plus offset, text width and height in dp, screen string, video id, annotation_id tag,
        // counter. The screen string's height is reduced by 111 dp in pixels and truncated to int.
        // If dpToPx gave 305.25 on a 1080x1920 screen, it would be "1080:1614". A missing tag is
        // sent as the text "null", as String.valueOf does for null.
        api.placeAnnotation(session.getAuthHeader(), subscriberKey, DateUtils.getCurrentDisplayDate(), String.valueOf((view.getX() + offset)),
                String.valueOf((view.getY() + offset)), String.valueOf(UiUtils.pxToDp(screen.activity, view.binding.annotationText.getWidth())),
                String.valueOf(UiUtils.pxToDp(screen.activity,view.binding.annotationText.getHeight())),
                String.valueOf(screenWidth + ":" + (int) (screenHeight - UiUtils.dpToPx(screen.activity, 111))), String.valueOf(videoId),
                String.valueOf(view.getTag(R.id.annotation_id)), String.valueOf(placementCount)).enqueue(new Callback<PlaceAnnotationList>() {
            @Override
            public void onResponse(Call<PlaceAnnotationList> call, Response<PlaceAnnotationList> response) {
                Logger.log("AnnotationPlacement", String.valueOf(response.code()));
                if (response.isSuccessful()){

                    LogReporter.getInstance().logAction("PeeqrApi-placeAnnotation-onResponse", "SUCCESS",
                            "AnnotationPlacementScreenView-" + response.message());

                    // Only the first result is used, and the body is expected to be non-null with
                    // at least one result. A result whose id is null is dropped and nothing is
                    // added to the screen.
                    if (response.body().getResults().get(0).getId() != null)
                        screen.addPlacedAnnotation(response.body().getResults().get(0));
                }
                else{
                    // A non-2xx response is only logged. The screen is not updated and no message
                    // is shown.
                    LogReporter.getInstance().logAction("PeeqrApi-placeAnnotation-onResponse", "FAILED",
                            "AnnotationPlacementScreenView-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PlaceAnnotationList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-placeAnnotation-onFailure", "FAILED",
                        "AnnotationPlacementScreenView-" + t.getMessage());

                // The network error is shown only while the screen still returns a context.
                Context context = screen.getContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

            }
        });
    }

    public void placeQuickAnnotation(QuickAnnotationView view, String videoId, String subscriberKey){
        int screenWidth = UiUtils.getScreenSize(screen.activity).x;
        int screenHeight = UiUtils.getScreenSize(screen.activity).y;
        placementCount++;
        // Same shape as placeAnnotation, but the width slot carries the literal "SCREEN_WIDTH" and
        // the height comes from captionContent. A fixed "14" and the view's name take the place of
        // the annotation id tag.
        api.placeQuickAnnotation( session.getAuthHeader(), subscriberKey, DateUtils.getCurrentDisplayDate(), String.valueOf((view.getX() + offset)),
                String.valueOf((view.getY() + offset)), String.valueOf("SCREEN_WIDTH"),
                String.valueOf(UiUtils.pxToDp(screen.activity, view.binding.captionContent.getHeight())),
                String.valueOf(screenWidth + ":" + (int) (screenHeight - UiUtils.dpToPx(screen.activity, 111))), String.valueOf(videoId),
                String.valueOf(14), String.valueOf(view.getName()), String.valueOf(placementCount)).enqueue(new Callback<PlaceAnnotationList>() {
            @Override
            public void onResponse(Call<PlaceAnnotationList> call, Response<PlaceAnnotationList> response) {
                if (response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-placeQuickAnnotation-onResponse", "SUCCESS",
                            "AnnotationPlacementScreenView-" + response.message());

                    // Unlike placeAnnotation, there is no null-id check: the first result is
                    // always handed to addPlacedCaption.
                    screen.addPlacedCaption(response.body().getResults().get(0));

                }
                else{
                    LogReporter.getInstance().logAction("PeeqrApi-placeQuickAnnotation-onResponse", "FAILED",
                            "AnnotationPlacementScreenView-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PlaceAnnotationList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-placeQuickAnnotation-onFailure", "FAILED",
                        "AnnotationPlacementScreenView-" + t.getMessage());
                Context context = screen.getContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

            }
        });
    }

    public void deleteAnnotation(final View view, final String videoId, final String subscriberKey){
        // The removal is keyed by the annotation_placement_id tag, not by annotation_id.
        api.removePlacedAnnotation(session.getAuthHeader(), subscriberKey, String.valueOf(view.getTag(R.id.annotation_placement_id)), videoId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse", "SUCCESS",
                            "AnnotationPlacementScreenView-" + response.message());

                    // After a successful removal, the view's type chooses which placement request
                    // is sent. Callers must pass an AnnotationView or a QuickAnnotationView,
                    // because any other View falls into the cast in the else branch.
                    if (view instanceof AnnotationView)
                        placeAnnotation((AnnotationView) view, videoId, subscriberKey);
                    else
                        placeQuickAnnotation((QuickAnnotationView) view, videoId, subscriberKey);

                }
                else{
                    LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse", "FAILED",
                            "AnnotationPlacementScreenView-" + response.message());
                    // Only the two removal failure paths re-enable save and hide loading here; the
                    // success path does neither in this method.
                    screen.enableSave();
                    screen.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteAnnotation-onResponse", "FAILED",
                        "AnnotationPlacementScreenView-" + t.getMessage());
                Context context = screen.getContext();
                if (context != null)
                    UiUtils.showNetworkError(context, t);

                screen.enableSave();
                screen.hideLoading();
            }
        });
    }
}
