/*
 * Shows the head-to-head screen for one match. The screen has a header with both teams, score,
 * date, status icon, logos and flags, then either like buttons or support percentages, and below
 * them a tabbed pager of past meetings. Loading runs as a chain through the presenter: onViewReady
 * asks for match info when the network is up, onMatchInfoLoaded fills the header and then asks for
 * history, and onHistoryLoaded or showHistoryPages builds the pager. A like goes out through
 * sendSupport after a login check. onSupportSent then adds one to the local count for the side
 * recorded in leftLiked or rightLiked and redraws the percentages.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.ProgressBarUtils;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Battle history page in the database section.
 */

public class HistoryAgainstFragment extends BaseLazyFragment implements HistoryAgainstContract.View2 {

    @BindView(R.id.tv_guessdetail_head_match_name)
    TextView tv_historyagainst_season;

    @BindView(R.id.iv_left_team_logo)
    ImageView iv_historyagainst_leftteamlogo;

    @BindView(R.id.tv_guessdetail_head_left_team_name)
    TextView tv_historyagainst_leftteamname;

    @BindView(R.id.tv_guessdetail_head_score)
    TextView tv_historyagainst_score;

    @BindView(R.id.tv_guessdetail_head_match_date_and_week)
    TextView tv_historyagainst_date;

    @BindView(R.id.tv_guessdetail_head_match_week)
    TextView tv_historyagainst_week;

    @BindView(R.id.iv_right_team_logo)
    ImageView iv_historyagainst_rightteamlogo;

    @BindView(R.id.tv_guessdetail_head_right_team_name)
    TextView tv_historyagainst_rightteamname;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    // Tab Adapter
    private BoTabPagerAdapter pagerAdapter;

    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mRlNetconnetError;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnRefresh;

    @BindView(R.id.iv_guessdetail_head_match_status)
    ImageView ivHistoryagainstStatus;

    @BindView(R.id.iv_guessdetail_head_left_win)
    ImageView ivGuessdetailHeadLeftWin;

    @BindView(R.id.iv_guessdetail_head_right_win)
    ImageView ivGuessdetailHeadRightWin;

    @BindView(R.id.layout_percent)
    RelativeLayout layoutPercent;
    @BindView(R.id.layout_like)
    LinearLayout layoutLike;

    @BindView(R.id.like_txt_leftName)
    TextView likeTxtLeftName;

    @BindView(R.id.like_txt_rightName)
    TextView likeTxtRightName;

    @BindView(R.id.like_txt_leftPercent)
    TextView likeTxtLeftPercent;

    @BindView(R.id.like_txt_rightPercent)
    TextView likeTxtRightPercent;

    @BindView(R.id.iv_like_left)
    ImageView ivLikeLeft;

    @BindView(R.id.iv_like_right)
    ImageView ivLikeRight;

    @BindView(R.id.like_ProgressBar_left)
    ProgressBar likeProgressBarLeft;

    @BindView(R.id.like_ProgressBar_right)
    ProgressBar likeProgressBarRight;

    @BindView(R.id.iv_guessdetail_head_left_team_nationality)
    ImageView mIvLeftTeamNationality;//左边国籍图标

    @BindView(R.id.iv_guessdetail_head_right_team_nationality)
    ImageView mIvRightTeamNationality;//右边国籍图标

    @BindView(R.id.ll_base_data_empty_root_view)
    LinearLayout mLlBaseDataEmptyRootView;

    @BindView(R.id.rl_public_left_team_logo)
    RelativeLayout mRlPublicLeftTeamLogo;
    @BindView(R.id.rl_public_right_team_logo)
    RelativeLayout mRlPublicRightTeamLogo;//左右队徽

    /*intent extras*/
    private Bundle arguments;
    /**
     * Seeded from matchInfo.teamASupporters in onMatchInfoLoaded and increased locally in
     * onSupportSent. The shown percentage therefore includes the user's own vote without a reload.
     */
    private int leftSupporters;//左边支持的人数
    private int rightSupporters;//右边支持的人数
    /**
     * Stays null until the presenter hands it over in onMatchInfoLoaded. Until then setupViewPager
     * passes a null game code, and the logo clicks do nothing.
     */
    MatchInfoByBMatchIdBean matchInfo;
    /**
     * Set in handleLikeClick before the request goes out. onSupportSent reads it to choose which
     * count to raise, and it checks leftLiked before rightLiked.
     */
    private boolean leftLiked;
    private boolean rightLiked;

