/*
 * Connects SigninActivity's toolbar field to the view found by id in a source and clears it again.
 * bind returns a SigninActivityViewBinding; its unbind nulls the field and then its own target
 * reference.
 */
package com.norvevik.happygame.ui.personal.signin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class SigninActivity$$ViewBinder<T extends SigninActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SigninActivityViewBinding<>(target, finder, source);
  }

  protected static class SigninActivityViewBinding<T extends SigninActivity> implements Unbinder {
    protected T target;

    protected SigninActivityViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each binding can be cleared
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;

      this.target = null;
    }
  }
}
