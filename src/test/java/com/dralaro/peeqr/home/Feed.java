/*
 * Test helpers for the home tests. The two seeding methods put Gson objects shaped like server
 * records into the Store's user and video maps. The reading methods turn a recycler view into rows
 * and rows into visible strings. rows lays out the whole window at a fixed size so the recycler
 * attaches children; if none are attached, it binds every adapter position into a new view holder.
 * collect recurses through view groups and nested recycler views, so texts and row also find text
 * inside nested lists.
 */
package com.dralaro.peeqr.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import peeqr.backend.Store;

/** Seeds browse content on the replacement server and reads what a list screen shows. */
final class Feed {

    private Feed() {
    }

    /** Another user (the uploader of the seeded videos). */
    static JsonObject user(Store store, String id, String username) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", username);
        user.addProperty("name_display", username);
        user.addProperty("user_status", 0);
        // Stored under its id, so a later user with the same id replaces it.
        store.users.put(id, user);
        return user;
    }

    /** A recorded video of the user, with the given category ids and hashtags. */
    static JsonObject video(Store store, JsonObject user, String id, String title, boolean live, String[] categories, String... hashtags) {
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        // The uuid comes from the id, so id 501 gives uuid-501; merge_status starts at 0, and
        // tests overwrite fields on the returned object.
        video.addProperty("uuid", "uuid-" + id);
        video.addProperty("title", title);
        video.add("user", user);
        video.addProperty("live", live);
        video.addProperty("show_id", "");
        video.addProperty("merge_status", 0);
        JsonArray tags = new JsonArray();
        // Each hashtag becomes an object with only a name; no hashtags gives an empty array.
        for (String name : hashtags) {
            JsonObject tag = new JsonObject();
            tag.addProperty("name", name);
            tags.add(tag);
        }
        video.add("hashtags", tags);
        JsonArray cats = new JsonArray();
        // Each category id becomes an object with only an id; a test that needs more fields adds
        // them to the returned video's array.
        for (String categoryId : categories) {
            JsonObject category = new JsonObject();
            category.addProperty("id", categoryId);
            cats.add(category);
        }
        video.add("category", cats);
        // Keyed by id, replacing any earlier video with the same id.
        store.videos.put(id, video);
        return video;
    }

    /** The texts of the list's rows (nested lists too). */
    static List<String> texts(View root, int recyclerId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(root.findViewById(recyclerId))) {
            collect(row, texts);
        }
        return texts;
    }

    /** The visible texts in the view. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The list's row that shows the text. */
    static View row(View root, int recyclerId, String text) {
        // Rows are searched in order, and the first whose collected texts contain the exact text
        // wins; no match fails the test with an AssertionError.
        for (View row : rows(root.findViewById(recyclerId))) {
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            if (texts.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The rows the list has laid out on a 1080x1920 screen, else each row bound by its adapter. */
    @SuppressWarnings("unchecked")
    static List<View> rows(RecyclerView list) {
        // Layout first, so the recycler has attached children to report.
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // When layout attached no children, each adapter position is bound into a new detached
        // view holder, so every item is counted, not only the visible ones.
        if (rows.isEmpty()) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                rows.add(row.itemView);
            }
        }
        return rows;
    }

    /** Lays the screen out on 1080x1920, as the device would draw it. */
    static void layout(View view) {
        // Measures the root view rather than the list, so the list gets its size from its parents
        // as on a real screen.
        View screen = view.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /**
     * The item count comes straight from the adapter and needs no layout; it is 0 while no adapter
     * is set.
     */
    static int count(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void collect(View view, List<String> texts) {
        // Checks only the view's own visibility: GONE or INVISIBLE text is skipped, but a visible
        // TextView inside a hidden parent still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // A nested recycler is read through rows instead of its children, so items it has not laid
        // out are still collected.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            for (View row : rows((RecyclerView) view)) {
                collect(row, texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
