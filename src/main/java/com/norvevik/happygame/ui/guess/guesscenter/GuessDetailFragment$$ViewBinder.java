/*
 * Connects GuessDetailFragment's header, like bar, title bar, push switch, tab and pager fields to
 * the layout's views. It also routes clicks on the two team-logo areas to the fragment's onClick.
 * unbind clears every field and removes both click listeners, so each holder pairs with one layout
 * and one unbind.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

/**
 * Binds {@link GuessDetailFragment}'s views and its team-logo clicks (ButterKnife 8.1.0 finds it by name).
 */
public class GuessDetailFragment$$ViewBinder<T extends GuessDetailFragment> implements ViewBinder<T> {
  /**
   * A new holder is made for every bind. The returned Unbinder is the only handle that can later
   * undo this binding.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class BindingHolder<T extends GuessDetailFragment> implements Unbinder {
    protected T target;

    /**
     * These two views are kept apart from the fragment's fields so that unbind can still reach
     * them to remove their listeners after those fields are nulled.
     */
    private View view_rl_public_left_team_logo;
    private View view_rl_public_right_team_logo;

    /**
     * target is final because the two click listeners built below capture it.
     */
    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the id to exist in source and the view to be of the given type. The
      // string names the field in the error raised when either check fails.
      target.tvGuessdetailTitleVs = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_title_vs, "field 'tvGuessdetailTitleVs'", TextView.class);
      target.mTvHeadMatchName = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_name, "field 'mTvHeadMatchName'", TextView.class);
      target.mTvHeadMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_date_and_week, "field 'mTvHeadMatchDate'", TextView.class);
      target.mTvHeadMatchWeek = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_match_week, "field 'mTvHeadMatchWeek'", TextView.class);
      target.mIvHeadMatchStatus = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_match_status, "field 'mIvHeadMatchStatus'", ImageView.class);
      target.mIvHeadBo = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_bo, "field 'mIvHeadBo'", ImageView.class);
      target.mIvLeftTeamNationality = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_left_team_nationality, "field 'mIvLeftTeamNationality'", ImageView.class);
      target.mIvRightTeamNationality = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_right_team_nationality, "field 'mIvRightTeamNationality'", ImageView.class);
      target.mTvHeadLeftTeamName = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_left_team_name, "field 'mTvHeadLeftTeamName'", TextView.class);
      target.mTvHeadRightTeamName = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_right_team_name, "field 'mTvHeadRightTeamName'", TextView.class);
      target.mTvHeadScore = finder.findRequiredViewAsType(source, R.id.tv_guessdetail_head_score, "field 'mTvHeadScore'", TextView.class);
      target.mIvHeadLeftWin = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_left_win, "field 'mIvHeadLeftWin'", ImageView.class);
      target.mIvHeadRightWin = finder.findRequiredViewAsType(source, R.id.iv_guessdetail_head_right_win, "field 'mIvHeadRightWin'", ImageView.class);
      target.mLikeTxtLeftName = finder.findRequiredViewAsType(source, R.id.like_txt_leftName, "field 'mLikeTxtLeftName'", TextView.class);
      target.mLikeTxtRightName = finder.findRequiredViewAsType(source, R.id.like_txt_rightName, "field 'mLikeTxtRightName'", TextView.class);
      target.mIvLikeLeft = finder.findRequiredViewAsType(source, R.id.iv_like_left, "field 'mIvLikeLeft'", ImageView.class);
      target.mIvLikeRight = finder.findRequiredViewAsType(source, R.id.iv_like_right, "field 'mIvLikeRight'", ImageView.class);
      target.mLikeProgressBarLeft = finder.findRequiredViewAsType(source, R.id.like_ProgressBar_left, "field 'mLikeProgressBarLeft'", ProgressBar.class);
      target.mLikeProgressBarRight = finder.findRequiredViewAsType(source, R.id.like_ProgressBar_right, "field 'mLikeProgressBarRight'", ProgressBar.class);
      target.mLikeTxtLeftPercent = finder.findRequiredViewAsType(source, R.id.like_txt_leftPercent, "field 'mLikeTxtLeftPercent'", TextView.class);
      target.mLikeTxtRightPercent = finder.findRequiredViewAsType(source, R.id.like_txt_rightPercent, "field 'mLikeTxtRightPercent'", TextView.class);
      target.mLayoutLike = finder.findRequiredViewAsType(source, R.id.layout_like, "field 'mLayoutLike'", LinearLayout.class);
      target.mIvHeadRightTeamLogo = finder.findRequiredViewAsType(source, R.id.iv_right_team_logo, "field 'mIvHeadRightTeamLogo'", ImageView.class);
      target.mIvHeadLeftTeamLogo = finder.findRequiredViewAsType(source, R.id.iv_left_team_logo, "field 'mIvHeadLeftTeamLogo'", ImageView.class);
      target.mLayoutPercent = finder.findRequiredViewAsType(source, R.id.layout_percent, "field 'mLayoutPercent'", RelativeLayout.class);
      target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
      target.titleLeft = finder.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
      target.titleRight = finder.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
      target.siGuessPush = finder.findRequiredViewAsType(source, R.id.si_guess_push, "field 'siGuessPush'", SwitchCompat.class);
      // tab_layout and view_pager keep the fragment's own names, so renaming either field means
      // changing both this binder and unbind.
      target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
      target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);

      // One local View is reused for both logo areas. Each one is looked up untyped first, so the
      // same view can be both cast into the field and given a listener.
      View view;
      // The description mentions both the field and onClick, because this single lookup serves
      // both bindings.
      view = finder.findRequiredView(source, R.id.rl_public_left_team_logo, "field 'mRlPublicLeftTeamLogo' and method 'onClick'");
      // castView converts the found view to the field's type. A view whose class doesn't match the
      // field fails here, before any listener is attached.
      target.mRlPublicLeftTeamLogo = finder.castView(view, R.id.rl_public_left_team_logo, "field 'mRlPublicLeftTeamLogo'");
      view_rl_public_left_team_logo = view;
      // DebouncingOnClickListener drops further clicks until the current one has been handled, so
      // a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both logo areas call the same onClick, which can tell them apart only by the view
          // passed in.
          target.onClick(p0);
        }
      });
      // The right logo area is bound the same way as the left one, into its own field and stored
      // view.
      view = finder.findRequiredView(source, R.id.rl_public_right_team_logo, "field 'mRlPublicRightTeamLogo' and method 'onClick'");
      target.mRlPublicRightTeamLogo = finder.castView(view, R.id.rl_public_right_team_logo, "field 'mRlPublicRightTeamLogo'");
      view_rl_public_right_team_logo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Must run once, after the views are no longer used. Calling it before bind is impossible,
     * since the constructor does the binding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws here rather than touching the stored views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All field clears come first. The stored click views stay valid because they are separate
      // references.
      target.tvGuessdetailTitleVs = null;
      target.mTvHeadMatchName = null;
      target.mTvHeadMatchDate = null;
      target.mTvHeadMatchWeek = null;
      target.mIvHeadMatchStatus = null;
      target.mIvHeadBo = null;
      target.mIvLeftTeamNationality = null;
      target.mIvRightTeamNationality = null;
      target.mTvHeadLeftTeamName = null;
      target.mTvHeadRightTeamName = null;
      target.mTvHeadScore = null;
      target.mIvHeadLeftWin = null;
      target.mIvHeadRightWin = null;
      target.mLikeTxtLeftName = null;
      target.mLikeTxtRightName = null;
      target.mIvLikeLeft = null;
      target.mIvLikeRight = null;
      target.mLikeProgressBarLeft = null;
      target.mLikeProgressBarRight = null;
      target.mLikeTxtLeftPercent = null;
      target.mLikeTxtRightPercent = null;
      target.mLayoutLike = null;
      target.mIvHeadRightTeamLogo = null;
      target.mIvHeadLeftTeamLogo = null;
      target.mLayoutPercent = null;
      target.titleBack = null;
      target.titleLeft = null;
      target.titleRight = null;
      target.siGuessPush = null;
      target.mRlPublicLeftTeamLogo = null;
      target.mRlPublicRightTeamLogo = null;
      target.tab_layout = null;
      target.view_pager = null;

      // Removing the listener releases the anonymous listener, which holds target, from the view.
      view_rl_public_left_team_logo.setOnClickListener(null);
      view_rl_public_left_team_logo = null;
      view_rl_public_right_team_logo.setOnClickListener(null);
      view_rl_public_right_team_logo = null;

      // Clearing target last marks this holder as unbound for the check above.
      this.target = null;
    }
  }
}
