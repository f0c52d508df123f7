/*
 * Binds GuessHotFragment's four annotated views. bind creates an unbinder whose constructor looks
 * up each required view by id in the source and writes it into the matching fragment field. unbind
 * later nulls those same four fields. Each lookup is a required one, so binding fails if any id is
 * absent from the layout or its view has another type.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.norvevik.happygame.widget.HorizontalPicker;

public class GuessHotFragment$$ViewBinder<T extends GuessHotFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * Every call creates a new unbinder, and that unbinder does the binding inside its
     * constructor.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new FragmentUnbinder(target, finder, source);
    }

    protected static class FragmentUnbinder<T extends GuessHotFragment> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; it also serves as the flag that shows
         * whether unbind has already run.
         */
        protected T target;

        protected FragmentUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted field name only appears in the error raised when the view is missing or
            // has the wrong type.
            target.mErlGuessHotRefresh = finder.findRequiredViewAsType(source, R.id.erl_guess_hot_refresh, "field 'mErlGuessHotRefresh'", ExactRefreshLayout.class);
            target.mRvGuessHotDataList = finder.findRequiredViewAsType(source, R.id.rv_guess_hot_data_list, "field 'mRvGuessHotDataList'", RecyclerView.class);
            target.mPickerDate = finder.findRequiredViewAsType(source, R.id.picker_date, "field 'mPickerDate'", HorizontalPicker.class);
            target.mLlBaseDataEmptyRootView = finder.findRequiredViewAsType(source, R.id.ll_base_data_empty_root_view, "field 'mLlBaseDataEmptyRootView'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one clears target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mErlGuessHotRefresh = null;
            target.mRvGuessHotDataList = null;
            target.mPickerDate = null;
            target.mLlBaseDataEmptyRootView = null;

            this.target = null;
        }
    }
}
