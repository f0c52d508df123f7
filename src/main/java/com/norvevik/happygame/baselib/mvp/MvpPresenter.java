package com.norvevik.happygame.baselib.mvp;

import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

/**
 * A presenter of the {@link BaseFragment} screens: a headless fragment kept beside its view (see
 * {@link BaseLifecycleFragment}), added by the screen with {@code newPresenter(PresenterClass.class)}.
 *
 * @param <V> the view it serves
 */
public abstract class MvpPresenter<V> extends BaseLifecycleFragment<V> {
}
