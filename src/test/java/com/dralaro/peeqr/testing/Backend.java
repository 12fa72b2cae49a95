/*
 * A JUnit rule that starts a BackendServer on a free port before each test and publishes its HTTP
 * and socket URLs as system properties; after the test it clears those properties and stops the
 * server. await() is a polling helper that runs the main looper between checks.
 */
package com.dralaro.peeqr.testing;

import static org.junit.Assert.fail;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import peeqr.backend.BackendServer;

/**
 * Starts the replacement backend from stubs/ for one test and points the app's hosts at it.
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws IOException {
        // Binding port 0 lets the system choose a port; that socket is closed straight away, so
        // the server can bind the same number.
        server = new BackendServer(0, freePort()).start();
        System.setProperty("peeqr.backend", server.url());
        System.setProperty("peeqr.socket", server.socketUrl());
    }

    @Override
    protected void after() {
        // Clearing the properties keeps one test's server URLs out of the next test.
        System.clearProperty("peeqr.backend");
        System.clearProperty("peeqr.socket");
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        // Each pass runs queued main-thread work first, then checks the condition, then sleeps 20
        // ms so background work such as network calls can move on.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Reached only after 30 seconds without the condition holding.
        fail("condition not reached in time");
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
