/*
 * Supplies a prebuilt list of bet-list fragments to a ViewPager and titles its first three tabs as
 * all, not started and won.
 */
package com.norvevik.happygame.ui.personal;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvevik.happygame.R;

import java.util.ArrayList;

/**
 * @desc 竞猜列表适配器
 */

public class MyGamePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private ArrayList<MyGameListFragment> fragments;

    public MyGamePagerAdapter(FragmentManager fm, Context context, ArrayList<MyGameListFragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment at that index instead of creating one;
        // FragmentPagerAdapter only asks for it when the fragment manager holds none for that
        // position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond 2 get an empty title, so a list with more than three fragments shows
        // blank tabs.
        String title = "";
        switch (position) {
            case 0:
                title = context.getResources().getString(R.string.account_game_all);
                break;
            case 1:
                title = context.getResources().getString(R.string.account_game_notstart);
                break;
            case 2:
                title = context.getResources().getString(R.string.account_game_win);
                break;
            default:
                break;
        }
        return title;

    }
}
