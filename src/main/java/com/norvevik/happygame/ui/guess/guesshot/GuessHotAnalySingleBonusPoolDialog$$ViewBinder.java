/*
 * Looks up sixteen views from a source by id and stores them in the matching fields of a
 * GuessHotAnalySingleBonusPoolDialog, and returns an Unbinder that clears those fields later. bind
 * hands straight to createUnbinder. All the lookups run inside the DialogUnbinder constructor, so
 * once bind returns, every field has been set. The unbinder keeps the dialog reference until
 * unbind nulls each field and then drops the reference.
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
 * ButterKnife.bind on the dialog reaches this binder, which is why the dialog's bound fields must
 * be visible to this package.
 */
public class GuessHotAnalySingleBonusPoolDialog$$ViewBinder<T extends GuessHotAnalySingleBonusPoolDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // Binding and building the unbinder are one step, because the constructor both assigns the
        // views and keeps the target for unbind.
        return createUnbinder(finder, target, source);
    }

    /**
     * Left public and non-static so a subclass binder can return its own Unbinder while keeping
     * the same lookup behaviour.
     */
    public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
        return new DialogUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target from construction until unbind; a null target marks the bindings as already
     * cleared.
     */
    protected static class DialogUnbinder<T extends GuessHotAnalySingleBonusPoolDialog> implements Unbinder {
        protected T target;

        /**
         * Each findRequiredViewAsType throws if the id is missing from the source or the view is
         * not of the given class. The quoted field text goes into that error message, so the
         * layout must contain all sixteen ids with these exact view types.
         */
        protected DialogUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The scroll container wraps the whole dialog body; the dialog later scrolls it after
            // filling the results list.
            target.mNsvDialogHotAnalySingleBunusPool = finder.findRequiredViewAsType(source, R.id.nsv_dialog_hot_analy_single_bunus_pool, "field 'mNsvDialogHotAnalySingleBunusPool'", NestedScrollView.class);
            target.tvSingleBonusPoolTitleCompetitionObject = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_competition_object, "field 'tvSingleBonusPoolTitleCompetitionObject'", TextView.class);
            target.tvSingleBonusPoolTitleMatchName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_match_name, "field 'tvSingleBonusPoolTitleMatchName'", TextView.class);
            target.tvSingleBonusPoolTitleBigTypeOrBo = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_big_type_or_bo, "field 'tvSingleBonusPoolTitleBigTypeOrBo'", TextView.class);
            target.tvSingleBonusPoolTitleGameName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_fun_title_game_name, "field 'tvSingleBonusPoolTitleGameName'", TextView.class);
            target.tvSingleBonusPoolTeamAName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_team_a_name, "field 'tvSingleBonusPoolTeamAName'", TextView.class);
            target.tvSingleBonusPoolTeamBName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_team_b_name, "field 'tvSingleBonusPoolTeamBName'", TextView.class);
            target.tvSingleBonusPoolMatchDate = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_match_date, "field 'tvSingleBonusPoolMatchDate'", TextView.class);
            target.tvSingleBonusPoolLabelSum = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_bonus_pool_label_sum, "field 'tvSingleBonusPoolLabelSum'", TextView.class);
            target.tvSingleBonusPoolCompetitionTypeName = finder.findRequiredViewAsType(source, R.id.tv_guess_hot_single_bonus_pool_competition_type_name, "field 'tvSingleBonusPoolCompetitionTypeName'", TextView.class);
            // The two RecyclerViews get their layout managers and adapters later, in the dialog's
            // setup code, not here.
            target.mRvGuessHotSingleBonusPoolCompetitionTypeData = finder.findRequiredViewAsType(source, R.id.rv_guess_hot_single_bonus_pool_competition_type_data, "field 'mRvGuessHotSingleBonusPoolCompetitionTypeData'", RecyclerView.class);
            target.mTxtBattleCenterTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_center_title, "field 'mTxtBattleCenterTitle'", TextView.class);
            target.mTxtBattleLeftDataPercent = finder.findRequiredViewAsType(source, R.id.txt_battle_left_data_percent, "field 'mTxtBattleLeftDataPercent'", TextView.class);
            target.mTxtBattleRightDataPercent = finder.findRequiredViewAsType(source, R.id.txt_battle_right_data_percent, "field 'mTxtBattleRightDataPercent'", TextView.class);
            target.mRvDialogGuessHotResultData = finder.findRequiredViewAsType(source, R.id.rv_dialog_guess_hot_result_data, "field 'mRvDialogGuessHotResultData'", RecyclerView.class);
            // The close row is a LinearLayout, and the dialog attaches its click handler to it.
            target.mLlDialogGuessHotAnalyClose = finder.findRequiredViewAsType(source, R.id.ll_dialog_guess_hot_analy_close, "field 'mLlDialogGuessHotAnalyClose'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // Because target is set to null at the end, a second unbind throws here instead of
            // silently doing nothing.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the same sixteen fields that the constructor set, so the dialog no longer
            // holds views from the released layout.
            this.target.mNsvDialogHotAnalySingleBunusPool = null;
            this.target.tvSingleBonusPoolTitleCompetitionObject = null;
            this.target.tvSingleBonusPoolTitleMatchName = null;
            this.target.tvSingleBonusPoolTitleBigTypeOrBo = null;
            this.target.tvSingleBonusPoolTitleGameName = null;
            this.target.tvSingleBonusPoolTeamAName = null;
            this.target.tvSingleBonusPoolTeamBName = null;
            this.target.tvSingleBonusPoolMatchDate = null;
            this.target.tvSingleBonusPoolLabelSum = null;
            this.target.tvSingleBonusPoolCompetitionTypeName = null;
            this.target.mRvGuessHotSingleBonusPoolCompetitionTypeData = null;
            this.target.mTxtBattleCenterTitle = null;
            this.target.mTxtBattleLeftDataPercent = null;
            this.target.mTxtBattleRightDataPercent = null;
            this.target.mRvDialogGuessHotResultData = null;
            this.target.mLlDialogGuessHotAnalyClose = null;

            // Drops the reference last so the guard above can detect a repeated call.
            this.target = null;
        }
    }
}
