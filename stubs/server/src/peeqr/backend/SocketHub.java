/*
 * Part of the replacement backend (see BackendServer): the socket.io server of live comments and
 * co-host actions, on the served netty-socketio package.
 */
package peeqr.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

public final class SocketHub {

    private final SocketIOServer io;

    SocketHub(BackendServer server, int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
    }

    public SocketIOServer io() {
        return io;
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
