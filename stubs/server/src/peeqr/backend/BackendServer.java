/*
 * Stand-in for the app's own servers, which can't be had here: the REST API, the API Gateway API,
 * the upload bucket and the media hosts, the log and feedback hosts (one HTTP server), and the
 * socket.io server of live comments and co-host actions (SocketHub). State lives in memory and
 * every answer is computed from what was sent. The app reaches it through the system properties
 * "peeqr.backend" and "peeqr.socket" (see com.dralaro.peeqr.utils.Hosts).
 */
package peeqr.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Answers one route; returns the object sent back as JSON, or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: sent as {"detail": [message]} with the given status. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store = new Store();

    /** Every request received, as "METHOD /path", for looking at what the app sent. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final SocketHub socket;

    public BackendServer(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
        socket = new SocketHub(this, socketPort);
        new AccountRoutes(this);
        new UploadRoutes(this);
        new BroadcastRoutes(this);
        new ProfileRoutes(this);
        new ChannelRoutes(this);
        new SettingsRoutes(this);
        new LogRoutes(this);
        new WatchRoutes(this);
        new BrowseRoutes(this);
        new WalletRoutes(this);
    }

    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    public BackendServer start() {
        http.start();
        socket.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        socket.stop();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        log.add(exchange.getRequestMethod() + " " + path);
        Reply reply;
        try {
            reply = answer(exchange, path);
        } catch (Fail fail) {
            JsonObject body = new JsonObject();
            com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
            messages.add(fail.getMessage());
            body.add("detail", messages);
            reply = Reply.json(fail.status, body);
        } catch (Exception e) {
            reply = Reply.text(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(HttpExchange exchange, String path) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathFound = true;
            if (route.method.equals(exchange.getRequestMethod())) {
                Object result = route.handler.handle(new Request(this, exchange, matcher));
                return result instanceof Reply ? (Reply) result : Reply.json(200, result);
            }
        }
        return Reply.text(pathFound ? 405 : 404, pathFound ? "method not allowed" : "not found");
    }

    /** Starts the replacement on the given ports (default 8080 and 8081) until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        BackendServer server = new BackendServer(port, socketPort).start();
        System.out.println("peeqr.backend=" + server.url());
        System.out.println("peeqr.socket=" + server.socketUrl());
    }

    /** The answer to one request. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply empty(int status) {
            return new Reply(status, "text/plain", new byte[0]);
        }

        public static Reply bytes(String type, byte[] body) {
            return new Reply(200, type, body);
        }
    }
}
