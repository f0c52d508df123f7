/*
 * Binds the dialog's fourteen view fields from a layout source and clears them again. bind creates
 * a ViewUnbinder whose constructor looks up each view by resource id through the Finder and
 * assigns it, cast to the expected type, into the target dialog. unbind later nulls the same
 * fields and drops its target reference, so it can succeed only once for each bind.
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
 * Generic over the dialog type, so subclasses of GuessHotAnalySingleOtherDialog reuse the same
 * field assignments.
 */
public class GuessHotAnalySingleOtherDialog$$ViewBinder<T extends GuessHotAnalySingleOtherDialog> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens in the ViewUnbinder constructor; the returned object is the only
        // handle for clearing the fields later.
        return new GuessHotAnalySingleOtherDialog$$ViewBinder.ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends GuessHotAnalySingleOtherDialog> implements Unbinder {
        /**
         * Held until unbind and set to null there, which is the state unbind checks to detect a
         * second call.
         */
        protected T target;

        /**
         * Each lookup is required: ButterKnife's findRequiredViewAsType throws rather than
         * assigning null when the id is missing from source or the view has a different type, and
         * the quoted string names the field in that error. The lookups are independent, so their
         * order does not matter.
         */
        protected ViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mNsvDialogHotAnalySingleOther = finder.findRequiredViewAsType(source, R.id.nsv_dialog_hot_analy_single_other, "field 'mNsvDialogHotAnalySingleOther'", NestedScrollView.class);

            // The four title views use the shared tv_guess_hot_fun_title_* ids, so the inflated
            // layout must contain those ids.
            target.tvSingleOtherTitleCompetitionObject = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_competition_object,
                    "field 'tvSingleOtherTitleCompetitionObject'", TextView.class);

            target.tvSingleOtherTitleMatchName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_match_name,
                    "field 'tvSingleOtherTitleMatchName'", TextView.class);

            target.tvSingleOtherTitleBigTypeOrBo = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_big_type_or_bo,
                    "field 'tvSingleOtherTitleBigTypeOrBo'", TextView.class);

            target.tvSingleOtherTitleGameName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_game_name,
                    "field 'tvSingleOtherTitleGameName'", TextView.class);

            target.tvSingleOtherTeamAName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_team_a_name, "field 'tvSingleOtherTeamAName'", TextView.class);

            target.tvSingleOtherTeamBName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_team_b_name, "field 'tvSingleOtherTeamBName'", TextView.class);

            target.tvSingleOtherMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_match_date, "field 'tvSingleOtherMatchDate'", TextView.class);

            target.mRvGuessHotSingleOtherCompetitionData = finder.findRequiredViewAsType(source, R.id.rv_guess_hot_single_player_other_competition_data,
                    "field 'mRvGuessHotSingleOtherCompetitionData'", RecyclerView.class);
           //交战战绩
            target.mTxtBattleCenterTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_center_title, "field 'mTxtBattleCenterTitle'", TextView.class);

            // This view, the next one and mTxtBattleCenterTitle form the big-data battle block,
            // which the dialog fills only when its comparison bean has every value.
            target.mTxtBattleLeftDataPercent = finder.findRequiredViewAsType(source, R.id.txt_battle_left_data_percent, "field 'mTxtBattleLeftDataPercent'", TextView.class);

            target.mTxtBattleRightDataPercent = finder.findRequiredViewAsType(source, R.id.txt_battle_right_data_percent, "field 'mTxtBattleRightDataPercent'", TextView.class);

            target.mRvDialogGuessHotResultData = finder.findRequiredViewAsType(source, R.id.rv_dialog_guess_hot_result_data, "field 'mRvDialogGuessHotResultData'", RecyclerView.class);

            // The close view gets its clicks through an Rx subscription in the dialog, not through
            // a ButterKnife click binding.
            target.mLlDialogGuessHotAnalyClose = finder.findRequiredViewAsType(source, R.id.ll_dialog_guess_hot_analy_close, "field 'mLlDialogGuessHotAnalyClose'", LinearLayout.class);

        }

        /**
         * May be called only once for each bind; a second call finds target null and throws
         * IllegalStateException.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each field releases the views while the dialog object stays alive; code that
            // reads these fields afterwards gets null.
            target.mNsvDialogHotAnalySingleOther = null;

            target.tvSingleOtherTitleCompetitionObject = null;

            target.tvSingleOtherTitleMatchName = null;

            target.tvSingleOtherTitleBigTypeOrBo = null;

            target.tvSingleOtherTitleGameName = null;

            target.tvSingleOtherTeamAName = null;

            target.tvSingleOtherTeamBName = null;

            target.tvSingleOtherMatchDate = null;

            target.mRvGuessHotSingleOtherCompetitionData = null;

            target.mTxtBattleCenterTitle = null;

            target.mTxtBattleLeftDataPercent = null;

            target.mTxtBattleRightDataPercent = null;

            target.mRvDialogGuessHotResultData = null;

            target.mLlDialogGuessHotAnalyClose = null;

            // Clearing target last is what makes a repeated unbind hit the guard above.
            this.target = null;
        }
    }
}
