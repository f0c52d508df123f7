package com.norvevik.happygame.ui.websocketsample;

import com.norvevik.happygame.baselib.app.WebSocketSession;

/**
 * The websocket sample's presenter: a {@link WebSocketSession} the screen opens and closes.
 */
abstract class WebSocketPresenter extends WebSocketSession<WebSocketView> {
    abstract void start();

    abstract void close();
}
