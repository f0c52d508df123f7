/*
 * Drives a screen that shows label chips, a hot-team list and a keyword search result list, all
 * backed by lists owned by the presenter. Typing switches to the base class's refresh list of
 * search results. Tapping a label switches back to recyclerViewAll and searches by that tag. Each
 * presenter callback marks its list empty if needed and refreshes the adapter. Tapping a search
 * result either reports the pick back to the caller and finishes (against-data mode) or opens the
 * team detail screen.
 */
package com.norvevik.happygame.ui.database.corps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.corps.LabelList;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.ui.database.adapter.AgainstDetailAdapter;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * 搜索、标签页面
 */
public class SearchFragment extends BaseRefreshRecyclerFragment implements SearchContract.SearchView {
    /**
     * The same key SearchActivity uses for its intent extra and bundle.
     */
    public static final String EXTRA_FROM_AGAINST_DATA = "ISFROMAGAINSTDATA";
    @BindView(R.id.search_edTxt)
    EditText searchEdTxt;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.lable_recycler_view)
    RecyclerView lableRecyclerView;
    @BindView(R.id.recycler_view_all)
    RecyclerView recyclerViewAll;
    private HotTeamAdapter teamAdapter;
    private LabelAdapter labelAdapter;
    private View emptyViewTeam;
    private View emptyView;
    private View emptyViewData;
    private boolean isFromAgainstData;
    private String gameCode;
    /**
     * Replaced in onCreate by the argument, which is null when the caller did not supply it.
     */
    private String battleUp = "xxx";
    private String battleDown = "xxx";

    @Override
    protected SearchContract.SearchPresenter createPresenter() {
        // The presenter is cast to SearchContract.SearchPresenter wherever it is used, so
        // CorpsDataPresenter must implement that interface.
        return addFragment(CorpsDataPresenter.class);
    }

    /**
     * Only the flag is set here, so gameCode stays null and onViewReady loads the default data.
     */
    public static SearchFragment newInstance(boolean isFromAgainstData) {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        args.putBoolean(EXTRA_FROM_AGAINST_DATA, isFromAgainstData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be built by newInstance or given
        // SearchActivity's bundle.
        isFromAgainstData = getArguments().getBoolean(EXTRA_FROM_AGAINST_DATA);
        gameCode = getArguments().getString("gameCode");
        battleUp = getArguments().getString("BattleUp");
        battleDown = getArguments().getString("BattleDown");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The base refresh list holds the keyword results. It starts hidden with pull-to-refresh
        // disabled and becomes visible only once the user types.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setVisibility(View.GONE);
        adapter = new AgainstDetailAdapter(R.layout.item_hot_newcorps,
                ((SearchContract.SearchPresenter) presenter).getAgainstList());
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In against-data mode, battleUp equal to "BattleUp" posts "UP#" whatever
                // battleDown holds. Otherwise battleDown equal to "BattleDown" posts "DOWN#". With
                // both null, the item itself goes on the event bus.
                AgainstDetialBean.DataListBean item = (AgainstDetialBean.DataListBean) adapter.getItem(position);
                if (isFromAgainstData) {
                    if (TextUtils.equals(battleUp,"BattleUp")) {
                        getAppComponent().getEventBus().post("UP#");
                    } else if (TextUtils.equals(battleDown,"BattleDown")) {
                        getAppComponent().getEventBus().post("DOWN#");
                    } else {
                        getAppComponent().getEventBus().post(item);
                    }
                    // The tapped item is also returned under "info" with result code 10086 before
                    // the activity closes.
                    Intent intent = new Intent();
                    intent.putExtra("info", item);
                    activity.setResult(10086, intent);
                    activity.finish();
                } else {
                    // Outside against-data mode, the tap opens the detail screen with the team's
                    // name and id.
                    Intent intent = new Intent(activity, CorpsDetailActivity.class);
                    intent.putExtra("titleName", item.name);
                    intent.putExtra("teamId", item.id);
                    startActivity(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    public void onViewReady() {
        // Defaults load only when gameCode is null or empty, so a caller-supplied game code skips
        // the label and hot-team load.
        if (TextUtils.isEmpty(gameCode)) {
            ((SearchContract.SearchPresenter) presenter).loadDefaultData();
        }
    }

    @Override
    public void onLabelDataLoaded() {
        // The empty view is attached only when the list is empty and is never removed here.
        if (((SearchContract.SearchPresenter) presenter).getLabelList().isEmpty()) {
            labelAdapter.setEmptyView(emptyView);
        }
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTeamDataLoaded() {
        if (((SearchContract.SearchPresenter) presenter).getHotTeamList().isEmpty()) {
            teamAdapter.setEmptyView(emptyViewData);
        }
        // The notify is queued through the search box's handler rather than run inside the
        // callback.
        searchEdTxt.post(new Runnable() {
            @Override
            public void run() {
                teamAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onAgainstDataLoaded() {
        if (((SearchContract.SearchPresenter) presenter).getAgainstList().isEmpty()) {
            adapter.setEmptyView(emptyViewTeam);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showDivider = false;
        // showDivider is set ahead of the super call.
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only clears the spinner; no reload happens.
                mRefreshLayout.setRefreshing(false);
            }
        });
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                activity.overridePendingTransition(0, R.animator.activity_close);
            }
        });
        // Runs after super.onViewCreated, so the views and presenter already exist when the
        // adapters take the presenter's lists.
        initSearchBox();
        initLabelList();
        initTeamList();
    }

    // 初始化标签列表
    private void initLabelList() {
        labelAdapter =
                new LabelAdapter(R.layout.item_label, ((SearchContract.SearchPresenter) presenter).getLabelList());
        lableRecyclerView.setAdapter(labelAdapter);
        // Labels are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        lableRecyclerView.setLayoutManager(gridLayoutManager);
        labelAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LabelList.DataListBean item = (LabelList.DataListBean) labelAdapter.getItem(position);
                // The selected label is highlighted, and the view switches from keyword results
                // back to recyclerViewAll before the tag search starts.
                labelAdapter.setSelectedPosition(position);
                recyclerViewAll.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                ((SearchContract.SearchPresenter) presenter).searchByLabel(item.searchTagTypeId);
            }
        });
    }

    // 初始化热门团队列表
    private void initTeamList() {
        teamAdapter =
                new HotTeamAdapter(R.layout.item_hot_newcorps, ((SearchContract.SearchPresenter) presenter).getHotTeamList
                        ());
        recyclerViewAll.setAdapter(teamAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewAll.setLayoutManager(layoutManager);
        teamAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Detail opens only when the shared game code is "lol" or "dota2"; any other code,
                // including null, reports str_desc_teamNofi instead.
                if (TextUtils.equals("lol", DataBaseFragment.sharedGameCode) || TextUtils.equals("dota2", DataBaseFragment.sharedGameCode)) {
                    ListHotAll.DataListBean item = (ListHotAll.DataListBean) teamAdapter.getItem(position);
                    Intent intent = new Intent(activity, CorpsDetailActivity.class);
                    intent.putExtra("titleName", item.tagName);
                    // Hot-team entries use objectId as the team id, whereas search results use id.
                    intent.putExtra("teamId", item.objectId);
                    startActivity(intent);
                }else{
                    reportEvent(R.string.str_desc_teamNofi);
                }

            }
        });
    }

    // 初始化搜索框
    private void initSearchBox() {
        searchEdTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit switches to the results list. For example, "  ab " is trimmed to "ab"
                // and searched within gameCode, while text that trims to empty shows the results
                // list without starting a search.
                String word = searchEdTxt.getText().toString().trim();
                recyclerViewAll.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(word)) {
                    ((SearchContract.SearchPresenter) presenter).searchTeams(word, gameCode);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Three separate empty views are inflated because a view can have only one parent, and
        // each adapter gets its own.
        emptyViewTeam = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        emptyViewData = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false);
        ((TextView) emptyViewTeam.findViewById(R.id.tv_base_data_empty_hint)).setText(R.string.str_not_team);
        ((TextView) emptyView.findViewById(R.id.tv_base_data_empty_hint)).setText(R.string.database_empty_data);
        ((TextView) emptyViewData.findViewById(R.id.tv_base_data_empty_hint)).setText(R.string.database_empty_data);
        // ButterKnife fills the @BindView fields from the view the base class inflates.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