    /**
     * 数据记录
     */
    private boolean compareDataMissing; //Indicate if there is any data missing in a single history reply
    /**
     * Static, so every instance shares it. Each match-info load overwrites it with the left team's
     * id.
     */
    public static String currentTeamId;//队伍ID

    @Override
    protected Presenter createPresenter() {
        // Delegates to buildPresenter, which a subclass can override to supply a different
        // presenter.
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    protected HistoryAgainstContract.Presenter buildPresenter() {
        // Passes the presenter class and this fragment's arguments to the base-class helper, so
        // the presenter sees the same extras as the fragment.
        return addFragmentWithArgs(HistoryAgainstPresenter.class, getArguments());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_against;
    }

    @Override
    public void onViewReady() {
        // Loads only when a network is available; otherwise it shows the error panel. That panel's
        // refresh button calls this method again, so a retry repeats the same check.
        if(NetworkUtils.isNetworkAvailable(getContext())){
            ((HistoryAgainstContract.Presenter) presenter).loadMatchInfo();
        }else{
            mRlNetconnetError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        //No need
    }

    @Override
    public void onMatchInfoLoaded() {
            // Hides the error panel, so a successful retry clears an error left over from an
            // earlier attempt.
            mRlNetconnetError.setVisibility(View.GONE);
        matchInfo = ((HistoryAgainstContract.Presenter) presenter).getMatchInfo();

        // With no match info the header keeps its previous contents, but the history is still
        // requested below.
        if (matchInfo != null) {
            leftSupporters = matchInfo.teamASupporters;
            rightSupporters = matchInfo.teamBSupporters;
            currentTeamId = matchInfo.teamAId;

            tv_historyagainst_season.setText(matchInfo.bMatchName);

            // The higher score is wrapped in a colored font tag and a tie is shown uncolored; for
            // example, 3 and 1 colors only the 3.
            if (matchInfo.scoreA > matchInfo.scoreB) {
                tv_historyagainst_score.setText(
                        Html.fromHtml("<font color='#50aaf0'>" + matchInfo.scoreA + "</font>" + "\t\t\t\t\t" +
                                "  :  " + "\t\t\t\t\t" + matchInfo.scoreB));
            } else if (matchInfo.scoreA < matchInfo.scoreB) {
                tv_historyagainst_score.setText(
                        Html.fromHtml(matchInfo.scoreA + "\t\t\t\t\t" +
                                "  :  " + "\t\t\t\t\t" + "<font color='#50aaf0'>" + matchInfo.scoreB + "</font>"));
            } else if (matchInfo.scoreA == matchInfo.scoreB) {
                tv_historyagainst_score.setText(matchInfo.scoreA + "\t\t\t\t\t" + "  :  " + "\t\t\t\t\t" + matchInfo.scoreB);
            }

            //胜利标记
            ivGuessdetailHeadLeftWin.setVisibility(matchInfo.matchStatus == 3 && matchInfo.scoreA > matchInfo.scoreB ? View.VISIBLE : View.GONE);
            // A win mark appears only when matchStatus is 3 and one score is strictly higher. A
            // tie, or any other status, hides both marks.
            ivGuessdetailHeadRightWin.setVisibility(matchInfo.matchStatus == 3 && matchInfo.scoreA < matchInfo.scoreB ? View.VISIBLE : View.GONE);

            tv_historyagainst_leftteamname.setText(matchInfo.teamAName);
            tv_historyagainst_rightteamname.setText(matchInfo.teamBName);

            // The date text and the weekday are both derived from the same matchDate value; the
            // weekday is taken from a java.sql.Date built from it.
            tv_historyagainst_date.setText(DateUtils.formatDate(matchInfo.matchDate, "yyyy/MM/dd HH:mm"));
            tv_historyagainst_week.setText(DateUtils.getWeekdayName(new Date(matchInfo.matchDate)));

            // Team logos fall back to the ic_teamlogo placeholder while they load or when they
            // fail.
            ImageLoader.loadStringWithPlaceholderTransformed(getContext(), matchInfo.teamALogo, R.mipmap.ic_teamlogo)
                    .into(iv_historyagainst_leftteamlogo);

            ImageLoader.loadStringWithPlaceholderTransformed(getContext(), matchInfo.teamBLogo, R.mipmap.ic_teamlogo)
                    .into(iv_historyagainst_rightteamlogo);
            // Each flag image path is built from the team's nationality code followed by ".png".
            String leftNationUrl = "http://images.example/assets/images/app/nationality/" + matchInfo.teamANationality + ".png";
            String rightNationUrl = "http://images.example/assets/images/app/nationality/" + matchInfo.teamBNationality + ".png";
            ImageLoader.loadStringWithPlaceholderAnimated(getContext(), leftNationUrl, R.mipmap.ic_teamlogo)
                    .into(mIvLeftTeamNationality);
            ImageLoader.loadStringWithPlaceholderAnimated(getContext(), rightNationUrl, R.mipmap.ic_teamlogo)
                    .into(mIvRightTeamNationality);

            // assign for image loading use
            int drawId = 0;

            // Status values 1, 2 and 3 pick one of three icons. Any other value leaves drawId at
            // 0, and the check below then skips setBackgroundResource, so the view keeps whatever
            // background it had.
            switch (matchInfo.matchStatus) {
                case 1:
                    drawId = R.mipmap.ic_public_rec_match_status0;
                    break;
                case 2:
                    drawId = R.mipmap.ic_public_rec_match_status1;
                    break;
                case 3:
                    drawId = R.mipmap.ic_public_rec_match_status2;
                    break;
                default:
                    drawId = 0;
                    break;
            }

            // load image only matches any of the above
            if (drawId != 0) {
                ivHistoryagainstStatus.setBackgroundResource(drawId);
            }

            // A supportStatus of 0 shows the like buttons. Any other value goes straight to the
            // percentage bars with the counts from the server.
            if (matchInfo.supportStatus == 0) {
                layoutLike.setVisibility(View.VISIBLE);
                layoutPercent.setVisibility(View.GONE);
            } else {
                //show-like progresses
                updateSupportPercent(leftSupporters,rightSupporters);
            }

        }

        ((HistoryAgainstContract.Presenter) presenter).loadHistory();
    }

    /**
     * Converts the two counts to whole percentages with half-up rounding. For example, 1 and 7
     * give 12.5 and 87.5, which become 13 and 88, so the pair need not add up to 100. The sum of
     * the counts must be nonzero, because the NaN from 0/0 cannot be turned into a BigDecimal. The
     * like area is swapped for the percentage area first.
     */
    private void updateSupportPercent(int leftPercent, int rightPercent) {
        layoutLike.setVisibility(View.GONE);
        layoutPercent.setVisibility(View.VISIBLE);

        int leftPer = Integer.parseInt(new BigDecimal((double) leftPercent / (leftPercent + rightPercent) * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
                .toString());
        int rightPer = Integer.parseInt(new BigDecimal((double) rightPercent / (leftPercent + rightPercent) * 100).setScale(0, BigDecimal.ROUND_HALF_UP)
                .toString());

        showPercentBars(likeProgressBarLeft, leftPer, likeProgressBarRight, rightPer);

        likeTxtLeftName.setText(matchInfo.teamAName);
        likeTxtRightName.setText(matchInfo.teamBName);
    }

    /**
     * Both bars are set together through ProgressBarUtils, and the labels show the same integers
     * followed by a percent sign.
     */
    private void showPercentBars(ProgressBar leftBar, int left, ProgressBar rightBar, int right) {
        ProgressBarUtils.setProgress(leftBar, left, rightBar, right);
        likeTxtLeftPercent.setText(left + "%");
        likeTxtRightPercent.setText(right + "%");
    }

    /**
     * "like" successfully
     */
    @Override
    public void onSupportSent() {
        // Only one side is raised per confirmation, and left is checked first.
        if (leftLiked) {
            leftSupporters++;
        } else if (rightLiked) {
            rightSupporters++;
        }

        updateSupportPercent(leftSupporters, rightSupporters);
    }

    @Override
    public void onHistoryLoaded() {
                /*return when no data to fill in V*/
        if (((HistoryAgainstContract.Presenter) presenter).getHistoryList().isEmpty()) {
            // An empty history list hides the pager and shows the shared empty-data view instead.
            view_pager.setVisibility(View.GONE);
            mLlBaseDataEmptyRootView.setVisibility(View.VISIBLE);
        } else {
            // Scans for any entry whose teamCompareData is null. If one is found, the scan stops
            // and the pager is not built here.
            for (int i = 0; i < ((HistoryAgainstContract.Presenter) presenter).getHistoryList().size(); i++) {
                if (((MatchResultDataBean.DataListBean) ((HistoryAgainstContract.Presenter) presenter)
                        .getHistoryList().get(i)).teamCompareData == null) {
                    compareDataMissing = true;
                    break;
                }
            }

            if (!compareDataMissing) {
                setupViewPager();
            }
        }
    }

    @Override
    public void showHistoryPages(final boolean scrollToLast) {
        // Posting to tab_layout defers the work to the UI thread's message queue. scrollToLast
        // then selects index size minus 1, so five entries select page 4.
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();

                if (scrollToLast) {
                    view_pager.setCurrentItem(((HistoryAgainstContract.Presenter) presenter).getHistoryList().size() - 1);
                }
            }
        });
    }

