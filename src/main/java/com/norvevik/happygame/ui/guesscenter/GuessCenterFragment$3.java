/*
 * Load-more callback stored in the guess adapter's for__3 field. do__3 asks the presenter for the
 * next page through loadMore.
 */
package com.norvevik.happygame.ui.guesscenter;

class GuessCenterFragment$3 implements com.chad.library.adapter.base.new__2
{
	final GuessCenterFragment fragment;

	GuessCenterFragment$3(GuessCenterFragment guesscenterfragment)
	{
		fragment = guesscenterfragment;
	}

	public void do__3()
	{
		((GuessCenterPresenter) fragment.presenter).loadMore();
	}
}
