/*
 * Runs the profile page's actions: uploading a cropped image as the profile or cover photo,
 * logging out, and loading profile data. The upload is a chain of steps. It decodes a downsampled
 * bitmap, fetches signed form fields from the profile service, writes a JPEG to the cache
 * directory, and posts it as multipart to the upload service. Last, patchProfile records the
 * file's public URL. Each request is started only from the previous step's success callback, so
 * one loading indicator spans the whole chain and is hidden on failure branches or on the final
 * reply. All callbacks share the fragment for UI and the session for the auth header and username.
 * loadProfile starts two background tasks and one request at once, and their results arrive in no
 * fixed order.
 */
package com.dralaro.peeqr.profile;

import com.dralaro.peeqr.utils.Hosts;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;
import android.util.Log;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.model.LoginModel;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.VideoPearlsProfileTask;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.ByteArrayOutputStream;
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

public class ProfilePresenter {

    /**
     * View that every callback reports to; failure paths also read its host activity to get a
     * context for network errors.
     */
    ProfilePageFragment fragment;
    UserApi accountApi;
    S3UploadApi uploadApi;
    ProfileApi profileApi;
    /**
     * Supplies the auth header for every request and the username used both in upload file names
     * and in the URL sent to the profile service.
     */
    UserPreferences session;

    public ProfilePresenter(ProfilePageFragment fragment, UserApi accountApi,
                            S3UploadApi uploadApi,
                            ProfileApi profileApi,
                            UserPreferences session) {
        this.fragment = fragment;
        this.accountApi = accountApi;
        this.uploadApi = uploadApi;
        this.profileApi = profileApi;
        this.session = session;
    }


