package com.dralaro.peeqr.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import io.branch.referral.Branch;

/**
 * The launcher activity starts the Branch deep-link session; with no network here the
 * session's error path runs.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkSessionTest {

    /**
     * A new process has no Branch instance yet: the one an earlier test's application made (the
     * library keeps it in a static field, which the test runner does not reset) is dropped, and the
     * call PeeqrApp.onCreate makes is made again for this test's application.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        Field instance = Branch.class.getDeclaredField("branchReferral_");
        instance.setAccessible(true);
        instance.set(null, null);
        Branch.getAutoInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionStartEndsInTheErrorPath() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, intent).setup();

        Backend.await(() -> !ShadowLog.getLogsForTag("MyApp").isEmpty());
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("MyApp").get(0);
        assertEquals(android.util.Log.ERROR, error.type);
        assertTrue(error.msg, error.msg.contains("Branch API Error: poor network connectivity"));
    }
}
