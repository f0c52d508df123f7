/*
 * Pull-to-refresh listener: asks the presenter to refresh the guess list, then calls the adapter's
 * int__3 with the fragment's pageSize field, which starts at 10.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.support.v4.widget.SwipeRefreshLayout;

class GuessCenterFragment$1 implements SwipeRefreshLayout.OnRefreshListener
{
	final GuessCenterFragment fragment;

	GuessCenterFragment$1(GuessCenterFragment guesscenterfragment)
	{
		fragment = guesscenterfragment;
	}

	public void onRefresh()
	{
		((GuessCenterPresenter) fragment.presenter).refresh();
		fragment.adapter.int__3(fragment.pageSize);
	}
}
