/*
 * Drives the network side of editing a channel: each public method enqueues an asynchronous
 * Retrofit call and reports the result to the ChannelEditFragment held in a field, usually hiding
 * its loading indicator and showing a toast on failure. Saving a thumbnail is a chain of calls.
 * uploadScreenshot fetches upload credentials, uploadThumbnail writes the bitmap to a cached JPEG
 * and posts it with uploadToS3, and on success patchThumbnail stores the image URL on the show and
 * calls fragment.onChannelSaved. Creating or updating a channel reports its id through
 * fragment.onImageUploaded, while categories and ticket tiers are fetched on their own. Every
 * request takes its auth header from the shared UserPreferences.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.utils.Hosts;
import android.content.Context;
import android.graphics.Bitmap;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ChannelEditFragment;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.model.TicketTierResult;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network requests backing the channel edit fragment.
 */

public class PeeqrApi {
    /*
     *  Api services and the fragment the results are reported to
     */
    ChannelEditFragment fragment;
    /**
     * Used for the show, category, signature and thumbnail-patch calls; ticketService is used only
     * for ticket tiers and uploadService only for the file upload.
     */
    ApiService apiService;
    S3UploadApi uploadService;
    UserApi ticketService;

    /**
     * Supplies the auth header for every request and the username that names the thumbnail file
     * and its upload path.
     */
    UserPreferences session;


    /**
     * Callbacks call into this fragment whenever a response arrives; only the network-error paths
     * check whether getContext() returned null.
     */
    public PeeqrApi(ChannelEditFragment fragment, UserPreferences session, ApiService apiService, S3UploadApi uploadService, UserApi ticketService) {
        this.fragment = fragment;

        this.session = session;
        this.apiService = apiService;
        this.uploadService = uploadService;
        this.ticketService = ticketService;
    }
    /*
                             *Channel area start
                             *Creating channel
                             *Update channel
                             *Update thumbnail
                             */

    /* Creating channel
     *Calling createChannel to create new channel
     */
    public void createChannel(final String title, String description, int cat, int type) {
        // A 429 (rate limited) is checked before isSuccessful() so it gets its own "Try again
        // later" handling. Any other non-success code hides the loading indicator and shows the
        // error message. On success, the new show id
        // from the body is passed to onImageUploaded.
        apiService.createShow(session.getAuthHeader(), title, description, cat, type).enqueue(new Callback<Show>() {
            @Override
            public void onResponse(Call<Show> call, Response<Show> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-createChannel-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Try again later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-createChannel-onResponse", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());
                    Logger.log("successCreateChannel", response.body().getId());
                    fragment.onImageUploaded(response.body().getId());

                } else {
                    // In createChannel, a non-429 error is logged only through Logger, not
                    // LogReporter, unlike the 429 and success branches.
                    Logger.log("notsuccessCreateChannel",
                            response.message() + " " + response.errorBody().toString());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), ApiErrorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<Show> call, Throwable t) {
                // Transport errors such as no connection or a timeout arrive here rather than in
                // onResponse, so the user gets a toast and also the network-error display.
                LogReporter.getInstance().logAction("PeeqrApi-createChannel-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());

                fragment.hideLoading();
                fragment.showToast("Request Failure");
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

    /* Updating channel
     *Calling updateChannel to Update current active channel
     */
    public void updateChannel(final String showName, final String description, final int showType, final int category, final String showId) {
        // On success this reports fragment.getChannelId(), not the showId argument, so the two
        // are expected to be the same channel.
        apiService.updateShow(session.getAuthHeader(), showName, description, showType, category, showId).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateChannel-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());

                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Try again later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-updateChannel-onResponse", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());

                    fragment.onImageUploaded(fragment.getChannelId());
                } else {
                    Logger.log("notsuccessupdateChannel",
                            response.message() + " " + response.errorBody().toString());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), ApiErrorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-updateChannel-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());

                fragment.hideLoading();
                fragment.showToast("Request Failure");
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

    /*Category area start
      * Load Category
      * Creating Category in view
      */

    /* Load Category
     *Calling loadCategories to fetch all existing Categories
     */
    public void loadCategories() {
        // No branch here hides the loading indicator, and an error other than 429 produces only a
        // log entry with no message to the user.
        apiService.getCategories(session.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                if (response.code() == 429) {
                    // These entries are logged under the getResults key rather than the method
                    // name.
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());

                    fragment.showToast("Try Again Later");


                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());

                    // An empty results list still updates the fragment, leaving it with no
                    // category options.
                    ArrayList<Categories> categories = response.body().getResults();
                    ArrayList<String> categoryNames = new ArrayList<String>();

                    // Names are added in the same order as categories, so index i in the option list
                    // and in categories refer to the same category.
                    for (int i = 0; i < categories.size(); i++) {
                        categoryNames.add(categories.get(i).getName());
                    }

                    // The fragment's current selection is passed back along with the new names,
                    // and the full Categories objects follow in updateCategories.
                    fragment.setCategoryOptions(categoryNames, fragment.getSelectedCategory());
                    fragment.updateCategories(categories);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());

                }
            }

