/*
 * Declares one multipart POST that sends a key, an access key id, a policy and a signature as text
 * parts, followed by a file part.
 */
package com.dralaro.peeqr.data;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface S3UploadApi {

    @Multipart
    @POST("/")
    Call<ResponseBody> uploadToS3(
            @Part("key") RequestBody key,
            @Part("AWSAccessKeyId") RequestBody awsAccessKeyId,
            @Part("policy") RequestBody policy,
            @Part("signature") RequestBody signature,
            @Part MultipartBody.Part file
    );
}
