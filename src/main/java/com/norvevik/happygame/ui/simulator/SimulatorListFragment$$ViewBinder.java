/*
 * Binds and clears the fragment's simRecyclerView field: bind returns an unbinder whose
 * constructor looks the view up by id, and unbind sets the field back to null.
 */
package com.norvevik.happygame.ui.simulator;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class SimulatorListFragment$$ViewBinder<T extends SimulatorListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SimulatorListFragment$$ViewBinder.FragmentUnbinder(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends SimulatorListFragment> implements Unbinder {
    protected T fragment;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.fragment = target;

      // This throws if the layout lacks that id or the view found is not a RecyclerView.
      target.simRecyclerView = finder.findRequiredViewAsType(source, R.id.sim_recycler_view, "field 'simRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.fragment;
      // A second unbind call reaches this throw, because the first call set fragment to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.simRecyclerView = null;

      this.fragment = null;
    }
  }
}
