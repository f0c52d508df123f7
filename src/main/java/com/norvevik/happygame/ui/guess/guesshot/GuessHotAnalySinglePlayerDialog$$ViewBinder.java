/*
 * Wires the dialog's view fields to views found by id in a source view, and later clears them.
 * bind hands off to createUnbinder, which builds a Binding. The Binding's constructor performs all
 * fourteen lookups at once and keeps the target, so that unbind can null the same fourteen fields.
 * Each Binding can be unbound once; a second unbind throws.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

/**
 * Typed to GuessHotAnalySinglePlayerDialog or a subclass, so it can assign the dialog's
 * package-visible view fields directly from this package.
 */
public class GuessHotAnalySinglePlayerDialog$$ViewBinder<T extends GuessHotAnalySinglePlayerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Returns the Binding from createUnbinder, which the caller keeps so it can release the views
    // later.
    return createUnbinder(finder, target, source);
  }

  /**
   * The lookups happen inside the Binding constructor, so by the time this returns every field
   * listed there is set or an exception has been thrown.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new GuessHotAnalySinglePlayerDialog$$ViewBinder.Binding<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target means the fields were already
   * cleared.
   */
  protected static class Binding<T extends GuessHotAnalySinglePlayerDialog> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an exception naming the field in the quoted text if the id
      // is missing from source or its view is not of the given class. A layout without any one of
      // these fourteen ids therefore cannot be bound.
      target.mNsvDialogHotAnalySinglePlayer = finder.findRequiredViewAsType(source, R.id.nsv_dialog_hot_analy_single_player, "field 'mNsvDialogHotAnalySinglePlayer'", NestedScrollView.class);
      target.tvSinglePlayerTitleCompetitionObject = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_competition_object, "field 'tvSinglePlayerTitleCompetitionObject'", TextView.class);
      target.tvSinglePlayerTitleMatchName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_match_name, "field 'tvSinglePlayerTitleMatchName'", TextView.class);
      target.tvSinglePlayerTitleBigTypeOrBo = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_big_type_or_bo, "field 'tvSinglePlayerTitleBigTypeOrBo'", TextView.class);
      target.tvSinglePlayerTitleGameName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_game_name, "field 'tvSinglePlayerTitleGameName'", TextView.class);
      target.tvSinglePlayerTeamAName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_team_a_name, "field 'tvSinglePlayerTeamAName'", TextView.class);
      target.tvSinglePlayerTeamBName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_team_b_name, "field 'tvSinglePlayerTeamBName'", TextView.class);
      target.tvSinglePlayerMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_match_date, "field 'tvSinglePlayerMatchDate'", TextView.class);
      target.mRvGuessHotSinglePlayerCompetitionData = finder.findRequiredViewAsType(source, R.id.rv_guess_hot_single_player_other_competition_data, "field 'mRvGuessHotSinglePlayerCompetitionData'", RecyclerView.class);
      target.mTxtBattleLeftDataPercent = finder.findRequiredViewAsType(source, R.id.txt_battle_left_data_percent, "field 'mTxtBattleLeftDataPercent'", TextView.class);
      target.mTxtBattleCenterTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_center_title, "field 'mTxtBattleCenterTitle'", TextView.class);
      target.mTxtBattleRightDataPercent = finder.findRequiredViewAsType(source, R.id.txt_battle_right_data_percent, "field 'mTxtBattleRightDataPercent'", TextView.class);
      target.mRvDialogGuessHotResultData = finder.findRequiredViewAsType(source, R.id.rv_dialog_guess_hot_result_data, "field 'mRvDialogGuessHotResultData'", RecyclerView.class);
      target.mLlDialogGuessHotAnalyClose = finder.findRequiredViewAsType(source, R.id.ll_dialog_guess_hot_analy_close, "field 'mLlDialogGuessHotAnalyClose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null, because the first call sets it to null at the
      // end, and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the dialog's references to the views, so they are not held after
      // unbinding.
      target.mNsvDialogHotAnalySinglePlayer = null;
      target.tvSinglePlayerTitleCompetitionObject = null;
      target.tvSinglePlayerTitleMatchName = null;
      target.tvSinglePlayerTitleBigTypeOrBo = null;
      target.tvSinglePlayerTitleGameName = null;
      target.tvSinglePlayerTeamAName = null;
      target.tvSinglePlayerTeamBName = null;
      target.tvSinglePlayerMatchDate = null;
      target.mRvGuessHotSinglePlayerCompetitionData = null;
      target.mTxtBattleLeftDataPercent = null;
      target.mTxtBattleCenterTitle = null;
      target.mTxtBattleRightDataPercent = null;
      target.mRvDialogGuessHotResultData = null;
      target.mLlDialogGuessHotAnalyClose = null;

      // Clearing the reference releases the dialog and arms the double-unbind check above.
      this.target = null;
    }
  }
}
