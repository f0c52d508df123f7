/*
 * Connects the activity's toolbar field to its layout view through ButterKnife: binding looks up
 * the required toolbar by id and stores it in the activity, and unbinding clears that field again.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class HotMoreActivity$$ViewBinder<T extends HotMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final T target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target only until unbind; a second unbind throws because the stored target is then
   * null.
   */
  protected static class ActivityBinding<T extends HotMoreActivity> implements Unbinder {
    protected T target;

    protected ActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // This fails if the layout has no view with this id or the view is not a SimpleToolbar.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;

      this.target = null;
    }
  }
}
