/*
 * Part of the replacement backend (see BackendServer): home and browsing. Video lists (the feed,
 * staff picks, discover, search with live/recorded and category filters, by category, hashtag,
 * user, show and collection), banners and collections, user search, the notification and watch
 * history, the video-conversion list (retry, mark as seen) and the user's unfinished live video.
 * Lists are read from Store.videos, newest first, and paged with page / page_size.
 */
package peeqr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class BrowseRoutes {

    private final Store store;

    BrowseRoutes(BackendServer server) {
        this.store = server.store;

        server.route("GET", "/api/v2\\.1/videos/", request -> {
            List<JsonObject> videos = videos(viewer(request), filters(request), newest());
            JsonObject body = page(request, videos);
            if (request.param("category_id") != null) {
                // The category listing answers under "videos" (the app's VideoCategories).
                body.add("videos", body.get("results"));
            }
            return body;
        });

        server.route("GET", "/api/v2\\.1/videos/staffpicks/", request -> {
            request.user();
            return page(request, videos(viewer(request), video -> flag(video, "is_staffpicks"), newest()));
        });

        server.route("GET", "/api/v2\\.1/videos/discover/", request -> {
            request.user();
            Predicate<JsonObject> filter = matches(request.param("search"));
            // Recommended: the most watched first, then the most liked.
            Comparator<JsonObject> order = Comparator.<JsonObject>comparingInt(video -> count(video, "view_count"))
                    .thenComparingInt(video -> count(video, "like")).reversed().thenComparing(newest());
            return page(request, videos(viewer(request), filter, order));
        });

        server.route("GET", "/api/v2\\.1/videos/my_live_video/", request -> {
            String userId = id(request.user());
            JsonObject body = new JsonObject();
            body.add("results", array(videos(userId, video -> owner(video).equals(userId) && flag(video, "live"), newest())));
            return body;
        });

        server.route("GET", "/api/v2\\.1/banners/", request -> {
            request.user();
            JsonObject body = new JsonObject();
            body.add("results", array(store.banners));
            return body;
        });

        server.route("GET", "/api/v2\\.1/collection/", request -> {
            request.user();
            List<JsonObject> collections = new ArrayList<>();
            for (JsonObject collection : store.collections) {
                JsonObject shown = new JsonObject();
                shown.add("id", collection.get("id"));
                shown.add("name", collection.get("name"));
                shown.add("video", array(videos(viewer(request), inCollection(collection), newest())));
                collections.add(shown);
            }
            return page(request, collections);
        });

        server.route("GET", "/api/v2\\.1/collection/([^/]+)/video/", request -> {
            request.user();
            JsonObject collection = collection(request.group(1));
            return videosPage(request, videos(viewer(request), inCollection(collection), newest()));
        });

        server.route("GET", "/api/v2\\.1/show/", request -> {
            // Every show, by its order then name (the discover tab's grid lists them with the categories).
            request.user();
            List<JsonObject> shows = new ArrayList<>(store.shows.values());
            shows.sort(Comparator.comparingInt((JsonObject show) -> count(show, "show_order"))
                    .thenComparing(show -> text(show, "show_name")));
            return page(request, shows);
        });

        server.route("GET", "/api/v2\\.1/show/([^/]+)/list_of_video/", request -> {
            request.user();
            String showId = request.group(1);
            return videosPage(request, videos(viewer(request), video -> showId.equals(text(video, "show_id")), newest()));
        });

        server.route("POST", "/api/v2\\.1/search_user/", request -> {
            String self = id(request.user());
            String search = request.require("search").replace("@", "").toLowerCase();
            JsonArray results = new JsonArray();
            othersNamed(store, self, search).forEach(results::add);
            JsonObject body = new JsonObject();
            body.add("results", results);
            return body;
        });

        server.route("GET", "/api/v2\\.1/history/", request -> {
            JsonObject user = request.user();
            List<JsonObject> entries = new ArrayList<>();
            if (request.param("h_type") != null) {
                // The user's own watch history: {video} entries, the latest first.
                if (!"view".equals(request.param("h_type"))) {
                    throw new BackendServer.Fail(400, "h_type: \"" + request.param("h_type") + "\" is not a valid choice.");
                }
                List<String> watched = new ArrayList<>(store.history.getOrDefault(id(user), Collections.emptyList()));
                Collections.reverse(watched);
                for (String videoId : watched) {
                    JsonObject video = store.videos.get(videoId);
                    if (video != null) {
                        JsonObject entry = new JsonObject();
                        entry.add("video", shown(video, id(user)));
                        entries.add(entry);
                    }
                }
            } else {
                // Notifications addressed to af_user (a username), the latest first; only one's own.
                String username = request.require("af_user");
                if (!username.equalsIgnoreCase(text(user, "username"))) {
                    throw new BackendServer.Fail(403, "You do not have permission to perform this action.");
                }
                entries.addAll(store.notifications.getOrDefault(id(user), Collections.emptyList()));
                Collections.reverse(entries);
            }
            return page(request, entries);
        });

        server.route("GET", "/api/v2\\.1/videos_conversion/converting_videos_list/", request -> {
            String userId = id(request.user());
            JsonArray results = new JsonArray();
            for (JsonObject video : videos(userId, video -> owner(video).equals(userId) && !flag(video, "conversion_notified")
                    && count(video, "merge_status") >= 1 && count(video, "merge_status") <= 3, newest())) {
                JsonObject conversion = new JsonObject();
                conversion.addProperty("id", Integer.parseInt(id(video)));
                conversion.add("title", video.get("title"));
                conversion.addProperty("merge_status", count(video, "merge_status"));
                conversion.addProperty("hashed_id", hashedId(video));
                results.add(conversion);
            }
            JsonObject body = new JsonObject();
            body.add("results", results);
            return body;
        });

        server.route("GET", "/api/v2\\.1/videos_conversion/([^/]+)/retry_conversion/", request -> {
            String userId = id(request.user());
            for (JsonObject video : store.videos.values()) {
                if (hashedId(video).equals(request.group(1)) && owner(video).equals(userId)) {
                    if (count(video, "merge_status") != 3) {
                        throw new BackendServer.Fail(400, "Only a failed conversion can be retried.");
                    }
                    video.addProperty("merge_status", 1);
                    video.addProperty("conversion_notified", false);
                    return BackendServer.Reply.empty(200);
                }
            }
            throw new BackendServer.Fail(404, "Not found.");
        });

        server.route("POST", "/api/v2\\.1/videos_conversion/mark_notified_converting_videos_list/", request -> {
            String userId = id(request.user());
            for (String videoId : request.require("bulk_video_id").split(",")) {
                JsonObject video = store.videos.get(videoId.trim());
                if (video == null || !owner(video).equals(userId)) {
                    throw new BackendServer.Fail(400, "bulk_video_id: invalid video id \"" + videoId.trim() + "\".");
                }
            }
            for (String videoId : request.require("bulk_video_id").split(",")) {
                store.videos.get(videoId.trim()).addProperty("conversion_notified", true);
            }
            return BackendServer.Reply.empty(200);
        });
    }

    /** Records a notification for a user (see Store.notify). */
    static JsonObject notify(Store store, String userId, String type, int actionType, JsonObject actor,
                             JsonObject video, JsonObject show, JsonObject tier, String text) {
        return store.notify(userId, type, actionType, actor, video, show, tier, text);
    }

    /** The signed-in user's id, or null without a session. */
    private String viewer(Request request) {
        JsonObject user = store.userForToken(request.header("Authorization"));
        return user == null ? null : id(user);
    }

    /** The filters of GET /videos/: user_id, search, exact_hashtag, category(_id)/filter_category, type/live. */
    private Predicate<JsonObject> filters(Request request) {
        if (request.param("category_id") == null) {
            // Only the category listing is public; every other listing needs a session.
            request.user();
        }
        Predicate<JsonObject> filter = video -> true;
        String userId = request.param("user_id");
        if (userId != null) {
            filter = filter.and(video -> owner(video).equals(userId));
        }
        filter = filter.and(matches(request.param("search")));
        String hashtag = request.param("exact_hashtag");
        if (hashtag != null) {
            filter = filter.and(video -> hashtags(video).contains(hashtag.replace("#", "").toLowerCase()));
        }
        for (String name : new String[]{"category_id", "filter_category", "category"}) {
            String ids = request.param(name);
            if (ids != null && !ids.trim().isEmpty()) {
                Set<String> wanted = new HashSet<>(Arrays.asList(ids.replace(" ", "").split(",")));
                filter = filter.and(video -> !Collections.disjoint(wanted, categories(video)));
            }
        }
        for (String name : new String[]{"type", "live"}) {
            String type = request.param(name);
            if ("live".equals(type) || "true".equals(type)) {
                filter = filter.and(video -> flag(video, "live"));
            } else if ("vod".equals(type) || "false".equals(type)) {
                filter = filter.and(video -> !flag(video, "live"));
            }
        }
        return filter;
    }

    /** Title or hashtag containing the search text (any text when null or empty). */
    private static Predicate<JsonObject> matches(String search) {
        if (search == null || search.trim().isEmpty()) {
            return video -> true;
        }
        String text = search.trim().replace("#", "").toLowerCase();
        return video -> text(video, "title").toLowerCase().contains(text)
                || hashtags(video).stream().anyMatch(tag -> tag.contains(text));
    }

    private Predicate<JsonObject> inCollection(JsonObject collection) {
        Set<String> ids = new HashSet<>();
        for (JsonElement id : collection.getAsJsonArray("video_ids")) {
            ids.add(id.getAsString());
        }
        return video -> ids.contains(id(video));
    }

    private JsonObject collection(String id) {
        for (JsonObject collection : store.collections) {
            if (collection.get("id").getAsString().equals(id)) {
                return collection;
            }
        }
        throw new BackendServer.Fail(404, "Not found.");
    }

    private List<JsonObject> videos(String viewer, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : store.videos.values()) {
            if (filter.test(video)) {
                videos.add(video);
            }
        }
        videos.sort(order);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject video : videos) {
            shown.add(shown(video, viewer));
        }
        return shown;
    }

    /** A video as listed: with its uploader's current profile and a show id ("" for none). */
    private JsonObject shown(JsonObject video, String viewer) {
        JsonObject shown = video.deepCopy();
        JsonObject owner = store.users.get(owner(video));
        if (owner != null) {
            shown.add("user", owner.deepCopy());
        }
        if (!shown.has("show_id") || shown.get("show_id").isJsonNull()) {
            shown.addProperty("show_id", "");
        }
        shown.add("show_description", showDescription(text(shown, "show_id"), viewer));
        return shown;
    }

    /** The video's show as the viewer sees it: its classes, and the one the viewer holds a ticket of. */
    private JsonObject showDescription(String showId, String viewer) {
        JsonObject show = showId.isEmpty() ? null : store.shows.get(showId);
        JsonArray tiers = new JsonArray();
        for (JsonObject tier : store.tiers.values()) {
            if (showId.equals(text(tier, "show_id"))) {
                tiers.add(tier);
            }
        }
        String held = viewer == null || showId.isEmpty() ? null : store.tickets.get(viewer + ":" + showId);
        JsonObject description = new JsonObject();
        description.addProperty("show_name", show == null ? "" : text(show, "show_name"));
        description.addProperty("description", show == null ? "" : text(show, "description"));
        description.addProperty("purchase_status", held != null);
        description.addProperty("user_ticket_tier_id", held);
        description.addProperty("coin_spent", held != null && store.tiers.containsKey(held) ? count(store.tiers.get(held), "price") : 0);
        description.add("show_ticket_tier", tiers);
        return description;
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject video) -> Long.parseLong(id(video))).reversed();
    }

    /** One page of the list: {count, next, results}; next is null on the last page, and a page past it is a 404. */
    private static JsonObject page(Request request, List<JsonObject> items) {
        int page = number(request, "page", 1);
        int size = number(request, "page_size", 25);
        if (page < 1 || size < 1 || (page > 1 && (page - 1) * size >= items.size())) {
            // past the last page (as the server's paginator answers)
            throw new BackendServer.Fail(404, "Invalid page.");
        }
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        if (to < items.size()) {
            body.addProperty("next", request.path + "?page=" + (page + 1) + "&page_size=" + size);
        } else {
            body.add("next", null);
        }
        body.add("results", array(items.subList(from, to)));
        return body;
    }

    /** A page under "videos" (the app's VideoCategories). */
    private static JsonObject videosPage(Request request, List<JsonObject> videos) {
        JsonObject body = page(request, videos);
        body.add("videos", body.remove("results"));
        return body;
    }

    private static int number(Request request, String name, int absent) {
        String value = request.param(name);
        if (value == null || value.isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(404, "Invalid page.");
        }
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static Set<String> hashtags(JsonObject video) {
        Set<String> names = new HashSet<>();
        if (video.has("hashtags") && video.get("hashtags").isJsonArray()) {
            for (JsonElement hashtag : video.getAsJsonArray("hashtags")) {
                names.add(hashtag.getAsJsonObject().get("name").getAsString().toLowerCase());
            }
        }
        return names;
    }

    private static Set<String> categories(JsonObject video) {
        Set<String> ids = new HashSet<>();
        if (video.has("category") && video.get("category").isJsonArray()) {
            for (JsonElement category : video.getAsJsonArray("category")) {
                ids.add(category.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    private static String hashedId(JsonObject video) {
        return video.has("hashed_id") ? text(video, "hashed_id") : video.has("uuid") ? text(video, "uuid") : id(video);
    }

    private static String owner(JsonObject video) {
        return video.has("user") && video.get("user").isJsonObject() ? id(video.getAsJsonObject("user")) : "";
    }

    private static String id(JsonObject object) {
        return object.get("id").getAsString();
    }

    /** The users other than self whose username or display name contains the (lower-case) search. */
    static List<JsonObject> othersNamed(Store store, String self, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : store.users.values()) {
            if (!id(user).equals(self) && (text(user, "username").toLowerCase().contains(search)
                    || text(user, "name_display").toLowerCase().contains(search))) {
                found.add(user);
            }
        }
        return found;
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static boolean flag(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsBoolean();
    }

    private static int count(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsInt() : 0;
    }
}
