/*
 * A ViewPager whose swipe paging can be turned off at runtime through setScrollable, while page
 * changes from code still work; setCurrentItem(int) is also forced to jump without animation.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnScrollableViewPager extends ViewPager {

    private boolean scrollable = true;

    public UnScrollableViewPager(Context context) {
        super(context);
    }

    public UnScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits, so when scrollable is false the base handler never runs and the
        // event is reported as unhandled.
        return scrollable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here never steals a gesture from child views while paging is disabled.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * 重写此方法实现跳过ViewPager预加载页面
     */
    @Override
    public void setCurrentItem(int item) {
        // Passing false makes the pager jump straight to the target page instead of animating
        // across the pages in between; callers of the two-argument overload keep their own choice.
        setCurrentItem(item, false);
    }

}
