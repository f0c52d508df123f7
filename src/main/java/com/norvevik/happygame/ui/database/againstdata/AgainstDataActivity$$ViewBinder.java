/*
 * Binds the one SimpleToolbar that AgainstDataActivity needs, found by the simple_toolbar id, into
 * its toolbar field, and nulls that field on unbind. The lookup is required, so a layout without
 * that id fails while binding. A second unbind throws because target is already null.
 */
package com.norvevik.happygame.ui.database.againstdata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class AgainstDataActivity$$ViewBinder<T extends AgainstDataActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AgainstDataActivity> implements Unbinder {
    T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.simple_toolbar, "field 'toolbar'");
      target.toolbar = finder.castView(view, R.id.simple_toolbar, "field 'toolbar'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;

      this.target = null;
    }
  }
}