            @Override
            public void onFailure(Call<CategoriesModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getResults-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());

                fragment.showToast("Request Failure");
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

    /**
     * First step of the thumbnail chain: fetches upload credentials for this show and, on success,
     * passes them on to uploadThumbnail with the same bitmap, showId and reference. The reference
     * must be the value that patchThumbnail later uses, because both build the file name from it.
     */
    public void uploadScreenshot(final Bitmap bitmap, final String showId,final String reference) {
        apiService.getShowSignature(session.getAuthHeader(), showId).enqueue(new Callback<SignatureModel>() {
            @Override
            public void onResponse(Call<SignatureModel> call, Response<SignatureModel> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Try again later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());

                    SignatureModel sModel = response.body();

                    // The three parts read by getA, getP and getS become the acl, policy and
                    // signature form fields of the upload, in that order.
                    String accessKey = sModel.getA();
                    String policy = sModel.getP();
                    String signature = sModel.getS();

                    Logger.log("ScreenshotConf", "signature received");

                    String newSignature = signature;
                    // Every backslash is stripped before the signature is sent, so a value like
                    // a\/b becomes a/b. The contains check only skips the replace when there is
                    // nothing to remove.
                    if (signature.contains("\\")) {
                        newSignature = signature.replace("\\", "");
                    }

                    uploadThumbnail(accessKey, policy, newSignature, bitmap, showId,reference);

                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());

                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), ApiErrorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<SignatureModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getSignature-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());

                fragment.hideLoading();
                // A failed signature request shows no toast, only the network-error display when a
                // context exists.
                Logger.log("ScreenshotConf", "fail signature");
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

    /**
     * Runs inside the signature callback, which Retrofit delivers on the Android main thread, so
     * JPEG compression and the file write also happen on that thread before the upload is
     * enqueued.
     */
    private void uploadThumbnail(String acl, String policy, String signature, Bitmap bitmap, final String showId, final String reference) {
        File file = null;


        // The name is username, then reference, then .jpg: user u1 with reference 123 gives
        // u1123.jpg. patchThumbnail rebuilds this exact name, so both places must keep the same
        // pattern.
        String filename = session.getUsername() + reference + ".jpg";
        // The same username and reference always map to the same cache file, which is overwritten
        // on each upload.
        file = new File(fragment.getHostActivity().getCacheDir(), filename);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 40 on the 0 to 100 JPEG scale gives a smaller file at the cost of detail, and
        // the whole encoded image is held in memory before it is written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bitmapdata = bos.toByteArray();

        FileOutputStream fos = null;
        // If writing fails, the stack trace is printed, the loading indicator is hidden, a toast
        // is shown and no upload is made.
        try {
            fos = new FileOutputStream(file);

            fos.write(bitmapdata);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            fragment.hideLoading();
            ToastUtils.showToast(fragment.getContext(), "Try again later");
            return;
        } finally {
            // Runs whether or not the write succeeded; an error while closing is only printed and
            // does not stop the upload.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The image goes under form field file with the cache file's name, and the remaining
        // fields are sent as plain text.
        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("file", file.getName(), filePart);
        RequestBody acl_part = RequestBody.create(MediaType.parse("text/plain"), acl);
        RequestBody policy_part = RequestBody.create(MediaType.parse("text/plain"), policy);
        RequestBody signature_part = RequestBody.create(MediaType.parse("text/plain"), signature);

        // The upload key is username/showId/filename, for example u1/42/u1123.jpg, and it must
        // match the key that patchThumbnail appends to the bucket host.
        final String path = session.getUsername() + "/" + showId + "/" + file.getName();

        RequestBody path_part = RequestBody.create(MediaType.parse("text/plain"), path);

        Logger.log("ScreenshotConf", session.getUsername() + " , " + showId + " ,filename:" + file.getName());

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.log("ScreenshotConf", response.message());
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());
                    Logger.log("ScreenshotConf", "upload success");
                    patchThumbnail(showId,reference);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Failed to upload thumbnail");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());

                fragment.hideLoading();
                Logger.log("ScreenshotConf", "upload fail");
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        };

