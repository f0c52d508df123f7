package com.norvevik.happygame.baselib.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * A presenter subscribed, over STOMP on the app's websocket ({@link WebSocketSession}), to a topic set
 * with {@link #setTopic(String)} before {@code super.onCreate}: once open it sends CONNECT, on CONNECTED it
 * subscribes, and the bodies of the topic's MESSAGE frames go to {@link #onMessageReceived(String)}; it sends
 * DISCONNECT before it closes.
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

    @Override
    protected void onOpen() {
        send("CONNECT\naccept-version:1.1,1.2\nheart-beat:0,0\n\n\0");
    }

    @Override
    protected String lastMessage() {
        return "DISCONNECT\nreceipt:disconnect\n\n\0";
    }

    /** Answers CONNECTED with the topic's SUBSCRIBE, and takes the body out of each MESSAGE frame of the topic. */
    @Override
    protected void onTextMessage(String frame) {
        int start = frame.indexOf("\n\n");
        if (start < 0) {
            return;
        }
        String head = frame.substring(0, start);
        if (head.startsWith("CONNECTED")) {
            send("SUBSCRIBE\nid:sub-0\ndestination:" + topic + "\nack:auto\n\n\0");
            return;
        }
        if (!head.startsWith("MESSAGE") || !(head + "\n").contains("\ndestination:" + topic + "\n")) {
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
