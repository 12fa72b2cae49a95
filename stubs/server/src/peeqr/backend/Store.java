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
