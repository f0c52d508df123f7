/*
 * Shows the detail screen for one of the user's own bets, from a GameItem passed in the fragment
 * arguments. onCreate reads the item, and onViewCreated picks the header section and copies its
 * betType. The initial load and every pull-to-refresh ask the presenter to loadGameDetail with the
 * item's quizId. The presenter answers through showLoading, showResultCode and showGameDetail.
 * With betType 1, showGameDetail fills a multi-bet list and a footer with combined odds; otherwise
 * bindDetail fills the header and the bet block and stores the result that team-logo taps read
 * later.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.data.bean.personal.GameItem;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.util.CompetitionTypeText;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * <p>我的竞猜详情</p>
 */

public class MyGameDetailFragment extends BaseLazyFragment implements GameDetailContract.View2 {
    /**
     * Top block holding the multi-bet list; made visible only when betType is 1 and the multiBet
     * list is non-empty.
     */
    @BindView(R.id.ll_game_detail_top)
    LinearLayout llGameDetailTop;

    /**
     * Lists the multiBet entries through a BetDetailAdapter, which showGameDetail builds fresh on
     * each load.
     */
    @BindView(R.id.rv_game_detail)
    RecyclerView rvGameDetail;
    /**
     * Made visible as soon as any multiBet entry has betResult 0; nothing in this class hides it
     * again.
     */
    @BindView(R.id.txt_foot_title_desc)
    TextView txtFootTitleDesc;
    /**
     * Footer labels for the multi-bet path: each text is a string-resource prefix followed by the
     * value.
     */
    @BindView(R.id.txt_foot_data)
    TextView txtFootData;
    @BindView(R.id.txt_foot_type)
    TextView txtFootType;
    @BindView(R.id.txt_foot_odds)
    TextView txtFootOdds;
    @BindView(R.id.txt_foot_gold)
    TextView txtFootGold;
    @BindView(R.id.txt_foot_status)
    TextView txtFootStatus;
    @BindView(R.id.txt_foot_earnings)
    TextView txtFootEarnings;
    /**
     * Bottom block for the single-bet path, shown whenever betType is not 1 and filled by
     * bindDetail.
     */
    @BindView(R.id.ll_game_detail_bottom)
    LinearLayout llGameDetailBottom;
    /**
     * Placeholder view shown on a 500 result code or when betType 1 comes back with an empty
     * multiBet list.
     */
    @BindView(R.id.ll_include)
    LinearLayout llInclude;
    /**
     * Footer result icon, shown only when the combined bet has won or lost.
     */
    @BindView(R.id.img_foot_make_icon)
    ImageView imgFootMakeIcon;


    //主页界面
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Team A block of the bigType-2 header; hidden for series rounds, where no teams are shown.
     */
    @BindView(R.id.ll_guessfun_head_team_a_info)
    LinearLayout mLlGuessfunHeadTeamAInfo;

    /**
     * Weekday label: set for single rounds and hidden for series rounds.
     */
    @BindView(R.id.tv_guessfun_head_match_week)
    TextView mTvGuessfunHeadMatchWeek;

    /**
     * Root of the bigType-1 header; its visibility is decided once in onViewCreated from
     * gameItem.bigType.
     */
    @BindView(R.id.ll_guessdetail_head_match_info_root_view)
    LinearLayout mLlHeadMatchInfoRootView;

    /**
     * Best-of image, picked in bindDetail from gameItem.bo values 0 to 10.
     */
    @BindView(R.id.iv_guessdetail_head_bo)
    ImageView mIvMatchBo;

    /**
     * 外围赛
     */
    @BindView(R.id.ll_my_game_detail_head_fun)
    LinearLayout mLlMyGameDetailHeadFun;

    /**
     * Clickable logo; onClick maps it to team one.
     */
    @BindView(R.id.rl_guessfun_head_team_a_logo)
    RelativeLayout mRlGuessfunHeadTeamALogo;

    /**
     * Clickable logo; onClick maps it to team two.
     */
    @BindView(R.id.rl_guessfun_head_team_b_logo)
    RelativeLayout mRlGuessfunHeadTeamBLogo;
    /**
     * Made visible by bindDetail whenever the result's bigType is not 1.
     */
    @BindView(R.id.iv_guessfun_head_fun)
    ImageView mIvGuessfunHeadFun;

