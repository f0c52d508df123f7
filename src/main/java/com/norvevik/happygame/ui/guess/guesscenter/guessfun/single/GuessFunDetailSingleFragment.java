/*
 * Shows the detail page for one match's fun bets: a header with the match and both teams, then a
 * bonus pool list, a row of bo tabs, a player bet grid and an other bet list. Each list's adapter
 * is built on the list the presenter returns, and the callbacks from GuessFunSingleContract.View
 * only refresh those adapters and switch views on or off. Loading runs as a chain:
 * onMatchInfoLoaded fills the header and asks for the bonus pool and the bo array, and
 * onTabsUpdated picks a bo and asks for the player and other bets for it. Taps on list items check
 * the login state and then open a bet dialog from GuessFunDialogs. An event bus subscription, held
 * only between onResume and onPause, reloads the bonus pool.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunDialogs;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.ImageLoader;

import rx.Subscription;
import rx.functions.Action1;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * The lazy fragment base creates the presenter through createPresenter and fires onViewReady;
 * every presenter call here casts the inherited presenter field to
 * GuessFunSingleContract.Presenter.
 */
public class GuessFunDetailSingleFragment extends BaseLazyFragment implements GuessFunSingleContract.View {
    @BindView(R.id.iv_guessfun_head_match_status)
    ImageView mIvHeadMatchStatus;
    @BindView(R.id.iv_guessfun_head_fun)
    ImageView ivGuessfunHeadFun;
    @BindView(R.id.tv_guessfun_head_match_name)
    TextView mTvHeadMatchName;
    @BindView(R.id.tv_guessfun_head_match_week)
    TextView mTvHeadMatchWeek;
    @BindView(R.id.tv_guessfun_head_match_date)
    TextView mTvHeadMatchDate;
    @BindView(R.id.iv_guessfun_head_team_a_logo)
    ImageView mIvHeadTeamALogo;
    @BindView(R.id.iv_guessfun_head_team_b_logo)
    ImageView mIvHeadTeamBLogo;
    @BindView(R.id.tv_guessfun_head_team_a_name)
    TextView mTvHeadTeamAName;
    @BindView(R.id.tv_guessfun_head_team_b_name)
    TextView mTvHeadTeamBName;
    @BindView(R.id.tv_guessfun_head_score)
    TextView mTvHeadScore;

    @BindView(R.id.rl_guessfun_head_team_a_logo)//跳转到战队详情
            RelativeLayout mRlHeadTeamALogo;
    @BindView(R.id.rl_guessfun_head_team_b_logo)// 跳转到战队详情
            RelativeLayout mRlHeadTeamBLogo;
    @BindView(R.id.ll_guessfun_head_team_a_info)
    LinearLayout mLlHeadTeamAInfo;// 暂无功能(基本信息)
    @BindView(R.id.ll_guessfun_head_team_b_info)
    LinearLayout mLlHeadTeamBInfo;//暂无功能(基本信息)


    @BindView(R.id.nsv_guessfunbet_content)
    NestedScrollView mNsvGuessfunbetContent;

    @BindView(R.id.rv_guessfundetail_single_bonus_pool_data)
    RecyclerView mRvGuessfundetailSingleBonusPoolData;
    @BindView(R.id.rv_guessfunbet_bo)
    RecyclerView mRvGuessFunBetBo;
    @BindView(R.id.rv_guessfunbet_player)
    RecyclerView mRvGuessFunBetPlayer;
    @BindView(R.id.rv_guessfunbet_other)
    RecyclerView mRvGuessFunBetOther;

