/*
 * Shows a paginated, date-grouped match schedule in a pinned-header expandable list, with
 * pull-to-refresh, pull-up paging and a popup grid for filtering by team. Requests go through the
 * presenter made in createPresenter, which calls back onScheduleRefreshed, onScheduleLoadedMore or
 * onFilterTeamsLoaded. Each of these callbacks reads the presenter's lists and redraws. The fields
 * page, teamFilter and selectedFilterIndex hold the current query, and they are reset on refresh,
 * on a filter choice or on a game change event. The first load waits for onLazyLoad.
 */
package com.norvevik.happygame.ui.database.match;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.database.MatchScheduleListBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.util.ClickFilter;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.PinnedHeaderExpandableListView;

import java.util.List;

public class MatchScheduleFragment extends BaseLazyFragment implements MatchContract.MatchPresenter {
    @BindView(R.id.sd_ll_bg)
    LinearLayout mSdLlBg;
    @BindView(R.id.sd_explistview)
    PinnedHeaderExpandableListView sdExplistview;
    @BindView(R.id.sd_swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.tv_base_data_empty_hint)
    TextView txtNotData;
    @BindView(R.id.ll_guessdetail_empty)
    LinearLayout llGuessdetailEmpty;

    private ProgressBar footProgress;
    private TextView loadMoreText;
    private List<String> matchDates;
    private List<List<MatchScheduleListBean.DataListBean.MatchScheduleDetailBean>> matchGroups;
    /**
     * Page number sent with each request; it is set to 1 on refresh, filter choice or game change,
     * and it goes up by one for each accepted pull-up.
     */
    private int page = 1;          ///接口请求参数
    private int pageSize = 15;        ///接口请求参数
    /**
     * Team name sent as the filter; it is set to empty when the all-team grid entry is chosen or
     * the game changes.
     */
    private String teamFilter = "";
    /**
     * Gate for pull-up paging: it is cleared when a pull-up is handled and set again in
     * updateSchedule, so only one pull-up at a time reaches the presenter.
     */
    private boolean loading = true;

    private PopupWindow filterPopup;
    private ScheduleAdapter scheduleAdapter;

    LinearLayout popupProgressLayout;
    private MatchFilterAdapter filterAdapter;
    View popupEmptyView;
    private GridView filterGrid;
    /**
     * Grid position passed to the filter adapter as selected; it is Integer.MAX_VALUE until the
     * user picks an entry, and again after a game change.
     */
    private int selectedFilterIndex = Integer.MAX_VALUE;

    @Override
    protected Presenter createPresenter() {
        // The returned presenter is cast to MatchContract.MatchView wherever this fragment calls
        // it.
        return newSchedulePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }


