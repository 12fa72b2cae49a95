/*
 * Part of the replacement backend (see BackendServer): watching. A show video's view access and
 * its signed play URL, like/favourite/flag, view tracking and the view heartbeat, related videos,
 * annotation clicks, comments, gifts (the API Gateway's gift list and gift send, paid through
 * WalletRoutes' coin and pearl moves; a stream's last gifts, top spenders and pearl summary), and the
 * moderation of commenters (mute on a video; block, whose list and unblock are in SettingsRoutes). Viewer events (comment, like, view, exit_view,
 * gift) go to the broadcaster's room over SocketHub. Video fields shared with BroadcastRoutes:
 * "liked_by", "favourited_by", "flagged_by" (user ids) and "viewers" (viewer photos).
 */
package peeqr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class WatchRoutes {

    /** The gift catalogue: id, name, image, price in coins (the server's reference data). */
    static final Object[][] GIFTS = {
            {1, "Rose", "rose.png", 5}, {2, "Heart", "heart.png", 10}, {3, "Star", "star.png", 20},
            {4, "Cake", "cake.png", 50}, {5, "Crown", "crown.png", 100}, {6, "Diamond", "diamond.png", 200},
            {7, "Rocket", "rocket.png", 500}, {8, "Castle", "castle.png", 1000}, {9, "Island", "island.png", 5000}};

    private final BackendServer server;
    private final Store store;

    /** Comments by video id, oldest first. */
    final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /** Users muted on a video, by video id. */
    final Map<String, Set<String>> muted = new ConcurrentHashMap<>();
    /** Heartbeats received, by "videoId:userId". */
    final Map<String, Integer> heartbeats = new ConcurrentHashMap<>();
    /** Annotation clicks, by "annotationId:videoId". */
    final Map<String, Integer> annotationClicks = new ConcurrentHashMap<>();
    /** Coins spent on gifts in a stream, by video id then sender id. */
    final Map<String, Map<String, Integer>> giftCoins = new ConcurrentHashMap<>();
    /** Gifts sent in a stream, by video id, oldest first: {username, gift_name, img_url, message}. */
    final Map<String, List<JsonObject>> gifts = new ConcurrentHashMap<>();

    WatchRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;

        server.route("GET", "/api/v2\\.1/show/([^/]+)/get_view_access/(\\d+)/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(2));
            boolean access = hasAccess(user, video);
            JsonObject body = new JsonObject();
            body.addProperty("access", access);
            body.addProperty("code", access ? "200" : "403");
            body.addProperty("message", access ? "Access granted." : "You need a ticket for this show.");
            return body;
        });

        server.route("GET", "/api/v2\\.1/videos_play_url/(\\d+)/signed_play_url/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            if (!hasAccess(user, video)) {
                throw new BackendServer.Fail(403, "You need a ticket for this show.");
            }
            JsonObject results = new JsonObject();
            results.addProperty("signed_url", playUrl(video) + "?signature="
                    + Integer.toHexString((user.get("id").getAsString() + ":" + video.get("id").getAsString()).hashCode()));
            JsonObject body = new JsonObject();
            body.add("results", results);
            return body;
        });

        server.route("POST", "/api/v2\\.1/videos_action/(\\d+)/(like|favourite|flag)/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            String userId = id(user);
            if (muted.getOrDefault(id(video), Collections.emptySet()).contains(userId)) {
                throw new BackendServer.Fail(400, "You are muted on this video.");
            }
            JsonArray by = array(video, byField(request.group(2)));
            if (!has(by, userId)) {
                by.add(userId);
                if (!request.group(2).equals("flag")) {
                    notifyOwner(video, user, request.group(2), request.group(2).equals("like") ? 0 : 1, request.group(2) + "d your video");
                }
                if (request.group(2).equals("like")) {
                    video.addProperty("like", by.size());
                    emitEvent(video, user, "like", "liked the stream", "like_count", by.size());
                }
            }
            return action(video, request.group(2), true);
        });

        server.route("DELETE", "/api/v2\\.1/videos_action/(\\d+)/(like|favourite|flag)/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            JsonArray by = array(video, byField(request.group(2)));
            for (int i = 0; i < by.size(); i++) {
                if (by.get(i).getAsString().equals(id(user))) {
                    by.remove(i);
                    break;
                }
            }
            if (request.group(2).equals("like")) {
                video.addProperty("like", by.size());
                emitEvent(video, user, "unlike", "", "like_count", by.size());
            }
            return action(video, request.group(2), false);
        });

        server.route("POST", "/api/v2\\.1/videos_view/(\\d+)/view/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            refuseBlocked(user, video);
            JsonArray viewers = array(video, "viewers");
            if (indexOf(viewers, user.get("username").getAsString()) < 0) {
                JsonObject photo = new JsonObject();
                photo.add("id", user.get("id"));
                photo.add("username", user.get("username"));
                photo.add("name_display", user.get("name_display"));
                photo.add("photo", user.get("photo"));
                viewers.add(photo);
            }
            increment(video, "view");
            increment(video, "view_count");
            watched(user, video);
            if (Boolean.parseBoolean(request.param("is_live"))) {
                increment(video, "live_view_count");
                video.addProperty("live_concurrent_count", viewers.size());
                emitEvent(video, user, "view", "joined", "live_concurrent_count", viewers.size());
            }
            return BackendServer.Reply.empty(201);
        });

        server.route("DELETE", "/api/v2\\.1/videos_view/(\\d+)/view/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            JsonArray viewers = array(video, "viewers");
            int at = indexOf(viewers, user.get("username").getAsString());
            if (at < 0) {
                throw new BackendServer.Fail(404, "Not found.");
            }
            viewers.remove(at);
            video.addProperty("live_concurrent_count", viewers.size());
            emitEvent(video, user, "exit_view", "", "live_concurrent_count", viewers.size());
            return BackendServer.Reply.empty(204);
        });

        server.route("GET", "/api/v2\\.1/videos_heartbeat/(\\d+)/view_heartbeat/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            refuseBlocked(user, video);
            // The first heartbeat of a user counts as a view of a recorded video.
            if (heartbeats.merge(id(video) + ":" + id(user), 1, Integer::sum) == 1 && !isLive(video)) {
                increment(video, "view");
                increment(video, "view_count");
                watched(user, video);
            }
            return BackendServer.Reply.empty(200);
        });

        server.route("POST", "/api/v2\\.1/videos/(\\d+)/related/", request -> {
            request.user();
            JsonObject video = video(request.group(1));
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject other : store.videos.values()) {
                if (!id(other).equals(id(video)) && (owner(other).equals(owner(video)) || sharesCategory(other, video))) {
                    related.add(other);
                }
            }
            related.sort((a, b) -> Integer.parseInt(id(b)) - Integer.parseInt(id(a)));
            JsonArray results = new JsonArray();
            related.forEach(results::add);
            JsonObject body = new JsonObject();
            body.addProperty("count", results.size());
            body.add("next", null);
            body.add("results", results);
            return body;
        });

        server.route("POST", "/api/v2\\.1/annotations/([^/]+)/click/", request -> {
            request.user();
            video(request.require("video_id"));
            annotationClicks.merge(request.group(1) + ":" + request.param("video_id"), 1, Integer::sum);
            return BackendServer.Reply.empty(201);
        });

        server.route("GET", "/api/v2\\.1/videos_comment/(\\d+)/comments/", request -> {
            request.user();
            JsonObject video = video(request.group(1));
            List<JsonObject> all = new ArrayList<>(comments.getOrDefault(id(video), Collections.emptyList()));
            Collections.reverse(all);
            int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
            int from = (page - 1) * 20;
            if (page < 1 || (from >= all.size() && page > 1)) {
                throw new BackendServer.Fail(404, "Invalid page.");
            }
            JsonArray results = new JsonArray();
            all.subList(from, Math.min(all.size(), from + 20)).forEach(results::add);
            JsonObject body = new JsonObject();
            body.addProperty("count", all.size());
            body.add("next", null);
            if (from + 20 < all.size()) {
                body.addProperty("next", server.url() + request.path + "?page=" + (page + 1));
            }
            body.add("results", results);
            return body;
        });

        server.route("POST", "/api/v2\\.1/videos_comment/(\\d+)/comments/", request -> {
            JsonObject user = request.user();
            JsonObject video = video(request.group(1));
            String text = request.require("text");
            if (muted.getOrDefault(id(video), Collections.emptySet()).contains(id(user))) {
                throw new BackendServer.Fail(400, "You are muted on this video.");
            }
            refuseBlocked(user, video);
            List<JsonObject> list = comments.computeIfAbsent(id(video), key -> Collections.synchronizedList(new ArrayList<>()));
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.nextId());
            comment.addProperty("text", text);
            comment.addProperty("type", "comment");
            comment.addProperty("duration", request.param("duration"));
            comment.addProperty("date_created", Instant.now().toString());
            comment.add("user", user.deepCopy());
            list.add(comment);
            video.addProperty("comment_count", list.size());
            emitEvent(video, user, "comment", text, "comment_count", list.size());
            notifyOwner(video, user, "comment", 2, text);
            return comment;
        });

        server.route("GET", "/api/v2\\.1/videos_mute_user/(\\d+)/mute/", request -> {
            request.user();
            JsonObject video = video(request.group(1));
            return users("muted_user", muted.getOrDefault(id(video), Collections.emptySet()));
        });

        server.route("POST", "/api/v2\\.1/videos_mute_user/(\\d+)/mute/", request -> {
            JsonObject video = ownVideo(request);
            String target = existingUser(request.require("user_id"));
            if (target.equals(owner(video))) {
                throw new BackendServer.Fail(400, "You can't mute yourself.");
            }
            muted.computeIfAbsent(id(video), key -> ConcurrentHashMap.newKeySet()).add(target);
            return message("User muted.");
        });

        server.route("DELETE", "/api/v2\\.1/videos_mute_user/(\\d+)/mute/", request -> {
            JsonObject video = ownVideo(request);
            String target = existingUser(request.require("user_id"));
            if (!muted.getOrDefault(id(video), Collections.emptySet()).remove(target)) {
                throw new BackendServer.Fail(400, "The user is not muted.");
            }
            return message("User unmuted.");
        });

        server.route("POST", "/api/v2\\.1/block/", request -> {
            JsonObject user = request.user();
            String target = existingUser(request.require("user_id"));
            if (target.equals(id(user))) {
                throw new BackendServer.Fail(400, "You can't block yourself.");
            }
            store.blocks.computeIfAbsent(id(user), key -> Collections.synchronizedSet(new java.util.HashSet<>())).add(target);
            return message("User blocked.");
        });

        server.route("GET", "/prodV12/items/gift/list", request -> {
            JsonArray data = new JsonArray();
            for (Object[] gift : GIFTS) {
                JsonObject item = new JsonObject();
                item.addProperty("gift_id", (Integer) gift[0]);
                item.addProperty("gift_name", (String) gift[1]);
                item.addProperty("gift_img_url", server.url() + "/gifts/" + gift[2]);
                item.addProperty("gift_price", (Integer) gift[3]);
                data.add(item);
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", "ok");
            body.add("data", data);
            return body;
        });

        server.route("POST", "/prodV12/transaction/gift/send", this::sendGift);

        // The stream's newest gifts first, num_rows of them (10 when not given).
        server.route("POST", "/prodV12/transaction/gift/last", request -> {
            JsonObject payload = request.json();
            JsonObject video = streamOf(payload);
            JsonArray data = new JsonArray();
            if (video != null) {
                int rows = payload.has("num_rows") && !payload.get("num_rows").isJsonNull() ? payload.get("num_rows").getAsInt() : 10;
                List<JsonObject> sent = new ArrayList<>(gifts.getOrDefault(id(video), Collections.emptyList()));
                Collections.reverse(sent);
                sent.subList(0, Math.max(0, Math.min(rows, sent.size()))).forEach(data::add);
            }
            return status(video != null, data);
        });

        server.route("POST", "/prodV12/transaction/coins/topspender", request -> {
            JsonObject video = streamOf(request.json());
            return status(video != null, video == null ? new JsonArray() : topSpenders(video));
        });

        // Pearls the broadcaster earned in the stream and coins its viewers spent on gifts there.
        server.route("POST", "/prodV12/reports/summarize", request -> {
            JsonObject video = streamOf(request.json());
            if (video == null) {
                return status(false, null);
            }
            int coins = 0;
            for (int spent : giftCoins.getOrDefault(id(video), Collections.emptyMap()).values()) {
                coins += spent;
            }
            JsonObject data = new JsonObject();
            data.addProperty("stream_id", id(video));
            data.addProperty("total_pearl_sum", count(video, "pearl"));
            data.addProperty("total_coin_sum", coins);
            return status(true, data);
        });
    }

    /** Debits the sender, credits the broadcaster's pearls and ranks the stream's top spenders. */
    private Object sendGift(Request request) {
        JsonObject payload = request.json();
        JsonObject body = new JsonObject();
        JsonObject sender = payload.has("user_id") ? store.users.get(payload.get("user_id").getAsString()) : null;
        JsonObject video = streamOf(payload);
        Object[] gift = null;
        for (Object[] item : GIFTS) {
            if (payload.has("gift_id") && item[0].equals(payload.get("gift_id").getAsInt())) {
                gift = item;
            }
        }
        int price = gift == null ? 0 : (Integer) gift[3];
        String senderId = sender == null ? null : id(sender);
        if (sender == null || video == null || gift == null || owner(video).equals(senderId)
                || !WalletRoutes.spendCoins(store, senderId, price)) {
            body.addProperty("status", "nok");
            return body;
        }
        WalletRoutes.earnPearls(store, owner(video), price);
        int pearls = store.alltimePearls.getOrDefault(owner(video), 0);
        video.addProperty("pearl", count(video, "pearl") + price);
        giftCoins.computeIfAbsent(id(video), key -> new ConcurrentHashMap<>()).merge(senderId, price, Integer::sum);
        JsonObject sent = new JsonObject();
        sent.add("username", sender.get("username"));
        sent.addProperty("gift_name", (String) gift[1]);
        sent.addProperty("img_url", server.url() + "/gifts/" + gift[2]);
        sent.addProperty("message", sender.get("username").getAsString() + " sent a " + gift[1]);
        gifts.computeIfAbsent(id(video), key -> Collections.synchronizedList(new ArrayList<>())).add(sent);
        JsonArray top = topSpenders(video);
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", store.nextId());
        data.addProperty("coins_used", price);
        data.addProperty("sender_current_coins", store.coins.getOrDefault(senderId, 0));
        data.addProperty("broadcaster_alltime_pearls", pearls);
        data.add("top_spender", top);
        data.addProperty("server_timestamp", Instant.now().toString());
        JsonObject event = new JsonObject();
        event.addProperty("cmd", "gift");
        event.add("user_id", sender.get("id"));
        event.add("message", sent.get("message"));
        event.add("gift_image_url", sent.get("img_url"));
        event.addProperty("broadcaster_alltime_pearls", String.valueOf(pearls));
        emit(video, "gift", event);
        notifyOwner(video, sender, "gift", 10, "sent you a " + gift[1]);
        body.addProperty("status", "ok");
        body.add("data", data);
        return body;
    }

    /** The stream's gift senders, most coins spent first: {photo, user_id, username, coin_qty}. */
    private JsonArray topSpenders(JsonObject video) {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(giftCoins.getOrDefault(id(video), Collections.emptyMap()).entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray top = new JsonArray();
        for (Map.Entry<String, Integer> entry : ranked) {
            JsonObject spender = store.users.get(entry.getKey());
            JsonObject row = new JsonObject();
            row.add("photo", spender.get("photo"));
            row.addProperty("user_id", Integer.parseInt(entry.getKey()));
            row.add("username", spender.get("username"));
            row.addProperty("coin_qty", entry.getValue());
            top.add(row);
        }
        return top;
    }

    /** The video named by a wallet body's stream_id, or null. */
    private JsonObject streamOf(JsonObject payload) {
        return payload.has("stream_id") && !payload.get("stream_id").isJsonNull()
                ? store.videos.get(payload.get("stream_id").getAsString()) : null;
    }

    /** A wallet answer: {"status": "ok"|"nok", "data": data}. */
    private static JsonObject status(boolean ok, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", ok ? "ok" : "nok");
        body.add("data", data);
        return body;
    }

    /** The owner hears of another user's action on the video (notifications tab). */
    private void notifyOwner(JsonObject video, JsonObject actor, String type, int actionType, String text) {
        if (!owner(video).equals(id(actor))) {
            BrowseRoutes.notify(store, owner(video), type, actionType, actor.deepCopy(), video.deepCopy(), null, null, text);
        }
    }

    /** The video goes to the end of the user's watch history (the history playlist). */
    private void watched(JsonObject user, JsonObject video) {
        List<String> history = store.history.computeIfAbsent(id(user), key -> Collections.synchronizedList(new ArrayList<>()));
        history.remove(id(video));
        history.add(id(video));
    }

    /** A show video is open to its owner and to holders of a ticket for its show. */
    private boolean hasAccess(JsonObject user, JsonObject video) {
        String showId = video.has("show_id") && !video.get("show_id").isJsonNull() ? video.get("show_id").getAsString() : "";
        return showId.isEmpty() || owner(video).equals(id(user)) || store.tickets.containsKey(id(user) + ":" + showId);
    }

    private void refuseBlocked(JsonObject user, JsonObject video) {
        if (store.blocks.getOrDefault(owner(video), Collections.emptySet()).contains(id(user))) {
            throw new BackendServer.Fail(400, "You have been blocked by the broadcaster.");
        }
    }

    private JsonObject video(String id) {
        JsonObject video = store.videos.get(id);
        if (video == null) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return video;
    }

    private JsonObject ownVideo(Request request) {
        JsonObject video = video(request.group(1));
        if (!owner(video).equals(id(request.user()))) {
            throw new BackendServer.Fail(403, "You do not have permission to perform this action.");
        }
        return video;
    }

    private String existingUser(String id) {
        if (!store.users.containsKey(id)) {
            throw new BackendServer.Fail(404, "User not found.");
        }
        return id;
    }

    private JsonObject users(String key, Set<String> ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) {
            if (store.users.containsKey(id)) {
                list.add(store.users.get(id));
            }
        }
        JsonObject body = new JsonObject();
        body.add(key, list);
        return body;
    }

    private JsonObject action(JsonObject video, String type, boolean value) {
        JsonObject body = new JsonObject();
        body.addProperty(type, String.valueOf(value));
        body.addProperty("like_count", String.valueOf(count(video, "like")));
        return body;
    }

    private void emitEvent(JsonObject video, JsonObject user, String cmd, String message, String countField, int count) {
        JsonObject event = new JsonObject();
        event.addProperty("cmd", cmd);
        event.add("user_id", user.get("id"));
        event.add("user", user.get("username"));
        event.add("name_display", user.get("name_display"));
        event.add("photo", user.get("photo"));
        event.addProperty("message", message);
        event.addProperty(countField, count);
        event.addProperty("view_count", count(video, "view_count"));
        emit(video, "comment", event);
    }

    private void emit(JsonObject video, String event, JsonObject data) {
        if (video.has("uuid") && isLive(video)) {
            server.socket.emit(video.get("uuid").getAsString(), event, data);
        }
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        body.addProperty("type", "notice");
        return body;
    }

    private static String playUrl(JsonObject video) {
        return video.has("play_url") && !video.get("play_url").isJsonNull() ? video.get("play_url").getAsString() : "";
    }

    private static boolean isLive(JsonObject video) {
        return video.has("live") && !video.get("live").isJsonNull() && video.get("live").getAsBoolean();
    }

    private static boolean sharesCategory(JsonObject a, JsonObject b) {
        if (!a.has("category") || !b.has("category") || !a.get("category").isJsonArray() || !b.get("category").isJsonArray()) {
            return false;
        }
        for (JsonElement x : a.getAsJsonArray("category")) {
            for (JsonElement y : b.getAsJsonArray("category")) {
                if (x.getAsJsonObject().get("id").getAsString().equals(y.getAsJsonObject().get("id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String id(JsonObject object) {
        return object.get("id").getAsString();
    }

    private static String owner(JsonObject video) {
        return video.getAsJsonObject("user").get("id").getAsString();
    }

    private static JsonArray array(JsonObject object, String field) {
        if (!object.has(field) || !object.get(field).isJsonArray()) {
            object.add(field, new JsonArray());
        }
        return object.getAsJsonArray(field);
    }

    /** The video field listing who liked, favourited or flagged it. */
    private static String byField(String type) {
        return type.equals("like") ? "liked_by" : type.equals("favourite") ? "favourited_by" : "flagged_by";
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int indexOf(JsonArray viewers, String username) {
        for (int i = 0; i < viewers.size(); i++) {
            if (viewers.get(i).getAsJsonObject().get("username").getAsString().equals(username)) {
                return i;
            }
        }
        return -1;
    }

    private static int count(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsInt() : 0;
    }

    private static void increment(JsonObject object, String field) {
        object.addProperty(field, count(object, field) + 1);
    }
}
