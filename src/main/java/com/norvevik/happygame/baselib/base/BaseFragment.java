package com.norvevik.happygame.baselib.base;

import com.norvevik.happygame.baselib.mvp.MvpPresenter;

/**
 * A screen served by an {@link MvpPresenter} (see {@link com.norvevik.happygame.baselib.mvp.BaseFragment}),
 * which it makes in {@link #setupPresenter()} and keeps as {@link #basePresenter}; {@link #requestData()}
 * runs the first time it is visible.
 */
public abstract class BaseFragment extends com.norvevik.happygame.baselib.mvp.BaseFragment {

    /** The presenter, under the name these screens use. */
    protected MvpPresenter basePresenter;

    protected abstract MvpPresenter setupPresenter();

    @Override
    protected MvpPresenter createPresenter() {
        basePresenter = setupPresenter();
        return basePresenter;
    }

    @Override
    public void lazyLoad() {
        requestData();
    }

    /** Asks the presenter for the screen's data. */
    public void requestData() {
    }
}
