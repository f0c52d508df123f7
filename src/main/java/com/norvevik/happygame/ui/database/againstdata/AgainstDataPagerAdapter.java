package com.norvevik.happygame.ui.database.againstdata;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norvevik.data.bean.database.MatchAreaListBean;

import java.util.List;

/**
 * The match areas as pager tabs, each page the area's teams ({@link AreaTeamsFragment}); a team tapped
 * there is picked for the comparison when {@code isFromAgainstData}, else its detail opens.
 */
public class AgainstDataPagerAdapter extends FragmentStatePagerAdapter {
    private final List<MatchAreaListBean.DataListBean> tabs;
    private final boolean isFromAgainstData;

    public AgainstDataPagerAdapter(FragmentManager fm, List<MatchAreaListBean.DataListBean> tabs, boolean isFromAgainstData) {
        super(fm);
        this.tabs = tabs;
        this.isFromAgainstData = isFromAgainstData;
    }

    @Override
    public Fragment getItem(int position) {
        return AreaTeamsFragment.newInstance(tabs.get(position).matchAreaId, isFromAgainstData);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).matchAreaName;
    }
}
