/*
 * Hosts the live view of one match: a row of tabs, one per MatchResultDataBean.DataListBean, above
 * a frame that shows a LiveDetailFragment for the selected tab. The match info goes into the
 * arguments in newInstance and is read back in onCreate. Its bMatchId and teamAId drive loadData
 * on the first lazy load and on each swipe refresh. onDataLoaded and showLoading rebuild the tabs
 * from the presenter's list and place a detail fragment; tab clicks move selectedIndex and swap
 * that fragment.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.FragmentSwitcher;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;

import java.util.List;

/**
 * 直播容器Fragment
 *
 */

public class LiveContainerFragment extends BaseLazyFragment
        implements LiveContract.View2 {

    /**
     * Argument key under which newInstance stores the match info and onCreate reads it back.
     */
    public static final String MATCH_INFO_KEY = "MATCHINFOBEAN";
    @BindView(R.id.container_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mTabRecyclerView;
    @BindView(R.id.ll_guessdetail_empty)
    LinearLayout llGuessdetailEmpty;
    @BindView(R.id.fl_live_content)
    FrameLayout mFlLiveContent;
    private Bundle arguments;
    private MatchInfoByBMatchIdBean matchInfo;
    private BoAdapter liveTabAdapter;
    /**
     * Current tab index, kept across reloads; onDataLoaded flags this index and showLoading moves
     * it to the last tab on refresh. It has to be a valid index into the presenter's list whenever
     * setupTabs runs.
     */
    private int selectedIndex = 0;

    @Override
    protected Presenter createPresenter() {
        return  createLivePresenter();
    }

    /**
     * 创建Fragment实例对象
     */
    public static LiveContainerFragment newInstance(MatchInfoByBMatchIdBean matchInfo) {
        LiveContainerFragment liveContainerFragment = new LiveContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(MATCH_INFO_KEY, matchInfo);
        liveContainerFragment.setArguments(bundle);
        return liveContainerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // Without arguments matchInfo stays null while the loadData calls read its fields, so this
        // fragment is meant to be built through newInstance.
        if (arguments != null)
            matchInfo = arguments.getParcelable(MATCH_INFO_KEY);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //刷新控件初始化
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull to refresh reloads the same match; onDataLoaded stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((LiveContract.Presenter) presenter).loadData(matchInfo.bMatchId,matchInfo.teamAId);
            }
        });
    }

    /**
     * Gets the presenter by passing LiveDataFragment and this fragment's arguments to
     * addFragmentWithArgs.
     */
    protected LiveContract.Presenter createLivePresenter() {
        return addFragmentWithArgs(LiveDataFragment.class, getArguments());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_live;
    }

    @Override
    protected void onLazyLoad() {
        // Runs the first load once the fragment becomes visible, with the same ids a swipe refresh
        // uses.
        super.onLazyLoad();
        //加载数据
        ((LiveContract.Presenter) presenter).loadData(matchInfo.bMatchId,matchInfo.teamAId);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDataLoaded() {
        // The spinner stops after every load; an empty list only shows the empty-state layout and
        // leaves the tab row and detail frame untouched.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!(((LiveContract.Presenter) presenter).getDataList().isEmpty())) {
            llGuessdetailEmpty.setVisibility(View.GONE);
            final List<MatchResultDataBean.DataListBean> tabList = ((LiveContract.Presenter) presenter).getDataList();
            // The remembered tab is flagged before the adapter is built, so it is drawn as
            // selected.
            tabList.get(selectedIndex).isSelected = true;
            setupTabs(tabList);
        } else {
            llGuessdetailEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh) {
            // On refresh the last tab becomes current: with 4 tabs, selectedIndex becomes 3. The
            // tabs are rebuilt either way.
            selectedIndex = ((LiveContract.Presenter) presenter).getDataList().size() - 1;
        }
        setupTabs(((LiveContract.Presenter) presenter).getDataList());

    }

    @Override
    public void setTitle(String url) {

    }

    private void setupTabs(final List<MatchResultDataBean.DataListBean> tabList) {
        final int count = tabList.size();
        // One grid column per tab, so all tabs share one row; 3 tabs give a span count of 3.
        GridLayoutManager manager = new GridLayoutManager(activity, count);
        mTabRecyclerView.setLayoutManager(manager);
        liveTabAdapter = new BoAdapter(activity, R.layout.item_live_container_tab
                , tabList);
        mTabRecyclerView.setAdapter(liveTabAdapter);
        // The detail for the current tab goes into fl_live_content through the host activity's
        // fragment manager, so this fragment must live inside a GuessDetailActivity.
        LiveDetailFragment liveDetailFragment = LiveDetailFragment.newInstance(
                tabList.get(selectedIndex),matchInfo.gameCode);
        FragmentSwitcher.addFragmentInstance(((GuessDetailActivity) activity).
                getSupportFragmentManager(), R.id.fl_live_content, liveDetailFragment);
        liveTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                Logger.log("onItemClick,i:" + i);
                // Clicking the current tab does nothing. Otherwise every tab's flag is rewritten
                // so only the clicked one is selected, the list redraws, and a new detail fragment
                // for that tab is placed in the same frame.
                if (selectedIndex != i) {
                    //初始化isSelected
                    for (int j = 0; j < count; j++) {
                        tabList.get(j).isSelected = j == i;
                    }
                    liveTabAdapter.notifyDataSetChanged();
                    selectedIndex = i;
                    LiveDetailFragment liveDetailFragment = LiveDetailFragment.newInstance(
                            tabList.get(selectedIndex),matchInfo.gameCode);
                    FragmentSwitcher.addFragmentInstance(((GuessDetailActivity) activity).getSupportFragmentManager()
                            , R.id.fl_live_content, liveDetailFragment);
                }
            }

        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields before onViewCreated, which uses
        // mSwipeRefreshLayout.
        ButterKnife.bind(this, rootView);

        return rootView;

    }
}
