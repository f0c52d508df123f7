/*
 * Binds the overdue hint dialog's cancel and confirm text views onto its fields and sends clicks
 * on both views to the dialog's single onClick method. bind hands off to bindDialog, which builds
 * an unbinder. That unbinder's constructor does every lookup and keeps both views, so unbind can
 * later detach their listeners and clear the dialog's fields. unbind works once; a second call
 * throws.
 */
package com.norvevik.happygame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessDetailBetBunchPlayOverdueHintDialog$$ViewBinder<T extends GuessDetailBetBunchPlayOverdueHintDialog> implements ViewBinder<T> {

   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
      return bindDialog(finder, target, source);
   }

   public Unbinder bindDialog(Finder finder, T target, Object source) {
      return new OverdueHintDialogUnbinder(target,finder, source);
   }

   protected static class OverdueHintDialogUnbinder<T extends GuessDetailBetBunchPlayOverdueHintDialog> implements Unbinder {
      protected T target;

      /**
       * Kept only so unbind can remove this view's click listener. The dialog's own field is
       * cleared separately.
       */
      private View cancelView;

      private View confirmView;

      protected OverdueHintDialogUnbinder(final T t, Finder finder, Object source) {
         this.target = t;

         View view;
         // findRequiredView fails when source has no view with this id, and the description string
         // goes into that error.
         view = finder.findRequiredView(source, R.id.tv_guessdetailbet_bunch_play_cancel, "field 'mTvGuessdetailbetBunchPlayCancel' and method 'onClick'");
         t.mTvGuessdetailbetBunchPlayCancel = finder.castView(view, R.id.tv_guessdetailbet_bunch_play_cancel, "field 'mTvGuessdetailbetBunchPlayCancel'");
         cancelView = view;
         // Both listeners pass the clicked view along, so onClick tells cancel from confirm by
         // view id.
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               t.onClick(v);
            }
         });

         view = finder.findRequiredView(source, R.id.tv_guessdetailbet_bunch_play_confirm, "field 'mTvGuessdetailbetBunchPlayConfirm' and method 'onClick'");
         t.mTvGuessdetailbetBunchPlayConfirm = finder.castView(view, R.id.tv_guessdetailbet_bunch_play_confirm, "field 'mTvGuessdetailbetBunchPlayConfirm'");
         confirmView = view;
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               t.onClick(v);
            }
         });
      }

      @Override
      public void unbind() {
         T target = this.target;
         // A null target means unbind already ran, so a repeated call throws instead of passing
         // silently.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
         target.mTvGuessdetailbetBunchPlayCancel = null;
         target.mTvGuessdetailbetBunchPlayConfirm = null;

         // Removing the listeners drops the anonymous classes' hold on the dialog, so the views no
         // longer refer back to it.
         cancelView.setOnClickListener(null);
         cancelView = null;
         confirmView.setOnClickListener(null);
         confirmView = null;

         this.target = null;
      }
   }
}
