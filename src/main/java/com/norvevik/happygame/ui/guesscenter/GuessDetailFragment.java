/*
 * Shows the header of one match and a tabbed pager of its details. onCreate keeps the fragment
 * arguments in savedArgs, and setupPresenter passes them to the presenter. requestData asks the
 * presenter to load, and showData reads the loaded match back. showData then sets the toolbar
 * title, team names, date, weekday, status badge, logos and best-of icon, and attaches a new
 * GuessDetailPagerAdapter to the ViewPager with the TabLayout linked to it.
 */
package com.norvevik.happygame.ui.guesscenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;

import java.sql.Date;

/**
 * 竞猜详情 添加数据切换适配器显示
 */
public class GuessDetailFragment extends BaseFragment implements GuessDetailView {
    @BindView(R.id.iv_guessdetail_currentbo)
    ImageView iv_guessdetail_currentbo;//当前BO
    @BindView(R.id.tv_guessdetail_season)
    TextView tv_guessdetail_season;//赛事名称
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;//tablayout
    @BindView(R.id.view_pager)
    ViewPager view_pager;//viewpage
    @BindView(R.id.tv_guessdetail_date)
    TextView tv_guessdetail_date;//日期
    @BindView(R.id.tv_guessdetail_week)
    TextView tv_guessdetail_week;//星期
    @BindView(R.id.item_match_status)
    TextView item_match_status;//比赛状态
    @BindView(R.id.iv_guessdetail_leftteamlogo)
    ImageView iv_guessdetail_leftteamlogo;//左队
    @BindView(R.id.tv_guessdetail_leftteamname)
    TextView tv_guessdetail_leftteamname;//左队名
    @BindView(R.id.iv_guessdetail_rightteamlogo)
    ImageView iv_guessdetail_rightteamlogo;//右队
    @BindView(R.id.tv_guessdetail_rightteamname)
    TextView tv_guessdetail_rightteamname;//右队名
    /**
     * Arguments captured in onCreate and handed to the presenter; stays null when the fragment was
     * created without arguments.
     */
    Bundle savedArgs;//携带数据


