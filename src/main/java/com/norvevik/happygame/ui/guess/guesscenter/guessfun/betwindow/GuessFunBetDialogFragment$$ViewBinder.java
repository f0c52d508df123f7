/*
 * Binds the fun-guess bet dialog's views to its fields with ButterKnife. These are the bet type,
 * balance, earn and odds texts, the amount input, the minus and plus buttons, the confirm button
 * and the close icon. All four buttons forward clicks through debounced listeners to the dialog's
 * single onClick, which must tell them apart by view id. unbind() nulls every field, removes the
 * four listeners and may run only once per holder.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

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

public class GuessFunBetDialogFragment$$ViewBinder<T extends GuessFunBetDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder(target, finder, source);
  }

  protected static class BindingHolder<T extends GuessFunBetDialogFragment> implements Unbinder {
    protected T target;

    private View view2131755505;

    private View view2131755943;

    private View view2131755947;

    private View view2131755953;

    private View view2131755444;

    /**
     * Each lookup fails immediately if the layout lacks that id, so the layout and the dialog
     * fields must stay in step.
     */
    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvBetType = finder.findRequiredViewAsType(source, R.id.tv_guessfun_bet_type, "field 'mTvBetType'", TextView.class);
      target.mTvBalance = finder.findRequiredViewAsType(source, R.id.tv_guessfun_bet_other_balance, "field 'mTvBalance'", TextView.class);
      target.mEtInput = finder.findRequiredViewAsType(source, R.id.et_guessfun_bet_input, "field 'mEtInput'", EditText.class);
      // The description string names both the field and the click method, so a failure message
      // points at both uses of this id.
      view = finder.findRequiredView(source, R.id.iv_guessfun_bet_minus, "field 'mIvMinus' and method 'onClick'");
      // Minus and plus are cast to ContinueLongClickImageView, so the layout must use that widget
      // for these two ids or the cast fails.
      target.mIvMinus = (ContinueLongClickImageView) finder.castView(view, R.id.iv_guessfun_bet_minus, "field 'mIvMinus'");
      // The view is kept in a field so that unbind can later remove its listener.
      view2131755505 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_guessfun_bet_plus, "field 'mIvPlus' and method 'onClick'");
      target.mIvPlus = (ContinueLongClickImageView) finder.castView(view, R.id.iv_guessfun_bet_plus, "field 'mIvPlus'");
      view2131755943 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvEarn = finder.findRequiredViewAsType(source, R.id.tv_guessfun_bet_other_earn, "field 'mTvEarn'", TextView.class);
      target.mTvOdds = finder.findRequiredViewAsType(source, R.id.tv_guessfun_bet_odds, "field 'mTvOdds'", TextView.class);
      // Confirm is fetched once as a View for the listener and then cast to TextView for the
      // field.
      view = finder.findRequiredView(source, R.id.tv_guessfun_bet_confirm, "field 'mTvBetConfirm' and method 'onClick'");
      target.mTvBetConfirm = (TextView) finder.castView(view, R.id.tv_guessfun_bet_confirm, "field 'mTvBetConfirm'");
      view2131755947 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_guessfun_bet_close, "field 'mIvClose' and method 'onClick'");
      target.mIvClose = (ImageView) finder.castView(view, R.id.iv_guessfun_bet_close, "field 'mIvClose'");
      view2131755444 = view;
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
      // A second unbind throws here because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvBetType = null;
      target.mTvBalance = null;
      target.mEtInput = null;
      target.mIvMinus = null;
      target.mIvPlus = null;
      target.mTvEarn = null;
      target.mTvOdds = null;
      target.mTvBetConfirm = null;
      target.mIvClose = null;

      // Listeners are removed from the saved views so that none of them keeps a reference to the
      // dialog.
      view2131755505.setOnClickListener(null);
      view2131755505 = null;
      view2131755943.setOnClickListener(null);
      view2131755943 = null;
      view2131755947.setOnClickListener(null);
      view2131755947 = null;
      view2131755444.setOnClickListener(null);
      view2131755444 = null;

      // Clearing target marks the holder as used, which makes any later unbind throw.
      this.target = null;
    }
  }
}
