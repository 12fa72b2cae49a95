/*
 * Part of the replacement backend (see BackendServer): the diagnostic log hosts: the log host's multipart upload
 * (POST /api/v2.1/mobile_log/ with email_subject and email_text, sent for the signed-in user) and the API Gateway log
 * API (LogApi: POST /logProdWithModel/log/frontend with one action entry as JSON).
 */
package peeqr.backend;

import com.google.gson.JsonObject;

final class LogRoutes {

    private final Store store;

    LogRoutes(BackendServer server) {
        store = server.store;
        server.route("POST", "/api/v2\\.1/mobile_log/", this::upload);
        server.route("POST", "/logProdWithModel/log/frontend", this::entry);
    }

    private Object upload(Request req) {
        JsonObject user = req.user();
        JsonObject log = new JsonObject();
        log.addProperty("user", user.get("id").getAsString());
        log.addProperty("email_subject", req.require("email_subject"));
        String text = req.param("email_text");
        log.addProperty("email_text", text == null ? "" : text);
        store.logUploads.add(log);
        JsonObject body = new JsonObject();
        body.addProperty("detail", "Log sent.");
        return body;
    }

    private Object entry(Request req) {
        JsonObject entry = req.json();
        for (String field : new String[]{"datetime", "action", "status", "domain"}) {
            if (!entry.has(field) || entry.get(field).isJsonNull() || entry.get(field).getAsString().isEmpty()) {
                throw new BackendServer.Fail(400, field + " is required.");
            }
        }
        store.logEntries.add(entry);
        return new JsonObject();
    }
}
