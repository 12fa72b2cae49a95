/*
 * Declares Retrofit calls for the signed-in user's profile and linked social accounts: reading the
 * profile, patching its photo or cover photo, fetching a signature, and linking or updating
 * Twitter and Facebook. Every call sends the authorization header value it is given. The profile
 * PATCH calls share one path, and each sends only its own form field.
 */
package com.dralaro.peeqr.data;

import com.dralaro.peeqr.model.GetConnectModel;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.model.SuccessModel;
import com.dralaro.peeqr.model.UserProfile;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface ProfileApi {

    @GET("api/v2.1/signature/")
    Call<SignatureModel> getSignature(
            @Header("Authorization") String authorization
    );

    /**
     * The photo value is sent as a plain string field, and this call uploads no file.
     */
    @PATCH("api/v2.1/profile/")
    @FormUrlEncoded
    Call<UserProfile> updatePhoto(
            @Header("Authorization") String authorization,
            @Field("photo") String photo
    );

    /**
     * Uses the same path and fields as updateTwitterConnection, but sends them with POST instead
     * of PATCH.
     */
    @POST("api/v2.1/connect/twitter/")
    @FormUrlEncoded
    Call<SuccessModel> connectTwitter(
            @Header("Authorization") String authorization,
            @Field("access_token") String accessToken,
            @Field("token_secret") String tokenSecret
    );

    @GET("api/v2.1/profile/")
    Call<UserProfile> getProfile(
            @Header("Authorization") String authorization
    );

    @PATCH("api/v2.1/profile/")
    @FormUrlEncoded
    Call<UserProfile> updateCoverPhoto(
            @Header("Authorization") String authorization,
            @Field("cover_photo") String coverPhoto
    );

    @PATCH("api/v2.1/connect/twitter/")
    @FormUrlEncoded
    Call<SuccessModel> updateTwitterConnection(
            @Header("Authorization") String authorization,
            @Field("access_token") String accessToken,
            @Field("token_secret") String tokenSecret
    );

    @GET("api/v2.1/connect/")
    Call<ArrayList<GetConnectModel>> getConnections(
            @Header("Authorization") String authorization
    );

    /**
     * Facebook needs only the access token, whereas the Twitter calls also send a token secret.
     */
    @POST("api/v2.1/connect/facebook/")
    @FormUrlEncoded
    Call<SuccessModel> connectFacebook(
            @Header("Authorization") String authorization,
            @Field("access_token") String accessToken
    );

    @PATCH("api/v2.1/connect/facebook/")
    @FormUrlEncoded
    Call<SuccessModel> updateFacebookConnection(
            @Header("Authorization") String authorization,
            @Field("access_token") String accessToken
    );
}
