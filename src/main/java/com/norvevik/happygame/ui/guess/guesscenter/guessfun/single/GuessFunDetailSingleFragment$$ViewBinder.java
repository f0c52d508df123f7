/*
 * ButterKnife view binder for GuessFunDetailSingleFragment. bind casts the target and hands off to
 * doBind, which builds a BindingUnbinder. Its constructor looks up each required view by id and
 * assigns it to the matching fragment field. It also attaches debounced click listeners to the two
 * team logo containers, routing both to the fragment's onClick. unbind nulls every field, detaches
 * those two listeners, and may run only once per binding.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessFunDetailSingleFragment$$ViewBinder<T extends GuessFunDetailSingleFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The unchecked cast relies on the caller passing a fragment of type T as target.
    return doBind(finder, (T) target, source);
  }

  public Unbinder doBind(Finder finder, T target, Object source) {
    // The returned unbinder keeps references to the target and the two clickable views until
    // unbind is called.
    return new BindingUnbinder<>(target, finder, source);
  }

  protected static class BindingUnbinder<T extends GuessFunDetailSingleFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View teamALogoView;

    private View teamBLogoView;

    /**
     * findRequiredView and findRequiredViewAsType fail with an exception when the id is absent
     * from source. A layout missing any of these ids therefore fails at bind time rather than
     * leaving a null field.
     */
    protected BindingUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      target.mTvHeadMatchName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_name, "field 'mTvHeadMatchName'", TextView.class);
      target.mTvHeadMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_date, "field 'mTvHeadMatchDate'", TextView.class);
      target.mTvHeadMatchWeek = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_match_week, "field 'mTvHeadMatchWeek'", TextView.class);
      target.mIvHeadMatchStatus = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_match_status, "field 'mIvHeadMatchStatus'", ImageView.class);
      target.mTvHeadScore = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_score, "field 'mTvHeadScore'", TextView.class);
      target.mLlHeadTeamAInfo = finder.findRequiredViewAsType(source, R.id.ll_guessfun_head_team_a_info, "field 'mLlHeadTeamAInfo'", LinearLayout.class);
      // Reused for both logo containers. Each container is also saved into its own field before
      // the variable is overwritten.
      View view;
      view = finder.findRequiredView(source, R.id.rl_guessfun_head_team_a_logo, "field 'mRlHeadTeamALogo' and method 'onClick'");
      target.mRlHeadTeamALogo = finder.castView(view, R.id.rl_guessfun_head_team_a_logo, "field 'mRlHeadTeamALogo'");
      teamALogoView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession. Both logos call
      // the same target.onClick, which must tell them apart by the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.onClick(p);
        }
      });
      target.mIvHeadTeamALogo = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_team_a_logo, "field 'mIvHeadTeamALogo'", ImageView.class);
      target.mTvHeadTeamAName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_team_a_name, "field 'mTvHeadTeamAName'", TextView.class);
      target.mLlHeadTeamBInfo = finder.findRequiredViewAsType(source, R.id.ll_guessfun_head_team_b_info, "field 'mLlHeadTeamBInfo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rl_guessfun_head_team_b_logo, "field 'mRlHeadTeamBLogo' and method 'onClick'");
      target.mRlHeadTeamBLogo = finder.castView(view, R.id.rl_guessfun_head_team_b_logo, "field 'mRlHeadTeamBLogo'");
      teamBLogoView = view;
      // Same handler as team A. The view passed in identifies which logo was tapped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p) {
          target.onClick(p);
        }
      });
      target.mIvHeadTeamBLogo = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_team_b_logo, "field 'mIvHeadTeamBLogo'", ImageView.class);
      target.mTvHeadTeamBName = finder.findRequiredViewAsType(source, R.id.tv_guessfun_head_team_b_name, "field 'mTvHeadTeamBName'", TextView.class);
      target.mRvGuessfundetailSingleBonusPoolData = finder.findRequiredViewAsType(source, R.id.rv_guessfundetail_single_bonus_pool_data, "field 'mRvGuessfundetailSingleBonusPoolData'", RecyclerView.class);
      target.mRvGuessFunBetBo = finder.findRequiredViewAsType(source, R.id.rv_guessfunbet_bo, "field 'mRvGuessFunBetBo'", RecyclerView.class);
      target.mRvGuessFunBetPlayer = finder.findRequiredViewAsType(source, R.id.rv_guessfunbet_player, "field 'mRvGuessFunBetPlayer'", RecyclerView.class);
      target.mRvGuessFunBetOther = finder.findRequiredViewAsType(source, R.id.rv_guessfunbet_other, "field 'mRvGuessFunBetOther'", RecyclerView.class);
      target.mNsvGuessfunbetContent = finder.findRequiredViewAsType(source, R.id.nsv_guessfunbet_content, "field 'mNsvGuessfunbetContent'", NestedScrollView.class);
      target.ivGuessfunHeadFun = finder.findRequiredViewAsType(source, R.id.iv_guessfun_head_fun, "field 'ivGuessfunHeadFun'", ImageView.class);
    }

    @Override
    public void unbind() {
      // A second unbind call, or an unbind after clearing, throws instead of silently doing
      // nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      ((GuessFunDetailSingleFragment) target).mTvHeadMatchName = null;
      ((GuessFunDetailSingleFragment) target).mTvHeadMatchDate = null;
      ((GuessFunDetailSingleFragment) target).mTvHeadMatchWeek = null;
      ((GuessFunDetailSingleFragment) target).mIvHeadMatchStatus = null;
      ((GuessFunDetailSingleFragment) target).mTvHeadScore = null;
      ((GuessFunDetailSingleFragment) target).mLlHeadTeamAInfo = null;
      ((GuessFunDetailSingleFragment) target).mRlHeadTeamALogo = null;
      ((GuessFunDetailSingleFragment) target).mIvHeadTeamALogo = null;
      ((GuessFunDetailSingleFragment) target).mTvHeadTeamAName = null;
      ((GuessFunDetailSingleFragment) target).mLlHeadTeamBInfo = null;
      ((GuessFunDetailSingleFragment) target).mRlHeadTeamBLogo = null;
      ((GuessFunDetailSingleFragment) target).mIvHeadTeamBLogo = null;
      ((GuessFunDetailSingleFragment) target).mTvHeadTeamBName = null;
      ((GuessFunDetailSingleFragment) target).mRvGuessfundetailSingleBonusPoolData = null;
      ((GuessFunDetailSingleFragment) target).mRvGuessFunBetBo = null;
      ((GuessFunDetailSingleFragment) target).mRvGuessFunBetPlayer = null;
      ((GuessFunDetailSingleFragment) target).mRvGuessFunBetOther = null;
      ((GuessFunDetailSingleFragment) target).mNsvGuessfunbetContent = null;
      ((GuessFunDetailSingleFragment) target).ivGuessfunHeadFun = null;

      // Removing the listeners breaks the reference from these views to the anonymous listeners,
      // which hold the target fragment.
      teamALogoView.setOnClickListener(null);
      teamALogoView = null;
      teamBLogoView.setOnClickListener(null);
      teamBLogoView = null;

      // Marks this binding as cleared for the check at the start of unbind.
      this.target = null;
    }
  }
}
