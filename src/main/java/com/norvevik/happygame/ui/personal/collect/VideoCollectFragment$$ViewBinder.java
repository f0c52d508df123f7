/*
 * Looks up the video collect list's refresh layout, retry button and network-error panel and
 * stores them in the fragment, beyond what the base binder binds. Unbind nulls them, so the
 * fragment holds no stale views after its view is destroyed.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;
import com.norvevik.happygame.widget.ExactRefreshLayout;

public class VideoCollectFragment$$ViewBinder<T extends VideoCollectFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Holder<T>(target, finder, source);
  }

  protected static class Holder<T extends VideoCollectFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected Holder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // These lookups are required: a layout missing one of these ids makes ButterKnife throw,
      // naming the field.
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ExactRefreshLayout.class);
      target.mBtnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'mBtnRefresh'", Button.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
    }

    @Override public void unbind() {
      // Captured before super.unbind(), so these three fields can be cleared afterwards no matter
      // how the parent resets this.target.
      T target = this.target;
      super.unbind();

      target.mRefreshLayout = null;
      target.mBtnRefresh = null;
      target.mRlNetconnetError = null;
    }
  }
}
