/*
 * ButterKnife binder for GuessDetailFragment: bind creates a GuessDetailFragmentUnbinder from the
 * target, finder and source and returns it.
 */
package com.norvevik.happygame.ui.guesscenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 竞猜详情页的视图绑定
 */
public class GuessDetailFragment$$ViewBinder<T extends GuessDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GuessDetailFragmentUnbinder<>(target, finder, source);
  }
}
