/*
 * Tests the own profile page shown inside the home activity. openProfileTab clicks the profile
 * button and waits for the fragment and its view. The tests drive the photo and cover editors
 * through the pick and crop intents, feeding each result back by hand. picture writes a small PNG
 * to the cache directory for use as the picked image, here and in MyVideosTest.
 */
package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The own profile page (home tab 3) and its photo upload. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {

    @Rule
    public Backend backend = new Backend();

    static ProfilePageFragment openProfileTab(NewHomeActivity home) {
        home.findViewById(R.id.btn_profile).performClick();
        // One-slot array so the lambda, which may only capture effectively final locals, can hand
        // back the fragment it found.
        Fragment[] shown = new Fragment[1];
        // Waits until the fragment is attached under its tag and has created its view.
        Backend.await(() -> (shown[0] = home.getSupportFragmentManager().findFragmentByTag(ProfilePageFragment.TAG)) != null
                && shown[0].getView() != null);
        return (ProfilePageFragment) shown[0];
    }

    @Test
    public void profilePhotoIsPickedCroppedUploadedAndShown() throws Exception {
        NewHomeActivity home = Session.signIn(backend);
        String me = Session.profile(backend).get("id").getAsString();
        // Seeds balances so the header should read 120 coins and 7(30) pearls, current pearls
        // first and all-time in brackets.
        backend.server.store.coins.put(me, 120);
        backend.server.store.pearls.put(me, 7);
        backend.server.store.alltimePearls.put(me, 30);
        ProfilePageFragment page = openProfileTab(home);
        String username = Session.profile(backend).get("username").getAsString();
        Backend.await(() -> text(page, R.id.txtProfileUsertag).equals("@" + username)
                && text(page, R.id.tv_no_coin).equals("120") && text(page, R.id.tv_no_pearl).equals("7(30)"));

        page.getView().findViewById(R.id.profileEdit).performClick();
        ShadowActivity shadow = Shadows.shadowOf(home);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning a picked image makes the page start the cropper next, whose real result is
        // then forwarded.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture()));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity cropShadow = Shadows.shadowOf(cropper);
        shadow.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());

        // The uploaded photo path holds the username twice, as /<username>/<username>_photo.
        Backend.await(() -> Session.profile(backend).get("photo").toString().contains("/" + username + "/" + username + "_photo"));
        String url = Session.profile(backend).get("photo").getAsString();
        // the page loads the new photo from the media host
        Backend.await(() -> backend.server.log.contains("GET " + url.substring(url.indexOf('/', 8))));
    }

    @Test
    public void cancelledPickUploadsNothing() {
        NewHomeActivity home = Session.signIn(backend);
        ProfilePageFragment page = openProfileTab(home);
        page.getView().findViewById(R.id.coverEdit).performClick();
        ShadowActivity shadow = Shadows.shadowOf(home);
        // Cancelling the cover picker returns no data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        // No signature request in the server log shows that no upload was begun.
        assertFalse(backend.server.log.contains("GET /api/v2.1/signature/"));
    }

    private static String text(Fragment page, int id) {
        return ((android.widget.TextView) page.getView().findViewById(id)).getText().toString();
    }

    static Uri picture() throws Exception {
        // The file name never changes, so each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 50 by 40 bitmap filled with one colour and saved as lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff805e9e);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
