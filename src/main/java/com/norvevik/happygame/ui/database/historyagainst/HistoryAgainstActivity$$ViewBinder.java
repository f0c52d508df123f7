/*
 * Butter Knife binding for HistoryAgainstActivity. bind builds a Binding that looks up the back
 * image and the two title text views by id and stores them in the activity's fields, and unbind
 * later sets those fields back to null.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class HistoryAgainstActivity$$ViewBinder<T extends HistoryAgainstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends HistoryAgainstActivity> implements Unbinder {
    protected T target;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout missing any of these ids fails here at bind time
      // rather than later.
      target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
      target.titleLeft = finder.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
      target.titleRight = finder.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbind works only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBack = null;
      target.titleLeft = null;
      target.titleRight = null;

      this.target = null;
    }
  }
}