    /**
     * Entry point after cropping; imageType 1 or 2 later picks profile or cover photo, and it is
     * turned into a String because later steps compare text. Only a missing file is caught here,
     * which hides loading and asks the user to retry.
     */
    public void uploadCroppedImage(int imageType, CropImage.ActivityResult result) {
        //Get the cropped image data
        fragment.showLoading();
        try {
            Uri mCrop1resultUri = result.getUri();
            // First pass with inJustDecodeBounds only fills bmOptions with the image's width and
            // height; no pixels are allocated.
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            decodeUri(mCrop1resultUri, bmOptions);
            // The sample size comes from UiUtils with a 100 by 100 target and shrinks the second
            // decode accordingly.
            int scaleFactor = UiUtils.calculateInSampleSize(bmOptions, 100, 100);
            bmOptions.inSampleSize = scaleFactor;
            // This must be reset, or the second decode would again read only bounds and return no
            // bitmap.
            bmOptions.inJustDecodeBounds = false;
            Bitmap bitmap;
            // The URI is opened a second time because decodeUri closes its stream after each
            // decode.
            bitmap = decodeUri(mCrop1resultUri, bmOptions);
            fetchSignatureAndUpload(imageType + "", bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fragment.hideLoading();
            fragment.showToast("Try Again Later");
        }
    }

    /**
     * Opens a fresh stream from the content resolver on every call and closes it in finally even
     * if decoding throws. A missing file throws FileNotFoundException from openInputStream; errors
     * on close are ignored.
     */
    private Bitmap decodeUri(Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        InputStream in = fragment.getHostActivity().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * First network step: asks for upload credentials and, only on a successful reply, hands them
     * with the bitmap to uploadPicture.
     */
    private void fetchSignatureAndUpload(final String imageType, final Bitmap bitmap) {
        Callback<SignatureModel> callback = new Callback<SignatureModel>() {
            @Override
            public void onResponse(Call<SignatureModel> call, Response<SignatureModel> response) {
                Log.v("ResponseGetSignature", String.valueOf(response.code()));
                // A 429 reply gets a retry toast; any other non-success reply only hides loading
                // and logs, with no message to the user.
                if (response.code() == 429) {
                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");

                } else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse","SUCCESS",fragment.TAG+"-"+response.message());
                        SignatureModel model = response.body();
                        // The three fields become the key, policy and signature form parts in
                        // uploadPicture.
                        String a = model.getA();
                        String p = model.getP();
                        String s = model.getS();
                        String sig;
                        // Backslashes are stripped from the signature, so a value like ab\/c is
                        // sent as ab/c.
                        if (s.contains("\\")){
                            sig = s.replace("\\","");
                        }else{
                            sig = s;
                        }
                        uploadPicture(imageType, a, p, sig, bitmap);
                    } else {
                        fragment.hideLoading();
                        LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse","FAILED",fragment.TAG+"-"+response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignatureModel> call, Throwable t) {
                Log.v("ResponseGetSignature", "failed");
                fragment.hideLoading();
                LogReporter.getInstance().logAction("PeeqrApi-getSignature-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
                fragment.hideLoading();

            }
        };
        profileApi.getSignature(session.getAuthHeader()).enqueue(callback);
    }

    /**
     * Second step: writes the bitmap as a cache file and posts it with the signed fields. The name
     * is username plus _photo or _cover plus the current epoch milliseconds, so user u1 at time
     * 123 gives u1_photo123.jpg. Any other type leaves the name as the bare username.
     */
    private void uploadPicture(final String imageType, String a, String p, String sig, Bitmap bitmap) {

        String phone = session.getUsername();
        String fileName = phone;
        // "1" is the profile photo, "2" the cover photo
        if (imageType.equals("1")) {
            fileName = fileName + "_photo" + new Date().getTime() + ".jpg";
        } else if (imageType.equals("2")) {
            fileName = fileName + "_cover" + new Date().getTime() + ".jpg";
        }
        File file = new File(fragment.getHostActivity().getCacheDir(), fileName);
        RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG quality 40 of 100 keeps the upload small; the bytes are built in memory before
        // touching the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bitmapdata = bos.toByteArray();
        FileOutputStream fos = null;
        // A write error is printed and ends the upload chain.
        try {
            fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            fragment.hideLoading();
            return;
        }
        // This body is created after the file is written, so the upload reads the finished JPEG.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The image goes in the multipart field named file, under the cache file's name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), a);
        RequestBody policy = RequestBody.create(MediaType.parse("text/plain"), p);
        RequestBody signature = RequestBody.create(MediaType.parse("text/plain"), sig);
        // The object path is username/fileName. patchProfile builds its URL from the same two
        // parts, so both must stay in step.
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), session.getUsername() + "/" + file.getName());

        // Copied into a final local because fileName is reassigned above, and the anonymous
        // callback can only capture effectively final variables.
        final String finalFileName = fileName;
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.v("ResponseUpload", String.valueOf(response.code()));
                // As with the signature step, 429 shows a retry toast and other failures only hide
                // loading.
                if (response.code() == 429) {
                    fragment.hideLoading();
                    LogReporter.getInstance().logAction("PeeqrApi-uploadPic-onRespone","FAILED",fragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");

                } else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-uploadPic-onRespone","SUCCESS",fragment.TAG+"-"+response.message());
                        // Loading stays visible until patchProfile gets a reply.
                        patchProfile(imageType, finalFileName);
                    } else {
                        fragment.hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-uploadPic-onFailure","FAILED",fragment.TAG+"-"+t.getMessage());
                Log.v("ResponseUpload", "fail");
                fragment.hideLoading();
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        };
        uploadApi.uploadToS3(filename, key, policy, signature, fileToUpload).enqueue(callback);
    }

    /**
     * Last step of the upload chain: it tells the profile service the public URL of the uploaded
     * file. Only types "1" and "2" send a request; any other type sends nothing. The loading
     * indicator is hidden once the request ends.
     */
    private void patchProfile(final String imageType, String fileName) {
        Logger.log("patchProfile", fileName);
        Callback<UserProfile> callback = new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                Logger.log("ResponsepatchProfile", String.valueOf(response.code()));
                // Every branch hides loading, since this is the end of the chain.
                if (response.code() == 429) {
                    fragment.hideLoading();
                    fragment.showToast("Try Again Later");
                } else {
                    if (response.isSuccessful()) {
                        fragment.hideLoading();
                        // Only a successful reply passes the returned profile and the image type
                        // back, so the fragment knows which picture changed.
                        fragment.onProfilePatched(imageType, response.body());
                    } else {
                        fragment.hideLoading();
                        Logger.log("patchProfile", response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                Logger.log("ResponsepatchProfile", "failure " + t.getMessage());
                fragment.hideLoading();
                Context context = fragment.getHostActivity().getApplicationContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        };
        // The URL is the Hosts.backend base followed by username/fileName, matching the path given
        // to the upload service.
        if (imageType.equals("1")) {
            profileApi.updatePhoto(session.getAuthHeader(), Hosts.backend("https://media-bucket.example/") +
                    session.getUsername() + "/" + fileName).enqueue(callback);
        } else if (imageType.equals("2")) {
            profileApi.updateCoverPhoto(session.getAuthHeader(), Hosts.backend("https://media-bucket.example/") +
                    session.getUsername() + "/" + fileName).enqueue(callback);
        }
    }

    /**
     * Sends a logout request. Only a successful reply clears the app cache;
     * a failure shows the error message as a toast.
     */
    public void logout() {
        fragment.showLoading();
        accountApi.logout(session.getAuthHeader())
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        fragment.hideLoading();
                        if (response.isSuccessful()) {
                            // A non-success reply only hides loading and shows nothing to the
                            // user.
                            fragment.clearAppCache();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        fragment.hideLoading();
                        fragment.showToast(t.getMessage());
                        // Unlike the upload callbacks, this uses the fragment's own context, which
                        // is checked for null before showing the network error.
                        Context context = fragment.getContext();
                        if (context != null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Starts the videos and pearls task, the coins task and the profile request together. Each
     * result updates its own part of the fragment independently, and no loading indicator is used.
     */
    public void loadProfile() {
        loadProfileTask();
        loadCoins();
        profileApi.getProfile(session.getAuthHeader()).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                Logger.log("getProfile", response.message());
                if (response.isSuccessful()) {
                    fragment.bindProfile(response.body());
                } else {
                    Logger.log("getProfile", response.message());
                }
            }

            // A failed profile request is ignored, so whatever the page already shows stays in
            // place.
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                //failed
            }
        });
    }

    private void loadProfileTask() {
        // The task's two results go straight to the fragment's display label.
        VideoPearlsProfileTask task = new VideoPearlsProfileTask("ProfilePagePresenter", session, (videos, pearls) -> {
            fragment.setDisplayLabel(videos, pearls);
        });
        task.execute();
    }

    private void loadCoins() {
        Logger.log("CoinResponse", "getCoins");
        // The coin total arrives as a String and is shown as the like count.
        CoinsHistoryTask task = new CoinsHistoryTask("ProfilePagePresenter", session, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String coins) {
                fragment.setLikeCount(coins);
            }
        });
        task.execute();
    }

}