    private void setupViewPager() {
        // The host activity must be a HistoryAgainstActivity, because its fragment manager is
        // taken through that cast.
        pagerAdapter = new BoTabPagerAdapter(activity, ((HistoryAgainstActivity) activity)
                .getSupportFragmentManager(), ((HistoryAgainstContract.Presenter) presenter).getHistoryList(), matchInfo != null ? matchInfo.gameCode : null);
        view_pager.setAdapter(pagerAdapter);
        tab_layout.setupWithViewPager(view_pager);
        // Tabs scroll only when there are more than five entries; six entries scroll, while five
        // or fewer, or none, stay fixed.
        tab_layout.setTabMode(((HistoryAgainstContract.Presenter) presenter).getHistoryList().isEmpty() ?
                TabLayout.MODE_FIXED : (((HistoryAgainstContract.Presenter) presenter).getHistoryList().size() > 5 ?
                TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED));
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        view_pager.setOffscreenPageLimit(3);
        ViewCompat.setElevation(tab_layout, 3f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, so every id lookup runs
        // against the finished root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both status panels start hidden. The refresh button reruns onViewReady, which hides or
        // shows them again as the network state requires.
        mLlBaseDataEmptyRootView.setVisibility(View.GONE);
        mRlNetconnetError.setVisibility(View.GONE);
        mBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewReady();
            }
        });
    }

    @OnClick({R.id.iv_like_left, R.id.iv_like_right, R.id.rl_public_left_team_logo, R.id.rl_public_right_team_logo})
    public void onClick(View view) {
        // The four ids here are the same four views that the binder wires to this method.
        switch (view.getId()) {
            case R.id.iv_like_left:
                handleLikeClick(ivLikeLeft);
                break;
            case R.id.iv_like_right:
                handleLikeClick(ivLikeRight);
                break;
            case R.id.rl_public_left_team_logo:
                // Team detail opens only when match info is loaded and the team has both a name
                // and an id.
                if (matchInfo != null && !TextUtils.isEmpty(matchInfo.teamAName) && !TextUtils.isEmpty(matchInfo.teamAId)) {
                    openTeamDetail(matchInfo.teamAName, matchInfo.teamAId, matchInfo.gameCode);
                }
                break;
            case R.id.rl_public_right_team_logo:
                if (matchInfo != null && !TextUtils.isEmpty(matchInfo.teamBName) && !TextUtils.isEmpty(matchInfo.teamBId)) {
                    openTeamDetail(matchInfo.teamBName, matchInfo.teamBId, matchInfo.gameCode);
                }
                break;
        }
    }

    private void handleLikeClick(ImageView imageTap) {
        // A user who is not logged in is sent to the login screen; no liked flag is set and no
        // request is sent.
        if (getAppComponent().getDataComponent().isLoggedIn()) {
            // check which side is liked
            if (imageTap.equals(ivLikeLeft)) {
                leftLiked = true;
                ((HistoryAgainstContract.Presenter) presenter).sendSupport(matchInfo.teamAId, matchInfo.teamBId);
            } else {
                rightLiked = true;
                ((HistoryAgainstContract.Presenter) presenter).sendSupport(matchInfo.teamBId, matchInfo.teamBId);
            }
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    private void openTeamDetail(String teamName, String teamId, String gameCode) {
        // Only the game codes "lol" and "dota2" open the team detail screen. Any other code, null
        // included, reports the str_desc_teamNofi message instead.
        if (TextUtils.equals("lol", gameCode) || TextUtils.equals("dota2", gameCode)) {
            Intent intent = new Intent(activity, CorpsDetailActivity.class);
            intent.putExtra("titleName", teamName);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        } else {
            reportEvent(R.string.str_desc_teamNofi);
        }
    }

}
