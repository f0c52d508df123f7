/*
 * Binds InfoFragment views by declaring no bindings of its own and passing each bind call to the
 * inherited base-binder logic.
 */
package com.norvevik.happygame.ui.information;

import butterknife.Unbinder;

import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;

/**
 * 资讯首页ButterKnife视图绑定
 */
public class InfoFragment$$ViewBinder<T extends InfoFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // The returned Unbinder is whatever createUnbinder builds, so unbinding covers only what that
    // method sets up.
    return createUnbinder(finder, target, source);
  }
}
