/*
 * Part of the replacement backend (see BackendServer): the in-memory state that several areas
 * share. Users and videos are kept as the JSON objects the app reads (profile and video fields).
 */
package peeqr.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    private final AtomicInteger ids = new AtomicInteger(1000);

    /** Profiles by user id. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    /** Password hash (as the app sends it) by user id. */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();

    /** User id by session token. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** Videos by id. */
    public final Map<String, JsonObject> videos = new ConcurrentHashMap<>();

    /** Coin balance by user id (absent = 0). */
    public final Map<String, Integer> coins = new ConcurrentHashMap<>();

    /** Show tickets held, as "userId:showId" -> ticket tier id. */
    public final Map<String, String> tickets = new ConcurrentHashMap<>();

    /** Ticket tiers (show classes) by tier id, as the JSON the app reads (id, tier_name, show_id, price, ...). */
    public final Map<String, JsonObject> tiers = new ConcurrentHashMap<>();

    /** Pearls by user id (absent = 0): the current ones, and all ever earned (see WalletRoutes). */
    public final Map<String, Integer> pearls = new ConcurrentHashMap<>();
    public final Map<String, Integer> alltimePearls = new ConcurrentHashMap<>();

    /** Coin movements per user, oldest first: {coin_qty, created, type "RECHARGED"/"SPENT"} (see WalletRoutes). */
    public final Map<String, java.util.List<JsonObject>> coinHistory = new ConcurrentHashMap<>();

    /**
     * Stand-in for Facebook's and Twitter's own servers: the social account each access token they
     * issued belongs to ({"provider": "facebook"|"twitter", "uid", "name", "email"?}).
     */
    public final Map<String, JsonObject> socialTokens = new ConcurrentHashMap<>();

    /** What the server e-mailed (codes, links), by address, newest last. */
    public final Map<String, java.util.List<String>> mail = new ConcurrentHashMap<>();

    /** Shows (the app's channels) by id, as the JSON the app reads (id, user, show_name, description, show_type, category, thumbnail). */
    public final Map<String, JsonObject> shows = new ConcurrentHashMap<>();

    /** The users' annotation library by id: id, user (owner id), name, link, size, background, date_created. */
    public final Map<String, JsonObject> annotations = new ConcurrentHashMap<>();

    /** Users each user subscribed to: user id -> subscribed user ids. */
    public final Map<String, java.util.Set<String>> subscriptions = new ConcurrentHashMap<>();

    /** Users each user blocked: user id -> blocked user ids. */
    public final Map<String, java.util.Set<String>> blocks = new ConcurrentHashMap<>();

    /** Videos each user watched, newest last: user id -> video ids. */
    public final Map<String, java.util.List<String>> history = new ConcurrentHashMap<>();

    /** Home banners, in order: {banner_url, link_url} (see BrowseRoutes). */
    public final java.util.List<JsonObject> banners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Video collections, in order: {id, name, video_ids: [video id...]} (see BrowseRoutes). */
    public final java.util.List<JsonObject> collections = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Notifications per user id, newest last: {type, action_type, history_date, user, video, show, ticket_tier, message, text} (see notify). */
    public final Map<String, java.util.List<JsonObject>> notifications = new ConcurrentHashMap<>();

    /** Notification settings each user saved (the fields of POST notification_setting/), by user id. */
    public final Map<String, JsonObject> notificationSettings = new ConcurrentHashMap<>();

    /** Feedback received by the feedback host: {user, subject, reply_to, message, files: [names]}, oldest first. */
    public final java.util.List<JsonObject> feedback = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** Diagnostic logs received: the log host's uploads {user, email_subject, email_text} and the log API's entries
     * {userId, datetime, action, status, param, domain}, oldest first. */
    public final java.util.List<JsonObject> logUploads = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    public final java.util.List<JsonObject> logEntries = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /**
     * Records a notification for a user (what the server does when someone acts on the user's content):
     * type is the kind the app shows ("like", "comment", "subscribes", "show", ...), actor the profile of whoever
     * acted; video, show and tier may be null. Read back by GET /api/v2.1/history/ (BrowseRoutes).
     */
    public JsonObject notify(String userId, String type, int actionType, JsonObject actor, JsonObject video,
                             JsonObject show, JsonObject tier, String text) {
        JsonObject notification = new JsonObject();
        notification.addProperty("type", type);
        notification.addProperty("action_type", actionType);
        notification.addProperty("history_date", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        notification.add("user", actor);
        notification.add("video", video);
        notification.add("show", show);
        notification.add("ticket_tier", tier);
        notification.addProperty("text", text);
        notification.addProperty("message", text);
        notifications.computeIfAbsent(userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(notification);
        return notification;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** A new session token for the user. */
    public String signIn(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user of an Authorization header "Bearer <token>", or null. */
    public JsonObject userForToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String userId = tokens.get(authorization.substring(7));
        return userId == null ? null : users.get(userId);
    }

    public JsonObject userByField(String field, String value) {
        for (JsonObject user : users.values()) {
            if (user.has(field) && !user.get(field).isJsonNull() && user.get(field).getAsString().equalsIgnoreCase(value)) {
                return user;
            }
        }
        return null;
    }
}
