/*
 * Retry handler for the network-error panel. It turns the refresh indicator on, shows the refresh
 * layout again (0 is View.VISIBLE), hides the error panel and asks the presenter to refresh.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.view.View;

class GuessCenterFragment$4 implements View.OnClickListener
{
	final GuessCenterFragment fragment;

	GuessCenterFragment$4(GuessCenterFragment guesscenterfragment)
	{
		fragment = guesscenterfragment;
	}

	public void onClick(View view)
	{
		fragment.setRefreshing(true);
		fragment.refreshLayout.setVisibility(0);
		fragment.rl_netconnet_error.setVisibility(8);
		((GuessCenterPresenter) fragment.presenter).refresh();
	}
}
