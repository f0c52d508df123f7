/*
 * Shows the header and the tabbed pages of one series. The presenter is created from the
 * fragment's arguments and is asked to load once the view is ready. onMatchInfoLoaded reads the
 * result back through getMatchInfo, fills the header and only then builds the pager, so tabs
 * appear only after match info arrives. Views are bound in onCreateView, before onViewCreated
 * hides parts of the header.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.util.DateUtils;

/**
 *
 * 系列页 BMatchId
 */

public class GuessFunDetailSeriesFragment extends BaseLazyFragment implements MatchInfoContract.View2 {

    @BindView(R.id.tl_guessfundetail_series_tablelayout)
    TabLayout mTablelayout;
    @BindView(R.id.vp_guessfundetail_series_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.ll_guessfun_head_team_a_info)
    LinearLayout mLlHeadTeamAInfo;
    @BindView(R.id.ll_guessfun_head_team_b_info)
    LinearLayout mLlHeadTeamBInfo;
    @BindView(R.id.tv_guessfun_head_match_week)
    TextView mTvHeadMatchWeek;
    @BindView(R.id.tv_guessfun_head_match_name)
    TextView mTvHeadMatchName;
    @BindView(R.id.tv_guessfun_head_match_date)
    TextView mTvHeadMatchDate;
    @BindView(R.id.iv_guessfun_head_match_status)
    ImageView mIvHeadMatchStatus;
    /**
     * Holds getArguments() as captured in onCreate; it stays null when the fragment has no
     * arguments.
     */
    private Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            arguments = getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guessfundetail_series;
    }

    @Override
    protected Presenter createPresenter() {
        return createMatchInfoPresenter();
    }

    /**
     * The presenter comes from addFragmentWithArgs with this fragment's arguments, so it receives
     * the bundle the host activity built, including GUESSFUNBMATCHID.
     */
    protected MatchInfoContract.Presenter createMatchInfoPresenter() {
        return addFragmentWithArgs(MatchInfoPresenter.class, getArguments());
    }

    /**
     * Starts the match-info load; the result is picked up later in onMatchInfoLoaded.
     */
    @Override
    public void onViewReady() {
        ((MatchInfoContract.Presenter) presenter).loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The team A, team B and week parts of the header are hidden for every series; only the
        // name, date and status are filled in later.
        if (mLlHeadTeamAInfo.getVisibility() == View.VISIBLE)
            mLlHeadTeamAInfo.setVisibility(View.GONE);
        if (mLlHeadTeamBInfo.getVisibility() == View.VISIBLE)
            mLlHeadTeamBInfo.setVisibility(View.GONE);
        if (mTvHeadMatchWeek.getVisibility() == View.VISIBLE)
            mTvHeadMatchWeek.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        View view = super.onCreateView(aInflater, aContainer, aSavedInstanceState);
        // Binding here, before the view is returned, means the header views are non-null by the
        // time onViewCreated touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onMatchInfoLoaded() {
        // A null match info leaves the header as laid out and creates no tabs.
        if (((MatchInfoContract.Presenter) presenter).getMatchInfo() != null) {
            MatchInfoByBMatchIdBean matchInfov = ((MatchInfoContract.Presenter) presenter).getMatchInfo();
            if (!TextUtils.isEmpty(matchInfov.bMatchName)) {
                mTvHeadMatchName.getPaint().setFakeBoldText(true);
                mTvHeadMatchName.setText(matchInfov.bMatchName);
                Logger.log("bMatchName:" + matchInfov.bMatchName);
            }

            // The date range is shown only when both bounds are positive; if either is 0, the date
            // text keeps whatever the layout set.
            if (matchInfov.allMatchStartDate > 0 && matchInfov.allMatchEndDate > 0) {
                String allMatchStartDate = DateUtils.formatDate(matchInfov.allMatchStartDate, "yyyy/MM/dd");
                String allMatchEndDate = DateUtils.formatDate(matchInfov.allMatchEndDate, "yyyy/MM/dd");
                mTvHeadMatchDate.setText(allMatchStartDate + "-" + allMatchEndDate);
            }
            // Status values 1, 2 and 3 pick the three status icons. Any other value leaves iconId
            // at 0, and setBackgroundResource(0) removes the background instead of showing an
            // icon.
            int iconId = 0;
            switch (matchInfov.matchStatus) {
                case 1:
                    iconId = R.mipmap.ic_public_rec_match_status0;
                    break;
                case 2:
                    iconId = R.mipmap.ic_public_rec_match_status1;
                    break;
                case 3:
                    iconId = R.mipmap.ic_public_rec_match_status2;
                    break;

            }
            mIvHeadMatchStatus.setBackgroundResource(iconId);
            setupTabs(matchInfov);
        }
    }

    /**
     * The pager adapter receives the child fragment manager and the loaded match info, so each tab
     * page is built for this series.
     */
    private void setupTabs(MatchInfoByBMatchIdBean infoByBMatchIdBean) {
        GuessFunDetailSeriesPagerAdapter pagerAdapter = new GuessFunDetailSeriesPagerAdapter(getChildFragmentManager(), activity, infoByBMatchIdBean);
        mViewpager.setAdapter(pagerAdapter);
        mTablelayout.setupWithViewPager(mViewpager);
        mTablelayout.setTabMode(TabLayout.MODE_FIXED);
        int tabCount = mTablelayout.getTabCount();
        // The offscreen limit equals the tab count (for example, 3 tabs give a limit of 3), so
        // every page stays alive while the user swipes between tabs.
        mViewpager.setOffscreenPageLimit(tabCount);
        ViewCompat.setElevation(mTablelayout, tabCount);
    }
}
