package com.norvevik.happygame.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewTreeObserver;

import com.norvevik.happygame.baselib.app.BaseFragment;

/**
 * A screen (fragment) served by a presenter fragment. Its view is inflated once from
 * {@link #getLayoutId()} and bound with ButterKnife; the presenter comes from {@link #createPresenter()};
 * {@link #onViewReady()} is called once both are there and the view is laid out, and {@link #onLazyLoad()}
 * the first time the screen is visible to the user (a page of a ViewPager becomes visible only when it is
 * selected).
 *
 * @param <P> the presenter
 */
public abstract class BaseLazyFragment<P extends Presenter> extends BaseFragment {

    protected final String tag = className;
    protected Context context;
    protected P presenter;
    private boolean viewReady;
    private boolean lazyLoaded;
    private int visibleTimes;

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ready once the view has been laid out: a pager's pages (such as home's tabs) exist by then
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewReady = true;
                onViewReady();
                if (getUserVisibleHint()) {
                    lazyLoadOnce();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleTimes++;
        }
        if (isVisibleToUser && viewReady) {
            lazyLoadOnce();
        }
    }

    private void lazyLoadOnce() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** Whether the screen is shown to the user for the first time (or not yet). */
    protected boolean isFirstVisible() {
        return visibleTimes <= 1;
    }

    public void onViewReady() {
    }

    /** Called the first time the screen is visible; by default {@link #lazyLoad()}. */
    protected void onLazyLoad() {
        lazyLoad();
    }

    public void lazyLoad() {
    }
}
