/*
 * Binds the fragment's recycler view field to its layout view through ButterKnife and clears it on
 * unbind, so the fragment holds no view reference after that.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class HotMoreFragment$$ViewBinder<T extends HotMoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final T target, Object source) {
    return new HotMoreFragmentBinding<>(target, finder, source);
  }

  /**
   * Keeps the target until unbind; unbinding twice throws IllegalStateException because the stored
   * target is then null.
   */
  protected static class HotMoreFragmentBinding<T extends HotMoreFragment> implements Unbinder {
    protected T target;

    protected HotMoreFragmentBinding(T target, Finder finder, Object source) {
      this.target = target;

      // This fails if the layout has no view with this id or the view is not a RecyclerView.
      target.hotRecyclerView = finder.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'hotRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.hotRecyclerView = null;

      this.target = null;
    }
  }
}
