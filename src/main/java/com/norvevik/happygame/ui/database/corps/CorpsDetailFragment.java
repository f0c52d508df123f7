/*
 * Shows one team's detail screen: header info, a horizontal player list, a per-game stat list that
 * collapses to a fixed height, a paged match history, and follow/unfollow. onCreate reads teamId
 * and titleName from the arguments, and onCreateView inflates the footer and empty views and binds
 * the widgets. onViewCreated wires adapters directly to lists owned by the presenter, so later
 * refreshes only call notifyDataSetChanged. onViewReady starts the detail and history loads, and
 * the presenter answers through the on...Loaded callbacks. Picking the lol or dota2 tab resets
 * paging, swaps teamId and reloads both. Follow state is queried on every resume and kept in
 * focusState.
 */
package com.norvevik.happygame.ui.database.corps;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.widget.CustomLinearLayoutManager;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.math.BigDecimal;

/**
 * 战队详情
 */

public class CorpsDetailFragment extends BaseLazyFragment<CorpsDetailContract.Presenter> implements CorpsDetailContract.View2 {

    /**
     * ButterKnife fills these fields during onCreateView, so they are null before that call.
     */
    @BindView(R.id.stb_corps_detail)
    SimpleToolbar toolbar;
    /**
     * Not bound; the offset listener looks it up in the toolbar the first time it runs.
     */
    TextView toolbarTitle;
    @BindView(R.id.iv_corps_detail_team_logo)
    ImageView ivCorpsDetailTeamLogo;
    @BindView(R.id.rv_corps_detail_player)
    RecyclerView mRvCorpsDetailPlayer;
    @BindView(R.id.txt_corps_team_name)
    TextView txtCorpsTeamName;
    @BindView(R.id.txt_corps_full_team_name)
    TextView txtCorpsFullTeamName;
    @BindView(R.id.txt_corps_establish_time)
    TextView txtCorpsEstablishTime;
    @BindView(R.id.corps_txt_fans)
    TextView corpsTxtFans;
    @BindView(R.id.corps_txt_rank)
    TextView corpsTxtRank;
    @BindView(R.id.corps_txt_game_item)
    TextView corpsTxtGameItem;
    @BindView(R.id.recycler_view_team)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.tv_corps_detail_title_team_name)
    TextView mTvCorpsDetailTitleTeamName;
    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.tv_corps_detail_expand_or_retract)
    TextView tvExpandOrRetract;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_focus)
    TextView txtFocus;
    @BindView(R.id.abl_corps_detail_head)
    AppBarLayout mAblCorpsDetailHead;
    @BindView(R.id.ll_corps_detail_lol)
    LinearLayout llCorpsDetailLol;
    @BindView(R.id.ll_corps_detail_dota2)
    LinearLayout llCorpsDetailDota2;
    @BindView(R.id.tv_corps_analysis_sbutitle)
    TextView tvCorpsAnalysisSbutitle;
    @BindView(R.id.layout_orps_detail_game)
    LinearLayout layoutOrpsDetailGame;
    @BindView(R.id.tv_corps_detail_dota2)
    TextView tv_orps_detail_dota2;

    /**
     * 战队ID
     */
    private String teamId;
    /**
     * Kept from onCreate only so teamId and titleName can be read from it.
     */
    private Bundle arguments;
    /**
     * The history page number starts at 1, goes up by one on each load-more request, and
     * resetHistory sets it back to 1.
     */
    private int page = 1;
    /**
     * The same size goes to the presenter's history requests and to openLoadMore.
     */
    private int pageSize = 999;
    /**
     * 球员阵容适配器
     */
    private PlayersAdapter playerAdapter;
    /**
     * 对战历史适配器
     */
    private TeamCompareHistoryAdapter historyAdapter;
    /**
     * 球队比较适配器
     */
    private GameDataAdapter compareRateAdapter;
    /**
     * Added as the history footer once the presenter reports no next page; removed again by
     * resetHistory.
     */
    private View footerView;
    /**
     * Shown by the history adapter when a refresh returns an empty list.
     */
    private View emptyView;
    /**
     * Kept in a field because a posted Runnable reads it after showDetail returns.
     */
    private String fansText = "";
    /**
     * Set in showDetail only when the presenter returns a detail; the lol/dota2 click handlers
     * read its gameDataList.
     */
    private CorpsDetailBean corpsDetail;
    /**
     * Shown in both title views before the detail loads.
     */
    private String titleName;
    /**
     * Shared by initCompareRate, the expand/collapse toggle and resetHistory, which all change
     * only its height and reapply it to recyclerViewTeam.
     */
    private LinearLayout.LayoutParams teamLayoutParams;
    /**
     * True while the stat list is held at 126dp.
     */
    private boolean isCollapsed;
    /**
     * Lets only the first loaded detail choose which game tab is selected, so reloads started by a
     * tab click keep the user's choice.
     */
    private boolean isFirstGameSelect = true;
    /**
     * 1 means followed and 2 means not followed; before any result it is 0, and a click then takes
     * the follow branch.
     */
    private int focusState;

    @Override
    protected CorpsDetailContract.Presenter createPresenter() {
        // Delegates to newPresenter, which gets the presenter through addFragment.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_corps_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Height 0 is only a placeholder; initCompareRate sets the collapsed height of 126dp.
        teamLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Stays hidden unless showDetail finds more than one game entry.
        layoutOrpsDetailGame.setVisibility(View.GONE);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        mTvCorpsDetailTitleTeamName.setText(titleName);
        txtCorpsTeamName.setText(titleName);
        // The adapter holds the presenter's player list itself, so showDetail only has to notify
        // it.
        playerAdapter = new PlayersAdapter(R.layout.item_corps_detail_player, presenter.getPlayerList());
        mRvCorpsDetailPlayer.setAdapter(playerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCorpsDetailPlayer.setLayoutManager(manager);

        initCompareRate();
        initHistory();
        // Cross-fades the two titles as the header collapses. With a scroll range of 300px and an
        // offset of -150, offsetAlpha is 0.5 and both titles get alpha 0.5. At -300 the toolbar
        // title has alpha 0 and the header title has alpha 1.
        mAblCorpsDetailHead.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                float totalScrollRange = appBarLayout.getTotalScrollRange();//AppBarLayout可滚动范围,px
                float verticalOffsetAbs = Math.abs(verticalOffset);

                // The lookup happens once; after that the cached view is reused.
                if (toolbarTitle == null) {
                    toolbarTitle = (TextView) toolbar.findViewById(R.id.simple_toolbar_title);
                }
                float offsetAlpha = verticalOffsetAbs / totalScrollRange;
                float m = toolbarTitle.getAlpha();
                float n = (float) (1.0 - offsetAlpha);

                // setAlpha is called only when the value actually changes.
                if (m != n) {
                    toolbarTitle.setAlpha(n);
                }

                // The two floats are compared through BigDecimal, which tests for exact equality.
                if (BigDecimal.valueOf(mTvCorpsDetailTitleTeamName.getAlpha()).compareTo(BigDecimal.valueOf(offsetAlpha)) != 0) {
                    mTvCorpsDetailTitleTeamName.setAlpha(offsetAlpha);
                }

            }
        });
    }

    private void initCompareRate() {
        // Both directions are disabled, so the list does not scroll inside the page; its row count
        // is limited only by the height in teamLayoutParams.
        compareRateAdapter = new GameDataAdapter(R.layout.item_corps_detail_compare_rate, presenter.getGameDataList());
        recyclerViewTeam.setAdapter(compareRateAdapter);
        recyclerViewTeam.setNestedScrollingEnabled(false);

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTeam.setLayoutManager(manager);
        //初始设置高度126dp
        teamLayoutParams.height = DensityUtil.dp2px(activity, 126);
        recyclerViewTeam.setLayoutParams(teamLayoutParams);
        isCollapsed = true;
    }

    private void initHistory() {
        historyAdapter = new TeamCompareHistoryAdapter(R.layout.item_guessdetail_analysis_history_fight, presenter.getHistoryList());
        recyclerViewHistory.setAdapter(historyAdapter);
        recyclerViewHistory.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewHistory.setLayoutManager(manager);
        // Arms load-more; each request moves to the next page and asks for it using the current
        // teamId.
        historyAdapter.openLoadMore(pageSize, true);
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.loadHistoryPage(teamId, page, pageSize);
            }
        });
    }

    protected CorpsDetailContract.Presenter newPresenter() {
        return addFragment(CorpsDetailPresenter.class);
    }

    @Override
    public void onViewReady() {
        // Both first loads use the teamId from the arguments and page 1.
        presenter.loadCorpsDetail(teamId);
        presenter.refreshHistory(teamId, page, pageSize);
    }

    @Override
    public void onCorpsDetailLoaded() {
        showDetail();
    }

    /**
     * 历史战绩加载更多
     */
    @Override
    public void onHistoryLoaded() {
        // For later pages: with no next page, load-more is switched off and the "no more" footer
        // is added; otherwise load-more stays on.
        if (!presenter.getHistoryPage().hasNext) {
            historyAdapter.setEnableLoadMore(false);
            //没有更多数据时加尾View
            historyAdapter.addFooterView(footerView);
        } else {
            historyAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * 历史战绩刷新
     */
    @Override
    public void onRefreshHistoryLoaded() {
        // The notify is posted to corpsTxtRank's queue, so it runs after the current pass rather
        // than inline.
        if (presenter.getHistoryList().isEmpty()) {
            historyAdapter.setEmptyView(emptyView);
        }
        corpsTxtRank.post(new Runnable() {
            @Override
            public void run() {
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing with the header when the presenter has no detail, but it still updates the
     * expand toggle and notifies the adapters.
     */
    private void showDetail() {
        if (presenter.getCorpsDetail() != null) {
            corpsDetail = presenter.getCorpsDetail();
            //分析-title
            if (corpsDetail.gameDataList.size() > 0) {
                // The first entry picks the tab: lol is selected only when that entry's gameCode
                // is lol and its teamId equals the current teamId; otherwise dota2 is selected.
                if (corpsDetail.gameDataList.size() > 1 && isFirstGameSelect) {
                    layoutOrpsDetailGame.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("lol", corpsDetail.gameDataList.get(0).gameCode) && TextUtils.equals(teamId, corpsDetail.gameDataList.get(0).teamId)) {
                        llCorpsDetailLol.setSelected(true);
                        llCorpsDetailDota2.setSelected(false);
                    } else {
                        llCorpsDetailLol.setSelected(false);
                        llCorpsDetailDota2.setSelected(true);
                    }
                    isFirstGameSelect = false;
                }

                // The subtitle shows the win and defeat counts of the entry whose teamId matches;
                // if several match, the last one wins.
                for (int i = 0; i < corpsDetail.gameDataList.size(); i++) {
                    if (TextUtils.equals(teamId, corpsDetail.gameDataList.get(i).teamId)) {
                        tvCorpsAnalysisSbutitle.setText("WIN " + corpsDetail.gameDataList.get(i).winTimes + " DEFFEAT " + corpsDetail.gameDataList.get(i).defeatTimes);
                    }
                }
            }
            String logo = corpsDetail.logo;
            if (!TextUtils.isEmpty(logo)) {
                ImageLoader.loadStringWithPlaceholderTransformed(activity, logo, R.mipmap.ic_teamlogo)//默认图
                        .into(ivCorpsDetailTeamLogo);
            }

            corpsTxtRank.setText(activity.getResources().getString(R.string.database_rank) + corpsDetail.worldRanking);//排名
            txtCorpsFullTeamName.setText(corpsDetail.fullTeamName);//战队全称
            // A null or empty establishTime becomes an empty string.
            txtCorpsEstablishTime.setText(TextUtils.isEmpty(corpsDetail.establishTime) ? "" : corpsDetail.establishTime);//成立时间(可能为null)
            //fans
            if (corpsDetail.fans >= 10000) {
                fansText = corpsDetail.fans / 10000 + getResources().getString(R.string.str_desc_corps_ten);
            } else {
                fansText = corpsDetail.fans + "";
            }
            // These texts are set in posted Runnables, which read corpsDetail and fansText when
            // they run.
            corpsTxtRank.post(new Runnable() {
                @Override
                public void run() {
                    corpsTxtFans.setText(getResources().getString(R.string.str_desc_database_fans) + fansText + "");
                }
            });
            corpsTxtRank.post(new Runnable() {
                @Override
                public void run() {
                    corpsTxtGameItem.setText(corpsDetail.gameItem);
                }
            });

        }
        // The toggle is shown only for more than 3 stat rows, since fewer fit within the 126dp
        // collapsed height.
        if (presenter.getGameDataList().size() > 3) {
            tvExpandOrRetract.setVisibility(View.VISIBLE);
            tvExpandOrRetract.setText(activity.getString(R.string.corps_detail_expand));
        } else {
            tvExpandOrRetract.setVisibility(View.GONE);
        }
        compareRateAdapter.notifyDataSetChanged();
        corpsTxtRank.post(new Runnable() {
            @Override
            public void run() {
                playerAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle; getArguments returns null without
        // one and the next line would throw.
        arguments = getArguments();
        teamId = arguments.getString("teamId");
        titleName = arguments.getString("titleName");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container but not attached, so the history adapter can attach them
        // later.
        footerView = inflater.inflate(R.layout.item_footer_more, container, false);
        emptyView = inflater.inflate(R.layout.fragment_database_against_empty, container, false);

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * One handler serves the follow, like, expand toggle and the two game tabs.
     */
    @OnClick({R.id.layout_orps_detail_focus, R.id.layout_orps_detail_like, R.id.tv_corps_detail_expand_or_retract, R.id.ll_corps_detail_lol, R.id.ll_corps_detail_dota2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_orps_detail_focus:
                // A user who is not logged in is sent to the login screen. Otherwise the login
                // token, teamId and device token go to unfocusTeam when followed, or focusTeam
                // when not.
                if (getAppComponent().getDataComponent().isLoggedIn()) {
                    if (focusState == 1) {
                        //取消关注

                        presenter.unfocusTeam(getAppComponent().getDataComponent().getLoginData().token, teamId,
                                getAppComponent().getDataComponent().getDeviceToken());
                    } else {
                        //关注
                        presenter.focusTeam(getAppComponent().getDataComponent().getLoginData().token, teamId,
                                getAppComponent().getDataComponent().getDeviceToken());
                    }
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.layout_orps_detail_like:
                openRank();
                break;
            // Flips isCollapsed and swaps the toggle's text and selected state along with the list
            // height.
            case R.id.tv_corps_detail_expand_or_retract://展开收缩
                if (isCollapsed) {
                    tvExpandOrRetract.setSelected(true);
                    tvExpandOrRetract.setText(activity.getString(R.string.corps_detail_retract));
                    isCollapsed = false;
                    teamLayoutParams.height = DensityUtil.dp2px(activity, -2);
                    recyclerViewTeam.setLayoutParams(teamLayoutParams);
                } else {
                    tvExpandOrRetract.setSelected(false);
                    tvExpandOrRetract.setText(activity.getString(R.string.corps_detail_expand));
                    isCollapsed = true;
                    teamLayoutParams.height = DensityUtil.dp2px(activity, 126);
                    recyclerViewTeam.setLayoutParams(teamLayoutParams);

                }
                break;
            case R.id.ll_corps_detail_lol:
                // resetHistory runs first, so paging is back at page 1 before the new teamId is
                // requested.
                resetHistory();
                llCorpsDetailLol.setSelected(true);
                llCorpsDetailDota2.setSelected(false);

                // Each lol entry replaces teamId and triggers a detail load and a history refresh;
                // if several match, each one sends requests and the last leaves its teamId.
                for (int i = 0; i < corpsDetail.gameDataList.size(); i++) {
                    if (TextUtils.equals("lol", corpsDetail.gameDataList.get(i).gameCode)) {
                        teamId = corpsDetail.gameDataList.get(i).teamId;
                        //2、加载详细页
                        presenter.loadCorpsDetail(teamId);
                        //3、刷新历史战绩
                        presenter.refreshHistory(teamId, page, pageSize);
                    }
                }

                break;
            case R.id.ll_corps_detail_dota2:

                // Same flow as the lol tab, but it matches entries whose gameCode is dota2.
                resetHistory();
                llCorpsDetailDota2.setSelected(true);
                llCorpsDetailLol.setSelected(false);
                for (int i = 0; i < corpsDetail.gameDataList.size(); i++) {
                    if (TextUtils.equals("dota2", corpsDetail.gameDataList.get(i).gameCode)) {
                        teamId = corpsDetail.gameDataList.get(i).teamId;
                        //2、加载详细页
                        presenter.loadCorpsDetail(teamId);
                        //3、刷新历史战绩
                        presenter.refreshHistory(teamId, page, pageSize);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns paging to page 1, clears the history's headers and footers, including the "no more"
     * footer, and re-arms load-more. It also collapses the stat list to 126dp and resets the
     * toggle.
     */
    public void resetHistory() {
        page = 1;
        //1、清除历史战绩
        if (historyAdapter.getHeaderLayout() != null) {
            historyAdapter.removeAllHeaderView();
        }
        if (historyAdapter.getFooterLayout() != null) {
            historyAdapter.removeAllFooterView();
        }
        historyAdapter.openLoadMore(pageSize, true);

        //2、收缩战绩
        isCollapsed = true;
        teamLayoutParams.height = DensityUtil.dp2px(activity, 126);
        recyclerViewTeam.setLayoutParams(teamLayoutParams);
        tvExpandOrRetract.setSelected(false);
        tvExpandOrRetract.setText(activity.getString(R.string.corps_detail_expand));

    }

    /**
     * Opening the ranking needs a login; otherwise the user is sent to the login screen.
     */
    private void openRank() {
        if (getAppComponent().getDataComponent().isLoggedIn()) {
            startActivity(new Intent(activity, RankActivity.class));
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * 查询关注
     */
    private void queryFocus() {
        // The query runs only when logged in, and the answer comes back through
        // onFocusStateLoaded; when logged out, focusState and the icon stay unchanged.
        if (getAppComponent().getDataComponent().isLoggedIn()) {
            presenter.loadFocusState(getAppComponent().getDataComponent().getLoginData().token, teamId,
                    getAppComponent().getDataComponent().getDeviceToken());
        }
    }

    /**
     * 查询 是否关注了战队
     */
    @Override
    public void onFocusStateLoaded() {
        // The response data is cast to Boolean: true sets focusState 1 and the followed icon and
        // text, false sets 2 and the follow icon and text.
        if (presenter.getFocusState() != null && presenter.getFocusState().data != null) {
            if ((Boolean) presenter.getFocusState().data) {
                focusState = 1;
                setFocusIcon(R.mipmap.ic_corps_focus);
                txtFocus.setText(R.string.str_desc_corps_onfocus);
            } else {
                focusState = 2;
                setFocusIcon(R.mipmap.ic_corps_detail_focus);
                txtFocus.setText(R.string.str_desc_corps_focus);
            }
        }
    }


    /**
     * 设置图标
     */
    public void setFocusIcon(int resId) {

        imgLeft.setImageResource(resId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on each resume picks up a login or follow change made on another screen, such
        // as after returning from LoginActivity.
        queryFocus();
    }

    @Override
    public void onFocusResultLoaded() {
        // Only a result with code 200 updates the state and reports the event; any other result
        // leaves the button as it was.
        if (presenter.getFocusResult() != null && presenter.getFocusResult().code == 200) {
            focusState = 1;
            setFocusIcon(R.mipmap.ic_corps_focus);
            txtFocus.setText(R.string.str_desc_corps_onfocus);
            reportEvent(R.string.str_desc_focues_success);
        }
    }

    @Override
    public void onUnfocusResultLoaded() {
        // As with following, only code 200 switches the state back to not followed.
        if (presenter.getUnfocusResult() != null && presenter.getUnfocusResult().code == 200) {
            focusState = 2;
            setFocusIcon(R.mipmap.ic_corps_detail_focus);
            txtFocus.setText(R.string.str_desc_corps_focus);
            reportEvent(R.string.str_desc_focues_cannel);
        }
    }

}
