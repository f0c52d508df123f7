package com.norvevik.happygame.baselib.base;

/**
 * A screen's presenter. Presenters are headless fragments ({@link BaseLifecycleFragment}) that the
 * screen adds with {@code addFragment(PresenterClass.class)}.
 */
public interface Presenter {
}
