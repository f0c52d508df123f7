/*
 * Attaches SelectSexFragment's click handling to the male and female views of a layout and removes
 * it again. bind builds a ViewUnbinder whose constructor finds both required views and sets
 * debouncing listeners that forward to target.onClick; unbind removes the listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.norvevik.happygame.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class SelectSexFragment$$ViewBinder<T extends SelectSexFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends SelectSexFragment> implements Unbinder {
    protected T target;

    /**
     * The fragment has no fields for these views, so these private fields are the only way unbind
     * can reach them to remove the listeners.
     */
    private View maleView;

    private View femaleView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.tv_male, "method 'onClick'");
      maleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Both views share target.onClick, which chooses the sex by the clicked view's id.
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_female, "method 'onClick'");
      femaleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so the second call fails here rather than on the
      // nulled views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      maleView.setOnClickListener(null);
      maleView = null;
      femaleView.setOnClickListener(null);
      femaleView = null;

      this.target = null;
    }
  }
}
