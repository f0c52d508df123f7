/*
 * Shows a match's bet types as a row of tabs above a ViewPager with one page per bet. The match
 * info comes from the arguments set in newInstance, and lazyLoad asks the presenter to load bets
 * for that match's bMatchId. Once the list is loaded, setupViews builds the tabs and pages from
 * it, with the first bet selected. The tab adapter and the pager are then linked through the two
 * listeners.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.mvp.BaseFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

public class GuessDetailBetContainerFragment extends BaseFragment implements GuessDetailBetContainerView
{

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.view_pager)
	ViewPager viewPager;

	private MatchInfoByBMatchIdBean matchInfo;


	@Override
	protected MvpPresenter createPresenter()
	{
		return newPresenter(GuessDetailBetPresenterImpl.class);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.guess_detail_bet_container_fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read in onCreate, so the fragment must come from newInstance; otherwise matchInfo is
		// null and lazyLoad fails on matchInfo.bMatchId.
		matchInfo = mArguments.getParcelable("MATCHINFOBYBMATCHIDBEAN");
	}

	@Override
	public void lazyLoad()
	{
		((GuessDetailBetPresenter) presenter).loadBetList(matchInfo.bMatchId);
	}

	public static GuessDetailBetContainerFragment newInstance(MatchInfoByBMatchIdBean bean)
	{
		GuessDetailBetContainerFragment fragment = new GuessDetailBetContainerFragment();
		Bundle args = new Bundle();
		args.putParcelable("MATCHINFOBYBMATCHIDBEAN", bean);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setupViews()
	{
		// A null or empty bet list leaves the tab row and pager with no adapters.
		if (((GuessDetailBetPresenter) presenter).getBetList()==null)
		{
			return;
		}
		if(((GuessDetailBetPresenter) presenter).getBetList().size()==0)
		{
			return;
		}
		((GuessDetailBetPresenter) presenter).getBetList().get(0).isSelected = true;
		// The first bet is flagged selected above to match pager page 0. One grid column per bet
		// keeps every tab on a single row, so 3 bets give 3 equal columns.
		GridLayoutManager layoutManager = new GridLayoutManager(activity, ((GuessDetailBetPresenter) presenter).getBetList().size());
		recyclerView.setLayoutManager(layoutManager);

		BetTabAdapter betAdapter = new BetTabAdapter(((GuessDetailBetPresenter) presenter).getBetList());
		recyclerView.setAdapter(betAdapter);


		BetPagerAdapter adapter = new BetPagerAdapter(getChildFragmentManager(), ((GuessDetailBetPresenter) presenter).getBetList());
		viewPager.setCurrentItem(0);
		viewPager.setAdapter(adapter);
		betAdapter.if__3 = new GuessDetailBetContainerFragment$1(this);

		// The listener is handed betAdapter so page changes can reach the tab list that the tab
		// click listener above also serves.
		viewPager.setOnPageChangeListener(new GuessDetailBetContainerFragment$2(this, betAdapter));
	}
}
