package com.norvevik.happygame.ui.guesscenter;

import android.support.v4.widget.j;

class GuessCenterFragment$1 implements j
{
	final GuessCenterFragment fragment;

	GuessCenterFragment$1(GuessCenterFragment guesscenterfragment)
	{
		fragment = guesscenterfragment;
	}

	public void do__3()
	{
		((GuessCenterPresenter) fragment.presenter).refresh();
		fragment.adapter.int__3(fragment.pageSize);
	}
}
