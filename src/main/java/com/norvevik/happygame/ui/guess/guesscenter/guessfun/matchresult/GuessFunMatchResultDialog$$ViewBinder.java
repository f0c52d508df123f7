/*
 * Connects GuessFunMatchResultDialog's four annotated fields to their views and routes clicks on
 * the confirm and close views to the dialog's onClick. The binding object keeps the target and
 * both clickable views until unbind clears them. Calling unbind a second time throws an exception.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.matchresult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessFunMatchResultDialog$$ViewBinder<T extends GuessFunMatchResultDialog>  implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new GuessFunMatchResultDialog$$ViewBinder.GuessFunMatchResultBinding<>(target, finder, source);
    }

    protected static class GuessFunMatchResultBinding<T extends GuessFunMatchResultDialog> implements Unbinder {
        protected T target;

        /**
         * Holds the close view, kept so unbind can detach its listener.
         */
        private View view2131755292;
        /**
         * Holds the confirm view, kept for the same reason.
         */
        private View view2131755294;

        protected GuessFunMatchResultBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // Required lookups throw if the view is missing from source, so the dialog layout must
            // contain every one of these IDs.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_dialog_guess_fun_match_result_title, "field 'mTitle'", TextView.class);
            target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_dialog_guess_fun_match_result_content, "field 'mRvContent'", RecyclerView.class);
            view2131755294 = finder.findRequiredView(source, R.id.tv_dialog_guess_fun_match_result_confirm, "field 'mTvConfirm' and method 'onClick'");
            target.mTvConfirm = (TextView) finder.castView(view2131755294, R.id.tv_dialog_guess_fun_match_result_confirm, "field 'mTvConfirm'");
            ((View) view2131755294).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view2131755292 = finder.findRequiredView(source, R.id.iv_dialog_guess_fun_match_result_close, "field 'mIvClose' and method 'onClick'");
            target.mIvClose = (ImageView) finder.castView(view2131755292, R.id.iv_dialog_guess_fun_match_result_close, "field 'mIvClose'");
            ((View) view2131755292).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A cleared target signals that bindings were already released, and that state is
            // reported as an error rather than ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitle = null;
            target.mRvContent = null;
            target.mTvConfirm = null;
            target.mIvClose = null;

            // Detaching the listeners drops the views' references to the target, so the dialog can
            // be freed once it is dismissed.
            view2131755294.setOnClickListener(null);
            view2131755294 = null;
            view2131755292.setOnClickListener(null);
            view2131755292 = null;

            this.target = null;
        }
    }
}
