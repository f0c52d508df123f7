package com.norvevik.happygame.ui.websocketsample;

/**
 * The websocket sample screen ({@link WebSocketSampleFragment}), as its presenter sees it.
 */
interface WebSocketView {
    void hideLoading();

    /** Shows a text the server sent. */
    void onResultText(String text);
}
