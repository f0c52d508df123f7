/*
 * Looks up each view that BattleDetailFragment needs and stores it in the fragment's fields, using
 * a Butter Knife Finder. The two team logos and the two like buttons also get debounced click
 * listeners that forward to the fragment's onClick. bind hands off to createUnbinder, and the
 * FragmentUnbinder constructor does every lookup at once. The returned Unbinder keeps the fragment
 * and the four clickable views until unbind nulls the fields, removes the listeners and drops the
 * fragment. A second unbind on the same binding throws.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata.detail;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class BattleDetailFragment$$ViewBinder<T extends BattleDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Routing through the public, overridable createUnbinder lets a subclass return a different
    // Unbinder without repeating bind.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target,
      Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends BattleDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null last, which makes a repeated
     * unbind fail the guard.
     */
    protected T target;

    /**
     * These four private references outlive the fragment fields, which unbind nulls first, so
     * unbind can still reach the views to clear their listeners.
     */
    private View leftTeamLogoView;

    private View rightTeamLogoView;

    private View likeLeftView;

    private View likeRightView;

    protected FragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is absent, and the description string names the field
      // and method in that error. A failure part way through leaves the earlier fields already set
      // on the fragment.
      view = finder.findRequiredView(source, R.id.iv_battle_head_left_team_logo, "field 'ivBattleHeadLeftTeamLogo' and method 'onClick'");
      // castView casts the found view to the field's declared type, which is inferred from the
      // assignment.
      target.ivBattleHeadLeftTeamLogo = finder.castView(view, R.id.iv_battle_head_left_team_logo, "field 'ivBattleHeadLeftTeamLogo'");
      leftTeamLogoView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All four listeners call the same target.onClick, so the fragment has to tell the views
          // apart by v's id. The debouncing base class filters rapid repeat clicks before doClick
          // runs.
          target.onClick(v);
        }
      });
      // Views with no click handler use findRequiredViewAsType, which looks up the view and checks
      // its class in one step.
      target.tvBattleHeadLeftTeamName = finder.findRequiredViewAsType(source, R.id.tv_battle_head_left_team_name, "field 'tvBattleHeadLeftTeamName'", TextView.class);
      target.ivBattleHeadLeftWin = finder.findRequiredViewAsType(source, R.id.iv_battle_head_left_win, "field 'ivBattleHeadLeftWin'", ImageView.class);
      target.ivBattleHeadLeftTeamCountry = finder.findRequiredViewAsType(source, R.id.iv_battle_head_left_team_country, "field 'ivBattleHeadLeftTeamCountry'", ImageView.class);
      target.ivBattleHeadRightTeamCountry = finder.findRequiredViewAsType(source, R.id.iv_battle_head_right_team_country, "field 'ivBattleHeadRightTeamCountry'", ImageView.class);
      target.tvBattleLeftWorldRankings = finder.findRequiredViewAsType(source, R.id.tv_battle_left_worldRankings, "field 'tvBattleLeftWorldRankings'", TextView.class);
      target.tvBattleLeftZoneRankings = finder.findRequiredViewAsType(source, R.id.tv_battle_left_zoneRankings, "field 'tvBattleLeftZoneRankings'", TextView.class);
      target.tvBattleRightWorldRankings = finder.findRequiredViewAsType(source, R.id.tv_battle_right_worldRankings, "field 'tvBattleRightWorldRankings'", TextView.class);
      target.tvBattleRightZoneRankings = finder.findRequiredViewAsType(source, R.id.tv_battle_right_zoneRankings, "field 'tvBattleRightZoneRankings'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_battle_head_right_team_logo, "field 'ivBattleHeadRightTeamLogo' and method 'onClick'");
      target.ivBattleHeadRightTeamLogo = finder.castView(view, R.id.iv_battle_head_right_team_logo, "field 'ivBattleHeadRightTeamLogo'");
      rightTeamLogoView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvBattleHeadRightTeamName = finder.findRequiredViewAsType(source, R.id.tv_battle_head_right_team_name, "field 'tvBattleHeadRightTeamName'", TextView.class);
      target.ivBattleHeadRightWin = finder.findRequiredViewAsType(source, R.id.iv_battle_head_right_win, "field 'ivBattleHeadRightWin'", ImageView.class);
      target.likeTxtLeftPercent = finder.findRequiredViewAsType(source, R.id.like_txt_leftPercent, "field 'likeTxtLeftPercent'", TextView.class);
      target.likeTxtRightPercent = finder.findRequiredViewAsType(source, R.id.like_txt_rightPercent, "field 'likeTxtRightPercent'", TextView.class);
      target.likeProgressBarLeft = finder.findRequiredViewAsType(source, R.id.like_ProgressBar_left, "field 'likeProgressBarLeft'", ProgressBar.class);
      target.likeProgressBarRight = finder.findRequiredViewAsType(source, R.id.like_ProgressBar_right, "field 'likeProgressBarRight'", ProgressBar.class);
      target.likeTxtLeftName = finder.findRequiredViewAsType(source, R.id.like_txt_leftName, "field 'likeTxtLeftName'", TextView.class);
      target.likeTxtRightName = finder.findRequiredViewAsType(source, R.id.like_txt_rightName, "field 'likeTxtRightName'", TextView.class);
      target.layoutPercent = finder.findRequiredViewAsType(source, R.id.layout_percent, "field 'layoutPercent'", RelativeLayout.class);
      // The like buttons follow the same pattern as the logos: find the view, cast it, keep a
      // reference and attach a forwarding listener.
      view = finder.findRequiredView(source, R.id.iv_like_left, "field 'ivLikeLeft' and method 'onClick'");
      target.ivLikeLeft = finder.castView(view, R.id.iv_like_left, "field 'ivLikeLeft'");
      likeLeftView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_like_right, "field 'ivLikeRight' and method 'onClick'");
      target.ivLikeRight = finder.castView(view, R.id.iv_like_right, "field 'ivLikeRight'");
      likeRightView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.layoutLike = finder.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
      target.rvDataComparison = finder.findRequiredViewAsType(source, R.id.rv_dataComparison, "field 'rvDataComparison'", RecyclerView.class);
      target.txtBattleLeftDesc = finder.findRequiredViewAsType(source, R.id.txt_battle_left_desc, "field 'txtBattleLeftDesc'", TextView.class);
      target.txtBattleRightDesc = finder.findRequiredViewAsType(source, R.id.txt_battle_right_desc, "field 'txtBattleRightDesc'", TextView.class);
      target.rvHistoryagainst = finder.findRequiredViewAsType(source, R.id.rv_historyagainst, "field 'rvHistoryagainst'", RecyclerView.class);
      target.rvNews = finder.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
      target.layoutHistory = finder.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
      target.tvHistoryFightCheckMore = finder.findRequiredViewAsType(source, R.id.tv_guessdetailanalysis_historyfight_check_more, "field 'tvHistoryFightCheckMore'", TextView.class);
      target.mTvDzsjTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_center_title, "field 'mTvDzsjTitle'", TextView.class);
      target.mTvDzsjTeamA = finder.findRequiredViewAsType(source, R.id.txt_battle_left_data_percent, "field 'mTvDzsjTeamA'", TextView.class);
      target.mTvDzsjTeamB = finder.findRequiredViewAsType(source, R.id.txt_battle_right_data_percent, "field 'mTvDzsjTeamB'", TextView.class);
      target.mLlNews = finder.findRequiredViewAsType(source, R.id.ll_news, "field 'mLlNews'", LinearLayout.class);
      target.txtBattleLeftTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_left_title, "field 'txtBattleLeftTitle'", TextView.class);
      target.txtBattleRightTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_right_title, "field 'txtBattleRightTitle'", TextView.class);
      // The layout view under this id must be a SimpleToolbar, or the type check fails.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.stb_battle_detail, "field 'toolbar'", SimpleToolbar.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.abl_battle_detail_head, "field 'appBarLayout'", AppBarLayout.class);
      target.txtBattleTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_detail_title, "field 'txtBattleTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, since target is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field stops the fragment from holding views after its layout is gone.
      target.ivBattleHeadLeftTeamLogo = null;
      target.tvBattleHeadLeftTeamName = null;
      target.ivBattleHeadLeftWin = null;
      target.ivBattleHeadLeftTeamCountry = null;
      target.ivBattleHeadRightTeamCountry = null;
      target.tvBattleLeftWorldRankings = null;
      target.tvBattleLeftZoneRankings = null;
      target.tvBattleRightWorldRankings = null;
      target.tvBattleRightZoneRankings = null;
      target.ivBattleHeadRightTeamLogo = null;
      target.tvBattleHeadRightTeamName = null;
      target.ivBattleHeadRightWin = null;
      target.likeTxtLeftPercent = null;
      target.likeTxtRightPercent = null;
      target.likeProgressBarLeft = null;
      target.likeProgressBarRight = null;
      target.likeTxtLeftName = null;
      target.likeTxtRightName = null;
      target.layoutPercent = null;
      target.ivLikeLeft = null;
      target.ivLikeRight = null;
      target.layoutLike = null;
      target.rvDataComparison = null;
      target.txtBattleLeftDesc = null;
      target.txtBattleRightDesc = null;
      target.rvHistoryagainst = null;
      target.rvNews = null;
      target.layoutHistory = null;
      target.tvHistoryFightCheckMore = null;
      target.mTvDzsjTitle = null;
      target.mTvDzsjTeamA = null;
      target.mTvDzsjTeamB = null;
      target.mLlNews = null;
      target.txtBattleLeftTitle = null;
      target.txtBattleRightTitle = null;
      target.toolbar = null;
      target.appBarLayout = null;
      target.txtBattleTitle = null;

      // Listeners are removed through the kept references because the fragment's own fields are
      // already null at this point.
      leftTeamLogoView.setOnClickListener(null);
      leftTeamLogoView = null;
      rightTeamLogoView.setOnClickListener(null);
      rightTeamLogoView = null;
      likeLeftView.setOnClickListener(null);
      likeLeftView = null;
      likeRightView.setOnClickListener(null);
      likeRightView = null;

      // Cleared last, so a failure in the steps above leaves target set.
      this.target = null;
    }
  }
}
