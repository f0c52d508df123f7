/*
 * Opens the detail screen for one match between two teams. The two team names from the intent form
 * the toolbar title, and the match id is passed on to a GuessDetailFragment shown in the screen.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.os.Bundle;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 两者猜竞猜活动详情
 */

public class GuessDetailActivity extends BaseActivity
{

	@BindView(R.id.toolbar)
	SimpleToolbar toolbar;

	@Override
	protected int getLayoutId()
	{
		return R.layout.guess_detail_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		toolbar.setOnNavigationClickListener(new GuessDetailActivity$1(this));
		// A missing name extra comes back null, which string concatenation prints as "null".
		toolbar.setTitleText(getIntent().getStringExtra("GUESSDETAILTEAMNAMEA") + " VS " + getIntent().getStringExtra("GUESSDETAILTEAMNAMEB"));

		// Defaults to 0 when the intent carries no match id.
		int bMatchId = getIntent().getIntExtra("GUESSDETAILBMATCHID", 0);
		Bundle arguments = new Bundle();
		arguments.putInt("GUESSDETAILBMATCHID", bMatchId);
		// 2131624047: container view id for the detail fragment
		showFragment(2131624047, fragmentManager, GuessDetailFragment.class, arguments);
	}
}
