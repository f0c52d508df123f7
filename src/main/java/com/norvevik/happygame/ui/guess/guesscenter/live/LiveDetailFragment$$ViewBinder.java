/*
 * Connects LiveDetailFragment's view fields to the views in its layout. bind creates a Binding
 * that looks up each id in the source and assigns the view to the matching field; unbind clears
 * those fields again. A Binding serves one bind/unbind cycle, and a second unbind throws.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class LiveDetailFragment$$ViewBinder<T extends LiveDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new LiveDetailFragment$$ViewBinder.Binding<T>(target, finder, source);
  }

  protected static class Binding<T extends LiveDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: a missing id or a view of another type fails the bind with an
     * exception naming the field from the description string.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mRvTopList = finder.findRequiredViewAsType(source, R.id.rv_top_list, "field 'mRvTopList'", RecyclerView.class);
      target.mRvTeamCompareData = finder.findRequiredViewAsType(source, R.id.rv_team_compare_data, "field 'mRvTeamCompareData'", RecyclerView.class);
      target.mLlMvpAndOvertime = finder.findRequiredViewAsType(source, R.id.ll_mvp_and_overtime, "field 'mLlMvpAndOvertime'", LinearLayout.class);
      target.mTvHistoryagainstMvpOrOvertimeCode = finder.findRequiredViewAsType(source, R.id.tv_historyagainst_mvp_or_overtime_code, "field 'mTvHistoryagainstMvpOrOvertimeCode'", TextView.class);
      // The view with id tv_historyagainst_mvp_or_overtime_data goes into
      // mTvHistoryagainstMvpPlayer, which shows either the MVP or the overtime value.
      target.mTvHistoryagainstMvpPlayer = finder.findRequiredViewAsType(source, R.id.tv_historyagainst_mvp_or_overtime_data, "field 'mTvHistoryagainstMvpPlayer'", TextView.class);
      target.mTvMatchModeName = finder.findRequiredViewAsType(source, R.id.tv_match_mode_name, "field 'mTvMatchModeName'", TextView.class);
      target.mTvMatchModeData = finder.findRequiredViewAsType(source, R.id.tv_match_mode_data, "field 'mTvMatchModeData'", TextView.class);
      target.mTvMatchMapName = finder.findRequiredViewAsType(source, R.id.tv_match_map_name, "field 'mTvMatchMapName'", TextView.class);
      target.mTvMatchMapData = finder.findRequiredViewAsType(source, R.id.tv_match_map_data, "field 'mTvMatchMapData'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so this guard catches a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the fragment's references to the old views while the fragment object itself may live
      // on.
      target.mRvTopList = null;
      target.mRvTeamCompareData = null;
      target.mLlMvpAndOvertime = null;
      target.mTvHistoryagainstMvpOrOvertimeCode = null;
      target.mTvHistoryagainstMvpPlayer = null;
      target.mTvMatchModeName = null;
      target.mTvMatchModeData = null;
      target.mTvMatchMapName = null;
      target.mTvMatchMapData = null;

      this.target = null;
    }
  }
}
