/*
 * Page-change listener that keeps the bet tab flags in step with the ViewPager. On each page
 * selection it flags only the bet at the selected index as selected, clears the others, and then
 * calls do__3 on the tab adapter's int__3. Scroll events are ignored.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.support.v4.view.ViewPager;

class GuessDetailBetContainerFragment$2 implements ViewPager.OnPageChangeListener
{
	final GuessDetailBetContainerFragment fragment;
	final BetTabAdapter adapter;

	GuessDetailBetContainerFragment$2(GuessDetailBetContainerFragment guessdetailbetcontainerfragment, BetTabAdapter betAdapter)
	{
		fragment = guessdetailbetcontainerfragment;
		adapter = betAdapter;
	}

	public void onPageScrolled(int i, float f, int j)
	{
	}

	public void onPageSelected(int position)
	{
		// Example: with three bets and position 1, entries 0 and 2 get false and entry 1 gets
		// true.
		for (int i = 0; i < ((GuessDetailBetPresenter) fragment.presenter).getBetList().size(); i++)
		{
			if (position == i)
			{
				((GuessDetailBetPresenter) fragment.presenter).getBetList().get(i).isSelected = true;
			}
			else
			{
				((GuessDetailBetPresenter) fragment.presenter).getBetList().get(i).isSelected = false;
			}
		}

		adapter.int__3.do__3();
	}

	public void onPageScrollStateChanged(int state)
	{
	}
}
