/*
 * Stand-in for the app's REST server (not available): a JDK HttpServer on 127.0.0.1 that answers the
 * RestApi endpoints the jobs call, in the app's envelope {code, data, message}. Its data lives in memory,
 * loaded from stubs/server/seed.json; answers are computed from that data and the request's parameters
 * (query string and form body alike), and POSTs that change state change it. Beside it, on the next port, its
 * websocket (StompServer), to which it pushes the odds that changed after each request (WebSocketRoutes).
 */
package com.norvevik.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
    /** The app's error codes the server answers with (data/exception/ServerException.Code). */
    static final int INVALID_PARAMETERS = 2;
    static final int USER_NOT_LOGIN = 22;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    /** The websocket (STOMP) server, on the port after the REST port: the app derives its address so. */
    private final StompServer socket;

    interface Route {
        Object answer(Request request) throws Failure;
    }

    /** A request's path and parameters. */
    static final class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();

        Request(String method) {
            this.method = method;
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int otherwise) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }
    }

    /** An answer with a code other than 200. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(File seed) throws IOException {
        try (InputStream in = new FileInputStream(seed)) {
            data = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
        Routes.register(this);
        HttpServer server;
        StompServer stomp;
        do {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            try {
                stomp = StompServer.open(server.getAddress().getPort() + 1);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (stomp == null) server.stop(0);
        } while (stomp == null);
        http = server;
        socket = stomp;
        WebSocketRoutes.pushOddsChanges(this);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with the seed data beside this file. */
    public static StubServer start() throws IOException {
        return new StubServer(new File("stubs/server/seed.json"));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        try {
            socket.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Sends the body to the subscribers of the websocket destination. */
    void publish(String destination, String body) {
        socket.publish(destination, body);
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** Records a report (start-up, push binding) under the name; answers how many came for that key. */
    int count(String name, String key) {
        JsonObject reports = data.has(name) ? data.getAsJsonObject(name) : new JsonObject();
        data.add(name, reports);
        int n = reports.has(String.valueOf(key)) ? reports.get(String.valueOf(key)).getAsInt() + 1 : 1;
        reports.addProperty(String.valueOf(key), n);
        return n;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] form = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            AccountRoutes.parseMultipart(type, form, request.params);
        } else {
            parse(new String(form, "UTF-8"), request.params);
        }
        Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
        JsonObject envelope = new JsonObject();
        byte[] file = null;
        int status = 200;
        if (route == null) {
            System.err.println("stub server: no endpoint " + exchange.getRequestURI().getPath());
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no such endpoint");
        } else {
            try {
                Object answer;
                synchronized (this) {
                    answer = route.answer(request);
                    WebSocketRoutes.pushOddsChanges(this);
                }
                // a byte[] answer is a file (the app's update package), sent as it is
                if (answer instanceof byte[]) file = (byte[]) answer;
                envelope.addProperty("code", 200);
                envelope.add("data", answer instanceof JsonElement ? (JsonElement) answer : file != null ? null : gson.toJsonTree(answer));
                envelope.addProperty("message", "success");
            } catch (Failure f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("message", f.getMessage());
            }
        }
        byte[] body = file != null ? file : gson.toJson(envelope).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
