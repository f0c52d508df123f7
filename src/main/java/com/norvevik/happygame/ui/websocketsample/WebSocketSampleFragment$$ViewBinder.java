/*
 * Butter Knife binder for WebSocketSampleFragment: bind wraps target, finder and source in a new
 * WebSocketSampleFragmentBinding and returns it as the Unbinder.
 */
package com.norvevik.happygame.ui.websocketsample;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WebSocketSampleFragment$$ViewBinder<T extends WebSocketSampleFragment> implements ViewBinder<T> {
  @Override public final Unbinder bind(Finder finder, T target, Object source) {
    return new WebSocketSampleFragmentBinding<T>(target, finder, source);
  }
}
