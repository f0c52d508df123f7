/*
 * Finds the team fragment's recycler view, refresh layout, error refresh button and error
 * container in the inflated view, stores them in its fields, and sets those fields to null again
 * on unbind. Both bind and the untyped createUnbinder cast the target and funnel into the typed
 * createUnbinder, which builds a Holder. The Holder runs the base binder's lookups through super
 * before doing its own.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;
import com.norvevik.happygame.widget.ExactRefreshLayout;

public class GuessFunTeamFragment$$ViewBinder<T extends GuessFunTeamFragment> extends BaseRefreshRecyclerFragment$$ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T)target, source);
  }

  @Override
  public Unbinder createUnbinder(Finder finder, BaseRefreshRecyclerFragment p0, Object source) {
    return createUnbinder(finder, (T)(GuessFunTeamFragment)p0, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new Holder<>(target, finder, source);
  }

  protected static class Holder<T extends GuessFunTeamFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected Holder(T target, Finder finder, Object source) {
      super(target, finder, source);
      // findRequiredViewAsType looks up each id in source and casts the view to the given class;
      // the quoted field name is used in its error message when the view is absent.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ExactRefreshLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // The target is kept in a local before super.unbind so the fields below can still be cleared
      // through it.
      T target = this.target;
      super.unbind();
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mBtnRefresh = null;
      target.mRlNetconnetError = null;
    }
  }
}
