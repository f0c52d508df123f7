/*
 * Feeds the collections screen's tabbed pager. One Tab is made per entry of the
 * collectfragment_title string array, and getCount follows that array's length. getItem creates
 * the article bookmark fragment for position 0 and the video bookmark fragment for position 1.
 */
package com.norvevik.happygame.ui.personal.collect;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvevik.data.bean.database.Tab;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectPagerAdapter extends FragmentPagerAdapter {

    private List<Tab> tabs = new ArrayList<>();
    private Context context;

    public CollectPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // Tabs are built in the constructor so that getCount and getPageTitle are ready before the
        // pager first asks.
        initTabs();
    }

    private void initTabs() {
        addTabs(context.getResources().getStringArray(R.array.collectfragment_title));
    }

    private void addTabs(String[] StringArray) {
        for (String string : StringArray) {
            tabs.add(new Tab(string));
        }
    }

    @Override
    public Fragment getItem(int position) {
        Logger.log("GuessDetailPageAdapter", "position:" + position);
        BaseRefreshRecyclerFragment fragment = null;
        // Only positions 0 and 1 produce a fragment; any other position returns null.
        switch (position) {
            case 0:
                fragment = ArticleCollectFragment.newInstance();
                break;
            case 1:
                fragment = VideoCollectFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the entry of the string array at the same index as the page.
        return (tabs == null) ? "" : (tabs.get(position).getTitle());
    }


    @Override
    public int getCount() {
        return (tabs == null) ? (0) : (tabs.size());//tab的总页数
    }
}
