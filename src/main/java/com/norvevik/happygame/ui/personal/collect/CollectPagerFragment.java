/*
 * Shows the collected items as swipeable tabs. A CollectPagerAdapter over the child fragment
 * manager supplies the pages, the tab layout mirrors them, and the toolbar back icon closes the
 * activity.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;

public class CollectPagerFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    public static CollectPagerFragment newInstance() {
        Bundle args = new Bundle();
        CollectPagerFragment fragment = new CollectPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        CollectPagerAdapter adapter = new CollectPagerAdapter(getChildFragmentManager(), activity);
        mViewPager.setAdapter(adapter);
        // Tabs are built from the adapter's page titles; MODE_FIXED gives them equal widths with
        // no scrolling.
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @OnClick(R.id.simple_toolbar_navigation_icon)
    public void onClick(View v) {
        activity.finish();
    }

}
