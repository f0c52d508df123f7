package com.norvevik.happygame.ui.sample;

import android.support.v4.widget.SwipeRefreshLayout;

import com.norvevik.happygame.baselib.mvp.MvpPresenter;

/**
 * Swipe-to-refresh listener that keeps the fragment so it can reach mPresenter.
 */
final class SampleFragment$2 implements SwipeRefreshLayout.OnRefreshListener {
    final SampleFragment fragment;

    SampleFragment$2(SampleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh()
    {
        // only reads the presenter; no refresh work is started here
        MvpPresenter presenter = fragment.mPresenter;
    }
}
