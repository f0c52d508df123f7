/*
 * Butter Knife view binder for HistoryAgainstDetailFragment: bind builds a
 * HistoryAgainstDetailFragmentUnbinder from the target, finder and source and returns it.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HistoryAgainstDetailFragment$$ViewBinder<T extends com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstDetailFragment> implements
		ViewBinder<T>
{
	@Override
	public Unbinder bind(Finder finder, final T target, Object source)
	{
		return new HistoryAgainstDetailFragmentUnbinder<>(target, finder, source);
	}
}