    /**
     * 初始化P层
     */
    @Override
    protected MvpPresenter setupPresenter() {
        // Passes the saved arguments to the presenter; they stay null until onCreate has stored
        // them.
        return (GuessDetailPresenter) newPresenter(GuessDetailPresenterImpl.class, savedArgs);
    }

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frag_guess_detail;
    }

    /**
     * 存储数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            savedArgs = arguments;
        }
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 取得数据
     */
    @Override
    public void requestData() {
        ((GuessDetailPresenter) basePresenter).loadData();
    }

    /**
     * 返回数据 设置数据 切换适配器显示
     */
    @Override
    public void showData() {
        // getMatchInfo returns the match the presenter loaded; while it is null nothing below runs
        // and the screen keeps its old content. matchDate is both formatted as text and taken as
        // milliseconds for the java.sql.Date given to getWeekdayName.
        final MatchInfoByBMatchIdBean matchInfoByBMatchIdBean = ((GuessDetailPresenter) basePresenter).getMatchInfo();
        if (matchInfoByBMatchIdBean != null) {
            ((GuessDetailActivity) mActivity).toolbar.setTitleText(matchInfoByBMatchIdBean.teamAName + " VS " + matchInfoByBMatchIdBean.teamBName);
            //赛制左上角展示
            tv_guessdetail_season.setText(matchInfoByBMatchIdBean.bMatchName);
            //详情日期
            tv_guessdetail_date.setText(DateUtils.formatDate(matchInfoByBMatchIdBean.matchDate, "yyyy/MM/dd HH:mm:ss"));
            //详情星期
            tv_guessdetail_week.setText(DateUtils.getWeekdayName(new Date(matchInfoByBMatchIdBean.matchDate)));
            //左队名
            tv_guessdetail_leftteamname.setText(matchInfoByBMatchIdBean.teamAName);
            //右队名
            tv_guessdetail_rightteamname.setText(matchInfoByBMatchIdBean.teamBName);
            //比赛状态
            String matchStatusStr = "";
            // Status 1, 2 and 3 each pick a label and badge background. Any other status leaves an
            // empty label and background id 0, which removes the badge background.
            int matchStatusBg = 0;
            if (matchInfoByBMatchIdBean.matchStatus == 1) {//未开始
                matchStatusStr = getResources().getString(R.string.match_no_start);
                matchStatusBg = R.drawable.shape_guess_status_stylewhite;
            } else if (matchInfoByBMatchIdBean.matchStatus == 2) {//进行中
                matchStatusStr = getResources().getString(R.string.match_ongoing);
                matchStatusBg = R.drawable.shape_guess_status_styleyellow;
            } else if (matchInfoByBMatchIdBean.matchStatus == 3) {//已完赛
                matchStatusStr = getResources().getString(R.string.end);
                matchStatusBg = R.drawable.shape_guess_status_styleblack;
            }
            item_match_status.setText(matchStatusStr);
            item_match_status.setBackgroundResource(matchStatusBg);
            //左图标
            if (TextUtils.isEmpty(matchInfoByBMatchIdBean.teamALogo)) {
                // A null or empty logo URL falls back to the launcher icon; the right logo below
                // follows the same rule.
                ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher).into(iv_guessdetail_leftteamlogo);
            } else {
                ImageLoader.load(getContext(), matchInfoByBMatchIdBean.teamALogo).into(iv_guessdetail_leftteamlogo);
            }
            //右图标
            if (TextUtils.isEmpty(matchInfoByBMatchIdBean.teamBLogo)) {
                ImageLoader.loadResource(getContext(), R.mipmap.ic_launcher).into(iv_guessdetail_rightteamlogo);
            } else {
                ImageLoader.load(getContext(), matchInfoByBMatchIdBean.teamBLogo).into(iv_guessdetail_rightteamlogo);
            }
            //当前状态
            switch (matchInfoByBMatchIdBean.currBo) {
                // currBo 0 hides the best-of icon and 1 to 5 show the matching image; any other
                // value leaves the icon's visibility and image as they were.
                case 0://无状态
                    iv_guessdetail_currentbo.setVisibility(View.GONE);
                    break;
                case 1://BO1
                    iv_guessdetail_currentbo.setVisibility(View.VISIBLE);
                    iv_guessdetail_currentbo.setImageResource(R.mipmap.ic_bo1);
                    break;
                case 2://BO2
                    iv_guessdetail_currentbo.setVisibility(View.VISIBLE);
                    iv_guessdetail_currentbo.setImageResource(R.mipmap.ic_bo2);
                    break;
                case 3://BO3
                    iv_guessdetail_currentbo.setVisibility(View.VISIBLE);
                    iv_guessdetail_currentbo.setImageResource(R.mipmap.ic_bo3);
                    break;
                case 4://BO4
                    iv_guessdetail_currentbo.setVisibility(View.VISIBLE);
                    iv_guessdetail_currentbo.setImageResource(R.mipmap.ic_bo4);
                    break;
                case 5://BO5
                    iv_guessdetail_currentbo.setVisibility(View.VISIBLE);
                    iv_guessdetail_currentbo.setImageResource(R.mipmap.ic_bo5);
                    break;
            }

            // A new adapter is built on the child fragment manager each time showData runs with
            // data, so its pages belong to this fragment. setupWithViewPager then builds the tabs
            // from the adapter's page titles, and fixed mode spreads them across the width.
            GuessDetailPagerAdapter guessDetailMyAdapter = new GuessDetailPagerAdapter(getChildFragmentManager(), mActivity, matchInfoByBMatchIdBean);
            view_pager.setAdapter(guessDetailMyAdapter);
            tab_layout.setupWithViewPager(view_pager);
            tab_layout.setTabMode(TabLayout.MODE_FIXED);
            // Raises the tab bar by 2 pixels so it casts a shadow over the pager where elevation
            // is supported.
            ViewCompat.setElevation(tab_layout, 2.0f);
        }
    }

}
