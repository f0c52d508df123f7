/*
 * Binds the guess center screen's views onto a GuessCenterFragment, on top of the bindings the
 * base refresh-recycler binder already makes. bind() returns a BindingUnbinder whose constructor
 * first lets the parent bind its own fields and then looks up seven more views by id. unbind()
 * reverses this by clearing those seven fields after the parent has done its own clearing.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;

public class GuessCenterFragment$$ViewBinder<T extends GuessCenterFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is what must later be called to release the views, so the caller has
    // to keep it.
    return new BindingUnbinder<>(target, finder, source);
  }

  protected static class BindingUnbinder<T extends GuessCenterFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected BindingUnbinder(T target, Finder finder, Object source) {
      // The parent binder runs first, so its fields are set before the ones below; a missing
      // required view in either stops the binding with an exception.
      super(target, finder, source);

      // findRequiredViewAsType fails if the id is absent or the view is not a LinearLayout; the
      // quoted field name is used only in that error message.
      target.rl_netconnet_error = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'rl_netconnet_error'", LinearLayout.class);
      target.btn_refresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'btn_refresh'", Button.class);
      target.mLlGuesscenterFloatButton = finder.findRequiredViewAsType(source, R.id.ll_guesscenter_float_button, "field 'mLlGuesscenterFloatButton'", LinearLayout.class);
      target.mRlGuesscenterBunchPlay = finder.findRequiredViewAsType(source, R.id.rl_guesscenter_bunch_play, "field 'mRlGuesscenterBunchPlay'", RelativeLayout.class);
      target.mTvGuesscenterBunchPlaySum = finder.findRequiredViewAsType(source, R.id.tv_guesscenter_bunch_play_sum, "field 'mTvGuesscenterBunchPlaySum'", TextView.class);
      target.mIvScrollToCurrent = finder.findRequiredViewAsType(source, R.id.iv_guesscenter_scroll_to_current, "field 'mIvScrollToCurrent'", ImageView.class);
      target.mRvGuesscenterSeries = finder.findRequiredViewAsType(source, R.id.rv_guesscenter_series, "field 'mRvGuesscenterSeries'", RecyclerView.class);
    }

    @Override public void unbind() {
      // The target is copied to a local before super.unbind(), so the fields below can still be
      // reached through it once the parent's unbind has run.
      T target = this.target;
      super.unbind();

      target.rl_netconnet_error = null;
      target.btn_refresh = null;
      target.mLlGuesscenterFloatButton = null;
      target.mRlGuesscenterBunchPlay = null;
      target.mTvGuesscenterBunchPlaySum = null;
      target.mIvScrollToCurrent = null;
      target.mRvGuesscenterSeries = null;
    }
  }
}
