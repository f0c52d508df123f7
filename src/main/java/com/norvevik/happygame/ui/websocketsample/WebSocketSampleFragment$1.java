/*
 * Runnable that holds a fragment and a string and, when run, sets that string as the text of the
 * fragment's mText view.
 */
package com.norvevik.happygame.ui.websocketsample;

final class WebSocketSampleFragment$1 implements Runnable {
    final WebSocketSampleFragment fragment;
    final String text;

    WebSocketSampleFragment$1(WebSocketSampleFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.mText.setText(text);
    }
}
