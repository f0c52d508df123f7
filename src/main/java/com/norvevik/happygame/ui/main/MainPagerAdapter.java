/*
 * Supplies the main pager's pages from a fragment list given by the caller and its tab titles from
 * the main_tabs string array. The page count comes from the titles, not from the fragment list, so
 * the array must not be longer than the list. createTabView inflates a tab view that shows the
 * title at a given position.
 */
package com.norvevik.happygame.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvevik.data.bean.database.Tab;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Fragment ViewPager for main menu
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    private List<Tab> tabs;
    private Context context;
    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, Context context,List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments=fragments;
        // Titles load in the constructor, so getCount is correct before the adapter is attached.
        loadTabs();
    }

    /**
     * 动态读取tabs data
     */
    private void loadTabs() {
        tabs = new ArrayList<>();
        String[] titles = context.getResources().getStringArray(R.array.main_tabs);
        Tab tab;
        for (String title : titles) {
            tab = new Tab(title);
            tabs.add(tab);
        }
        Logger.log("mTabsSize:" + tabs.size());
    }


    @Override
    public Fragment getItem(int position) {
        // A null fragment list yields a null page; otherwise get throws for a position past the
        // list's end.
        return fragments==null?null:fragments.get(position);
    }

    @Override
    public int getCount() {
        // Counts titles rather than fragments, e.g. four titles give four pages.
        return tabs == null ? 0 : tabs.size();
    }


    /**
     * Creates and loads the views for each tab
     *
     * @param position The position of the tab
     * @return A View for the tab at the given position
     */
    public View createTabView(int position) {
        // Inflated with no parent (the lint warning is suppressed), so the item layout's root
        // layout parameters are not applied until TabLayout adds the view.
        @SuppressLint("InflateParams")
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_main_tab, null);
        TextView tabTitleTv = (TextView) tabView.findViewById(R.id.tv_item_main_tab_item);
        tabTitleTv.setText(tabs.get(position).getTitle());

        Logger.log("mTabsTitle:" + tabs.get(position).getTitle());

        return tabView;
    }

}
