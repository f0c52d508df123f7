/*
 * Toolbar navigation click handler that closes GuessDetailActivity by calling finish on it.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.view.View;

class GuessDetailActivity$1 implements android.view.View.OnClickListener
{
	final GuessDetailActivity activity;

	GuessDetailActivity$1(GuessDetailActivity guessdetailactivity)
	{
		activity = guessdetailactivity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
