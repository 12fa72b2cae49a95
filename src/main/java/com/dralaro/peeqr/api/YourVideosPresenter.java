/*
 * Drives a video-list fragment for the user's own videos: paged loading, deletion and downloading
 * to shared storage. List and delete requests are enqueued Retrofit calls whose callbacks reset
 * the fragment's refresh, header and load-more state before showing results or errors. A
 * successful delete triggers a reload of one page to find a video that can fill the gap left by
 * the removed item. Downloads run as a background task that holds a partial wake lock, streams the
 * response into the public Movies folder while updating a progress dialog held in a shared field,
 * and then asks the media scanner to index the file.
 */
package com.dralaro.peeqr.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.VideoListFragment2;
import com.dralaro.peeqr.model.PaginatedVideosList;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YourVideosPresenter
{
    UserPreferences session;
    ApiService api;
    VideoListFragment2 view;
    /**
     * Shared between downloadVideo and the download task's UI-thread callbacks. It must be
     * assigned before the task's onPreExecute shows it, and the ordering in downloadVideo ensures
     * that.
     */
    ProgressDialog progressDialog;

    public YourVideosPresenter(VideoListFragment2 view, ApiService api, UserPreferences session){
        this.session = session;
        this.api = api;
        this.view = view;
    }

    public void loadVideos(int page){
        // Requests the given page with a fixed page size of 10; loadNewVideos assumes the same
        // size.
        Call<PaginatedVideosList> call = api.getMyVideos(session.getAuthHeader(), page, 10);

        call.enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                // Loading state is cleared before any branch, so the fragment leaves its
                // refreshing state whatever the response code.
                view.finishRefreshing();
                view.hideHeader();
                view.setLoadingMore(false);
                // HTTP 429 is checked first because it is not a successful code; without this
                // branch it would fall into the plain failure log with no toast.
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", view.TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "SUCCESS", view.TAG + "-" + response.message());
                    // The page number, next-page link and total count are passed with the results,
                    // so the fragment gets its paging information in the same call.
                    view.showVideos(response.body().getResults(), page, response.body().getNext(), response.body().getCount());
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-fetchData-onResponse", "FAILED", view.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-fetchData-onFailure", "FAILED", view.TAG + "-" + t.getMessage());
                view.showToast("Request Failure");
                view.finishRefreshing();
                view.hideHeader();
                view.setLoadingMore(false);
                // The host context may be null, for example once the fragment is detached; the
                // network-error display is then skipped.
                Context context = view.getHostContext();
                if (context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * index is the item's place in the displayed list, and position is the page number later
     * passed to loadNewVideos. Loading starts here and is ended by finishRefreshing in later
     * callbacks or by hideLoading on failure.
     */
    public void deleteVideo(String urlOrId, final int index, final int position){
        view.startLoading();
        Call<Void> call = api.deleteVideo(session.getAuthHeader(), urlOrId, "false");
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onResponse", "SUCCESS", view.TAG + "-" + response.message());
                    // On success the list is not edited directly. A page is refetched first so the
                    // removal can be paired with a replacement item.
                    loadNewVideos(index, position);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onResponse", "FAILED", view.TAG + "-" + response.message());
                    view.finishRefreshing();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onFailure", "FAILED", view.TAG + "-" + t.getMessage());
                view.showToast("Request Failure");
                view.hideLoading();
                Context context = view.getHostContext();
                if (context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    private void loadNewVideos(final int index, final int position) {
        // Refetches page position with the same size of 10 used for listing.
        Call<PaginatedVideosList> call = api.getMyVideos(session.getAuthHeader(), position, 10);

        call.enqueue(new Callback<PaginatedVideosList>() {
            @Override
            public void onResponse(Call<PaginatedVideosList> call, Response<PaginatedVideosList> response) {
                view.finishRefreshing();
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getNewVideo-onResponse", "FAILED", view.TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getNewVideo-onResponse", "SUCCESS", view.TAG + "-" + response.message());
                    // A page with fewer than 10 items is treated as the last page, so the video is
                    // removed with no replacement. A full page supplies its last item as the
                    // replacement: 10 results pass results.get(9), while 7 results pass null.
                    if (response.body().getResults().size() < 10) {
                        view.removeVideo(index, null);
                    } else {
                        view.removeVideo(index, response.body().getResults().get(response.body().getResults().size() - 1));
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getNewVideo-onResponse", "FAILED", view.TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PaginatedVideosList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getNewVideo-onFailure", "FAILED", view.TAG + "-" + t.getMessage());
                view.showToast("Request Failure");
                view.finishRefreshing();
                Context context = view.getHostContext();
                if (context != null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    public void downloadVideo(String title, String url){
        // url must be non-null, since equals is called on it. An empty string means there is no
        // downloadable file yet.
        if (url.equals("")) {
            view.showToast("Video is not ready");
        } else {
            // The dialog is built before the task starts because execute runs onPreExecute
            // synchronously on this UI thread, and onPreExecute shows the dialog.
            progressDialog = new ProgressDialog(view.getHostActivity());
            progressDialog.setMessage("Downloading " + title);
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);

            // execute this when the downloader must be fired
            final VideoDownloadTask downloadTask = new VideoDownloadTask(view.getHostActivity());
            downloadTask.execute(url, title);

            // Cancelling the dialog cancels the task with interruption. The copy loop then returns
            // early, and onCancelled runs instead of onPostExecute.
            progressDialog.setOnCancelListener(dialog -> downloadTask.cancel(true));
        }
    }

    private class VideoDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * Set only after the response passes the status and path checks. The finally block uses it
         * to decide whether to request a media scan.
         */
        String filePath;

        private Context context;
        private PowerManager.WakeLock wakeLock;

        public VideoDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                // The timeout lets the lock lapse after 10 minutes even if neither completion
                // callback releases it.
                wakeLock.acquire(10*60*1000L /*10 minutes*/);
            }
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            // progress[0] is a percentage from 0 to 100, published only when the content length is
            // known.
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onCancelled(String result) {
            // A cancelled task skips onPostExecute, so the lock is released here. The dialog was
            // already dismissed by the cancel that triggered this.
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
        }

        @Override
        protected void onPostExecute(String result) {
            wakeLock.release();
            progressDialog.dismiss();
            // A non-null result is an error description from doInBackground; null means the copy
            // finished.
            if (result != null)
                Toast.makeText(context,"Download error: "+result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context,"File downloaded", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // sUrl[0] is the download URL and sUrl[1] the title, matching execute(url, title).
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "Peeqr" + File.separator;
                // Spaces are stripped from the title and a timestamp is appended, so "My Clip"
                // becomes "MyClip" + timestamp + ".mp4". Repeated downloads of one title differ
                // whenever the timestamp does.
                String fileName = sUrl[1].replaceAll(" ", "") + DateUtils.getCurrentTimestamp() + ".mp4" ;
                File downloadFolder = new File(destinationPath);
                File outputFile = new File(downloadFolder, fileName);
                // Canonical paths resolve ".." segments, so a title that would place the file
                // outside the Peeqr folder is refused before anything is written.
                if (!outputFile.getCanonicalPath().startsWith(downloadFolder.getCanonicalPath() + File.separator)) {
                    return "Invalid file name";
                }
                filePath = destinationPath + fileName;
                input = connection.getInputStream();
                // Creates the Peeqr folder if it is absent. The return value is ignored; a real
                // failure surfaces as an exception from FileOutputStream, which the catch turns
                // into an error message.
                downloadFolder.mkdirs();
                output = new FileOutputStream(outputFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Copies in 4 KB chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        // This null does not read as success, because a cancelled task gets
                        // onCancelled rather than onPostExecute.
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure becomes the exception's text, which onPostExecute shows as a
                // download error.
                return e.toString();
            } finally {
                // Closing happens in finally, so the streams are released on every return path,
                // including the early error and cancel returns.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                // After the streams close, a set filePath triggers a media-scanner broadcast so
                // the media store indexes the file. This also happens when the copy was cancelled
                // or failed after the path was set.
                if (connection != null)
                    connection.disconnect();
                // the target path is only known once the response was accepted
                if (filePath != null)
                    view.getHostActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
            }
            return null;
        }
    }
}
