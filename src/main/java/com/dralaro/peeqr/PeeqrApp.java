package com.dralaro.peeqr;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.inject.DaggerPeeqrComponent;
import com.dralaro.peeqr.inject.Injector;
import com.dralaro.peeqr.model.WorkerThread;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.UserPreferences;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import io.branch.referral.Branch;

import java.io.File;

import javax.inject.Inject;

/**
 * The application: builds the DI component, the API Gateway clients and the deep-link session
 * before any screen starts, and owns the Agora worker thread and the app-wide session exits.
 */
public class PeeqrApp extends Application {

    public static Context appContext;

    public static PeeqrApp instance;

    public static Injector appComponent;

    @Inject
    UserPreferences userPreferences;

    @Inject
    AppSettings appSettings;

    private WorkerThread workerThread;

    public static Injector getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AppModule reads appContext, so it is set before the component is built.
        appContext = getApplicationContext();
        appComponent = DaggerPeeqrComponent.builder().build();
        appComponent.inject(this);
        FirebaseApp.initializeApp(appContext);
        FacebookSdk.sdkInitialize(appContext);
        ApiManager.getInstance().initialize(appContext);
        Branch.getAutoInstance(this);
    }

    public synchronized void initWorkerThread() {
        if (workerThread == null) {
            workerThread = new WorkerThread(getApplicationContext());
            workerThread.start();
            workerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        return workerThread;
    }

    /**
     * HTTP 401: the session was taken over by another device.
     */
    public void handleUnauthorized() {
        userPreferences.clearPreferences();
        MainActivity.startMainActivityForcedLogout(this);
    }

    public void logout() {
        userPreferences.clearPreferences();
        MainActivity.startMainActivity(this);
    }

    /**
     * The status itself is stored and broadcast by the push service; a restricted account is
     * told at once.
     */
    public void onAccountRestricted() {
        // The push service calls this on its worker thread; a toast needs the main one.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, userPreferences.getUserStatus() == 2
                ? "Your account has been banned." : "Your account has been suspended.", Toast.LENGTH_LONG).show());
    }

    public void showStreamRestriction() {
        Toast.makeText(this, "You can't stream when suspended/banned.", Toast.LENGTH_SHORT).show();
    }

    public void onUserTagChanged() {
        Toast.makeText(this, "Usertag updated.", Toast.LENGTH_SHORT).show();
    }

    public void clearCache() {
        deleteFiles(getCacheDir());
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFiles(file);
            file.delete();
        }
    }
}
