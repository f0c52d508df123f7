/*
 * Hosts the video section. Once the view is ready it loads game categories through
 * GameTypePresenterImpl, then builds one VideoListFragment page per category in a ViewPager linked
 * to the tabs. Each page receives its category code only in a posted runnable that runs after the
 * adapter is set. Changing pages stops playing videos, and the back image finishes the hosting
 * activity.
 */
package com.norvevik.happygame.ui.information.video;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * <p>
 * 视频栏目首页 页面
 */
public class VideoFragment extends BaseLazyFragment implements GameTypeContract.GameTypeView {

    private Bundle args;

    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Assigned in onViewCreated, so onGameTypeLoaded depends on that having run first.
     */
    private View emptyView;
    private List<VideoListFragment> fragments = new ArrayList<>();
    private String gameCode;


    @Override
    protected Presenter createPresenter() {
        return createGameTypePresenter();
    }


    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
        Logger.logDebug("mGameCode:" + this.gameCode);
    }

    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }


    protected GameTypeContract.GameTypePresenter createGameTypePresenter() {
        return addFragment(GameTypePresenterImpl.class);
    }


    @Override
    public void onGameTypeLoaded() {
        // 每个游戏品类一页视频列表
        final List<InfoListGameType.DataListBean> gameTypes = ((GameTypeContract.GameTypePresenter) presenter).getGameTypes();
        // An empty category list shows the empty view and leaves the pager with no pages.
        emptyView.setVisibility(gameTypes.isEmpty() ? View.VISIBLE : View.GONE);
        // Cleared first so a repeated callback replaces the pages instead of adding more.
        fragments.clear();
        for (int i = 0; i < gameTypes.size(); i++) {
            fragments.add(VideoListFragment.newInstance());
        }
        // Keeps every page alive offscreen; 5 categories give a limit of 5, and none falls back to
        // 1.
        mViewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        mViewPager.setAdapter(new InfoVideoPagerAdapter(getChildFragmentManager(), fragments, gameTypes));
        mTablayout.setupWithViewPager(mViewPager);
        // Posting delays setGameCode to a later main-thread turn. setGameCode uses each page's
        // refresh layout and presenter, so they must exist by then.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < fragments.size(); i++) {
                    // Page i gets category i's code, matching the order both lists were built in.
                    fragments.get(i).setGameCode(gameTypes.get(i).gameCode);
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        ((GameTypeContract.GameTypePresenter) presenter).loadGameTypes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.img_video_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_video_back:
                // activity comes from the base fragment; finishing it leaves the whole screen.
                activity.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            // Every page change releases all players from the video library, stopping playback
            // started on the previous page.
            @Override
            public void onPageSelected(int i) {
                //停止播放
                fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        emptyView = view.findViewById(R.id.include_empty_view);

    }

}
