/*
 * Binds LoginActivity's toolbar view into its mToolbar field and returns an unbinder that clears
 * that field. Calling unbind a second time throws IllegalStateException.
 */
package com.norvevik.happygame.ui.login;

import butterknife.Unbinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(butterknife.internal.Finder finder, T target, Object source) {
    return new LoginUnbinder<>(target, finder, source);
  }

  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    protected LoginUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // Fails at bind time when the layout has no view with R.id.toolbar.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mToolbar = null;

      this.target = null;
    }
  }
}
