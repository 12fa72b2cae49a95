/*
 * Keeps one process-wide logger that records user actions in two ways and later ships the
 * collected text files to a log endpoint. Each logAction or logActionWithParam call builds a JSON
 * record, appends it as one line to a text file in the external storage root named after a uuid or
 * the user id, and posts the same fields through ApiManager on a new thread. The send methods read
 * a whole file into a multipart form and post it on a background thread, trying up to five times.
 * On success the file is deleted and its name removed from the pending list in AuthPreferences; on
 * failure the name can be added to that list, which sendStreamLogs drains and retries.
 */
package com.dralaro.peeqr.analytics;

import com.dralaro.peeqr.utils.Hosts;
import android.content.Context;
import android.os.Environment;

import app.network.model.LogRequest;

import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReporter {

    private final String TAG = LogReporter.class.getSimpleName();
    /**
     * The single shared instance, created lazily by getInstance; it is volatile so a thread that
     * reads it sees a fully built object.
     */
    private static volatile LogReporter instance = null;
    /**
     * The user id stamped on each record written by logAction and logActionWithParam, and the name
     * of the file when no uuid is given; it stays 0 until setUserId is called, so early records go
     * to 0.txt.
     */
    private int userId = 0;
    private String sessionTag;

    public static LogReporter getInstance() {

        // Locks on the class on every call, not only the first, so two threads racing at startup
        // still get the same object.
        synchronized (LogReporter.class) {
            if (instance == null) {
                instance = new LogReporter();
            }
            return instance;
        }
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    /**
     * Uploads the file keyed by userPreferences.getUserId(), not by this class's userId field.
     */
    public void sendLog(final Context mContext, final UserPreferences userPreferences) {
        uploadLog(mContext, userPreferences, null);
    }

    /**
     * Uploads the file named after uuid; a null uuid takes the same path as sendLog.
     */
    public void sendLogFile(final Context mContext, final UserPreferences userPreferences, final String uuid) {
        uploadLog(mContext, userPreferences, uuid);

    }

    public void sendStreamLogs(final Context mContext, final UserPreferences userPreferences) {
        AuthPreferences authPreferences = new AuthPreferences(mContext);
        ArrayList<String> uuids = new ArrayList<>();
        // The pending list is copied and then cleared before any upload starts, so an upload that
        // fails again re-adds only its own uuid; for example, pending {a, b} with a succeeding and
        // b failing ends as {b}.
        uuids.addAll(authPreferences.getPendingLog());
        authPreferences.clearPendingLog();

        // Each uuid gets its own thread, so the uploads run concurrently and this method returns
        // before any of them finishes.
        for (String uuid : uuids) {
            uploadLog(mContext, userPreferences, uuid);
        }
    }

    /**
     * Reports the result of deleting an uploaded file as a second form post to the same endpoint;
     * the response is closed without checking its status, and an IOException is only printed.
     */
    private void sendDeleteNotice(final UserPreferences userPreferences, final String uuid, final boolean isDeleted) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each notice builds its own client, with two-minute connect, read and write
                // timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .readTimeout(2, TimeUnit.MINUTES)
                        .writeTimeout(2, TimeUnit.MINUTES)
                        .build();

                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("email_subject", "Android - Log of : " +
                                "UserName : " + userPreferences.getUsername() +
                                ", Email : " + userPreferences.getEmail() +
                                ", uuid : " + uuid)
                        .addFormDataPart("email_text", isDeleted ? "Delete " + uuid + " file log - Successful" : "Delete " + uuid + " file log - Failed")
                        .build();

                Request request = new Request.Builder()
                        .url(Hosts.backend("https://logs.example/api/v2.1/mobile_log/"))
                        .header("Authorization", userPreferences.getAuthHeader())
                        .post(requestBody)
                        .build();

                try {
                    client.newCall(request).execute().close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        thread.start();

    }

    /**
     * A non-null uuid names both the file and the pending-list entry; null switches to the file
     * and entry named by userPreferences.getUserId(). Both branches do all their network work on a
     * new thread, so the caller never blocks.
     */
    private void uploadLog(final Context mContext, final UserPreferences userPreferences, final String uuid) {

        if (uuid != null) {
            Thread thread = new Thread(() -> {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .readTimeout(2, TimeUnit.MINUTES)
                        .writeTimeout(2, TimeUnit.MINUTES)
                        .build();

                // readLogFile runs once, here, so all five attempts send the same snapshot of the
                // file, and lines appended during the retries are not included.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("email_subject", "Android(PROD) - Stream Log of : " +
                                "UserName : " + userPreferences.getUsername() +
                                ", Email : " + userPreferences.getEmail() +
                                ", uuid : " + uuid)
                        .addFormDataPart("email_text", readLogFile(uuid))
                        .build();

                Request request = new Request.Builder()
                        .url(Hosts.backend("https://logs.example/api/v2.1/mobile_log/"))
                        .header("Authorization", userPreferences.getAuthHeader())
                        .post(requestBody)
                        .build();

                // up to five attempts; after the last failed one the uuid is kept as pending
                for (int i = 0; i < 5; i++) {
                    try {
                        Response response = client.newCall(request).execute();
                        boolean isSuccessful = response.isSuccessful();
                        // The response is closed before its result is acted on, so each attempt
                        // frees its connection.
                        response.close();
                        if (isSuccessful) {
                            // The file is deleted before the pending entry is removed; a deletion
                            // notice goes out only if the file still existed.
                            scheduleFileCleanup(userPreferences, uuid);
                            markLogFileSent(mContext, uuid);
                            return;
                        } else {
                            // A non-2xx reply is retried at once, with no delay between attempts.
                            if (i == 4)
                                clearLogFile(mContext, uuid);
                        }
                    } catch (IOException e) {
                        // A network error ends the loop at once instead of retrying, but still
                        // records the uuid as pending.
                        e.printStackTrace();
                        clearLogFile(mContext, uuid);
                        break;
                    }
                }

            });

            thread.start();
        } else {
            Thread thread = new Thread(() -> {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .readTimeout(2, TimeUnit.MINUTES)
                        .writeTimeout(2, TimeUnit.MINUTES)
                        .build();

                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("email_subject", "Android(PROD) - Log of : " +
                                "UserName : " + userPreferences.getUsername() +
                                ", Email : " + userPreferences.getEmail())
                        .addFormDataPart("email_text", readLogFile(userPreferences.getUserId()))
                        .build();

                Request request = new Request.Builder()
                        .url(Hosts.backend("https://logs.example/api/v2.1/mobile_log/"))
                        .header("Authorization", userPreferences.getAuthHeader())
                        .post(requestBody)
                        .build();

                for (int i = 0; i < 5; i++) {
                    try {
                        Response response = client.newCall(request).execute();
                        boolean isSuccessful = response.isSuccessful();
                        response.close();
                        if (isSuccessful) {
                            // The user id string serves as both the file name and the pending-list
                            // entry in this branch.
                            scheduleFileCleanup(userPreferences, userPreferences.getUserId());
                            markLogFileSent(mContext, userPreferences.getUserId());
                            return;
                        } else {
                            if (i == 4)
                                clearLogFile(mContext, userPreferences.getUserId());
                        }
                    } catch (IOException e) {
                        // Unlike the uuid branch, a network error here ends the loop without
                        // recording anything as pending.
                        e.printStackTrace();
                        break;
                    }
                }

            });

            thread.start();
        }
    }

    /**
     * Returns the whole file with each line ending in a newline. If the file is missing or cannot
     * be opened, the exception's message is returned instead and is then posted as the log text.
     * For example, uuid abc reads the external storage root followed by /abc.txt.
     */
    private String readLogFile(String uuid) {

        String ret = "";
        String extStorageDirectory = Environment.getExternalStorageDirectory().getPath();
        String filePath = extStorageDirectory + "/" + uuid + ".txt";

        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(new File(filePath));
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line = "";
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        ret += line + "\n";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the BufferedReader also closes the FileInputStream beneath it.
                    bufferedReader.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = e.getMessage();
        }

        return ret;

    }

    /**
     * Adds uuid to the pending list in AuthPreferences so that a later sendStreamLogs retries it;
     * the file itself is left untouched.
     */
    public void clearLogFile(Context context, String uuid) {
        AuthPreferences preferences = new AuthPreferences(context);
        preferences.addPendingLog(uuid);
    }

    /**
     * Removes uuid from the pending list once its upload has succeeded.
     */
    public void markLogFileSent(Context context, String uuid) {
        AuthPreferences preferences = new AuthPreferences(context);
        preferences.removePendingLog(uuid);

    }

    /**
     * Appends data plus a newline to uuid.txt, or to id.txt when uuid is null, in the external
     * storage root; for example, id 42 with no uuid appends to 42.txt.
     */
    private void writeLogFile(int id, String uuid, String data) {

        if (uuid != null) {
            String extStorageDirectory = Environment.getExternalStorageDirectory().getPath();
            String filePath = extStorageDirectory + "/" + uuid + ".txt";

            File logFile = new File(filePath);

            // A failed createNewFile is only printed; the FileOutputStream below, opened in append
            // mode, also creates the file if it can.
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // true to set append to file flag
                OutputStreamWriter buf = new OutputStreamWriter(new FileOutputStream(logFile, true));
                // Each record takes exactly one line, which is the unit readLogFile reads back.
                buf.write(data);
                buf.write('\n');
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String extStorageDirectory = Environment.getExternalStorageDirectory().getPath();
            String filePath = extStorageDirectory + "/" + String.valueOf(id) + ".txt";

            File logFile = new File(filePath);

            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // true to set append to file flag
                OutputStreamWriter buf = new OutputStreamWriter(new FileOutputStream(logFile, true));
                buf.write(data);
                buf.write('\n');
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Deletes the uploaded file and reports the result through sendDeleteNotice; if the file is
     * already gone, no notice is sent.
     */
    private void scheduleFileCleanup(UserPreferences userPreferences, String uuid) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().getPath();
        String filePath = extStorageDirectory + "/" + uuid + ".txt";
        File logFile = new File(filePath);
        if (logFile.exists()) {
            // delete file data
            if (logFile.delete()) {
                sendDeleteNotice(userPreferences, uuid, true);
            } else {
                sendDeleteNotice(userPreferences, uuid, false);
            }
        }

    }

    /**
     * Copies the record into a LogRequest and hands it to ApiManager on a fresh thread, one thread
     * per entry; a non-null uuid is put in front of the param as "uuid - message".
     */
    private void sendLogEntry(int id, String uuid, String logAction, String status, String messageParam, String dateTime) {
        final LogRequest logData = new LogRequest();
        try {
            logData.setUserId(Integer.valueOf(id));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        logData.setDatetime(dateTime);
        logData.setAction(logAction);
        logData.setStatus(status);
        if (uuid != null) {
            logData.setParam(uuid + " - " + messageParam);
        } else {
            logData.setParam(messageParam);
        }
        logData.setDomain("Android");

        // Api Request : Log Api
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // call api manager
                ApiManager.getInstance().sendLog(logData);
            }
        });

        thread.start();

    }

    /**
     * Records an action against the current userId: logs it locally, appends a JSON line to the
     * user-id file, then posts it. The timestamp is taken once, so the file record and the posted
     * record carry the same datetime.
     */
    public void logAction(String action, String status, String parameter) {
        Logger.log("LogParam", action + "," + status + "," + parameter + "," + getUserId());
        // userid, datetime, action, status, message param, domain

        JSONObject jsonObject = new JSONObject();
        // Day-first date with 24-hour time, formatted in the device locale.
        String logDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        try {
            jsonObject.put("userId", getUserId());
            jsonObject.put("datetime", logDate);
            jsonObject.put("action", action);
            jsonObject.put("status", status);
            jsonObject.put("param", parameter);
            jsonObject.put("domain", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // write log file
        writeLogFile(getUserId(), null, jsonObject.toString());

        // call api manager
        sendLogEntry(getUserId(), null, action, status, parameter, logDate);

    }

    /**
     * Works like logAction, but the file is named by uuid and the param becomes "uuid - param".
     * The JSON line always adds that prefix, while sendLogEntry adds it only when uuid is
     * non-null.
     */
    public void logActionWithParam(String uuid, String action, String status, String param) {
        // userid, datetime, action, status, message param, domain

        JSONObject jsonObject = new JSONObject();
        String logDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        try {
            jsonObject.put("userId", getUserId());
            jsonObject.put("datetime", logDate);
            jsonObject.put("action", action);
            jsonObject.put("status", status);
            jsonObject.put("param", uuid + " - " + param);
            jsonObject.put("domain", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // write log file
        writeLogFile(getUserId(), uuid, jsonObject.toString());

        // call api manager
        sendLogEntry(getUserId(), uuid, action, status, param, logDate);

    }

}
