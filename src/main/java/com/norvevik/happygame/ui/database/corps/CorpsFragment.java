/*
 * Fragment showing corps data as tabs over a ViewPager, with a search field above them. It reuses
 * the against-data MVP contract: createPresenter builds an AgainstDataPresenterImpl, and lazyLoad
 * asks it to load tabs. The view callbacks setupViewPager and setPageLimit then build the pager
 * from the presenter's tab list. Views are bound by Butter Knife in onCreateView, so they exist
 * before onViewCreated wires the search click.
 */
package com.norvevik.happygame.ui.database.corps;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.mvp.BaseFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;
import com.norvevik.happygame.ui.database.againstdata.AgainstDataPagerAdapter;
import com.norvevik.happygame.ui.database.againstdata.AgainstDataPresenter;
import com.norvevik.happygame.ui.database.againstdata.AgainstDataPresenterImpl;
import com.norvevik.happygame.ui.database.againstdata.AgainstDataView;

public class CorpsFragment extends BaseFragment implements AgainstDataView
{

	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.corps_ed_txt_search)
	EditText corpsEdTxtSearch;

	@Override
	protected int getLayoutId()
	{
		return R.layout.corps_fragment;
	}

	@Override
	protected MvpPresenter createPresenter()
	{
		return newPresenter(AgainstDataPresenterImpl.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding runs after the base class has inflated the layout. It fills tabLayout, viewPager
		// and corpsEdTxtSearch, which onViewCreated and the pager callbacks use without null
		// checks.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		corpsEdTxtSearch.setOnClickListener(new CorpsFragment$1(this));
	}

	@Override
	public void setupViewPager()
	{
		// The cast requires the host activity to be a CorpsActivity. The pager uses that
		// activity's fragment manager, and its pages come from the presenter's current tab list.
		viewPager.setAdapter(new AgainstDataPagerAdapter(((CorpsActivity) activity).getSupportFragmentManager(), ((AgainstDataPresenter) presenter).getTabList(), false));
		// Called after setAdapter so the tab layout builds its tabs from the adapter just set.
		tabLayout.setupWithViewPager(viewPager);
		ViewCompat.setElevation(tabLayout, 2.0F);
	}

	@Override
	public void setPageLimit(int pageSize)
	{
		// The pager keeps pageSize pages on each side of the current one alive off screen. For
		// example, 3 keeps up to three neighbours each way without recreating them.
		viewPager.setOffscreenPageLimit(pageSize);
	}

	@Override
	public void lazyLoad()
	{
		((AgainstDataPresenter) presenter).loadTabs();
	}
}
