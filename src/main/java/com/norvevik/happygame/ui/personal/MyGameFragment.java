/*
 * Hosts three MyGameListFragment pages in a ViewPager with a fixed-width TabLayout and forwards
 * the toolbar back click to its host activity. onAttach requires the host to implement
 * InteractionListener and keeps it until onDetach. onViewCreated builds the page list once per
 * fragment instance but creates a new adapter for each new view, so the pages survive view
 * recreation while the pager is rebuilt.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;

import java.util.ArrayList;

/**
 * 类描述：我的游戏TAB页面
 */
public class MyGameFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    private InteractionListener listener;
    private MyGamePagerAdapter adapter;

    /**
     * Lives as long as the fragment instance, not its view, so the pages are created once and
     * reused when the view is rebuilt.
     */
    private ArrayList<MyGameListFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_game;
    }

    public static MyGameFragment newInstance() {
        MyGameFragment fragment = new MyGameFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this check, a view rebuilt on the same instance would append three more pages,
        // giving six tabs.
        if (fragments.isEmpty()) {
            addGameListFragments();
        }
        setupViewPager();
    }

    /**
     * 配置ViewPager
     */
    private void setupViewPager() {
        // A new adapter is needed because each view creation brings a new ViewPager; the child
        // fragment manager ties the pages' lifecycle to this fragment.
        adapter = new MyGamePagerAdapter(getChildFragmentManager(), getContext(), fragments);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // first.
        mTablayout.setupWithViewPager(mViewPager);
        // Fixed mode splits the width evenly over the three tabs with no scrolling.
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * 往集合中添加数据
     */
    private void addGameListFragments() {
        Bundle bundle = new Bundle();
        // Each page gets its own Bundle so the three status values stay separate; list order is
        // tab order, here 5, then 3, then 1.
        bundle.putInt("game_status", 5);
        MyGameListFragment settlement = MyGameListFragment.newInstance(bundle);
        fragments.add(settlement);

        bundle = new Bundle();
        bundle.putInt("game_status", 3);
        MyGameListFragment waitesettlement = MyGameListFragment.newInstance(bundle);
        fragments.add(waitesettlement);

        bundle = new Bundle();
        bundle.putInt("game_status", 1);
        MyGameListFragment inprogress = MyGameListFragment.newInstance(bundle);
        fragments.add(inprogress);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach, so onBackClick can rely on the host implementing the interface.
        if (context instanceof InteractionListener) {
            listener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps the detached fragment from holding onto the activity.
        if (listener != null) {
            listener = null;
        }
    }

    @OnClick(R.id.simple_toolbar_navigation_icon) //返回按钮
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_toolbar_navigation_icon:
                // A click arriving after onDetach finds no listener and is ignored.
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
        }
    }

    public interface InteractionListener {
        void onBackClick();
    }
}
