/*
 * Binds GuessDetailBottomFragment's views from a layout root and routes its three clickable views
 * to the fragment's onClick. bind and inject only create a BottomFragmentUnbinder, whose
 * constructor does all lookups and listener wiring. Its unbind later nulls the same fields and
 * detaches the listeners, so it must run after the constructor and at most once.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.ContinueLongClickImageView;

/**
 * bind casts its second argument to the fragment and passes the third on as the root that views
 * are searched in, so callers must pass the fragment and then the layout root.
 */
public class GuessDetailBottomFragment$$ViewBinder<T extends GuessDetailBottomFragment>
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return inject(finder, (T) source, unbinder);
  }

  public Unbinder inject(final Finder finder, final T target, Object source) {
    return new BottomFragmentUnbinder(target, finder, source);
  }

  /**
   * Keeps the target and the three clickable views so that unbind can detach exactly the listeners
   * the constructor attached.
   */
  protected static class BottomFragmentUnbinder<T extends GuessDetailBottomFragment>
      implements Unbinder {
    protected T target;

    private View view2131755479;

    private View view2131755481;

    private View view2131755483;

    protected BottomFragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup searches the root for the id and casts it to the given type; the quoted text
      // names the field in the error raised when a required view is absent.
      target.mIvTeamImg = finder.findRequiredViewAsType(source,
          R.id.iv_guessdetailbottom_team_img, "field 'mIvTeamImg'", ImageView.class);
      target.mTvCompetitionTypeName = finder.findRequiredViewAsType(source,
          R.id.tv_guessdetailbottom_competition_type_name, "field 'mTvCompetitionTypeName'", TextView.class);
      target.mTvBetDetail = finder.findRequiredViewAsType(source,
          R.id.tv_guessdetailbottom_betdetail, "field 'mTvBetDetail'", TextView.class);
      target.mTvBetOdds = finder.findRequiredViewAsType(source,
          R.id.tv_guessdetailbottom_odds, "field 'mTvBetOdds'", TextView.class);
      target.mTvGain = finder.findRequiredViewAsType(source,
          R.id.tv_guessdetailbottom_gain, "field 'mTvGain'", TextView.class);
      target.mTvGainRate = finder.findRequiredViewAsType(source,
          R.id.tv_guessdetailbottom_gain_rate, "field 'mTvGainRate'", TextView.class);
      target.mEtInput = finder.findRequiredViewAsType(source,
          R.id.et_guessdetailbottom_input, "field 'mEtInput'", EditText.class);
      target.mTvBalance = finder.findRequiredViewAsType(source,
          R.id.tv_guessdetailbottom_balance, "field 'mTvBalance'", TextView.class);

      View view;
      // The minus and plus views are stored both in fragment fields and here, and both send clicks
      // to target.onClick, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.iv_guessdetailbottom_minus, "field 'mIvMinus' and method 'onClick'");
      target.mIvMinus = finder.castView(view, R.id.iv_guessdetailbottom_minus, "field 'mIvMinus'");
      view2131755479 = view;
      // DebouncingOnClickListener drops a click that arrives while another click is still pending,
      // so a double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });

      view = finder.findRequiredView(source, R.id.iv_guessdetailbottom_plus, "field 'mIvPlus' and method 'onClick'");
      target.mIvPlus = finder.castView(view, R.id.iv_guessdetailbottom_plus, "field 'mIvPlus'");
      view2131755481 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });

      // The confirm view has no fragment field; this holder field is the only reference used to
      // clear its listener later.
      view = finder.findRequiredView(source, R.id.tv_guessdetailbottom_confirm_bet, "method 'onClick'");
      view2131755483 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of hitting the
      // already-null view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvTeamImg = null;
      target.mTvCompetitionTypeName = null;
      target.mTvBetDetail = null;
      target.mTvBetOdds = null;
      target.mTvGain = null;
      target.mTvGainRate = null;
      target.mEtInput = null;
      target.mTvBalance = null;
      target.mIvMinus = null;
      target.mIvPlus = null;

      // Clearing the listeners removes the views' references to the anonymous classes that hold
      // the fragment.
      view2131755479.setOnClickListener(null);
      view2131755479 = null;
      view2131755481.setOnClickListener(null);
      view2131755481 = null;
      view2131755483.setOnClickListener(null);
      view2131755483 = null;

      this.target = null;
    }
  }
}
