/*
 * An ImageView that calls a listener over and over while it stays held down after a long press.
 * The long click starts a background thread that polls the pressed state and, every fifth poll,
 * posts a message to a Handler. The Handler runs the listener on the thread that built the view.
 * The listener and interval must be set through startRepeat beforehand; without a listener, ticks
 * are dropped.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ContinueLongClickImageView extends ImageView {

    private RepeatHandler handler;
    private RepeatListener repeatListener;
    private long repeatInterval;

    public interface RepeatListener {
        void onRepeat();
    }

    public ContinueLongClickImageView(Context context) {
        super(context);
        init();
    }

    public ContinueLongClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContinueLongClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // The no-argument Handler constructor binds it to the looper of the thread running this
        // constructor, which is where onRepeat will run.
        handler = new RepeatHandler(this);

        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long click starts a new polling thread, which ends on its own once the view
                // is no longer pressed.
                new Thread(new RepeatRunnable()).start();
                // Returning true consumes the long click, so no click or context-menu handling
                // follows it.
                return true;
            }
        });

    }

    public void setLongClickRepeatListener(RepeatListener repeatListener) {
        // Uses a 50 ms repeat interval.
        startRepeat(repeatListener, 50);
    }

    /**
     * repeatInterval is in milliseconds. It is split into five sleeps per tick, so 50 gives about
     * one onRepeat every 50 ms.
     */
    public void startRepeat(RepeatListener repeatListener, long repeatInterval) {
        this.repeatListener = repeatListener;
        this.repeatInterval = repeatInterval;
    }

    private class RepeatRunnable implements Runnable {
        /**
         * 连续按一定时间触发一次
         */
        private int pressCount;

        @Override
        public void run() {
            // Each pass sleeps repeatInterval / 5 ms, so with 50 the thread wakes every 10 ms and
            // sends a message on every fifth wake.
            while (isPressed()) {
                pressCount++;
                if (pressCount % 5 == 0)
                    handler.sendEmptyMessage(1);
                SystemClock.sleep(repeatInterval / 5);
            }
        }
    }

    /**
     * Static and holding the view only weakly, so queued messages do not keep a discarded view
     * alive.
     */
    private static class RepeatHandler extends Handler {

        private WeakReference<ContinueLongClickImageView> viewRef;

        RepeatHandler(ContinueLongClickImageView view) {
            viewRef = new WeakReference<ContinueLongClickImageView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ContinueLongClickImageView view = viewRef.get();
            // Messages that arrive after the view is collected, or before any listener is set, are
            // ignored. The message code is not checked.
            if (view != null && view.repeatListener != null) {
                view.repeatListener.onRepeat();
            }

        }
    }

}
