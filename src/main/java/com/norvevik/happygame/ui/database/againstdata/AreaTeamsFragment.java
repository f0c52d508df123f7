/*
 * Shows the teams of one match area in a list and handles taps on them. newInstance keeps the area
 * id and the against-data flag in the arguments. The presenter comes from addFragment in onCreate,
 * onViewCreated binds an adapter over the presenter's own team list, and lazyLoad asks the
 * presenter for the area's teams the first time the page is visible. The presenter fills that
 * shared list and then calls onTeamsLoaded, which only redraws. A tap either posts the team on the
 * app's event bus or opens its detail screen.
 */
package com.norvevik.happygame.ui.database.againstdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.ui.database.adapter.AgainstDetailAdapter;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;

/**
 * A page of {@link AgainstDataPagerAdapter}: the teams of a match area. A team tapped is picked for the
 * comparison (posted on the event bus, see {@link AgainstDataSubscriber}) when the page is in the against
 * data screen, else its detail opens.
 */
public class AreaTeamsFragment extends BaseLazyFragment<AreaTeamsPresenter> {
    private static final String EXTRA_MATCH_AREA_ID = "matchAreaId";
    private static final String EXTRA_FROM_AGAINST_DATA = "ISFROMAGAINSTDATA";

    private AgainstDetailAdapter teamAdapter;

    public static AreaTeamsFragment newInstance(int matchAreaId, boolean isFromAgainstData) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_MATCH_AREA_ID, matchAreaId);
        args.putBoolean(EXTRA_FROM_AGAINST_DATA, isFromAgainstData);
        AreaTeamsFragment fragment = new AreaTeamsFragment();
        // Kept in arguments, not fields, so the values come back when the pager's state adapter
        // recreates the page.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_teams;
    }

    @Override
    protected AreaTeamsPresenter createPresenter() {
        // Called from onCreate, so presenter is set before onViewCreated reads its teams.
        return addFragment(AreaTeamsPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_area_teams);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter wraps the presenter's list itself, so a later load shows after
        // notifyDataSetChanged without a new adapter.
        teamAdapter = new AgainstDetailAdapter(R.layout.item_hot_newcorps, presenter.getTeams());
        teamAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The team is read from the adapter at tap time, matching the position it reports.
                AgainstDetialBean.DataListBean team = teamAdapter.getItem(position);
                // True: the team goes on the bus for AgainstDataSubscriber to place on a free
                // side; false: the detail screen opens with its name and id.
                if (getArguments().getBoolean(EXTRA_FROM_AGAINST_DATA)) {
                    getAppComponent().getEventBus().post(team);
                } else {
                    Intent intent = new Intent(activity, CorpsDetailActivity.class);
                    intent.putExtra("titleName", team.name);
                    intent.putExtra("teamId", team.id);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(teamAdapter);
    }

    @Override
    public void lazyLoad() {
        // Runs once per instance, at first visibility, so a page the user never selects loads
        // nothing.
        presenter.loadTeams(getArguments().getInt(EXTRA_MATCH_AREA_ID));
    }

    /** Called by the presenter once the teams are loaded. */
    public void onTeamsLoaded() {
        // Also called after a failed load, when the list still holds what it had before.
        teamAdapter.notifyDataSetChanged();
    }
}
