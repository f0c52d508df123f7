/*
 * Hosts one match's detail screen: a header with logo and name, and a three-page ViewPager of
 * referral, competition and schedule fragments linked to a TabLayout. onViewCreated reads gameId,
 * logoUrl and title from the arguments, builds the pages and wires the header clicks. Tapping the
 * title bar asks the presenter for the match's games, and onDetailGamesLoaded opens a picker
 * dialog. Its OK button stores the chosen game id in MatchListFragment.firstChildId and posts
 * "GAMEID#" on the app event bus. The referral child reports its loaded logo and name back through
 * onInfoUpdated, which refreshes the header.
 */
package com.norvevik.happygame.ui.database.match;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.util.DensityUtil;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.widget.SlideView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情
 */
public class MatchDetailFragment extends BaseLazyFragment<MatchDetailContract.DetailPresenterApi> implements MatchReferralFragment.OnReferralInfoListener, MatchDetailContract.DetailViewApi {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these fields are only usable after that call
     * and before unbinding.
     */
    @BindView(R.id.match_img)
    ImageView matchImg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_match_detail_title_back)
    ImageView mIvMatchDetailTitleBack;
    @BindView(R.id.tv_match_detail_title_match_name)
    TextView mTvMatchDetailTitleMatchName;
    @BindView(R.id.rl_match_detail_title)
    LinearLayout mRlMatchDetailTitle;

    /**
     * Id taken from the arguments in onViewCreated and passed to loadDetailGames whenever the
     * title bar is tapped.
     */
    private int gameId;

    /**
     * Titles and fragments are added in the same order, so index i of one list matches index i of
     * the other; the adapter holds pageFragments itself and reads pageTitles through the enclosing
     * instance.
     */
    private List<String> pageTitles = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();

    private Dialog gameDialog;
    /**
     * Position in getDetailGames() of the game picked in the dialog; reset to 0 each time the
     * dialog opens.
     */
    private int selectedGameIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing gameId key reads as 0, and missing logoUrl or title keys read as null.
        gameId = bundle.getInt("gameId");
        pageTitles.add(getResources().getString(R.string.database_match_refe));
        pageTitles.add(getResources().getString(R.string.database_match_compet));
        pageTitles.add(getResources().getString(R.string.database_match_schedule));
        pageFragments.add(MatchReferralFragment.newInstance());
        pageFragments.add(MatchCompetFragment.newInstance());
        pageFragments.add(MatchScheduleFragment.newInstance());
        ImageLoader.load(activity, bundle.getString("logoUrl"), R.mipmap.ic_match_default).into(matchImg);
        mTvMatchDetailTitleMatchName.setText(bundle.getString("title"));

        MatchPagerAdapter matchPagerAdapter = new MatchPagerAdapter(getChildFragmentManager(), pageFragments);
        viewPager.setAdapter(matchPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two steps, so switching tabs does not recreate a child fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Moves the indicator fully onto the tab that setupWithViewPager selected.
        tabLayout.setScrollPosition(tabLayout.getSelectedTabPosition(), 1.0f, true);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity,42));
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        tabLayout.setLayoutParams(layoutParams);
        ViewCompat.setElevation(tabLayout, 2);
        // Posted to run after the current pass, once setupWithViewPager has created the tab views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //设置Tab左右间距
                setTabPadding(tabLayout, 30, 30);
            }
        });

        //返回按钮
        mIvMatchDetailTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        //标题切换
        mRlMatchDetailTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker dialog is opened later by onDetailGamesLoaded, not here.
                presenter.loadDetailGames(gameId);
            }
        });
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection to reach the LinearLayout holding
     * the tab views, then gives every tab an equal share of the width with the given side margins.
     * The margins are converted from dip with the system display metrics, e.g. 30 dip at density
     * 2.0 becomes 60 px. If the field cannot be found or read, the error is printed or logged and
     * no tab is changed.
     */
    public void setTabPadding(TabLayout tabLayout, int leftDip, int rightDip){
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if(tabStrip != null){
            tabStrip.setAccessible(true);
        }

        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            Logger.logException(e);
        }catch (NullPointerException e){
            Logger.logException(e);
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        if(llTab!=null) {
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly, so each of the three tabs gets a
                // third of the width minus its margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    @Override
    protected MatchDetailContract.DetailPresenterApi createPresenter() {
        return createPresenter5();
    }

    /**
     * Non-static inner class so getPageTitle can read the fragment's pageTitles; getItem returns
     * the prebuilt fragments instead of creating new ones.
     */
    class MatchPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MatchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    @Override
    public void onInfoUpdated(String logo, String gameName) {
        // Called by MatchReferralFragment after its data loads; the logo is always reloaded, but
        // an empty name keeps the title set from the arguments.
        ImageLoader.load(activity.getApplicationContext(), logo, R.mipmap.ic_match_default).into(matchImg);
        if (!TextUtils.isEmpty(gameName)) {
            mTvMatchDetailTitleMatchName.setText(gameName);
        }
    }

    @Override
    public void onViewReady() {
    }

    protected MatchDetailContract.DetailPresenterApi createPresenter5() {
        return addFragment(MatchDetailPresenter.class);
    }

    /**
     * 创建筛选dialog
     */
    private void showGameDialog() {

        // A new Dialog is built on every call, replacing the previous reference in gameDialog.
        gameDialog = new Dialog(getContext(), R.style.gameDialogStyle);

        //添加沉浸式效果
        if (Build.VERSION.SDK_INT >= 19) {
            gameDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            gameDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        gameDialog.setContentView(R.layout.dialog_game);
        SlideView mDialogSlideView = (SlideView) gameDialog.findViewById(R.id.game_slideview);
        mDialogSlideView.setOffset(1);
        //初始化集合
        List<String> items = new ArrayList<>();
        // One picker entry per game, in presenter order, so entry i names getDetailGames().get(i).
        if (!presenter.getDetailGames().isEmpty()) {
            for (int i = 0; i < presenter.getDetailGames().size(); i++) {
                items.add(presenter.getDetailGames().get(i).gameName);
            }
        }
        mDialogSlideView.setItems(items);
        mDialogSlideView.setSeletion(0);
        selectedGameIndex = 0;
        mDialogSlideView.setOnSlideViewListener(new SlideView.OnSlideViewListener() {

            @Override
            public void onItemSelected(int index, String text) {

                if (!presenter.getDetailGames().isEmpty()) {
                    // The slide view's index is one ahead of the list, so index 3 selects game 2;
                    // with an empty list a notice is reported instead.
                    selectedGameIndex = index - 1;
                } else {
                    reportEvent(R.string.database_empty_data);
                }
            }
        });
        gameDialog.setCanceledOnTouchOutside(true);
        // 点击其他区域关闭对话框
        gameDialog.findViewById(R.id.game_other_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameDialog.cancel();
            }
        });
        gameDialog.findViewById(R.id.game_txt_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameDialog.cancel();
            }
        });
        gameDialog.findViewById(R.id.game_txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //记录选中赛事的ID
                if (presenter.getDetailGames().isEmpty()) {
                    reportEvent(R.string.database_empty_data);
                    gameDialog.cancel();
                    return;
                }
                if (selectedGameIndex == 0) {
                    // Stores the chosen game's id in a static field of MatchListFragment;
                    // MatchReferralFragment reads it when it reloads on the event posted next.
                    MatchListFragment.firstChildId = presenter.getDetailGames().get(selectedGameIndex).gameId;
                } else {
                    MatchListFragment.firstChildId = presenter.getDetailGames().get(selectedGameIndex).gameId;
                }
                //发事件给各个赛事fragment，获取对应接口数据时用到此ID
                getAppComponent().getEventBus().post("GAMEID#");
                gameDialog.cancel();
            }
        });
        gameDialog.show();
    }

    @Override
    public void onDetailGamesLoaded() {
        showGameDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the base class inflates the layout, before onViewCreated
        // touches the bound views.
        ButterKnife.bind(this, view);
        return view;
    }
}
