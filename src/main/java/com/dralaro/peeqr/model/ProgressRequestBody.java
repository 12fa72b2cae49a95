/*
 * Streams a file into an OkHttp request in 2048-byte chunks. After each chunk it calls the
 * listener with a whole-number percentage and an "uploaded/total" text. It then calls onFinish
 * when the copy succeeds, or onError before rethrowing a read or write failure.
 */
package com.dralaro.peeqr.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file request body that reports upload progress to its callbacks while OkHttp writes it.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final MediaType contentType;
    private final UploadCallbacks listener;

    public ProgressRequestBody(File file, MediaType contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // OkHttp takes this as the Content-Length, so it must match the bytes writeTo sends.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // The multiplication comes before the division to keep integer precision: for a
                // 3000-byte file the first chunk gives 100*2048/3000 = 68 and the second gives
                // 100. The total > 0 guard prevents a division by zero.
                int percentage = total > 0 ? (int) (100 * uploaded / total) : 100;
                listener.onProgressUpdate(percentage, uploaded + "/" + total);
            }
            // This runs only after the last chunk has gone to the sink.
            listener.onFinish();
        } catch (IOException e) {
            // The listener hears about the failure, and the exception is rethrown so the OkHttp
            // call still fails.
            listener.onError();
            throw e;
        } finally {
            // Closing here releases the file on both the success path and the failure path.
            in.close();
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage, String progressText);

        void onError();

        void onFinish();
    }
}
