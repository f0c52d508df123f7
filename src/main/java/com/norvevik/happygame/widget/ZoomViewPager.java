/*
 * A ViewPager that, when a touch interception attempt throws IllegalArgumentException, treats the
 * event as not intercepted and lets touch handling continue; a touchLocked flag gates both
 * interception and its own touch handling.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 拦截触摸事件时忽略 IllegalArgumentException 的 ViewPager
 */
public class ZoomViewPager extends ViewPager {

    private boolean touchLocked = false;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchLocked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While touchLocked is true, the base handler is skipped and the event is reported as
        // unhandled.
        return !touchLocked && super.onTouchEvent(ev);
    }
}
