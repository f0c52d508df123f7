/*
 * Tab-click callback stored in the bet tab adapter's if__3 field. do__3 receives the clicked
 * position and moves the ViewPager to the page with that index.
 */
package com.norvevik.happygame.ui.guesscenter;

class GuessDetailBetContainerFragment$1 implements com.chad.library.adapter.base.for__2
{
	final GuessDetailBetContainerFragment fragment;

	GuessDetailBetContainerFragment$1(GuessDetailBetContainerFragment guessdetailbetcontainerfragment)
	{
		fragment = guessdetailbetcontainerfragment;
	}

	public void do__3(int position)
	{
		fragment.viewPager.setCurrentItem(position);
	}
}
