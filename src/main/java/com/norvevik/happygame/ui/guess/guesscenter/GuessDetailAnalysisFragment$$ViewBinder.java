/*
 * Binds ten views of the guess detail analysis screen onto a GuessDetailAnalysisFragment: three
 * lists, the head-to-head summary texts and the three section containers. bind() builds a Binding
 * that looks each view up by id and stores the target. unbind() nulls every field and then drops
 * the target, so an unbind can only succeed once per bind.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessDetailAnalysisFragment$$ViewBinder<T extends GuessDetailAnalysisFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new Binding; the Unbinder it returns is the only way to clear these fields
    // again.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends GuessDetailAnalysisFragment> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      // The target is stored first so that unbind() can reach it later.
      this.target = target;

      // Each lookup throws if its id is not in the source or has the wrong type, so the layout
      // must contain all ten views.
      target.mDataCompareRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_guessdetailayalysis_data_compare, "field 'mDataCompareRecyclerView'", RecyclerView.class);
      target.mHistoryFightRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_guessdetailayalysis_history_fight, "field 'mHistoryFightRecyclerView'", RecyclerView.class);
      target.mRelevantNewsRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_guessdetailayalysis_Relevant_news, "field 'mRelevantNewsRecyclerView'", RecyclerView.class);
      target.tvHistoryFightCheckMore = finder.findRequiredViewAsType(source, R.id.tv_guessdetailanalysis_historyfight_check_more, "field 'tvHistoryFightCheckMore'", TextView.class);
      target.mTvDzsjTitle = finder.findRequiredViewAsType(source, R.id.txt_battle_center_title, "field 'mTvDzsjTitle'", TextView.class);
      target.mTvDzsjTeamA = finder.findRequiredViewAsType(source, R.id.txt_battle_left_data_percent, "field 'mTvDzsjTeamA'", TextView.class);
      target.mTvDzsjTeamB = finder.findRequiredViewAsType(source, R.id.txt_battle_right_data_percent, "field 'mTvDzsjTeamB'", TextView.class);
      target.mLlDataCompare = finder.findRequiredViewAsType(source, R.id.ll_guessdetailayalysis_data_compare, "field 'mLlDataCompare'", LinearLayout.class);
      target.mLlHistoryFight = finder.findRequiredViewAsType(source, R.id.ll_guessdetailayalysis_history_fight, "field 'mLlHistoryFight'", LinearLayout.class);
      target.mLlRelevantNews = finder.findRequiredViewAsType(source, R.id.ll_guessdetailayalysis_Relevant_news, "field 'mLlRelevantNews'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDataCompareRecyclerView = null;
      target.mHistoryFightRecyclerView = null;
      target.mRelevantNewsRecyclerView = null;
      target.tvHistoryFightCheckMore = null;
      target.mTvDzsjTitle = null;
      target.mTvDzsjTeamA = null;
      target.mTvDzsjTeamB = null;
      target.mLlDataCompare = null;
      target.mLlHistoryFight = null;
      target.mLlRelevantNews = null;

      // Dropping the reference last is what marks this binding as cleared for the check above.
      this.target = null;
    }
  }
}
