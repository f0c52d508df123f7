/*
 * Wires the hint dialog to its layout. It finds the cancel and confirm text views, assigns them to
 * the dialog's fields, and sends taps on either to the dialog's single onClick, which tells them
 * apart by id. unbind clears the fields and listeners and may run only once, since a repeat call
 * throws IllegalStateException.
 */
package com.norvevik.happygame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessDetailBetBunchPlayHintDialog$$ViewBinder<T extends GuessDetailBetBunchPlayHintDialog> implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (T) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new HintUnbinder(target, finder, source);
    }

    protected static class HintUnbinder<T extends GuessDetailBetBunchPlayHintDialog> implements Unbinder {
        protected T target;

        private View cancelView;
        private View confirmView;

        protected HintUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // If the id is missing from the inflated layout, findRequiredView throws, naming the
            // field and method in the message.
            view = finder.findRequiredView(source, R.id.tv_guessdetailbet_bunch_play_cancel, "field 'mTvGuessdetailbetBunchPlayCancel' and method 'onClick'");
            target.mTvGuessdetailbetBunchPlayCancel = finder.castView(view, R.id.tv_guessdetailbet_bunch_play_cancel, "field 'mTvGuessdetailbetBunchPlayCancel'");
            // Kept in this binder because unbind nulls the dialog's field first but still has to
            // remove the listener from this view.
            cancelView = view;
            // Debouncing stops a fast double tap from invoking onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_guessdetailbet_bunch_play_confirm, "field 'mTvGuessdetailbetBunchPlayConfirm' and method 'onClick'");
            target.mTvGuessdetailbetBunchPlayConfirm = finder.castView(view, R.id.tv_guessdetailbet_bunch_play_confirm, "field 'mTvGuessdetailbetBunchPlayConfirm'");
            confirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mTvGuessdetailbetBunchPlayCancel = null;
            target.mTvGuessdetailbetBunchPlayConfirm = null;

            // Removing the listeners drops the references that the anonymous listeners hold to the
            // target dialog.
            cancelView.setOnClickListener(null);
            cancelView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;

            this.target = null;
        }
    }
}
