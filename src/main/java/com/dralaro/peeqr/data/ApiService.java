/*
 * Declares the Retrofit contract for the app's backend REST API: each abstract method turns one
 * HTTP request (verb, path, Authorization header, query, path and form values) into a Call whose
 * response body a converter reads into a model type. The interface holds no state. A Retrofit
 * instance generates the implementation. Each returned Call runs once through execute() or
 * enqueue() and must be cloned to repeat it. Most methods take the raw Authorization value first.
 * Several methods share one endpoint and differ only in which parameters they send, so choosing
 * the method chooses the request shape.
 */
package com.dralaro.peeqr.data;

import com.dralaro.peeqr.model.AnalyticsStatsModel;
import com.dralaro.peeqr.model.AnalyticsUserTag;
import com.dralaro.peeqr.model.AnalyticsVideo;
import com.dralaro.peeqr.model.BannerModel;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.CoHostResult;
import com.dralaro.peeqr.model.CollectionResult;
import com.dralaro.peeqr.model.Comment;
import com.dralaro.peeqr.model.ConversionResponse;
import com.dralaro.peeqr.model.CreateChannelAccessResult;
import com.dralaro.peeqr.model.GetCommentsModel;
import com.dralaro.peeqr.model.GetUserProfileResult;
import com.dralaro.peeqr.model.HashtagModel;
import com.dralaro.peeqr.model.HistoryModel;
import com.dralaro.peeqr.model.LikeFavModel;
import com.dralaro.peeqr.model.LiveVideoModel;
import com.dralaro.peeqr.model.PaginatedHashtagList;
import com.dralaro.peeqr.model.PaginatedShowsList;
import com.dralaro.peeqr.model.PaginatedUsertagList;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.model.PlaceAnnotationList;
import com.dralaro.peeqr.model.ResponseAgoraKey;
import com.dralaro.peeqr.model.ResponseGetShow;
import com.dralaro.peeqr.model.ResponseGetShowTicketTier;
import com.dralaro.peeqr.model.ResponseSignedUrl;
import com.dralaro.peeqr.model.Result;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.model.ShowAccessResult;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.model.SubscribedModel;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.VideoCategories;
import com.dralaro.peeqr.model.ViewersModel;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    // ─────────────────────────────────────────────
    // AUTH / PROFILE
    // ─────────────────────────────────────────────

    @GET("api/v2.1/profile/")
    Call<UserProfile> getProfile(@Header("Authorization") String token);

    // ─────────────────────────────────────────────
    // VIDEOS
    // ─────────────────────────────────────────────

    @POST("/api/v2.1/videos/")
    @FormUrlEncoded
    Call<Video> createVideoBasic(
            @Header("Authorization") String token,
            @Field("title") String title,
            @Field("stream_platform") String streamPlatform,
            @Field("device_os") String deviceOs,
            @Field("orientation") int orientation,
            @Field("co_host_status") int coHostStatus);

    /**
     * Sends the same fields as createVideoBasic plus show_id and ticket_tier_id to the same
     * endpoint. A null showId or ticketTierId drops that field, so with both null the request is
     * identical to createVideoBasic's.
     */
    @POST("/api/v2.1/videos/")
    @FormUrlEncoded
    Call<Video> createVideoWithShow(
            @Header("Authorization") String token,
            @Field("title") String title,
            @Field("stream_platform") String streamPlatform,
            @Field("device_os") String deviceOs,
            @Field("orientation") int orientation,
            @Field("co_host_status") int coHostStatus,
            @Field("show_id") String showId,
            @Field("ticket_tier_id") String ticketTierId);

    /**
     * Retrofit URL-encodes the video id into the path segment, so an id with a space goes out as
     * %20. The body is read as ResponseSignedUrl.
     */
    @GET("/api/v2.1/videos_play_url/{video_id}/signed_play_url/")
    Call<ResponseSignedUrl> getSignedPlayUrl(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * Unlike the PATCH calls on this resource, this path starts with a slash and is therefore
     * resolved from the host root rather than appended to the base URL's path.
     */
    @GET("/api/v2.1/videos/{id}/")
    Call<Video> getVideo(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    /**
     * Both paging values are primitive ints, so they are always sent; page 2 with size 20 produces
     * ?page=2&page_size=20.
     */
    @GET("/api/v2.1/videos_playlist/myvideos")
    Call<PaginatedVideosList> getMyVideos(
            @Header("Authorization") String token,
            @Query("page") int page,   //page
            @Query("page_size") int pageSize); //page size

    /**
     * Shares the GET videos endpoint with getVideos, getUserVideos, getHashtagVideos and
     * getVideosByCategory, and each of these methods fixes a different query set. A null search,
     * filter_category or type is left out of the query, while page and page_size always appear.
     */
    @GET("/api/v2.1/videos/")
    Call<PaginatedVideosList> searchVideos(
            @Header("Authorization") String token,
            @Query("search") String search,
            @Query("filter_category") String filterCategory,
            @Query("type") String type,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Takes no token parameter, so this interface adds no Authorization header to the request. The
     * body is read as VideoCategories rather than the PaginatedVideosList that its sibling queries
     * on the same endpoint use.
     */
    @GET("/api/v2.1/videos/")
    Call<VideoCategories> getVideosByCategory(
            @Query("category_id") String categoryId,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * exact_hashtag, category and live are passed through as strings. Any that is null is omitted,
     * leaving only the remaining filters plus page and page_size.
     */
    @GET("/api/v2.1/videos/")
    Call<PaginatedVideosList> getHashtagVideos(
            @Header("Authorization") String token,
            @Query("exact_hashtag") String exactHashtag,
            @Query("category") String category,
            @Query("live") String live,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * The type argument becomes a path segment, so it decides which playlist endpoint is called.
     * Only page is sent and page_size never is.
     */
    @GET("api/v2.1/videos_playlist/{type}/")
    Call<LikeFavModel> getPlaylist(
            @Header("Authorization") String token,
            @Path("type") String type,
            @Query("page") int page);

    /**
     * Sends the same search, type and paging parameters as searchVideos, but has no
     * filter_category and goes to the discover sub-path.
     */
    @GET("/api/v2.1/videos/discover/")
    Call<PaginatedVideosList> discoverVideos(
            @Header("Authorization") String token,
            @Query("search") String search,
            @Query("type") String type,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Paged exactly like getVideos, but against the staffpicks sub-path.
     */
    @GET("/api/v2.1/videos/staffpicks/")
    Call<PaginatedVideosList> getStaffPicks(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Narrows the shared videos list by user_id. A null userId drops that filter, and the request
     * then matches getVideos exactly.
     */
    @GET("/api/v2.1/videos/")
    Call<PaginatedVideosList> getUserVideos(
            @Header("Authorization") String token,
            @Query("user_id") String userId,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Sends only the two paging parameters, so this is the unfiltered form of the shared videos
     * query.
     */
    @GET("/api/v2.1/videos/")
    Call<PaginatedVideosList> getVideos(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * The request carries nothing but the Authorization header, so no argument here identifies a
     * video. The body is read as LiveVideoModel.
     */
    @GET("/api/v2.1/videos/my_live_video/")
    Call<LiveVideoModel> getLiveVideo(@Header("Authorization") String token);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v2.1/videos/{id}/", hasBody = true)
    Call<Void> deleteVideo(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("will_save") String willSave);


    // ----- Show DELETION -----
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/v2.1/show/bulk_delete/")
    Call<Void> bulkDeleteShows(
            @Header("Authorization") String token,
            @Body RequestBody body);

    /**
     * The PATCH form holds only title, so no other attribute appears in the request. The updated
     * resource is read back as a Video.
     */
    @FormUrlEncoded
    @PATCH("api/v2.1/videos/{id}/")
    Call<Video> updateVideoTitle(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("title") String title);

    /**
     * Uses the same PATCH resource as updateVideoTitle but discards the body through Void.
     * will_save and convert_video are strings supplied by the caller, and a null one is dropped
     * from the form.
     */
    @FormUrlEncoded
    @PATCH("api/v2.1/videos/{id}/")
    Call<Void> updateVideoConversion(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("will_save") String willSave,
            @Field("convert_video") String convertVideo);

    // ─────────────────────────────────────────────
    // COMMENTS
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/videos_comment/{id}/comments/")
    Call<GetCommentsModel> getComments(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Query("page") int page);

    /**
     * text and duration both travel as form strings, so the caller formats duration itself. The
     * reply is parsed as a Comment.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_comment/{id}/comments/")
    Call<Comment> postComment(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("text") String text,
            @Field("duration") String duration);

    /**
     * Form POST of user_id to the video's mute sub-path. The reply is read as Comment, the same
     * type postComment returns.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_mute_user/{id}/mute/")
    Call<Comment> muteUser(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("user_id") String userIdToMute);

    /**
     * DELETE with a form body on the same path as muteUser, so the user id travels in the body
     * rather than the URL.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v2.1/videos_mute_user/{id}/mute/", hasBody = true)
    Call<Comment> unmuteUser(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("user_id") String userIdToUnmute);

    /**
     * GET on the same mute path. The body is read as a map from string keys to UserProfile lists,
     * so the caller has to look up the right key to get the list.
     */
    @GET("/api/v2.1/videos_mute_user/{id}/mute/")
    Call<HashMap<String, ArrayList<UserProfile>>> getMutedUsers(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    // ─────────────────────────────────────────────
    // ANALYTICS
    // ─────────────────────────────────────────────

    @GET("api/v2.1/videos_analytic/{video_title}/stats/")
    Call<AnalyticsStatsModel> getVideoStats(
            @Header("Authorization") String token,
            @Path("video_title") String videoTitle);

    /**
     * Takes the video id for its path, whereas getVideoStats fills its path from a value named
     * videoTitle. The reply is read into ViewersModel.
     */
    @GET("api/v2.1/videos_analytic/{video_id}/viewer_photo/")
    Call<ViewersModel> getViewers(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * Same analytics resource as getViewers, with the analytics sub-path, read into
     * AnalyticsVideo.
     */
    @GET("api/v2.1/videos_analytic/{video_id}/analytics/")
    Call<AnalyticsVideo> getVideoAnalytics(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * Uses the same videos_usertag path as addUsertag and removeUsertag, but with GET, and reads
     * the result as AnalyticsUserTag.
     */
    @GET("api/v2.1/videos_usertag/{video_id}/usertags/")
    Call<AnalyticsUserTag> getUsertagAnalytics(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    // ─────────────────────────────────────────────
    // HASHTAGS
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/hashtags/")
    Call<PaginatedHashtagList> getHashtags(
            @Header("Authorization") String token,
            @Query("search") String search);

    /**
     * Same endpoint as getHashtags, adding category and live filters and reading the body as
     * CategoriesModel instead of PaginatedHashtagList. Null filters are left out of the query.
     */
    @GET("/api/v2.1/hashtags/")
    Call<CategoriesModel> searchHashtagsFiltered(
            @Header("Authorization") String token,
            @Query("search") String search,
            @Query("category") String category,
            @Query("live") String live);

    /**
     * Posts a single name per call. The reply is a map of string keys to HashtagModel lists, the
     * same shape removeHashtag returns.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_hashtag/{id}/hashtags/")
    Call<HashMap<String, ArrayList<HashtagModel>>> addHashtag(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("name") String hashtagName);


    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v2.1/videos_hashtag/{video_title}/hashtags/", hasBody = true)
    Call<HashMap<String, ArrayList<HashtagModel>>> removeHashtag(
            @Header("Authorization") String token,
            @Path("video_title") String videoId,
            @Field("name") String hashtagName);

    // ─────────────────────────────────────────────
    // USERTAGS
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/usertags/")
    Call<PaginatedUsertagList> searchUsertags(
            @Header("Authorization") String token,
            @Query("search") String search,
            @Query("lat") double lat,
            @Query("long") double lng);

    /**
     * Posts one username per call to the video's usertag path. searchUsertags, declared above,
     * sends lat and long as doubles, so 12.5 is written as 12.5 in the query.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_usertag/{id}/usertags/")
    Call<HashMap<String, ArrayList<UsertagModel>>> addUsertag(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("username") String username);

    /**
     * As with removeHashtag, the videoId value fills the {video_title} placeholder. The username
     * is sent in the DELETE form body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v2.1/videos_usertag/{video_title}/usertags/", hasBody = true)
    Call<HashMap<String, ArrayList<UsertagModel>>> removeUsertag(
            @Header("Authorization") String token,
            @Path("video_title") String videoId,
            @Field("username") String username);

    // ─────────────────────────────────────────────
    // METADATA
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/categories/")
    Call<CategoriesModel> getCategories(@Header("Authorization") String token);

    /**
     * The signature order does not follow the path: the category id comes before the video id, so
     * callers pass (token, categoryId, videoId), and swapping the two strings would compile
     * silently.
     */
    @FormUrlEncoded
    @POST("api/v2.1/videos_category/{video_id}/add_video_category/")
    Call<Void> addVideoCategory(
            @Header("Authorization") String token,
            @Field("id") String categoryId,
            @Path("video_id") String videoId);

    /**
     * Lists shows but reads the body as CategoriesModel, the same type getCategories and
     * searchHashtagsFiltered use.
     */
    @GET("/api/v2.1/show/")
    Call<CategoriesModel> getShows(@Header("Authorization") String token);

    /**
     * show_type and category are primitive ints, so they are always in the form. The reply is
     * parsed as a Show.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/show/")
    Call<Show> createShow(
            @Header("Authorization") String token,
            @Field("show_name") String showName,
            @Field("description") String description,
            @Field("show_type") int showType,
            @Field("category") int category);

    /**
     * Paged form of getUserShows on the same endpoint. It always sends page and page_size.
     */
    @GET("/api/v2.1/show/get_user_show/")
    Call<PaginatedShowsList> getUserShowsPage(
            @Header("Authorization") String token,
            @Query("user_id") String userId,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Sends only user_id and no paging parameters. A null userId leaves the query empty.
     */
    @GET("/api/v2.1/show/get_user_show/")
    Call<PaginatedShowsList> getUserShows(
            @Header("Authorization") String token,
            @Query("user_id") String userId);

    // ─────────────────────────────────────────────
    // CONVERSION
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/videos_conversion/converting_videos_list/")
    Call<ConversionResponse> getConvertingVideos(@Header("Authorization") String token);

    /**
     * A GET with no body sent starts the retry. The reply is discarded through Void, so success
     * can be read only from the response status.
     */
    @GET("/api/v2.1/videos_conversion/{video_id}/retry_conversion/")
    Call<Void> retryConversion(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * All ids go into the single bulk_video_id string field, so the caller must build that
     * combined string.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_conversion/mark_notified_converting_videos_list/")
    Call<Void> markConversionNotified(
            @Header("Authorization") String token,
            @Field("bulk_video_id") String bulkIds);


    // ─────────────────────────────────────────────
    // BLOCK USERS
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @POST("/api/v2.1/block/")
    Call<Comment> blockUser(
            @Header("Authorization") String token,
            @Field("user_id") String userIdToBlock);

    /**
     * Although listed under blocking, this targets the subscribe path. It is the DELETE
     * counterpart of subscribe and sends user_id in a form body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/v2.1/subscribe/", hasBody = true)
    Call<Void> unsubscribe(
            @Header("Authorization") String token,
            @Field("user_id") String userId);

    /**
     * Undoes blockUser. It sends the same user_id field, but as a DELETE form body on the same
     * block path.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v2.1/block/", hasBody = true)
    Call<Void> unblockUser(
            @Header("Authorization") String token,
            @Field("user_id") String userId);

    /**
     * The body is read as a map from string keys to UserProfile lists, matching the shape of
     * getMutedUsers.
     */
    @GET("/api/v2.1/block/")
    Call<HashMap<String, ArrayList<UserProfile>>> getBlockedUsers(@Header("Authorization") String token);

    // ─────────────────────────────────────────────
    // MISC
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/collection/")
    Call<CollectionResult> getCollection(
            @Header("Authorization") String token,
            @Query("page") int page);

    /**
     * Fetches another user's profile with a form POST carrying user_id rather than a GET with a
     * query parameter.
     */
    @FormUrlEncoded
    @POST("api/v2.1/profile/public/")
    Call<GetUserProfileResult> getPublicProfile(
            @Header("Authorization") String token,
            @Field("user_id") String userId);

    /**
     * Sends the search text as a form field in a POST. The body is parsed as Result.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/search_user/")
    Call<Result> searchUsers(
            @Header("Authorization") String token,
            @Field("search") String query);

    /**
     * The annotation id fills the path and the video id goes in the form, so both must be supplied
     * for the click to reach the right annotation.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/annotations/{annotations_id}/click/")
    Call<Void> recordAnnotationClick(
            @Header("Authorization") String token,
            @Path("annotations_id") String id,
            @Field("video_id") String videoId);

    /**
     * Paged by page only. The body is read as SubscribedModel.
     */
    @GET("api/v2.1/playlists/subscribe/")
    Call<SubscribedModel> getSubscribedPlaylists(
            @Header("Authorization") String token,
            @Query("page") int page);

    /**
     * is_live is a boolean, so it is written as the text true or false. duration is a
     * caller-formatted string.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_view/{id}/view/")
    Call<Void> recordView(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("duration") String duration,
            @Field("is_live") boolean isLive);

    /**
     * Token-only GET read into BannerModel.
     */
    @GET("/api/v2.1/banners/")
    Call<BannerModel> getBanners(@Header("Authorization") String token);

    @DELETE("/api/v2.1/videos_view/{id}/view/")
    Call<Void> removeView(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    /**
     * facebook and twitter are primitive ints, so both are always sent as decimal text, for
     * example 1 and 0.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_action/{id}/share/")
    Call<Void> shareVideo(
            @Header("Authorization") String token,
            @Path("id") String videoId,
            @Field("duration") String duration,
            @Field("facebook") int facebook,
            @Field("twitter") int twitter);

    /**
     * Both title and type are path segments, so type selects which action endpoint receives the
     * POST. The reply is read as a string-to-string map.
     */
    @FormUrlEncoded
    @POST("api/v2.1/videos_action/{video_title}/{type}/")
    Call<HashMap<String, String>> postVideoAction(
            @Header("Authorization") String token,
            @Path("video_title") String videoTitle,
            @Path("type") String type,
            @Field("duration") String duration);

    /**
     * Bodiless DELETE counterpart of postVideoAction on the same two-segment path, returning the
     * same map type.
     */
    @DELETE("api/v2.1/videos_action/{video_title}/{type}/")
    Call<HashMap<String, String>> removeVideoAction(
            @Header("Authorization") String token,
            @Path("video_title") String videoTitle,
            @Path("type") String type);

    /**
     * A bodiless GET on the view heartbeat sub-path. The reply is discarded through Void.
     */
    @GET("/api/v2.1/videos_heartbeat/{video_id}/view_heartbeat/")
    Call<Void> sendViewHeartbeat(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * POST form carrying a single uuid field to the stream heartbeat sub-path of the video.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_heartbeat/{video_id}/stream_heartbeat/")
    Call<Void> sendStreamHeartbeat(
            @Header("Authorization") String token,
            @Path("video_id") String videoId,
            @Field("uuid") String uuid);

    /**
     * type fills the whole resource segment after api/v2.1, so this one method can call any
     * top-level endpoint that accepts h_type, user and paging. A type of x requests api/v2.1/x/.
     */
    @GET("api/v2.1/{type}/")
    Call<HistoryModel> getHistory(
            @Header("Authorization") String token,
            @Path("type") String type,
            @Query("h_type") String hType,
            @Query("user") String user,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    // ─────────────────────────────────────────────
    // AGORA / LIVE STREAMING
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @POST("/api/v2.1/agora_dynamic_key/")
    Call<ResponseAgoraKey> getAgoraKey(
            @Header("Authorization") String token,
            @Field("channel_name") String channelName,
            @Field("device_type") String deviceType);

    @POST("/api/v2.1/video_control/{id}/pause_archiving/")
    Call<Void> pauseArchiving(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    /**
     * Same shape as pauseArchiving, with the stop_archiving segment.
     */
    @POST("/api/v2.1/video_control/{id}/stop_archiving/")
    Call<Void> stopArchiving(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    /**
     * Same shape as pauseArchiving, with the disconnect_archiving segment.
     */
    @POST("/api/v2.1/video_control/{id}/disconnect_archiving/")
    Call<Void> disconnectArchiving(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    /**
     * Same shape as pauseArchiving, with the resume_archiving segment.
     */
    @POST("/api/v2.1/video_control/{id}/resume_archiving/")
    Call<Void> resumeArchiving(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    /**
     * Same shape as pauseArchiving, with the start_archiving segment.
     */
    @POST("/api/v2.1/video_control/{id}/start_archiving/")
    Call<Void> startArchiving(
            @Header("Authorization") String token,
            @Path("id") String videoId);

    // ─────────────────────────────────────────────
    // CO-HOST
    // ─────────────────────────────────────────────

    @GET("/api/v2.1/videos_coHost/{video_hash_id}/cohost/")
    Call<CoHostResult> getCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId);

    /**
     * Bodiless POST keyed by the video hash id. Like every co-host call here, it reads its reply
     * as CoHostResult.
     */
    @POST("/api/v2.1/videos_coHost/{video_hash_id}/request_cohost/")
    Call<CoHostResult> requestCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId);

    /**
     * Same bodiless form as requestCoHost, on the join_cohost segment.
     */
    @POST("/api/v2.1/videos_coHost/{video_hash_id}/join_cohost/")
    Call<CoHostResult> joinCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId);

    /**
     * user_id is a boxed Integer, so a null value drops the field and the form is sent empty. A
     * non-null id is written as decimal text.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_coHost/{video_hash_id}/confirm_cohost/")
    Call<CoHostResult> confirmCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId,
            @Field("user_id") Integer userId);

    /**
     * Same user_id form as confirmCoHost, on the decline_cohost segment.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_coHost/{video_hash_id}/decline_cohost/")
    Call<CoHostResult> declineCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId,
            @Field("user_id") Integer userId);

    /**
     * Same user_id form as confirmCoHost, on the kick_cohost segment.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos_coHost/{video_hash_id}/kick_cohost/")
    Call<CoHostResult> kickCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId,
            @Field("user_id") Integer userId);

    /**
     * Bodiless POST like requestCoHost, on the disconnect_cohost segment.
     */
    @POST("/api/v2.1/videos_coHost/{video_hash_id}/disconnect_cohost/")
    Call<CoHostResult> disconnectCoHost(
            @Header("Authorization") String token,
            @Path("video_hash_id") String videoHashId);

    // ─────────────────────────────────────────────
    // ANNOTATIONS
    // ─────────────────────────────────────────────

    @GET("api/v2.1/videos_annotation/{video_id}/annotations/")
    Call<PlaceAnnotationList> getAnnotations(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * DELETE with a form body carrying placed_annotation_id and release. A null releaseId drops
     * only that field.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/v2.1/videos_annotation/{video_id}/annotations/", hasBody = true)
    Call<Void> removeAnnotation(
            @Header("Authorization") String token,
            @Path("video_id") String videoId,
            @Field("placed_annotation_id") String annotationId,
            @Field("release") String releaseId);

    /**
     * The reply is read as a map from string keys to Boolean values, so a missing key yields null
     * rather than false.
     */
    @GET("api/v2.1/videos_connection/{video_id}/playback_stat/")
    Call<HashMap<String, Boolean>> getPlaybackStats(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    // ─────────────────────────────────────────────
    // SIGNATURES / ACCESS
    // ─────────────────────────────────────────────

    @GET("api/v2.1/videos/{video_id}/signature/")
    Call<SignatureModel> getVideoSignature(
            @Header("Authorization") String token,
            @Path("video_id") String videoId);

    /**
     * Show-level counterpart of getVideoSignature. The id fills the {show_id} segment and the
     * reply is read as SignatureModel.
     */
    @GET("api/v2.1/show/{show_id}/signature/")
    Call<SignatureModel> getShowSignature(
            @Header("Authorization") String token,
            @Path("show_id") String showId);

    /**
     * Token-only GET whose body is read as CreateChannelAccessResult.
     */
    @GET("/api/v2.1/show/get_show_access/")
    Call<CreateChannelAccessResult> getShowAccess(@Header("Authorization") String token);

    /**
     * Both ids are path segments, in the order show then video. The reply is read as
     * ShowAccessResult.
     */
    @GET("/api/v2.1/show/{show_id}/get_view_access/{video_id}/")
    Call<ShowAccessResult> getViewAccess(
            @Header("Authorization") String token,
            @Path("show_id") String showId,
            @Path("video_id") String videoId);

    /**
     * Form POST of user_id. unsubscribe is the matching DELETE on the same path.
     */
    @FormUrlEncoded
    @POST("api/v2.1/subscribe/")
    Call<Void> subscribe(
            @Header("Authorization") String token,
            @Field("user_id") String userIdToSubscribe);

    // ─────────────────────────────────────────────
    // TICKETS
    // ─────────────────────────────────────────────

    @GET("api/v2.1/show/{show_id}/get_available_ticket_tier/")
    Call<ResponseGetShowTicketTier> getAvailableTicketTiers(
            @Header("Authorization") String token,
            @Path("show_id") String channelId);

    /**
     * Token-only GET read into ResponseGetShow.
     */
    @GET("api/v2.1/show/get_available_show/")
    Call<ResponseGetShow> getAvailableShows(@Header("Authorization") String token);

    // ─────────────────────────────────────────────
    // RELATED VIDEOS
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @POST("/api/v2.1/videos/{video_id}/related/")
    Call<PaginatedVideosList> getRelatedVideos(
            @Header("Authorization") String token,
            @Path("video_id") String videoId,
            @Field("lat") String lat,
            @Field("long") String lng);

    /**
     * Paged GET on the show's collection video sub-path. It reads the same VideoCategories type as
     * getShowVideos.
     */
    @GET("/api/v2.1/collection/{show_id}/video/")
    Call<VideoCategories> getShowCollectionVideos(
            @Header("Authorization") String token,
            @Path("show_id") String showId,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Same paging and result type as getShowCollectionVideos, but under the show resource.
     */
    @GET("/api/v2.1/show/{show_id}/list_of_video/")
    Call<VideoCategories> getShowVideos(
            @Header("Authorization") String token,
            @Path("show_id") String showId,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    // ─────────────────────────────────────────────
    // GO LIVE
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @POST("/api/v2.1/videos/")
    Call<Video> createVideoWithLocation(
            @Header("Authorization") String token,
            @Field("title") String title,
            @Field("stream_platform") String streamPlatform,
            @Field("long") double lng,
            @Field("lat") double lat,
            @Field("country") String country,
            @Field("device_os") String deviceOs,
            @Field("orientation") double orientation,
            @Field("co_host_status") int coHostStatus);

    /**
     * Adds the location fields of createVideoWithLocation to the show and ticket tier fields of
     * createVideoWithShow. orientation is a double here, so a value of 1 is written as 1.0,
     * whereas the int-based create calls send 1.
     */
    @FormUrlEncoded
    @POST("/api/v2.1/videos/")
    Call<Video> createVideoBasicWithShow(
            @Header("Authorization") String token,
            @Field("title") String title,
            @Field("stream_platform") String streamPlatform,
            @Field("long") double lng,
            @Field("lat") double lat,
            @Field("country") String country,
            @Field("device_os") String deviceOs,
            @Field("orientation") double orientation,
            @Field("co_host_status") int coHostStatus,
            @Field("show_id") String showId,
            @Field("ticket_tier_id") String ticketTierId);


    // ─────────────────────────────────────────────
    // BROADCASTER
    // ─────────────────────────────────────────────

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/v2.1/ticket_tier/{tier_id}/add_broadcaster/")
    Call<Void> addBroadcaster(
            @Header("Authorization") String token,
            @Path("tier_id") String tierId,
            @Body RequestBody body);

    // ─────────────────────────────────────────────
    // Update Show
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @PATCH("api/v2.1/show/{show_id}/")
    Call<Void> updateShow(
            @Header("Authorization") String token,
            @Field("show_name") String showName,
            @Field("description") String description,
            @Field("show_type") int showType,
            @Field("category") int category,
            @Path("show_id") String showId);

    // ─────────────────────────────────────────────
    // Update Show Thumbnail
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @PATCH("api/v2.1/show/{show_id}/")
    Call<Void> updateShowThumbnail(
            @Header("Authorization") String token,
            @Field("thumbnail") String thumbnailBase64,
            @Path("show_id") String showId);

    // ─────────────────────────────────────────────
    // Update video
    // ─────────────────────────────────────────────

    @FormUrlEncoded
    @PATCH("api/v2.1/videos/{video_id}/")
    Call<Void> updateVideoThumbnail(
            @Header("Authorization") String token,
            @Field("thumbnail") String thumbnailBase64,
            @Field("thumbnail_source_type") int thumbnailSourceType,
            @Path("video_id") String videoId);
}
