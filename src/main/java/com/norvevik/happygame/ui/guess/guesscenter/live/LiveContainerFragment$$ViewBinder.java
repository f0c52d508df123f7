/*
 * Connects LiveContainerFragment's view fields to views found by id in the given source, and
 * clears them again on unbind. bind hands off to createBinding, whose Binding looks up the refresh
 * layout, tab list, empty-state layout and content frame; unbind sets those four fields and its
 * own target to null.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class LiveContainerFragment$$ViewBinder<T extends LiveContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final T target, Object source) {
    return new Binding(target, finder, source);
  }

  protected static class Binding<T extends LiveContainerFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time if no view has this id or it is not of the
      // stated class; the quoted field name appears in that error.
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.container_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      target.mTabRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mTabRecyclerView'", RecyclerView.class);
      target.llGuessdetailEmpty = finder.findRequiredViewAsType(source, R.id.ll_guessdetail_empty, "field 'llGuessdetailEmpty'", LinearLayout.class);
      target.mFlLiveContent = finder.findRequiredViewAsType(source, R.id.fl_live_content, "field 'mFlLiveContent'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each Binding can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSwipeRefreshLayout = null;
      target.mTabRecyclerView = null;
      target.llGuessdetailEmpty = null;
      target.mFlLiveContent = null;

      // Dropping the reference releases the fragment and marks this Binding as cleared.
      this.target = null;
    }
  }
}
