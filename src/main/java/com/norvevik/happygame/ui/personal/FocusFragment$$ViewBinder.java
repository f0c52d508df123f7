/*
 * Binds the four views FocusFragment declares with @BindView into its fields and clears them again
 * on unbind. Both bind and createUnbinder lead to createFocusUnbinder, so the base class and
 * direct callers get the same BoundFields object. BoundFields first lets the
 * BaseRefreshRecyclerFragment binder do its own binding through super. It then looks up each view
 * by id and type, and unbind runs the base unbind before nulling the four fields.
 */
package com.norvevik.happygame.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;
import com.norvevik.happygame.widget.ExactRefreshLayout;

public class FocusFragment$$ViewBinder<T extends FocusFragment> extends BaseRefreshRecyclerFragment$$ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createFocusUnbinder(finder, (T) target, source);
  }

  @Override
  public Unbinder createUnbinder(Finder finder, BaseRefreshRecyclerFragment target,
      Object source) {
    return createFocusUnbinder(finder, (T)(FocusFragment)target, source);
  }

  public Unbinder createFocusUnbinder(Finder finder, T target, Object source) {
    return new BoundFields<>(target, finder, source);
  }

  protected static class BoundFields<T extends FocusFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected BoundFields(T target, Finder finder, Object source) {
      super(target, finder, source);
      // findRequiredViewAsType throws when the id is missing or the view has another type; the
      // quoted field name is the text it uses to describe that failure.
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ExactRefreshLayout.class);
    }

    @Override public void unbind() {
      // Read into a local before super.unbind(), so the four fields below are still cleared on
      // this fragment even if the base unbind clears this.target.
      T target = this.target;

      super.unbind();
      target.mRlNetconnetError = null;
      target.mBtnRefresh = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
