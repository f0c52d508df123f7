/*
 * Fragment showing one head-to-head history record: a grid of items on top, the two team names,
 * and a vertical list underneath. newInstance packs the record and both team names into the
 * arguments bundle. onCreate reads them back under the same keys, and onViewCreated gives the
 * record's topList to the grid adapter and its botList to the recycler adapter. lazyLoad does
 * nothing, so all shown data arrives through the arguments.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvevik.data.bean.database.HistoryAgainstDetailBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.mvp.BaseFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.widget.RecyclerViewDivider;

/**
 * 类名：历史对阵详细信息
 */

public class HistoryAgainstDetailFragment extends BaseFragment implements HistoryAgainstDetailView
{

	@BindView(R.id.gv_historyagainst_info)
	GridView gv_historyagainst_info;
	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;
	@BindView(R.id.tv_historyagainst_homename)
	TextView tv_historyagainst_homename;
	@BindView(R.id.tv_historyagainst_visitname)
	TextView tv_historyagainst_visitname;

	private HistoryAgainstTopAdapter topAdapter;
	private HistoryAgainstBottomAdapter botAdapter;
	/**
	 * Parcelable record taken from the arguments. Its topList feeds the grid and its botList feeds
	 * the list.
	 */
	private HistoryAgainstDetailBean.DataListBean detailBean;
	private Bundle arguments;
	private String teamNameA;
	private String teamNameB;

	@Override
	protected int getLayoutId()
	{
		return R.layout.historyagainst_detail;
	}

	@Override
	protected MvpPresenter createPresenter()
	{
		// arguments is the field set in onCreate and is null until onCreate has run.
		return newPresenterWithArgs(HistoryAgainstDetailPresenterImpl.class, arguments);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The fragment must be created through newInstance, which writes these three keys. The
		// reads below use the same key strings.
		arguments = mArguments;
		detailBean = arguments.getParcelable("HISTORYAGAINSTDETAILDATA");
		teamNameA = arguments.getString("TEAMANAME");
		teamNameB = arguments.getString("TEAMBNAME");
	}

	@Override
	public void lazyLoad()
	{
	}

	/**
	 * Stores the record and the two team names in the arguments bundle, which the framework keeps
	 * when it recreates the fragment. onCreate reads them back.
	 */
	public static HistoryAgainstDetailFragment newInstance(HistoryAgainstDetailBean.DataListBean bean, String teamNameA, String teamNameB)
	{
		HistoryAgainstDetailFragment fragment = new HistoryAgainstDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("HISTORYAGAINSTDETAILDATA", bean);
		args.putString("TEAMANAME", teamNameA);
		args.putString("TEAMBNAME", teamNameB);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The grid adapter receives this fragment, the host activity and the record's topList.
		topAdapter = new HistoryAgainstTopAdapter(this, activity, detailBean.topList);
		gv_historyagainst_info.setAdapter(topAdapter);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		Drawable dr = ContextCompat.getDrawable(activity, R.drawable.rc_divider);
		// The divider is drawn with the rc_divider drawable and a size of 10 dp, converted to
		// pixels by DensityUtil.dp2px.
		final RecyclerViewDivider divider = new RecyclerViewDivider(dr, DensityUtil.dp2px(activity, 10.0F));
		// Set to vertical to match the LinearLayoutManager, whose default orientation is vertical.
		divider.orientation = LinearLayoutManager.VERTICAL;
		tv_historyagainst_homename.setText(teamNameA);
		tv_historyagainst_visitname.setText(teamNameB);
		botAdapter = new HistoryAgainstBottomAdapter( detailBean.botList);
		// The layout manager and the divider are attached before the adapter is set.
		recycler_view.setLayoutManager(layoutManager);
		recycler_view.addItemDecoration(divider);

		recycler_view.setAdapter(botAdapter);

	}
}
