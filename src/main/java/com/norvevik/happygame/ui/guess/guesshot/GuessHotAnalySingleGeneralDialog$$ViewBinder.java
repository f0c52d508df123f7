/*
 * Connects the dialog's view fields to the views of an inflated layout, and later clears them.
 * bind hands off to bindDialog, which creates a DialogUnbinder. That constructor looks up all
 * fifteen views by resource id through the Finder and writes each one straight into a
 * package-visible field of the target, so every id must exist in the layout. The returned unbinder
 * keeps a reference to the target until unbind is called once; that call nulls every field and
 * then drops the reference.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessHotAnalySingleGeneralDialog$$ViewBinder<T extends GuessHotAnalySingleGeneralDialog> implements ViewBinder<T> {

    /**
     * Passes the arguments to bindDialog unchanged; the Unbinder it returns is the only handle for
     * clearing the fields later.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, T target, Object source) {
        // Binding happens eagerly inside the constructor, so a missing or mistyped view fails here
        // rather than when the field is first used.
        return new DialogUnbinder<>(target, finder, source);
    }

    /**
     * Simple implement Unbidler
     */
    protected static class DialogUnbinder<T extends GuessHotAnalySingleGeneralDialog> implements Unbinder {

        /**
         * Set for as long as the views stay bound; null after unbind, which marks the bindings as
         * already cleared.
         */
        protected T target;

        /**
         * findRequiredViewAsType throws if an id is absent from the layout or the view is not of
         * the given class, and the quoted field name goes into that error. Fields are assigned in
         * order, so a failure partway through leaves the earlier fields set and no unbinder
         * returned.
         */
        protected DialogUnbinder(T target, Finder finder, Object view) {
            this.target = target;
            target.mNsvDialogHotAnalySingleGeneral = finder.findRequiredViewAsType(view, R.id.nsv_dialog_hot_analy_single_general, "field 'mNsvDialogHotAnalySingleGeneral'", NestedScrollView.class);
            target.mTvGeneralCompetitionTypeName = finder.findRequiredViewAsType(view, R.id.tv_guess_general_competition_type_name, "field 'mTvGeneralCompetitionTypeName'", TextView.class);
            target.mTvGeneralGameName = finder.findRequiredViewAsType(view, R.id.tv_guess_general_game_name, "field 'mTvGeneralGameName'", TextView.class);
            target.mIvGeneralTeamAImg = finder.findRequiredViewAsType(view, R.id.iv_guess_general_team_a_img, "field 'mIvGeneralTeamAImg'", ImageView.class);
            target.mTvGeneralTeamALabel = finder.findRequiredViewAsType(view, R.id.tv_guess_general_team_a_label, "field 'mTvGeneralTeamALabel'", TextView.class);
            target.mTvGeneralMatchName = finder.findRequiredViewAsType(view, R.id.tv_guess_general_match_name, "field 'mTvGeneralMatchName'", TextView.class);
            target.mTvGeneralMatchDate = finder.findRequiredViewAsType(view, R.id.tv_guess_general_match_date, "field 'mTvGeneralMatchDate'", TextView.class);
            target.mIvGeneralTeamBImg = finder.findRequiredViewAsType(view, R.id.iv_guess_general_team_b_img, "field 'mIvGeneralTeamBImg'", ImageView.class);
            target.mTvGeneralTeamBLabel = finder.findRequiredViewAsType(view, R.id.tv_guess_general_team_b_label, "field 'mTvGeneralTeamBLabel'", TextView.class);
            target.mTxtBattleLeftDataPercent = finder.findRequiredViewAsType(view, R.id.txt_battle_left_data_percent, "field 'mTxtBattleLeftDataPercent'", TextView.class);
            target.mTxtBattleCenterTitle = finder.findRequiredViewAsType(view, R.id.txt_battle_center_title, "field 'mTxtBattleCenterTitle'", TextView.class);
            target.mTxtBattleRightDataPercent = finder.findRequiredViewAsType(view, R.id.txt_battle_right_data_percent, "field 'mTxtBattleRightDataPercent'", TextView.class);
            target.mRvDialogGuessHotResultData = finder.findRequiredViewAsType(view, R.id.rv_dialog_guess_hot_result_data, "field 'mRvDialogGuessHotResultData'", RecyclerView.class);
            target.mLlDialogGuessHotAnalyClose = finder.findRequiredViewAsType(view, R.id.ll_dialog_guess_hot_analy_close, "field 'mLlDialogGuessHotAnalyClose'", LinearLayout.class);
            target.mRvGuessGeneralCompetitionData = finder.findRequiredViewAsType(view, R.id.rv_guess_general_competition_data, "field 'mRvGuessGeneralCompetitionData'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already nulled by the first call and throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // This list must mirror the assignments in the constructor, so that the target keeps
            // no reference to any view once the bindings are cleared.
            target.mNsvDialogHotAnalySingleGeneral = null;
            target.mTvGeneralCompetitionTypeName = null;
            target.mTvGeneralGameName = null;
            target.mIvGeneralTeamAImg = null;
            target.mTvGeneralTeamALabel = null;
            target.mTvGeneralMatchName = null;
            target.mTvGeneralMatchDate = null;
            target.mIvGeneralTeamBImg = null;
            target.mTvGeneralTeamBLabel = null;
            target.mTxtBattleLeftDataPercent = null;
            target.mTxtBattleCenterTitle = null;
            target.mTxtBattleRightDataPercent = null;
            target.mRvDialogGuessHotResultData = null;
            target.mLlDialogGuessHotAnalyClose = null;
            target.mRvGuessGeneralCompetitionData = null;
            // Cleared last, after the fields, so the guard above rejects any later call.
            this.target = null;
        }
    }
}
