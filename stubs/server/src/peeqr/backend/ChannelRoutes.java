/*
 * Part of the replacement backend (see BackendServer): shows (the app's channels), their ticket tiers (classes),
 * the broadcasters invited to a class and their answers, the purchased and invited lists, and access requests.
 * Creating shows needs the creator access that the operators grant (the user's "show_access" flag); a user asks for
 * it through the feedback form. Broadcaster status: "1" invited, "2" accepted (may stream to the class).
 */
package peeqr.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class ChannelRoutes {

    private final Store store;

    /** Broadcaster invitations by id: id, tier_id, broadcaster (user id), broadcaster_status. */
    private final Map<String, JsonObject> broadcasters = new ConcurrentHashMap<>();

    ChannelRoutes(BackendServer server) {
        this.store = server.store;
        server.route("GET", "/api/v2\\.1/show/get_show_access/", req -> {
            boolean access = flag(req.user(), "show_access");
            JsonObject data = new JsonObject();
            data.addProperty("access", access);
            JsonObject body = new JsonObject();
            body.addProperty("message", access ? "You can create channels." : "You have no access to create channels.");
            body.add("data", data);
            return body;
        });
        server.route("POST", "/api/v2\\.1/show/", this::createShow);
        server.route("PATCH", "/api/v2\\.1/show/(\\d+)/", this::updateShow);
        server.route("GET", "/api/v2\\.1/show/(\\d+)/signature/", req -> {
            JsonObject user = req.user();
            ownShow(user, req.group(1));
            return UploadRoutes.sign(user.get("username").getAsString());
        });
        server.route("POST", "/api/v2\\.1/show/bulk_delete/", req -> {
            JsonObject user = req.user();
            List<String> ids = new ArrayList<>();
            for (JsonElement id : req.json().getAsJsonArray("show_ids")) {
                ownShow(user, id.getAsString());
                ids.add(id.getAsString());
            }
            for (String id : ids) {
                store.shows.remove(id);
                store.tiers.values().removeIf(tier -> id.equals(tier.get("show_id").getAsString()));
            }
            return BackendServer.Reply.empty(204);
        });
        server.route("GET", "/api/v2\\.1/show/get_my_show/", req -> {
            String me = ProfileRoutes.id(req.user());
            return ProfileRoutes.page(req, shows(show -> me.equals(owner(show))), 10);
        });
        server.route("GET", "/api/v2\\.1/show/get_user_show/", req -> {
            req.user();
            String userId = req.require("user_id");
            return ProfileRoutes.page(req, shows(show -> userId.equals(owner(show))), 25);
        });
        server.route("GET", "/api/v2\\.1/show/get_invited_show/?", req -> {
            String me = ProfileRoutes.id(req.user());
            return ProfileRoutes.page(req, shows(show -> !invitations(me, show.get("id").getAsString()).isEmpty()), 10);
        });
        server.route("GET", "/api/v2\\.1/show/get_purchased_show/?", req -> {
            String me = ProfileRoutes.id(req.user());
            return ProfileRoutes.page(req, shows(show -> store.tickets.containsKey(me + ":" + show.get("id").getAsString())), 10);
        });
        // What a broadcaster may stream to: own shows and classes, and those of accepted invitations.
        server.route("GET", "/api/v2\\.1/show/get_available_show/", req -> {
            String me = ProfileRoutes.id(req.user());
            JsonObject body = new JsonObject();
            body.add("results", array(shows(show -> !streamableTiers(me, show).isEmpty() || me.equals(owner(show)))));
            return body;
        });
        server.route("GET", "/api/v2\\.1/show/(\\d+)/get_available_ticket_tier/", req -> {
            String me = ProfileRoutes.id(req.user());
            JsonObject body = new JsonObject();
            body.add("results", array(streamableTiers(me, show(req.group(1)))));
            return body;
        });
        server.route("GET", "/api/v2\\.1/show/(\\d+)/get_invited_ticket_tier/", req -> {
            String me = ProfileRoutes.id(req.user());
            JsonObject show = show(req.group(1));
            List<JsonObject> tiers = new ArrayList<>();
            for (JsonObject tier : tiersOf(show)) {
                JsonObject shown = tier.deepCopy();
                if (me.equals(owner(show))) {
                    shown.addProperty("broadcaster_status", "2");
                } else {
                    JsonObject invitation = invitation(me, tier.get("id").getAsString());
                    if (invitation == null) {
                        continue;
                    }
                    shown.add("broadcaster_status", invitation.get("broadcaster_status"));
                }
                tiers.add(shown);
            }
            return ProfileRoutes.page(req, tiers, 10);
        });
        server.route("POST", "/api/v2\\.1/show/(\\d+)/add_ticket_tier/", req -> {
            JsonObject show = ownShow(req.user(), req.group(1));
            JsonObject tier = new JsonObject();
            tier.addProperty("id", String.valueOf(store.nextId()));
            tier.addProperty("tier_name", tierName(req));
            tier.addProperty("show_id", show.get("id").getAsString());
            tier.addProperty("sale_count", 0);
            tier.addProperty("price", price(req.require("price")));
            tier.addProperty("date_created", Instant.now().toString());
            tier.addProperty("available", true);
            store.tiers.put(tier.get("id").getAsString(), tier);
            JsonObject body = new JsonObject();
            body.add("data", tier);
            return body;
        });
        server.route("PATCH", "/api/v2\\.1/ticket_tier/(\\d+)/", req -> {
            JsonObject tier = ownTier(req.user(), req.group(1));
            tier.addProperty("tier_name", tierName(req));
            return tier;
        });
        server.route("GET", "/api/v2\\.1/ticket_tier/(\\d+)/get_all_broadcaster/", req -> {
            String me = ProfileRoutes.id(req.user());
            JsonObject tier = tier(req.group(1));
            if (!me.equals(owner(show(tier.get("show_id").getAsString()))) && invitation(me, req.group(1)) == null) {
                throw new BackendServer.Fail(403, "You do not have permission to perform this action.");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject invitation : sorted(broadcasters.values())) {
                if (invitation.get("tier_id").getAsString().equals(req.group(1))) {
                    list.add(shownInvitation(invitation));
                }
            }
            return ProfileRoutes.page(req, list, 10);
        });
        server.route("POST", "/api/v2\\.1/ticket_tier/(\\d+)/add_broadcaster/", req -> {
            JsonObject tier = ownTier(req.user(), req.group(1));
            JsonElement ids = req.json().get("broadcaster_ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new BackendServer.Fail(400, "broadcaster_ids: This list may not be empty.");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                String userId = id.getAsString();
                if (!store.users.containsKey(userId)) {
                    throw new BackendServer.Fail(400, "Invalid pk \"" + userId + "\" - object does not exist.");
                }
                if (invitation(userId, tier.get("id").getAsString()) == null) {
                    JsonObject invitation = new JsonObject();
                    invitation.addProperty("id", String.valueOf(store.nextId()));
                    invitation.addProperty("tier_id", tier.get("id").getAsString());
                    invitation.addProperty("broadcaster", userId);
                    invitation.addProperty("broadcaster_status", "1");
                    broadcasters.put(invitation.get("id").getAsString(), invitation);
                }
            }
            return BackendServer.Reply.empty(201);
        });
        server.route("DELETE", "/api/v2\\.1/ticket_tier/(\\d+)/remove_broadcaster/(\\d+)/", req -> {
            ownTier(req.user(), req.group(1));
            JsonObject invitation = broadcasters.get(req.group(2));
            if (invitation == null || !invitation.get("tier_id").getAsString().equals(req.group(1))) {
                throw new BackendServer.Fail(404, "Not found.");
            }
            broadcasters.remove(req.group(2));
            return shownInvitation(invitation);
        });
        server.route("POST", "/api/v2\\.1/broadcaster/(\\d+)/accept_invitation/", req -> {
            JsonObject invitation = ownInvitation(req.user(), req.group(1));
            if (!"1".equals(invitation.get("broadcaster_status").getAsString())) {
                throw new BackendServer.Fail(400, "This invitation has already been answered.");
            }
            invitation.addProperty("broadcaster_status", "2");
            return shownInvitation(invitation);
        });
        server.route("POST", "/api/v2\\.1/broadcaster/(\\d+)/decline_invitation/", req -> {
            JsonObject invitation = ownInvitation(req.user(), req.group(1));
            if (!"1".equals(invitation.get("broadcaster_status").getAsString())) {
                throw new BackendServer.Fail(400, "This invitation has already been answered.");
            }
            broadcasters.remove(req.group(1));
            return BackendServer.Reply.empty(204);
        });
        server.route("DELETE", "/api/v2\\.1/broadcaster/(\\d+)/", req -> {
            ownInvitation(req.user(), req.group(1));
            broadcasters.remove(req.group(1));
            return BackendServer.Reply.empty(204);
        });
    }

    private Object createShow(Request req) {
        JsonObject user = req.user();
        if (!flag(user, "show_access")) {
            throw new BackendServer.Fail(403, "You have no access to create channels.");
        }
        JsonObject show = new JsonObject();
        show.addProperty("id", String.valueOf(store.nextId()));
        show.addProperty("user", ProfileRoutes.id(user));
        show.addProperty("show_order", store.shows.size() + 1);
        show.addProperty("video_count", 0);
        show.addProperty("thumbnail", "");
        show.addProperty("icons", "");
        fill(show, req);
        store.shows.put(show.get("id").getAsString(), show);
        return shown(show);
    }

    private Object updateShow(Request req) {
        JsonObject show = ownShow(req.user(), req.group(1));
        JsonObject updated = show.deepCopy();
        fill(updated, req);
        String thumbnail = req.param("thumbnail");
        if (thumbnail != null) {
            if (!thumbnail.matches("https?://[^/]+/.+")) {
                throw new BackendServer.Fail(400, "thumbnail: Enter a valid URL.");
            }
            updated.addProperty("thumbnail", thumbnail);
        }
        for (Map.Entry<String, JsonElement> field : updated.entrySet()) {
            show.add(field.getKey(), field.getValue());
        }
        return shown(show);
    }

    /** The show fields the create and edit forms send; a sent title may not be blank. */
    private static void fill(JsonObject show, Request req) {
        boolean creating = !show.has("show_name");
        String name = req.param("show_name");
        if (creating || name != null) {
            if (name == null || name.trim().isEmpty()) {
                throw new BackendServer.Fail(400, "show_name: This field may not be blank.");
            }
            show.addProperty("show_name", name.trim());
        }
        if (req.param("description") != null || creating) {
            String description = req.param("description") == null ? "" : req.param("description");
            if (description.length() > 100) {
                throw new BackendServer.Fail(400, "description: Ensure this field has no more than 100 characters.");
            }
            show.addProperty("description", description);
        }
        if (req.param("show_type") != null || creating) {
            String type = req.param("show_type") == null ? "0" : req.param("show_type");
            if (!type.equals("0") && !type.equals("1")) {
                throw new BackendServer.Fail(400, "show_type: \"" + type + "\" is not a valid choice.");
            }
            show.addProperty("show_type", Integer.parseInt(type));
        }
        if (req.param("category") != null || creating) {
            String category = req.require("category");
            try {
                show.add("category", BroadcastRoutes.category(Integer.parseInt(category)));
            } catch (RuntimeException e) {
                throw new BackendServer.Fail(400, "category: Invalid pk \"" + category + "\" - object does not exist.");
            }
        }
    }

    /** A show as the app reads it: the owner's profile under "user" and its ticket tiers. */
    private JsonObject shown(JsonObject show) {
        JsonObject shown = show.deepCopy();
        JsonObject owner = store.users.get(owner(show));
        if (owner != null) {
            shown.add("user", owner.deepCopy());
        }
        com.google.gson.JsonArray tiers = new com.google.gson.JsonArray();
        for (JsonObject tier : tiersOf(show)) {
            tiers.add(tier.deepCopy());
        }
        shown.add("ticket_tier", tiers);
        return shown;
    }

    /** An invitation as the app reads it: id, broadcaster (the invited user's profile), broadcaster_status. */
    private JsonObject shownInvitation(JsonObject invitation) {
        JsonObject shown = new JsonObject();
        shown.add("id", invitation.get("id"));
        JsonObject user = store.users.get(invitation.get("broadcaster").getAsString());
        shown.add("broadcaster", user == null ? null : user.deepCopy());
        shown.add("broadcaster_status", invitation.get("broadcaster_status"));
        return shown;
    }

    private List<JsonObject> shows(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject show : sorted(store.shows.values())) {
            if (filter.test(show)) {
                found.add(shown(show));
            }
        }
        return found;
    }

    private List<JsonObject> tiersOf(JsonObject show) {
        List<JsonObject> tiers = new ArrayList<>();
        for (JsonObject tier : sorted(store.tiers.values())) {
            if (tier.get("show_id").getAsString().equals(show.get("id").getAsString())) {
                tiers.add(tier);
            }
        }
        return tiers;
    }

    private List<JsonObject> streamableTiers(String userId, JsonObject show) {
        List<JsonObject> tiers = new ArrayList<>();
        for (JsonObject tier : tiersOf(show)) {
            JsonObject invitation = invitation(userId, tier.get("id").getAsString());
            if (userId.equals(owner(show)) || (invitation != null && "2".equals(invitation.get("broadcaster_status").getAsString()))) {
                tiers.add(tier.deepCopy());
            }
        }
        return tiers;
    }

    private static com.google.gson.JsonArray array(List<JsonObject> items) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private List<JsonObject> invitations(String userId, String showId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invitation : broadcasters.values()) {
            JsonObject tier = store.tiers.get(invitation.get("tier_id").getAsString());
            if (tier != null && tier.get("show_id").getAsString().equals(showId)
                    && invitation.get("broadcaster").getAsString().equals(userId)) {
                found.add(invitation);
            }
        }
        return found;
    }

    private JsonObject invitation(String userId, String tierId) {
        for (JsonObject invitation : broadcasters.values()) {
            if (invitation.get("tier_id").getAsString().equals(tierId)
                    && invitation.get("broadcaster").getAsString().equals(userId)) {
                return invitation;
            }
        }
        return null;
    }

    private JsonObject show(String id) {
        JsonObject show = store.shows.get(id);
        if (show == null) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return show;
    }

    private JsonObject ownShow(JsonObject user, String id) {
        JsonObject show = show(id);
        if (!ProfileRoutes.id(user).equals(owner(show))) {
            throw new BackendServer.Fail(403, "You do not have permission to perform this action.");
        }
        return show;
    }

    private JsonObject tier(String id) {
        JsonObject tier = store.tiers.get(id);
        if (tier == null) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return tier;
    }

    private JsonObject ownTier(JsonObject user, String id) {
        JsonObject tier = tier(id);
        ownShow(user, tier.get("show_id").getAsString());
        return tier;
    }

    private JsonObject ownInvitation(JsonObject user, String id) {
        JsonObject invitation = broadcasters.get(id);
        if (invitation == null || !invitation.get("broadcaster").getAsString().equals(ProfileRoutes.id(user))) {
            throw new BackendServer.Fail(404, "Not found.");
        }
        return invitation;
    }

    private static String tierName(Request req) {
        String name = req.require("tier_name").trim();
        if (name.isEmpty()) {
            throw new BackendServer.Fail(400, "tier_name: This field may not be blank.");
        }
        return name;
    }

    private static int price(String value) {
        try {
            int price = Integer.parseInt(value.trim());
            if (price < 0) {
                throw new BackendServer.Fail(400, "price: Ensure this value is greater than or equal to 0.");
            }
            return price;
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, "price: A valid integer is required.");
        }
    }

    private static String owner(JsonObject show) {
        JsonElement user = show.get("user");
        return user.isJsonObject() ? user.getAsJsonObject().get("id").getAsString() : user.getAsString();
    }

    private static boolean flag(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsBoolean();
    }

    private static List<JsonObject> sorted(java.util.Collection<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        list.sort(Comparator.comparingLong(item -> Long.parseLong(item.get("id").getAsString())));
        return list;
    }
}