    public static MatchScheduleFragment newInstance() {
        Bundle args = new Bundle();
        MatchScheduleFragment fragment = new MatchScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadMore();
        sdExplistview.setChildDivider(activity.getResources().getDrawable(R.color.color3));
        sdExplistview.setHeaderView(activity.getLayoutInflater().inflate(R.layout.item_schedule_group, sdExplistview,
                false));
        mSwiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-down restarts at page 1 with the current team filter, and the result replaces the
        // list through onScheduleRefreshed.
        mSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                ((MatchContract.MatchView) presenter).requestSchedule(page, pageSize, MatchListFragment.firstChildId,
                        teamFilter);
            }
        });
        txtNotData.setText(R.string.database_empty_data);
        setChildClickListener();

        // Bus events are handled on the main thread and bound to the fragment lifecycle, so the
        // subscription ends with the fragment.
        getAppComponent().getEventBus().toObservable().compose(this.<Object>bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new
                                                                                                     rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                // A game change clears the page, the filter and the selected grid item before
                // reloading, so the previous game's filter is not sent with the new game.
                if (o instanceof String && o.equals("GAMEID#")) {
                    page = 1;
                    teamFilter = "";
                    selectedFilterIndex = Integer.MAX_VALUE;
                    ((MatchContract.MatchView) presenter).requestSchedule(page, pageSize,
                            MatchListFragment.firstChildId, teamFilter);
                }
            }
        });
    }


    private void initLoadMore() {
        // One footer view serves as both the progress indicator and the status text for paging.
        View loadMoreView = activity.getLayoutInflater().inflate(R.layout.item_footer_more, null);
        loadMoreText = (TextView) loadMoreView.findViewById(R.id.load_more);
        footProgress = (ProgressBar) loadMoreView.findViewById(R.id.foot_progress);
        loadMoreText.setText(R.string.str_desc_loadMore);
        sdExplistview.addLoadMoreView(loadMoreView);
        sdExplistview.setPullUpListViewCallBack(new PinnedHeaderExpandableListView.PullUpListViewCallBack() {
            @Override
            public void onPullUp() {
                // The text check stops paging once the footer shows the loaded text; loading is
                // then left false, so later pull-ups do nothing until the next updateSchedule.
                // Example: after page 1 of 15 items, a pull-up requests page 2.
                if (loading) {
                    loading = false;
                    if (loadMoreText.getText().equals(getResources().getString(R.string.str_desc_loadMore))) {
                        footProgress.setVisibility(View.VISIBLE);
                        page++;
                        ((MatchContract.MatchView) presenter).loadMatches(page, pageSize,
                                MatchListFragment.firstChildId, teamFilter);
                    }
                }
            }
        });
    }

    private void setChildClickListener() {
        sdExplistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long
                    id) {
                // For Hearthstone, status 4 or 2 opens the guess detail with no fast-click check.
                // For other games, status 4 opens the guess detail and any status except 1 opens
                // the head-to-head history, each only when ClickFilter.isFastClick returns true.
                if (getString(R.string.game_code_hearthstone).equals(DataBaseFragment.sharedGameCode) ){

                    if ("4".equals(matchGroups.get(groupPosition).get(childPosition).matchStatus)
                            ||"2".equals(matchGroups.get(groupPosition).get(childPosition).matchStatus)) {
                        Intent intent = new Intent(activity, GuessDetailActivity.class);
                        intent.putExtra("GUESSDETAILBMATCHID", matchGroups.get(groupPosition).get
                                (childPosition).bMatchId);
                        startActivity(intent);
                    }

                } else if (!"1".equals(matchGroups.get(groupPosition).get(childPosition).matchStatus)) {

                    if ("4".equals(matchGroups.get(groupPosition).get(childPosition).matchStatus)) {
                        if (ClickFilter.isFastClick()) {
                            Intent intent = new Intent(activity, GuessDetailActivity.class);
                            intent.putExtra("GUESSDETAILBMATCHID", matchGroups.get(groupPosition).get
                                    (childPosition).bMatchId);
                            startActivity(intent);
                        }
                    } else {
                        if (ClickFilter.isFastClick()) {
                            Intent intent = new Intent(activity, HistoryAgainstActivity.class);
                            // The history screen gets the match id and both team names; the guess
                            // detail screen gets only the match id.
                            intent.putExtra("BMATCHID", matchGroups.get(groupPosition).get(childPosition).bMatchId);
                            intent.putExtra("HOME_TEAM_NAME", matchGroups.get(groupPosition).get(childPosition)
                                    .teamA);
                            intent.putExtra("VISIT_TEAM_NAME", matchGroups.get(groupPosition).get(childPosition)
                                    .teamB);
                            startActivity(intent);
                        }
                    }
                }
                // Returning true marks every child click as handled, including clicks that open
                // nothing.
                return true;
            }
        });
    }


    //获取Presenter
    protected MatchContract.MatchView newSchedulePresenter() {
        return addFragment(MatchSchedulePresenter.class);
    }

    @OnClick(R.id.sd_txt_filter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_txt_filter:
                ((MatchContract.MatchView) presenter).loadFilterTeams(MatchListFragment.firstChildId);
                showFilterPopup(view);
                break;
        }
    }

    private void showFilterPopup(View view) {
        // A new popup and a new adapter are built on every tap, so the popup fields always refer
        // to the popup shown most recently.
        View contentView = View.inflate(activity, R.layout.schedule_popupwindow, null);

        RelativeLayout popWin = (RelativeLayout) contentView.findViewById(R.id.rv_popupwindow);
        filterGrid = (GridView) contentView.findViewById(R.id.schedule_pop_gv);
        popupEmptyView = contentView.findViewById(R.id.database_empty);
        popupProgressLayout = (LinearLayout) contentView.findViewById(R.id.layout_ProgressBar);
        // The adapter gets the presenter's team list, which the presenter refills in place;
        // onFilterTeamsLoaded then calls notifyDataSetChanged to redraw it.
        filterAdapter = new MatchFilterAdapter(activity, ((MatchContract.MatchView) presenter).getFilterTeams());

        filterGrid.setAdapter(filterAdapter);
        filterPopup = new PopupWindow(view);

        filterPopup.setAnimationStyle(R.style.popwin_anim_style);
        filterPopup.setWidth(DensityUtil.getScreenWidth(activity));
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);

        filterPopup.setContentView(contentView);

        // The popup is anchored below mSdLlBg rather than below the tapped view.
        filterPopup.showAsDropDown(mSdLlBg);
        popWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        filterAdapter.setSelectedIndex(selectedFilterIndex);
        filterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry restarts at page 1. The all-team entry, which the presenter
                // puts first, clears teamFilter; any other entry sends its own text as the filter.
                selectedFilterIndex=position;
                page = 1;
                if (filterAdapter.getItem(position).toString().equals(getResources().getString(R.string
                        .database_all_team))) {
                    teamFilter = "";
                } else {
                    teamFilter = filterAdapter.getItem(position).toString();
                }
                ((MatchContract.MatchView) presenter).requestSchedule(page, pageSize, MatchListFragment.firstChildId,
                        teamFilter);
                filterPopup.dismiss();
            }
        });
    }


    // 下拉刷新隐藏
    @Override
    public void onScheduleRefreshed() {
        // When the page info has no next page, the footer switches to the loaded text, which also
        // blocks onPullUp.
        if (!((MatchContract.MatchView) presenter).getPage().hasNext) {
            footProgress.setVisibility(View.GONE);
            loadMoreText.setText(R.string.str_desc_loaded);
        }
        // 3 selects the rebuild branch of updateSchedule; any value other than 1 would do the
        // same.
        updateSchedule(3, ((MatchContract.MatchView) presenter).getMatchScheduleList(),
                ((MatchContract.MatchView) presenter).getMatchDates());
    }

    //加载更多隐藏
    @Override
    public void onScheduleLoadedMore() {
        if (!((MatchContract.MatchView) presenter).getPage().hasNext) {
            footProgress.setVisibility(View.GONE);
            loadMoreText.setText(R.string.str_desc_loaded);
        }
        // 1 selects the append branch, which keeps the current adapter.
        updateSchedule(1, ((MatchContract.MatchView) presenter).getMatchScheduleList(),
                ((MatchContract.MatchView) presenter).getMatchDates());
    }

    /**
     * Takes the presenter's lists by reference, then either updates the existing adapter (value 1)
     * or builds a new one (any other value). It then expands every date group, ends the refresh
     * spinner and switches between the list and the empty view.
     */
    private void updateSchedule(int value, List<List<MatchScheduleListBean.DataListBean.MatchScheduleDetailBean>>
            matchGroups, List<String> matchDates) {
        this.matchDates = matchDates;
        this.matchGroups = matchGroups;
        if (value == 1) {  //加载更多
            footProgress.setVisibility(View.GONE);
            scheduleAdapter.updateData(this.matchDates, this.matchGroups);
        } else { //刷新加载
            // A rebuild sets the footer back to the load-more text when another page exists,
            // undoing the loaded text left by an earlier query.
            if (!((MatchContract.MatchView) presenter).getPage().hasNext) {
                footProgress.setVisibility(View.GONE);
                loadMoreText.setText(R.string.str_desc_loaded);
            } else {
                loadMoreText.setText(R.string.str_desc_loadMore);
            }
            scheduleAdapter = new ScheduleAdapter(activity, this.matchDates, this.matchGroups, sdExplistview);
            sdExplistview.setAdapter(scheduleAdapter);
        }
        // Reopens pull-up paging now that a result has arrived.
        loading = true;
        // Every date group is expanded so that all match rows are visible without tapping the
        // headers.
        expandAllGroups(this.matchDates.size());
        scheduleAdapter.notifyDataSetChanged();
        mSwiperefreshlayout.setRefreshing(false);

        // The empty view appears only when there are no dates and the adapter is empty, and any
        // date present restores the list. Example: a filter with no matches gives zero dates and
        // shows llGuessdetailEmpty.
        if (this.matchDates.isEmpty()) {//赛程遍历的数据
           if (scheduleAdapter.isEmpty()) {
               mSwiperefreshlayout.setVisibility(View.GONE);
               llGuessdetailEmpty.setVisibility(View.VISIBLE);
           }
        } else {
            mSwiperefreshlayout.setVisibility(View.VISIBLE);
            llGuessdetailEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilterTeamsLoaded() {
        // An empty team list gives the same empty state in both branches; without a network, a
        // timeout message is also reported.
        if (((MatchContract.MatchView) presenter).getFilterTeams().isEmpty()) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                reportEvent(R.string.str_time_out);
                popupEmptyView.setVisibility(View.VISIBLE);
                filterGrid.setVisibility(View.GONE);
                popupProgressLayout.setVisibility(View.GONE);
            } else {
                popupEmptyView.setVisibility(View.VISIBLE);
                filterGrid.setVisibility(View.GONE);
                popupProgressLayout.setVisibility(View.GONE);
            }
        } else {
            popupEmptyView.setVisibility(View.GONE);
            filterGrid.setVisibility(View.VISIBLE);
            popupProgressLayout.setVisibility(View.GONE);
        }
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        ((MatchContract.MatchView) presenter).requestSchedule(page, pageSize, MatchListFragment.firstChildId,
                teamFilter);
    }

    private void expandAllGroups(int size) {
        // Expands groups 0 to size-1; with 3 dates, groups 0, 1 and 2 are opened.
        for (int i = 0; i < size; i++) {
            sdExplistview.expandGroup(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler on the inflated root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
