/*
 * Part of the replacement backend (see BackendServer): the socket.io server of live comments and
 * co-host actions, on the served netty-socketio package. A broadcaster's client emits "join" and
 * "leave" with the video uuid; the server then sends that video's events to the room of that uuid:
 * "comment" (comments, likes, views, shares), "cohostActions" (request, join, disconnect),
 * "forcePause" and "gift".
 */
package peeqr.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SocketHub {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final SocketIOServer io;

    /** Clients in each video's room, by uuid (what the broadcaster joined and hasn't left). */
    private final Map<String, Set<java.util.UUID>> rooms = new ConcurrentHashMap<>();

    SocketHub(BackendServer server, int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
        io.addEventListener("join", String.class, (client, uuid, ack) -> {
            client.joinRoom(uuid);
            rooms.computeIfAbsent(uuid, key -> ConcurrentHashMap.newKeySet()).add(client.getSessionId());
        });
        io.addEventListener("leave", String.class, (client, uuid, ack) -> {
            client.leaveRoom(uuid);
            rooms.getOrDefault(uuid, Collections.emptySet()).remove(client.getSessionId());
        });
        io.addDisconnectListener(client -> {
            for (Set<java.util.UUID> members : rooms.values()) {
                members.remove(client.getSessionId());
            }
        });
    }

    public SocketIOServer io() {
        return io;
    }

    /** How many clients are in the room of a video uuid. */
    public int listeners(String uuid) {
        return rooms.getOrDefault(uuid, Collections.emptySet()).size();
    }

    /** Sends an event with a JSON object to the room of a video uuid. */
    public void emit(String uuid, String event, JsonObject data) {
        try {
            io.getRoomOperations(uuid).sendEvent(event, JSON.readTree(data.toString()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server stops a stream (e.g. by a moderator): the broadcaster gets "forcePause". */
    public void forcePause(String uuid) {
        JsonObject data = new JsonObject();
        data.addProperty("cmd", "forcePause");
        data.addProperty("uuid", uuid);
        emit(uuid, "forcePause", data);
    }

    void start() {
        io.start();
    }

    void stop() {
        io.stop();
    }

    int port() {
        return io.getConfiguration().getPort();
    }
}
