/*
 * Binds the recharge dialog's content text and its confirm and cancel buttons by id, and sends
 * both button clicks through debouncing listeners to the dialog's onClick. bind goes through
 * bindDialog to an unbinder whose constructor does every lookup and keeps both clickable views.
 * unbind nulls the three fields and removes both listeners, and it may run only once.
 */
package com.norvevik.happygame.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class RechargeDialog$$ViewBinder<T extends RechargeDialog> implements ViewBinder<T> {

   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
      return bindDialog(finder, target, source);
   }

   public Unbinder bindDialog(Finder finder, T target, Object source) {
      return new RechargeDialogUnbinder(target,finder, source);
   }

   protected static class RechargeDialogUnbinder<T extends RechargeDialog> implements Unbinder {
      protected T target;

      private View confirmView;

      private View cancelView;

      protected RechargeDialogUnbinder(final T t, Finder finder, Object source) {
         this.target = t;

         View view;
         t.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
         view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
         // The cast follows the field's declared type, which is Button in the dialog, so a view of
         // another type fails here.
         t.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
         confirmView = view;
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               t.onClick(v);
            }
         });

         view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
         t.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
         cancelView = view;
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
         // A second unbind throws because target was nulled at the end of the first.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
         target.mTvContent = null;
         target.mTvConfirm = null;
         target.mTvCancel = null;

         // Listeners are detached so the views stop calling into the dialog after its fields are
         // cleared.
         confirmView.setOnClickListener(null);
         confirmView = null;
         cancelView.setOnClickListener(null);
         cancelView = null;

         this.target = null;
      }
   }
}
