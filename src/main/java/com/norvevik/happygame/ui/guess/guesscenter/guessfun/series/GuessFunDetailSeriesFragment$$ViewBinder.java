/*
 * Binds the series fragment's eight views (the tab strip, the pager and the header widgets) by
 * resource ID, and releases them. bind casts the target and goes through createUnbinder to
 * FragmentBinding, whose constructor fills every field from source and keeps the fragment. unbind
 * later sets those same fields to null and drops the fragment, so when a view is added, both lists
 * must change together.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessFunDetailSeriesFragment$$ViewBinder<T extends GuessFunDetailSeriesFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new FragmentBinding<>(target, finder, source);
  }

  protected static class FragmentBinding<T extends GuessFunDetailSeriesFragment> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType is given each field's name as the description used in its error when
     * a view cannot be found.
     */
    protected FragmentBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.mTablelayout = finder.findRequiredViewAsType(source, R.id.tl_guessfundetail_series_tablelayout, "field 'mTablelayout'", TabLayout.class);
      target.mViewpager = finder.findRequiredViewAsType(source, R.id.vp_guessfundetail_series_viewpager, "field 'mViewpager'", ViewPager.class);
      target.mLlHeadTeamAInfo = finder.findRequiredViewAsType(source, R.id.ll_guessfun_head_team_a_info, "field 'mLlHeadTeamAInfo'", LinearLayout.class);
      target.mLlHeadTeamBInfo = finder.findRequiredViewAsType(source, R.id.ll_guessfun_head_team_b_info, "field 'mLlHeadTeamBInfo'", LinearLayout.class);
      target.mTvHeadMatchWeek = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_week, "field 'mTvHeadMatchWeek'", TextView.class);
      target.mTvHeadMatchName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_name, "field 'mTvHeadMatchName'", TextView.class);
      target.mTvHeadMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_date, "field 'mTvHeadMatchDate'", TextView.class);
      target.mIvHeadMatchStatus = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_match_status, "field 'mIvHeadMatchStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, because target is set to null at the end of the first; each
      // binding must be unbound exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTablelayout = null;
      target.mViewpager = null;
      target.mLlHeadTeamAInfo = null;
      target.mLlHeadTeamBInfo = null;
      target.mTvHeadMatchWeek = null;
      target.mTvHeadMatchName = null;
      target.mTvHeadMatchDate = null;
      target.mIvHeadMatchStatus = null;

      // Dropping the reference lets the fragment be collected even while this binding object is
      // still held.
      this.target = null;
    }
  }
}
