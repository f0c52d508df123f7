/*
 * Butter Knife view binder for CorpsFragment: bind passes the target, finder and source to a new
 * CorpsFragmentUnbinder and returns it as the Unbinder.
 */
package com.norvevik.happygame.ui.database.corps;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CorpsFragment$$ViewBinder<T extends com.norvevik.happygame.ui.database.corps.CorpsFragment> implements
		ViewBinder<T>
{
	@Override
	public Unbinder bind(Finder finder, final T target, Object source)
	{
		return new CorpsFragmentUnbinder(target, finder, source);
	}
}