    private Bundle arguments;
    private GuessFunBoTabAdapter boAdapter;
    private OtherCompetitionAdapter otherAdapter;
    private BonusPoolAdapter bonusPoolAdapter;
    private GuessFunPlayerAdapter playerAdapter;
    private View otherTitleView;
    private View playerTitleView;
    /**
     * Copied from the match info in onMatchInfoLoaded; its only other use is the log line in
     * onTabsUpdated.
     */
    private int matchStatus;
    private int selectedBo;
    /**
     * Set in onResume and cleared in onPause, so the bonus pool is reloaded from the event bus
     * only while the fragment is resumed.
     */
    private Subscription eventSubscription;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            arguments = getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessfundetail_single;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent so they can be added later as adapter header views; each is
        // attached only once the matching list has data.
        playerTitleView = inflater.inflate(R.layout.fragment_guess_fun_single_player_title, null);
        otherTitleView = inflater.inflate(R.layout.fragment_guess_fun_single_other_title, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every event on the bus reaches this callback, but only the exact String
        // "ON_LOAD_COMPETITION_BONUSPOOL_DATA" triggers a reload; other objects are ignored.
        eventSubscription = getAppComponent().getEventBus().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object action) {
                if (action instanceof String && action.equals("ON_LOAD_COMPETITION_BONUSPOOL_DATA")) {
                    Logger.log("receive_rxBus");
                    ((GuessFunSingleContract.Presenter) presenter).loadBonusPool();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Unsubscribing here pairs with the subscribe in onResume, so each resume cycle holds one
        // subscription and a paused fragment does not reload the pool.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
        super.onPause();
    }

    /**
     * 初始化数据
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //奖金池数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGuessfundetailSingleBonusPoolData.setLayoutManager(layoutManager);
        // The adapter keeps the list object the presenter returns; onBonusPoolLoaded only calls
        // notifyDataSetChanged, so new data shows up only if the presenter writes it into this
        // same list.
        bonusPoolAdapter = new BonusPoolAdapter(activity, R.layout.item_guess_fun_bonus_pool, ((GuessFunSingleContract.Presenter) presenter).getBonusPoolData());
        mRvGuessfundetailSingleBonusPoolData.setAdapter(bonusPoolAdapter);
        mRvGuessfundetailSingleBonusPoolData.setNestedScrollingEnabled(false);
        // A null item means the bet cannot be placed and gives the suspended toast. A missing data
        // component or a logged-out user is sent to LoginActivity. Only a logged-in user gets the
        // bet dialog, called with "5", the item and its position.
        bonusPoolAdapter.setSelectListener(new BonusPoolAdapter.BonusPoolSelectListener() {
            @Override
            public void onSelect(GuessFunDetailDataBean.DataListBean dataListBean, int position) {
                if (dataListBean != null) {
                    if (getAppComponent().getDataComponent() != null) {
                        if (!getAppComponent().getDataComponent().isLoggedIn()) {
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            GuessFunDialogs.showBetDialogAt(GuessFunDetailSingleFragment.this.getActivity(),"5",dataListBean,position);
                        }
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                } else {
                    showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                }
            }
        });

        //boTabs
        final GridLayoutManager boTabLayout = new GridLayoutManager(activity, 5);
        mRvGuessFunBetBo.setLayoutManager(boTabLayout);
        boAdapter = new GuessFunBoTabAdapter(activity, R.layout.item_guessfun_tab, ((GuessFunSingleContract.Presenter) presenter).getBoTypes());
        mRvGuessFunBetBo.setAdapter(boAdapter);
        boAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a tab marks it selected and reloads both the player and the other bets
                // for that tab's bo value, the same two loads onTabsUpdated starts for its default
                // tab.
                boAdapter.setSelectedIndex(position);
                Integer bo = boAdapter.getItem(position);
                ((GuessFunSingleContract.Presenter) presenter).loadPlayerBets(bo);
                ((GuessFunSingleContract.Presenter) presenter).loadOtherBets(bo);
            }

        });

        //球员数据
        GridLayoutManager layoutManager1 = new GridLayoutManager(activity, 3);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGuessFunBetPlayer.setNestedScrollingEnabled(false);
        mRvGuessFunBetPlayer.setLayoutManager(layoutManager1);

        playerAdapter = new GuessFunPlayerAdapter(activity, R.layout.item_guessfun_player, ((GuessFunSingleContract.Presenter) presenter).getPlayerBets());
        mRvGuessFunBetPlayer.setAdapter(playerAdapter);
        playerAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item at a grid position is a list of bets, and its r fields choose the
                // action. Any bet with r == -1 opens the bet list dialog with "3" and the whole
                // list, after the same login check used by the other lists. Otherwise the bets
                // with r == 1 are gathered: two or more open the match result dialog, none gives
                // the suspended toast.
                List<GuessFunDetailDataBean.DataListBean> clickDatas = playerAdapter.getItem(position);
                boolean hasMultiWinners = false;
                List<GuessFunDetailDataBean.DataListBean> winnerDatas = new ArrayList<>();
                for (int i = 0; i < clickDatas.size(); i++) {
                    if (clickDatas.get(i).r == -1)
                        hasMultiWinners = true;
                    if (clickDatas.get(i).r == 1)
                        winnerDatas.add(clickDatas.get(i));
                }
                // The else if further down belongs to this outer if, because the inner if already
                // has its own else; the winner count is checked only when no bet has r == -1.
                if (hasMultiWinners)
                    if (getAppComponent().getDataComponent() != null) {
                        if (!getAppComponent().getDataComponent().isLoggedIn()) {
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            GuessFunDialogs.showBetDialogList(GuessFunDetailSingleFragment.this.getActivity(), "3", clickDatas, true);
                        }
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                else if (winnerDatas.size() != 1) {
                    if (winnerDatas.size() > 1){
                        GuessFunDialogs.showMatchResult(GuessFunDetailSingleFragment.this.getActivity(), winnerDatas);
                    }else {
                        showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                    }
                }

            }
        });

        //其他
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGuessFunBetOther.setLayoutManager(layoutManager2);
        mRvGuessFunBetOther.setNestedScrollingEnabled(false);
        otherAdapter = new OtherCompetitionAdapter(activity, R.layout.item_guessfun_other, ((GuessFunSingleContract.Presenter) presenter).getOtherBets());
        mRvGuessFunBetOther.setAdapter(otherAdapter);
        // Works like the bonus pool listener but without a position: null gives the suspended
        // toast, no data component or a logged-out user goes to LoginActivity, and otherwise the
        // single bet dialog opens with "4".
        otherAdapter.setSelectListener(new OtherCompetitionAdapter.OtherCompetitionListener() {
            @Override
            public void onSelect(GuessFunDetailDataBean.DataListBean dataListBean) {
                if (dataListBean != null) {
                    if (getAppComponent().getDataComponent() != null) {
                        if (!getAppComponent().getDataComponent().isLoggedIn()) {
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            GuessFunDialogs.showBetDialog(GuessFunDetailSingleFragment.this.getActivity(), "4", dataListBean);
                        }
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                } else {
                    showToast(activity.getResources().getString(R.string.this_quiz_has_been_suspended));
                }
            }
        });
    }

    /**
     * Hands the fragment's arguments to GuessFunDetailSinglePresenter through addFragmentWithArgs,
     * so the presenter reads the match from the same bundle this fragment was given.
     */
    protected GuessFunSingleContract.Presenter buildPresenter() {
        return addFragmentWithArgs(GuessFunDetailSinglePresenter.class, getArguments());
    }

    /**
     * The first step of the load chain; the later steps run in the callbacks below.
     */
    @Override
    public void onViewReady() {
        ((GuessFunSingleContract.Presenter) presenter).loadData();

    }

    /**
     * Fills the header only when the presenter already has match info. As its last step it starts
     * the bonus pool and bo array loads, so onBonusPoolLoaded and onTabsUpdated come after the
     * header is set and can read the same match info.
     */
    @Override
    public void onMatchInfoLoaded() {
        // 头部比赛信息
        if (((GuessFunSingleContract.Presenter) presenter).getMatchInfo() != null) {
            MatchInfoByBMatchIdBean matchInfo = ((GuessFunSingleContract.Presenter) presenter).getMatchInfo();
            mTvHeadMatchName.setText(matchInfo.bMatchName);
            matchStatus = matchInfo.matchStatus;
            int statusRes;
            // Statuses 1 and 2 show the date as "yyyy/MM/dd HH:mm" plus the weekday, each with its
            // own status icon. Status 3 hides the date and weekday and shows the score. Any other
            // value sets a status resource of 0.
            switch (matchStatus) {
                case 1:
                    statusRes = R.mipmap.ic_public_rec_match_status0;
                    mTvHeadMatchDate.setText(DateUtils.formatDate(Long.valueOf(matchInfo.matchDate), "yyyy/MM/dd HH:mm"));
                    mTvHeadMatchWeek.setText(DateUtils.getWeekdayName(new Date(matchInfo.matchDate)));
                    break;
                case 2:
                    statusRes = R.mipmap.ic_public_rec_match_status1;
                    mTvHeadMatchDate.setText(DateUtils.formatDate(Long.valueOf(matchInfo.matchDate), "yyyy/MM/dd HH:mm"));
                    mTvHeadMatchWeek.setText(DateUtils.getWeekdayName(new Date(matchInfo.matchDate)));
                    break;
                case 3:
                    statusRes = R.mipmap.ic_public_rec_match_status2;
                    if (mTvHeadMatchDate.getVisibility() == View.VISIBLE)
                        mTvHeadMatchDate.setVisibility(View.GONE);
                    if (mTvHeadMatchWeek.getVisibility() == View.VISIBLE)
                        mTvHeadMatchWeek.setVisibility(View.GONE);
                    // The score is written only while the score view is still GONE, so a later
                    // call with status 3 keeps the first score shown. The larger score is drawn in
                    // the blue font and the other in white: scoreA 2 and scoreB 1 give a blue "2"
                    // and a white "1". A draw is plain text such as "1 : 1".
                    if (mTvHeadScore.getVisibility() == View.GONE) {
                        mTvHeadScore.setVisibility(View.VISIBLE);
                        mTvHeadScore.getPaint().setFakeBoldText(true);
                        if (matchInfo.scoreA > matchInfo.scoreB) {
                            mTvHeadScore.setText(Html.fromHtml("<font color='#50aaf0'>" + matchInfo.scoreA
                                    + "</font> : <font color = '#ffffff'>" + matchInfo.scoreB + "</font>"));
                        } else if (matchInfo.scoreA < matchInfo.scoreB) {
                            mTvHeadScore.setText(Html.fromHtml("<font color='#ffffff'>" + matchInfo.scoreA
                                    + "</font> : <font color = '#50aaf0'>" + matchInfo.scoreB + "</font>"));
                        } else {
                            mTvHeadScore.setText(matchInfo.scoreA + " : " + matchInfo.scoreB);
                        }
                    }
                    break;
                default:
                    statusRes = 0;
                    break;
            }
            mIvHeadMatchStatus.setBackgroundResource(statusRes);
            mTvHeadTeamAName.setText(matchInfo.teamAName);
            mTvHeadTeamBName.setText(matchInfo.teamBName);
            // The game code is compared with a string resource. A match that equals it gets the
            // Hearthstone placeholder for both logos, and every other game gets the generic team
            // logo placeholder.
            if (activity.getResources().getString(R.string.game_code_hearthstone).equals(matchInfo.gameCode)) {
                ImageLoader.load(activity, matchInfo.teamALogo, R.mipmap.ic_hearthstone_default_icon).into(mIvHeadTeamALogo);
                ImageLoader.load(activity, matchInfo.teamBLogo, R.mipmap.ic_hearthstone_default_icon).into(mIvHeadTeamBLogo);
            } else {
                ImageLoader.load(activity, matchInfo.teamALogo, R.mipmap.ic_teamlogo).into(mIvHeadTeamALogo);
                ImageLoader.load(activity, matchInfo.teamBLogo, R.mipmap.ic_teamlogo).into(mIvHeadTeamBLogo);
            }
            ((GuessFunSingleContract.Presenter) presenter).loadBonusPool();
            ((GuessFunSingleContract.Presenter) presenter).loadMatchBoArray();
        }
    }

    /**
     * An empty list hides the bonus pool view. A non-empty one shows the view again and refreshes
     * the adapter, which reads the presenter's list in place. The visibility checks avoid setting
     * a state the view already has.
     */
    @Override
    public void onBonusPoolLoaded() {
        if (((GuessFunSingleContract.Presenter) presenter).getBonusPoolData().size() <= 0){
            if(mRvGuessfundetailSingleBonusPoolData.getVisibility() == View.VISIBLE)
                mRvGuessfundetailSingleBonusPoolData.setVisibility(View.GONE);
        }else {
            if(mRvGuessfundetailSingleBonusPoolData.getVisibility() == View.GONE)
                mRvGuessfundetailSingleBonusPoolData.setVisibility(View.VISIBLE);
            bonusPoolAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBonusPoolError() {
        mRvGuessfundetailSingleBonusPoolData.setVisibility(View.GONE);
    }

    @Override
    public void onTabsFailed() {

    }

    /**
     * Picks the default bo from the match's currBo. If there are fewer tabs than currBo, the first
     * tab is used. Otherwise, if the list holds currBo + 1, that value is used and tab index
     * currBo is selected, so the index lines up only when the list is 1, 2, 3 and so on in order.
     * For example, tabs [1, 2, 3] with currBo 1 pick bo 2 at index 1. In any other case the first
     * tab is used.
     */
    @Override
    public void onTabsUpdated() {
        int currentBo = 0;
        if (((GuessFunSingleContract.Presenter) presenter).getBoTypes().size() > 0) {
            List<Integer> boDataList = ((GuessFunSingleContract.Presenter) presenter).getBoTypes();
            int tabSize = boDataList.size();
            MatchInfoByBMatchIdBean matchInfo = ((GuessFunSingleContract.Presenter) presenter).getMatchInfo();
             if (tabSize > 0) {
                if (tabSize < matchInfo.currBo) {
                    currentBo = boDataList.get(0);
                    boAdapter.setSelectedIndex(0);
                } else if (boDataList.contains(matchInfo.currBo + 1)) {
                    currentBo = matchInfo.currBo + 1;
                    boAdapter.setSelectedIndex(matchInfo.currBo);
                } else {
                    currentBo = boDataList.get(0);
                    boAdapter.setSelectedIndex(0);
                }
            }
            // One grid column per tab keeps every tab in a single row. The size check above keeps
            // the span count at 1 or more, which GridLayoutManager needs.
            GridLayoutManager layoutManager = (GridLayoutManager) mRvGuessFunBetBo.getLayoutManager();
            layoutManager.setSpanCount(tabSize);
            mRvGuessFunBetBo.setLayoutManager(layoutManager);
             // More than five tabs get the smaller 23dp text so they fit in their narrower
             // columns; up to five use 35dp.
             boAdapter.setTextSize(tabSize > 5 ? DensityUtil.dp2px(activity, 23f) : DensityUtil.dp2px(activity, 35f));
            boAdapter.notifyDataSetChanged();
            Logger.log("mMatchStatus:"+matchStatus);
            // Both loads use the bo chosen above, so the lists first show the tab that is marked
            // selected.
            Logger.log("bo:" +currentBo);
            ((GuessFunSingleContract.Presenter) presenter).loadPlayerBets(currentBo);
            ((GuessFunSingleContract.Presenter) presenter).loadOtherBets(currentBo);
        }

    }

    /**
     * Shows the player grid with its title header when the presenter's list has items, and hides
     * the grid when the list is empty.
     */
    @Override
    public void onPlayerBetsLoaded() {
        Logger.log("playerDataSize:"+((GuessFunSingleContract.Presenter)presenter).getPlayerBets().size());
        if (((GuessFunSingleContract.Presenter) presenter).getPlayerBets().size() > 0) {
            if(playerTitleView != null){
                Logger.log("mPlayerAdapter,HeaderLayoutCount:"+playerAdapter.getHeaderLayoutCount());
                // addHeaderView would add the same view again on each load, so the header count
                // check keeps a single title on top of the grid.
                if(playerAdapter.getHeaderLayoutCount() < 1)
                    playerAdapter.addHeaderView(playerTitleView);
            }
            if (mRvGuessFunBetPlayer.getVisibility() == View.GONE)
                mRvGuessFunBetPlayer.setVisibility(View.VISIBLE);
            playerAdapter.notifyDataSetChanged();
        } else {
            if (mRvGuessFunBetPlayer.getVisibility() == View.VISIBLE)
                mRvGuessFunBetPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Only refreshes the adapter from the presenter's list; visibility and the header stay as the
     * last successful load left them.
     */
    @Override
    public void onPlayerBetsError() {
        playerAdapter.notifyDataSetChanged();

    }

    /**
     * Same pattern as the player list: a single title header, shown when the other bets list has
     * items and hidden when it is empty.
     */
    @Override
    public void onOtherBetsLoaded() {
        if (((GuessFunSingleContract.Presenter) presenter).getOtherBets().size() > 0) {
            if(otherTitleView != null){
                if(otherAdapter.getHeaderLayoutCount() < 1)
                    otherAdapter.addHeaderView(otherTitleView);
            }
            if (mRvGuessFunBetOther.getVisibility() == View.GONE)
                mRvGuessFunBetOther.setVisibility(View.VISIBLE);
            otherAdapter.notifyDataSetChanged();
        } else {
            if (mRvGuessFunBetOther.getVisibility() == View.VISIBLE)
                mRvGuessFunBetOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOtherBetsError() {
        // Like onPlayerBetsError, only redraws from the current list.
        otherAdapter.notifyDataSetChanged();
    }


    /**
     * Both team logos lead here. A team's detail opens only when match info is loaded and that
     * team has a non-empty name and id; otherwise the tap does nothing.
     */
    @OnClick({R.id.rl_guessfun_head_team_a_logo, R.id.rl_guessfun_head_team_b_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_guessfun_head_team_a_logo:
                if (((GuessFunSingleContract.Presenter) presenter).getMatchInfo() != null) {
                    MatchInfoByBMatchIdBean matchInfo = ((GuessFunSingleContract.Presenter) presenter).getMatchInfo();
                    if (!TextUtils.isEmpty(matchInfo.teamAName) && !TextUtils.isEmpty(matchInfo.teamAId))
                        openTeamDetail(matchInfo.teamAName, matchInfo.teamAId, matchInfo.gameCode);
                }
                break;
            case R.id.rl_guessfun_head_team_b_logo:
                if (((GuessFunSingleContract.Presenter) presenter).getMatchInfo() != null) {
                    MatchInfoByBMatchIdBean matchInfo = ((GuessFunSingleContract.Presenter) presenter).getMatchInfo();
                    if (!TextUtils.isEmpty(matchInfo.teamBName) && !TextUtils.isEmpty(matchInfo.teamBId))
                        openTeamDetail(matchInfo.teamBName, matchInfo.teamBId, matchInfo.gameCode);
                }
                break;
        }

    }

    /**
     * Only the game codes "lol" and "dota2" open CorpsDetailActivity, with the team name under
     * "titleName" and the id under "teamId". Any other code, null included, goes to reportEvent
     * with the str_desc_teamNofi string instead.
     */
    private void openTeamDetail(String teamName, String teamId, String gameId) {
        if (TextUtils.equals("lol", gameId) || TextUtils.equals("dota2", gameId)) {
            Intent intent = new Intent(activity, CorpsDetailActivity.class);
            intent.putExtra("titleName", teamName);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        } else
            reportEvent(R.string.str_desc_teamNofi);
    }
}
