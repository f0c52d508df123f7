package com.norvevik.happygame.ui.websocketsample;

/**
 * Opens and closes the sample's connection and shows what the server sends.
 */
public class WebSocketPresenterImpl extends WebSocketPresenter {

    @Override
    void start() {
        connect();
    }

    @Override
    void close() {
        disconnect();
    }

    @Override
    protected void onTextMessage(String text) {
        view.onResultText(text);
    }
}
