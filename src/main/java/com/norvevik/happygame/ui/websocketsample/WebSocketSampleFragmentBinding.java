/*
 * Connects WebSocketSampleFragment's three buttons and its result text to their views, and clears
 * them again. The constructor looks up each required view in source, stores it in the fragment's
 * field and sends its clicks to the fragment's single onClick. unbind undoes all of this, and may
 * run only once per binding.
 */
package com.norvevik.happygame.ui.websocketsample;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;

/**
 * Binds {@link WebSocketSampleFragment}'s buttons and text (for {@code WebSocketSampleFragment$$ViewBinder}).
 */
class WebSocketSampleFragmentBinding<T extends WebSocketSampleFragment> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects that null.
     */
    protected T target;
    /**
     * Kept so that unbind can remove the click listeners again.
     */
    private View startView;
    private View closeView;
    private View reconnectView;

    WebSocketSampleFragmentBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // findRequiredView fails with this description when start_btn is missing, so a layout
        // without the button fails at bind time rather than on a later click.
        view = finder.findRequiredView(source, R.id.start_btn, "field 'mStartBtn' and method 'onClick'");
        target.mStartBtn = finder.castView(view, R.id.start_btn, "field 'mStartBtn'");
        startView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap reaches onClick once. The fragment tells the three buttons
        // apart by the view passed to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = finder.castView(view, R.id.close_btn, "field 'mCloseBtn'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reconnect_btn, "field 'mReconnectBtn' and method 'onClick'");
        target.mReconnectBtn = finder.castView(view, R.id.reconnect_btn, "field 'mReconnectBtn'");
        reconnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text view has no click handler, so only its field has to be cleared later.
        target.mText = finder.findRequiredViewAsType(source, R.id.tv_websocket_text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mStartBtn = null;
        target.mCloseBtn = null;
        target.mReconnectBtn = null;
        target.mText = null;
        // Each listener captures target, so removing the listeners lets the fragment be released
        // even if the views outlive the binding.
        startView.setOnClickListener(null);
        startView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        reconnectView.setOnClickListener(null);
        reconnectView = null;
        this.target = null;
    }
}
