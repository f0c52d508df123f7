/*
 * A LinearLayoutManager whose vertical scrolling can be turned off at runtime. Horizontal
 * scrolling is left to the base class.
 */
package com.norvevik.happygame.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Custom LinearLayoutManager which allow you enable/disable scrolling.
 *
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Returns false whenever the flag is off. Otherwise it returns the base answer, which is
        // false for a horizontal orientation.
        return scrollEnabled && super.canScrollVertically();
    }

}
