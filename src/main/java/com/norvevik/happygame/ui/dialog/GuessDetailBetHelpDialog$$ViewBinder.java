/*
 * Binds the help dialog's image view and progress bar by id onto its fields, and clears them again
 * on unbind. No clicks are wired here, so the unbinder keeps only the target. A second unbind
 * throws.
 */
package com.norvevik.happygame.ui.dialog;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessDetailBetHelpDialog$$ViewBinder<T extends GuessDetailBetHelpDialog> implements ViewBinder<T> {

   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
      return bindDialog(finder, target, source);
   }

   public Unbinder bindDialog(Finder finder, T target, Object source) {
      return new HelpDialogUnbinder(target,finder, source);
   }

   protected static class HelpDialogUnbinder<T extends GuessDetailBetHelpDialog> implements Unbinder {
      protected T target;

      protected HelpDialogUnbinder(final T t, Finder finder, Object source) {
         this.target = t;

         // findRequiredViewAsType fails if the view is missing or is not of the given class.
         t.mIvBetTypeHelp = finder.findRequiredViewAsType(source, R.id.iv_bet_type_help, "field 'mIvBetTypeHelp'", ImageView.class);
         t.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
      }

      @Override
      public void unbind() {
         T target = this.target;
         // A null target means the bindings were already cleared.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
         target.mIvBetTypeHelp = null;
         target.mProgressBar = null;

         this.target = null;
      }
   }
}
