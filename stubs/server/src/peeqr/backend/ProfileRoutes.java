/*
 * Part of the replacement backend (see BackendServer): the upload signature of the own photo and cover (the profile
 * PATCH itself is in AccountRoutes), another user's public profile with the caller's subscribe/block state,
 * subscribing, the playlists (liked, favourited, subscriptions; the watch history is in BrowseRoutes), the own videos,
 * and the annotation library (a link must be a valid http(s) address).
 */
package peeqr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ProfileRoutes {

    private final Store store;

    ProfileRoutes(BackendServer server) {
        this.store = server.store;
        server.route("GET", "/api/v2\\.1/signature/", req -> UploadRoutes.sign(req.user().get("username").getAsString()));
        server.route("POST", "/api/v2\\.1/profile/public/", this::publicProfile);
        server.route("GET", "/api/v2\\.1/annotations/", req -> {
            String me = id(req.user());
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject annotation : store.annotations.values()) {
                if (me.equals(annotation.get("user").getAsString())) {
                    JsonObject shown = annotation.deepCopy();
                    shown.remove("user");
                    mine.add(shown);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject annotation) -> Long.parseLong(id(annotation))).reversed());
            return page(req, mine, 30);
        });
        server.route("POST", "/api/v2\\.1/annotations/", req -> {
            JsonObject annotation = new JsonObject();
            annotation.addProperty("id", String.valueOf(store.nextId()));
            annotation.addProperty("user", id(req.user()));
            annotation.addProperty("date_created", req.param("date_created") != null ? req.param("date_created") : java.time.Instant.now().toString());
            return annotation(req, annotation);
        });
        server.route("PATCH", "/api/v2\\.1/annotations/(\\d+)/", req -> annotation(req, ownAnnotation(req.user(), req.group(1)).deepCopy()));
        server.route("DELETE", "/api/v2\\.1/annotations/annotation_list/", req -> {
            JsonObject user = req.user();
            List<String> ids = new ArrayList<>();
            for (String id : req.require("ids").split(",")) {
                ownAnnotation(user, id.trim());
                ids.add(id.trim());
            }
            store.annotations.keySet().removeAll(ids);
            return BackendServer.Reply.empty(204);
        });
        server.route("POST", "/api/v2\\.1/subscribe/", req -> subscribe(req, true));
        server.route("DELETE", "/api/v2\\.1/subscribe/", req -> subscribe(req, false));
        server.route("GET", "/api/v2\\.1/playlists/subscribe/", this::subscribedPlaylists);
        server.route("GET", "/api/v2\\.1/videos_playlist/myvideos/?", req -> {
            String me = id(req.user());
            return page(req, videos(video -> me.equals(owner(video))), 10);
        });
        server.route("GET", "/api/v2\\.1/videos_playlist/(mylikes|myfavourites)/", req -> {
            String me = id(req.user());
            String field = req.group(1).equals("mylikes") ? "liked_by" : "favourited_by";
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject video : videos(video -> contains(video.get(field), me))) {
                JsonObject entry = new JsonObject();
                entry.add("video", video);
                entries.add(entry);
            }
            return page(req, entries, 10);
        });
    }

    private Object annotation(Request req, JsonObject annotation) {
        String name = req.require("name").trim();
        String link = req.param("link") == null ? "" : req.param("link").trim();
        if (!link.isEmpty() && !link.matches("https?://[A-Za-z0-9.-]+\\.[A-Za-z]{2,}(:\\d+)?([/?#][^\\s]*)?")) {
            throw new BackendServer.Fail(400, "link: Enter a valid URL.");
        }
        String size = req.require("size");
        if (!size.matches("\\d{1,3}")) {
            throw new BackendServer.Fail(400, "size: A valid integer is required.");
        }
        annotation.addProperty("name", name);
        annotation.addProperty("link", link);
        annotation.addProperty("size", size);
        annotation.addProperty("background", Boolean.parseBoolean(req.param("background")));
        store.annotations.put(id(annotation), annotation);
        JsonObject shown = annotation.deepCopy();
        shown.remove("user");
        return shown;
    }

    private JsonObject ownAnnotation(JsonObject user, String id) {
        JsonObject annotation = store.annotations.get(id);
        if (annotation == null || !id(user).equals(annotation.get("user").getAsString())) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return annotation;
    }

    /** Another user's profile, with whether the caller subscribed to or blocked them. */
    private Object publicProfile(Request req) {
        JsonObject me = req.user();
        JsonObject user = target(req);
        JsonObject results = new JsonObject();
        results.add("user", user.deepCopy());
        results.addProperty("block", set(store.blocks, id(me)).contains(id(user)));
        results.addProperty("subscribe", set(store.subscriptions, id(me)).contains(id(user)));
        JsonObject body = new JsonObject();
        body.add("results", results);
        return body;
    }

    private Object subscribe(Request req, boolean on) {
        JsonObject me = req.user();
        JsonObject user = target(req);
        if (id(user).equals(id(me))) {
            throw new BackendServer.Fail(400, "You cannot subscribe to yourself.");
        }
        Set<String> mine = set(store.subscriptions, id(me));
        boolean changed = on ? mine.add(id(user)) : mine.remove(id(user));
        if (!changed) {
            throw new BackendServer.Fail(400, on ? "You are already subscribed to this user." : "You are not subscribed to this user.");
        }
        int count = user.has("subscriber_count") && !user.get("subscriber_count").isJsonNull() ? user.get("subscriber_count").getAsInt() : 0;
        user.addProperty("subscriber_count", Math.max(0, count + (on ? 1 : -1)));
        return BackendServer.Reply.empty(on ? 201 : 204);
    }

    /** Each subscribed user with their videos, newest first. */
    private Object subscribedPlaylists(Request req) {
        JsonObject me = req.user();
        List<JsonObject> entries = new ArrayList<>();
        for (String userId : new ArrayList<>(set(store.subscriptions, id(me)))) {
            JsonObject user = store.users.get(userId);
            if (user == null) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.add("to_user", user.deepCopy());
            JsonArray videos = new JsonArray();
            for (JsonObject video : videos(video -> userId.equals(owner(video)))) {
                videos.add(video);
            }
            entry.add("videos", videos);
            entries.add(entry);
        }
        return page(req, entries, 10);
    }

    private JsonObject target(Request req) {
        JsonObject user = store.users.get(req.require("user_id"));
        if (user == null) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return user;
    }

    /** Videos matching the filter as the app reads them (owner's profile under "user"), newest first. */
    List<JsonObject> videos(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject video : store.videos.values()) {
            if (filter.test(video)) {
                JsonObject shown = video.deepCopy();
                JsonObject owner = store.users.get(owner(video));
                if (owner != null) {
                    shown.add("user", owner.deepCopy());
                }
                found.add(shown);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject video) -> Long.parseLong(id(video))).reversed());
        return found;
    }

    /** One page of a list as the app's paginated lists read it: count, next, previous, results. */
    static JsonObject page(Request req, List<JsonObject> items, int defaultSize) {
        int page = number(req.param("page"), 1);
        int size = number(req.param("page_size"), defaultSize);
        if (page < 1 || size < 1 || (page > 1 && (page - 1) * size >= items.size())) {
            throw new BackendServer.Fail(404, "Invalid page.");
        }
        int from = (page - 1) * size;
        int to = Math.min(items.size(), from + size);
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        body.addProperty("next", to < items.size() ? req.path + "?page=" + (page + 1) : null);
        body.addProperty("previous", page > 1 ? req.path + "?page=" + (page - 1) : null);
        JsonArray results = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            results.add(item);
        }
        body.add("results", results);
        return body;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, "A valid integer is required.");
        }
    }

    static Set<String> set(java.util.Map<String, Set<String>> sets, String userId) {
        return sets.computeIfAbsent(userId, key -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private static boolean contains(JsonElement array, String value) {
        if (array == null || !array.isJsonArray()) {
            return false;
        }
        for (JsonElement element : array.getAsJsonArray()) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String owner(JsonObject video) {
        return video.has("user") && video.get("user").isJsonObject() ? id(video.getAsJsonObject("user")) : "";
    }

    static String id(JsonObject object) {
        return object.get("id").getAsString();
    }

}
