package com.norvevik.happygame.baselib.base;

/**
 * A screen whose title its presenter sets.
 */
public interface TitleAware extends ViewReadyListener {
    void setTitle(String title);
}
