/*
 * Binds the activity's toolbar and content frame fields to views found in the given source, and
 * returns an unbinder that clears those fields again. Binding happens in the unbinder's
 * constructor, so each bind call yields one unbinder tied to one target.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class GuessFunDetailSingleActivity$$ViewBinder<T extends GuessFunDetailSingleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GuessFunDetailSingleActivity$$ViewBinder.ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends GuessFunDetailSingleActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These are required lookups, so a missing id or a view of another type fails here instead
      // of leaving the field null.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
      target.mFlGuessfunSingleContent = finder.findRequiredViewAsType(source, R.id.fl_guessfundetail_single_content, "field 'mFlGuessfunSingleContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mFlGuessfunSingleContent = null;

      this.target = null;
    }
  }
}
