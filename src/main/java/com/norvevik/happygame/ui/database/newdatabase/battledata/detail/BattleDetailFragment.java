/*
 * Shows a head-to-head screen for two teams: a collapsing header with logos, flags, names and
 * rankings, a data-comparison list, a paged recent-history list, related news, and a support vote
 * shown as percentage bars. Team ids, names and game code come from the fragment arguments, and
 * the same bundle is handed to a TeamCompareFragment that acts as presenter. onViewReady asks the
 * presenter for comparison data, history and news. The presenter answers through the View2
 * callbacks, which read its lists and toggle section visibility. Adapters are built over those
 * lists in onViewCreated, so the callbacks mostly just notify them.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.ui.guess.guesscenter.RelatedInfoAdapter;
import com.norvevik.happygame.ui.guess.guesscenter.TeamCompareContract;
import com.norvevik.happygame.ui.guess.guesscenter.TeamCompareFragment;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.ProgressBarUtils;
import com.norvevik.happygame.widget.DrawableDividerDecoration;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.math.BigDecimal;

/**
 * 对战详情
 */

public class BattleDetailFragment extends BaseLazyFragment implements TeamCompareContract.View2 {

    @BindView(R.id.abl_battle_detail_head)
    AppBarLayout appBarLayout;
    @BindView(R.id.stb_battle_detail)
    SimpleToolbar toolbar;
    @BindView(R.id.iv_battle_head_left_team_logo)
    ImageView ivBattleHeadLeftTeamLogo;
    @BindView(R.id.iv_battle_head_right_team_logo)
    ImageView ivBattleHeadRightTeamLogo;
    @BindView(R.id.tv_battle_head_left_team_name)
    TextView tvBattleHeadLeftTeamName;
    @BindView(R.id.iv_battle_head_left_win)
    ImageView ivBattleHeadLeftWin;
    @BindView(R.id.tv_battle_head_right_team_name)
    TextView tvBattleHeadRightTeamName;
    @BindView(R.id.iv_battle_head_right_win)
    ImageView ivBattleHeadRightWin;
    @BindView(R.id.iv_battle_head_left_team_country)
    ImageView ivBattleHeadLeftTeamCountry;
    @BindView(R.id.iv_battle_head_right_team_country)
    ImageView ivBattleHeadRightTeamCountry;
    @BindView(R.id.txt_battle_detail_title)
    TextView txtBattleTitle;
    @BindView(R.id.txt_battle_center_title)
    TextView mTvDzsjTitle;
    @BindView(R.id.txt_battle_left_data_percent)
    TextView mTvDzsjTeamA;
    @BindView(R.id.txt_battle_right_data_percent)
    TextView mTvDzsjTeamB;
    @BindView(R.id.ll_news)
    LinearLayout mLlNews;
    @BindView(R.id.txt_battle_left_title)
    TextView txtBattleLeftTitle;
    @BindView(R.id.txt_battle_left_desc)
    TextView txtBattleLeftDesc;
    @BindView(R.id.txt_battle_right_title)
    TextView txtBattleRightTitle;
    @BindView(R.id.txt_battle_right_desc)
    TextView txtBattleRightDesc;
    @BindView(R.id.tv_battle_left_worldRankings)
    TextView tvBattleLeftWorldRankings;
    @BindView(R.id.tv_battle_left_zoneRankings)
    TextView tvBattleLeftZoneRankings;
    @BindView(R.id.tv_battle_right_worldRankings)
    TextView tvBattleRightWorldRankings;
    @BindView(R.id.tv_battle_right_zoneRankings)
    TextView tvBattleRightZoneRankings;
    /**
     * Not bound by ButterKnife; the offset listener looks it up inside the toolbar on the first
     * scroll event and caches it here.
     */
    TextView toolbarTitle;
    @BindView(R.id.rv_dataComparison)
    RecyclerView rvDataComparison;
    @BindView(R.id.rv_historyagainst)
    RecyclerView rvHistoryagainst;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.iv_like_left)
    ImageView ivLikeLeft;
    @BindView(R.id.iv_like_right)
    ImageView ivLikeRight;
    @BindView(R.id.like_ProgressBar_left)
    ProgressBar likeProgressBarLeft;
    @BindView(R.id.like_txt_leftPercent)
    TextView likeTxtLeftPercent;
    @BindView(R.id.like_txt_rightPercent)
    TextView likeTxtRightPercent;
    @BindView(R.id.like_ProgressBar_right)
    ProgressBar likeProgressBarRight;
    @BindView(R.id.like_txt_leftName)
    TextView likeTxtLeftName;
    @BindView(R.id.like_txt_rightName)
    TextView likeTxtRightName;
    @BindView(R.id.tv_guessdetailanalysis_historyfight_check_more)
    TextView tvHistoryFightCheckMore;
    @BindView(R.id.layout_like)
    LinearLayout layoutLike;
    @BindView(R.id.layout_percent)
    RelativeLayout layoutPercent;
    @BindView(R.id.layout_history)
    LinearLayout layoutHistory;
    /**
     * Comma-joined pair of team names passed to loadRelevantNews, e.g. "A" and "B" give "A,B".
     */
    private String teamNames;

    private String teamAName;
    private String teamBName;
    private String teamAId;
    private String teamBId;
    /**
     * Seeded from compareBean in bindTeamInfo, then raised by one locally in onTeamSupportUploaded
     * rather than reloaded.
     */
    private int teamASupporters;    //   支持球队A的人数
    private int teamBSupporters;    //   支持球队B的人数
    private Bundle arguments;
    private TeamCompareHistoryAdapter historyFightAdapter;
    private LinearLayoutManager newsLayoutManager;
    /**
     * Set by supportTeam before the upload call, so onTeamSupportUploaded can tell which side's
     * count to raise; the shown code only ever sets these flags to true.
     */
    private boolean leftVoted;
    private boolean rightVoted;
    private TeamCompareAdapter dataComparisonAdapter;
    private RelatedInfoAdapter relatedNewsAdapter;
    private String gameCode;    //游戏编号
    /**
     * Filled by bindTeamInfo; showSupportPercent reads the team names from it, so bindTeamInfo
     * must have run before any support percentages are shown.
     */
    TeamCompareBean compareBean;

    /**
     * The presenter is whatever newPresenter returns, a TeamCompareFragment; every presenter use
     * below casts it to TeamCompareContract.Presenter.
     */
    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battle_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments bundle must be present, since getString is called on it directly; a
        // missing key leaves the matching field null.
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        teamAId = getArguments().getString("TEAMAID");
        teamBId = getArguments().getString("TEAMBID");
        teamAName = getArguments().getString("TEAMANAME");
        teamBName = getArguments().getString("TEAMBNAME");
        gameCode = getArguments().getString("GAMECODE");
        // Built from the names as passed in, so a null name is concatenated as the text "null".
        teamNames = teamAName + "," + teamBName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are already bound here because onCreateView runs ButterKnife.bind before this
        // lifecycle step.
        txtBattleTitle.setText(teamAName + " VS " + teamBName);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Cross-fades the two titles while the app bar collapses: the offset runs from 0
        // (expanded) down to minus the total scroll range (collapsed).
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                float abs = Math.abs(i);
                if (toolbarTitle == null) {
                    toolbarTitle = (TextView) toolbar.findViewById(R.id.simple_toolbar_title);
                }
                // Example: range 300, offset -150 gives 0.5, so both titles sit at half alpha; at
                // offset 0 the toolbar title is fully visible and the large title is hidden.
                float fractionScrolled = abs / totalScrollRange;
                if (toolbarTitle.getAlpha() != 1 - fractionScrolled)
                    toolbarTitle.setAlpha(1 - fractionScrolled);
                // The two floats are widened and compared as exact decimals, so setAlpha is called
                // only when the value actually changes.
                if (BigDecimal.valueOf(txtBattleTitle.getAlpha()).compareTo(BigDecimal.valueOf(fractionScrolled)) != 0)
                    txtBattleTitle.setAlpha(fractionScrolled);
            }
        });

        // initHistoryView also adds a divider to rvNews, so it runs alongside initNewsView, which
        // adds its own.
        initHistoryView();
        initNewsView();
        initDataComparisonView();

    }

    private void initDataComparisonView() {
        // The adapter is handed the presenter's comparison list; onDataCompareLoaded later calls
        // notifyDataSetChanged instead of passing new data.
        dataComparisonAdapter = new TeamCompareAdapter(R.layout.item_base_data_compare, ((TeamCompareContract.Presenter) presenter).getCompareDataList());
        rvDataComparison.setAdapter(dataComparisonAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDataComparison.setLayoutManager(manager);
    }

    /**
     * 初始化近期交锋RecyclerView
     */
    private void initHistoryView() {
        // Divider image with 10 dp spacing, converted to pixels through DensityUtil for the
        // current screen density.
        Drawable mDivider = ContextCompat.getDrawable(getContext(), R.mipmap.ic_guesscenter_divider);
        DrawableDividerDecoration mDecoration = new DrawableDividerDecoration(activity, android.support.v7.widget.DividerItemDecoration.VERTICAL, mDivider, DensityUtil.dp2px(activity, 10));
        mDecoration.setOrientation(LinearLayoutManager.VERTICAL);

        historyFightAdapter = new TeamCompareHistoryAdapter(R.layout.item_guessdetail_analysis_history_fight,
                ((TeamCompareContract.Presenter) presenter).getHistoryList());
        rvHistoryagainst.setAdapter(historyFightAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistoryagainst.setLayoutManager(manager);

        historyFightAdapter.setOnRecyclerViewItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the full record of the tapped past match, passing its match id and both
                // team names, but only team A's id.
                Intent intent = new Intent(activity, HistoryAgainstActivity.class);
                TeamCompareHistoryBean.DataListBean history = ((TeamCompareContract.Presenter) presenter).getHistoryList().get(position);
                intent.putExtra("BMATCHID", history.bMatchId);
                intent.putExtra("HOME_TEAM_ID", history.teamAId);
                intent.putExtra("HOME_TEAM_NAME", history.teamAName);
                intent.putExtra("VISIT_TEAM_NAME", history.teamBName);
                startActivity(intent);
            }
        });
        rvNews.addItemDecoration(mDecoration);
        // Asks the presenter to load history via loadHistoryFight; the button is hidden by the
        // load callbacks once the page bean reports no next page.
        tvHistoryFightCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TeamCompareContract.Presenter) presenter).loadHistoryFight();
            }
        });
    }

    private void initNewsView() {
        Drawable mDivider = ContextCompat.getDrawable(getContext(), R.mipmap.ic_guesscenter_divider);
        DrawableDividerDecoration mDecoration = new DrawableDividerDecoration(activity, android.support.v7.widget.DividerItemDecoration.VERTICAL, mDivider, DensityUtil.dp2px(activity, 10));
        mDecoration.setOrientation(LinearLayoutManager.VERTICAL);

        //加载资讯列表
        relatedNewsAdapter = new RelatedInfoAdapter(R.layout.item_guessdetail_analysis_relevant_news, ((TeamCompareContract.Presenter) presenter).getRelatedList());

        //点击资讯
        relatedNewsAdapter.setOnRecyclerViewItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the history click, the row is read from the adapter rather than the
                // presenter list.
                RelatedInfo.DataListBean bean = relatedNewsAdapter.getItem(position);
                //进入资讯详情页面
                Intent intent = new Intent(activity, InfoDetailActivity.class);
                intent.putExtra("Id", bean.articleId);
                intent.putExtra("title", bean.title);
                intent.putExtra("img", bean.img);
                startActivity(intent);
            }
        });

        // Vertical scrolling is switched off so the RecyclerView never scrolls by itself.
        newsLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        newsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(newsLayoutManager);
        rvNews.setAdapter(relatedNewsAdapter);

        rvNews.setBackgroundColor(getResources().getColor(R.color.color103));
        rvNews.addItemDecoration(mDecoration);
    }

    protected TeamCompareContract.Presenter newPresenter() {
        // addFragmentWithArgs is given this fragment's own arguments, so the presenter gets the
        // same team ids, names and game code.
        return addFragmentWithArgs(TeamCompareFragment.class, getArguments());
    }

    @Override
    public void onRelevantNewsLoaded() {
        Logger.d(className, "onLoadRelevantNewsFinish,size:" + ((TeamCompareContract.Presenter) presenter).getRelatedList().size());
        // An empty list hides the whole news section; otherwise it is shown and the adapter
        // redrawn.
        if (((TeamCompareContract.Presenter) presenter).getRelatedList().isEmpty()) {
            mLlNews.setVisibility(View.GONE);
        } else if (((TeamCompareContract.Presenter) presenter).getRelatedList().size() > 0) {
            mLlNews.setVisibility(View.VISIBLE);
            relatedNewsAdapter.notifyDataSetChanged();

        } else {
            mLlNews.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelevantNewsError() {
        // A failed news load hides the section the same way as an empty result.
        mLlNews.setVisibility(View.GONE);
    }

    @Override
    public void onHistoryFightLoaded() {
        // Hides the history block when no matches came back, otherwise shows it and refreshes the
        // adapter.
        if (((TeamCompareContract.Presenter) presenter).getHistoryList().isEmpty()) {
            layoutHistory.setVisibility(View.GONE);
        } else if (((TeamCompareContract.Presenter) presenter).getHistoryList().size() > 0) {
            layoutHistory.setVisibility(View.VISIBLE);
            historyFightAdapter.notifyDataSetChanged();
        } else {
            layoutHistory.setVisibility(View.GONE);
        }
        Logger.d(className, "historyFightPageBean,hasNext:" + ((TeamCompareContract.Presenter) presenter).getPageBean().hasNext);
        // The check-more button stays visible only while the presenter's page bean reports another
        // page.
        if (!((TeamCompareContract.Presenter) presenter).getPageBean().hasNext) {
            tvHistoryFightCheckMore.setVisibility(View.GONE);
        } else {
            tvHistoryFightCheckMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHistoryFightError() {
        // Hides only the list and the check-more button; layoutHistory itself keeps its current
        // visibility.
        rvHistoryagainst.setVisibility(View.GONE);
        tvHistoryFightCheckMore.setVisibility(View.GONE);
    }

    @Override
    public void onDataCompareLoaded() {
        // Empty comparison data hides the list and skips bindTeamInfo, so the header team details
        // and the support section stay unfilled.
        if (((TeamCompareContract.Presenter) presenter).getCompareDataList().isEmpty()) {
            rvDataComparison.setVisibility(View.GONE);
        } else {
            TeamCompareBean.DzslBean dzslBean = ((TeamCompareContract.Presenter) presenter).getDzslBean();
            if (dzslBean != null) {
                // Title reads like "<title>- <matchTimes><analysis_match_times string>".
                mTvDzsjTitle.setText(dzslBean.title + "- " + dzslBean.matchTimes + getResources().getString(R.string.analysis_match_times));
                mTvDzsjTeamA.setText(dzslBean.v1 + "%");
                mTvDzsjTeamB.setText(dzslBean.v2 + "%");
                // v1 and v2 must be whole-number strings; anything else makes parseInt throw
                // NumberFormatException.
                int v1 = Integer.parseInt(dzslBean.v1);
                int v2 = Integer.parseInt(dzslBean.v2);
                // The higher side gets its own highlight colour and the other falls back to
                // color106f; example v1 60, v2 40 colours A with color104f and B with color106f,
                // while equal values give both color106f.
                mTvDzsjTeamA.setTextColor(v1 > v2 ? ContextCompat.getColor(activity, R.color.color104f) : ContextCompat.getColor(activity, R.color.color106f));
                mTvDzsjTeamB.setTextColor(v2 > v1 ? ContextCompat.getColor(activity, R.color.color105f) : ContextCompat.getColor(activity, R.color.color106f));
            }
            rvDataComparison.setVisibility(View.VISIBLE);
            // The refresh is queued on the RecyclerView's message queue rather than run during
            // this callback.
            rvDataComparison.post(new Runnable() {
                @Override
                public void run() {
                    dataComparisonAdapter.notifyDataSetChanged();
                }
            });
            // Header details and the support vote are filled only after comparison data has
            // arrived.
            bindTeamInfo();
        }
    }

    @Override
    public void onDataCompareError() {
        rvDataComparison.setVisibility(View.GONE);
    }

    @Override
    public void onMoreHistoryFightLoaded() {
        // Same next-page rule as onHistoryFightLoaded; here the history block's visibility is left
        // as it is and only the adapter is refreshed, again through a posted Runnable.
        if (!((TeamCompareContract.Presenter) presenter).getPageBean().hasNext) {
            tvHistoryFightCheckMore.setVisibility(View.GONE);
        } else {
            tvHistoryFightCheckMore.setVisibility(View.VISIBLE);
        }
        rvHistoryagainst.post(new Runnable() {
            @Override
            public void run() {
                historyFightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onTeamSupportUploaded() {
        // leftVoted is tested first, so if both flags were ever set only team A is counted.
        // Example: A 30, B 10, left voted gives 31 and 10, shown as 76% and 24%.
        if (leftVoted) {
            teamASupporters++;
        } else if (rightVoted) {
            teamBSupporters++;
        }
        showSupportPercent(teamASupporters, teamBSupporters);
    }

    @Override
    public void onViewReady() {
        ((TeamCompareContract.Presenter) presenter).requestData();
        ((TeamCompareContract.Presenter) presenter).loadMoreHistoryFight();
        // teamNames is built by concatenation in onCreate, so this test never fails in the shown
        // code.
        if (teamNames != null) {
            ((TeamCompareContract.Presenter) presenter).loadRelevantNews(teamNames);
        }
    }

    //加载队伍信息
    private void bindTeamInfo() {
        // Reads the presenter's team-compare bean; the support counts shown later start from these
        // server values.
        compareBean = ((TeamCompareContract.Presenter) presenter).getTeamCompare();
        teamASupporters = compareBean.teamASupporters;
        teamBSupporters = compareBean.teamBSupporters;
        Logger.d(className, "supportStatus:" + compareBean.supportStatus);
        Logger.d(className, "teamASupporters:" + teamASupporters);
        Logger.d(className, "teamBSupporters:" + teamBSupporters);

        // All four image loads are queued on the left logo view, including those that fill the
        // right logo and the flags; they run in the order posted.
        ivBattleHeadLeftTeamLogo.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadStringWithPlaceholderTransformed(activity, compareBean.teamAAppLogo, R.mipmap.ic_teamlogo).into(ivBattleHeadLeftTeamLogo);
            }
        });

        ivBattleHeadLeftTeamLogo.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadStringWithPlaceholderTransformed(activity, compareBean.teamBAppLogo, R.mipmap.ic_teamlogo).into(ivBattleHeadRightTeamLogo);
            }
        });
        tvBattleHeadLeftTeamName.setText(compareBean.teamAName);
        tvBattleHeadRightTeamName.setText(compareBean.teamBName);

        ivBattleHeadLeftTeamLogo.post(new Runnable() {
            @Override
            public void run() {
                // The flag image address is the nationality code with a .png suffix appended to a
                // fixed static path.
                String url = "http://static.example/assets/images/app/nationality/" + compareBean.teamANationality + ".png";
                ImageLoader.loadStringWithPlaceholderAnimated(activity, url, R.mipmap.ic_teamlogo).into(ivBattleHeadLeftTeamCountry);
            }
        });

        ivBattleHeadLeftTeamLogo.post(new Runnable() {
            @Override
            public void run() {
                String url = "http://static.example/assets/images/app/nationality/" + compareBean.teamBNationality + ".png";
                ImageLoader.loadStringWithPlaceholderAnimated(activity, url, R.mipmap.ic_teamlogo).into(ivBattleHeadRightTeamCountry);
            }
        });
        // Each ranking label is a string resource prefix followed by the raw ranking value.
        tvBattleLeftWorldRankings.setText(getResources().getString(R.string.str_desc_world_top) + compareBean.teamAWorldRanking);
        tvBattleRightWorldRankings.setText(getResources().getString(R.string.str_desc_world_top) + compareBean.teamBWorldRanking);
        tvBattleLeftZoneRankings.setText(getResources().getString(R.string.str_desc_rank_top) + compareBean.teamAMatchAreaRanking);
        tvBattleRightZoneRankings.setText(getResources().getString(R.string.str_desc_rank_top) + compareBean.teamBMatchAreaRanking);
        // Empty parts become empty strings but their separators stay; example: establish time
        // "2010", no game item, honor "X" gives "2010\n\n\nX".
        txtBattleLeftTitle.setText(TextUtils.isEmpty(compareBean.teamAName) ? "" : compareBean.teamAName + "\n");
        txtBattleLeftDesc.setText(
                (TextUtils.isEmpty(compareBean.teamAEstablishTime) ? "" : compareBean.teamAEstablishTime) + "\n\n" +
                        (TextUtils.isEmpty(compareBean.teamAGameItem) ? "" : compareBean.teamAGameItem) + "\n" +
                        (TextUtils.isEmpty(compareBean.teamAHonor) ? "" : compareBean.teamAHonor));

        txtBattleRightTitle.setText(TextUtils.isEmpty(compareBean.teamBName) ? "" : compareBean.teamBName + "\n");
        txtBattleRightDesc.setText(
                (TextUtils.isEmpty(compareBean.teamBEstablishTime) ? "" : compareBean.teamBEstablishTime) + "\n\n" +
                        (TextUtils.isEmpty(compareBean.teamBGameItem) ? "" : compareBean.teamBGameItem) + "\n" +
                        (TextUtils.isEmpty(compareBean.teamBHonor) ? "" : compareBean.teamBHonor));


        // supportStatus 0 shows the vote buttons; any other value shows the percentage bars
        // straight away.
        if (compareBean.supportStatus == 0) {
            layoutLike.setVisibility(View.VISIBLE);
            layoutPercent.setVisibility(View.GONE);
        } else {
            showSupportPercent(teamASupporters, teamBSupporters);
        }
    }

    //显示支持比例
    private void showSupportPercent(int teamASupporters, int teamBSupporters) {
        // Swaps the vote buttons for the percentage bars, which stay on screen from then on in the
        // shown code.
        layoutLike.setVisibility(View.GONE);
        layoutPercent.setVisibility(View.VISIBLE);
        // Each share is rounded half-up to a whole percent; example 1 and 2 give 33.33 to 33 and
        // 66.67 to 67. When both counts are zero the division yields NaN and the BigDecimal
        // constructor throws NumberFormatException.
        int A = Integer.parseInt(new BigDecimal((double) teamASupporters / (teamASupporters + teamBSupporters) * 100)
                .setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        int B = Integer.parseInt(new BigDecimal((double) teamBSupporters / (teamASupporters + teamBSupporters) * 100)
                .setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        setProgressBars(likeProgressBarLeft, A, likeProgressBarRight, B);
        likeTxtLeftName.setText(compareBean.teamAName);
        likeTxtRightName.setText(compareBean.teamBName);
    }

    //设置进度条方法
    private void setProgressBars(ProgressBar progressBar1, int percent1, ProgressBar progressBar2, int percent2) {
        // ProgressBarUtils sets both bars from the two percents; the labels below show the same
        // numbers with a "%" suffix.
        ProgressBarUtils.setProgress(progressBar1, percent1, progressBar2, percent2);
        likeTxtLeftPercent.setText(percent1 + "%");
        likeTxtRightPercent.setText(percent2 + "%");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding here fills every @BindView field before
        // onViewCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Logo taps open team details, heart taps cast a support vote for that side.
     */
    @OnClick({R.id.iv_battle_head_left_team_logo, R.id.iv_battle_head_right_team_logo, R.id.iv_like_left, R.id.iv_like_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_battle_head_left_team_logo:
                openTeamDetail(teamAId, teamAName);
                break;
            case R.id.iv_battle_head_right_team_logo:
                openTeamDetail(teamBId, teamBName);
                break;
            case R.id.iv_like_left:
                supportTeam(ivLikeLeft);
                break;
            case R.id.iv_like_right:
                supportTeam(ivLikeRight);
                break;
        }
    }

    private void openTeamDetail(String teamId, String name) {
        // Only the "lol" and "dota2" game codes have a team detail screen; any other code, null
        // included, reports the str_desc_teamNofi notice instead.
        if (TextUtils.equals("lol", gameCode) || TextUtils.equals("dota2", gameCode)) {
            startActivity(new Intent(activity, CorpsDetailActivity.class).putExtra("teamId", teamId).putExtra("titleName", name));
        } else {
            //此游戏暂无详情
            reportEvent(R.string.str_desc_teamNofi);
        }
    }

    //点击支持某队
    private void supportTeam(ImageView other) {
        // Logged-out users are sent to LoginActivity with no flag set and nothing uploaded, so
        // they must tap again after logging in.
        if (getAppComponent().getDataComponent().isLoggedIn()) {
            if (other.equals(ivLikeLeft)) {
                // The flag is set before the upload so that onTeamSupportUploaded knows which side
                // to count.
                leftVoted = true;
                ((TeamCompareContract.Presenter) presenter).uploadTeamSupport(teamAId);
            } else {
                rightVoted = true;
                ((TeamCompareContract.Presenter) presenter).uploadTeamSupport(teamBId);
            }
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }

    }
}