    @BindView(R.id.tv_guessfun_head_match_name)
    TextView mTvGuessfunHeadMatchName;

    @BindView(R.id.tv_guessfun_head_match_date)
    TextView mTvGuessfunHeadMatchDate;

    @BindView(R.id.iv_guessfun_head_team_a_logo)
    ImageView mIvGuessfunHeadTeamALogo;

    @BindView(R.id.tv_guessfun_head_team_a_name)
    TextView mTvGuessfunHeadTeamAName;

    @BindView(R.id.ll_guessfun_head_team_b_info)
    LinearLayout mLlGuessfunHeadTeamBInfo;

    @BindView(R.id.iv_guessfun_head_team_b_logo)
    ImageView mIvGuessfunHeadTeamBLogo;

    @BindView(R.id.tv_guessfun_head_team_b_name)
    TextView mTvGuessfunHeadTeamBName;

    /**
     * 电子竞技
     */

    @BindView(R.id.tv_guessdetail_head_match_name)
    TextView mTvMatchName;

    @BindView(R.id.tv_guessdetail_head_match_date_and_week)
    TextView mTvMatchDateAndWeek;

    @BindView(R.id.iv_guessdetail_head_left_team_nationality)
    ImageView mIvTeamANationality;

    @BindView(R.id.iv_left_team_logo)
    ImageView mIvTeamAImg;

    @BindView(R.id.tv_guessdetail_head_left_team_name)
    TextView mTvTeamAName;

    /**
     * Clickable left logo in the bigType-1 header; opens team one like the team-A logo.
     */
    @BindView(R.id.rl_public_left_team_logo)
    RelativeLayout mRlLeftTeamLogo;

    @BindView(R.id.iv_right_team_logo)
    ImageView mIvTeamBImg;

    @BindView(R.id.tv_guessdetail_head_right_team_name)
    TextView mTvTeamBName;

    @BindView(R.id.iv_guessdetail_head_right_team_nationality)
    ImageView mIvTeamBNationality;

    /**
     * Clickable right logo in the bigType-1 header; opens team two.
     */
    @BindView(R.id.rl_public_right_team_logo)
    RelativeLayout mRlRightTeamLogo;

    /**
     * Competition-object label; the code-to-text mapping differs between single and series rounds.
     */
    @BindView(R.id.tv_my_game_detail_guess_fun_competition_object_name)
    TextView mTvMyGameDetailGuessFunCompetitionObjectName;

    @BindView(R.id.tv_my_game_detail_guess_fun_round_type)
    TextView mTvMyGameDetailGuessFunRoundType;

    @BindView(R.id.tv_my_game_detail_guess_content)
    TextView tvMyGameDetailGuessContent;

    /**
     * Best-of text, shown only for single rounds.
     */
    @BindView(R.id.tv_my_game_detail_guess_fun_bo)
    TextView mTvMyGameDetailGuessFunBo;

    @BindView(R.id.tv_my_game_detail_bet_time)
    TextView mTvMyGameDetailBetTime;

    @BindView(R.id.tv_my_game_detail_pay_type)
    TextView mTvMyGameDetailPayType;

    /**
     * Odds row, made visible only for payType 4 and hidden for 1 to 3.
     */
    @BindView(R.id.ll_my_game_detail_bet_odds_root)
    LinearLayout mLlMyGameDetailBetOddsRoot;

    @BindView(R.id.tv_my_game_detail_bet_odds)
    TextView mTvMyGameDetailBetOdds;
    @BindView(R.id.tv_my_game_detail_bet_content)
    TextView mTvMyGameDetailBetContent;
    /**
     * Settlement-state image; hidden when the bet is settled with a betResult other than 1 or 2.
     */
    @BindView(R.id.iv_my_game_detail_state)
    ImageView mIvState;
    @BindView(R.id.tv_my_game_detail_result)
    TextView mTvMyGameDetailResult;
    /**
     * Expected-income text; its colour turns to color5 only for a settled win with a non-empty
     * income.
     */
    @BindView(R.id.tv_my_game_detail_guess_income)
    TextView mTvMyGameDetailGuessIncome;


