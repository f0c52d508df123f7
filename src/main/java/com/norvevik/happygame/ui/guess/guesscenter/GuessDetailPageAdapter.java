/*
 * Supplies the tabs and pages of the match detail pager. The constructor builds tabs from one of
 * four string arrays, chosen by matchType and the game code. getItem creates the page for a
 * position using the same choice, so the count and titles follow the array while the pages follow
 * the switch. The two conditions must stay identical, and each array's length must match its
 * branch; otherwise positions without a case yield a null page.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norvevik.data.bean.database.Tab;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.ui.guess.guesscenter.discuss.DiscussFragment;
import com.norvevik.happygame.ui.guess.guesscenter.live.LiveContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * GuessDetail页面的Pager适配器
 */

public class GuessDetailPageAdapter extends FragmentStatePagerAdapter {
    /**
     * matchType is compared against this to pick the layouts that have no bet page.
     */
    private static final int SPECIAL_TYPE = 3;
    private List<Tab> tabs = new ArrayList<>();
    private Context context;
    private MatchInfoByBMatchIdBean matchInfo;
    private int matchType;

    public GuessDetailPageAdapter(FragmentManager fm, Context context, MatchInfoByBMatchIdBean matchInfo, int matchType) {
        super(fm);
        this.context = context;
        this.matchInfo = matchInfo;
        this.matchType = matchType;
        // Tabs are filled here because getCount and getPageTitle read only this list.
        initTabs();
    }

    @Override
    public Fragment getItem(int position) {
        BaseLazyFragment fragment = null;
        Logger.d("GuessDetailPageAdapter", "position:" + position);
        // For matchType 3, game_code_hearthstone gets two pages, analysis then discussion. Other
        // games get three, with live first.
        if (SPECIAL_TYPE == matchType) {
            if (context.getString(R.string.game_code_hearthstone).equals(matchInfo.gameCode)) {//炉石
                switch (position) {
                    case 0:
                        fragment = GuessDetailAnalysisFragment.newInstance(matchInfo.teamAId, matchInfo.teamBId, matchInfo.teamAName, matchInfo.teamBName, matchInfo.gameCode);//分析
                        break;
                    case 1:
                        fragment = DiscussFragment.newInstance(matchInfo.bMatchId, matchInfo.bMatchName);//讨论
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        fragment = LiveContainerFragment.newInstance(matchInfo);//直播
                        break;
                    case 1:
                        fragment = GuessDetailAnalysisFragment.newInstance(matchInfo.teamAId, matchInfo.teamBId, matchInfo.teamAName, matchInfo.teamBName, matchInfo.gameCode);//分析
                        break;
                    case 2:
                        fragment = DiscussFragment.newInstance(matchInfo.bMatchId, matchInfo.bMatchName);//讨论
                        break;
                }
            }
        } else {
            // Any other matchType starts with the bet page. The six listed game codes get bet,
            // analysis and discussion, while every other game also gets a live page at position 1,
            // for four pages in all.
            if (context.getString(R.string.game_code_ow).equals(matchInfo.gameCode) || context.getString(R.string.game_code_hearthstone)
                    .equals(matchInfo.gameCode) || context.getString(R.string.game_code_cf).equals(matchInfo.gameCode) || context.getString(R.string.game_code_csgo).equals(matchInfo.gameCode)
                    || context.getString(R.string.game_code_kg).equals(matchInfo.gameCode) || context.getString(R.string.game_code_cos).equals(matchInfo.gameCode)) {//无直播页的游戏
                switch (position) {
                    case 0:
                        fragment = GuessDetailBetFragment.newInstance(matchInfo);//下注
                        break;
                    case 1:
                        fragment = GuessDetailAnalysisFragment.newInstance(matchInfo.teamAId, matchInfo.teamBId, matchInfo.teamAName, matchInfo.teamBName, matchInfo.gameCode);//分析
                        break;
                    case 2:
                        fragment = DiscussFragment.newInstance(matchInfo.bMatchId, matchInfo.bMatchName);//讨论
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        fragment = GuessDetailBetFragment.newInstance(matchInfo);//下注
                        break;
                    case 1:
                        fragment = LiveContainerFragment.newInstance(matchInfo);//直播
                        break;
                    case 2:
                        fragment = GuessDetailAnalysisFragment.newInstance(matchInfo.teamAId, matchInfo.teamBId, matchInfo.teamAName, matchInfo.teamBName, matchInfo.gameCode);//分析
                        break;
                    case 3:
                        fragment = DiscussFragment.newInstance(matchInfo.bMatchId, matchInfo.bMatchName);//讨论
                }
            }
        }
        // Null when the position has no case in the chosen branch.
        return fragment;
    }

    private void initTabs() {
        if (SPECIAL_TYPE == matchType) {
            if (context.getString(R.string.game_code_hearthstone).equals(matchInfo.gameCode)) {
                // Mirrors getItem's branching; the array picked here sets how many pages the pager
                // shows.
                addTabs(context.getResources().getStringArray(R.array.guessdetail_tab_type_analysis));
            } else {
                addTabs(context.getResources().getStringArray(R.array.guessdetail_tab_type_result_analysis));
            }
        } else {
            if (context.getString(R.string.game_code_ow).equals(matchInfo.gameCode) || context.getString(R.string.game_code_hearthstone)
                    .equals(matchInfo.gameCode) || context.getString(R.string.game_code_cf).equals(matchInfo.gameCode) || context.getString(R.string.game_code_csgo).equals(matchInfo.gameCode)
                    || context.getString(R.string.game_code_kg).equals(matchInfo.gameCode) || context.getString(R.string.game_code_cos).equals(matchInfo.gameCode)

                    ) {
                addTabs(context.getResources().getStringArray(R.array.guessdetail_tab_type_bet_analysis));
            } else {
                addTabs(context.getResources().getStringArray(R.array.guessdetail_tab_type_bet_live_analysis));
            }
        }
    }

    /**
     * Tabs are only ever appended, so initTabs runs once, from the constructor, to avoid duplicate
     * titles.
     */
    private void addTabs(String[] types) {
        for (String type : types) {
            tabs.add(new Tab(type));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within the tab count, since get throws for any other index.
        return tabs == null ? "" : tabs.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }
}
