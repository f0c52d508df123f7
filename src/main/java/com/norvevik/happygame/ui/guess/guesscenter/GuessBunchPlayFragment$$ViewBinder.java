/*
 * Connects eight view fields of GuessBunchPlayFragment to the views of its layout when bind is
 * called. It clears them all again when the returned Unbinder is unbound.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

/**
 * Binds {@link GuessBunchPlayFragment}'s views (ButterKnife 8.1.0 finds it by name).
 */
public class GuessBunchPlayFragment$$ViewBinder<T extends GuessBunchPlayFragment> implements ViewBinder<T> {
  /**
   * Each bind makes a new holder. The caller keeps the returned Unbinder and calls unbind once,
   * when the views go away.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder<>(target, finder, source);
  }

  protected static class BindingHolder<T extends GuessBunchPlayFragment> implements Unbinder {
    protected T target;

    /**
     * All lookups run here, so every id must already be in source. A missing or mistyped view
     * stops binding with an error naming the field.
     */
    protected BindingHolder(T target, Finder finder, Object source) {
      this.target = target;

      target.mIvGuessbunchplayBack = finder.findRequiredViewAsType(source, R.id.iv_guessbunchplay_back, "field 'mIvGuessbunchplayBack'", ImageView.class);
      target.mIvGuessbunchplayHelp = finder.findRequiredViewAsType(source, R.id.iv_guessbunchplay_help, "field 'mIvGuessbunchplayHelp'", ImageView.class);
      target.mTvGuessbunchplayClean = finder.findRequiredViewAsType(source, R.id.tv_guessbunchplay_clean, "field 'mTvGuessbunchplayClean'", TextView.class);
      // This id is read as a LinearLayout. The cast follows the view's real class in the layout,
      // not the rl_ prefix of its id.
      target.mRlGuessBunchPlayEnpty = finder.findRequiredViewAsType(source, R.id.rl_guess_bunch_play_enpty, "field 'mRlGuessBunchPlayEnpty'", LinearLayout.class);
      target.mBtnGuessBunchPlayGotoGuesscenter = finder.findRequiredViewAsType(source, R.id.btn_guess_bunch_play_goto_guesscenter, "field 'mBtnGuessBunchPlayGotoGuesscenter'", Button.class);
      target.mLlGuessBunchPlayGotoMyguess = finder.findRequiredViewAsType(source, R.id.ll_guess_bunch_play_goto_myguess, "field 'mLlGuessBunchPlayGotoMyguess'", LinearLayout.class);
      target.mRlGuessBunchplayContent = finder.findRequiredViewAsType(source, R.id.rl_guessbunchplay_content, "field 'mRlGuessBunchplayContent'", RelativeLayout.class);
      target.mRvGuessbunchplayData = finder.findRequiredViewAsType(source, R.id.rv_guessbunchplay_data, "field 'mRvGuessbunchplayData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the fragment outlive its views without holding on to them.
      target.mIvGuessbunchplayBack = null;
      target.mIvGuessbunchplayHelp = null;
      target.mTvGuessbunchplayClean = null;
      target.mRlGuessBunchPlayEnpty = null;
      target.mBtnGuessBunchPlayGotoGuesscenter = null;
      target.mLlGuessBunchPlayGotoMyguess = null;
      target.mRlGuessBunchplayContent = null;
      target.mRvGuessbunchplayData = null;

      // Dropping target here is what makes a repeated unbind detectable above.
      this.target = null;
    }
  }
}
