/*
 * Shows a paged, pull-to-refresh list of guess entries that a presenter fills and reports on. The
 * adapter is built over the presenter's guess list and takes its page size from the presenter's
 * page info, so the presenter must exist before the views are set up. Loading calls the
 * presenter's refresh, and the presenter answers through showContent, showError or
 * loadMoreComplete. These switch between the list and a network-error panel, and on the last page
 * they attach the empty view to the adapter.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.norvevik.happygame.widget.SimpleToolbar;

public class GuessCenterFragment extends BaseRefreshRecyclerFragment implements GuessCenterView
{

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	ExactRefreshLayout refreshLayout;
	@BindView(R.id.toolbar)
	SimpleToolbar toolbar;
	@BindView(R.id.ll_base_netconnet_error_root_view)
	RelativeLayout rl_netconnet_error;
	@BindView(R.id.btn_base_netconnet_error_refresh)
	Button btn_refresh;

	/**
	 * Inflated in onCreateView before the superclass builds the layout, so it already exists when
	 * loadMoreComplete hands it to the adapter.
	 */
	private View emptyView;
	int pageSize = 10;

	public static GuessCenterFragment newInstance()
	{
		Bundle args = new Bundle();
		GuessCenterFragment fragment = new GuessCenterFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// With attachToRoot false the view is not added to the container; it is only given to the
		// adapter once no further page exists.
		emptyView = inflater.inflate(R.layout.view_empty, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected MvpPresenter createPresenter()
	{
		return newPresenter(GuessCenterPresenterImpl.class);
	}

	@Override
	protected void loadData()
	{
		// The superclass step runs first, then the presenter is cast to GuessCenterPresenter and
		// asked to refresh; the cast holds because createPresenter builds a
		// GuessCenterPresenterImpl.
		super.loadData();
		((GuessCenterPresenter) presenter).refresh();
	}

	/**
	 * Left empty, so fetching in this fragment starts from loadData.
	 */
	@Override
	public void lazyLoad()
	{
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_guess_center;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		refreshLayout.setOnRefreshListener(new GuessCenterFragment$1(this));

		// Queued with post so it runs on the UI thread after the current layout pass, once the
		// refresh layout is in place.
		refreshLayout.post(new GuessCenterFragment$2(this));

		// The page size comes from the presenter's page info, not from the pageSize field.
		adapter.int__3(((GuessCenterPresenter) presenter).getPageInfo().pageSize);
		adapter.for__3 = new GuessCenterFragment$3(this);
	}
	@Override
	public void showContent()
	{
		setRefreshing(false);
		refreshLayout.setVisibility(View.VISIBLE);
		rl_netconnet_error.setVisibility(View.GONE);
		adapter.do__10(true);
	}

	@Override
	public void showError()
	{
		setRefreshing(false);
		refreshLayout.setVisibility(View.GONE);
		rl_netconnet_error.setVisibility(View.VISIBLE);
		// The retry listener is set again on every showError call, replacing the earlier one.
		btn_refresh.setOnClickListener(new GuessCenterFragment$4(this));
	}

	@Override
	protected com.chad.library.adapter.base.if__2 createAdapter()
	{
		// The adapter shares the presenter's list, so entries the presenter adds show up without
		// copying.
		return new GuessCenterAdapter(((GuessCenterPresenter) presenter).getGuessList());
	}

	@Override
	public void loadMoreComplete()
	{
		// When hasNext is false this was the last page, and the empty view is passed to do__9;
		// otherwise do__10 gets true.
		if (!((GuessCenterPresenter) presenter).getPageInfo().hasNext)
		{
			adapter.do__10(false);
			adapter.for__5();
			adapter.do__9(emptyView);
		}
		else
		{
			adapter.do__10(true);
			adapter.for__5();
		}
	}
}
