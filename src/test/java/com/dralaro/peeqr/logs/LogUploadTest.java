/*
 * Robolectric tests of diagnostic logging, checked against the log entries and uploads that the
 * fake backend's store records. One test signs in, waits for that user's entries to reach the log
 * API, and reads the user's own log file in external storage. The other writes a stream's log file
 * while signed out and tries to send it, so its id is kept as pending. It then signs in and waits
 * for two uploads, the log itself and a report that the file was deleted.
 */
package com.dralaro.peeqr.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.dralaro.peeqr.utils.UserPreferences;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Diagnostic logs: each logged action goes to the log API, and a stream's log file whose
 * upload failed is sent to the log host when the home screen resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * This is the Robolectric application, used to build the preference objects that the reporter
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signInActionsGoToTheLogApi() throws java.io.IOException {
        Session.signIn(backend);
        int userId = Session.profile(backend).get("id").getAsInt();

        // Waits for at least one successful entry from this user.
        Backend.await(() -> backend.server.store.logEntries.stream().anyMatch(entry ->
                entry.get("userId").getAsInt() == userId && "SUCCESS".equals(entry.get("status").getAsString())));
        // Every entry, not only this user's, must carry the Android domain.
        for (JsonObject entry : backend.server.store.logEntries) {
            assertEquals("Android", entry.get("domain").getAsString());
        }
        // The user's own log file keeps every entry until it is sent.
        Backend.await(() -> backend.server.store.logEntries.stream().filter(entry -> entry.get("userId").getAsInt() == userId).count() > 1);
        // The file is named by the numeric user id plus ".txt" in external storage's root. It must
        // hold more than one line, because at least two entries for this user were logged.
        File own = new File(Environment.getExternalStorageDirectory(), userId + ".txt");
        assertTrue(java.nio.file.Files.readAllLines(own.toPath()).size() > 1);
    }

    @Test
    public void streamLogLeftPendingIsSentWhenHomeResumes() {
        // a stream logged its steps to its own file; the upload at its stop was refused (no session)
        String uuid = "stream-" + System.nanoTime();
        // Logging with the stream's id as the key writes to a file of that name, which is checked
        // next.
        LogReporter.getInstance().logActionWithParam(uuid, "stopStreaming", "SUCCESS", "Stop Streaming");
        File file = new File(Environment.getExternalStorageDirectory(), uuid + ".txt");
        assertTrue(file.exists());
        // No session exists yet, so this send cannot upload. The wait below looks for the id
        // recorded as pending in AuthPreferences instead.
        LogReporter.getInstance().sendLogFile(app, new UserPreferences(new AuthPreferences(app)), uuid);
        Backend.await(() -> new AuthPreferences(app).getPendingLog().contains(uuid));
        // Nothing has reached the log host yet.
        assertTrue(backend.server.store.logUploads.isEmpty());

        Session.signIn(backend);
        // Exactly two uploads are expected: the log first, then the message reporting the file's
        // deletion.
        Backend.await(() -> backend.server.store.logUploads.size() == 2);
        JsonObject log = backend.server.store.logUploads.get(0);
        // The subject ends with the stream's id, and the body holds the logged action as JSON.
        assertTrue(log.get("email_subject").getAsString().endsWith("uuid : " + uuid));
        assertTrue(log.get("email_text").getAsString().contains("\"action\":\"stopStreaming\""));
        assertEquals("Delete " + uuid + " file log - Successful", backend.server.store.logUploads.get(1).get("email_text").getAsString());
        // After the send, both the file and the pending id are gone, so the log is not sent a
        // second time.
        assertFalse(file.exists());
        assertFalse(new AuthPreferences(app).getPendingLog().contains(uuid));
    }
}
