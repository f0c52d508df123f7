/*
 * ButterKnife binder for GuessDetailBottomFragment: bind passes the target, finder and source to a
 * new GuessDetailBottomFragmentUnbinder and returns it.
 */
package com.norvevik.happygame.ui.guesscenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 竞猜详情底部弹窗的视图绑定
 */
public class GuessDetailBottomFragment$$ViewBinder<T extends GuessDetailBottomFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GuessDetailBottomFragmentUnbinder<>(target, finder, source);
  }
}
