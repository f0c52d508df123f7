package com.norvevik.happygame;

import com.norvevik.stub.StubServer;

import java.io.IOException;

/**
 * Starts the stand-in REST server and points the app's base-URL setting at it, before the App is created.
 */
public final class TestServer {
    private TestServer() {
    }

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start();
        System.setProperty("happygame.api", server.url());
        return server;
    }
}
