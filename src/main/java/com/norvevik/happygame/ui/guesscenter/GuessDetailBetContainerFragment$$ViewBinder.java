/*
 * Butter Knife view binder for GuessDetailBetContainerFragment: bind returns a
 * GuessDetailBetContainerFragmentUnbinder built from the target, finder and source.
 */
package com.norvevik.happygame.ui.guesscenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GuessDetailBetContainerFragment$$ViewBinder<T extends com.norvevik.happygame.ui.guesscenter.GuessDetailBetContainerFragment> implements
		ViewBinder<T>
{
	@Override
	public Unbinder bind(Finder finder, final T target, Object source)
	{
		return new GuessDetailBetContainerFragmentUnbinder<>(target, finder, source);
	}
}
