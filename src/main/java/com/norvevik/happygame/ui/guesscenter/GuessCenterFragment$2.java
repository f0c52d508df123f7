/*
 * Runnable posted to the refresh layout. It turns the refreshing indicator on and hides the
 * network-error panel (8 is View.GONE).
 */
package com.norvevik.happygame.ui.guesscenter;

class GuessCenterFragment$2 implements Runnable
{
	final GuessCenterFragment fragment;

	GuessCenterFragment$2(GuessCenterFragment guesscenterfragment)
	{
		fragment = guesscenterfragment;
	}

	public void run()
	{
		fragment.setRefreshing(true);
		fragment.rl_netconnet_error.setVisibility(8);
	}
}
