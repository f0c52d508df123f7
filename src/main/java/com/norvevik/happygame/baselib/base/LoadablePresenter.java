package com.norvevik.happygame.baselib.base;

/**
 * A presenter whose data can be loaded and refreshed.
 */
public interface LoadablePresenter extends Presenter {
    void load();

    void refresh();
}
