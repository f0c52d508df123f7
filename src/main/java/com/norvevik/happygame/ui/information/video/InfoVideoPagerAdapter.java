package com.norvevik.happygame.ui.information.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.boolean_;
import android.support.v4.app.finally_;

import com.norvevik.data.bean.info.InfoListGameType;

import java.util.List;

/**
 *
 * 视频适配器
 * 视频场景分类适配器
 */

public class InfoVideoPagerAdapter extends finally_ {

    private List<VideoListFragment> fragments;
    private List<InfoListGameType.DataListBean> titles;


    public InfoVideoPagerAdapter(boolean_ fm, List<VideoListFragment> fragments, List<InfoListGameType.DataListBean> titles) {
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
        return titles == null ? "" : titles.get(position).title;
    }


}
