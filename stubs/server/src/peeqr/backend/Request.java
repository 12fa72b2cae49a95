/*
 * Part of the replacement backend (see BackendServer): one HTTP request, with its query, form
 * fields (url-encoded or multipart), uploaded files, JSON body and the signed-in user.
 */
package peeqr.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public final class Request {

    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final byte[] body;
    private final HttpExchange exchange;
    private final Matcher matcher;
    private final BackendServer server;

    Request(BackendServer server, HttpExchange exchange, Matcher matcher) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.matcher = matcher;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        parsePairs(exchange.getRequestURI().getRawQuery(), query);
        body = readAll(exchange.getRequestBody());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), form);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    /** A group of the route's path pattern. */
    public String group(int index) {
        return matcher.group(index);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A form field, else a query parameter. */
    public String param(String name) {
        String value = form.get(name);
        return value != null ? value : query.get(name);
    }

    public String require(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new BackendServer.Fail(400, name + " is required.");
        }
        return value;
    }

    public JsonObject json() {
        JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The user whose token the Authorization header carries, or a 401. */
    public JsonObject user() {
        JsonObject user = server.store.userForToken(header("Authorization"));
        if (user == null) {
            throw new BackendServer.Fail(401, "Invalid token.");
        }
        return user;
    }

    private static void parsePairs(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (headers.contains("filename=")) {
                files.put(name, content);
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"") ;
        }
        int from = headers.indexOf('"', at) + 1;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
