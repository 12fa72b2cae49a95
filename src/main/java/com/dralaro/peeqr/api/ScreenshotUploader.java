/*
 * Uploads a bitmap from the confirm dialog as a JPEG and then points a video's thumbnail at it,
 * using a chain of asynchronous Retrofit calls. uploadScreenshot requests a signature using the
 * dialog's caption. On success, uploadScreenshotFile compresses the bitmap into a cache file and
 * posts it as a multipart form. A successful upload triggers patchThumbnail, which sends the
 * rebuilt URL to the API and then hands the bitmap and URL back to the dialog through
 * saveThumbnail. patchThumbnailUrl runs only the last step, for a URL the caller already has.
 * Every failure path hides the dialog's progress, and shows either a toast or, when a context
 * exists, a network error.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.utils.Hosts;
import android.content.Context;
import android.graphics.Bitmap;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreenshotUploader {

    /**
     * The dialog is both the input and the output of every step: it supplies the caption, file
     * path, context and source type, and it receives hideProgress, toasts and deliverResult.
     */
    ScreenshotConfirmDialog screenshotSource;
    /**
     * Supplies the auth header for API calls and the username used in both the upload path and the
     * thumbnail URL.
     */
    UserPreferences tokenStore;
    ApiService apiService;
    S3UploadApi uploadService;

    public ScreenshotUploader(ScreenshotConfirmDialog screenshotSource,
                              UserPreferences tokenStore,
                              ApiService apiService,
                              S3UploadApi uploadService) {
        this.screenshotSource = screenshotSource;
        this.tokenStore = tokenStore;
        this.apiService = apiService;
        this.uploadService = uploadService;
    }

    /**
     * Starts the chain and returns at once; the bitmap is captured by the callbacks so it is still
     * available when the signature arrives and the upload step runs.
     */
    public void uploadScreenshot(final Bitmap bitmap) {
        Logger.log("ScreenshotConf", "video_id ; " + screenshotSource.getCaption());
        // The caption is the only request parameter besides the auth header, and the same caption
        // is sent again when the thumbnail is patched.
        apiService.getVideoSignature(tokenStore.getAuthHeader(), screenshotSource.getCaption())
                .enqueue(new Callback<SignatureModel>() {
            @Override
            public void onResponse(Call<SignatureModel> call, Response<SignatureModel> response) {
                // 429 is tested before isSuccessful so that rate limiting gets the fixed "Try
                // again later" toast instead of the message ApiErrorHandler builds for other error
                // codes.
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse",
                            "FAILED",
                            screenshotSource.getClass().getSimpleName() + "-" + response.message());
                    screenshotSource.hideProgress();
                    ToastUtils.show(screenshotSource.getContext(), "Try again later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse",
                            "SUCCESS",
                            screenshotSource.getClass().getSimpleName() + "-" + response.message());

                    SignatureModel signatureModel = response.body();

                    final String a = signatureModel.getA();
                    final String p = signatureModel.getP();
                    // s is not final because it may be rewritten below; a and p are final and are
                    // passed on unchanged.
                    String s = signatureModel.getS();

                    Logger.log("ScreenshotConf", "a,p : " + a + "," + p);
                    // strip escape backslashes
                    if (s.contains("\\")) {
                        // Removes every backslash, not only those in front of a slash; for example
                        // a\/b becomes a/b. The contains test only skips building a new string
                        // when there is nothing to remove.
                        s = s.replace("\\","");
                    }

                    // Progress stays visible here because the chain continues; it is hidden only
                    // on a failure path.
                    uploadScreenshotFile(a, p, s, bitmap);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse",
                            "FAILED",
                            screenshotSource.getClass().getSimpleName() + "-" + response.message());
                    screenshotSource.hideProgress();
                    ToastUtils.show(screenshotSource.getContext(), ApiErrorHandler.getErrorMessage(response));
                }
            }
            @Override
            public void onFailure(Call<SignatureModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSignature-onFailure",
                        "FAILED",
                        screenshotSource.getClass().getSimpleName() + "-" + t.getMessage());
                screenshotSource.hideProgress();
                Logger.log("ScreenshotConf", "fail signature");
                // The network error needs a context, and the dialog may no longer have one when
                // the call fails, so it is shown only if one exists; progress is hidden in every
                // case.
                Context context = screenshotSource.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }


    /**
     * Writes the bitmap to a cache file and then posts it with a, p and s. If the file cannot be
     * written, the method returns before making any network call.
     */
    private void uploadScreenshotFile(String a, String p, String s, final Bitmap bitmap) {
        // The dialog's file path plus ".jpg" becomes the cache file name; for example, path abc
        // gives abc.jpg. The same name reappears in the signature part and in the thumbnail URL.
        String filename = screenshotSource.getFilePath() + ".jpg";
        final File file = new File(screenshotSource.context.getCacheDir(), filename);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG quality 40 of 100 keeps the upload small; the whole compressed image is held in
        // memory before it is written to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bitmapData = bos.toByteArray();

        //write to file
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bitmapData);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the user sees the same fixed message as a 429, and returning here
            // ensures no request is sent with a missing or partial file.
            screenshotSource.hideProgress();
            ToastUtils.show(screenshotSource.getContext(), "Try again later");
            return;
        }

        // The body is read from the file when the request is written, so the cache file must still
        // exist at that time. The media type is the image wildcard, not image/jpeg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The form field is named "file" and carries the cache file's name, for example abc.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // a, p and s each go out as a plain-text part, held in the variables acl, key and policy
        // in that order.
        RequestBody acl = RequestBody.create(MediaType.parse("text/plain"), a);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), p);
        RequestBody policy = RequestBody.create(MediaType.parse("text/plain"), s);

        // Built on the device rather than taken from the signature response. For example, user u
        // and path abc give "u/abc/abc.jpg", the same tail that patchThumbnail appends to its URL
        // prefix.
        RequestBody signature = RequestBody.create(MediaType.parse("text/plain"), tokenStore.getUsername()
                + "/" + screenshotSource.getFilePath() + "/" + file.getName());

        Logger.log("ScreenshotConf", tokenStore.getUsername()
                + " , " + screenshotSource.getFilePath() + " ,filename:" + file.getName());

        // Kept in a local variable and passed to enqueue at the end, after every request part has
        // been built.
        final Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.log("ScreenshotConf", response.message());
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse",
                            "FAILED",
                            screenshotSource.getClass().getSimpleName() + "-" + response.message());
                    screenshotSource.hideProgress();
                    ToastUtils.show(screenshotSource.getContext(), "Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse",
                            "SUCCESS",
                            screenshotSource.getClass().getSimpleName() + "-" + response.message());
                    Logger.log("ScreenshotConf", "upload success");
                    // The dialog's source type is passed as the seekTimestamp argument, so it is
                    // what the thumbnail update sends as its timestamp.
                    patchThumbnail(bitmap, screenshotSource.getSourceType());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse",
                            "FAILED",
                            screenshotSource.getClass().getSimpleName() + "-" + response.message());
                    screenshotSource.hideProgress();
                    ToastUtils.show(screenshotSource.getContext(), ApiErrorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onFailure",
                        "FAILED",
                        screenshotSource.getClass().getSimpleName() + "-" + t.getMessage());
                screenshotSource.hideProgress();
                Logger.log("ScreenshotConf", "upload fail");
                Context context = screenshotSource.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        };

        // Argument order is signature, acl, key, policy, then the file part; it must match the
        // order of the uploadToS3 parameters.
        uploadService.uploadToS3(signature,acl, key, policy, body).enqueue(callback);
    }

    // points the video's thumbnail at the uploaded screenshot
    public void patchThumbnail(final Bitmap bitmap, int seekTimestamp) {
        // Rebuilds the uploaded object's location: user u and path abc give the Hosts.backend
        // result followed by u/abc/abc.jpg, the same path sent in the upload's signature part.
        final String url = Hosts.backend("https://resized-media-bucket.example/") + tokenStore.getUsername()
                + "/" + screenshotSource.getFilePath() + "/" + screenshotSource.getFilePath() + ".jpg";
        // The caption identifies the video, as it does in the signature request; url and
        // seekTimestamp are sent as given.
        apiService.updateVideoThumbnail(tokenStore.getAuthHeader(),
                url,
                seekTimestamp,
                screenshotSource.getCaption()).
                enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Logger.log("ScreenshotConf", "patch thumbnail " + response.message());
                        if (response.code() == 429) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse",
                                    "FAILED",
                                    screenshotSource.getClass().getSimpleName() + "-" + response.message());
                            screenshotSource.hideProgress();
                            ToastUtils.show(screenshotSource.getContext(), "Try Again Later");
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse",
                                    "SUCCESS",
                                    screenshotSource.getClass().getSimpleName() + "-" + response.message());
                            Logger.log("ScreenshotConf", "patch thumbnail success");
                            ToastUtils.show(screenshotSource.getContext(), "New thumbnail uploaded successfully");
                            // The final step of the chain returns the bitmap together with the URL
                            // that was just patched.
                            saveThumbnail(bitmap, url);
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse",
                                    "FAILED",
                                    screenshotSource.getClass().getSimpleName() + "-" + response.message());
                            screenshotSource.hideProgress();
                            ToastUtils.show(screenshotSource.getContext(), ApiErrorHandler.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onFailure",
                                "FAILED",
                                screenshotSource.getClass().getSimpleName() + "-" + t.getMessage());
                        screenshotSource.hideProgress();
                        Logger.log("ScreenshotConf", "patch thumbnail fail");
                        Context context = screenshotSource.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Only forwards both values to the dialog's deliverResult; nothing is written to storage here.
     */
    public void saveThumbnail(Bitmap bitmap, String url) {
        screenshotSource.deliverResult(bitmap, url);
    }

    // patchThumbnail but called with the url
    public void patchThumbnailUrl(final String url, int seekTimestamp) {
        // Same request and response handling as patchThumbnail, including its analytics keys, so
        // the two paths log identically. No upload happens here.
        apiService.updateVideoThumbnail(tokenStore.getAuthHeader(),
                url,
                seekTimestamp,
                screenshotSource.getCaption()).
                enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Logger.log("ScreenshotConf", "patch thumbnail " + response.message());
                        if (response.code() == 429) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse",
                                    "FAILED",
                                    screenshotSource.getClass().getSimpleName() + "-" + response.message());
                            screenshotSource.hideProgress();
                            ToastUtils.show(screenshotSource.getContext(), "Try Again Later");
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse",
                                    "SUCCESS",
                                    screenshotSource.getClass().getSimpleName() + "-" + response.message());
                            Logger.log("ScreenshotConf", "patch thumbnail success");
                            ToastUtils.show(screenshotSource.getContext(), "New thumbnail uploaded successfully");
                            // No bitmap exists on this path, so deliverResult receives null for it
                            // and must accept that.
                            screenshotSource.deliverResult(null, url);
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse",
                                    "FAILED",
                                    screenshotSource.getClass().getSimpleName() + "-" + response.message());
                            screenshotSource.hideProgress();
                            ToastUtils.show(screenshotSource.getContext(), ApiErrorHandler.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onFailure",
                                "FAILED",
                                screenshotSource.getClass().getSimpleName() + "-" + t.getMessage());
                        screenshotSource.hideProgress();
                        Logger.log("ScreenshotConf", "patch thumbnail fail");
                        Context context = screenshotSource.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }
}
