/*
 * A GridLayoutManager whose vertical scrolling can be switched off and on through
 * setScrollEnabled; it starts enabled.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 自定义GridLayoutManager，可禁止滚动
 *
 */
public class CustomGridManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the base manager must allow scrolling, so enabling the flag never
        // makes a horizontal grid scroll vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
