package com.norvevik.happygame.baselib.app;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

/**
 * A presenter that keeps a websocket connection to the app's server ({@link #getSocketUrl()}) and hands
 * the text it receives to {@link #onTextMessage(String)}; {@link #state} tells where the connection stands.
 * The app carries no websocket client (okhttp 3.4.2 has none: that is the separate okhttp-ws), so
 * {@link #connect()} leaves the connection unconnected and the screens get their data by their requests.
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

    public State state = State.NOT_CONNECTED;

    /** The websocket address of the app's server: its base URL with the ws scheme. */
    protected String getSocketUrl() {
        String baseUrl = ((App) activity.getApplicationContext()).getBaseUrl();
        return baseUrl.replaceFirst("^http", "ws");
    }

    /** Opens the connection (without a websocket client it stays unconnected). */
    public void connect() {
        Logger.d(tag, "connect " + getSocketUrl() + ": no websocket client, not connected");
        state = State.NOT_CONNECTED;
    }

    /** Closes the connection. */
    public void disconnect() {
        if (state == State.OPEN || state == State.CONNECTING) {
            state = State.CLOSED;
        }
    }

    /** Called with each text the server sends. */
    protected void onTextMessage(String text) {
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }
}
