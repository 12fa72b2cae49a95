/*
 * Robolectric tests of the annotation library, opened from the profile tab after sign-in. Adding
 * or editing starts a form for a result, but the test must build that form itself from the
 * captured intent. It fills in and saves the form, waits until the form finishes, and hands the
 * form's result back to the library with receiveResult. The stored annotations are then read from
 * the fake backend's store to check the name and link as sent. The refused-link test stops before
 * any result and checks the toast and the empty store.
 */
package com.dralaro.peeqr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AnnotationActivity;
import com.dralaro.peeqr.activities.CreateAnnotationActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.testing.Backend;
import com.dralaro.peeqr.testing.Session;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The annotation library from the profile page: create, edit, delete; an invalid link is refused. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationLibraryTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The library is built from the intent the profile button started, and setup takes it through
     * creation up to resumed.
     */
    private AnnotationActivity openLibrary() {
        NewHomeActivity home = Session.signIn(backend);
        ProfilePageFragment page = ProfilePageTest.openProfileTab(home);
        page.getView().findViewById(R.id.btnMyAnnotations).performClick();
        return Robolectric.buildActivity(AnnotationActivity.class, Session.awaitStarted(home)).setup().get();
    }

    /** Opens the form the library starts for a result, types into it and saves; returns the form. */
    private static CreateAnnotationActivity fill(ShadowActivity library, Intent form, String name, String link) {
        // The form is built from the library's own intent, so it sees whatever that intent
        // carries.
        CreateAnnotationActivity create = Robolectric.buildActivity(CreateAnnotationActivity.class, form).setup().get();
        ((EditText) create.findViewById(R.id.edtAnnotation)).setText(name);
        ((EditText) create.findViewById(R.id.edtAnnotationLink)).setText(link);
        // Saving either finishes the form with a result or, for a bad link, shows a toast and
        // leaves the form open.
        create.findViewById(R.id.btnSave).performClick();
        return create;
    }

    private static void saveAndReturn(ShadowActivity library, Intent form, CreateAnnotationActivity create) {
        // The form's result code and intent are read only after it is finishing.
        Backend.await(create::isFinishing);
        // Without this call the library would never receive the form's result in the test.
        library.receiveResult(form, Shadows.shadowOf(create).getResultCode(), Shadows.shadowOf(create).getResultIntent());
    }

    @Test
    public void createEditAndDelete() {
        AnnotationActivity activity = openLibrary();
        ShadowActivity library = Shadows.shadowOf(activity);
        // This is the list whose rows are counted and clicked below.
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        activity.findViewById(R.id.btnAddAnnoList).performClick();
        Intent form = library.getNextStartedActivityForResult().intent;
        // The link is typed without a scheme.
        saveAndReturn(library, form, fill(library, form, "Tickets here", "peeqr.example/tickets"));
        // Both the adapter count and the child count must reach one, so row 0 is laid out and can
        // be clicked.
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        JsonObject saved = backend.server.store.annotations.values().iterator().next();
        assertEquals("http://peeqr.example/tickets", saved.get("link").getAsString());

        // Clicking the row opens the same form again, and saving it edits the existing annotation.
        list.getChildAt(0).performClick();
        form = library.getNextStartedActivityForResult().intent;
        saveAndReturn(library, form, fill(library, form, "Tickets now", "https://peeqr.example/tickets"));
        // The store holds one annotation, so the first value is the edited one. The wait ends when
        // its name has changed.
        Backend.await(() -> "Tickets now".equals(backend.server.store.annotations.values().iterator().next().get("name").getAsString()));
        // A link that already has a scheme is kept as typed, so https stays https.
        assertEquals("https://peeqr.example/tickets", backend.server.store.annotations.values().iterator().next().get("link").getAsString());

        // The row's date area is tapped before the delete button, which is expected to act on that
        // row.
        list.getChildAt(0).findViewById(R.id.annotationDateLayout).performClick();
        activity.findViewById(R.id.btnAnnotationDelete).performClick();
        // Deletion is confirmed when the store is empty again.
        Backend.await(() -> backend.server.store.annotations.isEmpty());
    }

    @Test
    public void linkWithAnAddressInsideIsSavedWhole() {
        AnnotationActivity activity = openLibrary();
        ShadowActivity library = Shadows.shadowOf(activity);
        activity.findViewById(R.id.btnAddAnnoList).performClick();
        Intent form = library.getNextStartedActivityForResult().intent;
        saveAndReturn(library, form, fill(library, form, "Redirect", "http://a.example/r?u=http://b.example"));
        Backend.await(() -> !backend.server.store.annotations.isEmpty());
        JsonObject saved = backend.server.store.annotations.values().iterator().next();
        // The stored link equals the typed one in full, including the second address inside its
        // query.
        assertEquals("http://a.example/r?u=http://b.example", saved.get("link").getAsString());
    }

    @Test
    public void linkThatIsNotAnAddressIsRefused() {
        AnnotationActivity activity = openLibrary();
        activity.findViewById(R.id.btnAddAnnoList).performClick();
        Intent form = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only fill runs here, and the form is never awaited as finishing.
        CreateAnnotationActivity create = fill(Shadows.shadowOf(activity), form, "Tickets", "not a link");

        assertEquals("URL is not valid", ShadowToast.getTextOfLatestToast());
        // The form is still open and nothing reached the store.
        assertTrue(!create.isFinishing() && backend.server.store.annotations.isEmpty());
    }
}
