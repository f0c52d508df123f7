/*
 * Supplies a ViewPager with one video list fragment per page and a tab title per page, both taken
 * from the lists the caller passes in.
 */
package com.norvevik.happygame.ui.information.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvevik.data.bean.info.InfoListGameType;

import java.util.List;

/**
 *
 * 视频适配器
 * 视频场景分类适配器
 */

public class InfoVideoPagerAdapter extends FragmentPagerAdapter {

    private List<VideoListFragment> fragments;
    private List<InfoListGameType.DataListBean> titles;


    public InfoVideoPagerAdapter(FragmentManager fm, List<VideoListFragment> fragments, List<InfoListGameType.DataListBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives every page an empty title. Otherwise titles needs at least as
        // many entries as fragments, because getCount uses the size of fragments alone.
        return titles == null ? "" : titles.get(position).title;
    }


}