        // patchThumbnail runs only after this upload succeeds; a failed upload ends the chain with
        // the loading indicator hidden.
        Call<ResponseBody> uploadThumbnailCall = uploadService.uploadToS3(path_part, acl_part, policy_part, signature_part, multipartFile);
        uploadThumbnailCall.enqueue(callback);
    }

    /**
     * Last step of the chain: stores the uploaded image's full URL on the show and, on success,
     * tells the fragment the channel is saved. The file must already be at the key built here,
     * whether this runs after an upload or is called directly.
     */
    public void patchThumbnail(final String showId, final String reference) {

        // The host from Hosts.backend is followed by the same
        // username/showId/username+reference.jpg key used for the upload, for example host +
        // u1/42/u1123.jpg.
        final String path = Hosts.backend("https://thumbnail-bucket.example/") + session.getUsername() + "/" + showId + "/" + session.getUsername() + reference + ".jpg";
        apiService.updateShowThumbnail(session.getAuthHeader(), path, showId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ScreenshotConf", "patch thumbnail " + response.message());
                Logger.log("path", path);
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-patchThumbnailChannel-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-patchThumbnailChannel-onResponse", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());

                    fragment.onChannelSaved();
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-patchThumbnailChannel-onResponse", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    fragment.hideLoading();
                    ToastUtils.showToast(fragment.getContext(), "Failed to upload thumbnail");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-patchThumbnailChannel-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());
                fragment.hideLoading();
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });

    }

    /**
     * Requests one page of invited ticket tiers, ten per page, and passes that same page number to
     * showTickets together with the results.
     */
    public void loadTicketTiers(String showId, final int page) {

        Logger.log("getTicketTier", "showID: " + showId);

        ticketService.getInvitedTicketTiers(session.getAuthHeader(), showId, page, 10).enqueue(new Callback<TicketTierResult>() {
            @Override
            public void onResponse(Call<TicketTierResult> call, Response<TicketTierResult> response) {

                Logger.log("getTicketTiers", response.code() + " : " + response.message());
                // The loading indicator is cleared before any status check, so it is hidden for
                // every response, including codes that no branch handles.
                fragment.hideLoading();

                // A 401 hands control to the app-wide unauthorized handler. Error codes other than
                // 401 and 429 match no branch and show no message.
                if (response.code() == 401) {
                    LogReporter.getInstance().logAction("PeeqrApi-getTicketTiers-onRespone", "FAILED", ChannelEditFragment.TAG + "-" + response.message());
                    PeeqrApp.instance.handleUnauthorized();
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getTicketTiers-onRespone", "SUCCESS", ChannelEditFragment.TAG + "-" + response.message());

                    TicketTierResult results = response.body();
                    // A missing next-page link is turned into the literal string null, so
                    // showTickets receives that text rather than a Java null.
                    String nextPage = results.getNext() == null ? "null" : results.getNext();

                    fragment.showTickets(results.getTicketTiers(), page, nextPage);
                    // The total count is narrowed to int with intValue before it is passed on.
                    fragment.setClassCount(results.getCount().intValue());
                    // Passes true when this page holds no tiers and false otherwise.
                    fragment.setProgressVisible(results.getTicketTiers().isEmpty());

                } else if (response.code() == 429) {
                    fragment.showToast("Try Again Later");
                }
            }

            @Override
            public void onFailure(Call<TicketTierResult> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getTicketTiers-onFailure", "FAILED", ChannelEditFragment.TAG + "-" + t.getMessage());
                fragment.hideLoading();
                Context ctx = fragment.getContext();
                if (ctx != null) {
                    UiUtils.showNetworkError(ctx, t);
                }
            }
        });
    }

}
