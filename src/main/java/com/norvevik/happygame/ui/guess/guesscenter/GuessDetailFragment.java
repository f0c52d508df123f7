/*
 * Shows one match's header and team-support vote, and wires up push-watch toggling, team-detail
 * navigation and a tabbed pager below. The presenter comes from addFragmentWithArgs, which is
 * given this fragment's arguments, and is used as a MatchInfoContract.MatchInfoView. onViewReady
 * asks it to load the match info and the watch state, and the listener callbacks read the results
 * back through getMatchInfo and isWatching. onMatchInfoLoaded fills the header, the team ids and
 * the vote counts. When a logged-in user taps a like icon, the chosen side is recorded in
 * leftVoted or rightVoted and the support is uploaded; onTeamSupportUploaded then adds one vote to
 * that side and swaps the like buttons for percentage bars. An event-bus subscription made in
 * onViewCreated and released in onDestroy finishes the host activity on one string event.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.ProgressBarUtils;
import com.jakewharton.rxbinding.view.RxView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class GuessDetailFragment extends BaseLazyFragment implements MatchInfoContract.MatchInfoListener {
    @BindView(R.id.tv_guessdetail_title_vs)
    TextView tvGuessdetailTitleVs;
    @BindView(R.id.tv_guessdetail_head_match_name)
    TextView mTvHeadMatchName;
    @BindView(R.id.tv_guessdetail_head_match_date_and_week)
    TextView mTvHeadMatchDate;
    @BindView(R.id.tv_guessdetail_head_match_week)
    TextView mTvHeadMatchWeek;
    @BindView(R.id.iv_guessdetail_head_match_status)
    ImageView mIvHeadMatchStatus;
    @BindView(R.id.iv_guessdetail_head_bo)
    ImageView mIvHeadBo;
    @BindView(R.id.iv_guessdetail_head_left_team_nationality)
    ImageView mIvLeftTeamNationality;
    @BindView(R.id.iv_guessdetail_head_right_team_nationality)
    ImageView mIvRightTeamNationality;
    @BindView(R.id.tv_guessdetail_head_left_team_name)
    TextView mTvHeadLeftTeamName;
    @BindView(R.id.tv_guessdetail_head_right_team_name)
    TextView mTvHeadRightTeamName;
    @BindView(R.id.tv_guessdetail_head_score)
    TextView mTvHeadScore;
    @BindView(R.id.iv_guessdetail_head_left_win)
    ImageView mIvHeadLeftWin;
    @BindView(R.id.iv_guessdetail_head_right_win)
    ImageView mIvHeadRightWin;
    @BindView(R.id.like_txt_leftName)
    TextView mLikeTxtLeftName;
    @BindView(R.id.like_txt_rightName)
    TextView mLikeTxtRightName;
    @BindView(R.id.iv_like_left)
    ImageView mIvLikeLeft;
    @BindView(R.id.iv_like_right)
    ImageView mIvLikeRight;
    @BindView(R.id.like_ProgressBar_left)
    ProgressBar mLikeProgressBarLeft;
    @BindView(R.id.like_ProgressBar_right)
    ProgressBar mLikeProgressBarRight;
    @BindView(R.id.like_txt_leftPercent)
    TextView mLikeTxtLeftPercent;
    @BindView(R.id.like_txt_rightPercent)
    TextView mLikeTxtRightPercent;
    @BindView(R.id.layout_like)
    LinearLayout mLayoutLike;
    @BindView(R.id.iv_right_team_logo)
    ImageView mIvHeadRightTeamLogo;
    @BindView(R.id.iv_left_team_logo)
    ImageView mIvHeadLeftTeamLogo;
    @BindView(R.id.layout_percent)
    RelativeLayout mLayoutPercent;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.si_guess_push)
    SwitchCompat siGuessPush;
    @BindView(R.id.rl_public_left_team_logo)
    RelativeLayout mRlPublicLeftTeamLogo;
    @BindView(R.id.rl_public_right_team_logo)
    RelativeLayout mRlPublicRightTeamLogo;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Team ids from the loaded match info, set only when the loaded value is non-empty; every
     * supportTeam call passes them as its first two arguments, with the chosen side's id as the
     * third.
     */
    private String teamAId;
    private String teamBId;
    /**
     * Supporter counts taken from teamASupporters and teamBSupporters, and raised by one in
     * onTeamSupportUploaded; both percentage calculations are built from them.
     */
    private int leftVoteCount;
    private int rightVoteCount;
    /**
     * Set by the like click handlers before the upload, so onTeamSupportUploaded knows which count
     * to raise; they stay true once set, and if both are set the left count is the one raised.
     */
    private boolean leftVoted;
    private boolean rightVoted;
    /**
     * Copied from matchInfo.matchStatus and handed to the page adapter together with the match
     * info.
     */
    private int matchStatus; // 比赛状态

    /**
     * Every method here casts the presenter field to MatchInfoContract.MatchInfoView, so the
     * object returned here must implement that interface for those casts to succeed.
     */
    @Override
    protected Presenter createPresenter() {
        return createMatchInfoView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessdetail;
    }

    private Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments field stays null when the fragment was created without a bundle.
        if (getArguments() != null){
            arguments = getArguments();
        }
    }

    /**
     * Passes GuessDetailFragment2.class and this fragment's arguments to addFragmentWithArgs, and
     * returns the result typed as the view contract.
     */
    protected MatchInfoContract.MatchInfoView createMatchInfoView(){
        return addFragmentWithArgs(GuessDetailFragment2.class, getArguments());
    }

    private Subscription subscription;

    /**
     * Sends the vote through the presenter; onTeamSupportUploaded is the callback that adjusts the
     * local counts and swaps the layouts.
     */
    private void supportTeam(String bMatchId, String bTeamId, String realTeamId) {

        ((MatchInfoContract.MatchInfoView) presenter).uploadTeamSupport(bMatchId, bTeamId, realTeamId);
    }

    /**
     * Adds the new vote locally instead of reloading the match, then shows the percentage layout
     * in place of the like buttons.
     */
    @Override
    public void onTeamSupportUploaded() {
        // Example: with 3 and 1 votes already counted and leftVoted set, the counts become 4 and
        // 1, which shows 80% and 20%.
        if (leftVoted) {
            leftVoteCount++;
        } else if (rightVoted) {
            rightVoteCount++;
        }
        // 获取保留0位小数的double类型百分比数
        double leftDoublePercent = (double) leftVoteCount / (leftVoteCount + rightVoteCount) * 100;
        // Each share is rounded half-up on its own. For example, 1 and 2 votes give 33.33 -> 33
        // and 66.67 -> 67, while 1 and 7 give 12.5 -> 13 and 87.5 -> 88, so the two labels can add
        // up to 101.
        int leftPercent = Integer.parseInt(new BigDecimal(leftDoublePercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString());

        double rightDoublePercent = (double) rightVoteCount / (leftVoteCount + rightVoteCount) * 100;
        int rightPercent = Integer.parseInt(new BigDecimal(rightDoublePercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString());

        mLayoutPercent.setVisibility(View.VISIBLE);
        mLayoutLike.setVisibility(View.GONE);
        updateProgress(mLikeProgressBarLeft,leftPercent, mLikeProgressBarRight,rightPercent);
    }

    /**
     * The four watch and unwatch callbacks only log; the switch keeps whatever state the user's
     * click left it in.
     */
    @Override
    public void onWatchMatchSuccess() {
        Logger.logEvent(tag, "success");
    }

    @Override
    public void onWatchMatchFailed() {
        Logger.logEvent(tag, "error");
    }

    @Override
    public void onUnwatchMatchSuccess() {
        Logger.logEvent(tag, "success");
    }

    @Override
    public void onUnwatchMatchFailed() {
        Logger.logEvent(tag, "error");
    }

    /**
     * Syncs the switch to the presenter's isWatching answer once the watch state arrives.
     * setChecked changes the state without going through the click listener, so no watch or
     * unwatch request is sent from here.
     */
    @Override
    public void onWatchStateLoaded() {
        if (((MatchInfoContract.MatchInfoView) presenter).isWatching()) {
            siGuessPush.setChecked(true);
        }else {
            siGuessPush.setChecked(false);
        }
        Logger.logEvent(tag, "success");
    }

    @Override
    public void onWatchStateFailed() {
        Logger.logEvent(tag, "error");
    }

    /**
     * ButterKnife binds the annotated fields against the view from the base class; they must be
     * bound before onViewCreated attaches click streams to them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Releases the event-bus subscription created in onViewCreated, so this depends on that method
     * having run first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
        subscription = null;
    }

    /**
     * The event-bus subscription and the click streams all start here, once the views are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events are observed on the main thread, where the handler may finish the activity. The
        // log line is written for every String event, but only a String equal to the given key
        // closes the activity; any other event is ignored.
        subscription = getAppComponent().getEventBus().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof String) {
                            Logger.log("rxBus,GUESS_BUNCH_PLAY_FRAGMENT_GOTO_GUESS_CENTER");
                            if ("guess_bunch_play_fragment_goto_guesscenter".equals(event.toString())) {
                                if(activity != null){
                                    activity.finish();
                                }
                            }
                        }
                    }
                });
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap sends one vote. A logged-in user gets leftVoted set and a support
        // upload naming teamAId as the chosen team; anyone else is sent to the login screen.
        RxView.clicks(mIvLikeLeft)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (getAppComponent().getDataComponent().isLoggedIn()) {
                            //标识刚刚投票的是左边的队伍
                            leftVoted = true;
                            supportTeam(teamAId, teamBId, teamAId);
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                    }
                });

        // Mirrors the left handler, setting rightVoted and passing teamBId as the third argument.
        RxView.clicks(mIvLikeRight)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (getAppComponent().getDataComponent().isLoggedIn()) {
                            //标识刚刚投票的是右边的队伍
                            rightVoted = true;
                            supportTeam(teamAId, teamBId, teamBId);
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                    }
                });

        // The back arrow closes the host activity directly, with the same 500 ms throttle.
        RxView.clicks(titleBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        activity.finish();
                    }
                });

        // 推送按钮
        RxView.clicks(siGuessPush)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The click stream fires after the switch has toggled, so isChecked holds
                        // the new state. Checked calls watchMatch and unchecked calls
                        // unwatchMatch, each with the logged-in user's id or an empty string, and
                        // then the matching event string is reported.
                        if (siGuessPush.isChecked()) {
                            if (getAppComponent().getDataComponent().isLoggedIn()) {
                                ((MatchInfoContract.MatchInfoView) presenter).watchMatch(getAppComponent().getDataComponent().getLoginData().user.userId);
                            } else {
                                ((MatchInfoContract.MatchInfoView) presenter).watchMatch("");
                            }
                            reportEvent(R.string.str_desc_push_on);
                        } else {
                            if (getAppComponent().getDataComponent().isLoggedIn()) {
                                ((MatchInfoContract.MatchInfoView) presenter).unwatchMatch(getAppComponent().getDataComponent().getLoginData().user.userId);
                            } else {
                                ((MatchInfoContract.MatchInfoView) presenter).unwatchMatch("");
                            }
                            reportEvent(R.string.str_desc_push_off);
                        }
                    }
                });
    }



    /**
     * Starts both loads at once; the user id passed for the watch state is empty when nobody is
     * logged in.
     */
    @Override
    public void onViewReady() {
        ((MatchInfoContract.MatchInfoView) presenter).loadMatchInfo();
        if(getAppComponent().getDataComponent().isLoggedIn()){
            ((MatchInfoContract.MatchInfoView) presenter).loadWatchState(getAppComponent().getDataComponent().getLoginData().user.userId);
        }else{
            ((MatchInfoContract.MatchInfoView) presenter).loadWatchState("");
        }
    }

    /**
     * Does nothing when the presenter has no match info. Otherwise it sets the ids and counts used
     * by the vote handlers before drawing anything, so clicks after this point carry the loaded
     * team ids.
     */
    @Override
    public void onMatchInfoLoaded() {
        if (((MatchInfoContract.MatchInfoView) presenter).getMatchInfo() != null) {
            MatchInfoByBMatchIdBean matchInfo = ((MatchInfoContract.MatchInfoView) presenter).getMatchInfo();
            if (!TextUtils.isEmpty(matchInfo.gameCode)) {
                // Writes the game code into a static field of GuessDetailActivity, where other
                // code can read it; an empty code leaves the earlier value in place.
                GuessDetailActivity.EXTRA_GAME_CODE = matchInfo.gameCode;
            }

            matchStatus = matchInfo.matchStatus ;
            // An empty id keeps whatever the field already held, which is null before the first
            // successful load.
            if (!TextUtils.isEmpty(matchInfo.teamAId)) {
                teamAId = matchInfo.teamAId;
            }
            if (!TextUtils.isEmpty(matchInfo.teamBId)) {
                teamBId = matchInfo.teamBId;
            }
            leftVoteCount = matchInfo.teamASupporters;
            rightVoteCount = matchInfo.teamBSupporters;
            // Any supportStatus other than 0 counts as already voted, and the bars are drawn
            // straight away from the server counts.
            if (matchInfo.supportStatus == 0) {//是否投票 0：未投，1：已投
                //没有竞猜
                Logger.logEvent(tag,"onGetMatchInfoByBMatchIDFinish,supportStatus == 0");
                mLayoutLike.setVisibility(View.VISIBLE);
                mLayoutPercent.setVisibility(View.GONE);
            } else {
                //已经竞猜过了
                Logger.logEvent(tag,"onGetMatchInfoByBMatchIDFinish,supportStatus == 1");
                mLayoutPercent.setVisibility(View.VISIBLE);
                mLayoutLike.setVisibility(View.GONE);
                // 获取保留0位小数的double类型百分比数
                double leftDoublePercent = (double) leftVoteCount / (leftVoteCount + rightVoteCount) * 100;
                // Uses the same rounding as onTeamSupportUploaded but adds no vote; for example, 5
                // and 15 supporters give 25 and 75.
                int leftPercent = Integer.parseInt(new BigDecimal(leftDoublePercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString());

                double rightDoublePercent = (double) rightVoteCount / (leftVoteCount + rightVoteCount) * 100;
                int rightPercent = Integer.parseInt(new BigDecimal(rightDoublePercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                updateProgress(mLikeProgressBarLeft,leftPercent,mLikeProgressBarRight,rightPercent);
            }
            // 显示球队名称
            String leftTeamName = matchInfo.teamAName;
            titleLeft.setText(leftTeamName);
            String rightTeamName = matchInfo.teamBName;
            titleRight.setText(rightTeamName);
            // 显示组头信息
            int headMatchStatus = 0;
            mTvHeadMatchName.setText(matchInfo.bMatchName);
            // The weekday comes from the same matchDate, which java.sql.Date reads as milliseconds
            // since the epoch.
            mTvHeadMatchDate.setText(DateUtils.formatDate(matchInfo.matchDate,"yyyy/MM/dd HH:mm"));// 日期格式
            mTvHeadMatchWeek.setText(DateUtils.getWeekdayName(new Date(matchInfo.matchDate)));

            // The same two names fill the title bar, the header and the like row.
            mTvHeadLeftTeamName.setText(leftTeamName);
            mTvHeadRightTeamName.setText(rightTeamName);
            mLikeTxtLeftName.setText(leftTeamName);
            mLikeTxtRightName.setText(rightTeamName);
            // Each handled status sets the push switch visibility, the status icon and whether the
            // BO badge and score show; views that a branch doesn't touch keep their earlier state.
            switch (matchInfo.matchStatus) {
                case 1: {
                    siGuessPush.setVisibility(View.VISIBLE);
                    headMatchStatus = R.mipmap.ic_public_rec_match_status0;
                    mIvHeadBo.setVisibility(View.GONE);
                    mTvHeadScore.setVisibility(View.GONE);
                }
                break;
                case 2: {
                    siGuessPush.setVisibility(View.VISIBLE);
                    headMatchStatus = R.mipmap.ic_public_rec_match_status1;
                    mTvHeadScore.setVisibility(View.GONE);
                    // currBo 0 hides the badge and values 1 to 10 pick the matching image; any
                    // other value leaves the badge as it was.
                    switch (matchInfo.currBo) {
                        case 0:
                            mIvHeadBo.setVisibility(View.GONE);
                            break;
                        case 1:// BO1
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo1);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 2:// BO2
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo2);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 3:// BO3
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo3);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 4:// BO4
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo4);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 5:// BO5
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo5);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 6:// BO6
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo6);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 7:// BO7
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo7);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 8:// BO8
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo8);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 9:// BO9
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo9);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                        case 10:// BO10
                            mIvHeadBo.setImageResource(R.mipmap.ic_public_bo10);
                            mIvHeadBo.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
                // Here the push switch is hidden. A negative scoreA hides the score; otherwise the
                // higher side gets its win icon and its score digits coloured.
                case 3: {
                    siGuessPush.setVisibility(View.GONE);
                    headMatchStatus = R.mipmap.ic_public_rec_match_status2;
                    mIvHeadBo.setVisibility(View.GONE);
                    if (matchInfo.scoreA < 0) {
                        mTvHeadScore.setVisibility(View.GONE);
                    } else {
                        if (matchInfo.scoreA > matchInfo.scoreB) {
                            // 只显示左赢
                            mIvHeadLeftWin.setVisibility(View.VISIBLE);
                            mIvHeadRightWin.setVisibility(View.GONE);
                            // 变色
                            // 将比分文本与：文本之间添加了7个空格
                            String scoreA = String.valueOf(matchInfo.scoreA);
                            String scoreB = String.valueOf(matchInfo.scoreB);
                            String scoreStr = scoreA + "       :       " + scoreB;
                            // scoreA starts the string, so indexOf returns 0; for example, scores
                            // 3 and 1 give a 17-character string and colour only the range 0 to 1.
                            int startA = scoreStr.indexOf(scoreA);
                            int endA = startA + scoreA.length();
                            SpannableStringBuilder builders = new SpannableStringBuilder(scoreStr);
                            builders.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color5)), startA, endA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvHeadScore.setText(builders);
                        } else if (matchInfo.scoreA < matchInfo.scoreB) {
                            // 只显示右赢
                            mIvHeadLeftWin.setVisibility(View.GONE);
                            mIvHeadRightWin.setVisibility(View.VISIBLE);
                            // 变色
                            String scoreA = String.valueOf(matchInfo.scoreA);
                            String scoreB = String.valueOf(matchInfo.scoreB);
                            String scoreStr = scoreA + "       :       " + scoreB;
                            // scoreB is larger and scoreA is non-negative, so scoreA's digits are
                            // shorter or different and can't contain scoreB's; indexOf therefore
                            // lands at the end, for example at 16 to 17 for scores 1 and 2.
                            int startB = scoreStr.indexOf(scoreB);
                            int endB = startB + scoreB.length();
                            SpannableStringBuilder builders = new SpannableStringBuilder(scoreStr);
                            builders.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color5)), startB, endB, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvHeadScore.setText(builders);
                        } else {
                            // 左右都不显示
                            mIvHeadLeftWin.setVisibility(View.GONE);
                            mIvHeadRightWin.setVisibility(View.GONE);
                            // On a draw neither win icon shows and the score text has no colour
                            // span.
                            String scoreA = String.valueOf(matchInfo.scoreA);
                            String scoreB = String.valueOf(matchInfo.scoreB);
                            String scoreStr = scoreA + "       :       " + scoreB;
                            mTvHeadScore.setText(scoreStr);
                        }
                        // Shown for every non-negative scoreA, whichever branch built the text.
                        mTvHeadScore.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // headMatchStatus is still 0 when matchStatus is not 1, 2 or 3, and
            // setBackgroundResource(0) then removes the icon's background.
            mIvHeadMatchStatus.setBackgroundResource(headMatchStatus);

            // The logo placeholder depends on whether gameCode equals the game code in that string
            // resource; the logo URLs loaded are the same either way.
            if (activity.getResources().getString(R.string.game_code_hearthstone).equals(matchInfo.gameCode)) {
                // 显示队标
                ImageLoader.loadStringWithPlaceholderTransformed(activity, matchInfo.teamALogo, R.mipmap.ic_hearthstone_default_icon).into(mIvHeadLeftTeamLogo);
                ImageLoader.loadStringWithPlaceholderTransformed(activity, matchInfo.teamBLogo, R.mipmap.ic_hearthstone_default_icon).into(mIvHeadRightTeamLogo);
            } else {
                ImageLoader.loadStringWithPlaceholderTransformed(activity, matchInfo.teamALogo, R.mipmap.ic_teamlogo).into(mIvHeadLeftTeamLogo);
                ImageLoader.loadStringWithPlaceholderTransformed(activity, matchInfo.teamBLogo, R.mipmap.ic_teamlogo).into(mIvHeadRightTeamLogo);
            }

            // 国籍
            String urlLeft = "http://app.example/assets/images/app/nationality/" + matchInfo.teamANationality + ".png";
            String urlRight = "http://app.example/assets/images/app/nationality/" + matchInfo.teamBNationality + ".png";

            // The flag images come from a fixed image path plus each team's nationality value and
            // .png, and the team-logo placeholder shows until they load.
            ImageLoader.loadStringWithPlaceholderAnimated(activity, urlLeft, R.mipmap.ic_teamlogo).into(mIvLeftTeamNationality);
            ImageLoader.loadStringWithPlaceholderAnimated(activity, urlRight, R.mipmap.ic_teamlogo).into(mIvRightTeamNationality);

            // The pager is built only here, after the match info exists, because the adapter needs
            // matchInfo and matchStatus; setupWithViewPager then takes the tab titles from that
            // adapter.
            GuessDetailPageAdapter guessDetailPageAdapter = new GuessDetailPageAdapter(getChildFragmentManager(), activity, matchInfo,matchStatus);
            view_pager.setAdapter(guessDetailPageAdapter);
            tab_layout.setupWithViewPager(view_pager);
            tab_layout.setTabMode(TabLayout.MODE_FIXED);
            // An offscreen limit of 3 keeps up to three pages on each side of the current one
            // alive, so they aren't rebuilt on every swipe.
            view_pager.setOffscreenPageLimit(3);
            ViewCompat.setElevation(tab_layout, 3);
        }

    }

    /**
     * ProgressBarUtils fills the two bars, and the labels show the same whole-number values
     * followed by a percent sign.
     */
    private void updateProgress(ProgressBar pb1, int p1, ProgressBar pb2, int p2) {
        // 显示进度
        ProgressBarUtils.setProgress(pb1,p1,pb2,p2);
        mLikeTxtLeftPercent.setText(p1 + "%");
        mLikeTxtRightPercent.setText(p2 + "%");
    }

    /**
     * ButterKnife binds this to both logo containers. Nothing opens until the match info has
     * loaded and the tapped team has both a name and an id.
     */
    @OnClick({R.id.rl_public_left_team_logo, R.id.rl_public_right_team_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_public_left_team_logo:
                // 打开 A 对战队信息界面
                if (((MatchInfoContract.MatchInfoView) presenter).getMatchInfo() != null) {
                    MatchInfoByBMatchIdBean matchInfo = ((MatchInfoContract.MatchInfoView) presenter).getMatchInfo();
                    if (!TextUtils.isEmpty(matchInfo.teamAName) && !TextUtils.isEmpty(matchInfo.teamAId)) {
                        openTeamDetail(matchInfo.teamAName, matchInfo.teamAId, matchInfo.gameCode);
                    }
                }

                break;
            case R.id.rl_public_right_team_logo:
                // 打开 B 对战队信息界面
                if (((MatchInfoContract.MatchInfoView) presenter).getMatchInfo() != null) {
                    MatchInfoByBMatchIdBean matchInfo = ((MatchInfoContract.MatchInfoView) presenter).getMatchInfo();
                    if (!TextUtils.isEmpty(matchInfo.teamBName) && !TextUtils.isEmpty(matchInfo.teamBId)) {
                        openTeamDetail(matchInfo.teamBName, matchInfo.teamBId, matchInfo.gameCode);
                    }
                }
                break;
        }
    }

    /**
     * 打开战队详情界面
     *
     * @param cropsName 战队名称
     * @param corpsId   战队 id
     */
    private void openTeamDetail(String cropsName, String corpsId, String gameCode) {
        // Only the two literal game codes checked here open CorpsDetailActivity, with the name
        // passed as titleName and the id as teamId. Any other code, null included, only reports
        // the str_desc_teamNofi event.
        if (TextUtils.equals("lol", gameCode) || TextUtils.equals("dota2", gameCode)) {
            //开启新的页面
            Intent intent = new Intent(activity, CorpsDetailActivity.class);
            intent.putExtra("titleName", cropsName);
            intent.putExtra("teamId", corpsId);
            startActivity(intent);
        } else {
            reportEvent(R.string.str_desc_teamNofi);
        }
    }
}
