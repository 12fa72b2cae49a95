/*
 * Part of the replacement backend (see BackendServer): the upload bucket (S3 form POST) and the media hosts that serve what was uploaded.
 * An upload is accepted only with an access key, policy and signature that this server handed out (see sign()); the file
 * is stored under its key and served back by GET /<key> (the media, thumbnail and resized-media hosts).
 */
package peeqr.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UploadRoutes {

    static final String ACCESS_KEY = "AKIAPEEQRUPLOADS";
    private static final String SECRET = "peeqr-upload-bucket-secret";

    /** Uploaded files by key. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    UploadRoutes(BackendServer server) {
        server.route("POST", "/", request -> {
            String key = request.require("key");
            String policy = request.require("policy");
            if (!ACCESS_KEY.equals(request.param("AWSAccessKeyId"))
                    || !hmac(policy).equals(request.param("signature"))) {
                throw new BackendServer.Fail(403, "The request signature we calculated does not match the signature you provided.");
            }
            String conditions = new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8);
            String folder = new JsonParser().parse(conditions).getAsJsonObject().getAsJsonArray("conditions")
                    .get(1).getAsJsonArray().get(2).getAsString();
            if (!key.startsWith(folder)) {
                throw new BackendServer.Fail(403, "Invalid according to Policy: Policy Condition failed: [\"starts-with\", \"$key\", \"" + folder + "\"]");
            }
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                throw new BackendServer.Fail(400, "file is required.");
            }
            files.put(key, file);
            return BackendServer.Reply.empty(204);
        });
        server.route("GET", "/(?!api/)(.+\\.(?:jpg|jpeg|png|gif|mp4))", request -> {
            byte[] file = files.get(request.group(1));
            if (file == null) {
                throw new BackendServer.Fail(404, "The specified key does not exist.");
            }
            return BackendServer.Reply.bytes(request.group(1).endsWith(".mp4") ? "video/mp4" : "image/jpeg", file);
        });
    }

    /** A signed upload policy as the app's signature endpoints give it: a (access key id), p (policy), s (signature). */
    static JsonObject sign(String userFolder) {
        String conditions = "{\"expiration\":\"" + java.time.Instant.now().plusSeconds(3600)
                + "\",\"conditions\":[{\"bucket\":\"uploads\"},[\"starts-with\",\"$key\",\"" + userFolder + "/\"]]}";
        String policy = Base64.getEncoder().encodeToString(conditions.getBytes(StandardCharsets.UTF_8));
        JsonObject signature = new JsonObject();
        signature.addProperty("a", ACCESS_KEY);
        signature.addProperty("p", policy);
        signature.addProperty("s", hmac(policy).replace("/", "\\/"));
        return signature;
    }

    private static String hmac(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
