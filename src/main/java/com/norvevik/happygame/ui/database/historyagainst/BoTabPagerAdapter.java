/*
 * Builds one pager page per game of a match from the games list, making each page's detail
 * fragment on demand. Each tab is titled from a string array indexed by the game's number.
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.guess.guesscenter.live.LiveDetailFragment;

import java.util.List;

/**
 * The games of a match as pager tabs (titled by their game number, 第一局 …), each page the game's
 * detail ({@link LiveDetailFragment}).
 */
public class BoTabPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] boTitles;
    private final List<MatchResultDataBean.DataListBean> games;
    private final String gameCode;

    public BoTabPagerAdapter(Context context, FragmentManager fm, List<MatchResultDataBean.DataListBean> games, String gameCode) {
        super(fm);
        // The titles are read once, at construction. Entry 0 of the array belongs to game 1.
        this.boTitles = context.getResources().getStringArray(R.array.database_bo_type);
        this.games = games;
        this.gameCode = gameCode;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter can drop off-screen pages and ask for them again. Each call
        // therefore builds a fresh fragment from the same game and gameCode.
        return LiveDetailFragment.newInstance(games.get(position), gameCode);
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int bo = games.get(position).bo;
        // Game numbers start at 1, so bo 3 picks boTitles[2]. A bo of 0 also maps to index 0 and
        // shares the first title with game 1.
        return boTitles[bo > 0 ? bo - 1 : bo];
    }
}
