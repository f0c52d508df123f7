package com.norvevik.happygame.baselib.base;

/**
 * A screen served by a {@link Presenter}: told once its views and its presenter are ready.
 */
public interface ViewReadyListener {
    void onViewReady();
}
