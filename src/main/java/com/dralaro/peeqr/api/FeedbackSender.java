/*
 * Sends user feedback as a multipart form to the backend feedback endpoint. sendFeedback first
 * checks the email and the message, each early return clearing the loading state the caller set.
 * It then builds the form from a fixed subject, the reply-to address, the message text and each
 * selected image. Each image is decoded from its content URI and written as a PNG to external
 * storage before it is attached. The POST runs on its own OkHttp client, and its callbacks delete
 * those temporary files and send the UI updates back through the host activity's UI thread. The
 * upload progress callbacks are implemented with empty bodies.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.utils.Hosts;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.dralaro.peeqr.data.ApiMarker;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.fragments.FeedbackFragment;
import com.dralaro.peeqr.model.ProgressRequestBody;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackSender implements ProgressRequestBody.UploadCallbacks {

    FeedbackFragment fragment;
    UserPreferences session;
    ProfileApi service;
    ApiMarker repository;

    public FeedbackSender(FeedbackFragment fragment, UserPreferences session, ProfileApi service,ApiMarker repository) {
        this.fragment = fragment;
        this.session = session;
        this.service = service;
        this.repository =repository;
    }

    public void sendFeedback(String message, String email){
        // The wait toast appears before validation, so it shows even when one of the checks below
        // rejects the input.
        fragment.showToast("Please wait, this might take a few seconds.");

        // The checks run in order: email present, email well-formed, message present. The first
        // one that fails decides which error the fragment shows.
        if (TextUtils.isEmpty(email)) {
            fragment.showEmailRequired();
            fragment.hideLoading();
            return;
        }

        if (! Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            fragment.showEmailInvalid();
            fragment.hideLoading();
            return;
        }

        if (TextUtils.isEmpty(message)) {
            fragment.showFeedbackRequired();
            fragment.hideLoading();
            return;
        }

        if (TextUtils.isEmpty(email)) {
            fragment.showEmailRequired();
            fragment.hideLoading();
            return;
        }


        // Each send builds a fresh client with two-minute connect, read and write timeouts, which
        // leaves time for uploading several full-size PNGs.
        OkHttpClient okhttp = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build();

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("subject", "Acme Feedback")
                .addFormDataPart("reply_to", email)
                .addFormDataPart("message", message);

        // The temporary files are collected here so that both callbacks can delete them once the
        // request ends, whatever the outcome.
        final List<File> imageFiles = new ArrayList<>();
        if(fragment.getSelectedImages().size()>0) {
            for (String img : fragment.getSelectedImages()) {
                // Images that fail to decode or save return null or a missing file. They are
                // skipped, and the feedback is still sent without them.
                File imgFile = toImageFile(Uri.parse(img));
                if (imgFile != null && imgFile.exists()) {
                    imageFiles.add(imgFile);
                    String imageFilePath = imgFile.getPath();
                    String mediaType = "image/jpeg";
                    // saveBitmapToFile always names its files with a .png ending, so for files
                    // made here this test picks image/png.
                    if (imageFilePath.contains("png")) {
                        mediaType = "image/png";
                    }
                    MediaType m = MediaType.parse(mediaType);
                    bodyBuilder.addFormDataPart("files", imgFile.getName(), RequestBody.create(m, imgFile));
                }
            }
        }

        MultipartBody requestBody = bodyBuilder.build();

        Request request2 = new Request.Builder()
                .url(Hosts.backend("https://omg-api.acme.example/api/v2.1/send/feedback/"))
                .addHeader("Authorization", session.getAuthHeader())
                .post(requestBody)
                .build();


        okhttp.newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deleteImageFiles(imageFiles);
                // OkHttp runs its callbacks on a background thread, so the fragment is touched
                // only inside runOnUiThread.
                fragment.getHostActivity().runOnUiThread(() -> {
                    fragment.hideLoading();
                    fragment.showToast("Failed sending feedback");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.v("ResponseUploadHttp",String.valueOf(response.code()));
                // Closing the response right away is enough, because only the status code is read
                // and the body is never used.
                response.close();
                deleteImageFiles(imageFiles);
                fragment.getHostActivity().runOnUiThread(() -> fragment.hideLoading());
                if (response.isSuccessful()){
                    //success
                    fragment.getHostActivity().runOnUiThread(() -> {
                                // On success the form is cleared, so the user cannot send the same
                                // feedback twice by accident.
                                Toast.makeText(fragment.getHostActivity(),"Feedback Sent", Toast.LENGTH_SHORT).show();
                                fragment.clearForm();
                            }
                    );
                }else {
                    // On a non-2xx code an error toast is shown and the form is kept. The exception
                    // leaves the callback rather than reaching onFailure.
                    fragment.getHostActivity().runOnUiThread(() -> fragment.showToast("Failed sending feedback"));
                    throw new IOException("Unexpected code " + response);
                }

            }
        });

    }

    /**
     * The image is decoded with default options, so it is loaded at full resolution. Any
     * exception, including one thrown when saving a null bitmap, is printed and turned into a null
     * return.
     */
    private File toImageFile(Uri imgUri) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        try {
            InputStream input = fragment.getHostActivity().getContentResolver().openInputStream(imgUri);
            bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            return saveBitmapToFile(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    private File saveBitmapToFile(Bitmap bitmap) {

        // The file goes in the root of external storage. Its name is IMAGE followed by the current
        // time in milliseconds and .png.
        String rootDir = Environment.getExternalStorageDirectory().toString();
        Calendar c = Calendar.getInstance();
        File imageFile = new File(rootDir, "IMAGE" + c.getTimeInMillis() + ".png");
        FileOutputStream outStream = null;

        try {
            outStream = new FileOutputStream(imageFile);
            // Quality 100 has no effect on PNG, which is lossless. If decoding returned null, this
            // call throws, and the exception passes up to toImageFile's catch.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The file is returned even if opening the stream failed, so the caller checks exists()
        // before using it.
        return imageFile;
    }

    private void deleteImageFiles(List<File> files) {
        for (File f : files) {
            // The result of delete is ignored. A file that cannot be removed stays in storage
            // without any error.
            f.delete();
        }
    }

    @Override
    public void onProgressUpdate(int percentage, String progressText) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }


}
