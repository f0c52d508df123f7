/*
 * Stand-in for the app server's websocket (not available): a Java-WebSocket server on 127.0.0.1 speaking STOMP
 * to its clients. It greets each connection with a line of text, answers CONNECT (CONNECTED), SUBSCRIBE,
 * UNSUBSCRIBE and DISCONNECT (RECEIPT when asked), and sends what is published to a destination as MESSAGE
 * frames to that destination's subscribers. StubServer starts it beside its REST port.
 */
package com.norvevik.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class StompServer extends WebSocketServer {
    /** Each connection's subscriptions: subscription id to destination. */
    private final Map<WebSocket, Map<String, String>> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger clients = new AtomicInteger();
    private final AtomicInteger messages = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    private StompServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        setDaemon(true);
    }

    /** A server listening on the port, or null when the port cannot be had. */
    static StompServer open(int port) throws InterruptedException {
        StompServer server = new StompServer(port);
        server.start();
        server.started.await(10, TimeUnit.SECONDS);
        return server.failure == null ? server : null;
    }

    /** Sends the body to each subscriber of the destination. */
    void publish(String destination, String body) {
        subscriptions.forEach((connection, subscribed) -> subscribed.forEach((id, to) -> {
            if (to.equals(destination)) {
                send(connection, "MESSAGE", "destination", destination, "subscription", id,
                        "message-id", String.valueOf(messages.incrementAndGet()), "content-type", "application/json", body);
            }
        }));
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        subscriptions.put(connection, new ConcurrentHashMap<>());
        connection.send("connected to the stand-in server, client " + clients.incrementAndGet());
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        String frame = text.replaceFirst("^\\n+", "");
        int end = frame.indexOf("\n\n");
        if (end < 0) return;  // a heart-beat
        String[] lines = frame.substring(0, end).split("\n");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        Map<String, String> subscribed = subscriptions.get(connection);
        switch (lines[0]) {
            case "CONNECT":
            case "STOMP":
                send(connection, "CONNECTED", "version", "1.2", "heart-beat", "0,0", "");
                break;
            case "SUBSCRIBE":
                subscribed.put(headers.get("id"), headers.get("destination"));
                break;
            case "UNSUBSCRIBE":
                subscribed.remove(headers.get("id"));
                break;
            case "DISCONNECT":
                subscribed.clear();
                break;
            default:
                send(connection, "ERROR", "message", "unsupported frame " + lines[0], "");
                return;
        }
        if (headers.containsKey("receipt")) send(connection, "RECEIPT", "receipt-id", headers.get("receipt"), "");
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        subscriptions.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        if (connection == null) {
            failure = e;
            started.countDown();
        }
    }

    /** Sends a frame: the command, header names and values in turn, then the body. */
    private static void send(WebSocket connection, String command, String... headersAndBody) {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headersAndBody.length; i += 2) {
            frame.append(headersAndBody[i]).append(':').append(headersAndBody[i + 1]).append('\n');
        }
        frame.append('\n').append(headersAndBody[headersAndBody.length - 1]).append('\0');
        if (connection.isOpen()) connection.send(frame.toString());
    }
}
