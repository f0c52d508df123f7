/*
 * Butter Knife view binder for GuessDetailActivity: bind returns a GuessDetailActivityUnbinder
 * built from the target, finder and source.
 */
package com.norvevik.happygame.ui.guesscenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GuessDetailActivity$$ViewBinder<T extends com.norvevik.happygame.ui.guesscenter.GuessDetailActivity> implements
		ViewBinder<T>
{
	@Override
	public Unbinder bind(Finder finder, final T target, Object source)
	{
		return new GuessDetailActivityUnbinder<>(target, finder, source);
	}
}
