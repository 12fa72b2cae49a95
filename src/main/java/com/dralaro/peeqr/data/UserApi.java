/*
 * Declares Retrofit calls for accounts, devices, notification settings, history, shows, ticket
 * tiers and broadcaster invitations. Login calls send an ANDROID-APP-VERSION header in place of
 * authorization, and registration and password reset send no header. Every other call passes the
 * caller's authorization value. Paged lists take page and page_size query integers. Form-encoded
 * calls send their fields in the body, while the rest carry data only in headers, path or query.
 */
package com.dralaro.peeqr.data;

import com.dralaro.peeqr.model.AddTicketTier;
import com.dralaro.peeqr.model.BroadcasterShow;
import com.dralaro.peeqr.model.BroadcasterShowResult;
import com.dralaro.peeqr.model.ExchangeModel;
import com.dralaro.peeqr.model.GetCodeModel;
import com.dralaro.peeqr.model.GetDeviceModel;
import com.dralaro.peeqr.model.LoginModel;
import com.dralaro.peeqr.model.PaginatedNotificationList;
import com.dralaro.peeqr.model.ResetModel;
import com.dralaro.peeqr.model.ShowResult;
import com.dralaro.peeqr.model.TicketTier;
import com.dralaro.peeqr.model.TicketTierResult;
import com.dralaro.peeqr.model.UserProfile;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Logout returns the same LoginModel type as the login calls.
     */
    @POST("api/v2.1/auth/logout/")
    Call<LoginModel> logout(
            @Header("Authorization") String authorization
    );

    @GET("api/v2.1/show/get_invited_show")
    Call<ShowResult> getInvitedShows(
            @Header("Authorization") String authorization,
            @Query("page") int page,
            @Query("page_size") int size
    );

    /**
     * The code parameter becomes the ANDROID-APP-VERSION header value, not an authorization token.
     */
    @POST("api/v2.1/auth/facebook/")
    @FormUrlEncoded
    Call<LoginModel> loginWithFacebook(
            @Header("ANDROID-APP-VERSION") String code,
            @Field("access_token") String accessToken
    );

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null user sends no af_user.
     */
    @GET("api/v2.1/history/")
    Call<PaginatedNotificationList> getHistory(
            @Header("Authorization") String authorization,
            @Query("af_user") String user,
            @Query("page") int page,
            @Query("page_size") int size
    );

    @POST("api/v2.1/auth/login/")
    @FormUrlEncoded
    Call<LoginModel> loginWithEmail(
            @Header("ANDROID-APP-VERSION") String code,
            @Field("password") String password,
            @Field("email") String email
    );

    /**
     * Both password copies are sent, and nothing here checks that they match. The Object result
     * leaves the body's shape to the converter.
     */
    @POST("api/v2.1/auth/registration/")
    @FormUrlEncoded
    Call<Object> register(
            @Field("username") String username,
            @Field("password1") String password1,
            @Field("password2") String password2,
            @Field("email") String email
    );

    /**
     * The push token goes in reg_id, the same field that the mobile-device PATCH calls update.
     */
    @POST("api/v2.1/devices/")
    @FormUrlEncoded
    Call<GetDeviceModel> registerDevice(
            @Header("Authorization") String authorization,
            @Field("reg_id") String pushToken,
            @Field("dev_type") String devType,
            @Field("user_agent") String userAgent,
            @Field("user_version") String userVersion
    );

    /**
     * All nine flags are primitive booleans, so every call sends every setting.
     */
    @POST("api/v2.1/notification_setting/")
    @FormUrlEncoded
    Call<Object> updateNotificationSettings(
            @Header("Authorization") String authorization,
            @Field("new_stream") boolean newStream,
            @Field("tag") boolean tag,
            @Field("like") boolean like,
            @Field("share") boolean share,
            @Field("send_gift") boolean sendGift,
            @Field("subscribe") boolean subscribe,
            @Field("comment") boolean comment,
            @Field("advocate_request") boolean advocateRequest,
            @Field("advocate_send") boolean advocateSend
    );

    @GET("api/v2.1/code/")
    Call<GetCodeModel> getCode(
            @Header("Authorization") String authorization
    );

    @GET("api/v2.1/show/get_purchased_show")
    Call<ShowResult> getPurchasedShows(
            @Header("Authorization") String authorization,
            @Query("page") int page,
            @Query("page_size") int size
    );

    /**
     * Shares the profile PATCH path with updateUsername. Each sends only its own field, and the
     * Void result discards the response body.
     */
    @PATCH("api/v2.1/profile/")
    @FormUrlEncoded
    Call<Void> updateDisplayName(
            @Header("Authorization") String authorization,
            @Field("name_display") String displayName
    );

    /**
     * id is the show's id in the path, and results are paged like the show lists.
     */
    @GET("api/v2.1/show/{id}/get_invited_ticket_tier/")
    Call<TicketTierResult> getInvitedTicketTiers(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Query("page") int page,
            @Query("page_size") int size
    );

    @POST("api/v2.1/auth/twitter/")
    @FormUrlEncoded
    Call<LoginModel> loginWithTwitter(
            @Header("ANDROID-APP-VERSION") String code,
            @Field("access_token") String token,
            @Field("token_secret") String tokenSecret
    );

    /**
     * price is a string, so the caller sets its number format.
     */
    @POST("api/v2.1/show/{id}/add_ticket_tier/")
    @FormUrlEncoded
    Call<AddTicketTier> addTicketTier(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Field("tier_name") String tierName,
            @Field("price") String price
    );

    @GET("api/v2.1/devices/mobile/")
    Call<GetDeviceModel> getMobileDevice(
            @Header("Authorization") String authorization
    );

    @GET("api/v2.1/show/get_my_show/")
    Call<ShowResult> getMyShows(
            @Header("Authorization") String authorization,
            @Query("page") int page,
            @Query("page_size") int size
    );

    @PATCH("api/v2.1/profile/")
    @FormUrlEncoded
    Call<Void> updateUsername(
            @Header("Authorization") String authorization,
            @Field("username") String username
    );

    /**
     * Here id is a ticket tier id, as in the ticket_tier path.
     */
    @GET("api/v2.1/ticket_tier/{id}/get_all_broadcaster/")
    Call<BroadcasterShowResult> getBroadcasters(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Query("page") int page,
            @Query("page_size") int size
    );

    @PATCH("api/v2.1/ticket_tier/{id}/")
    @FormUrlEncoded
    Call<TicketTier> updateTicketTier(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Field("tier_name") String tierName
    );

    @POST("api/v2.1/auth/password/reset/")
    @FormUrlEncoded
    Call<ResetModel> requestPasswordReset(
            @Field("email") String email
    );

    /**
     * Unlike the other paths, this one starts with a slash, so it resolves from the host root and
     * ignores any path in the base URL.
     */
    @POST("/api/v2.1/change_password/")
    @FormUrlEncoded
    Call<Void> changePassword(
            @Header("Authorization") String authorization,
            @Field("password") String password
    );

    /**
     * Takes two path ids: first the tier, then the broadcaster removed from it.
     */
    @DELETE("api/v2.1/ticket_tier/{tier_id}/remove_broadcaster/{broadcaster_id}/")
    Call<BroadcasterShow> removeBroadcaster(
            @Header("Authorization") String authorization,
            @Path("tier_id") String id,
            @Path("broadcaster_id") String broadcasterId
    );

    @GET("api/v2.1/exchange_password/")
    Call<ExchangeModel> getExchangePassword(
            @Header("Authorization") String authorization
    );

    /**
     * Uses the same method, path and field as refreshMobileDevice, so the two send identical
     * requests.
     */
    @PATCH("api/v2.1/devices/mobile/")
    @FormUrlEncoded
    Call<GetDeviceModel> updateMobileDevice(
            @Header("Authorization") String authorization,
            @Field("reg_id") String registrationId
    );

    /**
     * Sends the same request as ProfileApi.getProfile.
     */
    @GET("api/v2.1/profile/")
    Call<UserProfile> getProfile(
            @Header("Authorization") String authorization
    );

    @PATCH("api/v2.1/devices/mobile/")
    @FormUrlEncoded
    Call<GetDeviceModel> refreshMobileDevice(
            @Header("Authorization") String authorization,
            @Field("reg_id") String registrationId
    );

    /**
     * Posts exchange_password to the check path. setExchangePassword posts the same field to
     * exchange_password/, and getExchangePassword reads from that path.
     */
    @POST("api/v2.1/check_exchange_password/")
    @FormUrlEncoded
    Call<Object> checkExchangePassword(
            @Header("Authorization") String authorization,
            @Field("exchange_password") String exchangePassword
    );

    @POST("api/v2.1/exchange_password/")
    @FormUrlEncoded
    Call<Object> setExchangePassword(
            @Header("Authorization") String authorization,
            @Field("exchange_password") String exchangePassword
    );

    @POST("api/v2.1/change_email/")
    @FormUrlEncoded
    Call<Void> changeEmail(
            @Header("Authorization") String authorization,
            @Field("email") String email
    );

    /**
     * Accept and decline post no fields; the broadcaster id in the path is the whole request.
     */
    @POST("api/v2.1/broadcaster/{id}/accept_invitation/")
    Call<BroadcasterShow> acceptInvitation(
            @Header("Authorization") String authorization,
            @Path("id") String id
    );

    @POST("api/v2.1/broadcaster/{id}/decline_invitation/")
    Call<Void> declineInvitation(
            @Header("Authorization") String authorization,
            @Path("id") String id
    );

    /**
     * Unlike removeBroadcaster, this deletes by broadcaster id alone, with no tier id.
     */
    @DELETE("api/v2.1/broadcaster/{id}/")
    Call<Void> deleteBroadcaster(
            @Header("Authorization") String authorization,
            @Path("id") String id
    );

}
