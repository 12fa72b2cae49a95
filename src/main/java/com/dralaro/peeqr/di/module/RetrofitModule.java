/*
 * Builds the Retrofit instances and the API service proxies. Each of three builders pairs a base
 * URL, passed through Hosts.backend, with an OkHttpClient and a Gson converter. The API and
 * multipart builders share a base URL but force different Content-Types, while the bucket builder
 * uses a separate host. Each provide method turns a given Retrofit into one service interface, so
 * the host a service calls depends on the Retrofit passed in.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.utils.Hosts;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.data.ApiMarker;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.ApiErrorHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {

    public Retrofit createApiRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Hosts.backend("https://api.app.example/"))
                .client(createJsonClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit createBucketRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Hosts.backend("https://uploads.storage.example"))
                .client(createJsonClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit createMultipartRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Hosts.backend("https://api.app.example/"))
                .client(createMultipartClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient createJsonClient() {
        // Each call builds a client with its own connection pool and dispatcher; no client is
        // shared between the builders.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets the form Content-Type on every request and passes the response through the error handler
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            // The rebuilt request keeps the original method and body, and header() replaces any
            // Content-Type already set instead of adding a second one.
            return ApiErrorHandler.checkStatusCode(chain.proceed(request.newBuilder().header("Content-Type", "application/x-www-form-urlencoded").method(request.method(), request.body()).build()));
        });
        return builder.build();
    }

    private static OkHttpClient createMultipartClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets the multipart Content-Type on every request and passes the response through the error handler
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            return ApiErrorHandler.checkStatusCode(chain.proceed(request.newBuilder().header("Content-Type", "multipart/form-data").method(request.method(), request.body()).build()));
        });
        return builder.build();
    }

    public UserApi provideAuthService(Retrofit retrofit) {
        // retrofit.create builds a proxy whose method calls become HTTP requests against this
        // Retrofit's base URL; a type that is not an interface throws IllegalArgumentException.
        return retrofit.create(UserApi.class);
    }

    public ApiService provideUploadService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public AnnotationService provideApiService(Retrofit retrofit) {
        return retrofit.create(AnnotationService.class);
    }

    public ProfileApi provideChatService(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    public S3UploadApi provideFeedService(Retrofit retrofit) {
        return retrofit.create(S3UploadApi.class);
    }

    public ApiMarker provideProfileService(Retrofit retrofit) {
        return retrofit.create(ApiMarker.class);
    }
}
