/*
 * Part of the replacement backend (see BackendServer): the settings API: notification settings, the blocked users
 * list and unblocking, and the feedback host (multipart POST /api/v2.1/send/feedback/ with screenshots).
 */
package peeqr.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SettingsRoutes {

    private static final String[] NOTIFICATION_FIELDS = {"new_stream", "tag", "like", "share", "send_gift",
            "subscribe", "comment", "advocate_request", "advocate_send"};

    private final Store store;

    SettingsRoutes(BackendServer server) {
        store = server.store;
        server.route("POST", "/api/v2\\.1/notification_setting/", this::updateNotificationSettings);
        server.route("GET", "/api/v2\\.1/block/", this::blockedUsers);
        server.route("DELETE", "/api/v2\\.1/block/", this::unblock);
        server.route("POST", "/api/v2\\.1/send/feedback/", this::feedback);
    }

    private Object updateNotificationSettings(Request req) {
        String userId = req.user().get("id").getAsString();
        JsonObject settings = new JsonObject();
        for (String field : NOTIFICATION_FIELDS) {
            String value = req.require(field);
            if (!value.equals("true") && !value.equals("false")) {
                throw new BackendServer.Fail(400, field + ": Must be a valid boolean.");
            }
            settings.addProperty(field, Boolean.parseBoolean(value));
        }
        store.notificationSettings.put(userId, settings);
        return settings;
    }

    private Object blockedUsers(Request req) {
        JsonArray list = new JsonArray();
        for (String id : blocked(req.user())) {
            JsonObject user = store.users.get(id);
            if (user != null) {
                list.add(user);
            }
        }
        JsonObject body = new JsonObject();
        body.add("block_user", list);
        return body;
    }

    private Object unblock(Request req) {
        String userId = req.require("user_id");
        if (!blocked(req.user()).remove(userId)) {
            throw new BackendServer.Fail(400, "This user is not blocked.");
        }
        return BackendServer.Reply.empty(204);
    }

    private Set<String> blocked(JsonObject user) {
        return store.blocks.computeIfAbsent(user.get("id").getAsString(), id -> Collections.synchronizedSet(new HashSet<>()));
    }

    /** The feedback mail: the sender's reply address and message, and the screenshots sent as "files" parts. */
    private Object feedback(Request req) {
        JsonObject user = req.user();
        String replyTo = req.require("reply_to");
        if (!replyTo.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new BackendServer.Fail(400, "reply_to: Enter a valid email address.");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("user", user.get("id").getAsString());
        mail.addProperty("subject", req.require("subject"));
        mail.addProperty("reply_to", replyTo);
        mail.addProperty("message", req.require("message"));
        JsonArray files = new JsonArray();
        String type = req.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            // several parts share the name "files"; list each one's file name
            Matcher part = Pattern.compile("name=\"files\"; filename=\"([^\"]*)\"")
                    .matcher(new String(req.body, StandardCharsets.ISO_8859_1));
            while (part.find()) {
                files.add(part.group(1));
            }
        }
        mail.add("files", files);
        store.feedback.add(mail);
        JsonObject body = new JsonObject();
        body.addProperty("detail", "Feedback sent.");
        return body;
    }
}
