/*
 * Sets the refresh layout and list fields of a BaseRefreshRecyclerFragment from the given view
 * source, and clears them again on unbind. bind hands off to createUnbinder, which subclasses
 * override to build their own BindingUnbinder subclass, so this constructor still sets the base
 * fields.
 */
package com.norvevik.happygame.baselib.app;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.norvevik.happygame.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds {@link BaseRefreshRecyclerFragment}'s refresh layout and list; the subclasses' binders extend it.
 */
public class BaseRefreshRecyclerFragment$$ViewBinder<T> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unchecked cast throws if the target is not a BaseRefreshRecyclerFragment.
        return createUnbinder(finder, (BaseRefreshRecyclerFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, BaseRefreshRecyclerFragment target, Object source) {
        return new BindingUnbinder<>(target, finder, source);
    }

    protected static class BindingUnbinder<T extends BaseRefreshRecyclerFragment> implements Unbinder {
        protected T target;

        protected BindingUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws when the id is absent or the view is of another type;
            // the string names the field in that error.
            target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            // A second unbind throws; nulling target below is what marks the bindings as cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
            target = null;
        }
    }
}
