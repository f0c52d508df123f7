/*
 * Looks up the four views that GuessFunPlayerFragment needs by resource id and stores them in the
 * fragment's package-visible fields, then clears them again on unbind. bind creates a Binding. Its
 * constructor first lets the base binder fill the inherited fields, then assigns these. unbind
 * keeps the target in a local before the superclass call, then nulls each field so that no view
 * outlives the binding.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;
import com.norvevik.happygame.widget.ExactRefreshLayout;

@SuppressWarnings("ALL") public class GuessFunPlayerFragment$$ViewBinder<T extends GuessFunPlayerFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends GuessFunPlayerFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected Binding(final T target, final Finder finder, final Object source) {
      super(target, finder, source);

      // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
      // has another type, so the layout must contain all four ids.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ExactRefreshLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
    }

    @Override public void unbind() {
      final T target = this.target;
      super.unbind();

      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mBtnRefresh = null;
      target.mRlNetconnetError = null;
    }
  }
}
