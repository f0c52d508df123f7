/*
 * Binds four views of HistoryAgainstDetailFragment into its fields when constructed, looking each
 * up in the source by id and expected type through the ButterKnife Finder. unbind() then sets
 * those fields back to null and drops the target.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;

/**
 * Binds {@link HistoryAgainstDetailFragment}'s views (used by its {@code $$ViewBinder}).
 */
public class HistoryAgainstDetailFragmentUnbinder<T extends HistoryAgainstDetailFragment> implements Unbinder {
    protected T target;

    public HistoryAgainstDetailFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.gv_historyagainst_info = finder.findRequiredViewAsType(source, R.id.gv_historyagainst_info, "field 'gv_historyagainst_info'", GridView.class);
        target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_historyagainst_homename = finder.findRequiredViewAsType(source, R.id.tv_historyagainst_homename, "field 'tv_historyagainst_homename'", TextView.class);
        target.tv_historyagainst_visitname = finder.findRequiredViewAsType(source, R.id.tv_historyagainst_visitname, "field 'tv_historyagainst_visitname'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because the first one nulls target at the end; it never clears
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gv_historyagainst_info = null;
        target.recycler_view = null;
        target.tv_historyagainst_homename = null;
        target.tv_historyagainst_visitname = null;

        // Dropping the target lets the fragment be released and marks these bindings as cleared.
        this.target = null;
    }
}
