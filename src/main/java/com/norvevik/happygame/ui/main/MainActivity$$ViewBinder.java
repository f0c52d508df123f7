/*
 * Butter Knife binder for MainActivity: bind passes target, finder and source to a new
 * MainActivityBinding and returns it as the Unbinder.
 */
package com.norvevik.happygame.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public final Unbinder bind(Finder finder, T target, Object source) {
    return new MainActivityBinding<>(target, finder, source);
  }
}
