/*
 * Binds the bunch-play dialog's header text view and grid list into its fields by id, with no
 * click handling, and clears both fields on unbind. A second unbind throws IllegalStateException
 * because the target has already been nulled.
 */
package com.norvevik.happygame.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuessDetailBetBunchPlayDialog$$ViewBinder<T extends GuessDetailBetBunchPlayDialog> implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (T) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new PlayUnbinder(target, finder, source);
    }

    protected static class PlayUnbinder<T extends GuessDetailBetBunchPlayDialog> implements Unbinder {
        protected T target;

        protected PlayUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is missing or the view is not of the given
            // class, and names the field in the message.
            target.mTvGuessdetailbetBunchPlayCompetitionTypeName = finder.findRequiredViewAsType(source, R.id.tv_guessdetailbet_bunch_play_competition_type_name, "field 'mTvGuessdetailbetBunchPlayCompetitionTypeName'", TextView.class);
            target.mRvGuessdetailbetBunchPlayCompetitionTypeData = finder.findRequiredViewAsType(source, R.id.rv_guessdetailbet_bunch_play_competition_type_data, "field 'mRvGuessdetailbetBunchPlayCompetitionTypeData'", RecyclerView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mTvGuessdetailbetBunchPlayCompetitionTypeName = null;
            target.mRvGuessdetailbetBunchPlayCompetitionTypeData = null;

            // Nulling the target is what lets a repeated unbind be detected.
            this.target = null;
        }
    }
}
