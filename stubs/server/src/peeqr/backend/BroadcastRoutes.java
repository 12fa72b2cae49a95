/*
 * Part of the replacement backend (see BackendServer): broadcasting. Creating a live video (with its
 * category, thumbnail upload signature and thumbnail), the Agora channel key, archive control
 * (start, pause, resume, disconnect, stop), the stream heartbeat, a video's stats and analytics,
 * annotations placed on a stream, co-hosts, the share record, hashtags and usertags of a video
 * (and the search for users to tag),
 * and saving or deleting the video after the stream. Live events go to the broadcaster over
 * SocketHub.
 */
package peeqr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class BroadcastRoutes {

    /** The categories a video can be filed under (the server's reference data). */
    private static final String[] CATEGORIES = {"Music", "Gaming", "Talk Show", "Sports", "Travel", "Education"};

    private final BackendServer server;
    private final Store store;

    /** Archive state by video id: created, started, paused, disconnected, stopped. */
    final Map<String, String> archive = new ConcurrentHashMap<>();
    /** Time of the last stream heartbeat by video id (epoch ms). */
    final Map<String, Long> heartbeats = new ConcurrentHashMap<>();
    /** Agora channel keys handed out, by channel name. */
    final Map<String, String> channelKeys = new ConcurrentHashMap<>();
    /** Placed annotations by video id. */
    private final Map<String, JsonArray> placed = new ConcurrentHashMap<>();
    /** Co-hosts (user, cohost_status) by video id. */
    private final Map<String, JsonArray> coHosts = new ConcurrentHashMap<>();
    /** Shares by video id (each {user, facebook, twitter, duration}). */
    final Map<String, JsonArray> shares = new ConcurrentHashMap<>();

    BroadcastRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;

        server.route("GET", "/api/v2\\.1/categories/", request -> {
            request.user();
            JsonArray results = new JsonArray();
            for (int i = 0; i < CATEGORIES.length; i++) {
                results.add(category(i + 1));
            }
            return page(results);
        });

        server.route("POST", "/api/v2\\.1/videos/", this::createVideo);

        server.route("POST", "/api/v2\\.1/videos_category/(\\d+)/add_video_category/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            int id = parseInt(request.require("id"), "id");
            if (id < 1 || id > CATEGORIES.length) {
                throw new BackendServer.Fail(400, "Invalid category.");
            }
            JsonArray categories = new JsonArray();
            categories.add(category(id));
            video.add("category", categories);
            return BackendServer.Reply.empty(200);
        });

        server.route("GET", "/api/v2\\.1/videos/(\\d+)/signature/", request -> {
            ownVideo(request, request.group(1));
            return UploadRoutes.sign(request.user().get("username").getAsString());
        });

        server.route("GET", "/api/v2\\.1/videos/(\\d+)/", request -> {
            request.user();
            return video(request.group(1));
        });

        server.route("PATCH", "/api/v2\\.1/videos/(\\d+)/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            if (request.param("title") != null) {
                video.addProperty("title", request.require("title"));
            }
            if (request.param("thumbnail") != null) {
                video.addProperty("thumbnail", request.param("thumbnail"));
                video.addProperty("thumbnail_source_type", parseInt(request.require("thumbnail_source_type"), "thumbnail_source_type"));
            }
            if (request.param("will_save") != null) {
                video.addProperty("will_save", Boolean.parseBoolean(request.param("will_save")));
            }
            if (request.param("convert_video") != null) {
                video.addProperty("convert_video", Boolean.parseBoolean(request.param("convert_video")));
                video.addProperty("merge_status", 1);
            }
            video.addProperty("date_modified", Instant.now().toString());
            return video;
        });

        server.route("DELETE", "/api/v2\\.1/videos/(\\d+)/", request -> {
            ownVideo(request, request.group(1));
            store.videos.remove(request.group(1));
            return BackendServer.Reply.empty(204);
        });

        server.route("POST", "/api/v2\\.1/agora_dynamic_key/", request -> {
            request.user();
            String channel = request.require("channel_name");
            request.require("device_type");
            JsonObject video = videoByUuid(channel);
            if (video == null) {
                throw new BackendServer.Fail(404, "Not found.");
            }
            String key = "006" + UUID.randomUUID().toString().replace("-", "");
            channelKeys.put(channel, key);
            JsonObject data = new JsonObject();
            data.addProperty("channel_key", key);
            data.addProperty("recording_key", "rec" + UUID.randomUUID().toString().replace("-", ""));
            JsonObject body = new JsonObject();
            body.add("data", data);
            return body;
        });

        server.route("POST", "/api/v2\\.1/video_control/(\\d+)/(start|pause|resume|disconnect|stop)_archiving/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            String state = archive.getOrDefault(request.group(1), "created");
            String action = request.group(2);
            switch (action) {
                case "start":
                    if (!state.equals("created")) {
                        throw new BackendServer.Fail(400, "Archiving already started.");
                    }
                    archive.put(request.group(1), "started");
                    video.addProperty("live", true);
                    break;
                case "stop":
                    if (state.equals("created") || state.equals("stopped")) {
                        throw new BackendServer.Fail(400, "Archiving is not running.");
                    }
                    archive.put(request.group(1), "stopped");
                    video.addProperty("live", false);
                    video.addProperty("length", lengthOf(video));
                    break;
                case "resume":
                    if (state.equals("created") || state.equals("stopped")) {
                        throw new BackendServer.Fail(400, "The stream cannot be resumed anymore.");
                    }
                    archive.put(request.group(1), "started");
                    video.addProperty("live", true);
                    break;
                default:
                    if (!state.equals("started") && !state.equals("paused") && !state.equals("disconnected")) {
                        throw new BackendServer.Fail(400, "Archiving is not running.");
                    }
                    archive.put(request.group(1), action.equals("pause") ? "paused" : "disconnected");
            }
            return BackendServer.Reply.empty(200);
        });

        server.route("POST", "/api/v2\\.1/videos_heartbeat/(\\d+)/stream_heartbeat/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            if (!video.get("uuid").getAsString().equals(request.require("uuid"))) {
                throw new BackendServer.Fail(400, "uuid does not match the video.");
            }
            heartbeats.put(request.group(1), System.currentTimeMillis());
            return BackendServer.Reply.empty(200);
        });

        server.route("GET", "/api/v2\\.1/videos_analytic/(\\d+)/stats/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            String userId = user.get("id").getAsString();
            JsonObject stats = new JsonObject();
            stats.addProperty("like", contains(video, "liked_by", userId));
            stats.addProperty("favourite", contains(video, "favourited_by", userId));
            stats.addProperty("flag", contains(video, "flagged_by", userId));
            JsonArray details = new JsonArray();
            JsonObject owner = new JsonObject();
            owner.addProperty("subscribe", contains(store.users.get(video.getAsJsonObject("user").get("id").getAsString()), "subscribers", userId));
            details.add(owner);
            for (JsonElement coHost : coHosts(request.group(1))) {
                if (coHost.getAsJsonObject().get("cohost_status").getAsInt() == 2) {
                    JsonObject detail = new JsonObject();
                    String coHostId = coHost.getAsJsonObject().getAsJsonObject("user").get("id").getAsString();
                    detail.addProperty("subscribe", contains(store.users.get(coHostId), "subscribers", userId));
                    details.add(detail);
                }
            }
            stats.add("subscribe_detail", details);
            return stats;
        });

        server.route("GET", "/api/v2\\.1/videos_analytic/(\\d+)/viewer_photo/", request -> {
            request.user();
            JsonObject video = video(request.group(1));
            JsonObject body = new JsonObject();
            body.add("viewer_photos", video.has("viewers") ? video.get("viewers") : new JsonArray());
            return body;
        });

        server.route("GET", "/api/v2\\.1/videos_analytic/(\\d+)/analytics/", request -> {
            request.user();
            JsonObject video = video(request.group(1));
            JsonObject body = new JsonObject();
            body.addProperty("view_count", count(video, "view_count"));
            body.addProperty("like_count", count(video, "like"));
            body.addProperty("share_count", shares.getOrDefault(request.group(1), new JsonArray()).size());
            body.addProperty("comment_count", count(video, "comment_count"));
            // the videos that tagged the owner of this one
            String ownerName = video.getAsJsonObject("user").get("username").getAsString();
            JsonArray taggedYou = new JsonArray();
            for (JsonObject other : store.videos.values()) {
                if (other.has("usertags") && indexOf(other.getAsJsonArray("usertags"), "username", ownerName) >= 0) {
                    taggedYou.add(other);
                }
            }
            body.add("tagged_you", taggedYou);
            return body;
        });

        // Users to tag: the others whose usertag or display name contains the typed text (without "@").
        server.route("GET", "/api/v2\\.1/usertags/", request -> {
            String self = request.user().get("id").getAsString();
            String search = request.param("search") == null ? "" : request.param("search").replace("@", "").trim().toLowerCase();
            List<JsonObject> found = BrowseRoutes.othersNamed(store, self, search);
            found.sort((a, b) -> BrowseRoutes.text(a, "username").compareToIgnoreCase(BrowseRoutes.text(b, "username")));
            JsonArray results = new JsonArray();
            for (JsonObject user : found) {
                JsonObject tag = new JsonObject();
                tag.add("username", user.get("username"));
                tag.add("name_display", user.get("name_display"));
                tag.add("photo", user.get("photo"));
                results.add(tag);
            }
            return page(results);
        });

        server.route("GET", "/api/v2\\.1/videos_usertag/(\\d+)/usertags/", request -> {
            request.user();
            JsonObject video = video(request.group(1));
            return page(video.has("usertags") ? video.getAsJsonArray("usertags") : new JsonArray());
        });

        server.route("POST", "/api/v2\\.1/videos_usertag/(\\d+)/usertags/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            JsonArray tags = video.has("usertags") ? video.getAsJsonArray("usertags") : new JsonArray();
            for (String name : request.require("username").split(" ")) {
                String username = name.startsWith("@") ? name.substring(1) : name;
                JsonObject tagged = store.userByField("username", username);
                if (tagged == null) {
                    throw new BackendServer.Fail(400, "User " + username + " does not exist.");
                }
                if (indexOf(tags, "username", username) < 0) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("username", username);
                    tag.add("name_display", tagged.get("name_display"));
                    tag.add("photo", tagged.get("photo"));
                    tags.add(tag);
                }
            }
            video.add("usertags", tags);
            return resultsMap(tags);
        });

        server.route("DELETE", "/api/v2\\.1/videos_usertag/(\\d+)/usertags/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            JsonArray tags = video.has("usertags") ? video.getAsJsonArray("usertags") : new JsonArray();
            for (String name : request.require("username").split(" ")) {
                int at = indexOf(tags, "username", name.startsWith("@") ? name.substring(1) : name);
                if (at >= 0) {
                    tags.remove(at);
                }
            }
            video.add("usertags", tags);
            return resultsMap(tags);
        });

        server.route("GET", "/api/v2\\.1/hashtags/", request -> {
            request.user();
            String search = request.param("search") == null ? "" : request.param("search").replace("#", "").toLowerCase();
            JsonArray results = new JsonArray();
            // The search screen's filters: category ids ("3,7"; empty = all) and "live" / "vod".
            String categories = request.param("category") == null ? "" : "," + request.param("category").replace(" ", "") + ",";
            String live = request.param("live") == null ? "" : request.param("live");
            for (JsonObject video : store.videos.values()) {
                if (categories.length() > 2 && !inCategories(video, categories)
                        || live.equals("live") && !video.get("live").getAsBoolean() || live.equals("vod") && video.get("live").getAsBoolean()) {
                    continue;
                }
                for (JsonElement hashtag : video.has("hashtags") ? video.getAsJsonArray("hashtags") : new JsonArray()) {
                    String name = hashtag.getAsJsonObject().get("name").getAsString();
                    if (name.toLowerCase().startsWith(search) && indexOf(results, "name", name) < 0) {
                        results.add(hashtag);
                    }
                }
            }
            return page(results);
        });

        server.route("POST", "/api/v2\\.1/videos_hashtag/(\\d+)/hashtags/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            JsonArray hashtags = video.getAsJsonArray("hashtags");
            for (String name : request.require("name").split(" ")) {
                String tag = name.replace("#", "");
                if (!tag.isEmpty() && indexOf(hashtags, "name", tag) < 0) {
                    JsonObject hashtag = new JsonObject();
                    hashtag.addProperty("name", tag);
                    hashtags.add(hashtag);
                }
            }
            return resultsMap(hashtags);
        });

        server.route("DELETE", "/api/v2\\.1/videos_hashtag/(\\d+)/hashtags/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            JsonArray hashtags = video.getAsJsonArray("hashtags");
            for (String name : request.require("name").split(" ")) {
                int at = indexOf(hashtags, "name", name.replace("#", ""));
                if (at >= 0) {
                    hashtags.remove(at);
                }
            }
            return resultsMap(hashtags);
        });

        server.route("GET", "/api/v2\\.1/videos_annotation/(\\d+)/annotations/", request -> {
            request.user();
            video(request.group(1));
            JsonArray active = new JsonArray();
            for (JsonElement annotation : placed.getOrDefault(request.group(1), new JsonArray())) {
                if (annotation.getAsJsonObject().get("release").isJsonNull()) {
                    active.add(annotation);
                }
            }
            JsonObject body = new JsonObject();
            body.add("results", active);
            return body;
        });

        server.route("POST", "/api/v2\\.1/videos_annotation/(\\d+)/(annotations|quick_annotations)/", request -> {
            ownVideo(request, request.group(1));
            JsonObject annotation = new JsonObject();
            if (request.group(2).equals("annotations")) {
                JsonObject own = store.annotations.get(request.require("annotation_id"));
                if (own == null || !own.get("user").getAsString().equals(request.user().get("id").getAsString())) {
                    throw new BackendServer.Fail(400, "Invalid annotation.");
                }
                annotation = own.deepCopy();
                annotation.remove("user");
            } else {
                annotation.addProperty("id", String.valueOf(store.nextId()));
                annotation.addProperty("name", request.require("name"));
                annotation.addProperty("size", request.param("size"));
                annotation.addProperty("link", "");
            }
            JsonObject place = new JsonObject();
            place.addProperty("id", String.valueOf(store.nextId()));
            place.addProperty("date_created", request.param("date_created"));
            place.add("release", null);
            place.add("annotation", annotation);
            for (String field : new String[]{"posx", "posy", "bw", "bh", "ratio", "place", "tag"}) {
                place.addProperty(field, request.param(field));
            }
            place.addProperty("video", request.group(1));
            placed.computeIfAbsent(request.group(1), id -> new JsonArray()).add(place);
            JsonObject body = new JsonObject();
            JsonArray results = new JsonArray();
            results.add(place);
            body.add("results", results);
            return body;
        });

        server.route("DELETE", "/api/v2\\.1/videos_annotation/(\\d+)/annotations/", request -> {
            ownVideo(request, request.group(1));
            String id = request.require("placed_annotation_id");
            for (JsonElement annotation : placed.getOrDefault(request.group(1), new JsonArray())) {
                JsonObject place = annotation.getAsJsonObject();
                if (place.get("id").getAsString().equals(id) && place.get("release").isJsonNull()) {
                    place.addProperty("release", request.require("release"));
                    return BackendServer.Reply.empty(204);
                }
            }
            throw new BackendServer.Fail(404, "Not found.");
        });

        server.route("DELETE", "/api/v2\\.1/videos_annotation/(\\d+)/bulk_remove_annotations/", request -> {
            ownVideo(request, request.group(1));
            List<String> ids = Arrays.asList(request.require("ids").split(","));
            JsonArray list = placed.getOrDefault(request.group(1), new JsonArray());
            int before = list.size();
            for (int at = list.size() - 1; at >= 0; at--) {
                if (ids.contains(list.get(at).getAsJsonObject().get("id").getAsString())) {
                    list.remove(at);
                }
            }
            if (list.size() == before) {
                throw new BackendServer.Fail(404, "Not found.");
            }
            return BackendServer.Reply.empty(204);
        });

        server.route("GET", "/api/v2\\.1/videos_coHost/(\\d+)/cohost/", request -> {
            request.user();
            video(request.group(1));
            return coHostResult(request.group(1));
        });

        server.route("POST", "/api/v2\\.1/videos_coHost/(\\d+)/(request|join|disconnect)_cohost/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            if (owner(video).equals(user.get("id").getAsString())) {
                throw new BackendServer.Fail(400, "You can't co-host your own stream.");
            }
            JsonArray list = coHosts(request.group(1));
            int at = indexOfUser(list, user.get("id").getAsString());
            String action = request.group(2);
            if (action.equals("join") && at < 0 && video.has("co_host_status") && video.get("co_host_status").getAsInt() == 2) {
                // a stream open to anyone is joined without a request
                JsonObject entry = new JsonObject();
                entry.add("user", user.deepCopy());
                entry.addProperty("cohost_status", 1);
                list.add(entry);
                at = list.size() - 1;
            }
            if (action.equals("request")) {
                if (!video.has("co_host_status") || video.get("co_host_status").getAsInt() == 0) {
                    throw new BackendServer.Fail(400, "Co-host is disabled for this stream.");
                }
                JsonObject entry = at >= 0 ? list.get(at).getAsJsonObject() : new JsonObject();
                entry.add("user", user.deepCopy());
                entry.addProperty("cohost_status", video.get("co_host_status").getAsInt() == 2 ? 1 : 0);
                if (at < 0) {
                    list.add(entry);
                }
                server.socket.emit(video.get("uuid").getAsString(), "cohostActions", command("request", null));
            } else if (at < 0 || (action.equals("join") && list.get(at).getAsJsonObject().get("cohost_status").getAsInt() != 1)) {
                throw new BackendServer.Fail(400, "You are not allowed to co-host this stream.");
            } else {
                list.get(at).getAsJsonObject().addProperty("cohost_status", action.equals("join") ? 2 : 4);
                server.socket.emit(video.get("uuid").getAsString(), "cohostActions",
                        command(action, coHostResult(request.group(1)).getAsJsonObject("results")));
            }
            return coHostResult(request.group(1));
        });

        server.route("POST", "/api/v2\\.1/videos_coHost/(\\d+)/(confirm|decline|kick)_cohost/", request -> {
            JsonObject video = ownVideo(request, request.group(1));
            JsonArray list = coHosts(request.group(1));
            int at = indexOfUser(list, request.require("user_id"));
            if (at < 0) {
                throw new BackendServer.Fail(404, "Not found.");
            }
            JsonObject entry = list.get(at).getAsJsonObject();
            String action = request.group(2);
            int status = entry.get("cohost_status").getAsInt();
            if (action.equals("kick") ? status != 2 : status != 0) {
                throw new BackendServer.Fail(400, "The co-host request is no longer pending.");
            }
            entry.addProperty("cohost_status", action.equals("confirm") ? 1 : action.equals("decline") ? 3 : 5);
            // the requester's player hears the answer in the stream's room
            JsonObject answer = command(action, null);
            answer.addProperty("user_id", Integer.parseInt(request.require("user_id")));
            server.socket.emit(video.get("uuid").getAsString(), "cohostActions", answer);
            if (action.equals("kick")) {
                server.socket.emit(video.get("uuid").getAsString(), "cohostActions", command("disconnect", null));
            }
            return coHostResult(request.group(1));
        });

        server.route("POST", "/api/v2\\.1/videos_action/(\\d+)/share/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            JsonObject share = new JsonObject();
            share.add("user", user.get("id"));
            share.addProperty("facebook", parseInt(request.require("facebook"), "facebook"));
            share.addProperty("twitter", parseInt(request.require("twitter"), "twitter"));
            share.addProperty("duration", request.param("duration"));
            shares.computeIfAbsent(request.group(1), id -> new JsonArray()).add(share);
            JsonObject event = new JsonObject();
            event.addProperty("cmd", "share");
            event.add("user_id", user.get("id"));
            event.add("user", user.get("username"));
            event.add("name_display", user.get("name_display"));
            event.add("photo", user.get("photo"));
            event.addProperty("message", "shared the stream");
            event.addProperty("share_count", shares.get(request.group(1)).size());
            server.socket.emit(video.get("uuid").getAsString(), "comment", event);
            return BackendServer.Reply.empty(201);
        });
    }

    private Object createVideo(Request request) {
        JsonObject user = request.user();
        String title = request.param("title");
        if (title == null || title.trim().isEmpty()) {
            throw new BackendServer.Fail(400, "Title may not be blank.");
        }
        String id = String.valueOf(store.nextId());
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.addProperty("uuid", UUID.randomUUID().toString());
        video.addProperty("title", title.trim());
        video.add("user", user.deepCopy());
        video.addProperty("upload_date", Instant.now().toString());
        video.addProperty("date_modified", Instant.now().toString());
        video.addProperty("live", false);
        video.addProperty("thumbnail", "");
        video.addProperty("thumbnail_source_type", 1);
        video.addProperty("stream_platform", parseInt(request.require("stream_platform"), "stream_platform"));
        video.addProperty("device_os", request.require("device_os"));
        video.addProperty("orientation", (int) Double.parseDouble(request.require("orientation")));
        video.addProperty("co_host_status", parseInt(request.require("co_host_status"), "co_host_status"));
        String showId = request.param("show_id");
        video.addProperty("show_id", showId == null ? "" : showId);
        if (request.param("lat") != null && request.param("long") != null) {
            JsonObject location = new JsonObject();
            location.addProperty("latitude", request.param("lat"));
            location.addProperty("longitude", request.param("long"));
            video.add("location", location);
            video.addProperty("country", request.param("country"));
        }
        video.add("hashtags", new JsonArray());
        video.add("category", new JsonArray());
        for (String count : new String[]{"view", "view_count", "live_view", "live_view_count", "live_concurrent_count", "like", "pearl", "comment_count", "merge_status"}) {
            video.addProperty(count, 0);
        }
        video.addProperty("rtmp_url", server.url() + "/live/" + video.get("uuid").getAsString());
        video.addProperty("play_url", server.url() + "/live/" + video.get("uuid").getAsString() + ".m3u8");
        store.videos.put(id, video);
        archive.put(id, "created");
        return BackendServer.Reply.json(201, video);
    }

    private JsonObject video(String id) {
        JsonObject video = store.videos.get(id);
        if (video == null) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return video;
    }

    /** The video, if the signed-in user owns it. */
    private JsonObject ownVideo(Request request, String id) {
        JsonObject user = request.user();
        JsonObject video = video(id);
        if (!owner(video).equals(user.get("id").getAsString())) {
            throw new BackendServer.Fail(403, "You do not have permission to perform this action.");
        }
        return video;
    }

    private static String owner(JsonObject video) {
        return video.getAsJsonObject("user").get("id").getAsString();
    }

    private JsonObject videoByUuid(String uuid) {
        for (JsonObject video : store.videos.values()) {
            if (video.get("uuid").getAsString().equals(uuid)) {
                return video;
            }
        }
        return null;
    }

    private JsonArray coHosts(String videoId) {
        return coHosts.computeIfAbsent(videoId, id -> new JsonArray());
    }

    private JsonObject coHostResult(String videoId) {
        JsonObject results = new JsonObject();
        results.add("co_host", coHosts(videoId).deepCopy());
        JsonObject body = new JsonObject();
        body.add("results", results);
        return body;
    }

    private static JsonObject command(String cmd, JsonObject data) {
        JsonObject event = new JsonObject();
        event.addProperty("cmd", cmd);
        if (data != null) {
            event.add("data", data);
        }
        return event;
    }

    static JsonObject category(int id) {
        JsonObject category = new JsonObject();
        category.addProperty("id", String.valueOf(id));
        category.addProperty("name", CATEGORIES[id - 1]);
        category.addProperty("cat_order", id);
        category.addProperty("icons", "");
        category.addProperty("thumbnail", "");
        return category;
    }

    /** Whether one of the video's categories is in the list ",id,id,". */
    private static boolean inCategories(JsonObject video, String categories) {
        for (JsonElement category : video.has("category") ? video.getAsJsonArray("category") : new JsonArray()) {
            if (categories.contains("," + category.getAsJsonObject().get("id").getAsString() + ",")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject page(JsonArray results) {
        JsonObject body = new JsonObject();
        body.addProperty("count", results.size());
        body.add("next", null);
        body.add("results", results);
        return body;
    }

    private static JsonObject resultsMap(JsonArray results) {
        JsonObject body = new JsonObject();
        body.add("results", results);
        return body;
    }

    private static int indexOf(JsonArray array, String field, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfUser(JsonArray coHosts, String userId) {
        for (int i = 0; i < coHosts.size(); i++) {
            if (coHosts.get(i).getAsJsonObject().getAsJsonObject("user").get("id").getAsString().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean contains(JsonObject object, String field, String value) {
        if (object == null || !object.has(field) || !object.get(field).isJsonArray()) {
            return false;
        }
        for (JsonElement element : object.getAsJsonArray(field)) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int count(JsonObject video, String field) {
        return video.has(field) && !video.get(field).isJsonNull() ? video.get(field).getAsInt() : 0;
    }

    private static String lengthOf(JsonObject video) {
        long seconds = Math.max(0, java.time.Duration.between(Instant.parse(video.get("upload_date").getAsString()), Instant.now()).getSeconds());
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static int parseInt(String value, String field) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, field + ": A valid integer is required.");
        }
    }
}
