/*
 * Looks up the toolbar, the network-error panel and its retry button in the fragment's view and
 * assigns them to the fragment's fields, on top of what the base refresh-list binder binds; unbind
 * clears them again.
 */
package com.norvevik.happygame.ui.personal.action;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;
import com.norvevik.happygame.widget.SimpleToolbar;

@SuppressWarnings("unused")
public class ActionPlazaFragment$$ViewBinder<T extends ActionPlazaFragment> extends BaseRefreshRecyclerFragment$$ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  /**
   * Both bind entry points cast the target to T and route to the typed createUnbinder, so all
   * binding goes through one Binder.
   */
  @Override public Unbinder createUnbinder(Finder finder, BaseRefreshRecyclerFragment target,
      Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  protected static class Binder<T extends ActionPlazaFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected Binder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // Each lookup is required, so a missing id fails binding, and the text names the field in
      // that failure message.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
    }

    @Override public void unbind() {
      // The fields are nulled after the base unbind runs, releasing the views held by the
      // fragment.
      T target = this.target;
      super.unbind();
      target.mToolbar = null;
      target.mRlNetconnetError = null;
      target.mBtnRefresh = null;
    }
  }
}
