/*
 * Butter Knife binder for GuessDetailBetFragment: the base binder runs first, then four required
 * views from the layout are looked up and assigned to the fragment's fields. Unbind clears them
 * again.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment$$ViewBinder;

@SuppressWarnings("ALL")
public class GuessDetailBetFragment$$ViewBinder<T extends GuessDetailBetFragment> extends BaseRefreshRecyclerFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Returns the binder object itself as the Unbinder, so the caller keeps it and calls unbind()
    // when the fragment's view goes away.
    return new FieldsBinder<>(target, finder, source);
  }

  protected static class FieldsBinder<T extends GuessDetailBetFragment> extends BaseRefreshRecyclerFragment$$ViewBinder.BindingUnbinder<T> {
    protected FieldsBinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // findRequiredViewAsType fails when the id is absent or the view has the wrong type, and the
      // quoted field name is used in that error.
      target.mLlFloatButton = finder.findRequiredViewAsType(source, R.id.ll_guessdetailbet_float_button, "field 'mLlFloatButton'", LinearLayout.class);
      target.mRlBunchPlay = finder.findRequiredViewAsType(source, R.id.rl_guesscenter_bunch_play, "field 'mRlBunchPlay'", RelativeLayout.class);
      target.mTvBunchPlaySum = finder.findRequiredViewAsType(source, R.id.tv_guesscenter_bunch_play_sum, "field 'mTvBunchPlaySum'", TextView.class);
      target.mIvRandomBet = finder.findRequiredViewAsType(source, R.id.iv_guessdetailbet_random_bet, "field 'mIvRandomBet'", ImageView.class);
    }

    @Override public void unbind() {
      // The target is read into a local before super.unbind() runs, so the four fields can still
      // be nulled after the base class has done its own cleanup.
      T target = this.target;
      super.unbind();

      target.mLlFloatButton = null;
      target.mRlBunchPlay = null;
      target.mTvBunchPlaySum = null;
      target.mIvRandomBet = null;
    }
  }
}
