/*
 * Binds MainFragment's six @BindView fields to views that it looks up in source by resource id,
 * and returns an Unbinder that sets those fields back to null. findRequiredViewAsType fails when a
 * view is missing or has the wrong type, and the quoted field name is used in its error message.
 */
package com.norvevik.happygame.ui.main;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.GuessContainerViewPager;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target,
      Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends MainFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the target so that unbind can later clear exactly the fields this constructor filled.
     */
    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup casts to the field's declared type, so a layout id that points at a different
      // widget class fails here at bind time rather than later at first use.
      target.mTvMainTitleGameName = finder.findRequiredViewAsType(source, R.id.tv_main_title_game_name, "field 'mTvMainTitleGameName'", TextView.class);
      target.mLlMainTitleMatchFilterAndTeamSearch = finder.findRequiredViewAsType(source, R.id.ll_main_title_match_filter_and_team_search, "field 'mLlMainTitleMatchFilterAndTeamSearch'", LinearLayout.class);
      target.mIvMainTitleMatchFilter = finder.findRequiredViewAsType(source, R.id.iv_main_title_match_filter, "field 'mIvMainTitleMatchFilter'", ImageView.class);
      target.mIvMainTitleTeamSearch = finder.findRequiredViewAsType(source, R.id.iv_main_title_team_search, "field 'mIvMainTitleTeamSearch'", ImageView.class);
      target.mTlMainTabs = finder.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", TabLayout.class);
      target.mVpMainPager = finder.findRequiredViewAsType(source, R.id.vp_main_pager, "field 'mVpMainPager'", GuessContainerViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbind may run only once. Target is set to null at the end, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvMainTitleGameName = null;
      target.mLlMainTitleMatchFilterAndTeamSearch = null;
      target.mIvMainTitleMatchFilter = null;
      target.mIvMainTitleTeamSearch = null;
      target.mTlMainTabs = null;
      target.mVpMainPager = null;

      this.target = null;
    }
  }
}
