/*
 * Click listener on the corps search field. Instead of letting the field take typed input, it
 * opens SearchActivity, takes focus away from the field and sets the transition animation.
 */
package com.norvevik.happygame.ui.database.corps;

import android.content.Intent;
import android.view.View;

class CorpsFragment$1 implements View.OnClickListener
{
	final CorpsFragment fragment;

	CorpsFragment$1(CorpsFragment corpsfragment)
	{
		fragment = corpsfragment;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
		// The search screen receives false under the ISFROMAGAINSTDATA extra.
		intent.putExtra("ISFROMAGAINSTDATA", false);
		fragment.getActivity().startActivity(intent);
		fragment.corpsEdTxtSearch.clearFocus();
		// Once focus is cleared, the field is made non-focusable, so later taps reach this
		// listener rather than starting text entry; nothing shown here makes it focusable again.
		fragment.corpsEdTxtSearch.setFocusable(false);
		// This is called after startActivity so it applies to that launch. An enter animation of 0
		// means none; search_anim is the exit animation for the current activity.
		fragment.getActivity().overridePendingTransition(0, com.norvevik.happygame.R.anim.search_anim);
	}
}
