/*
 * Part of the replacement backend (see BackendServer): the account API: sign-in, sign-up, devices, passwords, profile and social connections.
 * It also stands in for Twitter's OAuth 1.0a endpoints (/oauth/...), which the served twitter4j
 * reaches when a test points its configuration here; Facebook access tokens are issued by the
 * Facebook SDK's login result, and both providers' tokens resolve through Store.socialTokens.
 */
package peeqr.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {

    private final Store store;

    /** The push registration id of each user's mobile device, by user id. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();

    private final Random random = new Random();

    private static final int USERTAG_DAYS = 30;

    /** Where Twitter's authorize page sends the user back to (the app's registered callback). */
    static final String TWITTER_CALLBACK = "https://peeqr.app.example/twitter/callback";

    /** Linked social accounts ({"provider", "token", "token_secret", "uid"}), by "userId:provider". */
    private final Map<String, JsonObject> connections = new ConcurrentHashMap<>();

    /** The provider an account was made with by a social sign-in, by user id. */
    private final Map<String, String> signedUpWith = new ConcurrentHashMap<>();

    /** Twitter request tokens waiting for the user's approval and exchange. */
    private final Map<String, JsonObject> pendingTwitter = new ConcurrentHashMap<>();

    AccountRoutes(BackendServer server) {
        store = server.store;
        server.route("POST", "/api/v2\\.1/auth/registration/", this::register);
        server.route("POST", "/api/v2\\.1/auth/login/", this::login);
        server.route("GET", "/api/v2\\.1/profile/", req -> req.user());
        server.route("GET", "/api/v2\\.1/devices/mobile/", this::device);
        server.route("PATCH", "/api/v2\\.1/devices/mobile/", this::updateDevice);
        server.route("POST", "/api/v2\\.1/devices/", this::registerDevice);
        server.route("GET", "/api/v2\\.1/code/", this::sendCode);
        server.route("PATCH", "/api/v2\\.1/profile/", this::updateProfile);
        server.route("POST", "/api/v2\\.1/auth/logout/", this::logout);
        server.route("POST", "/api/v2\\.1/change_password/", this::changePassword);
        server.route("POST", "/api/v2\\.1/change_email/", this::changeEmail);
        server.route("POST", "/api/v2\\.1/auth/password/reset/", this::resetPassword);
        server.route("POST", "/api/v2\\.1/auth/(facebook|twitter)/", this::socialLogin);
        server.route("GET", "/api/v2\\.1/connect/", this::connections);
        server.route("POST", "/api/v2\\.1/connect/(facebook|twitter)/", this::connect);
        server.route("PATCH", "/api/v2\\.1/connect/(facebook|twitter)/", this::disconnect);
        // Twitter's own OAuth 1.0a endpoints (where twitter4j is pointed; see the file comment)
        server.route("POST", "/oauth/request_token", this::twitterRequestToken);
        server.route("GET", "/oauth/authenticate", this::twitterAuthorize);
        server.route("GET", "/oauth/authorize", this::twitterAuthorize);
        server.route("POST", "/oauth/access_token", this::twitterAccessToken);
    }

    private Object register(Request req) {
        String username = req.require("username");
        String email = req.require("email");
        String password = req.require("password1");
        if (!password.equals(req.param("password2"))) {
            throw new BackendServer.Fail(400, "The two password fields didn't match.");
        }
        if (store.userByField("username", username) != null) {
            throw new BackendServer.Fail(400, "A user with that username already exists.");
        }
        if (store.userByField("email", email) != null) {
            throw new BackendServer.Fail(400, "A user is already registered with this e-mail address.");
        }
        JsonObject user = newUser(username, email);
        store.passwords.put(user.get("id").getAsString(), password);
        mail(email, "Confirm your e-mail address for " + username);
        JsonObject body = new JsonObject();
        body.addProperty("detail", "Verification e-mail sent.");
        return body;
    }

    private Object login(Request req) {
        String email = req.require("email");
        String password = req.require("password");
        JsonObject user = store.userByField("email", email);
        if (user == null || !password.equals(store.passwords.get(user.get("id").getAsString()))) {
            throw new BackendServer.Fail(400, "Unable to log in with provided credentials.");
        }
        return session(user);
    }

    private Object device(Request req) {
        String regId = devices.get(req.user().get("id").getAsString());
        if (regId == null) {
            throw new BackendServer.Fail(400, "No mobile device registered.");
        }
        return deviceJson(regId);
    }

    private Object registerDevice(Request req) {
        String userId = req.user().get("id").getAsString();
        String regId = req.require("reg_id");
        req.require("dev_type");
        devices.put(userId, regId);
        return deviceJson(regId);
    }

    private Object updateDevice(Request req) {
        String userId = req.user().get("id").getAsString();
        if (!devices.containsKey(userId)) {
            throw new BackendServer.Fail(400, "No mobile device registered.");
        }
        String regId = req.require("reg_id");
        devices.put(userId, regId);
        return deviceJson(regId);
    }

    /** A new-device confirmation code, e-mailed to the user and given back for the app to compare. */
    private Object sendCode(Request req) {
        JsonObject user = req.user();
        String code = String.format("%04d", random.nextInt(10000));
        mail(user.get("email").getAsString(), code);
        JsonObject body = new JsonObject();
        body.addProperty("key", code);
        return body;
    }

    /** The signed-in user changes display name (name_display), usertag (username), photo or cover. */
    private Object updateProfile(Request req) {
        JsonObject user = req.user();
        String username = req.param("username");
        if (username != null) {
            if (username.isEmpty()) {
                throw new BackendServer.Fail(400, "username is required.");
            }
            JsonObject owner = store.userByField("username", username);
            if (owner != null && owner != user) {
                throw new BackendServer.Fail(400, "A user with that username already exists.");
            }
            int days = user.get("username_editable_days_count").getAsInt();
            if (days > 0) {
                throw new BackendServer.Fail(400, "You can change your usertag again in " + days + " days.");
            }
            user.addProperty("username", username);
            user.addProperty("username_editable_days_count", USERTAG_DAYS);
        }
        String name = req.param("name_display");
        if (name != null) {
            if (name.isEmpty()) {
                throw new BackendServer.Fail(400, "name_display is required.");
            }
            user.addProperty("name_display", name);
        }
        // A photo or cover is the address of a file the user uploaded (under the user's name)
        for (String field : new String[]{"photo", "cover_photo"}) {
            String url = req.param(field);
            if (url != null) {
                if (!url.matches("https?://[^/]+/" + java.util.regex.Pattern.quote(user.get("username").getAsString()) + "/.+")) {
                    throw new BackendServer.Fail(400, "Enter a valid URL.");
                }
                user.addProperty(field, url);
            }
        }
        user.addProperty("date_modified", java.time.Instant.now().toString());
        return user;
    }

    private Object logout(Request req) {
        req.user();
        store.tokens.remove(req.header("Authorization").substring(7));
        return new JsonObject();
    }

    private Object changePassword(Request req) {
        JsonObject user = req.user();
        store.passwords.put(user.get("id").getAsString(), req.require("password"));
        return new JsonObject();
    }

    /** A new address is unverified until the link mailed to it is followed. */
    private Object changeEmail(Request req) {
        JsonObject user = req.user();
        String email = req.require("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new BackendServer.Fail(400, "Enter a valid email address.");
        }
        JsonObject owner = store.userByField("email", email);
        if (owner != null && owner != user) {
            throw new BackendServer.Fail(400, "A user is already registered with this e-mail address.");
        }
        user.addProperty("email", email);
        user.addProperty("verified", false);
        mail(email, "Confirm your e-mail address for " + user.get("username").getAsString());
        return new JsonObject();
    }

    /** Code "20": a reset link was mailed; "40": no account has that address. */
    private Object resetPassword(Request req) {
        String email = req.require("email");
        JsonObject user = store.userByField("email", email);
        JsonObject body = new JsonObject();
        if (user == null) {
            body.addProperty("success", "No account is registered with this e-mail address.");
            body.addProperty("code", "40");
        } else {
            mail(email, "Reset your password: /reset/" + store.signIn(user.get("id").getAsString()));
            body.addProperty("success", "Password reset e-mail has been sent.");
            body.addProperty("code", "20");
        }
        return body;
    }

    /**
     * Signs in with a Facebook or Twitter access token: the account that token's social account
     * is connected to, or a new account made from it.
     */
    private Object socialLogin(Request req) {
        String provider = req.group(1);
        JsonObject identity = identity(provider, req.require("access_token"));
        JsonObject user = null;
        for (Map.Entry<String, JsonObject> linked : connections.entrySet()) {
            if (linked.getKey().endsWith(":" + provider) && sameAccount(linked.getValue(), identity)) {
                user = store.users.get(linked.getKey().substring(0, linked.getKey().indexOf(':')));
            }
        }
        if (user == null) {
            String username = identity.get("name").getAsString().replaceAll("\\W", "").toLowerCase();
            while (store.userByField("username", username) != null) {
                username += random.nextInt(10);
            }
            String email = identity.has("email") ? identity.get("email").getAsString() : "";
            user = newUser(username, email);
            user.addProperty("name_display", identity.get("name").getAsString());
            user.addProperty("verified", !email.isEmpty());
            signedUpWith.put(user.get("id").getAsString(), provider);
            connections.put(user.get("id").getAsString() + ":" + provider, connection(provider, req));
        }
        return session(user);
    }

    private Object connections(Request req) {
        String userId = req.user().get("id").getAsString();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String provider : new String[]{"facebook", "twitter"}) {
            JsonObject linked = connections.get(userId + ":" + provider);
            if (linked != null) {
                list.add(linked);
            }
        }
        return list;
    }

    /** Links a social account; refused for the provider the account signed up with, or one linked elsewhere. */
    private Object connect(Request req) {
        String userId = req.user().get("id").getAsString();
        String provider = req.group(1);
        if (provider.equals(signedUpWith.get(userId))) {
            throw new BackendServer.Fail(400, "You are logged in with " + provider + ".");
        }
        JsonObject identity = identity(provider, req.require("access_token"));
        for (Map.Entry<String, JsonObject> linked : connections.entrySet()) {
            if (linked.getKey().endsWith(":" + provider) && !linked.getKey().startsWith(userId + ":")
                    && sameAccount(linked.getValue(), identity)) {
                throw new BackendServer.Fail(400, "This " + provider + " account is connected to another user.");
            }
        }
        connections.put(userId + ":" + provider, connection(provider, req));
        return new JsonObject();
    }

    /** The app's PATCH of a connection unlinks it. */
    private Object disconnect(Request req) {
        String userId = req.user().get("id").getAsString();
        if (connections.remove(userId + ":" + req.group(1)) == null) {
            throw new BackendServer.Fail(400, req.group(1) + " is not connected.");
        }
        return new JsonObject();
    }

    // Twitter's OAuth 1.0a: a request token, the user's approval on the authorize page (which
    // redirects to the app's callback with a verifier), then the verifier exchanged for an access
    // token of that Twitter user.

    private Object twitterRequestToken(Request req) {
        if (!String.valueOf(req.header("Authorization")).contains("oauth_consumer_key")) {
            throw new BackendServer.Fail(401, "Could not authenticate you.");
        }
        String token = "rt" + store.nextId();
        pendingTwitter.put(token, new JsonObject());
        return BackendServer.Reply.bytes("application/x-www-form-urlencoded", ("oauth_token=" + token
                + "&oauth_token_secret=rs" + token + "&oauth_callback_confirmed=true").getBytes());
    }

    /**
     * The authorize page, approved by the Twitter user named in screen_name (or denied with deny),
     * sending the browser to the callback.
     */
    private Object twitterAuthorize(Request req) {
        String token = req.require("oauth_token");
        JsonObject pending = pendingTwitter.get(token);
        if (pending == null) {
            throw new BackendServer.Fail(400, "Invalid request token.");
        }
        String location;
        if (req.param("deny") != null) {
            location = TWITTER_CALLBACK + "?denied=" + token;
        } else {
            String verifier = "v" + store.nextId();
            pending.addProperty("verifier", verifier);
            pending.addProperty("name", req.require("screen_name"));
            location = TWITTER_CALLBACK + "?oauth_token=" + token + "&oauth_verifier=" + verifier;
        }
        // The page sends the browser on to the callback at once
        return BackendServer.Reply.bytes("text/html", ("<html><head><meta http-equiv=\"refresh\" content=\"0;url="
                + location + "\"></head></html>").getBytes());
    }

    private Object twitterAccessToken(Request req) {
        String authorization = String.valueOf(req.header("Authorization"));
        String token = oauthParam(authorization, "oauth_token");
        JsonObject pending = token == null ? null : pendingTwitter.remove(token);
        if (pending == null || !pending.has("verifier")
                || !pending.get("verifier").getAsString().equals(req.param("oauth_verifier") != null
                        ? req.param("oauth_verifier") : oauthParam(authorization, "oauth_verifier"))) {
            throw new BackendServer.Fail(401, "Invalid request token.");
        }
        String name = pending.get("name").getAsString();
        String uid = String.valueOf(Math.abs(name.hashCode()));
        String accessToken = uid + "-at" + store.nextId();
        String secret = "as" + store.nextId();
        JsonObject identity = new JsonObject();
        identity.addProperty("provider", "twitter");
        identity.addProperty("uid", uid);
        identity.addProperty("name", name);
        store.socialTokens.put(accessToken, identity);
        return BackendServer.Reply.bytes("application/x-www-form-urlencoded", ("oauth_token=" + accessToken
                + "&oauth_token_secret=" + secret + "&user_id=" + uid + "&screen_name=" + name).getBytes());
    }

    // ------------------------------------------------------------------------------------------

    private JsonObject newUser(String username, String email) {
        String id = String.valueOf(store.nextId());
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("username", username);
        user.addProperty("name_display", username);
        user.add("photo", null);
        // no cover is "", what the app takes for none (its "Cover" thumbnail choice compares with "")
        user.addProperty("cover_photo", "");
        for (String count : new String[]{"share_count", "like_count", "subscriber_count", "comment_count",
                "coin_qty", "alltime_pearl_qty", "pearl_qty", "user_status"}) {
            user.addProperty(count, 0);
        }
        user.addProperty("username_editable_days_count", 0);
        user.addProperty("verified", false);
        user.addProperty("date_modified", java.time.Instant.now().toString());
        store.users.put(id, user);
        return user;
    }

    /** One session per account: signing in ends the account's sessions on other devices. */
    private JsonObject session(JsonObject user) {
        store.tokens.values().removeIf(user.get("id").getAsString()::equals);
        JsonObject body = new JsonObject();
        body.addProperty("token", store.signIn(user.get("id").getAsString()));
        body.add("user", user);
        return body;
    }

    /** The social account an access token belongs to, as Facebook or Twitter would answer, or a 400. */
    private JsonObject identity(String provider, String token) {
        JsonObject identity = store.socialTokens.get(token);
        if (identity == null || !identity.get("provider").getAsString().equals(provider)) {
            throw new BackendServer.Fail(400, "Invalid " + provider + " token.");
        }
        return identity;
    }

    private JsonObject connection(String provider, Request req) {
        JsonObject linked = new JsonObject();
        linked.addProperty("provider", provider);
        linked.addProperty("token", req.param("access_token"));
        linked.addProperty("token_secret", req.param("token_secret"));
        linked.addProperty("uid", identity(provider, req.param("access_token")).get("uid").getAsString());
        return linked;
    }

    private boolean sameAccount(JsonObject linked, JsonObject identity) {
        return linked.get("uid").getAsString().equals(identity.get("uid").getAsString());
    }

    private static String oauthParam(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "=\"([^\"]*)\"").matcher(header);
        try {
            return m.find() ? java.net.URLDecoder.decode(m.group(1), "UTF-8") : null;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject deviceJson(String regId) {
        JsonObject body = new JsonObject();
        body.addProperty("reg_id", regId);
        return body;
    }

    private void mail(String address, String text) {
        store.mail.computeIfAbsent(address.toLowerCase(), a -> java.util.Collections.synchronizedList(new ArrayList<>()))
                .add(text);
    }
}
