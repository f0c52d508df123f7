/*
 * Binds the guess-match screen's views to the fragment's fields on top of the binding its
 * refresh-list base class does, and clears them on unbind. Both entry points, bind and the base
 * class's createUnbinder hook, lead to createGuessMatchUnbinder, so the base fields and these
 * fields are bound together. Every lookup here is required, so a missing id or a view of another
 * type fails the whole bind.
 */
package com.norvevik.happygame.ui.personal.message;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;

public class GuessMatchFragment$$ViewBinder<T extends GuessMatchFragment> extends BaseRefreshRecyclerFragment$$ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // The target is cast to T, whose bound is GuessMatchFragment, so another fragment type fails
    // here with ClassCastException.
    return createGuessMatchUnbinder(finder, (T) target, source);
  }

  @Override
  public Unbinder createUnbinder(Finder finder, BaseRefreshRecyclerFragment target,
      Object source) {
    // Called from the base binder with the base type; the double cast narrows it to
    // GuessMatchFragment and then to T.
    return createGuessMatchUnbinder(finder, (T)(GuessMatchFragment)target, source);
  }

  public Unbinder createGuessMatchUnbinder(Finder finder, T target, Object source) {
    return new BoundFields<>(target, finder, source);
  }

  protected static class BoundFields<T extends GuessMatchFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected BoundFields(T target, Finder finder, Object source) {
      // super binds the base class's views first, so this fragment's fields are set after those.
      super(target, finder, source);
      target.mIvGuessmatchTitleBack = finder.findRequiredViewAsType(source, R.id.iv_guessmatch_title_back, "field 'mIvGuessmatchTitleBack'", ImageView.class);
      target.mTvGuessmatchTitleGameName = finder.findRequiredViewAsType(source, R.id.tv_guessmatch_title_game_name, "field 'mTvGuessmatchTitleGameName'", TextView.class);
      target.mIvGuessmatchTitleMatchFilter = finder.findRequiredViewAsType(source, R.id.iv_guessmatch_title_match_filter, "field 'mIvGuessmatchTitleMatchFilter'", ImageView.class);
      target.mIvGuessmatchTitleTeamSearch = finder.findRequiredViewAsType(source, R.id.iv_guessmatch_title_team_search, "field 'mIvGuessmatchTitleTeamSearch'", ImageView.class);
      target.mRvGuessMatchSeries = finder.findRequiredViewAsType(source, R.id.rv_guessmatch_series, "field 'mRvGuessMatchSeries'", RecyclerView.class);
      target.mIvGuessMatchScrollToCurrent = finder.findRequiredViewAsType(source, R.id.iv_guessmatch_scroll_to_current, "field 'mIvGuessMatchScrollToCurrent'", ImageView.class);
      target.mRlGuessMatchBunchPlay = finder.findRequiredViewAsType(source, R.id.rl_guessmatch_bunch_play, "field 'mRlGuessMatchBunchPlay'", RelativeLayout.class);
      target.mTvGuessMatchBunchPlaySum = finder.findRequiredViewAsType(source, R.id.tv_guessmatch_bunch_play_sum, "field 'mTvGuessMatchBunchPlaySum'", TextView.class);
      // The error button and the error root use ids named for the base layout but are stored in
      // this fragment's own fields.
      target.btn_refresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'btn_refresh'", Button.class);
      target.mLlGuessMatchFloatButton = finder.findRequiredViewAsType(source, R.id.ll_guessmatch_float_button, "field 'mLlGuessMatchFloatButton'", LinearLayout.class);
      target.rl_netconnet_error = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'rl_netconnet_error'", LinearLayout.class);
    }

    @Override public void unbind() {
      // Keeps a local reference before super.unbind, so the fields below are cleared on the same
      // fragment whatever the base unbind does to its own state.
      T target = this.target;

      super.unbind();
      // Nulling the fields stops the fragment from holding views of a destroyed layout.
      target.mIvGuessmatchTitleBack = null;
      target.mTvGuessmatchTitleGameName = null;
      target.mIvGuessmatchTitleMatchFilter = null;
      target.mIvGuessmatchTitleTeamSearch = null;
      target.mRvGuessMatchSeries = null;
      target.mIvGuessMatchScrollToCurrent = null;
      target.mRlGuessMatchBunchPlay = null;
      target.mTvGuessMatchBunchPlaySum = null;
      target.btn_refresh = null;
      target.mLlGuessMatchFloatButton = null;
      target.rl_netconnet_error = null;
    }
  }
}