    /**
     * Host callback, set in onAttach and cleared in onDetach; the back-button handler checks it
     * for null.
     */
    private InteractionListener listener;
    /**
     * 我的竞猜item对象
     */
    private GameItem gameItem;
    /**
     * Rebuilt on each betType-1 load, so a refresh replaces the list contents wholesale.
     */
    private BetDetailAdapter adapter;
    /**
     * Copied from gameItem in onViewCreated. Value 1 selects the multi-bet layout; any other
     * value, including the default 0 when no item was passed, goes to bindDetail.
     */
    private int betType;
    /**
     * 我的竞猜详情加载项目的对象
     */
    private GameDetail.ResultBean resultBean;

    /**
     * The framework needs a no-argument constructor to recreate the fragment; data travels through
     * the arguments set by newInstance.
     */
    public MyGameDetailFragment() {
        // Required empty public constructor
    }

    @Override
    protected Presenter createPresenter() {
        // Delegates to createPresenter15, so the base class receives a GameDetailContract
        // presenter that later code casts back.
        return createPresenter15();
    }

    /**
     * Stores the item under the key "item"; onCreate reads it back with the same key, so the two
     * must stay identical.
     */
    public static MyGameDetailFragment newInstance(GameItem gameItem) {
        MyGameDetailFragment fragment = new MyGameDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("item", gameItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_game_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments gameItem stays null: the header visibilities and betType then keep
        // their layout and field defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameItem = arguments.getParcelable("item");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bigType 1 shows the esports header and 2 shows the other header; any other value hides
        // both.
        if (gameItem != null) {
            //主页界面
            mLlHeadMatchInfoRootView.setVisibility(gameItem.bigType == 1 ? View.VISIBLE : View.GONE);
            //外围赛
            mLlMyGameDetailHeadFun.setVisibility(gameItem.bigType == 2 ? View.VISIBLE : View.GONE);
            // 获取betType
            betType = gameItem.betType;
        }
        // The spinner started here or by showLoading is stopped only in showGameDetail or
        // showResultCode.
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-requests the same quizId; it is skipped silently when no item was
                // passed.
                if (gameItem != null) {
                    ((GameDetailContract.Presenter) presenter).loadGameDetail(gameItem.quizId);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host does not implement InteractionListener, instead of
        // failing later on the back tap.
        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the back button from calling into a detached host.
        listener = null;
    }

    protected GameDetailContract.Presenter createPresenter15() {
        // Gets the presenter from the base class's addFragment; callers cast it to
        // GameDetailContract.Presenter.
        return addFragment(GameDetailPresenter.class);
    }

    /**
     * First request for the detail; unlike the refresh listener, it reads gameItem.quizId without
     * a null check.
     */
    @Override
    public void onViewReady() {
        // 请求详情接口
        ((GameDetailContract.Presenter) presenter).loadGameDetail(gameItem.quizId);
    }

    @Override
    public void showLoading() {
        // Leaves the spinner alone if the user's pull already started it, so no refresh cycle is
        // restarted.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showResultCode(int resultCode) {
        // 关闭刷新
        mRefreshLayout.setRefreshing(false);
        // Only a 500 reports the server-error string and reveals the placeholder; other codes just
        // stop the spinner.
        if (resultCode == 500) {
            reportEvent(R.string.internal_server_error);
            llInclude.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showGameDetail(GameDetail gameDetail) {
        // 关闭刷新
        mRefreshLayout.setRefreshing(false);
        // Multi-bet path. It uses betType from gameItem, not from the server result, to pick the
        // layout.
        if (betType == 1) {

            // An empty multiBet list shows the placeholder instead of the list and footer.
            if (!gameDetail.result.multiBet.isEmpty()) {

                // Flags only the first entry's showLine before the list goes to the adapter.
                gameDetail.result.multiBet.get(0).showLine = true;

                llGameDetailTop.setVisibility(View.VISIBLE);
                // The layout manager and adapter are replaced on every load, so rows from the
                // previous response are not kept.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvGameDetail.setLayoutManager(linearLayoutManager);
                adapter = new BetDetailAdapter(R.layout.item_game_guess_detail, gameDetail.result.multiBet);
                rvGameDetail.setAdapter(adapter);

                // Combined odds start at 1 and multiply each entry's odds. Entries with betResult
                // 0 are skipped and reveal the description; entries with an empty odds string are
                // skipped too. Example: odds "1.50" then "2.00" gives 1 × 1.50 = 1.5, then 1.5 ×
                // 2.00 = 3.0, shown as "3.00".
                double oddsCount = 1;
                for (int i = 0; i < gameDetail.result.multiBet.size(); i++) {
                    if (gameDetail.result.multiBet.get(i).betResult == 0) {
                        txtFootTitleDesc.setVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtils.equals(gameDetail.result.multiBet.get(i).odds, "")) {
                            // Both factors go through decimal strings so the multiply is exact
                            // decimal arithmetic; the product is turned back into a double after
                            // each step. A non-numeric odds string throws NumberFormatException
                            // here.
                            BigDecimal explicit = new BigDecimal(String.valueOf(oddsCount));
                            BigDecimal implicit = new BigDecimal(gameDetail.result.multiBet.get(i).odds);
                            oddsCount = explicit.multiply(implicit).doubleValue();
                            Logger.debug("oddsCount:" + oddsCount);
                        }
                    }
                }

                // Footer shows the bet date only, without the time.
                txtFootData.setText(activity.getString(R.string.str_desc_guess_data) + DateUtils.formatDate(gameDetail.result.betTime, "yyyy/MM/dd"));
                // Uses the server result's betType for the label, while the branch above used the
                // item's copy.
                if (gameDetail.result.betType == 1) {
                    txtFootType.setText(activity.getString(R.string.str_desc_guess_data) + activity.getString(R.string.str_desc_make_guess));
                } else {
                    txtFootType.setText(activity.getString(R.string.str_desc_guess_data) + activity.getString(R.string.guessfun_single));
                }
                // %.2f formats with the device's default locale, so the decimal separator can
                // vary.
                txtFootOdds.setText(activity.getString(R.string.str_desc_guess_odds) + String.format("%.2f", oddsCount));
                txtFootGold.setText(activity.getString(R.string.str_desc_guess_gold) + gameDetail.result.amount + activity.getString(R.string.account_gold));
                // These placeholders remain when betResult is not 0, 1 or 2, or when a win has an
                // empty income.
                String resultStatus = "--";
                String resultExpectedIncome = "--";
                String icon = "";

                // Result 0 gets the exception status and no icon; 1 is a win and 2 a loss.
                if (gameDetail.result.betResult == 0) {
                    resultStatus = activity.getString(R.string.str_desc_exception);

                } else {
                    if (gameDetail.result.betResult == 1) {
                        resultStatus = activity.getString(R.string.str_desc_guess_success);
                        // Payout is stake plus income. Example: amount 100 and income "50.5" give
                        // 150.5, formatted as "150.50". The pattern ".00" has no leading zero, so
                        // 0.5 prints as ".50". A non-numeric income throws in parseFloat.
                        if (!TextUtils.isEmpty(gameDetail.result.income)) {
                            resultExpectedIncome = new DecimalFormat(".00").format(gameDetail.result.amount + Float.parseFloat(gameDetail.result.income))
                                    + activity.getResources().getString(R.string.account_gold);
                        }
                        icon = "win";
                    } else if (gameDetail.result.betResult == 2) {
                        resultStatus = activity.getString(R.string.str_desc_guess_lose);
                        icon = "lose";
                    }
                }
                txtFootStatus.setText(activity.getString(R.string.str_desc_guess_status) + resultStatus);
                txtFootEarnings.setText(activity.getString(R.string.str_desc_guess_earnings) + resultExpectedIncome);


                // Empty icon means no win or loss, so the image keeps its layout visibility.
                if (!TextUtils.equals(icon, "")) {
                    imgFootMakeIcon.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(icon, "win")) {
                        imgFootMakeIcon.setImageResource(R.mipmap.ic_make_success);
                    } else {
                        imgFootMakeIcon.setImageResource(R.mipmap.ic_make_defeated);
                    }
                }
            } else {
                llInclude.setVisibility(View.VISIBLE);
            }
        } else {
            // Every betType other than 1 uses the single-bet detail block.
            llGameDetailBottom.setVisibility(View.VISIBLE);
            bindDetail(gameDetail);

        }


    }


    @OnClick({R.id.simple_toolbar_navigation_icon, R.id.rl_guessfun_head_team_a_logo, R.id.rl_guessfun_head_team_b_logo,
            R.id.rl_public_left_team_logo, R.id.rl_public_right_team_logo})
    public void onClick(View view) {
        // Both left-logo ids open team one and both right-logo ids open team two, covering the two
        // header styles.
        switch (view.getId()) {
            case R.id.simple_toolbar_navigation_icon:
                if (listener != null) {
                    listener.onNavigateBack();
                }
                break;
            case R.id.rl_public_left_team_logo:
            case R.id.rl_guessfun_head_team_a_logo:
                openTeamDetail(true);
                break;
            case R.id.rl_guessfun_head_team_b_logo:
            case R.id.rl_public_right_team_logo:
                openTeamDetail(false);
                break;
        }
    }


    /**
     * 查看球队详情
     */
    private void openTeamDetail(boolean isTeamOne) {
        // resultBean is set only by bindDetail, so taps before a load, or on the betType-1 path,
        // do nothing.
        if (resultBean != null) {
            Logger.debug("gameCode:" + resultBean.gameCode);
            // Only the game codes "lol" and "dota2" open a team page; any other code shows the
            // str_desc_teamNofi message instead.
            if (TextUtils.equals("lol", resultBean.gameCode)
                    || TextUtils.equals("dota2", resultBean.gameCode)) {
                //查看球队详情
                if (resultBean.teamObjArray != null && resultBean.teamObjArray.size() >= 2) {
                    Intent intent = new Intent(activity, CorpsDetailActivity.class);
                    GameDetail.ResultBean.TeamObjArrayBean teamOne = resultBean.teamObjArray.get(0);
                    GameDetail.ResultBean.TeamObjArrayBean teamTwo = resultBean.teamObjArray.get(1);
                    // Passes the chosen team's name and id under the keys "titleName" and
                    // "teamId".
                    intent.putExtra("titleName", isTeamOne ? teamOne.name : teamTwo.name);
                    intent.putExtra("teamId", isTeamOne ? teamOne.teamId : teamTwo.teamId);
                    startActivity(intent);
                }
            } else {
                reportEvent(R.string.str_desc_teamNofi);
            }
        }
    }


    public void bindDetail(GameDetail gameDetail) {

        // Keeps the result so that later logo taps in openTeamDetail can reach the team list.
        resultBean = gameDetail.result;
        //竞猜主信息
        if (resultBean.bigType == 1) {
            //设置球队信息
            if (resultBean.teamObjArray != null && resultBean.teamObjArray.size() >= 2) {
                // Team one is index 0 and team two is index 1, the same order openTeamDetail uses.
                GameDetail.ResultBean.TeamObjArrayBean teamOne = resultBean.teamObjArray.get(0);
                GameDetail.ResultBean.TeamObjArrayBean teamTwo = resultBean.teamObjArray.get(1);
                //设置球队名称
                mTvTeamAName.setText(teamOne.name);
                mTvTeamBName.setText(teamTwo.name);
                //加载logo图设置
                if (activity.getResources().getString(R.string.game_code_hearthstone).equals(resultBean.gameCode)) {
                    //加载logo图设置
                    ImageLoader.loadStringWithPlaceholderTransformed(activity, teamOne.img, R.mipmap.ic_hearthstone_default_icon)
                            .into(mIvTeamAImg);
                    ImageLoader.loadStringWithPlaceholderTransformed(activity, teamTwo.img, R.mipmap.ic_hearthstone_default_icon)
                            .into(mIvTeamBImg);
                } else {
                    //加载logo图设置
                    ImageLoader.loadStringWithPlaceholderTransformed(activity, teamOne.img, R.mipmap.ic_teamlogo)
                            .into(mIvTeamAImg);
                    ImageLoader.loadStringWithPlaceholderTransformed(activity, teamTwo.img, R.mipmap.ic_teamlogo)
                            .into(mIvTeamBImg);
                }

                //国籍图片
                String teamONeNationality = "http://images.example/assets/images/app/nationality/" + teamOne.nationality + ".png";
                String teamTwoNationality = "http://images.example/assets/images/app/nationality/" + teamTwo.nationality + ".png";
                ImageLoader.loadStringWithPlaceholderAnimated(activity, teamONeNationality, R.mipmap.ic_teamlogo)
                        .into(mIvTeamANationality);
                ImageLoader.loadStringWithPlaceholderAnimated(activity, teamTwoNationality, R.mipmap.ic_teamlogo)
                        .into(mIvTeamBNationality);
            }

            //比赛BO
            int boId = 0;
            // Reads bo from the list item, not from the server result; values outside 0 to 10
            // leave boId at 0.
            switch (gameItem.bo) {
                case 0:
                    boId = R.mipmap.ic_public_bo0;
                    break;
                case 1:
                    boId = R.mipmap.ic_public_bo1;
                    break;
                case 2:
                    boId = R.mipmap.ic_public_bo2;
                    break;
                case 3:
                    boId = R.mipmap.ic_public_bo3;
                    break;
                case 4:
                    boId = R.mipmap.ic_public_bo4;
                    break;
                case 5:
                    boId = R.mipmap.ic_public_bo5;
                    break;
                case 6:
                    boId = R.mipmap.ic_public_bo6;
                    break;
                case 7:
                    boId = R.mipmap.ic_public_bo7;
                    break;
                case 8:
                    boId = R.mipmap.ic_public_bo8;
                    break;
                case 9:
                    boId = R.mipmap.ic_public_bo9;
                    break;
                case 10:
                    boId = R.mipmap.ic_public_bo10;
                    break;
            }
            // Applies the chosen best-of drawable id to the header image.
            mIvMatchBo.setImageResource(boId);

            //比赛名称
            mTvMatchName.setText(resultBean.matchName);
            //比赛日期 + 星期
            mTvMatchDateAndWeek.setText(DateUtils.formatDate(resultBean.matchDate, "yyyy/MM/dd")
                    + "  " + DateUtils.formatDate(resultBean.matchDate, "HH:mm") + "  "
                    + DateUtils.getWeekdayName(new Date(resultBean.matchDate)));
            //投注内容
            CompetitionTypeText.setGameResultText(activity, tvMyGameDetailGuessContent, resultBean);
        } else {
            //外围赛信息
            //外围赛
            mIvGuessfunHeadFun.setVisibility(View.VISIBLE);
            //比赛名称
            mTvGuessfunHeadMatchName.setText(resultBean.matchName);
            //竞猜轮次，单关竞猜| 系列赛竞猜
            if (resultBean.roundType == 1) {
                // roundType 1 is a single round with a date, weekday, best-of and teams; any other
                // value is treated as a series.
                mTvGuessfunHeadMatchDate.setText(DateUtils.formatDate(resultBean.matchDate, "yyyy/MM/dd  HH:mm"));
                mTvGuessfunHeadMatchWeek.setText(DateUtils.getWeekdayName(new Date(resultBean.matchDate)));
                mTvMyGameDetailGuessFunRoundType.setText(activity.getResources().getString(R.string.guessfun_single));
                //获取竞猜类型
                String competitionObjectName = "";
                // Single rounds map only codes 3, 4 and 5; other codes leave the label empty.
                switch (resultBean.competitionObject) {
                    case 3:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_player);
                        break;
                    case 4:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_other);
                        break;
                    case 5:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_bonus_pool);
                        break;
                }
                mTvMyGameDetailGuessFunCompetitionObjectName.setText(competitionObjectName);


                //设置Bo系列信息
                String bestOf = "";
                // Same bo range as the image switch; a value outside 0 to 10 shows an empty
                // best-of text.
                switch (gameItem.bo) {
                    case 0:
                        bestOf = activity.getString(R.string.guessdetail_bo0);
                        break;
                    case 1:
                        bestOf = activity.getString(R.string.guessdetail_bo1);
                        break;
                    case 2:
                        bestOf = activity.getString(R.string.guessdetail_bo2);
                        break;
                    case 3:
                        bestOf = activity.getString(R.string.guessdetail_bo3);
                        break;
                    case 4:
                        bestOf = activity.getString(R.string.guessdetail_bo4);
                        break;
                    case 5:
                        bestOf = activity.getString(R.string.guessdetail_bo5);
                        break;
                    case 6:
                        bestOf = activity.getString(R.string.guessdetail_bo6);
                        break;
                    case 7:
                        bestOf = activity.getString(R.string.guessdetail_bo7);
                        break;
                    case 8:
                        bestOf = activity.getString(R.string.guessdetail_bo8);
                        break;
                    case 9:
                        bestOf = activity.getString(R.string.guessdetail_bo9);
                        break;
                    case 10:
                        bestOf = activity.getString(R.string.guessdetail_bo10);
                        break;
                }
                mTvMyGameDetailGuessFunBo.setText(bestOf);
                // Made visible explicitly because the series branch hides it.
                mTvMyGameDetailGuessFunBo.setVisibility(View.VISIBLE);


                //设置投注内容信息
                CompetitionTypeText.setGameResultText(activity, tvMyGameDetailGuessContent, resultBean);

                //设置球队信息
                if (resultBean.teamObjArray != null && resultBean.teamObjArray.size() >= 2) {
                    // Team names and logos are filled only when the result carries at least two
                    // teams.
                    GameDetail.ResultBean.TeamObjArrayBean teamOne = resultBean.teamObjArray.get(0);
                    GameDetail.ResultBean.TeamObjArrayBean teamTwo = resultBean.teamObjArray.get(1);
                    mTvGuessfunHeadTeamAName.setText(teamOne.name);
                    mTvGuessfunHeadTeamBName.setText(teamTwo.name);
                    if (activity.getResources().getString(R.string.game_code_hearthstone).equals(resultBean.gameCode)) {
                        //加载logo图设置
                        ImageLoader.loadStringWithPlaceholderTransformed(activity, teamOne.img, R.mipmap.ic_hearthstone_default_icon)
                                .into(mIvTeamAImg);
                        ImageLoader.loadStringWithPlaceholderTransformed(activity, teamTwo.img, R.mipmap.ic_hearthstone_default_icon)
                                .into(mIvTeamBImg);
                    } else {
                        //加载logo图设置
                        ImageLoader.loadStringWithPlaceholderTransformed(activity, teamOne.img, R.mipmap.ic_teamlogo)
                                .into(mIvGuessfunHeadTeamALogo);
                        ImageLoader.loadStringWithPlaceholderTransformed(activity, teamTwo.img, R.mipmap.ic_teamlogo)
                                .into(mIvGuessfunHeadTeamBLogo);
                    }
                }

            } else {
                //系列赛
                mTvGuessfunHeadMatchWeek.setVisibility(View.GONE);
                //Bo系列信息
                mTvMyGameDetailGuessFunBo.setVisibility(View.GONE);
                //球队信息
                mLlGuessfunHeadTeamAInfo.setVisibility(View.GONE);
                // Series rounds hide both team blocks; the date line then shows the start and end
                // dates of all matches.
                mLlGuessfunHeadTeamBInfo.setVisibility(View.GONE);
                //比赛日期
                mTvGuessfunHeadMatchDate.setText(DateUtils.formatDate(resultBean.allMatchStartDate, "yyyy/MM/dd")
                        + "-" + DateUtils.formatDate(resultBean.allMatchEndDate, "yyyy/MM/dd"));
                //竞猜类型 系列赛属性
                mTvMyGameDetailGuessFunRoundType.setText(activity.getResources().getString(R.string.guessfun_series));
                //获取竞猜类型
                String competitionObjectName = "";
                // Series rounds map codes 1 to 4, where single rounds map 3 to 5; code 5 leaves
                // the label empty here.
                switch (resultBean.competitionObject) {
                    case 1:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_hero);
                        break;
                    case 2:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_team);
                        break;
                    case 3:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_player);
                        break;
                    case 4:
                        competitionObjectName = activity.getResources().getString(R.string.guessfun_bet_type_other);
                        break;
                }
                // For series rounds the bet content is the raw competitionTypeName, not the
                // formatter's text.
                mTvMyGameDetailGuessFunCompetitionObjectName.setText(competitionObjectName);
                //设置投注内容信息
                tvMyGameDetailGuessContent.setText(resultBean.competitionTypeName);
            }
        }

        //投注信息
        //投注时间
        mTvMyGameDetailBetTime.setText(DateUtils.formatDate(resultBean.betTime, "yyyy/MM/dd  HH:mm:ss"));
        //支付方式
        String payType = "--";
        // Only payType 4 shows the odds row. Type 2 appends the total coin count in brackets. Any
        // other value keeps "--" and leaves the row's visibility as it was.
        switch (resultBean.payType) {
            case 1:
                payType = activity.getResources().getString(R.string.my_game_detail_pay_type_1);
                mLlMyGameDetailBetOddsRoot.setVisibility(View.GONE);
                break;
            case 2:
                payType = activity.getResources().getString(R.string.my_game_detail_pay_type_2)
                        + "(" + resultBean.betTotalCoin + activity.getResources().getString(R.string.guessdetail_gold_coin) + ")";
                mLlMyGameDetailBetOddsRoot.setVisibility(View.GONE);
                break;
            case 3:
                payType = activity.getResources().getString(R.string.my_game_detail_pay_type_3);
                mLlMyGameDetailBetOddsRoot.setVisibility(View.GONE);
                break;
            case 4:
                payType = activity.getResources().getString(R.string.my_game_detail_pay_type_4);
                mLlMyGameDetailBetOddsRoot.setVisibility(View.VISIBLE);
                break;
        }
        mTvMyGameDetailPayType.setText(payType);
        // Odds text is set in every case, but it is visible only when payType 4 showed the row.
        mTvMyGameDetailBetOdds.setText(resultBean.odds);
        //投注内容（竞猜项+数量）
        mTvMyGameDetailBetContent.setText(resultBean.betLabel + "   "
                + resultBean.amount + activity.getResources().getString(R.string.guessdetail_gold_coin));

        //赛事结果
        String result = "---";
        //预计收益
        String expectedIncome = "---";
        //预计收益颜色
        int income_text_color = ContextCompat.getColor(activity, R.color.color6);

        //结算状态
        if (resultBean.settleStatus == 1) {
            // settleStatus 1 means settled. Anything else shows the pending icon and keeps the
            // "---" result and income.
            if (resultBean.betResult == 1) {
                mIvState.setImageResource(R.mipmap.ic_public_trigon_bet_result1);
                //赛事结果
                result = formatResults(resultBean);
                //预计收益（竞猜成功）--显示
                if (!TextUtils.isEmpty(resultBean.income)) {
                    // Same stake-plus-income payout as the multi-bet footer. Only this win case
                    // switches the colour from color6 to color5.
                    expectedIncome = new DecimalFormat(".00").format(resultBean.amount + Float.parseFloat(resultBean.income))
                            + activity.getResources().getString(R.string.account_gold);
                    income_text_color = ContextCompat.getColor(activity, R.color.color5);
                }
            } else if (resultBean.betResult == 2) {
                // A settled loss shows the results but no income.
                mIvState.setImageResource(R.mipmap.ic_public_trigon_bet_result2);
                //赛事结果
                result = formatResults(resultBean);
            } else {
                // Settled with a betResult other than 1 or 2: the state image is hidden and the
                // results are still listed.
                mIvState.setVisibility(View.GONE);
                result = formatResults(resultBean);
            }
        } else {
            mIvState.setImageResource(R.mipmap.ic_public_trigon_bet_result0);
        }
        // The colour set below always applies, so a load that is not a win resets it to color6.
        mTvMyGameDetailResult.setText(result);
        mTvMyGameDetailGuessIncome.setText(expectedIncome);
        mTvMyGameDetailGuessIncome.setTextColor(income_text_color);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields against the root view built by the base class.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 赛事结果显示格式（各项之间以空格隔开）
     */
    private String formatResults(GameDetail.ResultBean result) {
        // An empty results list gives "---". Otherwise each entry is followed by a space, so ["2",
        // "1"] gives "2 1 " with a trailing space.
        String resultStr = "---";
        if (result.results.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < result.results.size(); i++) {
                stringBuilder.append(result.results.get(i) + " ");
            }
            resultStr = stringBuilder.toString();
        }
        return resultStr;
    }

    /**
     * Must be implemented by the host activity (see onAttach); tapping the toolbar navigation icon
     * calls onNavigateBack.
     */
    public interface InteractionListener {
        void onNavigateBack();
    }

}
