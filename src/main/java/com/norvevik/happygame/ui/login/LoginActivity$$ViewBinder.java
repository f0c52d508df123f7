package com.norvevik.happygame.ui.login;

import butterknife.Unbinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements butterknife.do_.byte_ {
  @Override
  public Unbinder bind(butterknife.do_.if__2 finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(butterknife.do_.if__2 finder, T target, Object source) {
    return new LoginUnbinder<>(target, finder, source);
  }

  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    protected LoginUnbinder(T target, butterknife.do_.if__2 finder, Object source) {
      this.target = target;

      target.mToolbar = finder.if__4(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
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
