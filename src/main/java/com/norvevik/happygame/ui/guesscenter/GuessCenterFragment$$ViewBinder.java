/*
 * Butter Knife view binder for GuessCenterFragment, extending the base refresh-recycler binder.
 * bind delegates to the static bindInternal, which returns a GuessCenterFragmentUnbinder built
 * from the target, finder and source.
 */
package com.norvevik.happygame.ui.guesscenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;

public class GuessCenterFragment$$ViewBinder<T extends com.norvevik.happygame.ui.guesscenter.GuessCenterFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindInternal(finder, target, source);
  }

  private static Unbinder bindInternal(Finder finder, GuessCenterFragment target, Object source) {
    return new GuessCenterFragmentUnbinder<>(target, finder, source);
  }
}
