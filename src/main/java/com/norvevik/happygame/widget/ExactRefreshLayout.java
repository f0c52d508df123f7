/*
 * A SwipeRefreshLayout that gives up the gesture once the finger has moved far enough sideways
 * from where it went down, so children can handle horizontal swipes. It also sets its progress
 * colour to colorPrimary.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.norvevik.happygame.R;

public class ExactRefreshLayout extends SwipeRefreshLayout {
    private static final String TAG = "ExactRefreshLayout";
    private float downX;
    private int touchSlop;

    public ExactRefreshLayout(Context context) {
        this(context, null);
    }

    public ExactRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration=ViewConfiguration.get(context);
        // The touch slop is scaled to the device, in pixels.
        touchSlop=configuration.getScaledTouchSlop();
        setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px, any move more than 84 px sideways from the down point is
                // not intercepted. Each move is checked on its own against the saved downX.
                if((Math.abs(ev.getX()-downX)>(touchSlop+60))){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
