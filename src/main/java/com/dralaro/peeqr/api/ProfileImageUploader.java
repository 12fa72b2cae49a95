package com.dralaro.peeqr.api;

import com.dralaro.peeqr.utils.Hosts;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.fragments.CoverEditFragment;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manages the multi-step upload of cropped profile and cover images.
 * Flow:
 * 1. Decodes the cropped image into a sub-sampled bitmap.
 * 2. Requests upload signature values from the backend.
 * 3. Writes the bitmap as JPEG to a cache {@link File} and uploads it as a multipart form file
 * together with the signature values.
 * 4. On success, patches the user's profile with the URL of the uploaded file and passes the
 * updated profile to the fragment.
 */
public class ProfileImageUploader {

    CoverEditFragment fragment;
    UserPreferences session;
    ProfileApi userApi;
    S3UploadApi uploadApi;

    /**
     * @param fragment   the fragment displaying and uploading the cropped images
     * @param userApi    backend service for the signature and profile requests
     * @param uploadApi  service for the actual multipart upload
     */
    public ProfileImageUploader(CoverEditFragment fragment, UserPreferences session, ProfileApi userApi, S3UploadApi uploadApi) {
        this.fragment = fragment;
        this.session = session;
        this.userApi = userApi;
        this.uploadApi = uploadApi;
    }

