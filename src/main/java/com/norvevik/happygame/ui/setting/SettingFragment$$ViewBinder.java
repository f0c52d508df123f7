/*
 * Butter Knife binder for SettingFragment. It looks up the login text view and two setting items
 * in the given source, and stores the login view in the fragment. Clicks on all three go to the
 * fragment's onClick through debouncing listeners. The returned Binding keeps the three views so
 * that unbind can detach their listeners and clear the fragment field.
 */
package com.norvevik.happygame.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

// Generated code from Butter Knife. Do not modify!
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends SettingFragment> implements Unbinder {
    protected T target;

    private View loginView;

    private View aboutView;

    private View clearView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the id is absent, and the description string names the field and
      // method in that error.
      view = finder.findRequiredView(source, R.id.tv_login, "field 'mLoginTV' and method 'onClick'");
      target.mLoginTV = finder.castView(view, R.id.tv_login, "field 'mLoginTV'");
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.si_setting_about, "method 'onClick'");
      aboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.si_setting_clear, "method 'onClick'");
      clearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same Binding throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLoginTV = null;

      // The listeners are removed because each anonymous listener captures the fragment.
      loginView.setOnClickListener(null);
      loginView = null;
      aboutView.setOnClickListener(null);
      aboutView = null;
      clearView.setOnClickListener(null);
      clearView = null;

      this.target = null;
    }
  }
}
