/*
 * Base for activities that drive the Agora RTC engine through the app-wide worker thread. On
 * create it starts that thread if the camera is already granted. It also registers a one-shot
 * layout listener that calls the subclass's initEngineView once the content view is first laid
 * out. Permissions are asked for one at a time in the order audio, camera, storage. Each grant
 * asks for the next one and starts the worker thread, and each denial finishes the activity. The
 * engine, worker, config and event accessors all read through PeeqrApp.instance's worker thread,
 * and onDestroy calls the subclass's releaseEngine before the superclass is torn down.
 */
package com.dralaro.peeqr.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.model.EngineConfig;
import com.dralaro.peeqr.model.MyEngineEventHandler;
import com.dralaro.peeqr.model.WorkerThread;

import io.agora.rtc.RtcEngine;

public abstract class AgoraBaseActivity extends AppCompatActivity {

    protected abstract void initEngineView();

    protected abstract void releaseEngine();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("AgoraLC","onCreate");
        // The engine view is set up at the first layout pass and needs the worker thread: start it
        // now when the camera is already allowed (the stream button asked for the permissions).
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            PeeqrApp.instance.initWorkerThread();
        {
            // The listener removes itself on its first call, so initEngineView runs once, after
            // the content view has been laid out.
            final View contentView = findViewById(android.R.id.content);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean);
                            // older devices use the earlier removeGlobalOnLayoutListener name.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }

                            initEngineView();
                        }
                    }
            );
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Log.v("AgoraLC","postCreate");
        // Half a second after post-create, unless the activity is finishing, checkPermissions runs
        // and asks for the first permission not yet held.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                if (checkPermissions() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                }

                return;
            }
        }, 500);
    }

    /**
     * The && chain stops at the first permission not held, so at most one dialog opens per call,
     * and true means audio, camera and storage are all granted. Example: with audio held and
     * camera missing, the camera is requested, false is returned and storage is not checked.
     */
    protected boolean checkPermissions() {
        Log.v("AgoraLC","checkPermission");
        return requestPermission(android.Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO)
                && requestPermission(android.Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)
                && requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        Log.v("AgoraLC","onDestroy");
        // Subclasses free their engine resources while the activity is still alive, before the
        // superclass destroys it.
        releaseEngine();
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard for v's window and drops v's focus; closeIMEWithoutFocus below does
     * only the first step.
     */
    public final void closeIME(View v) {
        Log.v("AgoraLC","closeIME");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        v.clearFocus();
    }

    public final void closeIMEWithoutFocus(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Returns false after opening the system dialog when the permission is missing; the answer
     * arrives later in onRequestPermissionsResult under requestCode. A held camera permission also
     * starts the worker thread.
     */
    public boolean requestPermission(final String permission, final int requestCode) {
        Log.v("AgoraLC","checkSelfPermission");

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }

        if (android.Manifest.permission.CAMERA.equals(permission))
            PeeqrApp.instance.initWorkerThread();

        return true;
    }

    /**
     * These accessors fetch the worker thread from PeeqrApp.instance on every call and cache
     * nothing, so they depend on initWorkerThread having run.
     */
    protected RtcEngine rtcEngine() {
        return PeeqrApp.instance.getWorkerThread().getRtcEngine();
    }

    protected final WorkerThread worker() {
        return PeeqrApp.instance.getWorkerThread();
    }

    protected final EngineConfig config() {
        return PeeqrApp.instance.getWorkerThread().getEngineConfig();
    }

    protected final MyEngineEventHandler event() {
        return PeeqrApp.instance.getWorkerThread().eventHandler();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Each grant asks for the next permission in the chain audio, camera, storage, and also
        // starts the worker thread. If the next permission is already held, requestPermission
        // returns true without a dialog and no further callback arrives, so the chain ends there.
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // An empty result array, as when the request is interrupted, counts as a denial
                // and closes the activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermission(android.Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA);
                    PeeqrApp.instance.initWorkerThread();
                } else {
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_WRITE_EXTERNAL_STORAGE);
                    PeeqrApp.instance.initWorkerThread();
                } else {
                    finish();
                }
                break;
            }
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PeeqrApp.instance.initWorkerThread();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * The request codes only need to differ from each other so the result callback can tell which
     * permission it is answering.
     */
    protected static final int PERMISSION_REQ_ID_RECORD_AUDIO = 2;
    protected static final int PERMISSION_REQ_ID_CAMERA = 3;
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 4;
}
