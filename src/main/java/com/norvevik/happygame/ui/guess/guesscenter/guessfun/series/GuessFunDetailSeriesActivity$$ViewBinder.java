/*
 * Binds the series activity's toolbar and content frame by view ID and clears them again. bind
 * casts the target and passes it to createUnbinder. The ActivityBinding that createUnbinder
 * returns looks up both views when it is constructed and keeps the activity, so that unbind can
 * set the same two fields to null.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class GuessFunDetailSeriesActivity$$ViewBinder<T extends GuessFunDetailSeriesActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

  protected static class ActivityBinding<T extends GuessFunDetailSeriesActivity> implements Unbinder {
    protected T target;

    protected ActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
      target.mFlGuessfunSeriesContent = finder.findRequiredViewAsType(source, R.id.fl_guessfundetail_series_content, "field 'mFlGuessfunSeriesContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mFlGuessfunSeriesContent = null;

      this.target = null;
    }
  }
}
