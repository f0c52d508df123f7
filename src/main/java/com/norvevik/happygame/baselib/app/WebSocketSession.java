package com.norvevik.happygame.baselib.app;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * A presenter that keeps a websocket connection (okhttp-ws) to the app's server ({@link #getSocketUrl()})
 * and hands each text it receives to {@link #onTextMessage(String)}, on the client's reader thread;
 * {@link #state} follows the client's callbacks.
 *
 * @param <V> the view it serves
 */
public abstract class WebSocketSession<V> extends MvpPresenter<V> {

    /** Where a connection stands. */
    public enum State {
        NOT_CONNECTED("not connected"),
        CONNECTING("connecting"),
        OPEN("open"),
        CLOSED("closed");

        private final String description;

        State(String description) {
            this.description = description;
        }

        public String describe() {
            return description;
        }
    }

    /** No read timeout: the server speaks only when it has something to say. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();

    public volatile State state = State.NOT_CONNECTED;
    private volatile Connection connection;

    /**
     * The websocket address of the app's server: its base URL with the ws scheme, on the port after the
     * base URL's (the server serves its websocket beside its REST port).
     */
    protected String getSocketUrl() {
        HttpUrl baseUrl = HttpUrl.parse(((App) activity.getApplicationContext()).getBaseUrl());
        return (baseUrl.isHttps() ? "wss://" : "ws://") + baseUrl.host() + ":" + (baseUrl.port() + 1) + "/";
    }

    /** Opens the connection, unless one is open or opening. */
    public void connect() {
        if (connection != null && !connection.closing) {
            return;
        }
        String url = getSocketUrl();
        Logger.d(tag, "connect " + url);
        connection = new Connection(WebSocketCall.create(CLIENT, new Request.Builder().url(url).build()));
        state = State.CONNECTING;
        connection.call.enqueue(connection);
    }

    /** Closes the connection (off the calling thread); {@link #state} turns closed when the client reports it. */
    public void disconnect() {
        final Connection closing = connection;
        if (closing == null || closing.closing) {
            return;
        }
        closing.closing = true;
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                closing.close();
            }
        });
    }

    /** Sends a text over the open connection; false when there is none. */
    protected boolean send(String text) {
        Connection current = connection;
        return current != null && current.send(text);
    }

    /** Called once the connection is open. */
    protected void onOpen() {
    }

    /** The text sent just before the connection is closed on purpose; none by default. */
    protected String lastMessage() {
        return null;
    }

    /** Called with each text the server sends. */
    protected void onTextMessage(String text) {
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    /** One websocket connection and the client's callbacks for it; only the session's current one sets the state. */
    private final class Connection implements WebSocketListener {
        final WebSocketCall call;
        /** Set once the connection is being closed or has ended: then a new one may be opened. */
        volatile boolean closing;
        private WebSocket socket;

        Connection(WebSocketCall call) {
            this.call = call;
        }

        private boolean current() {
            return connection == this;
        }

        synchronized boolean send(String text) {
            if (socket == null) {
                return false;
            }
            try {
                socket.sendMessage(RequestBody.create(WebSocket.TEXT, text));
                return true;
            } catch (IOException | IllegalStateException e) {
                Logger.d(tag, "send failed: " + e);
                return false;
            }
        }

        synchronized void close() {
            if (socket == null) {
                call.cancel();
                return;
            }
            String last = lastMessage();
            if (last != null) {
                send(last);
            }
            try {
                socket.close(1000, "bye");
            } catch (IOException | IllegalStateException e) {
                Logger.d(tag, "close failed: " + e);
            }
            socket = null;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (this) {
                socket = webSocket;
            }
            if (closing) {
                close();
            } else if (current()) {
                state = State.OPEN;
                WebSocketSession.this.onOpen();
            }
        }

        @Override
        public void onMessage(ResponseBody message) throws IOException {
            String text = message.string();
            if (current() && !closing) {
                onTextMessage(text);
            }
        }

        @Override
        public void onPong(Buffer payload) {
        }

        @Override
        public void onClose(int code, String reason) {
            Logger.d(tag, "closed " + code + " " + reason);
            closing = true;
            if (current()) {
                state = State.CLOSED;
            }
        }

        @Override
        public void onFailure(IOException e, Response response) {
            Logger.d(tag, "failure " + e);
            synchronized (this) {
                socket = null;
            }
            closing = true;
            if (current()) {
                state = State.CLOSED;
            }
        }
    }
}
