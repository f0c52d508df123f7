/*
 * Connects a WinPromptDialog to its layout. The constructor looks up seven required views, stores
 * them in the dialog's fields, and routes clicks on the three clickable ones to the dialog's
 * onClick. Those three views are also kept here so unbind can detach their listeners. unbind
 * clears every field and may run only once, after which the dialog's view fields are null.
 */
package com.norvevik.happygame.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class WinPromptDialog$$ViewBinder<T extends WinPromptDialog> implements ViewBinder<T> {
  /**
   * Each bind call creates a fresh unbinder that holds the target until unbind is called.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends WinPromptDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the go-to-guess view; the next two
     * fields do the same for the more-info link and the close icon.
     */
    private View view2131755312;

    private View view2131755313;

    private View view2131755314;

    /**
     * findRequiredView fails when an id is absent from source, so the layout must contain every id
     * used here; the description strings name the field and method for that error.
     */
    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvWinPromptIncome = finder.findRequiredViewAsType(source, R.id.tv_win_prompt_income, "field 'mTvWinPromptIncome'", TextView.class);
      target.mTvWinPromptTeamVsName = finder.findRequiredViewAsType(source, R.id.tv_win_prompt_team_vs_name, "field 'mTvWinPromptTeamVsName'", TextView.class);
      target.mTvWinPromptCompetitionContent = finder.findRequiredViewAsType(source, R.id.tv_win_prompt_competition_content, "field 'mTvWinPromptCompetitionContent'", TextView.class);
      target.mTvWinPromptBetDate = finder.findRequiredViewAsType(source, R.id.tv_win_prompt_bet_date, "field 'mTvWinPromptBetDate'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_win_prompt_goto_guess, "field 'mTvWinPromptGotoGuesscenter' and method 'onClick'");
      target.mTvWinPromptGotoGuesscenter = finder.castView(view, R.id.tv_win_prompt_goto_guess, "field 'mTvWinPromptGotoGuesscenter'");
      view2131755312 = view;
      // The debouncing listener drops a repeated click that arrives before it re-enables itself,
      // so a fast double tap calls onClick once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_win_prompt_have_more_win_info, "field 'mTvWinPromptHaveMoreWinInfo' and method 'onClick'");
      target.mTvWinPromptHaveMoreWinInfo = finder.castView(view, R.id.tv_win_prompt_have_more_win_info, "field 'mTvWinPromptHaveMoreWinInfo'");
      view2131755313 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_win_prompt_close, "field 'mIvWinPromptClose' and method 'onClick'");
      target.mIvWinPromptClose = finder.castView(view, R.id.iv_win_prompt_close, "field 'mIvWinPromptClose'");
      view2131755314 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, rather than clearing an already released
      // dialog.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvWinPromptIncome = null;
      target.mTvWinPromptTeamVsName = null;
      target.mTvWinPromptCompetitionContent = null;
      target.mTvWinPromptBetDate = null;
      target.mTvWinPromptGotoGuesscenter = null;
      target.mTvWinPromptHaveMoreWinInfo = null;
      target.mIvWinPromptClose = null;

      // Listeners are removed so the retained views no longer call into the dialog after release.
      view2131755312.setOnClickListener(null);
      view2131755312 = null;
      view2131755313.setOnClickListener(null);
      view2131755313 = null;
      view2131755314.setOnClickListener(null);
      view2131755314 = null;

      this.target = null;
    }
  }
}
