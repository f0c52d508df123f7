package com.norvevik.happygame.baselib.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * A presenter subscribed, over STOMP on the app's websocket ({@link WebSocketSession}), to a topic set
 * with {@link #setTopic(String)} before {@code super.onCreate}; the bodies of the topic's messages go to
 * {@link #onMessageReceived(String)}. As the session stays unconnected (there is no websocket client), its
 * screens get their data through {@link #refresh()} and {@link #load()}.
 *
 * @param <V> the view it serves
 */
public abstract class StompFragment<V> extends WebSocketSession<V> {

    private String topic;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connect();
    }

    /** Closes the connection and opens it again, off the main thread. */
    public void reconnectAsync() {
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                disconnect();
                connect();
            }
        });
    }

    public void closeConnection() {
        disconnect();
    }

    /** Takes the body out of a STOMP MESSAGE frame of the topic. */
    @Override
    protected void onTextMessage(String frame) {
        if (!frame.startsWith("MESSAGE")) {
            return;
        }
        int start = frame.indexOf("\n\n");
        if (start < 0) {
            return;
        }
        String body = frame.substring(start + 2);
        int end = body.indexOf('\0');
        onMessageReceived(end < 0 ? body : body.substring(0, end));
    }

    /** Called with the body of each message of the topic. */
    protected abstract void onMessageReceived(String text);

    public abstract void refresh();

    public abstract void load();
}
