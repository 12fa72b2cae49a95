/*
 * Declares the Retrofit calls for annotations: paging a user's annotation list, creating and
 * updating annotations, deleting several at once, and placing or removing annotations on a video.
 * Every call takes the caller's authorization header value as given. Reads and bulk deletes pass
 * their data as query parameters, while writes send form-encoded fields. Each method returns a
 * Call that sends nothing until it is executed or enqueued.
 */
package com.dralaro.peeqr.data;

import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.model.PaginatedAnnotationList;
import com.dralaro.peeqr.model.PlaceAnnotationList;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnnotationService {

    /**
     * page and page_size are sent as given, with no bounds check here.
     */
    @GET("api/v2.1/annotations/")
    Call<PaginatedAnnotationList> listAnnotations(
            @Header("Authorization") String authorization,
            @Query("page") int page,
            @Query("page_size") int size
    );

    /**
     * All ids travel in one ids query string, so any joining of several ids must be done by the
     * caller.
     */
    @DELETE("api/v2.1/annotations/annotation_list/")
    Call<Void> deleteAnnotations(
            @Header("Authorization") String authorization,
            @Query("ids") String ids
    );

    @DELETE("api/v2.1/videos_annotation/{video_id}/bulk_remove_annotations/")
    Call<Void> bulkRemoveAnnotations(
            @Header("Authorization") String authorization,
            @Path("video_id") String videoId,
            @Query("ids") String ids
    );

    @HTTP(method = "DELETE", path = "api/v2.1/videos_annotation/{video_id}/annotations/", hasBody = true)
    @FormUrlEncoded
    Call<Void> removePlacedAnnotation(
            @Header("Authorization") String authorization,
            @Path("video_id") String videoId,
            @Field("placed_annotation_id") String placedAnnotationId,
            @Field("release") String release
    );

    /**
     * Position, box size and ratio are all strings, so the caller sets their number format.
     */
    @POST("api/v2.1/videos_annotation/{video_id}/annotations/")
    @FormUrlEncoded
    Call<PlaceAnnotationList> placeAnnotation(
            @Header("Authorization") String authorization,
            @Path("video_id") String videoId,
            @Field("date_created") String dateCreated,
            @Field("posx") String posx,
            @Field("posy") String posy,
            @Field("bw") String bw,
            @Field("bh") String bh,
            @Field("ratio") String ratio,
            @Field("place") String place,
            @Field("annotation_id") String annotationId,
            @Field("tag") String tag
    );

    /**
     * Unlike placeAnnotation, this sends size and name in place of an annotation_id.
     */
    @POST("api/v2.1/videos_annotation/{video_id}/quick_annotations/")
    @FormUrlEncoded
    Call<PlaceAnnotationList> placeQuickAnnotation(
            @Header("Authorization") String authorization,
            @Path("video_id") String videoId,
            @Field("date_created") String dateCreated,
            @Field("posx") String posx,
            @Field("posy") String posy,
            @Field("bw") String bw,
            @Field("bh") String bh,
            @Field("ratio") String ratio,
            @Field("place") String place,
            @Field("size") String size,
            @Field("name") String name,
            @Field("tag") String tag
    );

    /**
     * The background boolean is sent as the text true or false.
     */
    @PATCH("api/v2.1/annotations/{id}/")
    @FormUrlEncoded
    Call<Annotation> updateAnnotation(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Field("name") String name,
            @Field("link") String link,
            @Field("size") String size,
            @Field("background") boolean background
    );

    @POST("api/v2.1/annotations/")
    @FormUrlEncoded
    Call<Annotation> createAnnotation(
            @Header("Authorization") String authorization,
            @Field("name") String name,
            @Field("link") String link,
            @Field("size") String size,
            @Field("background") boolean background,
            @Field("date_created") String date_created
    );

}