    /**
     * Decodes the cropped bitmap from the crop result and initiates the upload pipeline.
     *
     * @param type   1 for profile picture, 2 for cover photo
     * @param result the crop result containing the cropped Uri
     */
    public void handleCroppedImage(int type, CropImage.ActivityResult result) {
        try {
            Uri resultUri = result.getUri();

            //compress
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = fragment.getHostActivity().getContentResolver().openInputStream(resultUri);
            BitmapFactory.decodeStream(boundsStream, null, options);
            closeQuietly(boundsStream);
            // inJustDecodeBounds is set back to false before decodeStream below, so that call
            // decodes pixels using the chosen sample size.
            options.inSampleSize = UiUtils.calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;

            InputStream inputStream = null;
            inputStream = fragment.getHostActivity().getContentResolver().openInputStream(resultUri);
            Bitmap selectedImage = BitmapFactory.decodeStream(inputStream, null, options);
            closeQuietly(inputStream);

            // The numeric type is passed on as text, e.g. 1 becomes "1", which uploadImage and the
            // later steps compare against.
            fetchSignature(type + "", selectedImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fragment.hideLoading();
            fragment.showToast("Try Again Later");
        }
    }

    /**
     * Requests upload signature values from the backend.
     *
     * @param imageType "1" = profile picture, "2" = cover photo
     * @param bm        the bitmap to upload
     */
    private void fetchSignature(String imageType, Bitmap bm) {

        Callback<SignatureModel> callback = new Callback<SignatureModel>() {

            @Override
            public void onResponse(Call<SignatureModel> call, Response<SignatureModel> response) {
                Log.v("ResponseGetSignature", String.valueOf(response.code()));
                // 429 is checked before isSuccessful so rate limiting gets its own "Try Again
                // Later" toast. Other unsuccessful codes only hide the loading state and log.
                if (response.code() == 429) {
                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse", "FAILED", CoverEditFragment.TAG + "-" + response.message());
                    fragment.showToast("Try Again Later");

                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse", "SUCCESS", CoverEditFragment.TAG + "-" + response.message());
                    SignatureModel signature = response.body();
                    String key = signature.getA();
                    String acl = signature.getP();
                    String policy = signature.getS();

                    // Every backslash is removed from the third signature value before upload,
                    // e.g. a\/b becomes a/b.
                    String replacingPolicy = policy;
                    if (replacingPolicy.contains("\\")) {
                        replacingPolicy = replacingPolicy.replace("\\", "");
                    }
                    // The three values are passed on in getA, getP, getS order as key, acl and
                    // policy.
                    uploadImage(imageType, key, acl, replacingPolicy, bm);
                } else {
                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse", "FAILED", CoverEditFragment.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<SignatureModel> call, Throwable t) {
                Log.v("ResponseGetSignature", "failed");
                fragment.hideLoading();

                LogReporter.getInstance().logAction("PeeqrApi-getSignature-onFailure", "FAILED", CoverEditFragment.TAG + "-" + t.getMessage());
                Context appContext = fragment.getHostActivity().getApplicationContext();
                // showNetworkError is only called when an application context is available.
                if (appContext != null) {
                    UiUtils.showNetworkError(appContext, t);
                }

                fragment.hideLoading();
            }
        };
        userApi.getSignature(session.getAuthHeader()).enqueue(callback);
    }

    /**
     * Uploads the bitmap using the signature values and then patches the user profile.
     *
     * @param imageType "1" = profile picture, "2" = cover photo
     * @param key       first signature value
     * @param acl       second signature value
     * @param policy    third signature value, with backslashes removed
     * @param bm        the bitmap to compress and upload
     */
    private void uploadImage(String imageType, String key, String acl, String policy, Bitmap bm) {
        // Builds the cache file name from the stored username plus a millisecond timestamp.
        // With username "P" at time 42, a profile picture becomes "P_photo42.jpg" and a cover
        // becomes "P_cover42.jpg". Any other type leaves the bare username as the name.
        String cacheName = session.getUsername();
        if (imageType.equals("1")) { //Profile Picture
            cacheName = cacheName + "_photo" + new Date().getTime() + ".jpg";
        } else if (imageType.equals("2")) { //Cover Photo
            cacheName = cacheName + "_cover" + new Date().getTime() + ".jpg";
        }

        // Create a file object using file path
        File file = new File(fragment.getHostActivity().getCacheDir(), cacheName);
        RequestBody imageFile = RequestBody.create(MediaType.parse("image/*"), file);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG quality is 40 on Android's 0–100 scale. The bytes are written to the cache file
        // before the request body is built.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bitmapdata = bos.toByteArray();

        // If writing fails, the stack trace is printed, loading is hidden and no upload is made.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(fos);
            fragment.hideLoading();
            return;
        }
        // Create a request body with file and image media type
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Create MultipartBody.Part using file request-body,file name and part name
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileReqBody);
        RequestBody string_1 = RequestBody.create(MediaType.parse("text/plain"), key);
        RequestBody string_2 = RequestBody.create(MediaType.parse("text/plain"), acl);
        RequestBody string_3 = RequestBody.create(MediaType.parse("text/plain"), policy);
        RequestBody string_4 = RequestBody.create(MediaType.parse("text/plain"), session.getUsername() + "/" + file.getName());
        // This copy is needed because cacheName is reassigned above and so cannot be captured by
        // the anonymous callback.
        String fileName = cacheName;

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Log.v("ResponseUpload", String.valueOf(response.code()));
                // The same 429 handling as the signature step is used here. Only a 2xx response
                // moves on to patching the profile.
                if (response.code() == 429) {

                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-uploadPic-onRespone", "FAILED", CoverEditFragment.TAG + "-" + response.message());
                    fragment.showToast("Try Again Later");

                } else if (response.isSuccessful()) {

                    LogReporter.getInstance().logAction("PeeqrApi-uploadPic-onRespone", "SUCCESS", CoverEditFragment.TAG + "-" + response.message());
                    // The profile is patched only after the upload succeeds, so the stored URL
                    // never points at a file that was not accepted.
                    patchProfileImage(imageType, fileName);
                } else {
                    fragment.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-uploadPic-onFailure", "FAILED", CoverEditFragment.TAG + "-" + t.getMessage());
                Log.v("ResponseUpload", "fail");

                fragment.hideLoading();
                Context appContext = fragment.getHostActivity().getApplicationContext();
                if (appContext != null) {
                    UiUtils.showNetworkError(appContext, t);
                }
            }
        };
        uploadApi.uploadToS3(string_4, string_1, string_2, string_3, part).enqueue(callback);
    }

    /**
     * Patches the user profile on the server with the new image URL.
     *
     * @param imageType "1" = profile picture, "2" = cover photo
     * @param fileName  the uploaded file name
     */
    private void patchProfileImage(String imageType, String fileName) {

        Callback<UserProfile> callback = new Callback<UserProfile>() {

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {

                if (response.code() == 429) {
                    Log.v("ResponsePatch", String.valueOf(response.code()));

                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-patchProfile-onRespone", "FAILED", CoverEditFragment.TAG + "-" + response.message());
                    fragment.showToast("Try Again Later");

                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-patchProfile-onRespone", "SUCCESS", CoverEditFragment.TAG + "-" + response.message());
                    // After a successful patch, the current time in milliseconds is stored through
                    // setPpTime before the fragment shows the updated profile.
                    session.setPpTime(String.valueOf(System.currentTimeMillis()));
                    fragment.showCoverDelayed(response.body());
                } else {
                    fragment.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-patchProfile-onFailure", "FAILED", CoverEditFragment.TAG + "-" + t.getMessage());
                fragment.hideLoading();
                Log.v("ResponseUpload", "fail");
                Context appContext = fragment.getHostActivity().getApplicationContext();
                if (appContext != null) {
                    UiUtils.showNetworkError(appContext, t);
                }
            }
        };

        // The URL repeats the upload key, username plus "/" plus fileName, under the bucket base.
        // Changing either side alone breaks the link.
        String baseAWS = Hosts.backend("https://media-bucket.example/") + session.getUsername() + "/" + fileName;

        userApi.updateCoverPhoto(session.getAuthHeader(), baseAWS).enqueue(callback);

    }

    private static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the latest user profile and refreshes the cover UI.
     */
    public void refreshCover() {

        Log.v("RefreshCover", "getProfile");
        // This only refreshes the display. The cover is shown only for a successful response, and
        // failures are logged.
        userApi.getProfile(session.getAuthHeader()).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {

                if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getProfile-onRespone", "SUCCESS", CoverEditFragment.TAG + "-" + response.message());
                    fragment.showCover(response.body());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getProfile-onRespone", "FAILED", CoverEditFragment.TAG + "-" + response.message());

                }
            }
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getProfile-onFailure", "FAILED", CoverEditFragment.TAG + "-" + t.getMessage());
            }
        });
    }
}
